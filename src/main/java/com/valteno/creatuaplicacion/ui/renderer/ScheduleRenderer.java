/*
 * Shows one day of opening hours as a list row: the day name, a morning and an evening time range,
 * and a closed label. render unwraps the Schedule from the ScheduleListEntity content, and each
 * helper sets text or visibility from it. Because isClosed drives both, the closed label and the
 * two time ranges always have opposite visibility. The row sets up no click handling of its own.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Schedule;
import com.valteno.creatuaplicacion.ui.renderer.model.ScheduleListEntity;

public class ScheduleRenderer extends ListEntityRenderer {

    @Bind(R.id.schedule_tv_day) TextView daySchedule;
    @Bind(R.id.schedule_tv_time_evening) TextView eveningTime;
    @Bind(R.id.schedule_tv_time_morning) TextView morningTime;
    @Bind(R.id.schedule_tv_closed) TextView tvClosed;

    public ScheduleRenderer(Context context, OnRowClicked listener) {
        this.context = context.getApplicationContext();
        setListener(listener);
    }

    @Override protected void setUpView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override protected void hookListeners(View rootView) {
        /* Nothing */
    }

    @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_schedule, parent, false);
    }

    @Override public void render() {
        // The cast assumes the content is a ScheduleListEntity.
        Schedule schedule = ((ScheduleListEntity) getContent()).getSchedule();

        renderDay(schedule);
        renderClosedLabel(schedule);
        renderMorningTime(schedule);
        renderEveningTime(schedule);
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden views' space, so the row height is the same on
     * open and closed days.
     */
    private void renderClosedLabel(Schedule schedule) {
        //noinspection WrongConstant
        tvClosed.setVisibility(schedule.isClosed() ? View.VISIBLE : View.INVISIBLE);
    }

    private void renderEveningTime(Schedule schedule) {
        // The text is built even on closed days and only hidden; a null opening or closing prints
        // as 'null'. For example, '16:00' and '20:00' give '16:00 - 20:00'.
        eveningTime.setText(schedule.getOpening2() + " - " + schedule.getClosing2());
        //noinspection WrongConstant
        eveningTime.setVisibility(schedule.isClosed() ? View.INVISIBLE : View.VISIBLE);
    }

    private void renderMorningTime(Schedule schedule) {
        // Uses the first opening/closing pair, while the evening row uses the pair ending in 2.
        morningTime.setText(schedule.getOpening() + " - " + schedule.getClosing());
        //noinspection WrongConstant
        morningTime.setVisibility(schedule.isClosed() ? View.INVISIBLE : View.VISIBLE);
    }

    private void renderDay(Schedule schedule) {
        // A null or empty day name falls back to a fixed label, so the view never keeps text from
        // earlier content.
        if (schedule.getDaySchedule() == null || schedule.getDaySchedule().isEmpty()) {
            daySchedule.setText("Day not defined");
        } else {
            String title = schedule.getDaySchedule();
            daySchedule.setText(title);
        }
    }
}
