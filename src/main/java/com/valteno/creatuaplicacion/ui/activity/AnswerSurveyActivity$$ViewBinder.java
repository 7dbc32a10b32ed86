/*
 * Binds the survey-answer screen's root view, title, list and send button to the activity and
 * wires the send click, after the base binder has run; unbind clears the same fields after the
 * base ones.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;

public class AnswerSurveyActivity$$ViewBinder<T extends AnswerSurveyActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Kept as a plain View, unlike the others, so no cast is made.
    view = finder.findRequiredView(source, R.id.answer_survey_rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.answer_survey_tv_title, "field 'tvSurveyTitle'");
    target.tvSurveyTitle = finder.castView(view, R.id.answer_survey_tv_title, "field 'tvSurveyTitle'");
    // The id carries no screen prefix, so the layout must use exactly R.id.recyclerView for the
    // lookup to succeed.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.answer_survey_btn_send, "field 'btnSend' and method 'onSendClicked'");
    target.btnSend = finder.castView(view, R.id.answer_survey_btn_send, "field 'btnSend'");
    // The debounced listener hands the clicked view on to onSendClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSendClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Each field set in bind is nulled here, so the activity stops referring to the bound views.
    target.rootView = null;
    target.tvSurveyTitle = null;
    target.recyclerView = null;
    target.btnSend = null;
  }
}
