/*
 * Schedules repeating tasks with an initial delay and a period, and cancels every task scheduled
 * so far in one call.
 */
package com.valteno.creatuaplicacion.global.domain;

import java.util.TimerTask;

public interface AbsTimer {
    void schedulePeriodic(TimerTask task, long delay, long period);

    void cancelAll();
}
