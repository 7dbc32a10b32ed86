/*
 * Answer of sumar-puntos/: the success flag and message from GenericApiResponse, plus the voucher
 * entry vale, which is read through parseVoucher.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.PointsVoucherApiEntry;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;

public class AddPointsApiResponse extends GenericApiResponse {
    PointsVoucherApiEntry vale;

    /**
     * A response without the entry gives an empty PointsVoucher.
     */
    public PointsVoucher parseVoucher() {
        return vale != null ? vale.parseVoucher() : new PointsVoucher();
    }
}
