/*
 * Gson-mapped address record from the server that converts itself into a CustomAddress with zero
 * coordinates, merging locality and province into the city name.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.domain.CustomAddressLatLonImpl;
import com.valteno.creatuaplicacion.global.model.CustomAddress;

class AddressApiEntry {

  long id;
  String direccion;
  String cp;
  String localidad;
  String pais;
  String provincia;
  String nombrecontacto;
  String telefonocontacto;
  int eliminada;


  public CustomAddress parseAddress() {
    CustomAddress obj = new CustomAddressLatLonImpl(0, 0);
    obj.setId(id);
    obj.setStreetName(direccion);
    obj.setZip(cp);
    obj.setLocalityName(localidad);
    obj.setCityName(parseCityAndProvinceFields());
    obj.setCountryName(pais);
    return obj;
  }

  protected String parseCityAndProvinceFields() {
    // Joins the two only when both are non-empty: "A" and "B" give "A, B". A missing province
    // gives just the locality, and a null locality gives an empty string.
    if (localidad == null || provincia == null || localidad.isEmpty() || provincia.isEmpty()) {
      return localidad == null ? "" : localidad;
    } else {
      return String.format("%s, %s", localidad, provincia);
    }
  }
}
