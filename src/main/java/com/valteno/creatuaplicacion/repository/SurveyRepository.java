/*
 * Fronts survey calls. The general list and the per-user list each go through their own source but
 * overwrite one shared static list, lookup by id scans that list, and inserting a survey or
 * counting pending ones passes straight through. Because both list calls share the cache,
 * getSurveyById answers from whichever list loaded last, so an id from one list may be missing
 * after the other loads.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetNumberOfPendingSurveys;
import com.valteno.creatuaplicacion.usecase.get.GetSurveyById;
import com.valteno.creatuaplicacion.usecase.get.GetSurveys;
import com.valteno.creatuaplicacion.usecase.get.GetUserSurveys;
import com.valteno.creatuaplicacion.usecase.insert.InsertSurvey;

import java.util.ArrayList;
import java.util.List;

/**
 * The surveys cache is static and holds the list either getSurveys or getUserSurveys stored last.
 */
public class SurveyRepository implements GetSurveys, GetUserSurveys, GetSurveyById, InsertSurvey,
        GetNumberOfPendingSurveys {

    /**
     * Each use case has its own source, and none of them is checked for null here.
     */
    GetSurveys getSurveysApiDataSource;
    InsertSurvey insertSurveyApiDataSource;
    GetUserSurveys getUserSurveysApiDataSource;
    GetNumberOfPendingSurveys getNumberOfPendingSurveysApiDataSource;
    /**
     * Static and empty at first, then replaced whole on each successful list load.
     */
    static List<Survey> surveys = new ArrayList<>();

    public SurveyRepository(GetSurveys getSurveysApiDataSource,
                            InsertSurvey insertSurveyApiDataSource,
                            GetUserSurveys getUserSurveysApiDataSource,
                            GetNumberOfPendingSurveys getNumberOfPendingSurveysApiDataSource) {
        this.getSurveysApiDataSource = getSurveysApiDataSource;
        this.insertSurveyApiDataSource = insertSurveyApiDataSource;
        this.getUserSurveysApiDataSource = getUserSurveysApiDataSource;
        this.getNumberOfPendingSurveysApiDataSource = getNumberOfPendingSurveysApiDataSource;
    }

    @Override
    public void getSurveys(final GetSurveys.Listener listener) {
        getSurveysApiDataSource.getSurveys(new GetSurveys.Listener() {
            @Override
            public void onSuccess(List<Survey> responseSurveys) {
                // Errors leave the list unchanged; only success replaces it.
                surveys = responseSurveys;
                listener.onSuccess(surveys);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    @Override
    public void getUserSurveys(User user, final GetUserSurveys.Listener listener) {
        // The user goes to the source unchanged; this class reads none of its fields.
        getUserSurveysApiDataSource.getUserSurveys(user, new GetUserSurveys.Listener() {
            @Override
            public void onSuccess(List<Survey> responseSurveys) {
                // Overwrites the same field getSurveys fills, so the general list is no longer
                // cached.
                surveys = responseSurveys;
                listener.onSuccess(surveys);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    /**
     * Searches only the cached list, which the surveys list has filled.
     */
    @Override
    public void getSurveyById(long id, GetSurveyById.Listener listener) {
        // Linear scan in which the first match wins; no fetch happens on a miss.
        for (Survey survey : surveys) {
            if (survey.getId() == id) {
                listener.onSuccess(survey);
                return;
            }
        }
        listener.onError(new Exception("Survey not found: " + id));
    }

    @Override
    public void insertSurvey(User user, Survey survey, InsertSurvey.Listener listener) {
        // Leaves the cache untouched, so a new survey reaches getSurveyById only after a list
        // reload returns it.
        insertSurveyApiDataSource.insertSurvey(user, survey, listener);
    }

    @Override
    public void getNumberOfPendingSurveys(GetNumberOfPendingSurveys.Listener listener) {
        // Passes through with no caching, so every call asks the source again.
        getNumberOfPendingSurveysApiDataSource.getNumberOfPendingSurveys(listener);
    }
}
