/*
 * Row renderer for a choice question. Its views are found by id in setUpView. Each render rebuilds
 * the radio buttons from the question's options and checks the one matching the stored option. It
 * then attaches a listener that writes the user's later choices back into that question object. A
 * radio id and an option index differ by one in both directions.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Question;
import com.valteno.creatuaplicacion.ui.renderer.model.ChoiceQuestionListEntity;

import java.util.List;

/**
 * Row for a choice question: one radio button per option; the checked one is the question's option
 * (its index), the first one until the user picks another.
 */
public class ChoiceQuestionRenderer extends ListEntityRenderer {

    /**
     * Found with findViewById in setUpView, and null until then.
     */
    TextView tvTitle;
    /**
     * Its buttons are rebuilt on every render, so this group holds the buttons of the last
     * question shown.
     */
    RadioGroup rgOptions;

    public ChoiceQuestionRenderer(Context ctx, OnRowClicked onRowClicked) {
        context = ctx.getApplicationContext();
        setListener(onRowClicked);
    }

    @Override protected void setUpView(View rootView) {
        tvTitle = (TextView) rootView.findViewById(R.id.choice_question_tv_title);
        rgOptions = (RadioGroup) rootView.findViewById(R.id.choice_question_rg_options);
    }

    @Override protected void hookListeners(View rootView) {
    }

    @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_choice_question, parent, false);
    }

    @Override public void render() {
        // Declared final because the listener below captures it, binding the listener to this
        // row's question.
        final Question question = ((ChoiceQuestionListEntity) getContent()).getQuestion();
        tvTitle.setText(question.hasTitle() ? question.getTitle() : "");
        // The old listener is detached first, because removing views and the check call below
        // could otherwise fire it and write into the question the row showed before.
        rgOptions.setOnCheckedChangeListener(null);
        rgOptions.removeAllViews();
        List<String> options = question.getOptions();
        for (int i = 0; i < options.size(); i++) {
            // The buttons are created with the group's own context so they follow its theme.
            RadioButton rb = new RadioButton(rgOptions.getContext());
            // Ids start at 1, so the option is the id minus one.
            rb.setId(i + 1);
            rb.setText(options.get(i));
            rgOptions.addView(rb);
        }
        // For example, stored option 2 checks id 3, which is the third button.
        rgOptions.check(question.getOption() + 1);
        rgOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
                // For example, tapping the first button (id 1) stores option 0.
                question.setOption(checkedId - 1);
            }
        });
    }
}
