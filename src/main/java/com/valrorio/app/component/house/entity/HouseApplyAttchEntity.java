/*
 * Describes one application attachment (type code, type name, file id and file type) and can be
 * passed both as an Android Parcelable and through Java serialization.
 */
package com.valrorio.app.component.house.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 申请附件列表实体
 */
public class HouseApplyAttchEntity implements Parcelable, Serializable {
    private String attchType;
    private String attchTypeName;
    private String fileId;
    private String fileType;

    public HouseApplyAttchEntity() {
    }

    /**
     * Reads the four strings in exactly the order writeToParcel writes them. A new field must be
     * added to both at the same position, or every later value lands in the wrong field.
     */
    public HouseApplyAttchEntity(Parcel in) {
        attchType = in.readString();
        attchTypeName = in.readString();
        fileId = in.readString();
        fileType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attchType);
        dest.writeString(attchTypeName);
        dest.writeString(fileId);
        dest.writeString(fileType);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * Android looks this field up by the name CREATOR to rebuild instances, so it must stay public
     * static final under that name.
     */
    public static final Creator<HouseApplyAttchEntity> CREATOR = new Creator<HouseApplyAttchEntity>() {
        @Override
        public HouseApplyAttchEntity createFromParcel(Parcel in) {
            return new HouseApplyAttchEntity(in);
        }

        @Override
        public HouseApplyAttchEntity[] newArray(int size) {
            return new HouseApplyAttchEntity[size];
        }
    };

    public String getAttchType() {
        return attchType;
    }

    public void setAttchType(String attchType) {
        this.attchType = attchType;
    }

    public String getAttchTypeName() {
        return attchTypeName;
    }

    public void setAttchTypeName(String attchTypeName) {
        this.attchTypeName = attchTypeName;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
