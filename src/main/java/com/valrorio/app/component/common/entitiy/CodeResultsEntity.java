package com.valrorio.app.component.common.entitiy;

/**
 * A scanned code result, posted on RxBus2 for the web page that asked for a scan.
 */
public class CodeResultsEntity {
    private String results;

    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        this.results = results;
    }
}
