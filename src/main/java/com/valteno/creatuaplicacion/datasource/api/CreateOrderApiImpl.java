/*
 * Submits an order and its lines to the server and reports the created order, or an error, to a
 * CreateOrder.Listener. createOrder builds a Retrofit client against getEndPoint and encrypts the
 * order's user with the current time. It then flattens the lines into numbered form fields via
 * generateOrderLinesArray and enqueues the call with this object as callback. onFailure reports
 * every transport failure, connection problems included, through onError.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.CreateOrderApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.OrderService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.Order;
import com.valteno.creatuaplicacion.global.model.OrderLine;
import com.valteno.creatuaplicacion.usecase.insert.CreateOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CreateOrderApiImpl implements CreateOrder, Callback<CreateOrderApiResponse> {

  CreateOrder.Listener listener = new NullListener();

  private static final String ENDPOINT = "http://admin.appbuilder.example/peticiones/";

  @Override public void createOrder(final Order obj,
      CreateOrder.Listener listener) {
    if (listener != null) {
      this.listener = listener;
    }

    OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

    // Create service
    final Retrofit retrofit =
        new Retrofit.Builder().baseUrl(getEndPoint()).addConverterFactory(GsonConverterFactory.create()).client(httpClient.build()).build();

    OrderService service = retrofit.create(OrderService.class);

    // add user and data encrypted
    String encryptedStr = new UserPlusDateRequestParams(obj.getUser(), System.currentTimeMillis()).encrypt();

    // The line count sent alongside must match the number of numbered entries in the map, so both
    // are taken from the same list.
    Call<CreateOrderApiResponse> call = service.createUsingMap(encryptedStr, obj.getObservations(), obj.getLines().size(),
        obj.getAddressId(), obj.getPortageId(), generateOrderLinesArray(obj.getLines()));
    call.enqueue(this);
  }

  /**
   * Keys are 1-based and paired per line, so lines (id 7, qty 2) and (id 9, qty 1) give
   * idproducto1=7, cantidad1=2, idproducto2=9, cantidad2=1. An empty list gives an empty map. The
   * HashMap keeps no order, so a line's position is carried only by the number in each key.
   */
  public Map<String, Long> generateOrderLinesArray(List<OrderLine> lines) {
    Map<String, Long> orderLinesMap = new HashMap<>();

    for (int i = 0; i < lines.size(); i++) {
      OrderLine orderLine = lines.get(i);

      String idKey = String.format("idproducto%d", (i + 1));
      orderLinesMap.put(idKey, orderLine.getId());

      String qtyKey = String.format("cantidad%d", (i + 1));
      orderLinesMap.put(qtyKey, Long.valueOf(orderLine.getQuantity()));
    }

    return orderLinesMap;
  }

  @Override public void onResponse(Call<CreateOrderApiResponse> call, Response<CreateOrderApiResponse> response) {
    if (response != null && response.body() != null && response.body().isSuccessful()) {
      listener.onSuccess(response.body().parseOrder());
    } else if (response.body() != null) {
      listener.onError(new Exception(response.body().getErrorMessage()));
    } else {
      listener.onError(new Exception("Unparseable response body"));
    }
  }

  @Override public void onFailure(Call<CreateOrderApiResponse> call, Throwable t) {
    listener.onError(new Exception(t));
  }

  /**
   * Protected so a subclass can point the calls at another base URL.
   */
  protected String getEndPoint() {
    return ENDPOINT;
  }

  private class NullListener implements CreateOrder.Listener {

    @Override public void onSuccess(Order order) {

    }

    @Override public void onError(Exception e) {

    }
  }
}
