/*
 * Wraps the aplicacion entry returned by ConfigurationService.getConfiguration and offers two
 * views of it, the Design and the Company.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.ConfigurationApiEntry;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.Design;

/**
 * Answer of configuracion-json/: the app's design, sections, company and provinces.
 */
public class ConfigurationApiResponse extends GenericApiResponse {
    ConfigurationApiEntry aplicacion;

    /**
     * Both parsers fall back to a fresh empty object when aplicacion is missing, so check
     * isSuccessful to tell a real result from that default.
     */
    public Design parseDesign() {
        return aplicacion != null ? aplicacion.parseDesign() : new Design();
    }

    public Company parseCompany() {
        return aplicacion != null ? aplicacion.parseCompany() : new Company();
    }
}
