/*
 * Static helpers for Android views: measuring an Activity's screen, converting dp to pixels,
 * checking which location providers exist, hiding the soft keyboard, reading an image's file path
 * from a picker result, and recoloring drawables on text views and buttons. Each method uses only
 * its arguments and the system services it asks for, and keeps no state between calls. The screen
 * size methods return 0 unless they are handed an Activity. getScreenWidthFactor builds on
 * getScreenWidth, so the same rule holds for it.
 */
package com.valteno.creatuaplicacion.global.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

public class UIUtils {

    /**
     * Reads the default display's width in pixels through the Activity's WindowManager. Any other
     * Context, such as an application context, yields 0.
     */
    public static int getScreenWidth(Context ctx) {
        int screenWidth = 0;
        if (ctx instanceof Activity) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            ((Activity) ctx).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            screenWidth = displaymetrics.widthPixels;
        }
        return screenWidth;
    }

    public static int getScreenWidthFactor(Context ctx, float widthFactor) {
        int adWidth;
        adWidth = getScreenWidth(ctx);
        // Scales the width and truncates toward zero. For example, 1080 px at factor 0.5 gives
        // 540, and 1080 at 0.333f gives 359 (359.64 truncated).
        return (int) (adWidth * widthFactor);
    }


    /**
     * Works like getScreenWidth but for height, and returns 0 for any non-Activity Context.
     */
    public static int getScreenHeight(Context ctx) {
        int screenHeight = 0;
        if (ctx instanceof Activity) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            ((Activity) ctx).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            screenHeight = displaymetrics.heightPixels;
        }
        return screenHeight;
    }

    /**
     * Check if user's device has GPS capabilities.
     *
     * @param context
     * @param locationMgr
     * @return boolean
     */
    public static boolean deviceHasGPSHardware(Context context, LocationManager locationMgr) {
        boolean result = false;
        if (locationMgr != null) {
            final List<String> providers = locationMgr.getAllProviders();
            if (providers != null) {
                // True only when the GPS provider is among all registered providers, whether
                // enabled or not. A null manager or a null provider list gives false.
                result = providers.contains(LocationManager.GPS_PROVIDER);
            }
        }
        return result;
    }

    /**
     * Check if user's device has Location related capabilities.
     *
     * @param context
     * @param locationMgr
     * @return boolean
     */
    public static boolean deviceHasLocationHardware(Context context, LocationManager locationMgr) {
        boolean result = false;
        if (locationMgr != null) {
            final List<String> providers = locationMgr.getAllProviders();
            if (providers != null) {
                // Looks for the network provider rather than GPS. A null manager or a null list
                // gives false, as above.
                result = providers.contains(LocationManager.NETWORK_PROVIDER);
            }
        }
        return result;
    }


    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.
                getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Acts only while an input method is taking text. HIDE_NOT_ALWAYS hides the keyboard
            // unless it was originally shown with SHOW_FORCED.
            if (inputMethodManager.isAcceptingText()) {
                // The view supplies the window token, so it must not be null.
                inputMethodManager.hideSoftInputFromWindow(
                        view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS
                );
            }
        }
    }

    /**
     * @param chooser
     * @return Selected image file path. Empty string otherwise
     */
    public static String getImageFilePathFromIntentData(Context context, Intent chooser) {

        String result = "";

        if (chooser != null && chooser.getData() != null) {

            Uri selectedImage = chooser.getData();
            // Asks the content resolver for the MediaStore DATA column of the picked URI, which
            // holds a file path when the provider supplies one.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(selectedImage, filePathColumn, null, null, null);


            // Only the first row is read, and a null cursor or an empty result leaves the empty
            // string. getColumnIndexOrThrow throws if the provider returned no DATA column.
            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getString(cursor.getColumnIndexOrThrow(filePathColumn[0]));
            }
            // Checked apart from the read so that a cursor with no rows is still closed.
            if (cursor != null) {
                cursor.close();
            }

        }

        return result;

    }

    public static int dp2Px(Context context, int dp) {
        Resources resources = context.getResources();
        // applyDimension multiplies by the display density and the cast truncates. For example, 3
        // dp at density 1.5 gives 4.5, which is returned as 4.
        int px = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                resources.getDisplayMetrics()
        );
        return px;
    }

    public static int dp2Px(WindowManager windowManager, int dp) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        float logicalDensity = metrics.density;
        // Rounds up instead of truncating, so 3 dp at density 1.5 gives 5 here but 4 from the
        // Context overload.
        int px = (int) Math.ceil(dp * logicalDensity);
        return px;
    }

    public static void tintTextViewDrawable(TextView textView, int resolvedColor) {

        // getCompoundDrawables returns the left, top, right and bottom slots, and empty slots are
        // null and skipped. SRC_IN keeps each drawable's shape and replaces its colors with the
        // given one.
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(
                        new PorterDuffColorFilter(
                                resolvedColor,
                                PorterDuff.Mode.SRC_IN
                        )
                );
            }
        }


    }

    /**
     * Tints the button's compound drawables, not its background, with SRC_IN, just as
     * tintTextViewDrawable does.
     */
    public static void tintButtonBackgroundDrawable(Button button, int resolvedColor) {
        for (Drawable drawable : button.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(
                        new PorterDuffColorFilter(
                                resolvedColor,
                                PorterDuff.Mode.SRC_IN
                        )
                );
            }
        }
    }

    /**
     * TargetApi only silences lint, while the tint calls need API 21, so callers must check the
     * version first. Each non-null compound drawable gets the color as a state list and as a plain
     * tint, both in SRC_IN mode.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void tintButtonBackgroundDrawableLollipop(Button button, int resolvedColor) {
        for (Drawable drawable : button.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setTintList(ColorStateList.valueOf(resolvedColor));
                drawable.setTintMode(PorterDuff.Mode.SRC_IN);
                drawable.setTint(resolvedColor);
            }
        }
    }

    /**
     * This ImageButton overload tints the background drawable itself, and a button without a
     * background is left unchanged.
     */
    public static void tintButtonBackgroundDrawable(ImageButton button, int resolvedColor) {
        Drawable drawable = button.getBackground();
        if (drawable != null) {
            drawable.setColorFilter(
                    new PorterDuffColorFilter(
                            resolvedColor,
                            PorterDuff.Mode.SRC_IN
                    )
            );
        }
    }

    public static void tintButtonBackgroundPreLollipop(Button button, int resolvedColor) {
        Drawable background = button.getBackground();
        // Wrapping gives a drawable whose tint also works before API 21. The tint lands on the
        // wrapper, so the wrapper must be set back as the background for the color to show.
        background = DrawableCompat.wrap(background);
        DrawableCompat.setTint(background, resolvedColor);
        button.setBackgroundDrawable(background);

    }
}
