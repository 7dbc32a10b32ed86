/*
 * Row renderer for one appointment. ButterKnife binds the title, subtitle and separator in
 * setUpView. render reads the appointment and the weakly held design from the
 * AppointmentListEntity each time a row is bound. The status text is resolved through
 * AndroidReservationStatus with a resource locator built on the application context. A tap
 * anywhere on the row reports the entity as a background click.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.AndroidReservationStatus;
import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.renderer.model.AppointmentListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.lang.ref.WeakReference;

/**
 * Renders one appointment row like a reservation row: the formatted date as the title and
 * "name - status" as the subtitle, styled by the optional Design.
 */
public class AppointmentRenderer extends ListEntityRenderer {
    @Bind(R.id.appointment_tv_title) StyledTextView tvTitle;
    @Bind(R.id.appointment_tv_subtitle) StyledTextView tvSubtitle;
    @Bind(R.id.appointment_v_separator) View vSeparator;

    /**
     * getContent() is read at click time, so a recycled row reports the entity it currently shows.
     */
    @OnClick(R.id.appointment_rootView) public void onClickBackground(View view) {
        listener.onRowBackgroundClicked(getContent());
    }

    public AppointmentRenderer(Context context, OnRowClicked listener) {
        // The application context also backs the AndroidResLocator built in render.
        this.context = context.getApplicationContext();
        setListener(listener);
    }

    @Override protected void setUpView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    /**
     * The row click is wired by the ButterKnife binding, so nothing is hooked here.
     */
    @Override protected void hookListeners(View rootView) {
        /* Nothing */
    }

    @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_appointment, parent, false);
    }

    @Override public void render() {
        Appointment appointment = ((AppointmentListEntity) getContent()).getAppointment();
        WeakReference<Design> designWeakReference = ((AppointmentListEntity) getContent()).getDesignWeakRef();
        // A missing or collected design gives null, and the style helpers then leave the layout as
        // it is.
        Design design = designWeakReference != null ? designWeakReference.get() : null;

        tvTitle.setText(DateUtil.formatDate(appointment.getDate()));
        updateTitleFontWithDesign(tvTitle, design);
        updateTitleColorWithDesign(tvTitle, design);

        // A new locator and status object are built on each render. For example, the name
        // "Checkup" with a status that resolves to "Pending" gives the subtitle "Checkup -
        // Pending".
        String status = new AndroidReservationStatus(new AndroidResLocator(context), appointment.getStatus()).asString();
        tvSubtitle.setText(String.format("%s - %s", appointment.getName(), status));
        // The subtitle gets the title font but keeps its layout colour, since no colour helper is
        // called for it.
        updateTitleFontWithDesign(tvSubtitle, design);

        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so the header
        // colour must be in a form such as #RRGGBB.
        if (design != null && design.hasHeaderColor()) {
            vSeparator.setBackgroundColor(Color.parseColor(design.getHeaderColor()));
        }
    }
}
