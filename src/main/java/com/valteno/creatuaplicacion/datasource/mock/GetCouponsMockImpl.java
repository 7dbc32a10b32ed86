package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.Coupon;
import com.valteno.creatuaplicacion.usecase.get.GetCoupons;

import java.util.ArrayList;
import java.util.List;

public class GetCouponsMockImpl implements GetCoupons {

    @Override
    public void getCoupons(Listener listener) {
        List<Coupon> coupons = new ArrayList<>();
        coupons.add(createCoupon(1, "Limpieza dental", 40f, 30f));
        coupons.add(createCoupon(2, "Blanqueamiento", 200f, 150f));
        listener.onSuccess(coupons);
    }

    private Coupon createCoupon(long id, String title, float price, float reducedPrice) {
        Coupon coupon = new Coupon();
        coupon.setId(id);
        coupon.setTitle(title);
        coupon.setText("Cup\u00f3n de ejemplo");
        coupon.setPrice(price);
        coupon.setReducedPrice(reducedPrice);
        return coupon;
    }
}
