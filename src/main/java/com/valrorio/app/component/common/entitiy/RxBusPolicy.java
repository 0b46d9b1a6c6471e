package com.valrorio.app.component.common.entitiy;

/**
 * Event posted on RxBus2 to switch the main screen to the policy list with the given title.
 */
public class RxBusPolicy {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
