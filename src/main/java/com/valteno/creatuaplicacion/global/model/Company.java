/*
 * Business profile data filled through setters, with has-checks that treat null and empty strings
 * alike as absent. The booking and reservation contact getters fall back to the general email or
 * telephone, so callers get one value without checking twice. The lists are created lazily, so
 * their getters never give null, while hasImages and hasSchedules do not create them. The schedule
 * helpers read the first and last entries to build an opening range, and the coordinate helpers
 * decide between stored coordinates and geocoding the address.
 */
package com.valteno.creatuaplicacion.global.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The business behind the app: contact data, social links, images and weekly schedules. The
 * booking and reservation email/telephone fall back to the general ones when the backend sends
 * none.
 */
public class Company {
    long id;
    String name;
    String imagePath;
    String description;
    String biography;
    String address;
    /**
     * latitude and longitude default to 0; hasValidCoordinates treats a 0 in either one as
     * missing.
     */
    double latitude;
    double longitude;
    String email;
    String telephone;
    String telephone2;
    /**
     * The four booking and reservation fields are read only through fallback getters; setting one
     * to "" still falls back, because isSet treats empty as unset.
     */
    String emailForBookings;
    String emailForReservations;
    String telephoneForBookings;
    String telephoneForReservations;
    String welcomeText;
    String welcomeTitle;
    String webViewUrl;
    String website;
    String facebookUrl;
    String twitterUrl;
    String instagramUrl;
    String googlePlusUrl;
    String youTubeUrl;
    String linkedInUrl;
    /**
     * Both lists stay null until their getter or setter runs.
     */
    List<CImage> images;
    List<Schedule> schedules;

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

