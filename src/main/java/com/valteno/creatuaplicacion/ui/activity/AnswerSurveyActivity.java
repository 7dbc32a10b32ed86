/*
 * Lets the user answer one survey as a scrolling list of rows, then send it. onCreate builds an
 * empty renderer adapter with this activity as the row-click listener, then hands control to
 * AnswerSurveyPresenter. The presenter fills the screen through the MVPView methods below: title,
 * one row per question, the terms and consent rows, colours and fonts. The adapter is the state
 * they share: the add* methods append rows, clearList empties them and updateList redraws. Clicks
 * on the send button and on the check rows go back to the presenter, and showSuccess closes the
 * screen.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Question;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.ui.presenter.AnswerSurveyPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRenderer;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.AcceptConsentListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.AcceptTermsListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.ChoiceQuestionListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.NumericQuestionListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.TextQuestionListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Answers a survey: one row per question, then the terms and consent checks. Rows write their
 * answers into the Question; a check row reports widget 1 when checked and widget 2 when not.
 */
public class AnswerSurveyActivity extends BaseActivity implements AnswerSurveyPresenter.MVPView,
        AnswerSurveyPresenter.Navigator, ListEntityRenderer.OnRowClicked {

    @Bind(R.id.answer_survey_rootView) View rootView;
    @Bind(R.id.answer_survey_tv_title) StyledTextView tvSurveyTitle;
    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    @Bind(R.id.answer_survey_btn_send) Button btnSend;

    RVRendererAdapter<ListEntity> adapter;
    AnswerSurveyPresenter presenter;
    ShowError showError;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate, because rootView is only bound there; any earlier, the
        // snackbar would get a null view.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        // The list starts empty and gains rows only through the add* methods. The builder gets the
        // row-click callbacks this activity implements.
        adapter = new RVRendererAdapter<>(new ListEntityRendererBuilder(this, this),
                new ListAdapteeCollection(new ArrayList<ListEntity>()));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The presenter gets the survey and user repositories from MainModule, plus a colour
        // resolver for the design colours it passes to the tint and colour setters here.
        presenter = new AnswerSurveyPresenter(this, MainModule.getSurveyRepository(),
                MainModule.getUserRepository(getApplicationContext()), new ResolveColorAndroidImpl());
        // View and navigator are set before initialize and onExtrasReceived, so any callback made
        // during those two calls already has a target.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        presenter.onExtrasReceived(getIntent());
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_answer_survey;
    }

    @Override protected String getToolbarTitle() {
        return getString(R.string.survey);
    }

    @OnClick(R.id.answer_survey_btn_send) public void onSendClicked(View view) {
        presenter.onSendButtonClicked();
    }

    /**
     * Loading is shown only by disabling the send button. This also blocks a second send while one
     * is running, and hideLoading enables it again.
     */
    @Override public void showLoading() {
        btnSend.setEnabled(false);
    }

    @Override public void hideLoading() {
        btnSend.setEnabled(true);
    }

    @Override public void showError(String message) {
        showError.showError(message);
    }

    @Override public void showSurveyTitle(String title) {
        tvSurveyTitle.setText(title);
    }

    /**
     * The add* methods only append to the adapter's collection; the list is redrawn when the
     * presenter calls updateList.
     */
    @Override public void addTextQuestion(Question question) {
        adapter.add(new TextQuestionListEntity(question));
    }

    @Override public void addNumericQuestion(Question question) {
        adapter.add(new NumericQuestionListEntity(question));
    }

    @Override public void addChoiceQuestion(Question question) {
        adapter.add(new ChoiceQuestionListEntity(question));
    }

    /**
     * notifyDataSetChanged redraws every row, so one call after a batch of add* calls is enough.
     */
    @Override public void updateList() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Reports RESULT_OK to the calling screen and closes; no data goes back with the result.
     */
    @Override public void showSuccess(Survey survey) {
        setResult(RESULT_OK);
        finish();
    }

    @Override public void addTermsOfUseWidget(String termsAcceptedMsg) {
        adapter.add(new AcceptTermsListEntity(termsAcceptedMsg));
    }

    @Override public void addTermsOfUseWidgetUsingDesign(String termsAcceptedMsg, Design d) {
        // The row holds the Design only through a WeakReference, so the row alone does not keep
        // the Design alive.
        adapter.add(new AcceptTermsListEntity(termsAcceptedMsg, new WeakReference<>(d)));
    }

    @Override public void addCommercialConsentWidget(String consentGivenMsg) {
        adapter.add(new AcceptConsentListEntity(consentGivenMsg));
    }

    @Override public void addCommercialConsentWidgetUsingDesign(String consentGivenMsg, Design d) {
        adapter.add(new AcceptConsentListEntity(consentGivenMsg, new WeakReference<>(d)));
    }

    @Override public void setButtonsColor(int color) {
        // A ColorStateList built from one colour tints every button state the same, including the
        // disabled state set by showLoading.
        ViewCompat.setBackgroundTintList(btnSend, ColorStateList.valueOf(color));
    }

    @Override public void setTitleLabelColor(int color) {
        tvSurveyTitle.setTextColor(color);
    }

    @Override public void clearList() {
        adapter.clear();
    }

    @Override public void showTitleFont(String fontName) {
        tvSurveyTitle.setFont(fontName);
    }

    @Override public void tintToolbar(int color) {
        setToolbarBackgroundColor(color);
    }

    @Override public void tintToolbarBackButton(int color) {
        tintToolbarIcon(color);
    }

    @Override public void tintToolbarTextColor(int color) {
        setToolbarTextColor(color);
    }

    @Override public void onWidget1Clicked(ListEntity listEntity) {
        onCheckChanged(listEntity, true);
    }

    @Override public void onWidget2Clicked(ListEntity listEntity) {
        onCheckChanged(listEntity, false);
    }

    /**
     * Only the two check rows reach the presenter, and the entity's class picks which one. For
     * example, widget 1 on an AcceptConsentListEntity calls onConsentCheckStateChanged(true).
     * Clicks on any other row type are dropped.
     */
    private void onCheckChanged(ListEntity listEntity, boolean checked) {
        if (listEntity instanceof AcceptConsentListEntity) {
            presenter.onConsentCheckStateChanged(checked);
        } else if (listEntity instanceof AcceptTermsListEntity) {
            presenter.onTermsCheckStateChanged(checked);
        }
    }

    /**
     * Background taps and widgets 3 to 5 are ignored on this screen; question rows keep their
     * answers inside the Question rather than going through these callbacks.
     */
    @Override public void onRowBackgroundClicked(ListEntity listEntity) { }

    @Override public void onWidget3Clicked(ListEntity listEntity) { }

    @Override public void onWidget4Clicked(ListEntity listEntity) { }

    @Override public void onWidget5Clicked(ListEntity listEntity) { }
}
