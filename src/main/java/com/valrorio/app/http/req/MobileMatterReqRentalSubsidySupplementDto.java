/*
 * Carries a supplement to a rental subsidy matter: the matter ID, new attachments, a bank card
 * number and the monthly rent. Values are stored as given, with no checks. The attachment list is
 * kept by reference, so the caller's later edits to it show through getAttchList.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;
import java.util.List;

public class MobileMatterReqRentalSubsidySupplementDto implements Serializable {
    private String matterId; /** 业务办理事项ID **/
    private List<MobileMatterReqAttchDto> attchList; /** 附件集合 **/
    private String bankCardNo; /** 银行卡号 **/
    /**
     * Text, so no number format or currency rule is applied here.
     */
    private String rentAmount; /** 月租房金额 **/

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    public List<MobileMatterReqAttchDto> getAttchList() {
        return attchList;
    }

    public void setAttchList(List<MobileMatterReqAttchDto> attchList) {
        this.attchList = attchList;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getRentAmount() {
        return rentAmount;
    }

    public void setRentAmount(String rentAmount) {
        this.rentAmount = rentAmount;
    }
}
