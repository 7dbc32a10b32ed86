/*
 * Loads and shows the surveys list. onDataRequested fetches the design first and then always calls
 * requestSurveys, passing the design or null. requestSurveys passes the list and that design to
 * the view together, then shows or hides the empty state. A survey click hands the Survey object
 * to the navigator.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.repository.SurveyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetSurveys;

import java.util.List;

/**
 * Presenter for the surveys list. The design is fetched first and then the surveys, so the rows
 * can be styled; a failed design lookup only loses the styling.
 */
public class SurveysPresenter extends Presenter<SurveysPresenter.MVPView, SurveysPresenter.Navigator> {

    Context context;
    SurveyRepository surveyRepository;
    UserRepository userRepository;

    public interface MVPView extends AbsMVPView {
        void showSurveys(List<Survey> surveys, Design design);

        void showEmptyCase(String message);

        void hideEmptyCase();

        void showError(String message);
    }

    public interface Navigator extends AbsNavigator {
        void navigateToSurveyDetail(Survey survey);
    }

    public SurveysPresenter(Context context, SurveyRepository surveyRepository, UserRepository userRepository) {
        this.context = context;
        this.surveyRepository = surveyRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void initialize() {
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
     * Each call repeats both requests, so the view can use it to refresh.
     */
    public void onDataRequested() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                requestSurveys(design);
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
                // A null design still reaches the view, and the empty state gets a blank text.
                requestSurveys(null);
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
                requestSurveys(null);
            }
        });
    }

    protected void requestSurveys(final Design design) {
        surveyRepository.getSurveys(new GetSurveys.Listener() {
            @Override
            public void onSuccess(List<Survey> surveys) {
                // Unlike the news and notification lists, one call carries the design, null or
                // not, so the view decides on the styling itself.
                view.showSurveys(surveys, design);
                if (surveys.isEmpty()) {
                    // The empty text comes from the design, or is "" without one; after a failed
                    // design lookup the call is showEmptyCase("").
                    view.showEmptyCase(design != null ? design.getEmptySurveysText() : "");
                } else {
                    view.hideEmptyCase();
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed survey load leaves any earlier list and empty state unchanged.
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    /**
     * The whole Survey object goes to the navigator for the detail screen.
     */
    public void onSurveyClicked(Survey survey) {
        navigator.navigateToSurveyDetail(survey);
    }
}
