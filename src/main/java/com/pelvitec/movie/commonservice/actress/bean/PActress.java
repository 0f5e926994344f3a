/*
 * Holds one performer's profile (name, head image, cup, birth year, video count, like state and
 * counts, details) and passes it between Android components as a Parcelable. writeToParcel, the
 * Parcel constructor used by CREATOR, and readFromParcel use the same ten-field order, so a change
 * to one must be made in all three. favoritesCount and firstLetter are not written to the parcel,
 * so after a round trip they come back as 0 and null. toMcnInfo turns the record into a
 * McnInfoDetailInfop with the current session user's vip type.
 */
package com.pelvitec.movie.commonservice.actress.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.use.util.StringUtils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.content.bean.McnInfoDetailInfop;

public class PActress implements Parcelable {

    private String cup;
    private String headImg;
    private int id;
    private boolean isLike;
    private String name;
    private int vodNum;
    private String yearBirth;

    public int getFavoritesCount() {
        return favoritesCount;
    }

    public void setFavoritesCount(int favoritesCount) {
        this.favoritesCount = favoritesCount;
    }

    private int favoritesCount;

    /**
     * Returns the stored letter after passing it through StringUtils.emptyString, not the raw
     * field.
     */
    public String getFirstLetter() {
        return StringUtils.emptyString(firstLetter);
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    private String firstLetter;


    public PActress() {
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    private int likeNum;

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    private String details;

    public String getCup() {
        return cup;
    }

    public void setCup(String cup) {
        this.cup = cup;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIsLike() {
        return isLike;
    }

    public void setIsLike(boolean like) {
        isLike = like;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVodNum() {
        return vodNum;
    }

    public void setVodNum(int vodNum) {
        this.vodNum = vodNum;
    }

    public String getYearBirth() {
        return yearBirth;
    }

    public void setYearBirth(String yearBirth) {
        this.yearBirth = yearBirth;
    }

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    private int moduleType;

    /**
     * Gives the name followed by a comma, e.g. name "X" becomes "X,", and a null name yields
     * "null," by string concatenation; toString below returns the same text.
     */
    public String toNameString(){
        return name+",";
    }

    @Override
    public String toString() {
        return name+",";
    }

    /**
     * Reads the vip type from SessionManager's default session user on every call, so the result
     * depends on who is logged in at that moment and needs that session user to exist; the first
     * and seventh arguments are fixed at 0.
     */
    public McnInfoDetailInfop toMcnInfo(){
        return new McnInfoDetailInfop(0,headImg,isLike,id,name,SessionManager.getDefault().getSessionUser().getVipType(),0,details);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format: the constructor and readFromParcel read in
        // exactly this sequence, and any mismatch would shift every later value.
        dest.writeString(this.cup);
        dest.writeString(this.headImg);
        dest.writeInt(this.id);
        // isLike is packed as one byte, 1 for true and 0 for false; both readers treat any nonzero
        // byte as true.
        dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeInt(this.vodNum);
        dest.writeString(this.yearBirth);
        dest.writeInt(this.moduleType);
        dest.writeString(this.details);
        dest.writeInt(this.likeNum);
    }

    /**
     * Refills an existing instance from a parcel in writeToParcel's order; favoritesCount and
     * firstLetter keep whatever values they already had.
     */
    public void readFromParcel(Parcel source) {
        this.cup = source.readString();
        this.headImg = source.readString();
        this.id = source.readInt();
        this.isLike = source.readByte() != 0;
        this.name = source.readString();
        this.vodNum = source.readInt();
        this.yearBirth = source.readString();
        this.moduleType = source.readInt();
        this.details = source.readString();
        this.likeNum = source.readInt();
    }

    /**
     * Called by CREATOR; mirrors readFromParcel so new objects match refilled ones.
     */
    protected PActress(Parcel in) {
        this.cup = in.readString();
        this.headImg = in.readString();
        this.id = in.readInt();
        this.isLike = in.readByte() != 0;
        this.name = in.readString();
        this.vodNum = in.readInt();
        this.yearBirth = in.readString();
        this.moduleType = in.readInt();
        this.details = in.readString();
        this.likeNum = in.readInt();
    }

    public static final Parcelable.Creator<PActress> CREATOR = new Parcelable.Creator<PActress>() {
        @Override
        public PActress createFromParcel(Parcel source) {
            return new PActress(source);
        }

        @Override
        public PActress[] newArray(int size) {
            return new PActress[size];
        }
    };
}
