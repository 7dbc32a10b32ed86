/*
 * Wraps a CheckBox in a LinearLayout built in code. The label is fixed at construction, and the
 * two setters pass the checked state and its listener straight to the inner box.
 */
package com.valteno.creatuaplicacion.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * A labelled checkbox, vertically centred in a full-width row, for a design's custom form field.
 */
public class LinearCenteredCheckbox extends LinearLayout {

    CheckBox checkBox;

    public LinearCenteredCheckbox(Context context, String label) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        checkBox = new CheckBox(context);
        checkBox.setText(label);
        // The box fills the row's width, so a tap anywhere across the row toggles it.
        addView(checkBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
    }
}
