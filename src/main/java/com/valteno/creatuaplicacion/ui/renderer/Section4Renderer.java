/*
 * Renders a section as a square grid cell. The title carries the section name in the design's
 * font, the background view takes the section's color with an alpha from GridRowAlpha, and each
 * render resizes the root frame to half the screen width. The screen width is read once per
 * renderer and cached in screenWidth for later renders. A tap on the cell passes the content to
 * the listener.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.ui.renderer.model.Section4ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.util.GridRowAlpha;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.lang.ref.WeakReference;

public class Section4Renderer extends ListEntityRenderer {

    /**
     * Zero means the width is not yet known; the resize step fills it on first use and asks again
     * as long as it stays 0.
     */
    int screenWidth = 0;

    @Bind(R.id.section_tv_title) StyledTextView tvTitle;
    @Bind(R.id.section_rootView) FrameLayout rootView;
    @Bind(R.id.section_v_background) View vBackground;

    @OnClick(R.id.section_rootView) public void onClickRootView(View view) {
        listener.onRowBackgroundClicked(getContent());
    }

    public Section4Renderer(Context context, OnRowClicked listener) {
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
        return inflater.inflate(R.layout.row_section_4, parent, false);
    }

    @Override public void render() {
        // The cast assumes the content is a Section4ListEntity.
        Section section = ((Section4ListEntity) getContent()).getSection();
        WeakReference<Design> designWeakReference = ((Section4ListEntity) getContent())
                .getDesignWeakRef();

        renderTitle(section,  designWeakReference != null ? designWeakReference.get() : null);
        renderBackground(section);
        // Runs on every render, so a root view that is used again gets the square size set again.
        resizeViewToASquareOfHalfScreenWidth();
    }

    private void resizeViewToASquareOfHalfScreenWidth() {

        if (this.screenWidth == 0) {
            screenWidth = UIUtils.getScreenWidth(this.context);
        }

        // Integer division rounds down: a width of 1080 gives a 540 by 540 cell, and 1081 also
        // gives 540.
        int size = screenWidth / 2;

        // Skips the resize when the width could not be read or is 1, where half rounds down to 0,
        // so the layout keeps its own size.
        if (screenWidth > 0 && size > 0) {
            ViewGroup.LayoutParams params = rootView.getLayoutParams();
            params.width = size;
            params.height = size;
            rootView.setLayoutParams(params);
        }
    }

    private void renderBackground(Section section) {

        // Sections without a color keep the background view's current color and alpha.
        if (section.hasColor()) {
            ResolveColorAndroidImpl resolveColorAndroid =
                    new ResolveColorAndroidImpl();
            int sectionColor = resolveColorAndroid.resolveColor(section.getColor());
            vBackground.setBackgroundColor(sectionColor);

            // The alpha for the section order is chosen by GridRowAlpha from the two values 0.7
            // and 0.5.
            GridRowAlpha gridRowAlpha = new GridRowAlpha(0.7f, 0.5f);
            float alpha = gridRowAlpha.getAlpha(section.getOrder());
            vBackground.setAlpha(alpha);
        }
    }

    private void renderTitle(Section section, Design design) {
        // Only the font follows the design; the background ignores it.
        tvTitle.setText(section.getName());
        updateFontWithDesign(tvTitle, design);
    }
}
