/*
 * Inserts a Company through two overloads: a plain call, or one whose Listener reports the Company
 * or an exception.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.Company;

public interface InsertCompany {

    void insertCompany(Company company);

    void insertCompany(Company company, Listener listener);

    interface Listener {

        void onSuccess(Company company);

        void onError(Exception exception);
    }
}
