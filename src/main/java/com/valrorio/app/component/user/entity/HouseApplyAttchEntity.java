/*
 * Holds one attachment record as four strings (type code, type label, file id and file type) with
 * plain getters and setters. It can travel between Android components either as a Parcelable or
 * through Java serialization. Parcelling runs writeToParcel on the sending side and CREATOR, which
 * calls the Parcel constructor, on the receiving side, so both must handle the four strings in one
 * fixed order.
 */
package com.valrorio.app.component.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class HouseApplyAttchEntity implements Parcelable, Serializable {
    private String attchType;
    private String attchTypeName;
    private String fileId;
    private String fileType;

    public HouseApplyAttchEntity(){}

    public HouseApplyAttchEntity(String attchType, String attchTypeName, String fileId, String fileType) {
        this.attchType = attchType;
        this.attchTypeName = attchTypeName;
        this.fileId = fileId;
        this.fileType = fileType;
    }

    /**
     * Reads the strings in the order writeToParcel wrote them; swapping two reads here alone
     * would, for example, put the file id into attchTypeName.
     */
    public HouseApplyAttchEntity(Parcel in) {
        attchType = in.readString();
        attchTypeName = in.readString();
        fileId = in.readString();
        fileType = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero, since the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attchType);
        dest.writeString(attchTypeName);
        dest.writeString(fileId);
        dest.writeString(fileType);
    }

    /**
     * Android finds this field by name when unparcelling; newArray returns an array of the
     * requested size filled with nulls.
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
