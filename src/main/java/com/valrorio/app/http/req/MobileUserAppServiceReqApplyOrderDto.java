/*
 * Carries one serviceId string for an apply order request, stored and returned unchanged.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileUserAppServiceReqApplyOrderDto implements Serializable {
    private String serviceId;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
