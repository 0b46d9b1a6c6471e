package com.valrorio.app.component.order.entitiy;

/**
 * One selectable reason of the cancel and move-out pages, with its index as type.
 */
public class OrderCancleReasonEntity {

    private String reason;
    private int type;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setType(int type) {
        this.type = type;
    }
}
