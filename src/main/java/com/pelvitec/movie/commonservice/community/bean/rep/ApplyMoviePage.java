/*
 * A movie request as the server lists it, passed between screens as a Parcelable and turned into a
 * PageResponse so views built for posts can show it. Gson fills the fields by name, with two of
 * them mapped from the JSON keys isLike and isFinish. writeToParcel and the Parcel constructor
 * mirror each other field by field.
 */
package com.pelvitec.movie.commonservice.community.bean.rep;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.pelvitec.movie.commonservice.community.listener.EditListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class ApplyMoviePage implements Parcelable, EditListener {
    private int id;
    private int upId;
    private int postsType;
    private int postsMsgType;
    private String postsTitle;
    private String postsContent;
    private String coverImg;
    private String m3u8Format;
    /**
     * Boxed fields such as duration, commentNum and endTime can be null when the answer omits
     * them; the parcel code writes them with writeValue so null survives the round trip.
     */
    private Integer duration;
    /**
     * The JSON key isLike lands in the field like, and the accessors keep the isLike names as
     * getIsLike and setIsLike.
     */
    @SerializedName("isLike")
    private int like;
    private Integer commentNum;
    private Integer allBounty;
    private Integer askStatus;
    private Integer replyId;
    private Long endTime;
    /**
     * Maps the JSON key isFinish to finish; the boolean is false when the key is absent.
     */
    @SerializedName("isFinish")
    private boolean finish;
    private List<Integer> communityData;
    private UserInfo userVo;
    /**
     * Tags come as one String here, unlike PostContent's list of ids; tagList holds TagDto entries
     * alongside it.
     */
    private String tagIds;
    private List<TagDto> tagList;
    private String imgSet;
    private String upTime;
    private int postsStatus;
    private Integer vodId;

    public ApplyMoviePage() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUpId() {
        return upId;
    }

    public void setUpId(int upId) {
        this.upId = upId;
    }

    public int getPostsType() {
        return postsType;
    }

    public void setPostsType(int postsType) {
        this.postsType = postsType;
    }

    public int getPostsMsgType() {
        return postsMsgType;
    }

    public void setPostsMsgType(int postsMsgType) {
        this.postsMsgType = postsMsgType;
    }

    public String getPostsTitle() {
        return postsTitle;
    }

    public void setPostsTitle(String postsTitle) {
        this.postsTitle = postsTitle;
    }

    public String getPostsContent() {
        return postsContent;
    }

    public void setPostsContent(String postsContent) {
        this.postsContent = postsContent;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getM3u8Format() {
        return m3u8Format;
    }

    public void setM3u8Format(String m3u8Format) {
        this.m3u8Format = m3u8Format;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public int getIsLike() {
        return like;
    }

    public void setIsLike(int like) {
        this.like = like;
    }

    public Integer getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(Integer commentNum) {
        this.commentNum = commentNum;
    }

    public Integer getAllBounty() {
        return allBounty;
    }

    public void setAllBounty(Integer allBounty) {
        this.allBounty = allBounty;
    }

    public Integer getAskStatus() {
        return askStatus;
    }

    public void setAskStatus(Integer askStatus) {
        this.askStatus = askStatus;
    }

    public Integer getReplyId() {
        return replyId;
    }

    public void setReplyId(Integer replyId) {
        this.replyId = replyId;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public List<Integer> getCommunityData() {
        return communityData;
    }

    public void setCommunityData(List<Integer> communityData) {
        this.communityData = communityData;
    }

    public UserInfo getUserVo() {
        return userVo;
    }

    public void setUserVo(UserInfo userVo) {
        this.userVo = userVo;
    }

    public String getTagIds() {
        return tagIds;
    }

    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }

    public List<TagDto> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagDto> tagList) {
        this.tagList = tagList;
    }

    public String getImgSet() {
        return imgSet;
    }

    public void setImgSet(String imgSet) {
        this.imgSet = imgSet;
    }

    public String getUpTime() {
        return upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public int getPostsStatus() {
        return postsStatus;
    }

    public void setPostsStatus(int postsStatus) {
        this.postsStatus = postsStatus;
    }

    public Integer getVodId() {
        return vodId;
    }

    public void setVodId(Integer vodId) {
        this.vodId = vodId;
    }

    /**
     * The request as a post, for the views and calls that work on posts: its text is the post's shown
     * text (postsLess); fields a request lacks stay empty.
     */
    public PageResponse convertPageResponse() {
        // Arguments go by position into PageResponse's constructor: 0 for brandId, 1 for lessFlag,
        // null for postsAddr, postsPath and videoPayNum, 0 for topNum, postsContent again as
        // postsLess, nulls for auditRefushMsg, gmtModified and postAdKey, and true for
        // isApplyMovie; commentSwitch keeps its default true. commentNum, allBounty, askStatus,
        // replyId, endTime and finish are not carried over. communityData is copied into a new
        // list, with null becoming empty, while tagList and userVo are shared with this object.
        // Inserting a parameter into PageResponse shifts these positions.
        PageResponse page = new PageResponse(id, upId, postsType, postsMsgType, 0, postsTitle, postsContent, 1,
                null, null, coverImg, m3u8Format, duration, null, like, tagIds, tagList, imgSet, upTime,
                userVo, communityData == null ? new ArrayList<>() : new ArrayList<>(communityData), 0, postsContent, null, null, null,
                vodId, true, postsStatus);
        return page;
    }

    /**
     * A request can be edited (deleted) only while it is still open.
     */
    @Override
    public boolean isEnable() {
        return !finish;
    }
    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly; reading in another order, or
        // with another method such as readInt for a writeValue field, garbles every field after
        // it.
        dest.writeInt(id);
        dest.writeInt(upId);
        dest.writeInt(postsType);
        dest.writeInt(postsMsgType);
        dest.writeString(postsTitle);
        dest.writeString(postsContent);
        dest.writeString(coverImg);
        dest.writeString(m3u8Format);
        dest.writeValue(duration);
        dest.writeInt(like);
        dest.writeValue(commentNum);
        dest.writeValue(allBounty);
        dest.writeValue(askStatus);
        dest.writeValue(replyId);
        dest.writeValue(endTime);
        // The boolean goes out as one byte, 1 or 0, and is read back as true for any nonzero byte.
        dest.writeByte((byte) (finish ? 1 : 0));
        // writeValue stores a type tag before each value, which lets readValue rebuild lists and
        // boxed numbers and return null for a null field.
        dest.writeValue(communityData);
        dest.writeValue(userVo);
        dest.writeString(tagIds);
        dest.writeValue(tagList);
        dest.writeString(imgSet);
        dest.writeString(upTime);
        dest.writeInt(postsStatus);
        dest.writeValue(vodId);
    }

    /**
     * The casts are unchecked: readValue returns Object, and the list element types are not
     * checked at runtime.
     */
    @SuppressWarnings("unchecked")
    protected ApplyMoviePage(Parcel in) {
        id = in.readInt();
        upId = in.readInt();
        postsType = in.readInt();
        postsMsgType = in.readInt();
        postsTitle = in.readString();
        postsContent = in.readString();
        coverImg = in.readString();
        m3u8Format = in.readString();
        // readValue needs a class loader to rebuild values of app classes; this one passes the
        // class loader of ApplyMoviePage.
        duration = (Integer) in.readValue(getClass().getClassLoader());
        like = in.readInt();
        commentNum = (Integer) in.readValue(getClass().getClassLoader());
        allBounty = (Integer) in.readValue(getClass().getClassLoader());
        askStatus = (Integer) in.readValue(getClass().getClassLoader());
        replyId = (Integer) in.readValue(getClass().getClassLoader());
        endTime = (Long) in.readValue(getClass().getClassLoader());
        finish = in.readByte() != 0;
        communityData = (List<Integer>) in.readValue(getClass().getClassLoader());
        userVo = (UserInfo) in.readValue(getClass().getClassLoader());
        tagIds = in.readString();
        tagList = (List<TagDto>) in.readValue(getClass().getClassLoader());
        imgSet = in.readString();
        upTime = in.readString();
        postsStatus = in.readInt();
        vodId = (Integer) in.readValue(getClass().getClassLoader());
    }

    /**
     * Android rebuilds ApplyMoviePage from a Parcel through this static CREATOR, found by name;
     * newArray lets it make typed arrays.
     */
    public static final Creator<ApplyMoviePage> CREATOR = new Creator<ApplyMoviePage>() {
        @Override
        public ApplyMoviePage createFromParcel(Parcel source) {
            return new ApplyMoviePage(source);
        }

        @Override
        public ApplyMoviePage[] newArray(int size) {
            return new ApplyMoviePage[size];
        }
    };
}
