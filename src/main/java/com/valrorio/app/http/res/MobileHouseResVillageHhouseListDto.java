/*
 * Carries one list response: an id, a name and a count for a group, plus a list of HouseListBean
 * entries, each a flat set of String fields. Every member is a plain getter or setter, so nothing
 * is computed, parsed or checked: values, numeric ones included, come back exactly as they were
 * set, and null stays null. Unlike the house-select DTOs, this class does not implement
 * Serializable and has no converted getters.
 */
package com.valrorio.app.http.res;

import java.util.List;

public class MobileHouseResVillageHhouseListDto {
    private String viliageId;
    private String viliageName;
    /**
     * Stored as a String set on its own; nothing ties it to houseList.size(), so count "5" can sit
     * beside a list of three entries.
     */
    private String count;
    /**
     * Null until setHouseList is called; the getter hands back the same list reference that was
     * set, so a caller's changes to that list show up here.
     */
    private List<HouseListBean> houseList;

    public String getViliageId() {
        return viliageId;
    }

    public void setViliageId(String viliageId) {
        this.viliageId = viliageId;
    }

    public String getViliageName() {
        return viliageName;
    }

    public void setViliageName(String viliageName) {
        this.viliageName = viliageName;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<HouseListBean> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<HouseListBean> houseList) {
        this.houseList = houseList;
    }

    /**
     * Static nested class, so entries can be created without an enclosing list object.
     */
    public static class HouseListBean {

        private String houseId;
        private String thumb;
        private String houseName;
        private String bedroom;
        private String parlour;
        private String toilet;
        /**
         * Kept as the raw String; no division by 100 happens here, unlike getConvertedMonthPrice
         * in MobileHouseSelectResHouseDto.
         */
        private String monthPrice;
        private String floor;
        private String orientation;
        private String acreage;
        /**
         * A single String despite the name; any splitting into separate tags is up to the caller.
         */
        private String tagList;
        /**
         * isRentCombine and isRentWhole are Strings, and nothing in this class reads them as true
         * or false, so callers must compare the text themselves.
         */
        private String isRentCombine;
        private String isRentWhole;

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getBedroom() {
            return bedroom;
        }

        public void setBedroom(String bedroom) {
            this.bedroom = bedroom;
        }

        public String getParlour() {
            return parlour;
        }

        public void setParlour(String parlour) {
            this.parlour = parlour;
        }

        public String getToilet() {
            return toilet;
        }

        public void setToilet(String toilet) {
            this.toilet = toilet;
        }

        public String getMonthPrice() {
            return monthPrice;
        }

        public void setMonthPrice(String monthPrice) {
            this.monthPrice = monthPrice;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getOrientation() {
            return orientation;
        }

        public void setOrientation(String orientation) {
            this.orientation = orientation;
        }

        public String getAcreage() {
            return acreage;
        }

        public void setAcreage(String acreage) {
            this.acreage = acreage;
        }

        public String getTagList() {
            return tagList;
        }

        public void setTagList(String tagList) {
            this.tagList = tagList;
        }

        public String getIsRentCombine() {
            return isRentCombine;
        }

        public void setIsRentCombine(String isRentCombine) {
            this.isRentCombine = isRentCombine;
        }

        public String getIsRentWhole() {
            return isRentWhole;
        }

        public void setIsRentWhole(String isRentWhole) {
            this.isRentWhole = isRentWhole;
        }
    }
}
