/*
 * Describes one entry of a future-house list as scalar strings plus two lists of strings, all
 * passed through unchanged by getters and setters.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

public class MobileHouseFutureHouseResListDto implements Serializable {
    private String address;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * changes made to the list after setting show through this object. The field is null until it
     * is set, and the same holds for contractList.
     */
    private List<String> attachmentList;
    /**
     * buyDate and handoverDate are kept as strings, so no date format and no order between the two
     * is enforced here.
     */
    private String buyDate;
    private List<String> contractList;
    private String futureHouseId;
    private String handoverDate;
    private String remarks;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<String> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<String> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public List<String> getContractList() {
        return contractList;
    }

    public void setContractList(List<String> contractList) {
        this.contractList = contractList;
    }

    public String getFutureHouseId() {
        return futureHouseId;
    }

    public void setFutureHouseId(String futureHouseId) {
        this.futureHouseId = futureHouseId;
    }

    public String getHandoverDate() {
        return handoverDate;
    }

    public void setHandoverDate(String handoverDate) {
        this.handoverDate = handoverDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
