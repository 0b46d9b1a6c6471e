/*
 * Holds the fields for adding supplementary material to a rental subsidy matter: attachments, bank
 * card number, rent amount and matterId. All four also exist with the same names and types in the
 * detail type, and nothing here validates them.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

/**
 * 租房补贴 - 补充材料详情
 */
public class MobileMatterResRentalSubsidySupplementInfoDto implements Serializable {

    /**
     * Stored and returned by reference, not copied.
     */
    private List<MobileMatterResAttchDto> attchList;
    private String bankCardNo;
    private String matterId;
    /**
     * A String as in the detail type, so no numeric parsing happens here.
     */
    private String rentAmount;

    public List<MobileMatterResAttchDto> getAttchList() {
        return attchList;
    }

    public void setAttchList(List<MobileMatterResAttchDto> attchList) {
        this.attchList = attchList;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    public String getRentAmount() {
        return rentAmount;
    }

    public void setRentAmount(String rentAmount) {
        this.rentAmount = rentAmount;
    }
}
