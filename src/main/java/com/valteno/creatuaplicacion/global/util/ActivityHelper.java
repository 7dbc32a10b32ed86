/*
 * Builds implicit intents for other apps and starts them through one helper that adds the new-task
 * flag. Sharing goes either to one chosen app by package name, found by asking which installed
 * activities take a plain-text send, or to the system chooser. The PDF viewer is the only one
 * started from the activity itself, with a read grant on a content URI.
 */
package com.valteno.creatuaplicacion.global.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Intents to other apps: dialer, browser, e-mail, WhatsApp, navigation, PDF viewer and sharing.
 * Callers may pass the application context, so every intent starts in a new task.
 */
public class ActivityHelper {
    /**
     * Package names that getAvailablePreferredShareApps keeps; their order is not used, since the
     * result is a HashMap.
     */
    static final List<String> PREFERRED_SHARE_APPS =
            Arrays.asList("com.whatsapp", "com.facebook.katana", "com.twitter.android");

    private static void start(Context context, Intent intent) {
        // Needed when context is not an Activity: startActivity from the application context
        // throws without this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Shared by the query and the real share, so an app found by the query receives the same
     * action and type.
     */
    private static Intent textShareIntent(String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    /**
     * Installed apps among WhatsApp, Facebook and Twitter that take a text share, by package name.
     */
    public static Map<String, ResolveInfo> getAvailablePreferredShareApps(Activity activity) {
        Map<String, ResolveInfo> apps = new HashMap<>();
        // Empty subject and text are enough, because matching uses the action and MIME type, not
        // the extras.
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(textShareIntent("", ""), 0)) {
            String pkg = info.activityInfo.packageName;
            // An app can list several share activities; the first one returned is kept and the
            // rest are skipped.
            if (PREFERRED_SHARE_APPS.contains(pkg) && !apps.containsKey(pkg)) apps.put(pkg, info);
        }
        return apps;
    }

    public static void launchShareAppIntent(Context context, String packageName, String title, String text) {
        Intent intent = textShareIntent(title, text);
        // setPackage limits resolution to that app; if it is not installed, startActivity throws
        // ActivityNotFoundException.
        intent.setPackage(packageName);
        start(context, intent);
    }

    public static void launchShareAppIntentOthers(Context context, String title, String text) {
        // The title serves both as the subject extra and as the chooser heading.
        start(context, Intent.createChooser(textShareIntent(title, text), title));
    }

    public static void launchBrowserToUrl(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void launchDialerIntent(Context context, String telephone) {
        // ACTION_DIAL only fills in the dialer, and the user still places the call, so no call
        // permission is needed.
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone)));
    }

    public static void openEmailChooser(Context context, String email) {
        // SENDTO with a mailto URI matches only e-mail apps; the address also serves as the
        // chooser heading.
        start(context, Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)), email));
    }

    public static void openPhoneWhatsapp(Context context, String number) {
        // Keeps digits only, so "+34 600-11-22-33" becomes "34600112233".
        start(context, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://api.whatsapp.com/send?phone=" + number.replaceAll("[^0-9]", ""))));
    }

    public static void launchPdfIntent(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Another app may open the file only through the app's FileProvider (file:// is refused).
        intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".files", new File(path)),
                "application/pdf");
        // setFlags replaces any earlier flags; NO_HISTORY drops the viewer from the back stack
        // once the user leaves it, and the grant lets it read the content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Started from the activity directly, so the new-task flag is not added here.
        activity.startActivity(intent);
    }

    /**
     * Route to {@code to}; with a null {@code from} the maps app starts at the device's location.
     */
    public static void launchNavigationIntent(Context context, LatLng from, LatLng to) {
        // Coordinates are appended as doubles, so (40.4, -3.7) gives "daddr=40.4,-3.7".
        String url = "http://maps.google.com/maps?daddr=" + to.latitude + "," + to.longitude;
        if (from != null) url += "&saddr=" + from.latitude + "," + from.longitude;
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
