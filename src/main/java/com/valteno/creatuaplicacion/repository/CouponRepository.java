/*
 * Fronts coupon and points calls. Listing goes through the API source and refreshes a shared
 * static list, lookup by id scans that list, and adding or exchanging points passes the request
 * and listener straight through. The points calls never touch the coupon list, so cached coupons
 * change only when getCoupons runs again.
 */
package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.AddPointsRequest;
import com.valteno.creatuaplicacion.global.model.Coupon;
import com.valteno.creatuaplicacion.global.model.ExchangePointsRequest;
import com.valteno.creatuaplicacion.usecase.get.GetCouponById;
import com.valteno.creatuaplicacion.usecase.get.GetCoupons;
import com.valteno.creatuaplicacion.usecase.insert.AddPoints;
import com.valteno.creatuaplicacion.usecase.insert.ExchangePoints;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupons and points. The coupons cache is static, so every instance shares the list the last
 * successful getCoupons stored. The mock data source is kept but not read.
 */
public class CouponRepository implements GetCoupons, GetCouponById, AddPoints, ExchangePoints {

    /**
     * Feeds getCoupons, and so decides what getCouponById can find.
     */
    GetCoupons getCouponsApiDataSource;
    GetCoupons getCouponsMockDataSource;
    /**
     * Both points sources receive the caller's listener unwrapped.
     */
    AddPoints addPointsDataSource;
    ExchangePoints exchangePointsDataSource;
    /**
     * Static, so it outlives every instance and a repository built later sees the same list; it
     * starts empty.
     */
    static List<Coupon> coupons = new ArrayList<>();

    public CouponRepository(GetCoupons getCouponsApiDataSource,
                            GetCoupons getCouponsMockDataSource,
                            AddPoints addPointsDataSource,
                            ExchangePoints exchangePointsDataSource) {
        this.getCouponsApiDataSource = getCouponsApiDataSource;
        this.getCouponsMockDataSource = getCouponsMockDataSource;
        this.addPointsDataSource = addPointsDataSource;
        this.exchangePointsDataSource = exchangePointsDataSource;
    }

    @Override
    public void getCoupons(final GetCoupons.Listener listener) {
        getCouponsApiDataSource.getCoupons(new GetCoupons.Listener() {
            @Override
            public void onSuccess(List<Coupon> responseCoupons) {
                // Replaced only on success; on error or no connection the earlier list stays.
                coupons = responseCoupons;
                listener.onSuccess(coupons);
            }

            @Override
            public void onError(Exception error) {
                listener.onError(error);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    /**
     * Searches only the cached list, which the coupons list has filled.
     */
    @Override
    public void getCouponById(long id, GetCouponById.Listener listener) {
        // Stops at the first matching id; with the empty starting list, before any load, it always
        // ends in onError.
        for (Coupon coupon : coupons) {
            if (coupon.getId() == id) {
                listener.onSuccess(coupon);
                return;
            }
        }
        // The message carries the id, e.g. "Coupon not found: 7".
        listener.onError(new Exception("Coupon not found: " + id));
    }

    @Override
    public void addPoints(AddPointsRequest request, AddPoints.Listener listener) {
        // No check is made on the request here; it goes to the source as given.
        addPointsDataSource.addPoints(request, listener);
    }

    @Override
    public void exchangePoints(ExchangePointsRequest request, ExchangePoints.Listener listener) {
        exchangePointsDataSource.exchangePoints(request, listener);
    }
}
