/*
 * Describes one long video from the server (its uploader, counts, price, addresses and tags), plus
 * two flags the app sets while picking videos for a request. Gson skips transient fields by
 * default, so select and errorId are never read from JSON and start out false. PublicVideoPage's
 * parcel does not carry them either, so they are false again on the receiving side. Ints absent
 * from the JSON stay 0 and objects stay null.
 */
package com.pelvitec.movie.commonservice.content.bean;

import java.util.List;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class LVideoPage {

    private int id;
    private boolean uploadByYourself;
    /**
     * An int rather than a boolean, so values other than 0 and 1 come through as sent.
     */
    private int canDownload;
    private int showState;
    private int fullDuration;
    /**
     * Must be Parcelable, since PublicVideoPage writes it with writeParcelable.
     */
    private ShortAuthorRep upUser;
    /**
     * An int from the server; isLike() is true only when it is 1, while getIsLike returns it as
     * stored, so a 2 shows as not liked yet is kept.
     */
    private int isLike;
    private String title;
    private int serverLikeCount;
    private int likeCount;
    private int commentCount;
    /**
     * A whole number here, whereas HistoryVideoPage holds its price as a double.
     */
    private int price;
    private String coverAddr;
    private boolean tokenDown;
    private String feeType;
    private List<VodTagMapsBean> vodTagMaps;
    private String ipfsPlayAddr;
    /**
     * A long, unlike the other counts, so values beyond the int range are read whole.
     */
    private long limitTime;
    private String playAddr;
    private String reviewName;
    private int rotate;
    /** Picked for a film request (kept on the app side). */
    private transient boolean select;
    /** Already recommended for that request (the server refused it). */
    private transient boolean errorId;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isErrorId() {
        return errorId;
    }

    public void setErrorId(boolean errorId) {
        this.errorId = errorId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isUploadByYourself() {
        return uploadByYourself;
    }

    public void setUploadByYourself(boolean uploadByYourself) {
        this.uploadByYourself = uploadByYourself;
    }

    public int getCanDownload() {
        return canDownload;
    }

    public void setCanDownload(int canDownload) {
        this.canDownload = canDownload;
    }

    public int getShowState() {
        return showState;
    }

    public void setShowState(int showState) {
        this.showState = showState;
    }

    public int getFullDuration() {
        return fullDuration;
    }

    public void setFullDuration(int fullDuration) {
        this.fullDuration = fullDuration;
    }

    public ShortAuthorRep getUpUser() {
        return upUser;
    }

    public void setUpUser(ShortAuthorRep upUser) {
        this.upUser = upUser;
    }

    public boolean isLike() {
        return isLike == 1;
    }

    /**
     * Writes 1 or 0 into the same field that getIsLike reads; a later setIsLike call overrides it.
     */
    public void setLike(boolean like) {
        this.isLike = like ? 1 : 0;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getServerLikeCount() {
        return serverLikeCount;
    }

    public void setServerLikeCount(int serverLikeCount) {
        this.serverLikeCount = serverLikeCount;
    }

    /** The count shown: the server's, moved by each like changed here. */
    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getCoverAddr() {
        return coverAddr;
    }

    public void setCoverAddr(String coverAddr) {
        this.coverAddr = coverAddr;
    }

    public boolean isTokenDown() {
        return tokenDown;
    }

    public void setTokenDown(boolean tokenDown) {
        this.tokenDown = tokenDown;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public List<VodTagMapsBean> getVodTagMaps() {
        return vodTagMaps;
    }

    public void setVodTagMaps(List<VodTagMapsBean> vodTagMaps) {
        this.vodTagMaps = vodTagMaps;
    }

    public String getIpfsPlayAddr() {
        return ipfsPlayAddr;
    }

    public void setIpfsPlayAddr(String ipfsPlayAddr) {
        this.ipfsPlayAddr = ipfsPlayAddr;
    }

    public long getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(long limitTime) {
        this.limitTime = limitTime;
    }

    public String getPlayAddr() {
        return playAddr;
    }

    public void setPlayAddr(String playAddr) {
        this.playAddr = playAddr;
    }

    public String getReviewName() {
        return reviewName;
    }

    public void setReviewName(String reviewName) {
        this.reviewName = reviewName;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    /**
     * Declared below the accessors yet filled by Gson like the other fields. The JSON key is
     * lVideoType, while the accessors are spelled getlVideoType and setlVideoType.
     */
    private int lVideoType;

    public int getlVideoType() {
        return lVideoType;
    }

    public void setlVideoType(int lVideoType) {
        this.lVideoType = lVideoType;
    }

    /** A tag of the video. */
    public static class VodTagMapsBean {
        /**
         * The nested class is static, so tags are built with new VodTagMapsBean() without an outer
         * LVideoPage, as PublicVideoPage's parcel does for each tag; LVideoAddr reuses the same
         * type.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
