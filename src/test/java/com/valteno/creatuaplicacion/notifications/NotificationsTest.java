package com.valteno.creatuaplicacion.notifications;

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
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.pedrogomez.renderers.RVRendererAdapter;
import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.StandIn;
import com.valteno.creatuaplicacion.TestSupport;
import com.valteno.creatuaplicacion.datasource.db.GetNotificationDBImpl;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.fcm.CCFirebaseMessagingService;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.NotificationDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.OfferDetailActivity;
import com.valteno.creatuaplicacion.ui.renderer.model.NotificationListEntity;
import com.valteno.creatuaplicacion.usecase.get.GetNotifications;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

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

    MainActivity activity;

    @Test
    public void listShowsTheBackendsNewestFirstDropsDeletedAndOfflineTheStoredWelcome() throws Exception {
        start();
        select(R.id.menu_item_about_us);
        UserRepository repository = MainModule.getUserRepository(activity);
        TestSupport.waitFor(() -> repository.getCompany().hasWelcomeTitle());
        CNotification withdrawn = new CNotification();
        withdrawn.setId(4);
        withdrawn.setTitle("Old notice");
        repository.insertNotification(withdrawn);

        select(R.id.menu_item_notifications);
        TestSupport.waitFor(() -> titles().equals(Arrays.asList("Price list", "Our new clinic", "Open on Saturdays")));

        stopStandIn();
        try {
            select(R.id.menu_item_notifications);
            TestSupport.waitFor(() -> titles().equals(Collections.singletonList("Welcome to Sample Clinic")));
        } finally {
            StandIn.ensureRunning();
        }
    }

    @Test
    public void tappedPdfNotificationShowsItsOwnFileAndStaysReadOnReload() throws Exception {
        start();
        select(R.id.menu_item_notifications);
        TestSupport.waitFor(() -> list().getChildCount() == 3);
        list().getChildAt(0).performClick();
        NotificationDetailActivity detail = Robolectric.buildActivity(NotificationDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Price list", ((TextView) detail.findViewById(R.id.notification_detail_tv_title)).getText().toString());
        assertEquals("15/03/2024", ((Toolbar) detail.findViewById(R.id.toolbar)).getSubtitle().toString());

        File pdf = new File(detail.getFilesDir(), "pdf/get-pdf-notificacion/3");
        TestSupport.waitFor(() -> detail.findViewById(R.id.notification_detail_pdfViewPager).getVisibility() == View.VISIBLE
                && "Notificación leída".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).contains("(Price list)"));

        select(R.id.menu_item_notifications);
        TestSupport.waitFor(() -> titles().size() == 3 && entity(0).getNotification().isRead());
    }

    @Test
    public void pushShowsASystemNotificationThatOpensItsDetailAndIsStored() {
        start();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        CCFirebaseMessagingService service = Robolectric.setupService(CCFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

        service.onMessageReceived(push("id", "1", "title", "Open on Saturdays", "message", "Also on Saturdays.", "type", "1"));
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertNotNull(manager.getNotificationChannel(shown.getChannelId()));
        NotificationDetailActivity detail = Robolectric.buildActivity(NotificationDetailActivity.class,
                shadowOf(shown.contentIntent).getSavedIntent()).setup().get();
        assertEquals("Also on Saturdays.", ((TextView) detail.findViewById(R.id.notification_detail_tv_text)).getText().toString());
        List<CNotification> stored = new ArrayList<>();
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
        TestSupport.waitFor(() -> stored.size() == 1 && "Open on Saturdays".equals(stored.get(0).getTitle()));

        service.onMessageReceived(push("title", "Two for one", "idoferta", "5"));
        Intent tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(OfferDetailActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(5L, tap.getLongExtra("offerId", 0));
    }

    void start() {
        activity = TestSupport.startApp().get();
        NavigationView drawer = activity.findViewById(R.id.main_navigationView);
        TestSupport.waitFor(() -> "About us".contentEquals(drawer.getMenu().findItem(R.id.menu_item_about_us).getTitle()));
    }

    void select(int menuItemId) {
        NavigationView drawer = activity.findViewById(R.id.main_navigationView);
        activity.onNavigationItemSelected(drawer.getMenu().findItem(menuItemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    RecyclerView list() {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.main_content_container);
        return shown.getView().findViewById(R.id.recyclerView);
    }

    NotificationListEntity entity(int position) {
        return (NotificationListEntity) ((RVRendererAdapter) list().getAdapter()).getItem(position);
    }

    List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) titles.add(entity(i).getNotification().getTitle());
        return titles;
    }

    /** No connection: the stand-in stops (a fresh one starts afterwards). */
    static void stopStandIn() throws Exception {
        HttpURLConnection stop = (HttpURLConnection) new URL("http://localhost/peticiones/__test/stop").openConnection();
        stop.setRequestMethod("POST");
        stop.setDoOutput(true);
        stop.getOutputStream().close();
        assertEquals(200, stop.getResponseCode());
        TestSupport.waitFor(() -> {
            try (Socket socket = new Socket("127.0.0.1", 80)) {
                return false;
            } catch (IOException e) {
                return true;
            }
        });
    }

    static RemoteMessage push(String... keysAndValues) {
        Bundle data = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) data.putString(keysAndValues[i], keysAndValues[i + 1]);
        return new RemoteMessage(data);
    }
}
