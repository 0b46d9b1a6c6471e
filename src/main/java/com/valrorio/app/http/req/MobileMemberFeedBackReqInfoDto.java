/*
 * Carries the identifier of one feedback entry as a string, stored and returned unchanged.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMemberFeedBackReqInfoDto implements Serializable {
    private String feedId;

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }
}
