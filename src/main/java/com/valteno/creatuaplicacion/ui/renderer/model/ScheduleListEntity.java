/*
 * A list entity carrying one Schedule, set in the constructor and read through getSchedule.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Schedule;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

/**
 * One day's row in the opening-hours list.
 */
public class ScheduleListEntity extends ListEntity {
    Schedule schedule;

    public ScheduleListEntity(Schedule schedule) {
        this.schedule = schedule;
    }

    public Schedule getSchedule() {
        return schedule;
    }
}
