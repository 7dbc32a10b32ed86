/*
 * Offers the PropertyFilter in two ways: returned directly, or passed to a Listener whose only
 * other callback reports an exception.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.PropertyFilter;

public interface GetPropertyFilter {

    PropertyFilter getPropertyFilter();

    void getPropertyFilter(Listener listener);

    interface Listener {

        void onSuccess(PropertyFilter propertyFilter);

        void onError(Exception exception);
    }
}
