/*
 * Plain bean for one order row, filled by setters and read by getters. Number, time, price and
 * title are held as display strings; the state exists both as a numeric code and as text.
 */
package com.valrorio.app.component.order.entitiy;

/**
 * One row of the order lists; state is one of the codes in Constonts.
 */
public class OrderListEntity {

    private String number;
    private String time;
    private String price;
    private String title;
    /**
     * Display text of the state, held apart from the numeric state; nothing in this class keeps
     * the two in step.
     */
    private String mStateStr;
    private int state;
    /**
     * Numeric order id, set separately from the display number string.
     */
    private int orderId;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getmStateStr() {
        return mStateStr;
    }

    public void setmStateStr(String mStateStr) {
        this.mStateStr = mStateStr;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
