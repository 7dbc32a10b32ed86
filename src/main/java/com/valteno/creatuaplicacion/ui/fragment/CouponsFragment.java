/*
 * Loads the list in two steps. getData asks the user repository for the Design, and every outcome
 * of that call goes on to requestCoupons, with null standing for no design. requestCoupons stores
 * the design, fetches the coupons and wraps each one in a CouponListEntity before handing the list
 * to RecyclerFragment. Tapping a row starts CouponDetailActivity with the coupon's id.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Coupon;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.activity.CouponDetailActivity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.CouponListEntity;
import com.valteno.creatuaplicacion.usecase.get.GetCoupons;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the app's coupons and opens a coupon's detail screen when its row is tapped. The design is
 * fetched first to style the rows; a failed design lookup loses only the styling.
 */
public class CouponsFragment extends RecyclerFragment {

    /** Kept here, because the list entities hold it only weakly. */
    Design design;

    @Override
    protected void getData() {
        MainModule.getUserRepository(getContext().getApplicationContext()).getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                requestCoupons(obj);
            }

            @Override
            public void onError(Exception e) {
                // The message is shown, then loading continues with null, the same path as a
                // missing design.
                showError.showError(e.getMessage());
                requestCoupons(null);
            }

            @Override
            public void onNoInternetAvailable() {
                showError.showError(getString(R.string.no_internet));
                requestCoupons(null);
            }
        });
    }

    void requestCoupons(final Design design) {
        this.design = design;
        MainModule.getCouponRepository().getCoupons(new GetCoupons.Listener() {
            @Override
            public void onSuccess(List<Coupon> coupons) {
                List<ListEntity> list = new ArrayList<>();
                for (Coupon coupon : coupons) {
                    list.add(new CouponListEntity(coupon, new WeakReference<>(design)));
                }
                // The list is populated even for an empty reply, and only afterwards is the empty
                // case chosen.
                populateList(list);
                if (coupons.isEmpty()) {
                    // With a design, its own empty-coupons text is shown. Without one, the empty
                    // case gets an empty string.
                    showEmptyCase(design != null ? design.getEmptyCouponsText() : "");
                } else {
                    hideEmptyCase();
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed coupon request only shows the error and leaves the list and the empty
                // case as they were.
                showError.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                showError.showError(getString(R.string.no_internet));
            }
        });
    }

    @Override
    public void onRowBackgroundClicked(ListEntity entity) {
        Intent intent = new Intent(getContext(), CouponDetailActivity.class);
        // The coupon is passed to the detail screen only as its id, under the couponId key.
        intent.putExtra("couponId", ((CouponListEntity) entity).getCoupon().getId());
        startActivity(intent);
        // This call must follow startActivity to apply to that transition: the new screen slides
        // in from the left while this one slides out to the right.
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * Coupon rows have no widget actions, so all five widget callbacks are empty.
     */
    @Override
    public void onWidget1Clicked(ListEntity entity) { }

    @Override
    public void onWidget2Clicked(ListEntity entity) { }

    @Override
    public void onWidget3Clicked(ListEntity entity) { }

    @Override
    public void onWidget4Clicked(ListEntity entity) { }

    @Override
    public void onWidget5Clicked(ListEntity entity) { }
}
