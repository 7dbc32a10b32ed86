/*
 * Receives Firebase push messages and turns them into Android system notifications. For each
 * message with a data payload, onMessageReceived copies every key/value pair into a PushMessage,
 * checks whether this app's package owns the top running task, and passes both to a new
 * PushMessagePresenter built on the user repository. This service registers itself as that
 * presenter's view and navigator, so the show* methods below are the callbacks it can reach. Each
 * of those methods builds a notification with sound, vibration, a red light, a wearable background
 * and a tap intent to one activity, then posts it under one fixed tag and id.
 */
package com.valteno.creatuaplicacion.global.fcm;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;
import android.util.Pair;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.util.SString;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.NotificationDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.OfferDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.PushMessagePresenter;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Set;

public class CCFirebaseMessagingService extends FirebaseMessagingService
        implements PushMessagePresenter.MVPView, PushMessagePresenter.Navigator{

    private static final String TAG = CCFirebaseMessagingService.class.getCanonicalName();

    private static final int NOTIFICATION_ID = 1234;
    /**
     * Group to put all notifications together
     */
    private static final String GROUP_NOTIFICATIONS = "notifications";

    private static final String NOTIFICATION_FIELD_ID = "id";
    private static final String NOTIFICATION_FIELD_CHAT_ID = "idchat";
    private static final String NOTIFICATION_FIELD_TITLE = "title";
    private static final String NOTIFICATION_FIELD_ORDER_ID = "idpedido";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // A new presenter is wired for every message, and this service is set as both view and
        // navigator before any push reaches it.
        UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
        PushMessagePresenter presenter = new PushMessagePresenter(userRepository);
        presenter.setView(this);
        presenter.setNavigator(this);

        PushMessage pushMessage = new PushMessage();
        // Records whether any data pairs arrived; an empty map counts as no data.
        pushMessage.setHasData(remoteMessage.getData() != null && remoteMessage.getData().size() > 0);
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            // Every data entry is copied into the push message, so the presenter works from that
            // object rather than from the RemoteMessage.
            Set<String> keys = remoteMessage.getData().keySet();
            for (String key : keys) {
                pushMessage.setData(key, remoteMessage.getData().get(key));
            }

            Pair<String, String> packageAndClass = getCurrentPackageAndClass();
            // Only the package half of the pair decides whether the user counts as inside the app.
            boolean userIsInside = isUserInsideThisApp(packageAndClass.first);
            presenter.onPushReceived(pushMessage, userIsInside);

            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    protected long parseLongField(String value) {
        long id = 0;
        try {
            id = Long.parseLong(value);
        } catch (NumberFormatException e) {/*ignored*/}
        return id;
    }

    protected boolean isUserInsideThisApp(String currentPkg) {
        // The comparison ignores case and is made against this one fixed package name, so a top
        // activity from any other package counts as outside the app.
        String thisAppPkg = "com.valteno.creatuaplicacion.dentalhuetor";

        return currentPkg.equalsIgnoreCase(thisAppPkg);
    }

    protected Pair<String, String> getCurrentPackageAndClass() {
        // get current package and class name
        ActivityManager activityManager =
                (ActivityManager) getApplicationContext()
                        .getSystemService(ACTIVITY_SERVICE);
        // Asks for just the most recent task and reads index 0, so at least one task has to come
        // back.
        List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
        String currentActivity = new SString(taskInfo.get(0).topActivity
                .getClassName()).str();
        String currentPackage = new SString(taskInfo.get(0).topActivity
                .getPackageName()).str();

        // The package goes in first and the activity class in second; callers read the pair in
        // that order.
        Pair<String, String> pair = new Pair<>(currentPackage, currentActivity);

        return pair;
    }

    private void showNotification(Notification notification) {
        NotificationManagerCompat notificationMgr = NotificationManagerCompat.from(this);
        // The tag and NOTIFICATION_ID together identify the posted notification, so each new post
        // replaces the one already shown instead of adding another.
        notificationMgr.notify("com.valteno.creatuaplicacion.dentalhuetor", NOTIFICATION_ID, notification);
    }

    /**
     * Builds the notification with the app name as its title and the given text as its body, plus
     * the short double-pulse vibration; a tap opens MainActivity with the id in the "eventId"
     * extra.
     */
    private Notification createSingleNotificationForPost(long id, String uuid) {
        int iconId = getIconResId();
        // The same icon is decoded to a bitmap so wearables get it as a background image.
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), iconId);
        // create a notification builder to embellish the main notifications
        // and make them more appealing
        // it also will add the option to send them to android wear
        NotificationCompat.WearableExtender wearableExtender =
                new NotificationCompat.WearableExtender().setBackground(largeIcon);
        // get notification sound
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // initialize a notification builder
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, getChannelId())
                        .setSmallIcon(iconId)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(uuid)
                        .setAutoCancel(true)
                        .setGroup(GROUP_NOTIFICATIONS)
                        .setGroupSummary(true)
                        .setSound(soundUri)
                        .extend(wearableExtender)
                        .setVibrate(getVibrationPatternForPost())
                        .setLights(Color.RED, 3000, 3000);
        // Create an Intent to open the app and send the event id was suposed to be selected
        Intent notIntent =  new Intent(getApplicationContext(), MainActivity.class);
        // CLEAR_TOP brings an existing MainActivity forward and closes the activities above it, so
        // a new copy is not stacked on top.
        notIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notIntent.putExtra("eventId", id);
        // With request code 0, FLAG_CANCEL_CURRENT drops any earlier pending intent for the same
        // activity, so the newest id extra is the one delivered. FLAG_IMMUTABLE stops the receiver
        // from changing the intent and is required when targeting Android 12 or later.
        PendingIntent contIntent = PendingIntent.getActivity(this, 0, notIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(contIntent);

        return mBuilder.build();
    }

    /**
     * Same look as the order notification, but it uses the one-second vibration and a tap opens
     * OfferDetailActivity with the "offerId" extra.
     */
    private Notification createSingleNotificationForOffer(long offerId, String uuid) {
        int iconId = getIconResId();
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), iconId);
        // create a notification builder to embellish the main notifications
        // and make them more appealing
        // it also will add the option to send them to android wear
        NotificationCompat.WearableExtender wearableExtender =
                new NotificationCompat.WearableExtender().setBackground(largeIcon);
        // get notification sound
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // initialize a notification builder
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, getChannelId())
                        .setSmallIcon(iconId)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(uuid)
                        .setAutoCancel(true)
                        .setGroup(GROUP_NOTIFICATIONS)
                        .setGroupSummary(true)
                        .setSound(soundUri)
                        .extend(wearableExtender)
                        .setVibrate(getVibrationPatternForOrder())
                        .setLights(Color.RED, 3000, 3000);
        // Create an Intent to open the offer detail for the given offer id
        Intent notIntent =  new Intent(getApplicationContext(), OfferDetailActivity.class);
        notIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notIntent.putExtra("offerId", offerId);
        // Request code 0 is shared with the other builders, but intents for different activities
        // are not equal, so each activity keeps its own pending intent.
        PendingIntent contIntent = PendingIntent.getActivity(this, 0, notIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(contIntent);

        return mBuilder.build();
    }

    /**
     * From Android O a notification without a channel is dropped, so the app's channel is created
     * (again harmlessly) before each one is built.
     */
    private String getChannelId() {
        // Below Android O channels do not exist, and the compat builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(GROUP_NOTIFICATIONS,
                    getString(R.string.notifications_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The channel id is the same constant used as the group key.
        return GROUP_NOTIFICATIONS;
    }

    protected int getIconResId() {
        // Protected so a subclass can swap the icon; every builder uses it as the small icon and,
        // decoded, as the wearable background.
        return R.mipmap.ic_envelope;
    }

    private long[] getVibrationPattern() {
        long[] pattern = {
                0,  // Start immediately
                1000    // Vibrate for 1 second
        };
        return pattern;
    }

    private long[] getVibrationPatternForPost() {
        // Android reads the array as alternating off and on times in milliseconds: wait 0, buzz
        // 200, wait 0, buzz 200, which plays as about 400 ms of steady vibration.
        long[] pattern = {
                0,  // Start immediately
                200,    // Vibrate for 200 milliseconds
                0,
                200
        };
        return pattern;
    }

    private long[] getVibrationPatternForOrder() {
        // Wait 0 ms, then buzz for 1000 ms: a single one-second vibration.
        long[] pattern = {
                0,  // Start immediately
                1000    // Vibrate for 1 second
        };
        return pattern;
    }

    @Override
    public void showNotificationForOrder(long orderId, String title) {
        // Orders use the builder above, so the order id reaches MainActivity as "eventId" and the
        // 200 + 200 ms pattern plays.
        Notification n = createSingleNotificationForPost(orderId, title);
        showNotification(n);
    }

    @Override
    public void showNotificationForOffer(long offerId, String title) {
        // Offers open their own detail screen, keyed by the offer id.
        Notification n = createSingleNotificationForOffer(offerId, title);
        showNotification(n);
    }

    @Override
    public void showImageNotification(CNotification cn) {
        // Image, PDF and text notifications share one builder, so the file type changes neither
        // their look nor where a tap leads.
        Notification n = createAndroidNotificationForFile(cn);
        showNotification(n);
    }

    @Override
    public void showPdfNotification(CNotification cn) {
        Notification n = createAndroidNotificationForFile(cn);
        showNotification(n);
    }

    @Override
    public void showTextNotification(CNotification cn) {
        Notification n = createAndroidNotificationForFile(cn);
        showNotification(n);
    }

    /**
     * The title and body come from the notification itself rather than the app name, the vibration
     * lasts one second, and a tap opens NotificationDetailActivity with cn.getId() in the
     * "notificationId" extra.
     */
    private Notification createAndroidNotificationForFile(CNotification cn) {
        int iconId = getIconResId();
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), iconId);
        // create a notification builder to embellish the main notifications
        // and make them more appealing
        // it also will add the option to send them to android wear
        NotificationCompat.WearableExtender wearableExtender =
                new NotificationCompat.WearableExtender().setBackground(largeIcon);
        // get notification sound
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // initialize a notification builder
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, getChannelId())
                        .setSmallIcon(iconId)
                        .setContentTitle(cn.getTitle())
                        .setContentText(cn.getText())
                        .setAutoCancel(true)
                        .setGroup(GROUP_NOTIFICATIONS)
                        .setGroupSummary(true)
                        .setSound(soundUri)
                        .extend(wearableExtender)
                        .setVibrate(getVibrationPatternForOrder())
                        .setLights(Color.RED, 3000, 3000);
        // Create an Intent to open the notification detail for the given notification id
        Intent notIntent =  new Intent(getApplicationContext(), NotificationDetailActivity.class);
        notIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notIntent.putExtra("notificationId", cn.getId());
        PendingIntent contIntent = PendingIntent.getActivity(this, 0, notIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(contIntent);

        return mBuilder.build();
    }
}
