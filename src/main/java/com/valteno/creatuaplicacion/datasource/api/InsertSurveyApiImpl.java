/*
 * Sends a user's answers to a survey to the server and reports the parsed result through an
 * InsertSurvey listener. insertSurvey builds a Retrofit client over OkHttp with Gson conversion.
 * It turns the survey's questions into numbered answer fields and enqueues an asynchronous call
 * with this object as the callback. onResponse and onFailure route the outcome to the listener
 * stored by the most recent insertSurvey call. Until one is given they use a do-nothing listener,
 * so the callbacks never need a null check.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.InsertSurveyApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.SurveysService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.Question;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.insert.InsertSurvey;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InsertSurveyApiImpl implements InsertSurvey, Callback<InsertSurveyApiResponse>{

  private static final String ENDPOINT = "http://admin.appserver.example/peticiones/";
  /**
   * Replaced only by a non-null listener, so a call made with null keeps notifying the previous
   * call's listener, or nobody on the first call.
   */
  InsertSurvey.Listener listener = new NullListener();

  @Override
  public void insertSurvey(User user, Survey survey, final Listener listener) {
    if (listener != null){
      this.listener = listener;
    }

    OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    Retrofit retrofit =
      new Retrofit.Builder()
        .baseUrl(getEndPoint())
        .addConverterFactory(GsonConverterFactory.create())
        .client(httpClient.build())
        .build();

    SurveysService service = retrofit.create(SurveysService.class);

    // Stays empty when no user is given; otherwise it holds the user and the current time packed
    // by UserPlusDateRequestParams.encrypt.
    String params = "";
    if(user != null){
      params = new UserPlusDateRequestParams(user, System.currentTimeMillis()).encrypt();
    }

    // Sent as a plain decimal string, e.g. a parent id of 42 becomes "42".
    String appId = String.format("%d", survey.getParentId());
    Map<String, String> map = generateQuestionsMap(survey);

    Call<InsertSurveyApiResponse> call = service.insertSurvey(
        appId, survey.getId(), params, survey.hasTermsAccepted(), survey.isConsentGivenByTheUser(), map);
    call.enqueue(this);

  }

  /**
   * Keys are one-based by position. For a choice, a numeric and a text question, the map holds
   * respuesta1 with the chosen option, respuesta2 with the numeric value and respuesta3 with the
   * text. An empty question list gives an empty map.
   */
  private Map<String, String> generateQuestionsMap(Survey survey) {
    Map<String, String> map = new HashMap<>();
    for (int i=0; i < survey.getQuestions().size(); i++){
      Question question = survey.getQuestions().get(i);
      String key = String.format("respuesta%d", (i+1));
      if (question.isTypeChoice()){
        map.put(key, Integer.toString(question.getOption()));
      }else if (question.isTypeNumeric()){
        map.put(key, Integer.toString(question.getValue()));
      }else{
        map.put(key, question.getText());
      }
    }
    return map;
  }

  @Override
  public void onResponse(Call<InsertSurveyApiResponse> call, Response<InsertSurveyApiResponse> response) {
    // Retrofit leaves body null for non-2xx replies or empty content, so that case gets its own
    // error. A parsed body that reports failure passes on its own error message.
    if (response.body() != null && response.body().isSuccessful()){
      listener.onSuccess(response.body().parseSurvey());
    }else if (response.body() != null){
      listener.onError(new Exception(response.body().getErrorMessage()));
    }else{
      listener.onError(new Exception("Response body was empty"));
    }
  }

  @Override
  public void onFailure(Call<InsertSurveyApiResponse> call, Throwable t) {
    // Transport failures are wrapped so the listener always receives an Exception.
    listener.onError(new Exception(t));
  }

  /**
   * Protected so a subclass can point the client at another base URL.
   */
  protected String getEndPoint() {
    return ENDPOINT;
  }

  private class NullListener implements InsertSurvey.Listener {
    @Override
    public void onSuccess(Survey survey) {}

    @Override
    public void onError(Exception e) {}
  }
}
