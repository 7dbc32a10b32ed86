/*
 * Tells a GridLayoutManager how many columns each item spans, reading from a list filled in
 * adapter order.
 */
package com.valteno.creatuaplicacion.ui.view;

import android.support.v7.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Span of each grid position, in the order addSpan registers them. A position with no registered
 * span takes one column.
 */
public class FamilySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    GridLayoutManager layoutManager;
    List<Integer> spans = new ArrayList<>();

    public FamilySpanSizeLookup(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Spans are stored by insertion index, so they must be added in the same order as the
     * adapter's positions.
     */
    public void addSpan(int span) {
        spans.add(span);
    }

    /**
     * With spans [3, 2] on a 2-column grid, position 0 gives min(3, 2) = 2, position 1 gives 2,
     * and position 2 falls back to 1.
     */
    @Override public int getSpanSize(int position) {
        // A span wider than the grid is cut to the grid's column count.
        return position < spans.size() ? Math.min(spans.get(position), layoutManager.getSpanCount()) : 1;
    }
}
