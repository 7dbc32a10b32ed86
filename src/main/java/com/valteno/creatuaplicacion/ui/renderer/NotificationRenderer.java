/*
 * Renders one notification row from the CNotification and optional Design in the current
 * NotificationListEntity. setUpView binds the views through NotificationRenderer$$ViewBinder.
 * render fills the title and date and styles them from the design while it is still reachable. A
 * tap on the row root passes the entity to the OnRowClicked listener.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.ui.renderer.model.NotificationListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.lang.ref.WeakReference;

/**
 * Row renderer for a notification: its title, bold while unread, its date and a separator tinted
 * from the design.
 */
public class NotificationRenderer extends ListEntityRenderer {

    /**
     * These fields are package-visible so NotificationRenderer$$ViewBinder can assign them and
     * null them in unbind.
     */
    @Bind(R.id.notification_tv_title) StyledTextView tvTitle;
    @Bind(R.id.notification_tv_date) StyledTextView tvDate;
    @Bind(R.id.notification_v_separator) View vSeparator;

    public NotificationRenderer(Context ctx, OnRowClicked onRowClicked) {
        this.context = ctx.getApplicationContext();
        setListener(onRowClicked);
    }

    @OnClick(R.id.notification_rootView)
    public void onClickBackground(View v) {
        listener.onRowBackgroundClicked(getContent());
    }

    @Override
    protected void setUpView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void hookListeners(View rootView) {
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_notification, parent, false);
    }

    @Override
    public void render() {
        CNotification notification = ((NotificationListEntity) getContent()).getNotification();
        WeakReference<Design> designRef = ((NotificationListEntity) getContent()).getDesignWeakRef();
        // A missing reference and a collected design both leave design null, and the helpers below
        // receive that null.
        Design design = designRef != null ? designRef.get() : null;

        tvTitle.setText(notification.getTitle());
        updateTitleFontWithDesign(tvTitle, design);
        updateTitleColorWithDesign(tvTitle, design);
        // This runs after the design font, so the bold or normal style builds on the typeface that
        // step left. Setting NORMAL for read items also undoes the bold from a reused row.
        tvTitle.setTypeface(Typeface.create(tvTitle.getTypeface(), notification.isRead() ? Typeface.NORMAL : Typeface.BOLD));

        // Pushed notifications carry no date.
        tvDate.setText(notification.getDate() > 0 ? DateUtil.formatDateSimple(notification.getDate()) : "");
        updateTextFontWithDesign(tvDate, design);

        // Without a design or a header colour, the separator keeps the background it already had.
        if (design != null && design.hasHeaderColor()) {
            // resolveColor turns the design's header colour into the colour int that
            // setBackgroundColor takes.
            vSeparator.setBackgroundColor(new ResolveColorAndroidImpl().resolveColor(design.getHeaderColor()));
        }
    }
}
