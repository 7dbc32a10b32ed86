/*
 * Generic API response listing a user's saved addresses, converted one by one through
 * AddressApiEntry.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.datasource.api.response.GenericApiResponse;
import com.valteno.creatuaplicacion.global.model.CustomAddress;

import java.util.ArrayList;
import java.util.List;

public class GetUserAddressesApiResponse extends GenericApiResponse{

  List<AddressApiEntry> misdirecciones;

  /**
   * Builds a new list on each call, in server order; a missing misdirecciones gives an empty list.
   * Because the list is rebuilt, calling this twice yields two separate sets of address objects.
   */
  public List<CustomAddress> parseAddresses() {
    List<CustomAddress> list = new ArrayList<>();
    if (misdirecciones != null) {
      for (AddressApiEntry e : misdirecciones) {
        list.add(e.parseAddress());
      }
    }
    return list;
  }
}
