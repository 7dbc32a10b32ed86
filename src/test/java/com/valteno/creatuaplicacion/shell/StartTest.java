/*
 * Robolectric tests of MainActivity's start: how the loaded design colours the toolbar, names and
 * hides drawer items and picks the home screen, and what start-up does for a logged user. Each
 * test starts the app through start, which waits until Home2Fragment is shown and the drawer's
 * news item carries the design's name, so later checks see a loaded design. Some tests change the
 * backend's state first by posting to its test endpoints, and undo that in a finally block before
 * asserting, so a failed start still restores it for the other tests. Drawer, title and home read
 * the current menu, toolbar title and content fragment each time they are called, which lets
 * waitFor conditions follow screen changes.
 */
package com.valteno.creatuaplicacion.shell;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.widget.TextView;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.TestSupport;
import com.valteno.creatuaplicacion.datasource.api.RegisterUserApiImpl;
import com.valteno.creatuaplicacion.datasource.sharedpreference.LoggedUserFacade;
import com.valteno.creatuaplicacion.datasource.sharedpreference.PreferenceHelper;
import com.valteno.creatuaplicacion.global.model.RegisterUserRequest;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.fragment.AboutUsFragment;
import com.valteno.creatuaplicacion.ui.fragment.Home2Fragment;
import com.valteno.creatuaplicacion.ui.fragment.NewsFragment;
import com.valteno.creatuaplicacion.usecase.insert.RegisterUser;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The start: from MainActivity's launch against the stand-in, whose sample design is template 2.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Set by start; every helper reads the screen through it, so start must run before them.
     */
    MainActivity activity;

    private Fragment home() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content_container);
    }

    private MainActivity start() {
        activity = TestSupport.startApp().get();
        // "News" is the name the design gives the news item, so this wait ends only after the
        // design has been applied, not just after the activity was created.
        TestSupport.waitFor(() -> home() instanceof Home2Fragment && drawer().findItem(R.id.menu_item_news).getTitle().toString().equals("News"));
        return activity;
    }

    /**
     * Turns the properties and contact sections on or off in the backend, one post per section id.
     */
    private static void setSectionsActive(boolean active) throws Exception {
        for (long id : new long[]{Section.PROPERTIES, Section.CONTACT}) {
            TestSupport.post("http://localhost/peticiones/__test/section", "id=" + id + "&active=" + active);
        }
    }

    private Menu drawer() {
        return ((NavigationView) activity.findViewById(R.id.main_navigationView)).getMenu();
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.toolbar_tv_title)).getText().toString();
    }

    @Test
    public void theDesignStylesTheAppAndOpensItsTemplateHome() throws Exception {
        // Sections are switched off before start and back on in finally, even when start fails, so
        // other tests see them active.
        setSectionsActive(false);
        try {
            start();
        } finally {
            setSectionsActive(true);
        }
        // The toolbar background is the design's header colour, read as an opaque ARGB value.
        assertEquals(0xff1976d2, ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor());
        // Sections the design marks inactive are hidden from the drawer rather than removed.
        assertFalse(drawer().findItem(R.id.menu_item_properties).isVisible());
        assertFalse(drawer().findItem(R.id.menu_item_contact).isVisible());
        // The appointments item takes its title from the design, not from the app's own strings.
        assertTrue(drawer().findItem(R.id.menu_item_appointments).getTitle().toString().contains("Book a visit"));
        assertTrue(activity.findViewById(R.id.main_ibtn_cart).isShown());
    }

    @Test
    public void shortColoursOfTheDesignDoubleEachDigit() throws Exception {
        // %23 is a URL-encoded '#', so the header colour is set to the three-digit "#17d".
        TestSupport.post("http://localhost/peticiones/__test/design", "field=colorCabecera&value=%2317d");
        try {
            start();
        } finally {
            // The usual six-digit header colour is put back before asserting, so a failed start
            // does not leave the short one for other tests.
            TestSupport.post("http://localhost/peticiones/__test/design", "field=colorCabecera&value=%231976d2");
        }
        // Each digit is doubled: 1, 7, d become 11, 77, dd, and with full alpha that is
        // 0xff1177dd.
        assertEquals(0xff1177dd, ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor());
    }

    @Test
    public void homeShowsTheSortedSectionsAndATapOpensOne() {
        start();
        RecyclerView rows = TestSupport.list(activity);
        TestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // Measuring and laying out the list at a fixed 480 by 2000 creates its child views, which
        // getChildAt needs.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        // "About us" comes first because the sections are sorted, so tapping the first row must
        // open AboutUsFragment with its name as the toolbar title.
        assertEquals("About us", ((TextView) rows.getChildAt(0).findViewById(R.id.section_tv_title)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.section_rootView).performClick();
        TestSupport.waitFor(() -> home() instanceof AboutUsFragment);
        assertEquals("About us", title());
    }

    @Test
    public void gridHomeShadesItsSectionsByTheirOrder() {
        start();
        // Navigating straight to the template 4 home shows its grid without changing the design.
        activity.navigateToHome4Screen(); // as MainPresenter does for a design with template 4
        // At least two children are needed because the first two cells are both checked.
        TestSupport.waitFor(() -> TestSupport.list(activity) != null && TestSupport.list(activity).getChildCount() > 1);
        RecyclerView grid = TestSupport.list(activity);
        // The alpha is matched exactly, with zero tolerance.
        assertEquals(0.5f, grid.getChildAt(0).findViewById(R.id.section_v_background).getAlpha(), 0f); // About us, order 1
        assertEquals(0.7f, grid.getChildAt(1).findViewById(R.id.section_v_background).getAlpha(), 0f); // News, order 2
    }

    @Test
    public void pullToRefreshRestylesWithoutLeavingTheScreen() throws Exception {
        start();
        Fragment home = home();
        SwipeRefreshLayout pull = (SwipeRefreshLayout) home.getView().findViewById(R.id.swipeRefreshLayout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        // The news title is made stale right after the refresh starts, so seeing "News" again
        // shows that the refresh restyled the drawer.
        drawer().findItem(R.id.menu_item_news).setTitle("stale");
        TestSupport.waitFor(() -> drawer().findItem(R.id.menu_item_news).getTitle().toString().equals("News"));
        // The same fragment instance must still be shown: refreshing restyles in place and does
        // not navigate.
        assertSame(home, home());

        TestSupport.post("http://localhost/peticiones/__test/sections", ""); // a design with no sections
        try {
            // Refreshing is set on first so that waiting for it to end shows the refresh finished
            // even when the design has no sections.
            pull.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
            TestSupport.waitFor(() -> !pull.isRefreshing());
        } finally {
            TestSupport.post("http://localhost/peticiones/__test/sections", "");
        }
    }

    @Test
    public void drawerItemsOpenTheirScreenAndHomeGoesBack() {
        start();
        Fragment home = home();
        TestSupport.select(activity, R.id.menu_item_news);
        TestSupport.waitFor(() -> home() instanceof NewsFragment);
        assertEquals("News", title());
        // Home must come back as a new Home2Fragment instance, not the one shown before news was
        // opened.
        TestSupport.select(activity, R.id.menu_item_home);
        TestSupport.waitFor(() -> home() instanceof Home2Fragment);
        assertNotSame(home, home());
    }

    @Test
    public void startUpStoresTheAppIdGivesALoggedUserAnIdAndRegistersForPush() throws Exception {
        // A fresh email from System.nanoTime keeps each run's registration from clashing with an
        // earlier one in the backend.
        User user = new User();
        user.setAppId(80);
        user.setEmail("start" + System.nanoTime() + "@mail.example");
        user.setPassword("secret");
        user.setDeviceId("start-device");
        final User[] created = new User[1];
        // The app is started before the API and preferences are used here.
        TestSupport.startApp();
        new RegisterUserApiImpl().registerUser(new RegisterUserRequest(user), new RegisterUser.Listener() {
            @Override public void onSuccess(User u) {
                created[0] = u;
            }

            @Override public void onError(Exception e) {
                // Any registration error fails the test from inside the callback.
                throw new AssertionError(e);
            }
        });
        TestSupport.waitFor(() -> created[0] != null);
        // The user is stored as logged in without its backend id, so the stored id reads 0 before
        // start.
        new LoggedUserFacade(RuntimeEnvironment.getApplication()).insertLoggedUser(user);
        assertEquals(0, PreferenceHelper.getLong(RuntimeEnvironment.getApplication(), LoggedUserFacade.PREFERENCE_USER_ID));
        // A file in the Picasso cache directory together with a caching time of 1 sets up an old
        // cache that start-up must delete.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picasso-cache/old-image");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        PreferenceHelper.putLong(RuntimeEnvironment.getApplication(), "imageCachingTime", 1);

        start();
        assertFalse(cached.exists());
        // Start-up must fetch and store the id the backend gave this user and keep app id 80.
        TestSupport.waitFor(() -> PreferenceHelper.getLong(activity, LoggedUserFacade.PREFERENCE_USER_ID) == created[0].getId());
        assertEquals(80, PreferenceHelper.getLong(activity, LoggedUserFacade.PREFERENCE_APP_ID));
        // Push registration is only seen through MainActivity's log, so the wait looks for a
        // message starting with "Push regist".
        TestSupport.waitFor(() -> ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(l -> l.msg.startsWith("Push regist")));
    }

    @Test
    public void logoutForgetsTheUserAndTheDrawerOffersRegisterAgain() {
        User user = new User();
        user.setEmail("someone@mail.example");
        TestSupport.startApp();
        // Storing a user before start makes the drawer offer the profile instead of registration.
        new LoggedUserFacade(RuntimeEnvironment.getApplication()).insertLoggedUser(user);
        start();
        assertTrue(drawer().findItem(R.id.menu_item_profile).isVisible());

        activity.findViewById(R.id.main_ibtn_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The drawer changes after logout has run, so its register item is awaited before the
        // stored state and both items are checked.
        TestSupport.waitFor(() -> drawer().findItem(R.id.menu_item_register).isVisible());
        assertFalse(new LoggedUserFacade(activity).isUserLogged());
        assertTrue(drawer().findItem(R.id.menu_item_register).isVisible());
        assertFalse(drawer().findItem(R.id.menu_item_profile).isVisible());
    }
}
