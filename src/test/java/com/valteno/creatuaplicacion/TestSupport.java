/*
 * Every start goes through startApp, which makes sure the backend answers, empties MainModule's
 * caches and resets the click debouncer before building MainActivity. Network answers come on
 * other threads while the test runs on the main one, so waitFor alternates idling the main looper
 * with checking a condition, and the tap helpers idle after each tap. Intents started by taps are
 * taken from the shadow activity and turned into screens by launch and open.
 */
package com.valteno.creatuaplicacion;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.fcm.CCFirebaseMessagingService;
import com.valteno.creatuaplicacion.global.model.RegisterUserRequest;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.usecase.insert.RegisterUser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone would (the Application from the manifest, MainActivity launched) against the backend
 * stand-in, runs the main looper while the network answers on other threads, and holds the steps that the tests share.
 */
public final class TestSupport {

    /**
     * Polled by waitFor after every idle of the main looper, at most about a thousand times, so it
     * should be cheap and change nothing.
     */
    public interface Condition {
        boolean holds();
    }

    private TestSupport() {
    }

    public static ActivityController<MainActivity> startApp() {
        StandIn.ensureRunning();
        // Runs before the activity is built, so whatever it clears is already empty when
        // MainActivity first asks.
        MainModule.forceClearAllCaches();
        // ButterKnife's click debouncer re-enables clicks on a posted task, which a test that ends early leaves unrun.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // setup drives the activity through create, start, resume and becoming visible, so views
        // exist on return; anything loaded over the network may still be pending.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Starts the app and waits for its design. */
    public static MainActivity startAppWithDesign() {
        MainActivity main = startApp().get();
        waitForDesign(main);
        return main;
    }

    /** Waits until the backend's design has named the drawer's sections. */
    public static void waitForDesign(MainActivity main) {
        NavigationView drawer = main.findViewById(R.id.main_navigationView);
        // The menu title reads this text only once the design has named the sections, so a design
        // with another title would make this wait fail after 20 seconds.
        waitFor(() -> "About us".contentEquals(drawer.getMenu().findItem(R.id.menu_item_about_us).getTitle()));
    }

    /** Runs the main looper until the condition holds, or fails after 20 seconds. */
    public static void waitFor(Condition condition) {
        // The deadline is checked only after the condition, so a condition that turns true as time
        // runs out still passes; each round costs one idle plus a 20 ms sleep.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Picks the drawer item, then runs the main looper. */
    public static void select(MainActivity main, int menuItemId) {
        NavigationView drawer = main.findViewById(R.id.main_navigationView);
        // Calls the activity's handler directly instead of tapping the drawer, so no drawer
        // animation or debouncing is involved; the idle runs what the selection posted.
        main.onNavigationItemSelected(drawer.getMenu().findItem(menuItemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of the screen in MainActivity's content container, or null while it has none. */
    public static RecyclerView list(MainActivity main) {
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.main_content_container);
        // Null when no fragment occupies the container or when its view is not created yet; the
        // cast needs the recyclerView id to name a RecyclerView.
        return shown == null || shown.getView() == null ? null : (RecyclerView) shown.getView().findViewById(R.id.recyclerView);
    }

    /** The row at that position of the shown list tapped: the screen it opens. */
    public static <T extends Activity> T openRow(MainActivity main, int position, Class<T> screen) {
        // The position indexes the laid-out child views, not adapter positions, so it matches the
        // row number only while the list is scrolled to its top; list(main) must not be null here.
        list(main).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the rows' debouncing take the next click
        // getNextStartedActivity removes the intent it returns, so each tap's intent is read once.
        return open(shadowOf(main).getNextStartedActivity(), screen);
    }

    /** The profile's entry tapped (the profile is opened first if it is not shown): the intent it starts. */
    public static Intent profileEntry(MainActivity main, int entryId) {
        // A missing entry view means the profile is not on screen, so it is selected first.
        if (main.findViewById(entryId) == null) select(main, R.id.menu_item_profile);
        main.findViewById(entryId).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        shadowOf(Looper.getMainLooper()).idle(); // lets the entries' debouncing take the next click
        return intent;
    }

    /** The screen that the intent starts, checked to be that screen, created and shown. */
    public static <T extends Activity> ActivityController<T> launch(Intent intent, Class<T> screen) {
        // Fails the test when the intent names another activity class; the intent must carry an
        // explicit component.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The controller is returned so callers can drive further lifecycle steps such as
        // recreate; open keeps only the activity.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    public static <T extends Activity> T open(Intent intent, Class<T> screen) {
        return launch(intent, screen).get();
    }

    public static UserRepository repo() {
        return MainModule.getUserRepository(RuntimeEnvironment.getApplication());
    }

    /** A user registered on the stand-in through the app's repository, which also logs them in. */
    public static User signUp() {
        User user = new User();
        user.setName("Ana");
        // nanoTime makes each address unique, so repeated sign-ups against one backend run never
        // collide on the e-mail.
        user.setEmail("ana" + System.nanoTime() + "@mail.example");
        user.setPassword("secret");
        user.setAppId(repo().getAppId());
        // A one-element array, because the anonymous listener can capture only effectively final
        // locals.
        final boolean[] done = {false};
        repo().registerUser(new RegisterUserRequest(user), new RegisterUser.Listener() {
            @Override public void onSuccess(User u) { done[0] = true; }
            // An error is thrown as an AssertionError from the callback; done stays false, so the
            // success path of waitFor is never reached.
            @Override public void onError(Exception e) { throw new AssertionError(e); }
        });
        waitFor(() -> done[0]);
        // Read from the repository after registration rather than taken from the callback's
        // argument.
        return repo().getLoggedUser();
    }

    /** The sign-up form filled with a name, a new e-mail and a password: returns the e-mail. */
    public static String fillSignUp(Activity register) {
        String email = "eva" + System.nanoTime() + "@mail.example";
        type(register, R.id.register_et_name, "Eva");
        type(register, R.id.register_et_email, email);
        type(register, R.id.register_et_password, "secret");
        return email;
    }

    /**
     * A push delivered as FCM hands it over, with MainActivity on top (the service asks which screen is): returns the
     * system notification shown.
     */
    public static Notification push(MainActivity main, String... keysAndValues) {
        // Faking the running task list is what makes MainActivity count as the top screen.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = main.getComponentName();
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        Bundle data = new Bundle();
        // Arguments are read as key, value pairs, so their count must be even: k1, v1, k2, v2
        // gives a bundle with two entries.
        for (int i = 0; i < keysAndValues.length; i += 2) data.putString(keysAndValues[i], keysAndValues[i + 1]);
        // setupService creates the service through its lifecycle, then the message is handed
        // straight to onMessageReceived.
        Robolectric.setupService(CCFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        List<Notification> shown = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Only the first notification the manager holds is returned; when none was posted, get(0)
        // throws IndexOutOfBoundsException.
        return shown.get(0);
    }

    /** A form POST to the stand-in, which must answer 200: returns its answer. */
    public static String post(String url, String form) throws IOException {
        // Called here too, since a test may post before it starts the app.
        StandIn.ensureRunning();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Writing a body makes HttpURLConnection send a POST instead of its default GET.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // The form is sent as given in UTF-8, so the caller must pass it already encoded, for
            // example a=1&b=2.
            out.write(form.getBytes("UTF-8"));
        }
        assertEquals(200, c.getResponseCode());
        // The \A delimiter matches only at the start of input, so next returns the whole body as
        // one token; an empty body has no token and yields an empty string.
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.hasNext() ? in.next() : "";
        }
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static void type(Activity form, int id, String value) {
        ((EditText) form.findViewById(id)).setText(value);
    }

    /** The rows of the screen's list, or -1 while it has no adapter. */
    public static int rows(Activity screen) {
        RecyclerView.Adapter adapter = ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
        // -1 tells a list with no adapter yet apart from an adapter that has 0 rows.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** Every text on the screen, snackbars included, one a line. */
    public static String shownText(Activity screen) {
        // Starting at the decor view reaches views outside the content area too.
        return shownText(screen.getWindow().getDecorView());
    }

    /**
     * Unlike StartApp.texts, this ignores visibility and keeps empty TextViews, each as a blank
     * line: Save, an empty label and a hidden Undo give Save, a blank line, then Undo, each
     * followed by a newline.
     */
    public static String shownText(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        // The instanceof test in the loop condition lets a leaf view run zero iterations without a
        // separate branch.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(shownText(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
