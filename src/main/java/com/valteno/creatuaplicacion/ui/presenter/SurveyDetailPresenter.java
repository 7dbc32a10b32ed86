/*
 * Shows a survey's details and sends the user on to answer it or view its image. onExtrasReceived
 * fetches the survey whose id arrives in the intent and stores it in the survey field, which the
 * image, answer and result handlers then read. resume reapplies the design's colours and fonts
 * each time the screen comes back, and onActivityResult marks the survey answered when the answer
 * screen reports success.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.repository.SurveyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetSurveyById;

import java.util.ArrayList;

public class SurveyDetailPresenter extends Presenter<SurveyDetailPresenter.MVPView, SurveyDetailPresenter.Navigator> {

    Context context;
    SurveyRepository surveyRepository;
    UserRepository userRepository;
    /**
     * Starts as an empty Survey, so until the fetch succeeds the null checks always pass and the
     * answer button navigates with that empty object.
     */
    Survey survey = new Survey();
    ResolveColor resolveColor;
    /**
     * Defaults to the device SDK level and gates the answer button tint; tests or callers can
     * replace it directly.
     */
    int sdkVersion = Build.VERSION.SDK_INT;

    public SurveyDetailPresenter(Context context, SurveyRepository surveyRepository, UserRepository userRepository, ResolveColor resolveColor) {
        this.context = context;
        this.surveyRepository = surveyRepository;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void resume() {
        // Runs on every resume rather than once, so design changes apply whenever the screen
        // returns to the foreground.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                // Each style is applied only when the design defines it; missing values leave the
                // view's defaults untouched.
                if (design.hasHeaderFontColor()) {
                    String headerFontColor = design.getHeaderFontColor();
                    int color = resolveColor.resolveColor(headerFontColor);

                    view.tintToolbarText(color);
                    view.tintTextTimeAvailable(color);
                }

                if (design.hasTitleColor()) {
                    String titleColor = design.getTitleColor();
                    int color = resolveColor.resolveColor(titleColor);

                    view.tintTextStripe(color);
                }

                // The header colour is used for the status bar, the toolbar and the survey title
                // together.
                if (design.hasHeaderColor()) {
                    String headerColor = design.getHeaderColor();
                    int color = resolveColor.resolveColor(headerColor);

                    view.tintStatusBar(color);
                    view.tintToolbar(color);
                    view.tintSurveyTitle(color);
                }

                if (design.hasDescriptionFontColor()) {
                    String descriptionFontColor = design.getDescriptionFontColor();
                    int color = resolveColor.resolveColor(descriptionFontColor);

                    view.updateDescriptionFontColor(color);
                }

                // Below Lollipop the answer button is left untinted, even when the design has a
                // button colour.
                if (design.hasButtonBackgroundColor() && sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    String buttonColor = design.getButtonsBackgroundColor();
                    int color = resolveColor.resolveColor(buttonColor);

                    view.tintAnswerButton(color);
                }

                if (design.hasDescriptionFontName()) {
                    String fontName = design.getDescriptionFontName();

                    view.updateDescriptionFontName(fontName);
                }

                // The title font is also used for the expiration date text.
                if (design.hasTitleFontName()) {
                    String fontName = design.getTitleFontName();

                    view.updateTitleFontName(fontName);
                    view.updateExpirationDateFontName(fontName);
                }
            }

            @Override
            public void onError(Exception exception) {
                view.showError(exception.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        boolean surveyAnswered = requestCode == CT.REQUEST_CODE_ANSWER_SURVEY;
        boolean surveyAnswersSent = resultCode == Activity.RESULT_OK;
        // Both conditions are needed: a successful result from any other request, or a cancelled
        // answer screen, leaves the survey unchanged.
        if (surveyAnswered && surveyAnswersSent) {
            // The survey is marked replied locally and the button is made non-clickable, without
            // refetching the survey.
            survey.setReplied(true);
            view.showAnswerButton("Respondida", false);
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    public void onExtrasReceived(Intent intent) {
        // Without the surveyId extra nothing is fetched and the survey field stays as it was.
        if(intent!=null && intent.hasExtra("surveyId")) {
            long surveyId = intent.getLongExtra("surveyId", 0);
            surveyRepository.getSurveyById(surveyId, new GetSurveyById.Listener() {
                @Override
                public void onSuccess(Survey fetchedSurvey) {
                    survey = fetchedSurvey;

                    if (fetchedSurvey.hasTitle()) {
                        String title = fetchedSurvey.getTitle();
                        view.showSurveyName(title);
                    }

                    if (fetchedSurvey.hasDescription()) {
                        String description = fetchedSurvey.getDescription();
                        view.showDescription(description);
                    }

                    if (fetchedSurvey.hasImage() && fetchedSurvey.hasImageDimensions()) {

                        // Images wider than 900 px are displayed at half size. Example: 1200x800
                        // loads at 600x400, while 900x600 keeps 900x600 because the test is
                        // strictly greater.
                        boolean isRetinaImage = fetchedSurvey.getWidth() > 900;

                        int width = isRetinaImage ? fetchedSurvey.getWidth()/2 : fetchedSurvey.getWidth();
                        int height = isRetinaImage ? fetchedSurvey.getHeight()/2 : fetchedSurvey.getHeight();

                        String imageUrl = fetchedSurvey.getRemoteUrl();

                        view.loadSurveyImage(imageUrl, width, height);
                    } else if (fetchedSurvey.hasImage()) {
                        String imageUrl = fetchedSurvey.getRemoteUrl();
                        int width = fetchedSurvey.getWidth();
                        int height = fetchedSurvey.getHeight();

                        view.loadSurveyImage(imageUrl, width, height);
                    }

                }

                @Override
                public void onError(Exception exception) {
                    view.showError(exception.getMessage());
                }

                @Override
                public void onNoInternetAvailable() {
                    view.showNoInternetMessage();
                }
            });
        }
    }

    public void onImageClicked(int position) {
        if (survey!=null && survey.hasImage()) {
            String url = survey.getRemoteUrl();

            // The pager receives a one-item list holding only the survey image, and the clicked
            // position is passed through unchanged.
            ArrayList<String> images = new ArrayList<>();
            images.add(url);

            navigator.navigateToImageScreen(images, position);
        }
    }

    public void onAnswerNowButtonClicked() {
        if (survey != null) {
            navigator.navigateToAnswerSurveyScreen(survey);
        }
    }

    public interface MVPView extends AbsMVPView {
        void showSurveyName(String surveyName);
        void showDescription(String description);
        void loadSurveyImage(String url, int width, int height);
        void tintToolbar(int color);
        void tintToolbarText(int color);
        void tintStatusBar(int color);
        void tintTextTimeAvailable(int color);
        void tintTextStripe(int color);
        void showAnswerButton(String answerButtonText, boolean clickable);
        void tintAnswerButton(int color);
        void tintAnswerButtonPreLollipop(int color);
        void updateDescriptionFontName(String descriptionFontName);
        void updateTitleFontName(String titleFontName);
        void updateExpirationDateFontName(String expirationDateFontName);
        void showNoInternetMessage();
        void updateDescriptionFontColor(int color);
        void tintSurveyTitle(int color);
        void showError(String message);
    }

    public interface Navigator extends AbsNavigator {
        void navigateToImageScreen(ArrayList<String> images, int position);
        void navigateToAnswerSurveyScreen(Survey survey);
    }
}
