/*
 * Holds one profile entry (its name, head image, id and work count) and carries it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must list the four fields
 * in the same order, since a Parcel is read back in sequence.
 */
package com.pelvitec.movie.commonservice.content.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class IssueBean implements Parcelable {

    private String objName;
    private String headImgPath;
    private int objId;
    private int workNum;

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public String getHeadImgPath() {
        return headImgPath;
    }

    public void setHeadImgPath(String headImgPath) {
        this.headImgPath = headImgPath;
    }

    public int getObjId() {
        return objId;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public int getWorkNum() {
        return workNum;
    }

    public void setWorkNum(int workNum) {
        this.workNum = workNum;
    }

    public IssueBean() {
    }

    @SuppressWarnings("unchecked")
    protected IssueBean(Parcel in) {
        this.objName = (String) in.readValue(getClass().getClassLoader());
        this.headImgPath = (String) in.readValue(getClass().getClassLoader());
        // writeValue boxed the int as an Integer, so this cast holds; a null read back falls to 0
        // rather than failing on unboxing.
        Integer v_objId = (Integer) in.readValue(getClass().getClassLoader());
        this.objId = v_objId == null ? 0 : v_objId;
        Integer v_workNum = (Integer) in.readValue(getClass().getClassLoader());
        this.workNum = v_workNum == null ? 0 : v_workNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.objName);
        dest.writeValue(this.headImgPath);
        // Boxed to Integer here, which is the type the constructor casts back to.
        dest.writeValue(this.objId);
        dest.writeValue(this.workNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<IssueBean> CREATOR = new Creator<IssueBean>() {
        @Override
        public IssueBean createFromParcel(Parcel source) {
            return new IssueBean(source);
        }

        @Override
        public IssueBean[] newArray(int size) {
            return new IssueBean[size];
        }
    };
}
