/*
 * Renders a survey as a list row: the title, a line with the number of questions, and a disclosure
 * arrow tinted with the design's header color. render unwraps the Survey and the weakly held
 * Design from the SurveyListEntity content. It passes that design, which may be null, to three
 * helpers that fill and style the bound views. A tap on the row root passes the content to the
 * listener.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.ui.renderer.model.SurveyListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.lang.ref.WeakReference;

public class SurveyRenderer extends ListEntityRenderer {

    @Bind(R.id.survey_tv_name) StyledTextView tvName;
    @Bind(R.id.survey_tv_questions) StyledTextView tvQuestions;
    @Bind(R.id.survey_iv_disclosure_indicator) ImageView ivDisclosureIndicator;

    /**
     * Passes the whole SurveyListEntity to the listener, not just the Survey.
     */
    @OnClick(R.id.survey_rootView) public void onClickRootView(View view) {
        listener.onRowBackgroundClicked(getContent());
    }

    /**
     * Holds the application context, so the renderer does not keep the caller's context alive.
     */
    public SurveyRenderer(Context context, OnRowClicked listener) {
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
        return inflater.inflate(R.layout.row_survey, parent, false);
    }

    @Override public void render() {
        // The cast assumes the content is a SurveyListEntity.
        Survey survey = ((SurveyListEntity) getContent()).getSurvey();
        WeakReference<Design> designWeakReference = ((SurveyListEntity) getContent())
                .getDesignWeakRef();

        renderTitle(survey,  designWeakReference != null ? designWeakReference.get() : null);
        renderSubtitle(survey,  designWeakReference != null ? designWeakReference.get() : null);
        renderIndicator(survey,  designWeakReference != null ? designWeakReference.get() : null);
    }

    /**
     * The survey argument is not read; only the design decides the tint, and a null design or one
     * without a header color leaves the arrow unchanged.
     */
    private void renderIndicator(Survey survey, Design design) {

        // From Lollipop on, the ImageView's own tint list is used, and it also applies to
        // drawables set later. Older versions lack setImageTintList, so the color filter goes on
        // the current drawable instead.
        if (design != null && design.hasHeaderColor() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Color.parseColor throws IllegalArgumentException if the header color string cannot
            // be parsed.
            int color = Color.parseColor(design.getHeaderColor());
            ivDisclosureIndicator.setImageTintList(ColorStateList.valueOf(color));
            // SRC_IN keeps the arrow's shape from its alpha and fills its pixels with the header
            // color.
            ivDisclosureIndicator.setImageTintMode(PorterDuff.Mode.SRC_IN);
        } else if (design != null && design.hasHeaderColor()){
            int color = Color.parseColor(design.getHeaderColor());
            Drawable disclosureDrawable = ivDisclosureIndicator.getDrawable();
            // A view with no drawable yet is left untinted.
            if (disclosureDrawable != null) {
                disclosureDrawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }

    }

    private void renderSubtitle(Survey survey, Design design) {
        // getQuestions() must not return null; 5 questions show 'Preguntas: 5'.
        tvQuestions.setText(String.format("Preguntas: %d", survey.getQuestions().size()));
        // The subtitle takes the body text color and font, while the title uses the title
        // variants.
        updateTextColorWithDesign(tvQuestions, design);
        updateTextFontWithDesign(tvQuestions, design);
    }

    private void renderTitle(Survey survey, Design design) {
        tvName.setText(survey.getTitle());
        // The font is set before the color, and both are read from the same design.
        updateTitleFontWithDesign(tvName, design);
        updateTitleColorWithDesign(tvName, design);
    }
}
