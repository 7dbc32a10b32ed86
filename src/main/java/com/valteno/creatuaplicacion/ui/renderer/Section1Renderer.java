/*
 * Renders a section as a list row: the section name is the title, styled with the design's font,
 * over a background view tinted with the section's own color. render unwraps the Section and its
 * weakly held Design from the Section1ListEntity content; only the title uses the design. The
 * background alpha alternates with the section order. A tap on the row root passes the content to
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
import com.valteno.creatuaplicacion.ui.renderer.model.Section1ListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.lang.ref.WeakReference;

public class Section1Renderer extends ListEntityRenderer {

    @Bind(R.id.section_tv_title) StyledTextView tvTitle;
    @Bind(R.id.section_rootView) FrameLayout rootView;
    @Bind(R.id.section_v_background) View vBackground;

    /**
     * Passes the whole list entity to the listener rather than only the Section.
     */
    @OnClick(R.id.section_rootView) public void onClickRootView(View view) {
        listener.onRowBackgroundClicked(getContent());
    }

    /**
     * Holds the application context, not the caller's, so no activity is kept alive by the
     * renderer.
     */
    public Section1Renderer(Context context, OnRowClicked listener) {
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
        return inflater.inflate(R.layout.row_section_1, parent, false);
    }

    @Override public void render() {
        // The cast assumes the content is a Section1ListEntity.
        Section section = ((Section1ListEntity) getContent()).getSection();
        WeakReference<Design> designWeakReference = ((Section1ListEntity) getContent())
                .getDesignWeakRef();

        // A cleared weak reference yields null, so renderTitle can receive no design.
        renderTitle(section,  designWeakReference != null ? designWeakReference.get() : null);
        renderBackground(section);
    }

    private void renderBackground(Section section) {
        // A section without a color leaves the background view's current color and alpha
        // untouched.
        if (section.hasColor()) {
            ResolveColorAndroidImpl resolveColorAndroid =
                    new ResolveColorAndroidImpl();
            // resolveColor turns the section's color value into the packed int that
            // setBackgroundColor needs.
            int sectionColor = resolveColorAndroid.resolveColor(section.getColor());
            vBackground.setBackgroundColor(sectionColor);

            // Even orders get 0.5 and odd orders get 0.7: order 4 gives 0.5, and order 3 gives
            // 0.7. A negative odd order has remainder -1, so it also gets 0.7.
            float alpha = section.getOrder() % 2 == 0 ? 0.5f : 0.7f;
            vBackground.setAlpha(alpha);
        }
    }

    private void renderTitle(Section section, Design design) {
        tvTitle.setText(section.getName());
        updateFontWithDesign(tvTitle, design);
    }
}
