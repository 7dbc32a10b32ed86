/*
 * Robolectric tests that drive the account flows from a freshly started MainActivity. Each test
 * calls TestSupport.startApp, then signs up, logs in or opens a profile entry, and checks both the
 * screens and the state held by the user repository that repo() returns. The screen flow is
 * followed by capturing the intent a click starts and passing it to open. Background work is
 * awaited with waitFor, and the main looper is advanced with idle or idleFor so that queued and
 * delayed steps run. The helpers at the end read drawer intents, stored custom fields, the
 * newsletter checkbox and menu item visibility.
 */
package com.valteno.creatuaplicacion.user;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.TestSupport;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.CustomField;
import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.EditProfileActivity;
import com.valteno.creatuaplicacion.ui.activity.LoginActivity;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.PointsActivity;
import com.valteno.creatuaplicacion.ui.activity.RegisterActivity;
import com.valteno.creatuaplicacion.ui.activity.UserAppointmentsActivity;
import com.valteno.creatuaplicacion.ui.activity.UserCommentsActivity;
import com.valteno.creatuaplicacion.ui.activity.UserEventsActivity;
import com.valteno.creatuaplicacion.ui.activity.UserReservationsActivity;
import com.valteno.creatuaplicacion.ui.view.LinearCenteredCheckbox;
import com.valteno.creatuaplicacion.usecase.get.GetCustomFields;
import com.valteno.creatuaplicacion.usecase.insert.Authenticate;
import com.valteno.creatuaplicacion.usecase.insert.InsertAppointment;
import com.valteno.creatuaplicacion.usecase.insert.InsertComment;
import com.valteno.creatuaplicacion.usecase.insert.InsertLoggedUser;
import com.valteno.creatuaplicacion.usecase.insert.SubscribeToEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.valteno.creatuaplicacion.TestSupport.fillSignUp;
import static com.valteno.creatuaplicacion.TestSupport.open;
import static com.valteno.creatuaplicacion.TestSupport.profileEntry;
import static com.valteno.creatuaplicacion.TestSupport.repo;
import static com.valteno.creatuaplicacion.TestSupport.rows;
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
 * Run from MainActivity's start against the stand-in: sign-up, login, the profile and the
 * user's own screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Name of the checkbox custom field that the tests look up in storage and set through
     * setCustomFieldValue; it must match the name the repository returns, or storedCustomField
     * fails.
     */
    static final String NEWSLETTER = "Send me the newsletter";

    @Test
    public void signUpFromDrawerStoresUserWithCustomFieldsAndOpensLogin() {
        MainActivity main = TestSupport.startApp().get();
        RegisterActivity register = open(drawer(main, R.id.menu_item_register), RegisterActivity.class);
        final LinearLayout fields = (LinearLayout) register.findViewById(R.id.register_lyt_fields);
        waitFor(() -> fields.getChildCount() == 6); // the design's 3 custom fields above terms, consent and buttons
        ((EditText) fields.getChildAt(0)).setText("1990-05-04");
        ((LinearCenteredCheckbox) fields.getChildAt(2)).setChecked(true);
        // fillSignUp returns the email it typed, so the stored logged user can be matched against
        // it afterwards.
        String email = fillSignUp(register);
        register.findViewById(R.id.register_btn_send).performClick();

        UserRepository repo = repo();
        // The send runs in the background, so the test waits for the repository to report a logged
        // user before asserting on it.
        waitFor(repo::isUserLogged);
        assertEquals(email, repo.getLoggedUser().getEmail());
        assertTrue(repo.getLoggedUser().getId() > 0);
        // The checkbox at child index 2 was checked above and comes back stored as the text "true"
        // under NEWSLETTER, so custom field values are kept as strings.
        assertEquals("true", storedCustomField(NEWSLETTER).getValue());
        // Advancing the clock two seconds lets any delayed navigation after the save run before
        // the next started activity is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signUpWithoutNameEmailOrTermsShowsErrorsAndSendsNothing() {
        MainActivity main = TestSupport.startApp().get();
        RegisterActivity register = open(drawer(main, R.id.menu_item_register), RegisterActivity.class);
        ((SwitchCompat) register.findViewById(R.id.register_sw_terms)).setChecked(false);
        // Only the password is typed and the terms switch is cleared, so name, email and terms all
        // fail validation in one click.
        type(register, R.id.register_et_password, "secret");
        register.findViewById(R.id.register_btn_send).performClick();
        // idle runs the queued click handling so the errors are on screen before they are read.
        shadowOf(getMainLooper()).idle();

        String shown = shownText(register);
        // The whole shown text is the failure message, so a failing run prints everything that was
        // on screen.
        assertTrue(shown, shown.contains(register.getString(R.string.name_empty_error)));
        assertTrue(shown.contains(register.getString(R.string.form_email_empty)));
        assertTrue(shown.contains(register.getString(R.string.accept_terms_error)));
        // The progress bar staying INVISIBLE shows that no request was started.
        assertEquals(View.INVISIBLE, register.findViewById(R.id.register_progressBar).getVisibility());
        assertFalse(repo().isUserLogged());
    }

    @Test
    public void logInChecksPasswordThenClosesAndDrawerShowsProfileAndLogout() {
        MainActivity main = TestSupport.startApp().get();
        User known = signUp();
        repo().delete();
        Intent toRegister = drawer(main, R.id.menu_item_register);
        RegisterActivity register = open(toRegister, RegisterActivity.class);
        register.findViewById(R.id.register_btn_log_in).performClick();
        // The log-in button starts LoginActivity for a result; the intent is kept so the result
        // can be fed back to the register screen later.
        Intent toLogin = shadowOf(register).getNextStartedActivityForResult().intent;
        LoginActivity login = open(toLogin, LoginActivity.class);

        type(login, R.id.login_et_email, known.getEmail());
        type(login, R.id.login_et_password, "wrong");
        login.findViewById(R.id.login_btn_send).performClick();
        // A wrong password must show the error and leave nobody logged in.
        waitFor(() -> shownText(login).contains("Wrong email or password"));
        assertFalse(repo().isUserLogged());

        type(login, R.id.login_et_password, known.getPassword());
        login.findViewById(R.id.login_btn_send).performClick();
        waitFor(repo()::isUserLogged);
        // idleFor lets the login screen finish its close after the successful login.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(login.isFinishing());
        // Results are delivered by hand in the order the screens were started, first login to
        // register and then register to main, each with the result code the finishing screen set.
        shadowOf(register).receiveResult(toLogin, shadowOf(login).getResultCode(), null);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(register.isFinishing());
        shadowOf(main).receiveResult(toRegister, shadowOf(register).getResultCode(), null);

        // Once main receives the result, the drawer shows profile instead of register and shows
        // the logout button.
        assertTrue(menuItemVisible(main, R.id.menu_item_profile));
        assertFalse(menuItemVisible(main, R.id.menu_item_register));
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_ibtn_logout).getVisibility());
    }

    @Test
    public void savingTheLoggedUserAsyncStoresItAndTellsTheCaller() {
        TestSupport.startApp();
        User user = new User();
        user.setEmail("async@mail.example");
        final List<User> saved = new ArrayList<>();
        // saved is checked straight after this call with no waitFor, so the test relies on the
        // listener having run by the time insertLoggedUserAsync returns.
        repo().insertLoggedUserAsync(user, new InsertLoggedUser.Listener() {
            @Override public void onSuccess(User u) { saved.add(u); }
            @Override public void onError(Exception e) { throw new AssertionError(e); }
        });
        assertEquals(1, saved.size());
        assertEquals("async@mail.example", repo().getLoggedUser().getEmail());
    }

    @Test
    public void eachProfileEntryOpensItsScreen() {
        MainActivity main = TestSupport.startApp().get();
        signUp();
        // entries and screens are parallel arrays: the button at index i must open the activity at
        // index i, so both must change together.
        int[] entries = {R.id.profile_btn_edit_data, R.id.profile_btn_points, R.id.profile_btn_events,
                R.id.profile_btn_comments, R.id.profile_btn_reservations, R.id.profile_btn_appointments};
        Class<?>[] screens = {EditProfileActivity.class, PointsActivity.class, UserEventsActivity.class,
                UserCommentsActivity.class, UserReservationsActivity.class, UserAppointmentsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(screens[i].getName(), profileEntry(main, entries[i]).getComponent().getClassName());
        }
    }

    @Test
    public void editProfileIsFilledFromStoredUserAndSavesChanges() {
        MainActivity main = TestSupport.startApp().get();
        signUp();
        // The newsletter value is stored before the editor opens, so its checkbox must start
        // checked.
        repo().setCustomFieldValue(new CustomField(NEWSLETTER, CustomField.Type.CHECKBOX, "true"), "true");
        Intent toEdit = profileEntry(main, R.id.profile_btn_edit_data);
        EditProfileActivity edit = open(toEdit, EditProfileActivity.class);
        final LinearLayout fields = (LinearLayout) edit.findViewById(R.id.edit_profile_lyt_fields);
        // The editor builds its fields layout in the background; two children means it is ready,
        // and the newsletter checkbox is read from the first one.
        waitFor(() -> fields.getChildCount() == 2);
        // "Ana" is the name the user was given by signUp.
        assertEquals("Ana", text(edit, R.id.edit_profile_et_name));
        assertTrue(newsletterBox(fields).isChecked());

        type(edit, R.id.edit_profile_et_name, "Eva");
        newsletterBox(fields).setChecked(false);
        edit.findViewById(R.id.edit_profile_btn_save).performClick();
        // Waiting for the saved message ensures the save finished before a new editor is opened
        // from the same intent.
        waitFor(() -> shownText(edit).contains(edit.getString(R.string.changes_saved)));

        // A second editor opened from the same intent must read back the changed name and the
        // cleared checkbox.
        EditProfileActivity again = open(toEdit, EditProfileActivity.class);
        final LinearLayout fieldsAgain = (LinearLayout) again.findViewById(R.id.edit_profile_lyt_fields);
        waitFor(() -> fieldsAgain.getChildCount() == 2);
        assertEquals("Eva", text(again, R.id.edit_profile_et_name));
        assertFalse(newsletterBox(fieldsAgain).isChecked());

        User relogged = new User(); // the backend keeps the change: logging in again brings it back
        relogged.setEmail(repo().getLoggedUser().getEmail());
        // The password must match the one signUp registered, or authenticate fails and the test
        // throws.
        relogged.setPassword("secret");
        final List<User> back = new ArrayList<>();
        repo().authenticate(relogged, new Authenticate.Listener() {
            @Override public void onSuccess(User u) { back.add(u); }
            @Override public void onError(Exception e) { throw new AssertionError(e); }
            @Override public void onNoInternetAvailable() { throw new AssertionError(); }
        });
        waitFor(() -> !back.isEmpty());
        assertEquals("Eva", back.get(0).getName());
    }

    @Test
    public void myCommentsReservationsAndAppointmentsListWhatTheUserSent() {
        MainActivity main = TestSupport.startApp().get();
        User user = signUp();
        // One list collects both replies, so a size of two means both the comment and the
        // appointment were accepted.
        final List<Object> sent = new ArrayList<>();
        Comment comment = new Comment();
        comment.setUser(user.getName());
        comment.setEmail(user.getEmail());
        comment.setComment("Great service");
        repo().insertComment(comment, new InsertComment.Listener() {
            @Override public void onSuccess(Comment c) { sent.add(c); }
            @Override public void onError(Exception e) { throw new AssertionError(e); }
        });
        Appointment appointment = new Appointment();
        appointment.setUser(user);
        appointment.setName(user.getName());
        appointment.setEmail(user.getEmail());
        appointment.setDate(System.currentTimeMillis());
        repo().insertAppointment(appointment, new InsertAppointment.Listener() {
            @Override public void onSuccess(Appointment a) { sent.add(a); }
            @Override public void onError(Exception e) { throw new AssertionError(e); }
        });
        waitFor(() -> sent.size() == 2);

        Activity comments = open(profileEntry(main, R.id.profile_btn_comments), UserCommentsActivity.class);
        Activity appointments = open(profileEntry(main, R.id.profile_btn_appointments), UserAppointmentsActivity.class);
        Activity reservations = open(profileEntry(main, R.id.profile_btn_reservations), UserReservationsActivity.class);
        // The three screens load in the background; the test waits for one row in each list and
        // for the reservations empty-case text, since no reservation was sent.
        waitFor(() -> rows(comments) == 1 && rows(appointments) == 1
                && ((TextView) reservations.findViewById(R.id.user_reservations_tv_empty_case)).getText().length() > 0);
        assertEquals("You have no reservations",
                text(reservations, R.id.user_reservations_tv_empty_case));
    }

    @Test
    public void myEventsListsTheEventsTheUserSubscribedTo() {
        MainActivity main = TestSupport.startApp().get();
        User user = signUp();
        Event openDay = new Event();
        // Only the id is set, and the subscription goes through the event repository from
        // MainModule rather than the user repository.
        openDay.setId(1);
        final List<Event> subscribed = new ArrayList<>();
        MainModule.getEventRepository().subscribeToEvent(user, openDay, new SubscribeToEvent.Listener() {
            @Override public void onSuccess(User u, Event e) { subscribed.add(e); }
            @Override public void onNoInternetAvailable() { throw new AssertionError(); }
            @Override public void onFailure(Exception e) { throw new AssertionError(e); }
        });
        waitFor(() -> !subscribed.isEmpty());

        Activity events = open(profileEntry(main, R.id.profile_btn_events), UserEventsActivity.class);
        // One row means the single subscribed event is listed.
        waitFor(() -> rows(events) == 1);
        events.onBackPressed(); // one Back leaves the screen
        assertTrue(events.isFinishing());
    }

    // ------------------------------------------------------------------------------------------

    /** The drawer item picked: the intent it starts. */
    static Intent drawer(MainActivity main, int itemId) {
        // The intent is read from what main started after the pick; Robolectric returns null here
        // if the item started nothing.
        select(main, itemId);
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Reads all custom fields and returns the first whose name matches, passing true through to
     * getCustomFields. read is a one-element array so the anonymous listener can set it while
     * waitFor polls it. An error, no internet, or no field with that name fails the test.
     */
    static CustomField storedCustomField(String name) {
        final List<CustomField> stored = new ArrayList<>();
        final boolean[] read = {false};
        repo().getCustomFields(new GetCustomFields.Listener() {
            @Override public void onSuccess(List<CustomField> fields) { stored.addAll(fields); read[0] = true; }
            @Override public void onError(Exception e) { throw new AssertionError(e); }
            @Override public void onNoInternetAvailable() { throw new AssertionError(); }
        }, true);
        waitFor(() -> read[0]);
        for (CustomField field : stored) if (field.getName().equals(name)) return field;
        throw new AssertionError("no custom field " + name);
    }

    static CheckBox newsletterBox(LinearLayout fields) {
        // Assumes the newsletter field is the first child of the fields layout and holds its
        // CheckBox as its own first child; another field order breaks the cast or returns the
        // wrong box.
        return (CheckBox) ((ViewGroup) fields.getChildAt(0)).getChildAt(0);
    }

    static boolean menuItemVisible(MainActivity main, int itemId) {
        // findItem returns null for an id not in the menu, so a wrong id fails with a
        // NullPointerException rather than returning false.
        return ((NavigationView) main.findViewById(R.id.main_navigationView)).getMenu().findItem(itemId).isVisible();
    }
}
