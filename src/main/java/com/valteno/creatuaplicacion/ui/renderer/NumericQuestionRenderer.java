/*
 * Shows one numeric question as a list row with a title and an editable integer field. render
 * casts the row content to NumericQuestionListEntity and fills the title. It then wires the field
 * so that each edit is parsed, stored in the question and reported through the inherited listener.
 * The field's tag holds the question id, and every render swaps the one watcher kept in
 * responseWatcher, so a recycled row reports edits only for the question it shows now.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Question;
import com.valteno.creatuaplicacion.ui.renderer.model.NumericQuestionListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.TextQuestionListEntity;

public class NumericQuestionRenderer extends ListEntityRenderer {

  @Bind(R.id.numeric_question_tv_title) TextView tvTitle;
  @Bind(R.id.numeric_question_et_response) EditText etResponse;
  /**
   * Watcher attached by the latest render, kept so that the next render can detach it before
   * attaching a new one. It is null before the first render.
   */
  TextWatcher responseWatcher;

  /**
   * Keeps the application context instead of the given one; the colour lookups below use it.
   */
  public NumericQuestionRenderer(Context ctx, OnRowClicked onRowClicked) {
    context = ctx.getApplicationContext();
    setListener(onRowClicked);
  }

  @Override protected void setUpView(View rootView) {
    ButterKnife.bind(this, rootView);
  }

  @Override protected void hookListeners(View rootView) {

  }

  @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflater.inflate(R.layout.row_numeric_question, parent, false);
  }

  @Override public void render() {
    final Question question = ((NumericQuestionListEntity) getContent()).getQuestion();
    renderTitle(question);
    renderResponseField(question);
  }

  private void renderResponseField(final Question question) {
    // The tag records which question the field shows, and the watcher compares it with its own
    // question's id before it writes a value.
    etResponse.setTag(question.getId());
    etResponse.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
    // The previous render's watcher is removed, so a row rendered again keeps a single one.
    etResponse.removeTextChangedListener(responseWatcher);
    etResponse.addTextChangedListener(responseWatcher = new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only react when the field is still tagged with this question's id
        if (!(etResponse.getTag() instanceof Long) || (long) etResponse.getTag() == question.getId()) {
          // Text that is not a plain int leaves this at 0. Empty text, "12.5" and "3000000000"
          // (beyond int range) all store 0, while " 42 " is trimmed and stores 42.
          int intValue = 0;
          try{
            intValue = Integer.parseInt(s.toString().trim());
          }catch(NumberFormatException nfe){}
          question.setValue(intValue);
          // Every change that passes the tag check notifies the listener, with the updated
          // question wrapped in a new TextQuestionListEntity.
          listener.onWidget2Clicked(new TextQuestionListEntity(question));
        }
      }
      @Override public void afterTextChanged(Editable s) {
      }
    });
    // This runs after the new watcher is attached, so filling the field fires onTextChanged once.
    // A question without a numeric value gets empty text, which stores 0 and notifies the
    // listener.
    etResponse.setText(question.hasNumericValue() ? Integer.toString(question.getValue()) : "");
  }

  private void renderTitle(final Question question) {
    // A question without a title gets empty text, which clears a title left over from a recycled
    // row.
    tvTitle.setText(question.hasTitle() ? question.getTitle() : "");
    tvTitle.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
    // The listener reads getContent() at click time, so the tap reports whatever the row shows
    // then.
    tvTitle.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        listener.onWidget5Clicked(getContent());
      }
    });
  }
}
