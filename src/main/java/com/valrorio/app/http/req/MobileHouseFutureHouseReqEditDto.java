/*
 * Holds a futureHouseId together with an address, two date-named Strings, two String lists and
 * remarks, all set and read through plain accessors with no validation, and all null until set.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;
import java.util.List;

public class MobileHouseFutureHouseReqEditDto implements Serializable {
    private String address;
    /**
     * buyDate and handoverDate are plain Strings, so nothing here checks their format or that the
     * handover date falls after the buy date.
     */
    private String buyDate;
    /**
     * contractList and attachmentList are separate lists, each stored by reference; the setters
     * neither copy nor merge them, and null is kept as null.
     */
    private List<String> contractList;
    private String handoverDate;
    private List<String> attachmentList;
    private String futureHouseId;
    private String remarks;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getHandoverDate() {
        return handoverDate;
    }

    public void setHandoverDate(String handoverDate) {
        this.handoverDate = handoverDate;
    }

    public List<String> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<String> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public String getFutureHouseId() {
        return futureHouseId;
    }

    public void setFutureHouseId(String futureHouseId) {
        this.futureHouseId = futureHouseId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
