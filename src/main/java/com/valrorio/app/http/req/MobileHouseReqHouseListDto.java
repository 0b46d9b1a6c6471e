package com.valrorio.app.http.req;

import java.io.Serializable;
import java.util.List;

/**
 * Mutable serializable bean carrying eleven String properties and a List of String tags, each
 * behind a plain getter and setter. No value is parsed, defaulted or cross-checked, so readers
 * receive exactly the text the setters stored.
 */
public class MobileHouseReqHouseListDto implements Serializable {
    private String distance;
    /**
     * immediateCheckIn and reservations are Strings, not booleans; any text is accepted and
     * returned unchanged.
     */
    private String immediateCheckIn;
    /**
     * maxPrice and minPrice are independent Strings, so nothing here stops minPrice "500" being
     * paired with maxPrice "300", or either holding non-numeric text.
     */
    private String maxPrice;
    private String minPrice;
    private String rentType;
    private String reservations;
    private String searchKey;
    private String size;
    /**
     * sortOrder and sortType are unrestricted Strings; no set of allowed values is enforced in
     * this class.
     */
    private String sortOrder;
    private String sortType;
    private String start;
    /**
     * The tags setter keeps the caller's list by reference, so later changes to that list are
     * visible through getTags.
     */
    private List<String> tags;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getImmediateCheckIn() {
        return immediateCheckIn;
    }

    public void setImmediateCheckIn(String immediateCheckIn) {
        this.immediateCheckIn = immediateCheckIn;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    public String getReservations() {
        return reservations;
    }

    public void setReservations(String reservations) {
        this.reservations = reservations;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
