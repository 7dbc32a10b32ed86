/*
 * Renders a section row in the row_section_2 layout. The section name fills the title with the
 * design's font, and the section color fills the background view at an alpha chosen by order
 * parity. A tap on the root passes the content to the listener. render reads the Section and a
 * weak reference to the Design from the Section2ListEntity content, so a missing or cleared design
 * reaches renderTitle as null.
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
import com.valteno.creatuaplicacion.ui.renderer.model.Section2ListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.lang.ref.WeakReference;

public class Section2Renderer extends ListEntityRenderer {

    @Bind(R.id.section_tv_title) StyledTextView tvTitle;
    @Bind(R.id.section_rootView) FrameLayout rootView;
    @Bind(R.id.section_v_background) View vBackground;

    /**
     * Forwards the entity held as content, so the listener receives the same object the row was
     * rendered from.
     */
    @OnClick(R.id.section_rootView) public void onClickRootView(View view) {
        listener.onRowBackgroundClicked(getContent());
    }

    /**
     * Keeps only the application context, so no activity is retained by the renderer.
     */
    public Section2Renderer(Context context, OnRowClicked listener) {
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
        return inflater.inflate(R.layout.row_section_2, parent, false);
    }

    @Override public void render() {
        // The cast assumes the content is a Section2ListEntity; other content throws
        // ClassCastException.
        Section section = ((Section2ListEntity) getContent()).getSection();
        WeakReference<Design> designWeakReference = ((Section2ListEntity) getContent())
                .getDesignWeakRef();
        renderTitle(section,  designWeakReference != null ? designWeakReference.get() : null);
        renderBackground(section);
    }

    private void renderBackground(Section section) {

        // Without a section color, the background view keeps whatever color and alpha it already
        // had.
        if (section.hasColor()) {
            ResolveColorAndroidImpl resolveColorAndroid =
                    new ResolveColorAndroidImpl();
            // The resolved value is a packed int color, which is the type setBackgroundColor
            // takes.
            int sectionColor = resolveColorAndroid.resolveColor(section.getColor());
            vBackground.setBackgroundColor(sectionColor);

            // Order parity picks the alpha: order 2 has 2 % 2 == 0 and gets 0.5, while order 5
            // gets 0.7.
            float alpha = section.getOrder() % 2 == 0 ? 0.5f : 0.7f;
            vBackground.setAlpha(alpha);
        }
    }

    private void renderTitle(Section section, Design design) {
        // The design affects only the font here; the title color stays as the layout defines it.
        tvTitle.setText(section.getName());
        updateFontWithDesign(tvTitle, design);
    }
}
