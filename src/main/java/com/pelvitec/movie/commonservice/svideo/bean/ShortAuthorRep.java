/*
 * Carries one uploader's profile and the viewer's relation to them, parsed from server JSON and
 * passed between Android components as a Parcelable. writeToParcel writes all nine fields with
 * writeValue in a fixed order, and the Parcel constructor reads them back in that same order, so
 * the two lists must always change together. CREATOR is the hook the platform calls to rebuild
 * instances and arrays from a parcel.
 */
package com.pelvitec.movie.commonservice.svideo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class ShortAuthorRep implements Parcelable {

    private boolean notice;
    /**
     * Follow state code. isNotice reads only this field, so 1 or 3 gives true and any other value,
     * including the default 0, gives false.
     */
    private int relation;
    private int upUid;
    private int upId;
    private String upName;
    private boolean createFlag;
    private String upAvatar;
    private String invitationCode;
    private boolean author;

    /** Whether the viewer follows this uploader: relation 1 or 3, which follow and un-follow change. */
    public boolean isNotice() {
        return relation == 1 || relation == 3;
    }

    public void setNotice(boolean notice) {
        this.notice = notice;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public int getUpUid() {
        return upUid;
    }

    public void setUpUid(int upUid) {
        this.upUid = upUid;
    }

    public int getUpId() {
        return upId;
    }

    public void setUpId(int upId) {
        this.upId = upId;
    }

    public String getUpName() {
        return upName;
    }

    public void setUpName(String upName) {
        this.upName = upName;
    }

    public boolean isCreateFlag() {
        return createFlag;
    }

    public void setCreateFlag(boolean createFlag) {
        this.createFlag = createFlag;
    }

    public String getUpAvatar() {
        return upAvatar;
    }

    public void setUpAvatar(String upAvatar) {
        this.upAvatar = upAvatar;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public boolean isAuthor() {
        return author;
    }

    public void setAuthor(boolean author) {
        this.author = author;
    }

    public ShortAuthorRep() {
    }

    /**
     * Rebuilds from a parcel by reading values in the order writeToParcel wrote them. A boxed null
     * falls back to false or 0, and a string stays null if null was written.
     */
    @SuppressWarnings("unchecked")
    protected ShortAuthorRep(Parcel in) {
        Boolean v_notice = (Boolean) in.readValue(getClass().getClassLoader());
        this.notice = v_notice == null ? false : v_notice;
        Integer v_relation = (Integer) in.readValue(getClass().getClassLoader());
        this.relation = v_relation == null ? 0 : v_relation;
        Integer v_upUid = (Integer) in.readValue(getClass().getClassLoader());
        this.upUid = v_upUid == null ? 0 : v_upUid;
        Integer v_upId = (Integer) in.readValue(getClass().getClassLoader());
        this.upId = v_upId == null ? 0 : v_upId;
        this.upName = (String) in.readValue(getClass().getClassLoader());
        Boolean v_createFlag = (Boolean) in.readValue(getClass().getClassLoader());
        this.createFlag = v_createFlag == null ? false : v_createFlag;
        this.upAvatar = (String) in.readValue(getClass().getClassLoader());
        this.invitationCode = (String) in.readValue(getClass().getClassLoader());
        Boolean v_author = (Boolean) in.readValue(getClass().getClassLoader());
        this.author = v_author == null ? false : v_author;
    }

    /**
     * writeValue tags each value with its type, which lets the null strings through and lets the
     * constructor cast each one back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.notice);
        dest.writeValue(this.relation);
        dest.writeValue(this.upUid);
        dest.writeValue(this.upId);
        dest.writeValue(this.upName);
        dest.writeValue(this.createFlag);
        dest.writeValue(this.upAvatar);
        dest.writeValue(this.invitationCode);
        dest.writeValue(this.author);
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable: createFromParcel delegates to the protected constructor, and
     * newArray gives an array of nulls of the asked size.
     */
    public static final Creator<ShortAuthorRep> CREATOR = new Creator<ShortAuthorRep>() {
        @Override
        public ShortAuthorRep createFromParcel(Parcel source) {
            return new ShortAuthorRep(source);
        }

        @Override
        public ShortAuthorRep[] newArray(int size) {
            return new ShortAuthorRep[size];
        }
    };

    /**
     * Builds an author from avatar, uid and name only. Every other field keeps its default, so
     * relation is 0 and isNotice is false.
     */
    public ShortAuthorRep(String upAvatar, int upUid, String upName) {
        this.upAvatar = upAvatar;
        this.upUid = upUid;
        this.upName = upName;
    }
}
