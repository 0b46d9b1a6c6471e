/*
 * Carries one rental id as the whole request; it starts null and is stored as sent, with no
 * checks.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseRentalReqInfoDto implements Serializable {
    private String rentalId ; //申请id

    public String getRentalId() {
        return rentalId;
    }

    public void setRentalId(String rentalId) {
        this.rentalId = rentalId;
    }
}
