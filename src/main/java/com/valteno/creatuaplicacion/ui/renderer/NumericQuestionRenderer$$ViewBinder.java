/*
 * Links a NumericQuestionRenderer to its row layout: bind finds the title TextView and the
 * response EditText by id and stores them in the target's fields, and unbind sets both fields back
 * to null.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;

public class NumericQuestionRenderer$$ViewBinder<T extends NumericQuestionRenderer>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field in its message, when the id is not found under
    // source. castView throws in the same way when the view it finds has another type.
    view = finder.findRequiredView(source, R.id.numeric_question_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.numeric_question_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.numeric_question_et_response, "field 'etResponse'");
    target.etResponse = finder.castView(view, R.id.numeric_question_et_response, "field 'etResponse'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.etResponse = null;
  }
}
