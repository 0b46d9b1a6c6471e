/*
 * Request holder for a single queryCode string. It is not Serializable, and the value is null
 * until set.
 */
package com.valrorio.app.http.req;

public class MobileCmsArticleReqOtherDocumentsDto {

    private String queryCode;

    public String getQueryCode() {
        return queryCode;
    }

    public void setQueryCode(String queryCode) {
        this.queryCode = queryCode;
    }
}
