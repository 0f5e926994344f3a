/*
 * Holds one poster item for display, filled through setters and read through getters, several of
 * which derive values instead of returning fields. The boxed fields fullDuration, price,
 * likeCount, canDownload and coverType read back as 0 when unset, and hasGif() and isLike() give
 * false for null. getCoverType drives getPosterUrl, getLabelUrl and getSubTitle, which choose
 * between vertical, horizontal, avatar and short-video images or texts. The fee checks compare the
 * uploader in upUser with the logged-in user from SessionManager on every call, and like counts go
 * through LikeStatusManager before NumberUtils formats them.
 */
package com.pelvitec.movie.commondata.entity.rep;

import com.common.use.util.StringUtils;
import com.common.use.util.TimeUtils;
import com.pelvitec.movie.commonres.utils.NumberUtils;
import com.pelvitec.movie.commonservice.cache.LikeStatusManager;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.content.bean.VodImgRsBean;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;

import java.util.List;

public class PosterInfo {

    /**
     * Values returned by getCoverType; an unset coverType reads as 0, which matches none of them
     * and is handled like a horizontal cover by getPosterUrl, getLabelUrl and getSubTitle.
     */
    public static final int COVER_TYPE_VERTICAL = 1;
    public static final int COVER_TYPE_HORIZONTAL = 2;
    public static final int COVER_TYPE_ONLY_LARGE = 3;
    public static final int COVER_TYPE_AVATAR = 4;
    /**
     * Also forced by getCoverType whenever type is 6, and the only value that makes getPosterUrl
     * read coverAddr instead of vodImgRs.
     */
    public static final int COVER_TYPE_SVIDEO = 5;

    public static final int HLW_AV = 1;
    public static final int HLW_SVIDEO = 2;
    public static final int HLW_THIRD_LEVEL = 3;
    public static final int HLW_CARTOON = 4;

    public static final int PM_MOVIE = 21;
    public static final int PM_TV = 22;
    public static final int PM_CARTOON = 23;
    public static final int PM_VARIETY = 24;
    public static final int PM_SVIDEO = 25;

    /**
     * Equals the status getPaidStatus returns when isPaidVideo holds.
     */
    public static final int PAID_VIDEO = 2;

    private int id;
    private String title;
    //影片名字(新老版本字段不一致，做兼容)
    private String name;
    //影片的别名
    private String alias;
    private int moduleType;
    private String topOneType;
    private String yearBirth;
    private int vodNum;
    private int duration;
    /**
     * Boxed so an absent value stays null; getFullDuration turns null into 0, which then counts as
     * below 10 in the fee checks.
     */
    private Integer fullDuration;
    private int favoritesCount;//收藏人数
    private VodImgRsBean vodImgRs;
    private String previewGif; // 预览gif
    private int upId; // 上传用户id
    private String upName; //上传者名字
    private int upTime; // 上传时间
    /**
     * Null until set; getCoverType reads null as 0 and ignores this field entirely when type is 6.
     */
    private Integer coverType; // 海报类型
    private String focus; // 聚焦文字
    private String focusH; // 横版聚焦文字
    /**
     * Used as the poster url instead of vodImgRs when the cover type is short video, passed
     * through StringUtils.emptyString by getPosterUrl.
     */
    private String coverAddr;//短视频封面地址
    private ShortAuthorRep upUser;
    private List<LVideoPage.VodTagMapsBean> vodTagMaps;
    /**
     * Stored count for long videos, passed with id to LikeStatusManager by getGoods; short videos
     * read likeCount instead.
     */
    private int likeNum;//点赞数
    private int noLikeNum;

    private String upTimeStr;
    private int type;
    private double doubanScore;
    private int episodeState;//长视频是否完结
    private String lastPeriod;//最后一期期数
    private int episodeTotalCount;//长视频总集数
    private int episodeUploadCount;//长视频已上传集数

    //0：竖版  2:橫板
    private int rotate;
    //是否是收费作品
    private int isFree;
    //购买人数
    private int orderNum;
    //播放量
    private int playNum;

