/*
 * Loads a survey by id, shows its questions and two consent checkboxes, and submits the answers
 * for the logged user. Everything starts at onExtrasReceived, since initialize does nothing. It
 * first fetches the app design and then requests the survey, whether or not that fetch worked. The
 * design and survey fields are the state the later callbacks and handlers share. Checkbox
 * callbacks write the terms and consent flags onto the loaded survey, and onSendButtonClicked
 * submits it only when the terms flag is set.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.content.Intent;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Question;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.SurveyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetSurveyById;
import com.valteno.creatuaplicacion.usecase.insert.InsertSurvey;

public class AnswerSurveyPresenter extends Presenter< AnswerSurveyPresenter.MVPView, AnswerSurveyPresenter.Navigator > {

    Context context;
    SurveyRepository surveyRepository;
    UserRepository userRepository;
    ResolveColor resolveColor;

    /**
     * Stays null if the design request failed or has not answered yet. requestSurveyById checks it
     * to choose styled or default consent widgets.
     */
    Design design;
    /**
     * Set once the survey loads. The checkbox handlers and the send button act on this same
     * instance, so its flags are what gets submitted.
     */
    Survey survey;

    public AnswerSurveyPresenter(Context context, SurveyRepository surveyRepository,
                                 UserRepository userRepository, ResolveColor resolveColor) {
        this.context = context;
        this.surveyRepository = surveyRepository;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    @Override
    public void initialize() {
    }

    public void onExtrasReceived(Intent extras) {
        // A missing surveyId extra gives 0, and that id is still requested from the repository.
        final long id = extras.getLongExtra("surveyId", 0);

        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design d) {
                design = d;

                // design is assigned before the survey is requested, so on this path the survey
                // callback always finds it set and adds the styled widgets.
                requestSurveyById(id);

                if (design.hasHeaderFontName()) {
                    view.showTitleFont(design.getHeaderFontName());
                }

                if (design.hasHeaderColor()) {
                    // One resolved header color tints both the toolbar and the title label.
                    int color = resolveColor.resolveColor(design.getHeaderColor());
                    view.tintToolbar(color);
                    view.setTitleLabelColor(color);
                }

                if (design.hasHeaderFontColor()) {
                    // The header font color is applied to both the back arrow and the toolbar
                    // text.
                    int fontColor = resolveColor.resolveColor(design.getHeaderFontColor());
                    view.tintToolbarBackButton(fontColor);
                    view.tintToolbarTextColor(fontColor);
                }

                if (design.hasButtonBackgroundColor()) {
                    int buttonColor = resolveColor.resolveColor(design.getButtonsBackgroundColor());
                    view.setButtonsColor(buttonColor);
                }
            }

            @Override
            public void onError(Exception e) {
                // When the design fails, the survey is still requested. design stays null, so the
                // default widgets are used.
                requestSurveyById(id);
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                requestSurveyById(id);
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    private void requestSurveyById(long id) {
        surveyRepository.getSurveyById(id, new GetSurveyById.Listener() {
            @Override
            public void onSuccess(Survey obj) {
                survey = obj;

                view.showSurveyTitle(obj.getDescription());
                // Clearing before refilling means a repeated load replaces the questions instead
                // of appending to them.
                view.clearList();
                for (Question currQuestion : survey.getQuestions()) {
                    // Any question that is neither text nor numeric falls to the last branch and
                    // is shown as a choice question.
                    if (currQuestion.isTypeText()) {
                        view.addTextQuestion(currQuestion);
                    } else if (currQuestion.isTypeNumeric()) {
                        view.addNumericQuestion(currQuestion);
                    } else {
                        view.addChoiceQuestion(currQuestion);
                    }
                }
                String termsAcceptedMsg = context.getString(R.string.contact_form_accept_terms_msg);
                String consentGivenMsg = context.getString(R.string.contact_form_consent_msg);

                // If we have the design the widgets use it, otherwise the default ones are added
                if (design != null) {
                    view.addTermsOfUseWidgetUsingDesign(termsAcceptedMsg, design);
                    view.addCommercialConsentWidgetUsingDesign(consentGivenMsg, design);
                } else {
                    view.addTermsOfUseWidget(termsAcceptedMsg);
                    view.addCommercialConsentWidget(consentGivenMsg);
                }

                // Called once, after all questions and both consent widgets have been added.
                view.updateList();
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
    }

    /**
     * survey is null until the survey load succeeds; until then a tap sends nothing.
     */
    public void onSendButtonClicked() {
        if (survey == null) {
            return;
        }
        // The terms flag comes from the checkbox through onTermsCheckStateChanged. The consent
        // flag is not checked before sending.
        if (survey.hasTermsAccepted()) {
            requestSendSurvey(survey);
        } else {
            view.showError(context.getString(R.string.accept_terms_error));
        }
    }

    /**
     * Sends the survey, which carries the answers and both flags, together with the logged user.
     * The listener implements onSuccess and onError, and each hides loading after updating the
     * view.
     */
    protected void requestSendSurvey(Survey survey) {
        view.showLoading();

        User user = userRepository.getLoggedUser();
        surveyRepository.insertSurvey(user, survey, new InsertSurvey.Listener() {
            @Override
            public void onSuccess(Survey survey) {
                // This survey is the one returned by the insert callback; it shadows the method
                // parameter.
                view.showSuccess(survey);
                view.hideLoading();
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
                view.hideLoading();
            }
        });
    }

    public void onTermsCheckStateChanged(boolean checkedState) {
        // Needs survey to be loaded. onSendButtonClicked tests the flag set here.
        survey.setTermsAccepted(checkedState);
    }

    public void onConsentCheckStateChanged(boolean checkedState) {
        survey.setConsentGivenByTheUser(checkedState);
    }

    public interface MVPView extends AbsMVPView {

        void showLoading();

        void hideLoading();

        void showError(String message);

        void showSurveyTitle(String title);

        void addTextQuestion(Question question);

        void addNumericQuestion(Question question);

        void addChoiceQuestion(Question question);

        void updateList();

        void showSuccess(Survey survey);

        void addTermsOfUseWidget(String termsAcceptedMsg);

        void addTermsOfUseWidgetUsingDesign(String termsAcceptedMsg, Design d);

        void addCommercialConsentWidget(String consentGivenMsg);

        void addCommercialConsentWidgetUsingDesign(String consentGivenMsg, Design d);

        void setButtonsColor(int color);

        void setTitleLabelColor(int color);

        void clearList();

        void showTitleFont(String fontName);

        void tintToolbar(int color);

        void tintToolbarBackButton(int color);

        void tintToolbarTextColor(int color);
    }

    public interface Navigator extends AbsNavigator { }
}
