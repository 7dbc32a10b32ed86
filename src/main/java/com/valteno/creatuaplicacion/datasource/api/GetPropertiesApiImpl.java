/*
 * Queries properties for the user's app. It sends either every field of a PropertyFilter or, when
 * the filter is empty, only the app id. The User is fixed at construction and supplies the app id
 * for each request. getProperties stores the listener, builds a Retrofit instance with the default
 * client and enqueues the call with this object as the callback. Parsed properties go to
 * onSuccess. A server-reported or unparsable result goes to onError, and an I/O failure goes to
 * onNoInternetAvailable.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.GetPropertiesApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.GetPropertiesRetrofitRequest;
import com.valteno.creatuaplicacion.global.model.Property;
import com.valteno.creatuaplicacion.global.model.PropertyFilter;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetProperties;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetPropertiesApiImpl implements GetProperties, Callback<GetPropertiesApiResponse> {

    private static final String ENDPOINT = "https://admin.appmaker.example/peticiones/";
    /**
     * Set once in the constructor; its app id is the first argument of both request variants.
     */
    User user;
    /**
     * No-op listener that receives the callbacks until getProperties supplies one.
     */
    private GetProperties.Listener listener = new NullListener();

    public GetPropertiesApiImpl(User user) {
        this.user = user;
    }

    @Override
    public void getProperties(PropertyFilter filter, Listener listener) {
        // Each call replaces the stored listener, so a result reports to whichever listener was
        // passed last.
        this.listener = listener;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        GetPropertiesRetrofitRequest service = retrofit.create(GetPropertiesRetrofitRequest.class);
        // Arguments are positional and must follow the parameter order of
        // GetPropertiesRetrofitRequest.getProperties. Each amenity flag is sent as 1 or 0, for
        // example a filter with an elevator gives 1 in that slot. The fixed values 9999f, "" and 0
        // fill positions that the filter does not supply.
        Call<GetPropertiesApiResponse> call = service.getProperties(user.getAppId(), filter.getTitle(),
                filter.getMinNumberOfRooms(), 9999f, filter.getNumberOfBathrooms(),
                filter.getMinSurface(), filter.getMaxSurface(), filter.getCertificateStatus(), filter.getCertificateType(),
                filter.getLocality(), filter.getProvince(), filter.getStatus(), "", 0,
                filter.getBusinessType(), filter.getHomeType(), filter.getMinPrice(), filter.getMaxPrice(),
                filter.getOrderType(), filter.getPropertyType(),
                filter.hasElevator() ? 1 : 0,
                filter.hasStorageRoom() ? 1 : 0,
                filter.hasCommunityParking() ? 1 : 0,
                filter.hasPrivateParking() ? 1 : 0,
                filter.hasLaundry() ? 1 : 0,
                filter.hasHomeAppliances() ? 1 : 0,
                filter.hasFurniture() ? 1 : 0,
                filter.hasNoFurniture() ? 1 : 0,
                filter.hasHeating() ? 1 : 0,
                filter.hasCooling() ? 1 : 0,
                filter.hasCourtyard() ? 1 : 0,
                filter.hasBalcony() ? 1 : 0,
                filter.hasCommunityZone() ? 1 : 0,
                filter.hasTerrace() ? 1 : 0,
                filter.hasCommunityPool() ? 1 : 0,
                filter.hasGarden() ? 1 : 0,
                filter.hasPrivatePool() ? 1 : 0);
        // The filtered call above is always built but never enqueued when the filter is empty. A
        // Retrofit Call does nothing until it is enqueued or executed, so only the no-filter
        // request reaches the server.
        if (filter.isEmpty())
            call = service.getPropertiesNoFilter(user.getAppId());
        call.enqueue(this);
    }

    /**
     * A subclass can override this to change the base URL.
     */
    protected String getEndPoint() {
        return ENDPOINT;
    }

    @Override
    public void onResponse(Call<GetPropertiesApiResponse> call, Response<GetPropertiesApiResponse> response) {
        // A null body covers both a non-successful HTTP status and a body that could not be
        // converted.
        if (response == null || response.body() == null) {
            listener.onError(new Exception("Unparseable response body"));
        } else {
            // A false success flag in the body sends the server's error message to onError.
            if (response.body().isSuccessful())
                listener.onSuccess(response.body().parseProperties());
            else
                listener.onError(new Exception(response.body().getErrorMessage()));
        }
    }

    @Override
    public void onFailure(Call<GetPropertiesApiResponse> call, Throwable t) {
        // Network-level failures arrive as IOException and are kept apart from other errors, which
        // are wrapped.
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception(t));
        }
    }

    /**
     * Empty implementations, so callbacks before any getProperties call are ignored.
     */
    private class NullListener implements Listener {

        @Override
        public void onSuccess(List<Property> properties) {

        }

        @Override
        public void onError(Exception exception) {

        }

        @Override
        public void onNoInternetAvailable() {

        }
    }
}
