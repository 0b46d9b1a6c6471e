/*
 * A plain holder for one order record's display values (a price, a service, a lesser price, a date
 * and a payment time), all kept as strings so they are shown exactly as given, with no parsing or
 * formatting.
 */
package com.valrorio.app.component.order.entitiy;

public class OrderRecordEntity {

    private String price;
    private String service;
    private String lessPrice;
    private String date;
    private String mPayTime;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getLessPrice() {
        return lessPrice;
    }

    public void setLessPrice(String lessPrice) {
        this.lessPrice = lessPrice;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The accessors keep the field's leading m after get and set, so callers must use getmPayTime
     * and setmPayTime.
     */
    public String getmPayTime() {
        return mPayTime;
    }

    public void setmPayTime(String mPayTime) {
        this.mPayTime = mPayTime;
    }
}
