/*
 * Carries eight profile fields and lets Android pass them between screens as a Parcelable. The
 * getters and setters store and return values as they are, with no checks. writeToParcel writes
 * the eight fields with writeValue in a fixed order, and the Parcel constructor reads them back in
 * exactly that order. Adding, removing or reordering a field must therefore change both methods
 * the same way, or every later field is read into the wrong slot.
 */
package com.pelvitec.movie.commonservice.content.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class UpInfop implements Parcelable {

    private int upUid;
    private int userType;
    private String upAvatar;
    private String upName;
    private int fansCount;
    private boolean attentionUp;
    private boolean createFlag;
    private int relation;

    public int getUpUid() {
        return upUid;
    }

    public void setUpUid(int upUid) {
        this.upUid = upUid;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUpAvatar() {
        return upAvatar;
    }

    public void setUpAvatar(String upAvatar) {
        this.upAvatar = upAvatar;
    }

    public String getUpName() {
        return upName;
    }

    public void setUpName(String upName) {
        this.upName = upName;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public boolean isAttentionUp() {
        return attentionUp;
    }

    public void setAttentionUp(boolean attentionUp) {
        this.attentionUp = attentionUp;
    }

    public boolean isCreateFlag() {
        return createFlag;
    }

    public void setCreateFlag(boolean createFlag) {
        this.createFlag = createFlag;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public UpInfop() {
    }

    @SuppressWarnings("unchecked")
    protected UpInfop(Parcel in) {
        // Each read is cast to the boxed type written for that slot. A mismatched slot throws
        // ClassCastException, while a null falls back to 0 or false so that unboxing cannot throw.
        Integer v_upUid = (Integer) in.readValue(getClass().getClassLoader());
        this.upUid = v_upUid == null ? 0 : v_upUid;
        Integer v_userType = (Integer) in.readValue(getClass().getClassLoader());
        this.userType = v_userType == null ? 0 : v_userType;
        // Strings are read as they were written and can stay null.
        this.upAvatar = (String) in.readValue(getClass().getClassLoader());
        this.upName = (String) in.readValue(getClass().getClassLoader());
        Integer v_fansCount = (Integer) in.readValue(getClass().getClassLoader());
        this.fansCount = v_fansCount == null ? 0 : v_fansCount;
        Boolean v_attentionUp = (Boolean) in.readValue(getClass().getClassLoader());
        this.attentionUp = v_attentionUp == null ? false : v_attentionUp;
        Boolean v_createFlag = (Boolean) in.readValue(getClass().getClassLoader());
        this.createFlag = v_createFlag == null ? false : v_createFlag;
        Integer v_relation = (Integer) in.readValue(getClass().getClassLoader());
        this.relation = v_relation == null ? 0 : v_relation;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue boxes each primitive and tags it with its type, which is what lets the
        // constructor read it back with readValue and cast it.
        dest.writeValue(this.upUid);
        dest.writeValue(this.userType);
        dest.writeValue(this.upAvatar);
        dest.writeValue(this.upName);
        dest.writeValue(this.fansCount);
        dest.writeValue(this.attentionUp);
        dest.writeValue(this.createFlag);
        dest.writeValue(this.relation);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The static field Android looks up by name to rebuild an UpInfop from a Parcel.
     */
    public static final Creator<UpInfop> CREATOR = new Creator<UpInfop>() {
        @Override
        public UpInfop createFromParcel(Parcel source) {
            return new UpInfop(source);
        }

        @Override
        public UpInfop[] newArray(int size) {
            return new UpInfop[size];
        }
    };
}
