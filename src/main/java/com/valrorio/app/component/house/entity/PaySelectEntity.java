/*
 * Holds one payment option's tip text and its rent, service fee and deposit amounts as strings.
 * This class does no arithmetic or parsing, and unlike its sibling entities it is not
 * Serializable.
 */
package com.valrorio.app.component.house.entity;

public class PaySelectEntity {
    private String paytip;
    private String rentprice;
    private String serviceprice;
    private String deposit;

    public String getPaytip() {
        return paytip;
    }

    public void setPaytip(String paytip) {
        this.paytip = paytip;
    }

    public String getRentprice() {
        return rentprice;
    }

    public void setRentprice(String rentprice) {
        this.rentprice = rentprice;
    }

    public String getServiceprice() {
        return serviceprice;
    }

    public void setServiceprice(String serviceprice) {
        this.serviceprice = serviceprice;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }
}