    public boolean hasName() {
        return isSet(name);
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBiography() {
        return biography;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public boolean hasBiography() {
        return isSet(biography);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean hasAddress() {
        return isSet(address);
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean hasEmail() {
        return isSet(email);
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public boolean hasTelephone() {
        return isSet(telephone);
    }

    public String getTelephone2() {
        return telephone2;
    }

    public void setTelephone2(String telephone2) {
        this.telephone2 = telephone2;
    }

    public boolean hasTelephone2() {
        return isSet(telephone2);
    }

    public String getEmailForBookings() {
        // If emailForBookings is null or "", the general email is returned, and that may itself be
        // null.
        return isSet(emailForBookings) ? emailForBookings : email;
    }

    public void setEmailForBookings(String emailForBookings) {
        this.emailForBookings = emailForBookings;
    }

    public String getEmailForReservations() {
        return isSet(emailForReservations) ? emailForReservations : email;
    }

    public void setEmailForReservations(String emailForReservations) {
        this.emailForReservations = emailForReservations;
    }

    public String getTelephoneForBookings() {
        // Same fallback for telephones: an empty booking number returns telephone, even when
        // telephone is empty too.
        return isSet(telephoneForBookings) ? telephoneForBookings : telephone;
    }

    public void setTelephoneForBookings(String telephoneForBookings) {
        this.telephoneForBookings = telephoneForBookings;
    }

    public String getTelephoneForReservations() {
        return isSet(telephoneForReservations) ? telephoneForReservations : telephone;
    }

    public void setTelephoneForReservations(String telephoneForReservations) {
        this.telephoneForReservations = telephoneForReservations;
    }

    public String getWelcomeText() {
        return welcomeText;
    }

    public void setWelcomeText(String welcomeText) {
        this.welcomeText = welcomeText;
    }

    public String getWelcomeTitle() {
        return welcomeTitle;
    }

    public void setWelcomeTitle(String welcomeTitle) {
        this.welcomeTitle = welcomeTitle;
    }

    public boolean hasWelcomeTitle() {
        return isSet(welcomeTitle);
    }

    public String getWebViewUrl() {
        return webViewUrl;
    }

    public void setWebViewUrl(String webViewUrl) {
        this.webViewUrl = webViewUrl;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    public boolean hasFacebookUrl() {
        return isSet(facebookUrl);
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public void setTwitterUrl(String twitterUrl) {
        this.twitterUrl = twitterUrl;
    }

    public boolean hasTwitterUrl() {
        return isSet(twitterUrl);
    }

    public String getInstagramUrl() {
        return instagramUrl;
    }

    public void setInstagramUrl(String instagramUrl) {
        this.instagramUrl = instagramUrl;
    }

    public boolean hasInstagramUrl() {
        return isSet(instagramUrl);
    }

    public String getGooglePlusUrl() {
        return googlePlusUrl;
    }

    public void setGooglePlusUrl(String googlePlusUrl) {
        this.googlePlusUrl = googlePlusUrl;
    }

    public boolean hasGooglePlusUrl() {
        return isSet(googlePlusUrl);
    }

    public String getYouTubeUrl() {
        return youTubeUrl;
    }

    public void setYouTubeUrl(String youTubeUrl) {
        this.youTubeUrl = youTubeUrl;
    }

    public boolean hasYouTubeUrl() {
        return isSet(youTubeUrl);
    }

    public String getLinkedInUrl() {
        return linkedInUrl;
    }

    public void setLinkedInUrl(String linkedInUrl) {
        this.linkedInUrl = linkedInUrl;
    }

    public boolean hasLinkedInUrl() {
        return isSet(linkedInUrl);
    }

    /**
     * The caller picks the booking or the reservation telephone; any of the three numbers is
     * enough here.
     */
    public boolean hasTelephoneNumber() {
        // True if any of the three numbers is non-empty; when only the reservation number exists,
        // getTelephoneForBookings can still give null or empty.
        return isSet(telephone) || isSet(telephoneForBookings) || isSet(telephoneForReservations);
    }

    /**
     * True when the company has a web address to show.
     */
    public boolean hasWebView() {
        return isSet(website);
    }

    /**
     * The text handed to the geocoder when there are no coordinates.
     */
    public String getCompleteAddress() {
        // Returns only the address field, with no name or other parts added.
        return address;
    }

    /**
     * 0,0 is what an unset company holds, so it counts as no location.
     */
    public boolean hasValidCoordinates() {
        // Example: (40.4, -3.7) is valid; (0, -3.7) is not, because one zero coordinate is enough
        // to fail.
        return latitude != 0 && longitude != 0;
    }

    /**
     * Never returns null.
     */
    public List<CImage> getImages() {
        // The new list is stored in the field, so items the caller adds to the returned list are
        // kept.
        if (images == null)
            images = new ArrayList<>();
        return images;
    }

    public void setImages(List<CImage> images) {
        this.images = images;
    }

    public boolean hasImages() {
        // Reads the field directly, so the check never creates an empty list as a side effect.
        return images != null && images.size() > 0;
    }

    /**
     * Never returns null.
     */
    public List<Schedule> getSchedules() {
        // Same lazy creation as getImages, so callers can add schedules to the returned list.
        if (schedules == null)
            schedules = new ArrayList<>();
        return schedules;
    }

    public void setSchedules(List<Schedule> schedules) {
        this.schedules = schedules;
    }

    public boolean hasSchedules() {
        return schedules != null && schedules.size() > 0;
    }

    /**
     * Null when there are no schedules.
     */
    public Schedule getTimetableFirstDay() {
        // Relies on the order in which the list was set; it does not sort by day.
        return hasSchedules() ? schedules.get(0) : null;
    }

    /**
     * Null when there are no schedules.
     */
    public Schedule getTimetableLastDay() {
        // size - 1 is always a valid index here because hasSchedules ensured at least one entry.
        return hasSchedules() ? schedules.get(schedules.size() - 1) : null;
    }

    /**
     * True when the first and last schedules are different days, so a range "first to last" can
     * be shown.
     */
    public boolean hasTwoDifferentSchedules() {
        // With a single schedule the first and last entries are the same one, so it returns false
        // without comparing.
        if (!hasSchedules() || schedules.size() < 2)
            return false;
        String first = getTimetableFirstDay().getDaySchedule();
        String last = getTimetableLastDay().getDaySchedule();
        // Null-safe comparison of the day text: null against null gives false, null against "Mon"
        // gives true, "Mon" against "Fri" gives true.
        return first == null ? last != null : !first.equals(last);
    }

    /**
     * Shared rule for every has-check and fallback: null or "" is unset, while a string of spaces
     * counts as set.
     */
    private static boolean isSet(String value) {
        return value != null && value.length() > 0;
    }
}
