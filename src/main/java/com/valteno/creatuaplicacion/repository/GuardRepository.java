/*
 * Serves guards from a cache held per instance, and calls the API source only when that cache is
 * null or empty. Guards are also looked up by id in the same cache. A successful API response
 * replaces the cache, so an empty response sends the next getGuards call back to the API.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.Guard;
import com.valteno.creatuaplicacion.usecase.get.GetGuardById;
import com.valteno.creatuaplicacion.usecase.get.GetGuards;

import java.util.ArrayList;
import java.util.List;

public class GuardRepository implements GetGuards,GetGuardById{

    GetGuards getGuardsApiDataSource;
    /**
     * Held per instance, unlike the static caches of the other repositories here.
     */
    List<Guard> guards = new ArrayList<>();


    public GuardRepository(GetGuards getGuardsDataSource) {
        this.getGuardsApiDataSource = getGuardsDataSource;
    }

    @Override
    public void getGuards(final GetGuards.Listener listener) {

        if (guards != null && !guards.isEmpty()){
            listener.onSuccess(guards);
        } else {
            requestGuardsFromApi(listener);
        }

    }

    private void requestGuardsFromApi(final GetGuards.Listener listener) {

        getGuardsApiDataSource.getGuards(new GetGuards.Listener() {
            @Override
            public void onSuccess(List<Guard> guards) {
                // The parameter shadows the field, hence the qualified name. The response list is
                // stored as is, with no copy.
                GuardRepository.this.guards = guards;
                listener.onSuccess(guards);
            }

            @Override
            public void onError(Exception error) {
                listener.onError(error);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    @Override
    public void getGuardById(long id, GetGuardById.Listener listener) {
        Exception error;
        boolean guardFound = false;
        if (guards != null) {
            for (Guard guard : guards) {
                if (guard.getId() == id){
                    listener.onSuccess(guard);
                    guardFound = true;
                }
            }
        }
        // Also reached when nothing has been loaded yet. %d accepts the long id, so id 7 gives
        // "Guard 7 not found!".
        if (!guardFound){
            error = new Exception(String.format("Guard %d not found!",id));
            listener.onError(error);
        }
    }

}
