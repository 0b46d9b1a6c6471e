/*
 * Plain bean for one unpaid bill period; price and time are kept as strings, so any formatting is
 * done before they are set.
 */
package com.valrorio.app.component.order.entitiy;

/**
 * One unpaid bill period of the bill page.
 */
public class OrderBillWaitPayEntity {

    private String price;
    private String time;
    private int type;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
