/*
 * Builds the field in code only. TYPE_CLASS_NUMBER without signed or decimal flags asks for plain
 * digits on one line.
 */
package com.valteno.creatuaplicacion.ui.view;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

/**
 * Single-line number input for a design's custom form field.
 */
public class CustomNumericField extends EditText {

    public CustomNumericField(Context context) {
        super(context);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
