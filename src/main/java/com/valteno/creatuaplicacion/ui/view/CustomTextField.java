/*
 * Builds the field in code only, with no attribute set. TYPE_CLASS_TEXT plus single-line mode keep
 * input to one line of plain text.
 */
package com.valteno.creatuaplicacion.ui.view;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

/**
 * Single-line text input for a design's custom form field.
 */
public class CustomTextField extends EditText {

    public CustomTextField(Context context) {
        super(context);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_TEXT);
    }
}
