/*
 * Renders one check-box row. setUpView finds the box, hookListeners attaches a listener that
 * forwards every change to the row listener, and render sets the box's text and styles it from the
 * entity's weakly held design. render sets no checked state, so the box keeps the state its view
 * already has.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.renderer.model.AcceptTermsListEntity;

import java.lang.ref.WeakReference;

/**
 * Check row for the terms (and, through AcceptConsentListEntity, the commercial consent). Checking
 * reports widget 1 and unchecking widget 2.
 */
public class AcceptTermsRenderer extends ListEntityRenderer {

    /**
     * Found with findViewById rather than ButterKnife, and null until setUpView has run.
     */
    CheckBox cbAccept;

    public AcceptTermsRenderer(Context ctx, OnRowClicked onRowClicked) {
        // Only the application context is kept, so the renderer holds no reference to the screen's
        // context.
        context = ctx.getApplicationContext();
        setListener(onRowClicked);
    }

    @Override protected void setUpView(View rootView) {
        cbAccept = (CheckBox) rootView.findViewById(R.id.accept_terms_cb);
    }

    @Override protected void hookListeners(View rootView) {
        // The listener is attached once per view, in hookListeners, and is not attached again in
        // render.
        cbAccept.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Android fires this for user taps and for setChecked calls alike. getContent() is
                // read when the event fires, so the event carries the entity the row shows at that
                // moment.
                if (isChecked) {
                    listener.onWidget1Clicked(getContent());
                } else {
                    listener.onWidget2Clicked(getContent());
                }
            }
        });
    }

    @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_accept_terms, parent, false);
    }

    @Override public void render() {
        // The cast assumes the content is an AcceptTermsListEntity, which includes any entity
        // routed here through AcceptConsentRenderer.
        AcceptTermsListEntity entity = (AcceptTermsListEntity) getContent();
        WeakReference<Design> designRef = entity.getDesignRef();
        // If the design is missing or has been collected, design is null, and the update helpers
        // then leave the layout's own colour and font.
        Design design = designRef != null ? designRef.get() : null;
        cbAccept.setText(entity.getText());
        updateTextColorWithDesign(cbAccept, design);
        updateTextFontWithDesign(cbAccept, design);
    }
}
