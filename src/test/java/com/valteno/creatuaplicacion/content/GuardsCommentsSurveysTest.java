/*
 * Checks the guards, comments and surveys sections. Each test starts a fresh app through start and
 * selects one drawer item. start keeps the ActivityController in app, so a test can pause and
 * resume MainActivity to make the comments section show its list again. row(int) returns an
 * already laid-out child of the main list. The static row(RecyclerView, int) scrolls a position
 * into view first, which the survey's question list needs because its rows may lie off screen.
 * Forms are submitted by clicking their send button, and the main looper is idled before error
 * texts or the finishing state are read.
 */
package com.valteno.creatuaplicacion.content;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.TestSupport;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.ui.activity.AddCommentActivity;
import com.valteno.creatuaplicacion.ui.activity.AnswerSurveyActivity;
import com.valteno.creatuaplicacion.ui.activity.GuardDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.SurveyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static android.os.Looper.getMainLooper;
import static com.valteno.creatuaplicacion.TestSupport.open;
import static com.valteno.creatuaplicacion.TestSupport.openRow;
import static com.valteno.creatuaplicacion.TestSupport.select;
import static com.valteno.creatuaplicacion.TestSupport.shownText;
import static com.valteno.creatuaplicacion.TestSupport.text;
import static com.valteno.creatuaplicacion.TestSupport.type;
import static com.valteno.creatuaplicacion.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each from MainActivity's start against the stand-in: guards, comments (listing and
 * adding) and answering a survey.
 */
@RunWith(RobolectricTestRunner.class)
public class GuardsCommentsSurveysTest {

    /**
     * Kept so a test can pause and resume the same MainActivity that start created.
     */
    ActivityController<MainActivity> app;
    MainActivity main;

    @Test
    public void guardsListShowsHoursAndTheDetailDialsThePhone() {
        start(R.id.menu_item_guards, 2);
        assertEquals("Central Pharmacy, 3 Example Square", text(row(0), R.id.guard_tv_title));
        assertEquals("De 9:00 a 14:00 y de 17:00 a 21:00", text(row(0), R.id.guard_tv_subtitle));
        assertEquals("De 9:00 a 22:00 ininterrumpido", text(row(1), R.id.guard_tv_subtitle));
        // The detail fills its day, month, observations and phone views from the tapped row's
        // guard, so they are read without waiting.
        GuardDetailActivity detail = openRow(main, 1, GuardDetailActivity.class);
        assertEquals("Martes", text(detail, R.id.guard_detail_tv_day_of_week));
        assertEquals("5", text(detail, R.id.guard_detail_tv_day));
        assertEquals("Enero", text(detail, R.id.guard_detail_tv_month));
        assertEquals("Station Pharmacy, 12 Rail Road", text(detail, R.id.guard_detail_tv_observations));
        assertEquals("+34 900 000 102", text(detail, R.id.guard_detail_tv_phone));
        detail.findViewById(R.id.guard_detail_tv_phone).performClick(); // one tap dials
        Intent dial = shadowOf(detail).getNextStartedActivity();
        // The phone text goes into the tel: URI unchanged, spaces included, and ACTION_DIAL only
        // opens the dialer.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+34 900 000 102", dial.getData().toString());
    }

    @Test
    public void commentsListShowsAuthorDateAndRating() {
        start(R.id.menu_item_comments, 2);
        assertEquals("Very kind staff and no waiting.", text(row(0), R.id.comment_tv_title));
        // The subtitle joins the author and the formatted date with " - ".
        assertEquals("Laura - 02/12/2026", text(row(0), R.id.comment_tv_subtitle));
        // A delta of 0 demands the exact star value held by the second row's rating bar.
        assertEquals(4f, ((RatingBar) row(1).findViewById(R.id.comment_ratingBar)).getRating(), 0f);
    }

