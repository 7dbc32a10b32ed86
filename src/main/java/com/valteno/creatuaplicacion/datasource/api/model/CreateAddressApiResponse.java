/*
 * Response to creating an address, read through the address-list parsing it inherits.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.domain.CustomAddressLatLonImpl;
import com.valteno.creatuaplicacion.global.model.CustomAddress;

public class CreateAddressApiResponse extends GetUserAddressesApiResponse {

  public CustomAddress parseAddress () {
    // Returns the first parsed address, or a zero-coordinate address when the list is missing or
    // empty.
    return parseAddresses().isEmpty() ? new CustomAddressLatLonImpl(0, 0) : parseAddresses().get(0);
  }
}
