/*
 * Describes one payment option for a house: a pay type together with its deposit and monthly
 * price.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileHouseResHousePayTypeListDto implements Serializable {
    /**
     * deposit and monthPrice are strings, so no numeric range and no relation between them is
     * enforced.
     */
    private String deposit;
    private String monthPrice;
    private String payType;

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getMonthPrice() {
        return monthPrice;
    }

    public void setMonthPrice(String monthPrice) {
        this.monthPrice = monthPrice;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
