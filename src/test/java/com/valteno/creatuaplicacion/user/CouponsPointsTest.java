/*
 * Robolectric tests for the coupon list and the logged user's points, each starting from
 * MainActivity through TestSupport.startApp. grant adds a code's points through the coupon
 * repository. PointsActivity shows the balance, AddPointsActivity raises it by a typed code, and
 * ExchangePointsActivity lowers it. PointsActivity is held as an ActivityController so it can be
 * paused and resumed, and the tests rely on the resume showing the new balance after the other
 * screen closes.
 */
package com.valteno.creatuaplicacion.user;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.TestSupport;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.AddPointsRequest;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.ui.activity.AddPointsActivity;
import com.valteno.creatuaplicacion.ui.activity.CouponDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.ExchangePointsActivity;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.PointsActivity;
import com.valteno.creatuaplicacion.ui.activity.ShowImagesPagerActivity;
import com.valteno.creatuaplicacion.usecase.insert.AddPoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.valteno.creatuaplicacion.TestSupport.launch;
import static com.valteno.creatuaplicacion.TestSupport.list;
import static com.valteno.creatuaplicacion.TestSupport.open;
import static com.valteno.creatuaplicacion.TestSupport.openRow;
import static com.valteno.creatuaplicacion.TestSupport.profileEntry;
import static com.valteno.creatuaplicacion.TestSupport.repo;
import static com.valteno.creatuaplicacion.TestSupport.select;
import static com.valteno.creatuaplicacion.TestSupport.shownText;
import static com.valteno.creatuaplicacion.TestSupport.signUp;
import static com.valteno.creatuaplicacion.TestSupport.text;
import static com.valteno.creatuaplicacion.TestSupport.type;
import static com.valteno.creatuaplicacion.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Run from MainActivity's start against the stand-in: coupons, and the logged user's points.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponsPointsTest {

    @Test
    public void couponsListOpensTheDetailWhoseImageOpensTheViewer() {
        MainActivity main = TestSupport.startApp().get();
        select(main, R.id.menu_item_coupons);
        RecyclerView list = list(main);
        waitFor(() -> list.getChildCount() == 2); // the inactive third coupon is not listed
        View row = list.getChildAt(0);
        assertEquals("20% off your cleaning", text(row, R.id.coupon_tv_title));
        // Prices are checked with contains, so currency signs or formatting around 50 and 40 do
        // not affect the test.
        assertTrue(text(row, R.id.coupon_tv_price).contains("50"));
        assertTrue(text(row, R.id.coupon_tv_discounted_price).contains("40"));

        CouponDetailActivity detail = openRow(main, 0, CouponDetailActivity.class);
        waitFor(() -> "20% off your cleaning".equals(text(detail, R.id.coupon_detail_tv_title)));
        assertTrue(text(detail, R.id.coupon_detail_tv_content).contains("Show this coupon"));
        assertTrue(text(detail, R.id.coupon_detail_tv_reduced_price).contains("40"));
        assertTrue(text(detail, R.id.coupon_detail_tv_price).contains("50"));
        detail.findViewById(R.id.coupon_detail_iv_image).performClick();
        shadowOf(getMainLooper()).idle(); // lets the debouncing take the next click
        assertEquals(ShowImagesPagerActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pointsShowTheLoggedUsersBalanceAndVouchers() {
        MainActivity main = TestSupport.startApp().get();
        User user = signUp();
        grant(user, "WELCOME10");
        grant(user, "VISIT25");
        PointsActivity points = open(profileEntry(main, R.id.profile_btn_points), PointsActivity.class);
        // The expected 35 is the sum of the two grants, 10 for WELCOME10 and 25 for VISIT25, as
        // the other tests show for each code.
        waitFor(() -> "35".equals(counter(points)));
        RecyclerView vouchers = points.findViewById(R.id.recyclerView);
        waitFor(() -> vouchers.getChildCount() == 2);
        assertTrue(shownText(points).contains("WELCOME10"));
        assertTrue(shownText(points).contains("VISIT25"));
    }

    @Test
    public void addPointsSendsTheTypedCodeAndTheBalanceRisesByItsGrant() {
        MainActivity main = TestSupport.startApp().get();
        signUp();
        // launch keeps the controller so the screen can later be paused and resumed.
        ActivityController<PointsActivity> points = launch(profileEntry(main, R.id.profile_btn_points), PointsActivity.class);
        // Waiting for "0" confirms that the new user starts with no points before any code is
        // sent.
        waitFor(() -> "0".equals(counter(points.get())));
        points.get().findViewById(R.id.points_btn_add).performClick();
        AddPointsActivity add = open(shadowOf(points.get()).getNextStartedActivity(), AddPointsActivity.class);
        // The send button is a view group whose second child is the spinner checked below.
        View spinner = ((ViewGroup) add.findViewById(R.id.add_points_pbtn_send)).getChildAt(1);
        assertEquals(View.VISIBLE, add.findViewById(R.id.code_read_barcode_scanner).getVisibility());
        // The permission reply is delivered directly with CAMERA denied, which must hide the
        // scanner prompt.
        add.onRequestPermissionsResult(CT.REQUEST_CODE_CAMERA_PERMISSION, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(shownText(add).contains(add.getString(R.string.scan_code_text))); // the user denied the camera: no reader

        add.findViewById(R.id.add_points_pbtn_send).performClick(); // empty code
        shadowOf(getMainLooper()).idle();
        assertTrue(shownText(add).contains(add.getString(R.string.code_empty_error)));
        // The spinner stays GONE because the empty code is rejected before any request is made.
        assertEquals(View.GONE, spinner.getVisibility());

        send(add, "NOPE99"); // an unknown code
        waitFor(() -> spinner.getVisibility() == View.GONE);
        // After the reply to the unknown code, three more seconds pass and the screen must still
        // be open.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(add.isFinishing());

        send(add, "VISIT25");
        // Each poll advances the clock 100 ms so a delayed close can run; the screen finishes once
        // the code is accepted.
        waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return add.isFinishing();
        });
        // Pausing and resuming the points screen makes it show the new balance: 0 plus 25 for
        // VISIT25.
        points.pause().resume();
        waitFor(() -> "25".equals(counter(points.get())));
    }

    @Test
    public void exchangePointsChecksTheFormAndLowersTheBalance() {
        MainActivity main = TestSupport.startApp().get();
        grant(signUp(), "WELCOME10");
        ActivityController<PointsActivity> points = launch(profileEntry(main, R.id.profile_btn_points), PointsActivity.class);
        waitFor(() -> "10".equals(counter(points.get())));
        points.get().findViewById(R.id.points_btn_exchange).performClick();
        ExchangePointsActivity exchange = open(shadowOf(points.get()).getNextStartedActivity(), ExchangePointsActivity.class);

        // Sending the empty form must report both the missing code and the missing points amount.
        exchange.findViewById(R.id.exchange_points_pbtn_send).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(shownText(exchange).contains(exchange.getString(R.string.barcode_empty_error)));
        assertTrue(shownText(exchange).contains(exchange.getString(R.string.n_points_error)));

        type(exchange, R.id.exchange_points_et_exchange_code, "DESK01");
        type(exchange, R.id.exchange_points_et_exchange_points, "4");
        exchange.findViewById(R.id.exchange_points_pbtn_send).performClick();
        waitFor(() -> { // the success snackbar takes the error one's place once it is gone
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return shownText(exchange).contains(exchange.getString(R.string.points_exchanged_msg));
        });
        points.pause().resume();
        // 10 granted by WELCOME10 minus the 4 exchanged leaves 6.
        waitFor(() -> "6".equals(counter(points.get())));
    }

    // ------------------------------------------------------------------------------------------

    static void send(AddPointsActivity add, String code) {
        type(add, R.id.add_points_et_code, code);
        add.findViewById(R.id.add_points_pbtn_send).performClick();
        shadowOf(getMainLooper()).idle(); // lets the button's debouncing take the next click
    }

    /** Adds a code's points to the user through the app's repository, as a scan elsewhere would. */
    static void grant(User user, String code) {
        // The app id is copied from the user repository first, because the request is built from
        // user.getAppId(). The call then blocks until a voucher comes back, and an error or no
        // internet fails the test.
        final List<PointsVoucher> done = new ArrayList<>();
        user.setAppId(repo().getAppId());
        MainModule.getCouponRepository().addPoints(new AddPointsRequest(user.getAppId(), code, user), new AddPoints.Listener() {
            @Override public void onSuccess(PointsVoucher voucher) { done.add(voucher); }
            @Override public void onNoInternetAvailable() { throw new AssertionError(); }
            @Override public void onError(Exception e) { throw new AssertionError(e); }
        });
        waitFor(() -> !done.isEmpty());
    }

    static String counter(PointsActivity points) {
        // The balance is compared as text, for example "35", not as a number.
        return text(points, R.id.points_tv_counter);
    }
}
