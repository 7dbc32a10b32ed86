/*
 * Wires SurveyDetailActivity's six view fields to their layout views by id, after the base binder
 * has handled its own fields. It also attaches a click listener to the answer button that forwards
 * to onClickAnswerNow. unbind reverses this by clearing the same six fields, again after the base
 * class runs.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public class SurveyDetailActivity$$ViewBinder<T extends SurveyDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the description string naming the field when the id is absent
    // from the layout, so every view listed here must exist there.
    view = finder.findRequiredView(source, R.id.survey_detail_tv_title, "field 'tvSurveyTitle'");
    target.tvSurveyTitle = finder.castView(view, R.id.survey_detail_tv_title, "field 'tvSurveyTitle'");
    view = finder.findRequiredView(source, R.id.survey_detail_tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.survey_detail_tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.survey_detail_btn_answer_now, "field 'btnAnswerNow' and method 'onClickAnswerNow'");
    target.btnAnswerNow = finder.castView(view, R.id.survey_detail_btn_answer_now, "field 'btnAnswerNow'");
    // The debouncing listener filters rapid repeated taps before they reach onClickAnswerNow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAnswerNow(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.survey_detail_rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.survey_detail_v_stripe, "field 'vStripe'");
    target.vStripe = view;
    view = finder.findRequiredView(source, R.id.survey_detail_tv_expiration, "field 'tvExpiration'");
    target.tvExpiration = finder.castView(view, R.id.survey_detail_tv_expiration, "field 'tvExpiration'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvSurveyTitle = null;
    target.tvText = null;
    target.btnAnswerNow = null;
    target.rootView = null;
    target.vStripe = null;
    target.tvExpiration = null;
  }
}
