/*
 * Shows the surveys in a recycler list and routes taps through a SurveysPresenter that answers
 * through this fragment's view and navigator methods. onCreateView builds the presenter from
 * MainModule's survey and user repositories, registers this fragment, then initializes it; data
 * requests from the base class go to the presenter. Unlike the other list fragments, there is a
 * single show method and it always takes a Design, which every SurveyListEntity holds weakly. A
 * tapped row's Survey goes back to the presenter, which may call navigateToSurveyDetail.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.ui.activity.SurveyDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.SurveysPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.SurveyListEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the surveys and opens a survey's detail screen when its row is tapped.
 */
public class SurveysFragment extends RecyclerFragment implements SurveysPresenter.MVPView, SurveysPresenter.Navigator {

    SurveysPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Rebuilt on each onCreateView, replacing any presenter from an earlier view.
        presenter = new SurveysPresenter(getContext(), MainModule.getSurveyRepository(),
                MainModule.getUserRepository(getContext().getApplicationContext()));
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        return v;
    }

    @Override
    protected void getData() {
        presenter.onDataRequested();
    }

    @Override
    public void onRowBackgroundClicked(ListEntity entity) {
        // The cast holds because showSurveys only builds SurveyListEntity rows.
        presenter.onSurveyClicked(((SurveyListEntity) entity).getSurvey());
    }

    /**
     * Survey rows only react to a background tap; the widget callbacks do nothing.
     */
    @Override
    public void onWidget1Clicked(ListEntity entity) {
    }

    @Override
    public void onWidget2Clicked(ListEntity entity) {
    }

    @Override
    public void onWidget3Clicked(ListEntity entity) {
    }

    @Override
    public void onWidget4Clicked(ListEntity entity) {
    }

    @Override
    public void onWidget5Clicked(ListEntity entity) {
    }

    @Override
    public void showError(String msg) {
        showError.showError(msg);
    }

    @Override
    public void showSurveys(List<Survey> surveys, Design design) {
        List<ListEntity> list = new ArrayList<>();
        for (Survey survey : surveys) {
            // All rows share one Design through separate weak references, so the caller must keep
            // the design alive while the list is shown.
            list.add(new SurveyListEntity(survey, new WeakReference<Design>(design)));
        }
        populateList(list);
    }

    @Override
    public void navigateToSurveyDetail(Survey survey) {
        Intent intent = new Intent(getContext(), SurveyDetailActivity.class);
        // Only the id is passed, under the literal key surveyId, which the detail screen must
        // read.
        intent.putExtra("surveyId", survey.getId());
        startActivity(intent);
        // Placed after startActivity so the slide animation applies to the transition just
        // started.
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
