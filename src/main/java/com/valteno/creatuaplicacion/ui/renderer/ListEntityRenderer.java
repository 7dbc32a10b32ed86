/*
 * Base class for the row renderers in the Renderers library. Subclasses set context and call
 * setListener in their constructors, then fill in inflate, hookListeners and render. The protected
 * update helpers map the Design's fonts and colours onto text views. Fonts go through FontFactory
 * with asset typefaces and colours through ResolveColorAndroidImpl, and each helper checks both
 * the design and the specific value before changing anything.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.domain.TypefaceFromAsset;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.view.FontFactory;
import com.pedrogomez.renderers.Renderer;

/**
 * Base of every list row renderer. It keeps the row listener and styles text views from the
 * Design. Each update*WithDesign helper does nothing for a null design or an unset value, so the
 * layout's own look stays.
 */
public abstract class ListEntityRenderer extends Renderer<ListEntity> {

    /**
     * Set by each subclass constructor, which always uses the application context, and read by the
     * font helper and by the subclasses.
     */
    protected Context context;
    /**
     * Shared by every renderer made for a screen. getContent() is passed with each event so the
     * listener can tell rows apart.
     */
    protected OnRowClicked listener;

    public void setListener(OnRowClicked listener) {
        this.listener = listener;
    }

    /**
     * A no-op default; subclasses find their views here.
     */
    @Override protected void setUpView(View rootView) {
        /* Nothing */
    }

    /**
     * Section rows act as the home screen's buttons, so they take the buttons font.
     */
    protected void updateFontWithDesign(TextView textView, Design design) {
        if (design != null && design.hasButtonsFontName()) {
            applyFont(textView, design.getButtonsFontName());
        }
    }

    /**
     * Applies the title font only when the design names one.
     */
    protected void updateTitleFontWithDesign(TextView textView, Design design) {
        if (design != null && design.hasTitleFontName()) {
            applyFont(textView, design.getTitleFontName());
        }
    }

    /**
     * Applies the description font to body text, and only when the design names one.
     */
    protected void updateTextFontWithDesign(TextView textView, Design design) {
        if (design != null && design.hasDescriptionFontName()) {
            applyFont(textView, design.getDescriptionFontName());
        }
    }

    /**
     * Only checks that the design is non-null. An unset or empty colour is caught in applyColor
     * instead.
     */
    protected void updateTitleColorWithDesign(TextView textView, Design design) {
        if (design != null) {
            applyColor(textView, design.getTitleFontColor());
        }
    }

    /**
     * Applies the description colour to body text, and only when the design marks it as set.
     */
    protected void updateTextColorWithDesign(TextView textView, Design design) {
        if (design != null && design.hasDescriptionFontColor()) {
            applyColor(textView, design.getDescriptionFontColor());
        }
    }

    /**
     * The design's title colour, used as the accent of a row (e.g. a discounted price).
     */
    protected void updateSecondaryColorWithDesign(TextView textView, Design design) {
        if (design != null && design.hasTitleColor()) {
            applyColor(textView, design.getTitleColor());
        }
    }

    /**
     * A new FontFactory is built on each call, and the font name is passed to it as stored in the
     * design.
     */
    private void applyFont(TextView textView, String fontName) {
        textView.setTypeface(new FontFactory(context, new TypefaceFromAsset(context)).getTypeface(fontName));
    }

    /**
     * A null or empty colour string leaves the view's colour unchanged.
     */
    private void applyColor(TextView textView, String color) {
        if (color != null && !color.isEmpty()) {
            textView.setTextColor(new ResolveColorAndroidImpl().resolveColor(color));
        }
    }

    /**
     * Row events a list screen receives. Each renderer decides which of its views report which
     * event.
     */
    public interface OnRowClicked {
        /**
         * Reported when the row itself is tapped.
         */
        void onRowBackgroundClicked(ListEntity listEntity);

        /**
         * The five widget events are generic slots, and their meaning depends on the renderer. For
         * example, the cart renderer's delete button reports widget 1, and the terms check row
         * reports widget 1 when checked and widget 2 when unchecked.
         */
        void onWidget1Clicked(ListEntity listEntity);

        void onWidget2Clicked(ListEntity listEntity);

        void onWidget3Clicked(ListEntity listEntity);

        void onWidget4Clicked(ListEntity listEntity);

        void onWidget5Clicked(ListEntity listEntity);
    }
}
