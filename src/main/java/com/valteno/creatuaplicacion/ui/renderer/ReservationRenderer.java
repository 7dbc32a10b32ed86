/*
 * Shows one reservation as a list row: the title holds the formatted reservation date, the
 * subtitle holds the reservation name joined with a status text, and the separator takes the
 * design's header color. render unwraps the ReservationListEntity content and reads its weakly
 * held Design for each helper, so a cleared or absent reference reaches them as null. A tap
 * anywhere on the row passes the content to the listener. setUpView must bind the views before
 * render runs, because every helper writes to the bound fields.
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
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.renderer.model.ReservationListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.lang.ref.WeakReference;

public class ReservationRenderer extends ListEntityRenderer {
    @Bind(R.id.reservation_tv_title) StyledTextView tvTitle;
    @Bind(R.id.reservation_tv_subtitle) StyledTextView tvSubtitle;
    @Bind(R.id.reservation_v_separator) View vSeparator;

    /**
     * Passes the whole list entity, not only the Reservation, to the row listener.
     */
    @OnClick(R.id.reservation_rootView) public void onClickBackground(View view) {
        listener.onRowBackgroundClicked(getContent());
    }

    /**
     * Keeps the application context rather than the given one, so the renderer holds no reference
     * to an activity.
     */
    public ReservationRenderer(Context context, OnRowClicked listener) {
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
        return inflater.inflate(R.layout.row_reservation, parent, false);
    }

    @Override public void render() {
        // The cast assumes the content is always a ReservationListEntity; any other content type
        // throws ClassCastException.
        Reservation reservation = ((ReservationListEntity) getContent()).getReservation();
        WeakReference<Design> designWeakReference = ((ReservationListEntity) getContent())
                .getDesignWeakRef();

        renderTitle(reservation,  designWeakReference != null ? designWeakReference.get() : null);
        renderAuthor(reservation,  designWeakReference != null ? designWeakReference.get() : null);
        renderSeparator(reservation,  designWeakReference != null ? designWeakReference.get() : null);
    }

    private void renderAuthor(Reservation reservation, Design design) {
        Context context = getContext().getApplicationContext();
        // The status text is looked up from resources through the application context and does not
        // depend on the design.
        AndroidReservationStatus reservationStatusAndroid = new AndroidReservationStatus(
                new AndroidResLocator(context),
                reservation.getStatus());
        String status = reservationStatusAndroid.asString();
        // Builds '<name> - <status text>'; a null name is printed as 'null'.
        String info = String.format("%s - %s", reservation.getName(), status);
        tvSubtitle.setText(info);
        updateTitleFontWithDesign(tvSubtitle, design);
    }

    private void renderSeparator(Reservation reservation, Design design) {

        // Without a design or a header color, the separator keeps its current background.
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        if (design != null && design.hasHeaderColor()) {
            int backgroundColor = Color.parseColor(design.getHeaderColor());
            vSeparator.setBackgroundColor(backgroundColor);
        }
    }

    private void renderTitle(Reservation reservation, Design design) {
        // DateUtil decides the date format; the font is applied before the color, both taken from
        // the same design.
        tvTitle.setText(DateUtil.formatDate(reservation.getDate()));
        updateTitleFontWithDesign(tvTitle, design);
        updateTitleColorWithDesign(tvTitle, design);
    }
}
