/*
 * Wraps one PointsVoucher as a list row with no Design link. The voucher is its only state and can
 * be replaced after construction.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

public class VoucherListEntity extends ListEntity {
    PointsVoucher voucher;

    public PointsVoucher getVoucher() {
        return voucher;
    }

    public void setVoucher(PointsVoucher voucher) {
        this.voucher = voucher;
    }

    public VoucherListEntity(PointsVoucher voucher) {
        this.voucher = voucher;
    }
}
