/*
 * Adds to LVideoPage the fields of an uploader's own video, such as sales totals, audit result,
 * format and size maps, vertical cover and a pin flag, and makes the whole object Parcelable.
 * writeToParcel writes each inherited field through its getter and then its own fields. The Parcel
 * constructor reads them back through setters in the same order. The transient select and errorId
 * are left out, so they are false after the trip.
 */
package com.pelvitec.movie.commonservice.content.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvitec.movie.commonservice.ad.bean.VideoType;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;

import java.util.ArrayList;
import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names). The uploader's list hands
 * one to the long-video player as a Parcelable.
 */
public class PublicVideoPage extends LVideoPage implements Parcelable {

    private boolean toll;
    private int buyIncomeTotal;
    private int buyPeopleTotal;
    private String auditFailedReason;
    private String filmTime;
    private VideoType m3u8FormatMap;
    private VideoSize sizeMap;
    private String name;
    private String verticalCover;

    public boolean isToll() {
        return toll;
    }

    public void setToll(boolean toll) {
        this.toll = toll;
    }

    public int getBuyIncomeTotal() {
        return buyIncomeTotal;
    }

    public void setBuyIncomeTotal(int buyIncomeTotal) {
        this.buyIncomeTotal = buyIncomeTotal;
    }

    public int getBuyPeopleTotal() {
        return buyPeopleTotal;
    }

    public void setBuyPeopleTotal(int buyPeopleTotal) {
        this.buyPeopleTotal = buyPeopleTotal;
    }

    public String getAuditFailedReason() {
        return auditFailedReason;
    }

    public void setAuditFailedReason(String auditFailedReason) {
        this.auditFailedReason = auditFailedReason;
    }

    public String getFilmTime() {
        return filmTime;
    }

    public void setFilmTime(String filmTime) {
        this.filmTime = filmTime;
    }

    public VideoType getM3u8FormatMap() {
        return m3u8FormatMap;
    }

    public void setM3u8FormatMap(VideoType m3u8FormatMap) {
        this.m3u8FormatMap = m3u8FormatMap;
    }

    public VideoSize getSizeMap() {
        return sizeMap;
    }

