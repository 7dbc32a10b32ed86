/*
 * Answer of both mis-puntos/ and canjear-puntos/: the balance puntos is read through getPoints,
 * and the vales list is parsed into PointsVoucher objects.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.PointsVoucherApiEntry;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's balance and the vouchers that made it.
 */
public class PointVouchersApiResponse extends GenericApiResponse {
    int puntos;
    List<PointsVoucherApiEntry> vales;

    public int getPoints() {
        return puntos;
    }

    public List<PointsVoucher> parseVouchers() {
        List<PointsVoucher> list = new ArrayList<>();
        // Without vales the list is empty, while getPoints still returns puntos on its own, which
        // is the int default of 0 if it was never set.
        if (vales != null) {
            for (PointsVoucherApiEntry e : vales) {
                list.add(e.parseVoucher());
            }
        }
        return list;
    }
}
