/*
 * Binds a SurveyRenderer to its row: it looks up the name and question-count text views and the
 * disclosure image by id, casts them to the target's field types and stores them. It then sets a
 * listener on the row root that calls onClickRootView. unbind clears the three fields; the root
 * view is never stored on the target.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class SurveyRenderer$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.renderer.SurveyRenderer> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.survey_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.survey_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.survey_tv_questions, "field 'tvQuestions'");
    target.tvQuestions = finder.castView(view, R.id.survey_tv_questions, "field 'tvQuestions'");
    view = finder.findRequiredView(source, R.id.survey_iv_disclosure_indicator, "field 'ivDisclosureIndicator'");
    target.ivDisclosureIndicator = finder.castView(view, R.id.survey_iv_disclosure_indicator, "field 'ivDisclosureIndicator'");
    view = finder.findRequiredView(source, R.id.survey_rootView, "method 'onClickRootView'");
    // DebouncingOnClickListener drops a second tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRootView(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvQuestions = null;
    target.ivDisclosureIndicator = null;
  }
}
