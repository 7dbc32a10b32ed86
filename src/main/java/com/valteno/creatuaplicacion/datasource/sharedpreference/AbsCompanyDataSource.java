/*
 * Holds the Context that its subclasses, such as GetCompanySharedPrefImpl, use to reach the
 * preferences.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

public abstract class AbsCompanyDataSource {

    Context context;

    public AbsCompanyDataSource(Context context) {
        this.context = context;
    }
}
