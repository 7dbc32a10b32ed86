/*
 * Drives MainActivity through Robolectric to check that the events, news, blog and offers sections
 * list the backend's rows, and that tapping a row opens the right detail screen with its data.
 * Every test goes through start, which starts the app at most once into the shared main field,
 * picks a drawer item and waits for the rows. list always reads the RecyclerView of the section
 * selected last in that same activity. Screens started for a result are opened by hand, and their
 * result codes are fed back with receiveResult in the order Android would deliver them.
 */
package com.valteno.creatuaplicacion.content;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.TestSupport;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.ui.activity.BlogPostDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.EventDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.LoginActivity;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.NewsDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.OfferDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.RegisterActivity;
import com.valteno.creatuaplicacion.ui.activity.ShowImagesPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static com.valteno.creatuaplicacion.TestSupport.fillSignUp;
import static com.valteno.creatuaplicacion.TestSupport.open;
import static com.valteno.creatuaplicacion.TestSupport.openRow;
import static com.valteno.creatuaplicacion.TestSupport.push;
import static com.valteno.creatuaplicacion.TestSupport.repo;
import static com.valteno.creatuaplicacion.TestSupport.select;
import static com.valteno.creatuaplicacion.TestSupport.text;
import static com.valteno.creatuaplicacion.TestSupport.type;
import static com.valteno.creatuaplicacion.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each from MainActivity's start against the stand-in: events (and subscribing), news,
 * the blog and offers. The user's own events are covered by AccountTest.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    /**
     * Shared by start, list and the tests. It is null until start or the offer test sets it, and
     * later start calls reuse it, so every drawer switch in a test happens in one running app.
     */
    MainActivity main;

    @Test
    public void eventsListOpensTheEventsDetail() {
        // getChildAt(0) below only works because start also waited for at least one laid-out row,
        // not just for the adapter count.
        start(R.id.menu_item_events, 3);
        assertEquals("Open day", text(list().getChildAt(0), R.id.event_tv_title));
        // openRow taps row 0 in main and returns the detail activity it started. The detail fills
        // its views asynchronously, so the title is awaited before the other fields are read.
        EventDetailActivity detail = openRow(main, 0, EventDetailActivity.class);
        waitFor(() -> "Open day".equals(text(detail, R.id.event_detail_tv_name)));
        assertEquals("20/01/2027", text(detail, R.id.event_detail_tv_date));
        assertEquals("10:00", text(detail, R.id.event_detail_tv_time));
        assertTrue(text(detail, R.id.event_detail_tv_text).contains("Free check-ups"));
        // A non-null drawable only shows that some image was set on the view, not which one.
        assertNotNull(((ImageView) detail.findViewById(R.id.event_detail_iv_image)).getDrawable());
        // The plain subscribe label is expected because this test never logs in.
        assertEquals(detail.getString(R.string.subscribe_text), text(detail, R.id.event_detail_btn_subscribe));
    }

    @Test
    public void subscribingRegistersFirstWhenLoggedOutAndAsksFirstWhenLoggedIn() {
        start(R.id.menu_item_events, 3);
        EventDetailActivity openDay = openRow(main, 0, EventDetailActivity.class);
        // The label stays empty until the detail knows the subscription state, so clicking earlier
        // would race that load.
        waitFor(() -> text(openDay, R.id.event_detail_btn_subscribe).length() > 0);
        openDay.findViewById(R.id.event_detail_btn_subscribe).performClick();
        // While logged out, the click starts registration for a result instead of subscribing, and
        // the request code is how the detail recognises that result.
        ShadowActivity.IntentForResult toRegister = shadowOf(openDay).getNextStartedActivityForResult();
        assertEquals(CT.REQUEST_CODE_REGISTER, toRegister.requestCode);
        RegisterActivity register = open(toRegister.intent, RegisterActivity.class);
        String email = fillSignUp(register);
        register.findViewById(R.id.register_btn_send).performClick();
        // Registration counts as done once the repository reports a logged user. The 2 s idle then
        // lets the register screen run its delayed step that starts the login screen.
        waitFor(repo()::isUserLogged);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Login is started for a result by the register screen, so its result has to pass through
        // register before it can reach the event detail.
        Intent toLogin = shadowOf(register).getNextStartedActivityForResult().intent;
        LoginActivity login = open(toLogin, LoginActivity.class);
        type(login, R.id.login_et_email, email);
        type(login, R.id.login_et_password, "secret");
        login.findViewById(R.id.login_btn_send).performClick();
        waitFor(() -> { // the login screen closes 2 s after its success
            // Each check advances the main looper by 100 ms, so the delayed finish can run while
            // waitFor keeps polling.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return login.isFinishing();
        });
        // Results go back in reverse order of starting. First login's code goes to register, and
        // then register's own code goes to the event detail, which subscribes and relabels its
        // button.
        shadowOf(register).receiveResult(toLogin, shadowOf(login).getResultCode(), null);
        // Gives register time to handle login's result and set its own result code before that
        // code is read on the next step.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        shadowOf(openDay).receiveResult(toRegister.intent, shadowOf(register).getResultCode(), null);
        waitFor(() -> openDay.getString(R.string.subscribed).equals(text(openDay, R.id.event_detail_btn_subscribe)));

        // Now that the user is logged in, the second event's button asks for confirmation instead
        // of opening registration.
        EventDetailActivity workshop = openRow(main, 1, EventDetailActivity.class);
        waitFor(() -> text(workshop, R.id.event_detail_btn_subscribe).length() > 0);
        workshop.findViewById(R.id.event_detail_btn_subscribe).performClick();
        // The click has just shown this dialog, so it is the latest one, and pressing its positive
        // button confirms the subscription.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> workshop.getString(R.string.subscribed).equals(text(workshop, R.id.event_detail_btn_subscribe)));

        start(R.id.menu_item_events, 3); // the backend's list now says so for both
        // Because main is already set, start only reselects events and reloads. Row 1 must now
        // read subscribed from the reloaded data, not from the earlier detail's local state.
        EventDetailActivity again = openRow(main, 1, EventDetailActivity.class);
        waitFor(() -> again.getString(R.string.subscribed).equals(text(again, R.id.event_detail_btn_subscribe)));
    }

    @Test
    public void newsListOpensTheDetailWhoseImageOpensTheViewerElseShowsTheAppLogo() {
        start(R.id.menu_item_news, 4);
        NewsDetailActivity detail = openRow(main, 0, NewsDetailActivity.class);
        waitFor(() -> "New 3D scanner".equals(text(detail, R.id.news_detail_tv_title)));
        assertTrue(text(detail, R.id.news_detail_tv_text).contains("no paste"));
        assertTrue(text(detail, R.id.news_detail_tv_published_at).length() > 0);
        // A news item with an image starts the viewer when tapped, passing its URL as a
        // one-element "images" list.
        detail.findViewById(R.id.news_detail_iv_image).performClick();
        Intent toViewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(Collections.singletonList("http://admin.appmaker.example/peticiones/get-image-noticia/1/"),
                toViewer.getStringArrayListExtra("images"));
        ShowImagesPagerActivity viewer = open(toViewer, ShowImagesPagerActivity.class);
        // The pager gets one page per URL passed, so one URL gives exactly one page.
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.show_images_viewPager)).getAdapter().getCount());

        NewsDetailActivity noImage = openRow(main, 1, NewsDetailActivity.class); // neither image: the app logo
        waitFor(() -> { // Picasso hands its results over 200 ms after they are decoded
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return ((ImageView) noImage.findViewById(R.id.news_detail_iv_image)).getDrawable() != null;
        });
        assertEquals("Our winter hours", text(noImage, R.id.news_detail_tv_title));
        assertEquals("We close at 19:00 until March.", text(noImage, R.id.news_detail_tv_text));
        assertTrue(text(noImage, R.id.news_detail_tv_published_at).length() > 0);
        // getNextStartedActivity returning null proves the click recorded no intent.
        noImage.findViewById(R.id.news_detail_iv_image).performClick();
        assertNull(shadowOf(noImage).getNextStartedActivity()); // the logo opens no viewer
    }

    @Test
    public void blogListOpensThePostsDetail() {
        start(R.id.menu_item_blog, 2);
        // Row 1 is read from the laid-out children, so it needs the second blog row to be on
        // screen.
        assertEquals("Is whitening safe?", text(list().getChildAt(1), R.id.blog_post_tv_title));
        BlogPostDetailActivity detail = openRow(main, 0, BlogPostDetailActivity.class);
        waitFor(() -> "Five habits for healthy gums".equals(text(detail, R.id.blog_post_detail_tv_title)));
        assertTrue(text(detail, R.id.blog_post_detail_tv_text).startsWith("Brush twice a day"));
    }

    @Test
    public void offerPushOpensItsDetailColdAndTheListOpensTheSame() {
        // The app is started here rather than through start, so the push is handled before any
        // section is chosen. main is then set, and the later start call only selects offers.
        main = TestSupport.startApp().get();
        // push posts a notification from alternating key/value pairs. Its saved tap intent is
        // opened as if the user tapped it, with no list loaded beforehand.
        Intent tap = shadowOf(push(main, "title", "Whiter for less", "idoferta", "1").contentIntent).getSavedIntent();
        OfferDetailActivity pushed = open(tap, OfferDetailActivity.class);
        waitFor(() -> "Whitening treatment".equals(text(pushed, R.id.offer_detail_tv_title)));
        // contains checks let the detail put any formatting around the offer price and the full
        // price.
        assertTrue(text(pushed, R.id.offer_detail_tv_offer_number).contains("199"));
        assertTrue(text(pushed, R.id.offer_detail_tv_price_number).contains("300"));

        start(R.id.menu_item_offers, 2); // the inactive third offer is not listed
        // Row 1 is the second active offer. Its discounted price and full price are shown side by
        // side in the row.
        assertEquals("Family check-up", text(list().getChildAt(1), R.id.offer_tv_title));
        assertTrue(text(list().getChildAt(1), R.id.offer_tv_discounted_price).contains("120"));
        assertTrue(text(list().getChildAt(1), R.id.offer_tv_price).contains("160"));
        OfferDetailActivity detail = openRow(main, 1, OfferDetailActivity.class);
        waitFor(() -> "Family check-up".equals(text(detail, R.id.offer_detail_tv_title)));
    }

    // ------------------------------------------------------------------------------------------

    /** Starts the app once, opens the drawer section and waits for its rows to be listed and laid out. */
    void start(int menuItemId, int rows) {
        // Starting the app again would create a new activity, so main is only set when it is still
        // empty.
        if (main == null) {
            main = TestSupport.startApp().get();
        }
        select(main, menuItemId);
        // Both conditions are needed. The count proves the data for this section arrived, and the
        // child count proves rows exist to read or click.
        waitFor(() -> list().getAdapter().getItemCount() == rows && list().getChildCount() > 0);
    }

    /**
     * Looked up afresh on every call because selecting a section can replace the view holding the
     * list.
     */
    RecyclerView list() {
        return TestSupport.list(main);
    }
}
