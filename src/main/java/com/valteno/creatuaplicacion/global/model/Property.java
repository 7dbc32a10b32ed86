/*
 * Holds one property listing as mutable fields set through plain setters, and derives
 * display-ready answers from them. The image, size and URL helpers all read the first entry of the
 * image list, which getImages creates empty on first use. getFormattedPrice picks one of three
 * formats based on the price size and on whether hasDecimalPart finds a fraction. Amenity booleans
 * start false, are set through setHasX methods and are read through hasX methods.
 */
package com.valteno.creatuaplicacion.global.model;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Property {

    long id;
    String title;
    String description;
    int numberOfRooms;
    int numberOfBathrooms;
    int surface;
    String certificate;
    /**
     * There is no getter for this field. Only hasActiveCertificate and hasPendingCertificate read
     * it, testing for 2 and 3, so any other value makes both return false.
     */
    int certificateStatus;
    String locality;
    String province;
    int homeType;
    int propertyType;
    int businessType;
    String telephone;
    String locationStr;
    float latitude;
    float longitude;
    String extras;
    String moreExtras;
    int status;
    boolean showExactLocation;
    float price;

    /**
     * The amenity flags start false, so a Property whose setters are never called reports no
     * amenities.
     */
    boolean elevator = false;
    boolean storageRoom = false;
    boolean communityParking = false;
    boolean privateParking = false;
    boolean laundry = false;
    boolean homeAppliances = false;
    boolean furniture = false;
    boolean noFurniture = false;
    boolean heating = false;
    boolean cooling = false;
    boolean courtyard = false;
    boolean balcony = false;
    boolean communityZone = false;
    boolean terrace = false;
    boolean communityPool = false;
    boolean privatePool = false;
    boolean garden = false;

    /**
     * Stays null until getImages or setImages runs. After setImages(null), the next getImages call
     * replaces it with a new empty list.
     */
    List<CImage> images;

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * Any non-empty string counts as a description, including one made only of spaces.
     */
    public boolean hasDescription() {
        return description != null && description.length() > 0;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getNumberOfRooms() {
        return numberOfRooms;
    }

    public void setNumberOfRooms(int numberOfRooms) {
        this.numberOfRooms = numberOfRooms;
    }

    public int getNumberOfBathrooms() {
        return numberOfBathrooms;
    }

    public void setNumberOfBathrooms(int numberOfBathrooms) {
        this.numberOfBathrooms = numberOfBathrooms;
    }

    public int getSurface() {
        return surface;
    }

    public void setSurface(int surface) {
        this.surface = surface;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public boolean hasActiveCertificate() {
        return this.certificateStatus == 2;
    }

    public boolean hasPendingCertificate() {
        return this.certificateStatus == 3;
    }

    public void setCertificateStatus(int certificateStatus) {
        this.certificateStatus = certificateStatus;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getLocationStr() {
        return locationStr;
    }

    public void setLocationStr(String locationStr) {
        this.locationStr = locationStr;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isShowExactLocation() {
        return showExactLocation;
    }

    public void setShowExactLocation(boolean showExactLocation) {
        this.showExactLocation = showExactLocation;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public String getMoreExtras() {
        return moreExtras;
    }

    public void setMoreExtras(String moreExtras) {
        this.moreExtras = moreExtras;
    }

    public int getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(int propertyType) {
        this.propertyType = propertyType;
    }

    public int getHomeType() {
        return homeType;
    }

    public void setHomeType(int homeType) {
        this.homeType = homeType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * Creates and keeps an empty ArrayList on the first call, so callers always get a non-null
     * list, and items they add to it are stored on this Property.
     */
    public List<CImage> getImages() {
        if (this.images == null) {
            this.images = new ArrayList<>();
        }

        return images;
    }

    public void setImages(List<CImage> images) {
        this.images = images;
    }

    /**
     * All three markers must appear somewhere, in any order. "<b>hi</b>" passes, while "a < b > c"
     * fails because it has no "</".
     */
    public boolean containsHtmlInDescription() {
        return hasDescription() && getDescription().contains("<") && getDescription().contains("</") && getDescription().contains(">");
    }

    public boolean hasPositivePrice() {
        return this.price > 0;
    }

    /**
     * getImages never returns null, so this comes down to a size check, and calling it also
     * triggers the lazy list creation.
     */
    public boolean hasImage() {
        return getImages() != null && getImages().size() > 0;
    }

    public boolean hasTitle() {
        return this.title != null && this.title.length() > 0;
    }

    /**
     * Both sizes of the first image must be above zero. With no images, getWidth and getHeight
     * both return 0, so this is false.
     */
    public boolean hasImageDimensions() {
        return getWidth() > 0 && getHeight() > 0;
    }

    public int getWidth() {
        return hasImage() ? getFirstImage().getWidth() : 0;
    }

    public int getHeight() {
        return hasImage() ? getFirstImage().getHeight() : 0;
    }

    /**
     * Number separators follow the default locale, because neither String.format nor DecimalFormat
     * is given one here.
     */
    public String getFormattedPrice() {
        String formattedPrice;
        // Prices under 1000 with a fraction keep two decimals, so 12.5 gives "12.50".
        if (getPrice() < 1000 && hasDecimalPart()) {
            formattedPrice = String.format("%.2f", getPrice());
        } else if (!hasDecimalPart()) {
            // Whole prices get grouping and no decimals, so 250000 gives "250,000" in an English
            // locale.
            DecimalFormat formatter = new DecimalFormat("#,###");
            String formatted = formatter.format(getPrice());

            formattedPrice = formatted;
        } else {
            // Prices of 1000 or more with a fraction drop it with half-up rounding and no
            // grouping, so 1500.75 gives "1501".
            formattedPrice = String.format("%.0f", getPrice());
        }

        return formattedPrice;
    }

    /**
     * Compares the float with its truncation toward zero. For 12.5, 12.5 - 12 = 0.5 gives true;
     * for 300.0, 300.0 - 300 = 0 gives false. A price of 0 has no fraction.
     */
    public boolean hasDecimalPart() {
        return getPrice() - (int) getPrice() != 0;
    }

    /**
     * Returns null when there are no images, so callers must check hasImage first or handle null.
     */
    public CImage getFirstImage() {
        CImage image = null;
        if (hasImage()) {
            image = getImages().get(0);
        }
        return image;
    }

    /**
     * Unlike getFirstImage, this falls back to an empty string rather than null.
     */
    public String getRemoteUrl() {
        String url = "";
        if (hasImage()) {
            url = getImages().get(0).getPropertyRemoteUrl();
        }
        return url;
    }

    public boolean hasElevator() {
        return this.elevator;
    }

    public void setHasElevator(boolean elevator) {
        this. elevator = elevator;
    }

    public boolean hasStorageRoom() {
        return this.storageRoom;
    }

    public void setHasStorageRoom(boolean storageRoom) {
        this. storageRoom = storageRoom;
    }

    public boolean hasCommunityParking() {
        return this.communityParking;
    }

    public void setHasCommunityParking(boolean communityParking) {
        this. communityParking = communityParking;
    }

    public boolean hasPrivateParking() {
        return this.privateParking;
    }

    public void setHasPrivateParking(boolean privateParking) {
        this. privateParking = privateParking;
    }

    public boolean hasLaundry() {
        return this.laundry;
    }

    public void setHasLaundry(boolean laundry) {
        this. laundry = laundry;
    }

    public boolean hasHomeAppliances() {
        return this.homeAppliances;
    }

    public void setHasHomeAppliances(boolean homeAppliances) {
        this. homeAppliances = homeAppliances;
    }

    public boolean hasHeating() {
        return this.heating;
    }

    public void setHasHeating(boolean heating) {
        this. heating = heating;
    }

    public boolean hasCooling() {
        return this.cooling;
    }

    public void setHasCooling(boolean cooling) {
        this. cooling = cooling;
    }

    public boolean hasCourtyard() {
        return this.courtyard;
    }

    public void setHasCourtyard(boolean courtyard) {
        this. courtyard = courtyard;
    }

    public boolean hasBalcony() {
        return this.balcony;
    }

    public void setHasBalcony(boolean balcony) {
        this. balcony = balcony;
    }

    public boolean hasCommunityZone() {
        return this.communityZone;
    }

    public void setHasCommunityZone(boolean communityZone) {
        this. communityZone = communityZone;
    }

    public boolean hasTerrace() {
        return this.terrace;
    }

    public void setHasTerrace(boolean terrace) {
        this. terrace = terrace;
    }

    public boolean hasCommunityPool() {
        return this.communityPool;
    }

    public void setHasCommunityPool(boolean communityPool) {
        this. communityPool = communityPool;
    }

    public boolean hasPrivatePool() {
        return this.privatePool;
    }

    public void setHasPrivatePool(boolean privatePool) {
        this. privatePool = privatePool;
    }

    public boolean hasGarden() {
        return this.garden;
    }

    public void setHasGarden(boolean garden) {
        this. garden = garden;
    }

    public boolean hasFurniture() {
        return this.furniture;
    }

    public void setHasFurniture(boolean furniture) {
        this. furniture = furniture;
    }

    /**
     * This flag is kept separate from furniture, and nothing here stops both from being true at
     * once.
     */
    public boolean hasNoFurniture() {
        return this.noFurniture;
    }

    public void setHasNoFurniture(boolean noFurniture) {
        this. noFurniture = noFurniture;
    }
}
