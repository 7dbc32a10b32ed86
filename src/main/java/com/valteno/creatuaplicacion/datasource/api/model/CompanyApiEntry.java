/*
 * Holds a company's profile as Gson fills it from JSON and turns it into a Company in one pass.
 * parseCompany copies each scalar field to its setter, then converts the nested image and schedule
 * entries through their own parse methods. Field names must match the JSON keys, because Gson maps
 * them by name. The contact fields pair by suffix: telefonoreservas and emailreservas feed the
 * ForReservations setters, and telefonocitas and emailcitas feed the ForBookings ones.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.CImage;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.Schedule;

import java.util.ArrayList;
import java.util.List;

public class CompanyApiEntry {
    long id;
    String nombre;
    String path;
    String descripcion;
    String biografia;
    /**
     * Absent coordinates stay 0.0, and parseCompany passes them on unchanged.
     */
    double latitud;
    double longitud;
    String direccion;
    String email;
    String telefono;
    String telefono2;
    String telefonoreservas;
    String telefonocitas;
    String emailreservas;
    String emailcitas;
    String titulobienvenida;
    String textobienvenida;
    String webview;
    String web;
    String facebook;
    String twitter;
    String instagram;
    String youtube;
    String googleplus;
    String linkedin;
    List<PictureApiEntry> imagenes;
    List<ScheduleApiEntry> horarios;

    public Company parseCompany() {
        Company obj = new Company();
        obj.setId(id);
        obj.setName(nombre);
        obj.setImagePath(path);
        obj.setDescription(descripcion);
        obj.setBiography(biografia);
        obj.setLatitude(latitud);
        obj.setLongitude(longitud);
        obj.setAddress(direccion);
        obj.setEmail(email);
        obj.setTelephone(telefono);
        obj.setTelephone2(telefono2);
        obj.setTelephoneForReservations(telefonoreservas);
        obj.setTelephoneForBookings(telefonocitas);
        obj.setEmailForReservations(emailreservas);
        obj.setEmailForBookings(emailcitas);
        obj.setWelcomeTitle(titulobienvenida);
        obj.setWelcomeText(textobienvenida);
        obj.setWebViewUrl(webview);
        obj.setWebsite(web);
        obj.setFacebookUrl(facebook);
        obj.setTwitterUrl(twitter);
        obj.setInstagramUrl(instagram);
        obj.setYouTubeUrl(youtube);
        obj.setGooglePlusUrl(googleplus);
        obj.setLinkedInUrl(linkedin);

        // A missing imagenes list yields an empty list rather than null, so Company always gets a
        // list; the order of entries is kept.
        List<CImage> images = new ArrayList<>();
        if (imagenes != null) {
            for (PictureApiEntry e : imagenes) {
                images.add(e.parsePicture());
            }
        }
        obj.setImages(images);

        // The same rule holds for horarios: null becomes an empty list.
        List<Schedule> schedules = new ArrayList<>();
        if (horarios != null) {
            for (ScheduleApiEntry e : horarios) {
                schedules.add(e.parseSchedule());
            }
        }
        obj.setSchedules(schedules);
        return obj;
    }
}