    @Test
    public void anAddedCommentIsInTheListWhenItShowsAgain() {
        start(R.id.menu_item_comments, 2);
        // The count is read from the adapter, so the expected total is one more than whatever the
        // backend already returns.
        int before = list().getAdapter().getItemCount();
        AddCommentActivity form = openAddComment();
        // nanoTime makes the text unique, so the final contains check cannot match a comment sent
        // earlier to the same backend.
        String text = "Great service " + System.nanoTime();
        type(form, R.id.add_comment_et_author, "Ana");
        type(form, R.id.add_comment_et_email, "ana@mail.example");
        type(form, R.id.add_comment_et_comment, text);
        RatingBar rating = form.findViewById(R.id.add_comment_ratingBar);
        for (int i = 0; i < 3; i++) { // three stars, set by the user as the arrow keys do
            rating.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        // This click sends the author, the email, the comment and the three-star rating.
        form.findViewById(R.id.add_comment_btn_send).performClick();
        // The form only finishes after the send has succeeded.
        waitFor(form::isFinishing);
        // Pausing and resuming main is what makes the comments section show its list again, now
        // with the new comment.
        app.pause().resume();
        waitFor(() -> list().getAdapter().getItemCount() == before + 1);
        // The new comment sits at index before, which may be below the visible rows. Scrolling
        // there lays it out so shownText can find it.
        list().scrollToPosition(before);
        waitFor(() -> shownText(list()).contains(text));
    }

    @Test
    public void addCommentWithEmptyFieldsAndNoRatingShowsItsErrorsAndSendsNothing() {
        start(R.id.menu_item_comments, 2);
        AddCommentActivity form = openAddComment();
        form.findViewById(R.id.add_comment_btn_send).performClick();
        // Idling lets the validation messages be posted before they are read.
        shadowOf(getMainLooper()).idle();
        // All four messages must show at once, so a single click has to check every field rather
        // than stop at the first error.
        for (int error : new int[]{R.string.name_empty_error, R.string.comment_empty_error,
                R.string.form_email_empty, R.string.rating_empty_error}) {
            assertTrue(shownText(form).contains(form.getString(error)));
        }
        // The form stays open, meaning nothing was sent.
        assertFalse(form.isFinishing());
    }

    @Test
    public void surveyIsAnsweredOnlyWithTheTermsAcceptedAndTheDetailShowsItAnswered() {
        start(R.id.menu_item_surveys, 2);
        SurveyDetailActivity detail = openRow(main, 0, SurveyDetailActivity.class);
        waitFor(() -> "How was your visit?".equals(text(detail, R.id.survey_detail_tv_title)));
        detail.findViewById(R.id.survey_detail_btn_answer_now).performClick();
        // The request code is how the detail tells the answer screen's result apart from any other
        // result.
        ShadowActivity.IntentForResult toAnswer = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(CT.REQUEST_CODE_ANSWER_SURVEY, toAnswer.requestCode);
        AnswerSurveyActivity answer = open(toAnswer.intent, AnswerSurveyActivity.class);
        RecyclerView questions = answer.findViewById(R.id.recyclerView);
        waitFor(() -> questions.getAdapter().getItemCount() == 5); // three questions, the terms and the consent
        ((EditText) row(questions, 0).findViewById(R.id.text_question_et_response)).setText("The staff");
        ((EditText) row(questions, 1).findViewById(R.id.numeric_question_et_response)).setText("9");
        ((RadioGroup) row(questions, 2).findViewById(R.id.choice_question_rg_options)).check(2);

        // With the terms box still unchecked, sending must show accept_terms_error and keep the
        // screen open.
        answer.findViewById(R.id.answer_survey_btn_send).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(shownText(answer).contains(answer.getString(R.string.accept_terms_error)));
        assertFalse(answer.isFinishing());

        ((CheckBox) row(questions, 3)).setChecked(true);
        // Once the terms are accepted, the same answers are sent and the screen finishes.
        answer.findViewById(R.id.answer_survey_btn_send).performClick();
        waitFor(answer::isFinishing);
        // The result code is handed back by hand, as Android would do once the answer screen
        // closes. The detail then relabels its button and makes it unclickable.
        shadowOf(detail).receiveResult(toAnswer.intent, shadowOf(answer).getResultCode(), null);
        assertEquals("Respondida", text(detail, R.id.survey_detail_btn_answer_now));
        assertFalse(detail.findViewById(R.id.survey_detail_btn_answer_now).isClickable());
    }

    @Test
    public void answerSurveyWhoseSurveyDidNotLoadSendsNothing() {
        // As when the app's process restarts on this screen: no list has loaded the survey.
        TestSupport.startApp();
        // Built directly with only a surveyId extra, without any list having loaded surveys, so
        // the screen has no survey for id 3.
        AnswerSurveyActivity answer = Robolectric.buildActivity(AnswerSurveyActivity.class,
                new Intent().putExtra("surveyId", 3L)).setup().get();
        answer.findViewById(R.id.answer_survey_btn_send).performClick();
        shadowOf(getMainLooper()).idle();
        // The message names the id that was passed in the extra.
        assertTrue(shownText(answer).contains("Survey not found: 3"));
        assertFalse(answer.isFinishing());
    }

    // ------------------------------------------------------------------------------------------

    void start(int menuItemId, int rows) {
        // Each call starts a new app and replaces both app and main, so each test calls start only
        // once.
        app = TestSupport.startApp();
        main = app.get();
        select(main, menuItemId);
        // Waits until at least rows children are laid out, without checking the exact adapter
        // count.
        waitFor(() -> list().getChildCount() >= rows);
    }

    RecyclerView list() {
        return TestSupport.list(main);
    }

    View row(int position) {
        return list().getChildAt(position);
    }

    /** The row at that position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // Scrolling and then idling lets the list lay out and bind the holder for that position,
        // which findViewHolderForAdapterPosition needs to find it.
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    AddCommentActivity openAddComment() {
        // The add button belongs to the fragment currently in main_content_container, which is the
        // comments section selected by start.
        main.getSupportFragmentManager().findFragmentById(R.id.main_content_container)
                .getView().findViewById(R.id.comments_btn_add).performClick();
        shadowOf(getMainLooper()).idle();
        // Opens AddCommentActivity from the intent that main recorded when the button was clicked.
        return open(shadowOf(main).getNextStartedActivity(), AddCommentActivity.class);
    }
}
