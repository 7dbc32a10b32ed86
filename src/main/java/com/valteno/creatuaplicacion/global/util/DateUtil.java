/*
 * Converts between epoch milliseconds and fixed text formats, and picks Spanish names for months
 * and weekdays. Each call builds a fresh SimpleDateFormat or Calendar in the device's default time
 * zone, so no formatter is shared between threads.
 */
package com.valteno.creatuaplicacion.global.util;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The server sends and receives dates as "yyyy-MM-dd HH:mm:ss" (reservations, news, the user id
 * request) and event days as "yyyy-MM-dd" with the time apart. formatDateSimple is for display only.
 */
public class DateUtil {

    /**
     * Fixes the format symbols, so digits and parsing don't change with the device locale.
     */
    static final Locale SPANISH = new Locale("es", "ES");
    static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    static final String DATE_FORMAT_SIMPLE = "yyyy-MM-dd";
    static final String DATE_FORMAT_DISPLAY = "dd/MM/yyyy";

    static final String[] MONTHS = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio",
            "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, which is why Sunday comes first.
     */
    static final String[] DAYS_OF_WEEK = {"Domingo", "Lunes", "Martes", "Miércoles", "Jueves",
            "Viernes", "Sábado"};

    public static String formatDate(long millis) {
        // Formats in the device's default time zone, so the same millis can print differently on
        // devices in different zones.
        return new SimpleDateFormat(DATE_FORMAT, SPANISH).format(millis);
    }

    public static String formatDateSimple(long millis) {
        return new SimpleDateFormat(DATE_FORMAT_DISPLAY, SPANISH).format(millis);
    }

    /**
     * A null or unparseable string gives 0.
     */
    public static long parseDate(String date) {
        return parse(date, DATE_FORMAT);
    }

    public static long parseDateSimple(String date) {
        return parse(date, DATE_FORMAT_SIMPLE);
    }

    private static long parse(String date, String format) {
        if (date == null) return 0;
        try {
            // SimpleDateFormat is lenient by default and parses from the start of the string, so
            // text after a matching prefix is ignored.
            return new SimpleDateFormat(format, SPANISH).parse(date).getTime();
        } catch (ParseException e) {
            // Zero also stands for failure, so callers can't tell a bad string from the epoch
            // itself.
            return 0;
        }
    }

    /**
     * Returned as a String, so setText never reads it as a resource id.
     */
    public static String getDayOfMonth(long millis) {
        return String.valueOf(calendar(millis).get(Calendar.DAY_OF_MONTH));
    }

    public static String getSpanishMonth(long millis) {
        // Calendar.MONTH counts from 0, so 0 reads "Enero" and 11 reads "Diciembre".
        return MONTHS[calendar(millis).get(Calendar.MONTH)];
    }

    public static String getSpanishDayOfWeek(long millis) {
        // Calendar.SUNDAY is 1, so it maps to "Domingo" at index 0, and Calendar.SATURDAY (7) maps
        // to "Sábado" at index 6.
        return DAYS_OF_WEEK[calendar(millis).get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Relative to now within the last week ("5 minutes ago", "yesterday"), the plain date after
     * that.
     */
    public static String formatDateForNews(Context context, long now, long date) {
        // A date in the future gives a negative difference and also takes the relative branch.
        if (now - date < DateUtils.WEEK_IN_MILLIS) {
            // MINUTE_IN_MILLIS is the smallest unit shown, so spans shorter than a minute are not
            // given in seconds.
            return DateUtils.getRelativeTimeSpanString(date, now, DateUtils.MINUTE_IN_MILLIS).toString();
        }
        return DateUtils.formatDateTime(context, date, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }

    private static Calendar calendar(long millis) {
        // Uses the default time zone and locale, so the fields read match local time.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }
}
