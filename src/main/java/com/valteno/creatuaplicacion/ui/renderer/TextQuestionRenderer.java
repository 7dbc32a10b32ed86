/*
 * Renders one free-text question and keeps the typed answer in its Question. setUpView finds the
 * two views by id instead of through ButterKnife, and hookListeners attaches a single TextWatcher.
 * render fills the title and field from the current entity's Question, so the model, not the view,
 * holds each answer when rows are reused.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Question;
import com.valteno.creatuaplicacion.ui.renderer.model.TextQuestionListEntity;

/**
 * Row for a text question: shows the title and writes the typed answer back into the Question.
 */
public class TextQuestionRenderer extends ListEntityRenderer {

    /**
     * Set by setUpView, which must run before hookListeners and render use them.
     */
    TextView tvTitle;
    EditText etResponse;

    public TextQuestionRenderer(Context ctx, OnRowClicked onRowClicked) {
        context = ctx.getApplicationContext();
        setListener(onRowClicked);
    }

    @Override protected void setUpView(View rootView) {
        tvTitle = (TextView) rootView.findViewById(R.id.text_question_tv_title);
        etResponse = (EditText) rootView.findViewById(R.id.text_question_et_response);
    }

    /**
     * One watcher per row view; it writes into whichever question the row shows now.
     */
    @Override protected void hookListeners(View rootView) {
        etResponse.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Copies the whole field on every change, so typing "ab" leaves "ab" in the question.
            // The cast needs a TextQuestionListEntity or a subclass such as
            // ChoiceQuestionListEntity.
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((TextQuestionListEntity) getContent()).getQuestion().setText(s.toString());
            }

            @Override public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_text_question, parent, false);
    }

    @Override public void render() {
        Question question = ((TextQuestionListEntity) getContent()).getQuestion();
        // A question without a title shows an empty string, which also clears a title left on a
        // reused row.
        tvTitle.setText(question.hasTitle() ? question.getTitle() : "");
        // setText fires the watcher too. By then getContent returns this entity, so its own text
        // is written back into it.
        etResponse.setText(question.getText());
    }
}
