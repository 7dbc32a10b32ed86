/*
 * Robolectric tests that start MainActivity and walk through the property list, its locality
 * filter and the property detail, and through the shared form used for reservations, appointments
 * and contact messages. Each test reaches its screen through open or openProperties, which start
 * the app into the app and main fields on first use, wait for the design to name the drawer
 * sections and then pick a drawer item. The filter helper goes through PropertyFiltersActivity and
 * back, then pauses and resumes the MainActivity controller before the list is checked. Form tests
 * fill the fields with fill and finish with sendAndAcceptSuccess, which needs the backend's
 * success dialog and ends on Home2Fragment. Asynchronous results are awaited with waitFor
 * conditions, or by idling the main looper, rather than read at once.
 */
package com.valteno.creatuaplicacion.properties;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.TestSupport;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.PropertyDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.PropertyFiltersActivity;
import com.valteno.creatuaplicacion.ui.fragment.Home2Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.valteno.creatuaplicacion.TestSupport.openRow;
import static com.valteno.creatuaplicacion.TestSupport.post;
import static com.valteno.creatuaplicacion.TestSupport.select;
import static com.valteno.creatuaplicacion.TestSupport.shownText;
import static com.valteno.creatuaplicacion.TestSupport.signUp;
import static com.valteno.creatuaplicacion.TestSupport.text;
import static com.valteno.creatuaplicacion.TestSupport.type;
import static com.valteno.creatuaplicacion.TestSupport.waitFor;
import static com.valteno.creatuaplicacion.TestSupport.waitForDesign;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Run from MainActivity's start against the stand-in: properties, their filters and
 * detail, and the reservation, appointment and contact forms.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertiesAndFormsTest {

    /**
     * The controller is kept so that filter can pause and resume MainActivity; both fields stay
     * null until start runs, and open relies on that to start the app only once per test.
     */
    ActivityController<MainActivity> app;
    MainActivity main;

    @Test
    public void propertiesListShowsTheBackendsProperties() {
        // The expected texts are those of the first property the backend returns, formatted by the
        // row: the price with a thousands separator and euro sign, and the size in square metres.
        openProperties();
        View first = list().getChildAt(0);
        assertEquals("Penthouse in the centre", text(first, R.id.property_tv_name));
        assertEquals("260,000 €", text(first, R.id.property_tv_price));
        assertEquals("120 m²", text(first, R.id.property_tv_size));
        assertEquals("3 habitaciones", text(first, R.id.property_tv_num_rooms));
        // The image pager of the first row must hold two pages.
        assertEquals(2, ((ViewPager) first.findViewById(R.id.property_view_pager)).getAdapter().getCount());
    }

    /**
     * The stored locality is checked each time the filters screen opens: empty at first, then
     * "Granada" after it was applied, then "Sevilla" before clearing.
     */
    @Test
    public void filterIsStoredAndShowsOnlyMatchesUntilCleared() {
        openProperties();
        filter("", "Granada");
        // Granada leaves two of the four properties, with the parking space second.
        waitFor(() -> rows() == 2);
        assertEquals("Parking space", text(list().getChildAt(1), R.id.property_tv_name));
        filter("Granada", "Sevilla");
        TextView empty = main.findViewById(R.id.properties_tv_empty_case);
        // No property matches Sevilla, so the list is hidden and the empty-case text shows
        // instead.
        waitFor(() -> "No properties found".contentEquals(empty.getText()));
        assertEquals(View.GONE, list().getVisibility());
        filter("Sevilla", null);
        // Clearing must both show the list again and bring back all four rows; waiting on only one
        // of them could read the list mid-update.
        waitFor(() -> list().getVisibility() == View.VISIBLE && rows() == 4);
        assertEquals("2 habitaciones", text(list().getChildAt(1), R.id.property_tv_num_rooms)); // the row the parking space had
        // The rooms label on that row must be visible again once the full list is back.
        assertEquals(View.VISIBLE, list().getChildAt(1).findViewById(R.id.property_tv_num_rooms).getVisibility());
    }

    @Test
    public void detailShowsTheRecordCallDialsAndContactWritesToTheCompany() {
        openProperties();
        // Opening row 0 starts PropertyDetailActivity for the first property, whose texts are then
        // awaited because the record arrives asynchronously.
        PropertyDetailActivity detail = openRow(main, 0, PropertyDetailActivity.class);
        waitFor(() -> "Penthouse in the centre".equals(text(detail, R.id.property_detail_tv_title)));
        assertEquals("Bright penthouse with a large terrace.", text(detail, R.id.property_detail_tv_text));
        assertEquals("2 baños", text(detail, R.id.property_detail_tv_num_bathrooms));
        assertEquals("Clase B", text(detail, R.id.property_detail_tv_certificate_status));
        assertEquals("Ascensor, Calefacción, Aire acondicionado, Terraza", text(detail, R.id.property_detail_tv_extras));
        // The call button starts an activity whose data is a tel: URI built from the company's
        // phone number.
        detail.findViewById(R.id.property_detail_btn_call).performClick();
        assertEquals("tel:+34 900 000 201", shadowOf(detail).getNextStartedActivity().getDataString());
        // The click sits inside the wait so it is repeated until the contact confirmation dialog
        // exists; performClick is true only when a click listener ran.
        waitFor(() -> detail.findViewById(R.id.property_detail_btn_contact).performClick()
                && ShadowAlertDialog.getLatestAlertDialog() != null);
        // Confirming and idling the looper lets the mail intent be started; it is wrapped in a
        // chooser, so the mailto: address is read from the chooser's EXTRA_INTENT.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("mailto:hello@clinic.example",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    /**
     * Signs up first so the reservation form is prefilled from the logged user, then reads back
     * the stored reservation from the backend to check every sent field.
     */
    @Test
    public void reservationIsPrefilledSentWithDateTimeAndConsentStoredAndOkGoesHome() throws Exception {
        start();
        User user = signUp();
        open(R.id.menu_item_reservations);
        // The email field is filled asynchronously from the logged user, so it is awaited before
        // the name is checked.
        waitFor(() -> user.getEmail().equals(text(main, R.id.appointment_et_email)));
        assertEquals("Ana", text(main, R.id.appointment_et_name));
        // Nulls leave the prefilled name and email untouched; only phone and message are typed.
        fill(null, null, "600111222", "Table for two");
        main.findViewById(R.id.appointment_tv_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero: month 5 is June, which is why the stored date reads
        // 2030-06-14.
        date.updateDate(2030, 5, 14);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        main.findViewById(R.id.appointment_tv_time).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 21:30 is stored with zero seconds as 21:30:00 after the date.
        time.updateTime(21, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle(); // lets the form's click debouncing take the send
        ((SwitchCompat) main.findViewById(R.id.appointment_sw_consent)).setChecked(true);
        sendAndAcceptSuccess();
        // Asks for the user's reservations by posting an encrypted code built from the user and
        // the current time, URL-encoded as a form value; the answer is checked as raw JSON text.
        String stored = post("http://admin.appmaker.example/peticiones/mis-reservas/", "codigoencriptado="
                + URLEncoder.encode(new UserPlusDateRequestParams(user, System.currentTimeMillis()).encrypt(), "UTF-8"));
        // The reply is passed as the assertion message so a failure shows it; "comercial" true
        // matches the consent switch that was turned on before sending.
        assertTrue(stored, stored.contains("\"fecha\":\"2030-06-14 21:30:00\"") && stored.contains("\"telefono\":\"600111222\"")
                && stored.contains("\"textoreserva\":\"Table for two\"") && stored.contains("\"comercial\":true"));
    }

    @Test
    public void guestAppointmentIsSentAndOkGoesHome() {
        // No one signs up here, so the appointment goes out as a guest with every field typed.
        open(R.id.menu_item_appointments);
        fill("Eva", "eva@mail.example", "600111222", "Check-up");
        sendAndAcceptSuccess();
    }

    @Test
    public void guestReservationIsSentAndOkGoesHome() {
        open(R.id.menu_item_reservations);
        fill("Eva", "eva@mail.example", "600111222", "Table for two");
        sendAndAcceptSuccess();
    }

    @Test
    public void contactMessageIsSentAndOkGoesHome() {
        open(R.id.menu_item_contact);
        // The contact form hides the whole date row, so the date label's parent is the view that
        // must be GONE.
        assertEquals(View.GONE, ((View) main.findViewById(R.id.appointment_tv_date).getParent()).getVisibility());
        fill("Eva", "eva@mail.example", "600111222", "Do you open on Sundays?");
        sendAndAcceptSuccess();
    }

    @Test
    public void emptyFieldOrTermsNotAcceptedShowsItsErrorAndSendsNothing() throws Exception {
        open(R.id.menu_item_reservations);
        // The empty name and the terms switch turned off must each show their own error message.
        fill("", "eva@mail.example", "600111222", "Hello");
        ((SwitchCompat) main.findViewById(R.id.appointment_sw_terms)).setChecked(false);
        main.findViewById(R.id.appointment_btn_send).performClick();
        // A real pause and then a second of looper time let any delayed handling of the click run
        // before the screen's text is read.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // shownText gathers the texts on screen, and both error strings must be among them.
        String shown = shownText(main);
        assertTrue(shown, shown.contains(main.getString(R.string.form_name_empty))
                && shown.contains(main.getString(R.string.accept_terms_error)));
        // No dialog at all means the send never reached the backend's success dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    // ------------------------------------------------------------------------------------------

    void start() {
        app = TestSupport.startApp();
        main = app.get();
    }

    /** Picks the drawer item once the design has named the sections. */
    void open(int itemId) {
        // Starts the app only on first use, so a test may call open directly without start.
        if (main == null) start();
        // The drawer items only get their section names and visibility once the design has loaded.
        waitForDesign(main);
        // An item hidden by the design could not be picked from the drawer, so its visibility is
        // checked first.
        assertTrue(((NavigationView) main.findViewById(R.id.main_navigationView)).getMenu().findItem(itemId).isVisible());
        select(main, itemId);
    }

    void openProperties() {
        open(R.id.menu_item_properties);
        // All four properties must be loaded before any test reads rows or filters them.
        waitFor(() -> rows() == 4);
    }

    int rows() {
        // Counts the adapter's items, not the laid-out children, so rows off screen are counted
        // too.
        return list().getAdapter().getItemCount();
    }

    RecyclerView list() {
        return TestSupport.list(main);
    }

    /**
     * The toolbar's filter button; the filters show the stored locality; a typed one is applied, or
     * with none the filter is cleared; then back on the list.
     */
    void filter(String stored, String typed) {
        // The filter button only shows on the properties screen; a hidden one would fail here
        // before the click.
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_ibtn_filter).getVisibility());
        main.findViewById(R.id.main_ibtn_filter).performClick();
        // The filters screen started by MainActivity is created from its intent through
        // TestSupport.open.
        PropertyFiltersActivity filters = TestSupport.open(shadowOf(main).getNextStartedActivity(), PropertyFiltersActivity.class);
        EditText locality = filters.findViewById(R.id.filters_et_locality);
        // The locality field opens showing the stored filter; assertEquals takes the expected
        // value first, so stored is compared with what the field shows.
        assertEquals(stored, locality.getText().toString());
        if (typed != null) locality.setText(typed);
        // A typed locality is applied; with none, the clear button removes the stored filter.
        filters.findViewById(typed != null ? R.id.filters_btn_apply : R.id.filters_btn_clear).performClick();
        // 300 ms of looper time let the button's handling finish the filters screen before it is
        // checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(filters.isFinishing());
        // Pausing and resuming MainActivity stands for returning from the filters screen; the
        // callers then wait for the list to show the filter's result.
        app.pause().resume();
    }

    /**
     * Types each non-null value into its field in order; a null skips the field, so prefilled
     * values stay as they are.
     */
    void fill(String name, String email, String phone, String message) {
        int[] ids = {R.id.appointment_et_name, R.id.appointment_et_email, R.id.appointment_et_phone, R.id.appointment_et_message};
        String[] values = {name, email, phone, message};
        for (int i = 0; i < ids.length; i++) {
            if (values[i] != null) type(main, ids[i], values[i]);
        }
    }

    /** Send, the backend's success dialog, and its OK to where MainPresenter says: Home2. */
    void sendAndAcceptSuccess() {
        main.findViewById(R.id.appointment_btn_send).performClick();
        // Waits until the latest dialog is the support-library AlertDialog used for the backend's
        // success answer; until then it may be none or another dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // After OK the main container must hold Home2Fragment.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content_container) instanceof Home2Fragment);
    }
}
