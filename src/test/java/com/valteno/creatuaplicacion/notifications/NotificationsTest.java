/*
 * Checks the notifications section and push handling in an app started by startAppWithDesign. The
 * list test reads titles from the RVRendererAdapter's items through entity and titles. It compares
 * them with the backend's answer and, after stopStandIn shuts the backend down, with what the
 * device has stored. The detail test follows a PDF notification: the file is saved under the app's
 * files directory, the notification is marked read, and the file is then offered to other apps
 * through a content URI. The push test feeds data pairs through push and also calls the messaging
 * service directly to post an order notification.
 */
package com.valteno.creatuaplicacion.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.pedrogomez.renderers.RVRendererAdapter;
import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.StandIn;
import com.valteno.creatuaplicacion.datasource.db.GetNotificationDBImpl;
import com.valteno.creatuaplicacion.global.fcm.CCFirebaseMessagingService;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.NotificationDetailActivity;
import com.valteno.creatuaplicacion.ui.renderer.model.NotificationListEntity;
import com.valteno.creatuaplicacion.usecase.get.GetNotifications;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.valteno.creatuaplicacion.TestSupport.list;
import static com.valteno.creatuaplicacion.TestSupport.open;
import static com.valteno.creatuaplicacion.TestSupport.openRow;
import static com.valteno.creatuaplicacion.TestSupport.post;
import static com.valteno.creatuaplicacion.TestSupport.push;
import static com.valteno.creatuaplicacion.TestSupport.repo;
import static com.valteno.creatuaplicacion.TestSupport.select;
import static com.valteno.creatuaplicacion.TestSupport.startAppWithDesign;
import static com.valteno.creatuaplicacion.TestSupport.text;
import static com.valteno.creatuaplicacion.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The notification list, a notification's detail and a push, each from a freshly started app against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * Set by each test to its own freshly started app, and read by entity and titles.
     */
    MainActivity activity;

    @Test
    public void listShowsTheBackendsNewestFirstDropsDeletedAndOfflineTheStoredWelcome() throws Exception {
        activity = startAppWithDesign();
        // About us is opened first so the company, with its welcome title, is loaded before
        // anything else. The offline list falls back to showing that welcome.
        select(activity, R.id.menu_item_about_us);
        UserRepository repository = repo();
        waitFor(() -> repository.getCompany().hasWelcomeTitle());
        // Stored locally with id 4; the online list must leave it out.
        CNotification withdrawn = new CNotification();
        withdrawn.setId(4);
        withdrawn.setTitle("Old notice");
        repository.insertNotification(withdrawn);

        select(activity, R.id.menu_item_notifications);
        // The three titles must match the backend's list exactly and in this order.
        waitFor(() -> titles().equals(Arrays.asList("Price list", "Our new clinic", "Open on Saturdays")));

        // While the backend is down, the section shows only the stored welcome. The finally block
        // restarts the backend even if the wait fails, so later tests can reach it.
        stopStandIn();
        try {
            select(activity, R.id.menu_item_notifications);
            waitFor(() -> titles().equals(Collections.singletonList("Welcome to Sample Clinic")));
        } finally {
            StandIn.ensureRunning();
        }
    }

    @Test
    public void tappedPdfNotificationShowsItsOwnFileAndStaysReadOnReload() throws Exception {
        activity = startAppWithDesign();
        select(activity, R.id.menu_item_notifications);
        waitFor(() -> list(activity).getChildCount() == 3);
        NotificationDetailActivity detail = openRow(activity, 0, NotificationDetailActivity.class);
        assertEquals("Price list", text(detail, R.id.notification_detail_tv_title));
        assertEquals("15/03/2024", ((Toolbar) detail.findViewById(R.id.toolbar)).getSubtitle().toString());

        // The location where the downloaded PDF for notification 3 is expected, under the app's
        // files directory.
        File pdf = new File(detail.getFilesDir(), "pdf/get-pdf-notificacion/3");
        // The pager becomes visible once the PDF is downloaded, and the toast appears once the
        // notification has been marked read.
        waitFor(() -> detail.findViewById(R.id.notification_detail_pdfViewPager).getVisibility() == View.VISIBLE
                && "Notificación leída".equals(ShadowToast.getTextOfLatestToast()));
        // ISO_8859_1 maps every byte to one char, so the binary file can be searched for the text
        // "(Price list)".
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).contains("(Price list)"));

        select(activity, R.id.menu_item_notifications);
        // On reload, the first row must come back marked as read.
        waitFor(() -> titles().size() == 3 && entity(0).getNotification().isRead());
        // Once downloaded, the PDF is also offered to other apps, through the app's FileProvider.
        NotificationDetailActivity again = openRow(activity, 0, NotificationDetailActivity.class);
        again.findViewById(R.id.notification_detail_btn_open_pdf).performClick();
        // A content scheme shows the file is shared through a provider rather than as a file path.
        assertEquals("content", shadowOf(again).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void pushShowsASystemNotificationThatOpensItsDetailAndIsStored() {
        activity = startAppWithDesign();
        // Arguments after activity alternate key and value: id, title, message and type.
        Notification shown = push(activity, "id", "1", "title", "Open on Saturdays", "message", "Also on Saturdays.", "type", "1");
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The posted notification's channel must have been created with the manager.
        assertNotNull(manager.getNotificationChannel(shown.getChannelId()));
        NotificationDetailActivity detail = open(shadowOf(shown.contentIntent).getSavedIntent(), NotificationDetailActivity.class);
        assertEquals("Also on Saturdays.", text(detail, R.id.notification_detail_tv_text));
        List<CNotification> stored = new ArrayList<>();
        // Reading with an empty User returns only what is stored on the device, and the push must
        // have stored exactly one notification.
        new GetNotificationDBImpl().getNotifications(new User(), new GetNotifications.Listener() {
            @Override public void onSuccess(List<CNotification> notifications) {
                stored.addAll(notifications);
            }

            @Override public void onDeletedNotificationIds(List<Long> ids) {
            }

            @Override public void onError(Exception e) {
            }

            @Override public void onNoInternetAvailable() {
            }
        });
        waitFor(() -> stored.size() == 1 && "Open on Saturdays".equals(stored.get(0).getTitle()));

        // setupService creates the messaging service, and showNotificationForOrder posts the order
        // notification without any push.
        Robolectric.setupService(CCFirebaseMessagingService.class).showNotificationForOrder(7, "Your order is on its way");
        Notification order = shadowOf(manager).getAllNotifications().get(0);
        // Tapping the order notification opens MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(order.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    NotificationListEntity entity(int position) {
        // Reads the adapter's item at that position rather than a laid-out view.
        return (NotificationListEntity) ((RVRendererAdapter) list(activity).getAdapter()).getItem(position);
    }

    List<String> titles() {
        List<String> titles = new ArrayList<>();
        // Counting adapter items means rows that are off screen are included too.
        for (int i = 0; i < list(activity).getAdapter().getItemCount(); i++) titles.add(entity(i).getNotification().getTitle());
        return titles;
    }

    /** No connection: the stand-in stops (a fresh one starts afterwards). */
    static void stopStandIn() throws Exception {
        // Asks the backend to stop itself, then waits until connecting to port 80 fails, which
        // proves it is down.
        post("http://localhost/peticiones/__test/stop", "");
        waitFor(() -> {
            try (Socket socket = new Socket("127.0.0.1", 80)) {
                // A successful connection means the backend is still up, so the wait continues.
                return false;
            } catch (IOException e) {
                return true;
            }
        });
    }
}
