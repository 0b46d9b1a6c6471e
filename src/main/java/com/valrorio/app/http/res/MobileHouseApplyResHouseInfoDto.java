/*
 * Describes a house by villageName, buildingName, roomName and a full address string. The address
 * is a separate field, so it is not built from the three name parts and can disagree with them if
 * set independently.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileHouseApplyResHouseInfoDto implements Serializable {
    private String address;
    private String buildingName;
    private String roomName;
    private String villageName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }
}
