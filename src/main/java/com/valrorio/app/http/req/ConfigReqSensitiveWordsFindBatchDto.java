/*
 * Holds a batch of strings to check. The list is stored by reference and is null until
 * setOrgStrList is called.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;
import java.util.List;

public class ConfigReqSensitiveWordsFindBatchDto implements Serializable {
    private List<String> orgStrList;

    public List<String> getOrgStrList() {
        return orgStrList;
    }

    public void setOrgStrList(List<String> orgStrList) {
        this.orgStrList = orgStrList;
    }
}
