/*
 * Turns RecyclerView scroll callbacks into Listener events. onScrolled sends direction and edge
 * events on every scroll step, and onScrollStateChanged sends the stop event once scrolling goes
 * idle. With no listener set, both run only the superclass logic.
 */
package com.valteno.creatuaplicacion.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that reports its scroll direction, reaching the top or the bottom, and the end of a
 * scroll to a Listener.
 */
public class ObservableRecyclerView extends RecyclerView {

    public interface Listener {
        void onScrolledToTop();
        void onScrolledToBottom();
        void onStopScrolling();
        void onScrollUp(int dx, int dy);
        void onScrollDown(int dx, int dy);
    }

    Listener listener;

    public ObservableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // A dy of 0, as in a purely horizontal step, sends no direction event.
        if (listener == null) return;
        // A negative dy moves the content towards its start.
        if (dy < 0) listener.onScrollUp(dx, dy);
        else if (dy > 0) listener.onScrollDown(dx, dy);
        // The top is checked first, so a list too short to scroll reports top on every call and
        // never bottom.
        if (!canScrollVertically(-1)) listener.onScrolledToTop();
        else if (!canScrollVertically(1)) listener.onScrolledToBottom();
    }

    @Override public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (listener != null && state == SCROLL_STATE_IDLE) listener.onStopScrolling();
    }
}
