/*
 * Holds search criteria for property listings, where zero, false, and an empty or null string each
 * mean that a criterion is not set. Rooms and surface are min/max ranges and price has long
 * bounds, while bathrooms is a single number. The amenity flags use the same names as on Property.
 * isEmpty reports whether every criterion, the order type included, still has its unset value.
 */
package com.valteno.creatuaplicacion.global.model;

public class PropertyFilter {

    String title;
    String description;
    /**
     * Min and max values are stored as given; nothing here checks that min is not above max or
     * that values are non-negative.
     */
    int minNumberOfRooms;
    int maxNumberOfRooms;
    /**
     * A single value rather than a range, unlike rooms and surface.
     */
    int numberOfBathrooms;
    int minSurface;
    int maxSurface;
    /**
     * certificateType and certificateStatus are separate criteria, and isEmpty requires both to be
     * 0.
     */
    int certificateType;
    int certificateStatus;
    /**
     * Locality and province start as empty strings rather than null. The setters accept null, and
     * isEmpty treats null and "" alike.
     */
    String locality = "";
    String province = "";
    int status;
    int businessType;
    int homeType;
    int propertyType;
    /**
     * Price bounds are whole numbers held in a long, while Property keeps its price as a float, so
     * a bound cannot carry cents.
     */
    long minPrice;
    long maxPrice;
    /**
     * Counts as a criterion in isEmpty, so a filter with only an order chosen is not empty.
     */
    int orderType;

    /**
     * For each flag, false is the unset value that isEmpty expects, and setting any one to true
     * makes the filter non-empty.
     */
    boolean elevator = false;
    boolean storageRoom = false;
    boolean communityParking = false;
    boolean privateParking = false;
    boolean laundry = false;
    boolean homeAppliances = false;
    /**
     * furniture and noFurniture are independent flags, so both can be set at once.
     */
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
     * title and description stay null until set, unlike locality and province.
     */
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

    /**
     * Returns 0 when no minimum was set, which cannot be told apart from an explicit minimum of 0.
     */
    public int getMinNumberOfRooms() {
        return minNumberOfRooms;
    }

    public void setMinNumberOfRooms(int minNumberOfRooms) {
        this.minNumberOfRooms = minNumberOfRooms;
    }

    public int getMaxNumberOfRooms() {
        return maxNumberOfRooms;
    }

    public void setMaxNumberOfRooms(int maxNumberOfRooms) {
        this.maxNumberOfRooms = maxNumberOfRooms;
    }

    public int getNumberOfBathrooms() {
        return numberOfBathrooms;
    }

    public void setNumberOfBathrooms(int numberOfBathrooms) {
        this.numberOfBathrooms = numberOfBathrooms;
    }

    public int getMinSurface() {
        return minSurface;
    }

    public void setMinSurface(int minSurface) {
        this.minSurface = minSurface;
    }

    public int getMaxSurface() {
        return maxSurface;
    }

    public void setMaxSurface(int maxSurface) {
        this.maxSurface = maxSurface;
    }

    public int getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(int certificateType) {
        this.certificateType = certificateType;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getHomeType() {
        return homeType;
    }

    public void setHomeType(int homeType) {
        this.homeType = homeType;
    }

    public int getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(int propertyType) {
        this.propertyType = propertyType;
    }

    public long getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(long minPrice) {
        this.minPrice = minPrice;
    }

    public long getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(long maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getCertificateStatus() {
        return certificateStatus;
    }

    public void setCertificateStatus(int certificateStatus) {
        this.certificateStatus = certificateStatus;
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

    public boolean hasNoFurniture() {
        return this.noFurniture;
    }

    public void setHasNoFurniture(boolean noFurniture) {
        this. noFurniture = noFurniture;
    }

    /**
     * Returns true only if every field holds its unset value; one set criterion makes it false. A
     * new filter is empty, and calling setMinPrice(1) alone makes it non-empty.
     */
    public boolean isEmpty() {
        // Strings are compared with equals, so a title of " " counts as set. The checks are joined
        // with &&, so evaluation stops at the first field that is set.
        return (
            (title == null || title.equals("")) &&
            (description == null || description.equals("")) &&
            minNumberOfRooms == 0 &&
            maxNumberOfRooms == 0 &&
            numberOfBathrooms == 0 &&
            minSurface == 0 &&
            maxSurface == 0 &&
            certificateType == 0 &&
            certificateStatus == 0 &&
            (province == null || province.equals("")) &&
            (locality == null || locality.equals("")) &&
            status == 0 &&
            businessType == 0 &&
            homeType == 0 &&
            minPrice == 0 &&
            maxPrice == 0 &&
            orderType == 0 &&
            propertyType == 0 &&
            !elevator &&
            !storageRoom &&
            !communityParking &&
            !privateParking &&
            !laundry &&
            !homeAppliances &&
            !furniture &&
            !noFurniture &&
            !heating &&
            !cooling &&
            !courtyard &&
            !balcony &&
            !communityZone &&
            !terrace &&
            !communityPool &&
            !privatePool &&
            !garden
        );
    }
}