    /////////////////
    // 热点部分字段//
    ////////////////
    //feeType: free(免费)、vip(VIP作品)、balance(付费作品)
    private String feeType;
    private Integer price;
    private Integer canDownload;
    private int shareCount;
    private int commentCount;
    /**
     * Stored like count for short videos; getLikeCount reads null as 0, while getSVideoLikeCount
     * passes the boxed value itself to LikeStatusManager.
     */
    private Integer likeCount;
    private String flowAdKey;
    private String cup;
    private int lastPosition;
    private String lastPlay;
    /**
     * Only 1 counts as having a gif in hasGif(); null and every other value do not.
     */
    private Byte hasGif;//是否存在预览gif
    /**
     * Null until setLike is called; isLike() reads null as false.
     */
    private Boolean isLike;
    private String vodId;

    private PosterGroupInfo posterGroupInfo;//一级、二级分流标记
    private int[] positions;//位置

    /**
     * Returns Integer but never null: an unset value becomes 0.
     */
    public Integer getCanDownload() {
        return canDownload == null ? 0 : canDownload;
    }

    public void setCanDownload(Integer canDownload) {
        this.canDownload = canDownload;
    }

    /**
     * Checks for null before unboxing, so an unset like count gives 0 instead of throwing.
     */
    public int getLikeCount() {
        return likeCount == null ? 0 : likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * Null reads as 0; every duration-based fee check below goes through this getter.
     */
    public int getFullDuration() {
        return fullDuration == null ? 0 : fullDuration;
    }

    public void setFullDuration(Integer fullDuration) {
        this.fullDuration = fullDuration;
    }

    /**
     * Null reads as 0.
     */
    public int getPrice() {
        return price == null ? 0 : price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getCoverAddr() {
        return coverAddr;
    }

    public void setCoverAddr(String coverAddr) {
        this.coverAddr = coverAddr;
    }

    public ShortAuthorRep getUpUser() {
        return upUser;
    }

    public void setUpUser(ShortAuthorRep upUser) {
        this.upUser = upUser;
    }

    public List<LVideoPage.VodTagMapsBean> getVodTagMaps() {
        return vodTagMaps;
    }

    public void setVodTagMaps(List<LVideoPage.VodTagMapsBean> vodTagMaps) {
        this.vodTagMaps = vodTagMaps;
    }

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public int getFavoritesCount() {
        return favoritesCount;
    }

    public void setFavoritesCount(int favoritesCount) {
        this.favoritesCount = favoritesCount;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getLastPlay() {
        return lastPlay;
    }

    public void setLastPlay(String lastPlay) {
        this.lastPlay = lastPlay;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUpAddr() {
        return upAddr;
    }

    public void setUpAddr(String upAddr) {
        this.upAddr = upAddr;
    }

    private String upAddr;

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

    public String getUpTimeStr() {
        return upTimeStr;
    }

    public void setUpTimeStr(String upTimeStr) {
        this.upTimeStr = upTimeStr;
    }

    public String getVodId() {
        return vodId;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    public Byte getHasGif() {
        return hasGif;
    }

    /**
     * Checks null first, since comparing a null Byte with 1 would unbox and throw; for example 0
     * or 2 give false.
     */
    public boolean hasGif() {
        if (hasGif == null) return false;
        return hasGif == 1;
    }

    public void setHasGif(Byte hasGif) {
        this.hasGif = hasGif;
    }


    /**
     * Passes id and the stored likeNum to LikeStatusManager and formats the count it returns with
     * NumberUtils.formatNumToW, so the text can differ from likeNum alone.
     */
    public String getGoods() {
        return NumberUtils.formatNumToW(LikeStatusManager.getInstance().fetchLongVideoLikeCount(id, likeNum));
    }

    /**
     * Same path as getGoods but for short videos, reading likeCount rather than likeNum.
     */
    public String getSVideoLikeCount() {
        return NumberUtils.formatNumToW(LikeStatusManager.getInstance().fetchShortVideoLikeCount(id, likeCount));
    }


    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getNoLikeNum() {
        return noLikeNum;
    }

    public void setNoLikeNum(int noLikeNum) {
        this.noLikeNum = noLikeNum;
    }

    public String getTopOneType() {
        return topOneType;
    }

    public void setTopOneType(String topOneType) {
        this.topOneType = topOneType;
    }

    public String getFocus() {
        return focus;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }

    public String getFocusH() {
        return focusH;
    }

    public void setFocusH(String focusH) {
        this.focusH = focusH;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getDoubanScore() {
        return doubanScore;
    }

    public void setDoubanScore(double doubanScore) {
        this.doubanScore = doubanScore;
    }

    public int getEpisodeState() {
        return episodeState;
    }

    public void setEpisodeState(int episodeState) {
        this.episodeState = episodeState;
    }

    public int getEpisodeTotalCount() {
        return episodeTotalCount;
    }

    public void setEpisodeTotalCount(int episodeTotalCount) {
        this.episodeTotalCount = episodeTotalCount;
    }

    public int getEpisodeUploadCount() {
        return episodeUploadCount;
    }

    public void setEpisodeUploadCount(int episodeUploadCount) {
        this.episodeUploadCount = episodeUploadCount;
    }

    public String getLastPeriod() {
        return lastPeriod;
    }

    public void setLastPeriod(String lastPeriod) {
        this.lastPeriod = lastPeriod;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUpTime() {
        return upTime;
    }

    public void setUpTime(int upTime) {
        this.upTime = upTime;
    }

    /**
     * type 为 6 时使用短视频封面
     *
     * @return 海报类型
     */
    public int getCoverType() {
        // Checked first so type 6 wins over any stored value: type 6 with coverType 1 still yields
        // 5, which then sends getPosterUrl to coverAddr.
        if (type == 6) {
            return COVER_TYPE_SVIDEO;
        }
        // Null reads as 0, which falls to the default or non-vertical branches of every cover-type
        // caller.
        return coverType == null ? 0 : coverType;
    }

    /**
     * Takes a primitive, so once set the field can no longer return to null.
     */
    public void setCoverType(int coverType) {
        this.coverType = coverType;
    }

    public VodImgRsBean getVodImgRs() {
        return vodImgRs;
    }

    public void setVodImgRs(VodImgRsBean vodImgRs) {
        this.vodImgRs = vodImgRs;
    }

    public String getPreviewGif() {
        return previewGif;
    }

    public void setPreviewGif(String previewGif) {
        this.previewGif = previewGif;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Raw paid flag value; isFree() interprets it.
     */
    public int isIsFree() {
        return isFree;
    }

    /**
     * True only when the raw value is 2; 0, 1 or any other value gives false.
     */
    public boolean isFree() {
        return isFree == 2;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public String getFlowAdKey() {
        return flowAdKey;
    }

    public void setFlowAdKey(String flowAdKey) {
        this.flowAdKey = flowAdKey;
    }

    public String getCup() {
        return cup;
    }

    public void setCup(String cup) {
        this.cup = cup;
    }

    public boolean isLike() {
        if (isLike == null) return false;
        return isLike;
    }


    /**
     * Always stores a non-null value, so after any call isLike() returns it directly.
     */
    public void setLike(boolean like) {
        isLike = like;
    }

    public String getYearBirth() {
        return yearBirth;
    }

    public void setYearBirth(String yearBirth) {
        this.yearBirth = yearBirth;
    }

    public int getVodNum() {
        return vodNum;
    }

    public void setVodNum(int vodNum) {
        this.vodNum = vodNum;
    }

    /**
     * Scales duration by 1000 before TimeUtils.stringForTime, for example 90 becomes 90000.
     */
    public String getVideoDurationNum() {
        return TimeUtils.stringForTime(duration * 1000);
    }

    /**
     * Same scaling on fullDuration, with null read as 0.
     */
    public String getSVideoDurationNum() {
        return TimeUtils.stringForTime(getFullDuration() * 1000);
    }

    /**
     * Vertical covers use focus; every other cover type, including 0 and short video, uses focusH.
     * If that text is empty, topOneType is returned instead, so coverType 2 with an empty focusH
     * gives topOneType.
     */
    public String getSubTitle(boolean isCartoon) {
        String res;
        if (getCoverType() == PosterInfo.COVER_TYPE_VERTICAL) {
            res = StringUtils.emptyString(this.focus);
        } else {
            res = StringUtils.emptyString(this.focusH);
        }

        return !StringUtils.isEmpty(res) ? res : StringUtils.emptyString(this.topOneType);
    }

    /**
     * Formats the raw play count with NumberUtils.formatNumToW.
     */
    public String getStringPlayNum() {
        return NumberUtils.formatNumToW(playNum);
    }

    /**
     * 返回海报 url;
     *
     * @return
     */
    public String getPosterUrl() {
        // Tested before the vodImgRs null check, so short-video posters work without vodImgRs.
        if (getCoverType() == COVER_TYPE_SVIDEO) {
            return StringUtils.emptyString(coverAddr);
        }

        // Without images, every other cover type gets an empty url.
        if (vodImgRs == null)
            return "";
        // Horizontal, only-large and any other value including 0 all use the horizontal large
        // image; only avatar uses the cycle image and only vertical uses the vertical large image.
        switch (getCoverType()) {
            case COVER_TYPE_VERTICAL:
                return vodImgRs.getVerticalLarge();
            case COVER_TYPE_HORIZONTAL:
                return vodImgRs.getHorizontalLarge();
            case COVER_TYPE_ONLY_LARGE:
                return vodImgRs.getHorizontalLarge();
            case COVER_TYPE_AVATAR:
                return vodImgRs.getCycleLarge();
            default:
                return vodImgRs.getHorizontalLarge();
        }
    }

    /**
     * Returns an empty string without images; only a vertical cover uses the vertical path, so
     * short-video and unset types get the horizontal path.
     */
    public String getLabelUrl() {
        if (vodImgRs == null)
            return "";

        return getCoverType() == COVER_TYPE_VERTICAL ? vodImgRs.getVerticallyPath() : vodImgRs.getHorizontalPath();
    }

    public PosterGroupInfo getPosterGroupInfo() {
        return posterGroupInfo;
    }

    public void setPosterGroupInfo(PosterGroupInfo posterGroupInfo) {
        this.posterGroupInfo = posterGroupInfo;
    }

    public int[] getPositions() {
        return positions;
    }

    /**
     * Stores the array passed in, so later changes the caller makes to it show here.
     */
    public void setPositions(int[] positions) {
        this.positions = positions;
    }

    public LVideoPage toLVideoPage() {
        LVideoPage lVideoPage = new LVideoPage();

        return lVideoPage;
    }


    ///////////////////////////////////////////
    ////// 长视频中的付费视频兼容    ///////////
    ///////////////////////////////////////////

    /**
     * 付费作品(balance)、上传者不是当前登录者、且时长大于 10 时为付费视频
     */
    public boolean isPaidVideo() {

        // Guards the upUser dereference below; a missing uploader never makes a video paid here.
        if (upUser == null) return false;


        // All three must hold: fee type exactly "balance" (case-sensitive), an uploader id
        // different from the session user id, and full duration above 10. For example balance,
        // another uploader and full duration 10 gives false, since 10 is not above 10.
        return "balance".equals(getFeeType()) &&
                upUser.getUpId() != SessionManager.getDefault().getSessionUser().getUserId() &&
                getFullDuration() > 10;
    }

    /**
     * @return 付费状态 0、1、2
     */
    public int getPaidStatus() {
        // Status 2 is checked first, so the looser test below only decides between 1 and 0.
        if (isPaidVideo()) {
            return 2;
        }

        // Status 1 needs a fee type other than exactly "free" (null counts as not free), an
        // uploader that is missing or not the session user, and full duration of at least 10. For
        // example balance with full duration 10 fails isPaidVideo but gives 1 here, and so does
        // balance with no upUser and full duration 20.
        if (!"free".equals(getFeeType())
                && (upUser == null || upUser.getUpId() != SessionManager.getDefault().getSessionUser().getUserId())
                && getFullDuration() >= 10) {
            return 1;
        }
        // Reached for fee type "free", the session user's own upload, or full duration below 10.
        return 0;
    }

    /**
     * 是否为免费视频
     */
    public boolean isFreeVideo() {
        // Any one condition is enough: fee type "free" in any letter case, the session user as
        // uploader, or full duration below 10. A missing upUser does not make a video free, and
        // full duration exactly 10 is not free.
        if ("free".equalsIgnoreCase(getFeeType())
                || (upUser != null && upUser.getUpId() == SessionManager.getDefault().getSessionUser().getUserId())
                || getFullDuration() < 10) {
            return true;
        }
        return false;
    }


    /**
     * Case-insensitive match on the fee type; a null fee type gives false.
     */
    public boolean isVip() {
        return "vip".equalsIgnoreCase(getFeeType());
    }


    ///////////////////////////////////////////

    @Override
    public String toString() {
        // Includes only the title.
        return "PosterInfo{" +
                "title='" + title + '\'' +
                '}';
    }
}
