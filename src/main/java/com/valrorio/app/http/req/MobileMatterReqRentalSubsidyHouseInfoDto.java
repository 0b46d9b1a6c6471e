/*
 * Records four yes-or-no answers about the applicant's housing for a rental subsidy request. Each
 * answer is a String expected to be true or false, per its note. The setters accept any text or
 * null, so converting to a boolean and handling other values is up to the reader.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMatterReqRentalSubsidyHouseInfoDto implements Serializable {
    private String isEnjoyOffer; /** 是否享受政府发放的购房补贴，true 是，false 否 **/
    private String isEnjoyPublicHouse; /** 是否享受公共租赁住房，true 是，false 否 **/
    private String isPeriodHouse; /** 租住房屋是否属于经济适用住房、两限商品房等有支配权的政策性住房，true 是，false 否 **/
    /**
     * Stored separately from the other three answers; nothing here makes them depend on it.
     */
    private String isRenterHouse; /** 是否租住房屋，true 是，false 否	 **/

    public String getIsEnjoyOffer() {
        return isEnjoyOffer;
    }

    public void setIsEnjoyOffer(String isEnjoyOffer) {
        this.isEnjoyOffer = isEnjoyOffer;
    }

    public String getIsEnjoyPublicHouse() {
        return isEnjoyPublicHouse;
    }

    public void setIsEnjoyPublicHouse(String isEnjoyPublicHouse) {
        this.isEnjoyPublicHouse = isEnjoyPublicHouse;
    }

    public String getIsPeriodHouse() {
        return isPeriodHouse;
    }

    public void setIsPeriodHouse(String isPeriodHouse) {
        this.isPeriodHouse = isPeriodHouse;
    }

    public String getIsRenterHouse() {
        return isRenterHouse;
    }

    public void setIsRenterHouse(String isRenterHouse) {
        this.isRenterHouse = isRenterHouse;
    }
}
