/*
 * Mock GetCompany that builds a fixed Company with id, name, coordinates and address. The listener
 * form calls getCompany() and hands the result back on the calling thread.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;

public class GetCompanyMockImpl implements GetCompany {

    @Override
    public void getCompany(Listener listener) {
        listener.onSuccess(getCompany());
    }

    @Override
    public Company getCompany() {
        // A new instance is built on every call, so a caller that changes it does not affect later
        // calls.
        Company company = new Company();
        company.setId(1L);
        company.setName("Clinica Ejemplo");
        company.setLatitude(37.165554);
        company.setLongitude(-3.598305);
        company.setAddress("C\\ Calle Ejemplo 1, 00000 Ciudad");
        return company;
    }
}
