/*
 * Wraps one java.util.Timer and remembers every task it scheduled, so they can all be cancelled
 * together.
 */
package com.valteno.creatuaplicacion.global.domain;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs tasks on a java.util.Timer. cancelAll cancels the scheduled tasks, not the Timer itself, so
 * the same instance can schedule again afterwards (the next order's polling).
 */
public class TaskTimer implements AbsTimer {
    Timer timer;
    List<TimerTask> tasks = new ArrayList<>();

    public TaskTimer(Timer timer) {
        this.timer = timer;
    }

    @Override
    public void schedulePeriodic(TimerTask task, long delay, long period) {
        // Kept so cancelAll can reach the task later; a cancelled TimerTask cannot be scheduled
        // again, so each call needs a new task.
        tasks.add(task);
        timer.schedule(task, delay, period);
    }

    @Override
    public void cancelAll() {
        for (TimerTask task : tasks) {
            task.cancel();
        }
        tasks.clear();
        // purge removes the cancelled tasks from the timer's queue instead of leaving them there
        // until their next run time.
        timer.purge();
    }
}
