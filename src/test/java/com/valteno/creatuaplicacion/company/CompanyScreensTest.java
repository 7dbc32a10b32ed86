/*
 * Each test starts a fresh app, mostly through open, which waits for the design before picking a
 * drawer section, then taps views and idles the main looper so dialogs show and posted work runs.
 * Screens reached through intents are read from the shadow activity's queue of started activities.
 * The field activity is what click and shareDialog act on, so each test must assign it first.
 */
package com.valteno.creatuaplicacion.company;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.TestSupport;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.global.model.ShareAppInfo;
import com.valteno.creatuaplicacion.ui.activity.ShowImagesPagerActivity;
import com.valteno.creatuaplicacion.ui.dialog.ShareOptionsDialogFragment;
import com.valteno.creatuaplicacion.ui.dialog.abs.AbsShareOptionsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import static com.valteno.creatuaplicacion.TestSupport.select;
import static com.valteno.creatuaplicacion.TestSupport.shownText;
import static com.valteno.creatuaplicacion.TestSupport.startAppWithDesign;
import static com.valteno.creatuaplicacion.TestSupport.text;
import static com.valteno.creatuaplicacion.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * About us, location, legal terms, the web section and the image viewer, each opened from the drawer
 * of a freshly started app against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyScreensTest {

    /**
     * Set by open or directly by a test; after a recreate it must be reassigned to the new
     * instance.
     */
    MainActivity activity;

    @Test
    public void aboutUsShowsTheCompanyTimetableSocialLinksAndShare() {
        // WhatsApp is installed; Facebook and Twitter are not.
        ResolveInfo whatsApp = new ResolveInfo();
        whatsApp.activityInfo = new ActivityInfo();
        whatsApp.activityInfo.packageName = "com.whatsapp";
        whatsApp.activityInfo.name = "com.whatsapp.Share";
        whatsApp.activityInfo.applicationInfo = new ApplicationInfo();
        whatsApp.activityInfo.applicationInfo.packageName = "com.whatsapp";
        open(R.id.menu_item_about_us);
        // Registered for a plain-text SEND intent after the section is picked but before the share
        // options are opened by the tap further down.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), whatsApp);
        // The company data arrives asynchronously, so the test waits for the text instead of
        // asserting right away.
        waitFor(() -> text(activity, R.id.about_us_tv_text).startsWith("Sample Clinic"));
        assertEquals("hello@clinic.example", text(activity, R.id.about_us_tv_email));
        assertEquals("+34 900 000 001", text(activity, R.id.about_us_tv_telephone));
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.about_us_viewPager)).getAdapter().getCount());

        // The timetable opens in a dialog, so its texts are read from the dialog's own window,
        // outside the activity's view tree.
        click(R.id.about_us_btn_timetable);
        String schedule = shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(schedule, schedule.contains("Monday") && schedule.contains("17:00 - 20:00")
                && schedule.contains("Saturday") && schedule.contains("10:00 - 13:00"));
        ShadowDialog.getLatestDialog().dismiss();

        // The social link first asks for confirmation; only after the positive button and an idle
        // is an intent started, whose data must be the configured link.
        click(R.id.about_us_tv_facebook);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://facebook.example/sampleclinic",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Tapping the company text opens the share options, which are expected to show a row only
        // for the share target registered above: one row visible, two gone.
        click(R.id.about_us_tv_text);
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, share.findViewById(R.id.share_options_tv_whatsapp).getVisibility());
        assertEquals(View.GONE, share.findViewById(R.id.share_options_tv_facebook).getVisibility());
        assertEquals(View.GONE, share.findViewById(R.id.share_options_tv_twitter).getVisibility());
        // Picking that row must start a send limited to the target's package, with the company
        // address as its text.
        share.findViewById(R.id.share_options_layout_whatsapp).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("1 Example Street, 00000 Sample City", sent.getStringExtra(Intent.EXTRA_TEXT));

        click(R.id.about_us_tv_facebook); // its question is open when the view goes, as onto a back stack
        Dialog asked = ShadowDialog.getLatestDialog();
        // commitNow applies each change at once, so the fragment's view is torn down and rebuilt
        // before the check, and the question left open must be dismissed by then.
        Fragment aboutUs = activity.getSupportFragmentManager().findFragmentById(R.id.main_content_container);
        activity.getSupportFragmentManager().beginTransaction().detach(aboutUs).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(aboutUs).commitNow();
        assertFalse(asked.isShowing());
    }

    @Test
    public void shareDialogHandsItsItemToTheListenerItIsGivenAlsoWhenRecreated() {
        // Uses startApp directly instead of open, because the controller is needed later for
        // recreate.
        ActivityController<MainActivity> app = TestSupport.startApp();
        activity = app.get();
        TestSupport.waitForDesign(activity);
        select(activity, R.id.menu_item_about_us);
        waitFor(() -> text(activity, R.id.about_us_tv_text).startsWith("Sample Clinic"));
        click(R.id.about_us_tv_text);
        final List<ShareAppInfo> shared = new ArrayList<>();
        // Only onOtherClicked records anything, so shared grows by one per tap on the other-apps
        // row and its order tells the taps apart.
        AbsShareOptionsDialog.Listener listener = new AbsShareOptionsDialog.Listener() {
            @Override public void onWhatsAppClicked(ShareAppInfo info) { }
            @Override public void onFacebookClicked(ShareAppInfo info) { }
            @Override public void onTwitterClicked(ShareAppInfo info) { }
            @Override public void onOtherClicked(ShareAppInfo info) { shared.add(info); }
            @Override public void onCanceled() { }
        };
        // showDialog is called again on the fragment already shown, with a new item and listener,
        // so the tap below must report this item, not the company text.
        shareDialog().showDialog(new ShareAppInfo("Sample Clinic", "Come and see us"), listener);
        shareDialog().getDialog().findViewById(R.id.share_options_layout_other).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Come and see us", shared.get(0).getText());

        app.recreate(); // a rotation: the dialog comes back, and its host gives it a listener again
        activity = app.get();
        // Idled before the tag lookup so the work posted by the recreation has run.
        shadowOf(Looper.getMainLooper()).idle();
        // The test plays the host's part and hands the restored fragment the same listener; the
        // second entry then shows the item survived recreation.
        shareDialog().setListener(listener);
        shareDialog().getDialog().findViewById(R.id.share_options_layout_other).performClick();
        // The assertion follows the tap with no idle, so the listener is expected to run within
        // the click itself.
        assertEquals("Come and see us", shared.get(1).getText());
    }

    @Test
    public void locationShowsTheCompanyAndNavigatesToItsCoordinates() {
        open(R.id.menu_item_location);
        waitFor(() -> "Sample Clinic".equals(text(activity, R.id.location_tv_name)));
        assertTrue(text(activity, R.id.location_tv_address).contains("1 Example Street, 00000 Sample City"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.location_lyt_address).getVisibility());

        click(R.id.location_btn_navigate);
        // The navigation intent's data must contain the company's latitude and longitude,
        // comma-separated with no space.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("37.165554,-3.598305"));
    }

    @Test
    public void legalTermsButtonsLoadTheirPagesForThisApp() throws Exception {
        open(R.id.menu_item_legal_terms);
        WebView webView = activity.findViewById(R.id.legal_terms_webView);
        // The three arrays are parallel: index i pairs a button with the page path its URL must
        // end in and a heading that page must contain.
        int[] buttons = {R.id.legal_terms_btn_legal_notice, R.id.legal_terms_btn_privacy_policy,
                R.id.legal_terms_btn_terms_of_use};
        String[] pages = {"get-aviso-legal/80/", "get-politica-privacidad/80/", "get-condiciones-uso/80/"};
        String[] headings = {"Legal notice", "Privacy policy", "Terms of use"};
        for (int i = 0; i < 3; i++) {
            click(buttons[i]);
            String url = shadowOf(webView).getLastLoadedUrl();
            assertTrue(url, url.startsWith("https://") && url.endsWith(pages[i]));
            // Fetches the page itself over the network, so this check needs that host to be
            // reachable.
            assertTrue(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next().contains(headings[i]));
        }
    }

    @Test
    public void webSectionLoadsTheCompanyWebViewUrl() {
        open(R.id.menu_item_webview);
        WebView webView = activity.findViewById(R.id.webView);
        // The address comes from the company data, so the test waits until the WebView has been
        // told to load it.
        waitFor(() -> "http://www.appmaker.example/".equals(shadowOf(webView).getLastLoadedUrl()));
    }

    @Test
    public void galleryImageOpensTheViewerAtItAndBackClosesIt() {
        open(R.id.menu_item_about_us);
        ViewPager gallery = activity.findViewById(R.id.about_us_viewPager);
        waitFor(() -> gallery.getAdapter() != null);
        // Jumps to the second page without animation; the idle lets the pager lay out at its new
        // scroll offset.
        gallery.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Child order need not be page order, so the page on screen is found as the child whose
        // left edge equals the scroll offset, and only that child is tapped.
        for (int i = 0; i < gallery.getChildCount(); i++) {
            if (gallery.getChildAt(i).getLeft() == gallery.getScrollX()) gallery.getChildAt(i).performClick();
        }

        ShowImagesPagerActivity viewer = TestSupport.open(shadowOf(activity).getNextStartedActivity(), ShowImagesPagerActivity.class);
        ViewPager pager = viewer.findViewById(R.id.show_images_viewPager);
        // The viewer receives both gallery images and opens at the tapped index 1.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        // The page title ends with the image path, which identifies the image on page 0.
        assertTrue(pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString().endsWith("get-image-empresa/1/"));

        viewer.findViewById(R.id.show_images_btn_back).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void viewerKeepsOnlyThePagesBesideTheShownOne() {
        activity = TestSupport.startApp().get();
        String images = "http://admin.appmaker.example/peticiones/get-image-empresa/";
        // The first and last URLs are equal, so the pages are told apart by position, not by URL.
        ShowImagesPagerActivity.open(activity, new ArrayList<>(Arrays.asList(images + "1/", images + "2/", images + "1/")), 0);
        ShowImagesPagerActivity viewer = TestSupport.open(shadowOf(activity).getNextStartedActivity(), ShowImagesPagerActivity.class);
        ViewPager pager = viewer.findViewById(R.id.show_images_viewPager);
        pager.setCurrentItem(2, false); // swiped to the last page, then back to the first
        shadowOf(Looper.getMainLooper()).idle();
        // At either end the shown page has one neighbour: page 2 keeps pages 1 and 2, and page 0
        // keeps 0 and 1, so two children remain both times.
        assertEquals(2, pager.getChildCount());
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getChildCount());
    }

    /** Starts the app and picks the drawer item once the design has named the sections. */
    void open(int menuItemId) {
        activity = startAppWithDesign();
        select(activity, menuItemId);
    }

    ShareOptionsDialogFragment shareDialog() {
        // Looks in the framework fragment manager, not the support one, with the class's simple
        // name as tag; null while no share dialog has been added.
        return (ShareOptionsDialogFragment) activity.getFragmentManager().findFragmentByTag(ShareOptionsDialogFragment.class.getSimpleName());
    }

    /** A tap, then the main looper runs, so dialogs show and the next tap is not debounced. */
    void click(int viewId) {
        activity.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
