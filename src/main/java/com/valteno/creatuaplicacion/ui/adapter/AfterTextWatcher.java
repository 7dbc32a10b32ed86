/*
 * Both hooks ignore their arguments, so a subclass only hears about an edit once it has been
 * applied.
 */
package com.valteno.creatuaplicacion.ui.adapter;

import android.text.TextWatcher;

/**
 * A TextWatcher whose subclasses only implement afterTextChanged.
 */
public abstract class AfterTextWatcher implements TextWatcher {

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
