/*
 * Converts one points voucher from the backend into a PointsVoucher, copying id, codigo and puntos
 * and parsing fecha through DateUtil.parseDate.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.global.util.DateUtil;

/**
 * puntos is negative for an exchange.
 */
public class PointsVoucherApiEntry {
    long id;
    String codigo = "";
    int puntos;
    String fecha = "";

    public PointsVoucher parseVoucher() {
        PointsVoucher obj = new PointsVoucher();
        obj.setId(id);
        obj.setCode(codigo);
        // The sign is passed on unchanged, so an exchange stays negative in the PointsVoucher.
        obj.setPoints(puntos);
        obj.setDate(DateUtil.parseDate(fecha));
        return obj;
    }
}