    public void setSizeMap(VideoSize sizeMap) {
        this.sizeMap = sizeMap;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVerticalCover() {
        return verticalCover;
    }

    public void setVerticalCover(String verticalCover) {
        this.verticalCover = verticalCover;
    }

    /** The cover for the list: horizontal for type 1, else the vertical one when there is one. */
    public String getImgUrl(int videoType) {
        // Type 1 always gets coverAddr. For type 3 with verticalCover "v.jpg" the result is
        // "v.jpg"; with a null or empty verticalCover it falls back to coverAddr.
        if (videoType != 1 && verticalCover != null && !verticalCover.isEmpty()) {
            return verticalCover;
        }
        return getCoverAddr();
    }

    public String getPublicLikeCount(int videoType) {
        // The shown like count as decimal text; for example, 1200 becomes "1200".
        return String.valueOf(getLikeCount());
    }

    public String getTitleName(int videoType) {
        return getTitle();
    }

    /**
     * Any value but 1 reads as not pinned, while setTop keeps the raw int that the parcel carries.
     */
    private int top;

    /** Pinned to the top of the uploader's list. */
    public boolean isTop() {
        return top == 1;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public PublicVideoPage() {
    }

    /**
     * Reads must match writeToParcel one for one: a Parcel has no field names, so a single skipped
     * or moved read shifts every later value.
     */
    protected PublicVideoPage(Parcel in) {
        setId(in.readInt());
        setUploadByYourself(in.readInt() == 1);
        setCanDownload(in.readInt());
        setShowState(in.readInt());
        setFullDuration(in.readInt());
        setUpUser(in.readParcelable(ShortAuthorRep.class.getClassLoader()));
        // Both calls write the same isLike field, so the raw int read next wins; a stored 2 comes
        // back as 2, not as the 0 that setLike wrote.
        setLike(in.readInt() == 1);
        setIsLike(in.readInt());
        setTitle(in.readString());
        setServerLikeCount(in.readInt());
        setLikeCount(in.readInt());
        setCommentCount(in.readInt());
        setPrice(in.readInt());
        setCoverAddr(in.readString());
        setTokenDown(in.readInt() == 1);
        setFeeType(in.readString());
        // A count of -1 stands for a null list, which stays null; 0 gives an empty list. Each tag
        // arrives as its id followed by its name.
        int tagCount = in.readInt();
        if (tagCount >= 0) {
            List<VodTagMapsBean> tags = new ArrayList<>();
            for (int i = 0; i < tagCount; i++) {
                VodTagMapsBean tag = new VodTagMapsBean();
                tag.setId(in.readInt());
                tag.setName(in.readString());
                tags.add(tag);
            }
            setVodTagMaps(tags);
        }
        setIpfsPlayAddr(in.readString());
        setLimitTime(in.readLong());
        setPlayAddr(in.readString());
        setReviewName(in.readString());
        setRotate(in.readInt());
        setlVideoType(in.readInt());
        // Own fields are set directly, with booleans carried as 1 or 0.
        toll = in.readInt() == 1;
        buyIncomeTotal = in.readInt();
        buyPeopleTotal = in.readInt();
        auditFailedReason = in.readString();
        filmTime = in.readString();
        // Passing each class's loader lets the Parcel find that class when it rebuilds the nested
        // object; a null that was written comes back as null.
        m3u8FormatMap = in.readParcelable(VideoType.class.getClassLoader());
        sizeMap = in.readParcelable(VideoSize.class.getClassLoader());
        name = in.readString();
        verticalCover = in.readString();
        top = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Inherited fields go out through their getters in the order the constructor reads them
        // back.
        dest.writeInt(getId());
        dest.writeInt(isUploadByYourself() ? 1 : 0);
        dest.writeInt(getCanDownload());
        dest.writeInt(getShowState());
        dest.writeInt(getFullDuration());
        dest.writeParcelable(getUpUser(), flags);
        dest.writeInt(isLike() ? 1 : 0);
        dest.writeInt(getIsLike());
        dest.writeString(getTitle());
        dest.writeInt(getServerLikeCount());
        dest.writeInt(getLikeCount());
        dest.writeInt(getCommentCount());
        dest.writeInt(getPrice());
        dest.writeString(getCoverAddr());
        dest.writeInt(isTokenDown() ? 1 : 0);
        dest.writeString(getFeeType());
        List<VodTagMapsBean> tags = getVodTagMaps();
        // Writes -1 for a null list so the reader can tell it apart from an empty one.
        dest.writeInt(tags == null ? -1 : tags.size());
        if (tags != null) {
            for (VodTagMapsBean tag : tags) {
                dest.writeInt(tag.getId());
                dest.writeString(tag.getName());
            }
        }
        dest.writeString(getIpfsPlayAddr());
        dest.writeLong(getLimitTime());
        dest.writeString(getPlayAddr());
        dest.writeString(getReviewName());
        dest.writeInt(getRotate());
        dest.writeInt(getlVideoType());
        dest.writeInt(toll ? 1 : 0);
        dest.writeInt(buyIncomeTotal);
        dest.writeInt(buyPeopleTotal);
        dest.writeString(auditFailedReason);
        dest.writeString(filmTime);
        // VideoType and VideoSize must be Parcelable for writeParcelable to accept them.
        dest.writeParcelable(m3u8FormatMap, flags);
        dest.writeParcelable(sizeMap, flags);
        dest.writeString(name);
        dest.writeString(verticalCover);
        // Written last, so any new field added after it needs a matching read after top in the
        // constructor.
        dest.writeInt(top);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags are returned.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray gives the typed
     * array it asks for.
     */
    public static final Creator<PublicVideoPage> CREATOR = new Creator<PublicVideoPage>() {
        @Override
        public PublicVideoPage createFromParcel(Parcel source) {
            return new PublicVideoPage(source);
        }

        @Override
        public PublicVideoPage[] newArray(int size) {
            return new PublicVideoPage[size];
        }
    };
}
