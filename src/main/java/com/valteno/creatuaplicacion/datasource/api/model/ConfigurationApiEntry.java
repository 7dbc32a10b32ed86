/*
 * Holds the top-level app configuration returned by the server and converts it into domain
 * objects, with an empty default for every missing part. parseDesign is the combining step. It
 * starts from the design block, or a blank Design, and attaches the sections, company name, the
 * company's booking and reservation emails, and the provinces.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Province;
import com.valteno.creatuaplicacion.global.model.Section;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationApiEntry {
    String nombreEmpresa = "";
    List<SectionApiEntry> secciones;
    DesignApiEntry diseno;
    CompanyApiEntry empresa;
    List<ProvinceApiEntry> provincias;

    public String getCompanyName() {
        // Never returns null; a null name becomes an empty string.
        return nombreEmpresa != null ? nombreEmpresa : "";
    }

    public List<Section> parseSections() {
        List<Section> list = new ArrayList<>();
        if (secciones != null) {
            for (SectionApiEntry e : secciones) {
                list.add(e.parseSection());
            }
        }
        return list;
    }

    public Company parseCompany() {
        // A blank Company stands in when the block is missing, so parseDesign can still call its
        // email getters.
        return empresa != null ? empresa.parseCompany() : new Company();
    }

    public List<Province> parseProvinces() {
        List<Province> list = new ArrayList<>();
        if (provincias != null) {
            for (ProvinceApiEntry e : provincias) {
                list.add(e.parseProvince());
            }
        }
        return list;
    }

    public Design parseDesign() {
        Design d;
        if(diseno != null) {
            d = diseno.parseDesign();
        }else {
            d = new Design();
        }

        // Each call rebuilds the section and province lists, so two parseDesign calls yield
        // separate lists.
        d.setSections(parseSections());
        d.setCompanyName(getCompanyName());
        d.setCompanyBookingsEmail(parseCompany().getEmailForBookings());
        d.setCompanyReservationsEmail(parseCompany().getEmailForReservations());
        d.setProvinces(parseProvinces());

        return d;
    }
}
