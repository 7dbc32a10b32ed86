/*
 * Describes one app section: its id, name, active flag, display order and color. The isX methods
 * compare the id with the public long constants, so a section's kind comes only from its id.
 * getColor passes the stored text through getValidColor, while hasColor looks at the raw stored
 * value.
 */
package com.valteno.creatuaplicacion.global.model;

public class Section {
    long id;
    String name;
    boolean active;
    int order;
    String color;

    /**
     * The ids run from 1 to 17, with CONTACT at 77. A Section built by the no-arg constructor has
     * id 0 and matches none of them.
     */
    public static long COMPANY_INFO = 1;
    public static long NOTIFICATIONS = 2;
    public static long OFFERS = 3;
    public static long EVENTS = 4;
    public static long GUARDS = 5;
    public static long RESERVATIONS = 6;
    public static long APPOINTMENT = 7;
    public static long PRODUCTS = 8;
    public static long NEWS = 9;
    public static long BLOG = 10;
    public static long COUPONS = 11;
    public static long SURVEYS = 12;
    public static long WEBVIEW = 13;
    public static long COMMENTS = 14;
    public static long LOCATION = 15;
    public static long PROPERTIES = 16;
    public static long LEGAL_TERMS = 17;
    public static long CONTACT = 77;

    public Section() {}

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Normalizes on every read and never stores the result; a null color gives "".
     */
    public String getColor() {
        return getValidColor(this.color);
    }

    /**
     * Null gives "". A hash is added if missing, and 3-digit forms are lengthened by doubling each
     * character. "fff" gives "#ffffff", "#abc" gives "#aabbcc" and "ff0000" gives "#ff0000".
     */
    protected String getValidColor(String color) {
        String value = "";
        if (color != null) {
            value = color;
            boolean hasHashPrefix = color.startsWith("#");
            if (!hasHashPrefix) {
                value = String.format("#%s", color);
            }

            // Both length checks use the original string, so "abc" and "#abc" are expanded but
            // "abcd" and "#abcd" are not.
            if (color.length() == 3 && !hasHashPrefix) {
                value = value.replaceAll("[^#]", "$0$0");
            }

            if (color.length() == 4 && hasHashPrefix) {
                value = value.replaceAll("[^#]", "$0$0");
            }

            // Collapses a doubled hash from input such as "##fff", which gives "#fff".
            value = value.replace("##", "#");
            // Trimming comes after the length checks, so "fff " is not expanded and ends up as
            // "#fff".
            value = value.trim();
        }

        return value;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Reads the raw value, not getColor. Null, "" and single characters such as "#" give false,
     * while "ff" gives true.
     */
    public boolean hasColor() {
        return color != null && color.length() > 1;
    }

    public boolean isOffers() {
        return getId() == OFFERS;
    }

    public boolean isEvents() {
        return getId() == EVENTS;
    }

    public boolean isReservations() {
        return getId() == RESERVATIONS;
    }

    public boolean isContact() {
        return getId() == CONTACT;
    }

    public boolean isGuards() {
        return getId() == GUARDS;
    }

    public boolean isCompanyInfo() {
        return getId() == COMPANY_INFO;
    }

    public boolean isProducts() {
        return getId() == PRODUCTS;
    }

    public boolean isNotifications() {
        return getId() == NOTIFICATIONS;
    }

    public boolean isNews() {
        return getId() == NEWS;
    }

    public boolean isAppointment() {
        return getId() == APPOINTMENT;
    }

    public boolean isBlog() {
        return getId() == BLOG;
    }

    public boolean isCoupons() {
        return getId() == COUPONS;
    }

    public boolean isSurveys() {
        return getId() == SURVEYS;
    }

    public boolean isWebView() {
        return getId() == WEBVIEW;
    }

    public boolean isComments() {
        return getId() == COMMENTS;
    }

    public boolean isLocation() {
        return getId() == LOCATION;
    }

    public boolean isProperties() {
        return getId() == PROPERTIES;
    }

    /**
     * Always returns an empty string.
     */
    public String getIconUrl() {
        return "";
    }

    public boolean hasName() {
        return this.name != null && this.name.length() > 0;
    }
}
