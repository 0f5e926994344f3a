/*
 * Holds the full detail record of one video and carries it between Android components as a
 * Parcelable. Most members are plain accessors, but several getters compute their answer. Like
 * state and like or favourite counts are looked up through LikeStatusManager or LikeVideoStore by
 * id. Authorship and play limits are checked against SessionManager, and price and duration are
 * formatted through utility classes. The Parcel constructor and writeToParcel must handle the same
 * fields in the same order, as must the nested HeaderVodInfo and VodImgRsBean. toPlayLog and
 * getTagList turn the record into PlayLog and VodTagLog objects.
 */
package com.pelvitec.movie.commonservice.ad.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.use.util.StringUtils;
import com.common.use.util.TimeUtils;
import com.pelvitec.movie.commonservice.actress.bean.PActress;
import com.pelvitec.movie.commonservice.cache.LikeStatusManager;
import com.pelvitec.movie.commonservice.cache.LikeVideoStore;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.content.bean.IssueBean;
import com.pelvitec.movie.commonservice.content.bean.TypeBean;
import com.pelvitec.movie.commonservice.content.bean.UpInfop;
import com.pelvitec.movie.commonservice.content.bean.VideoListBean;
import com.pelvitec.movie.commonservice.content.bean.VideoPageListBean;
import com.pelvitec.movie.commonservice.content.bean.VideoSize;
import com.pelvitec.movie.commonservice.operation.bean.PlayLog;
import com.pelvitec.movie.commonservice.operation.bean.VodTagLog;
import com.pelvitec.movie.commonservice.utils.MoneyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances are filled by the setters or by the Parcel constructor; the no-arg constructor leaves
 * every field at its Java default until then.
 */
public class PVideoDetail implements Parcelable {


    /**
     * Serves as the key for the lookups in isIsLike, isLike, getLikeNum and getFavoritesCount, and
     * is copied into PlayLog as the video id, so it should be set before any of those are called.
     */
    private int id;

    private int upTimeStr;


    private String name;

    private int type;

    private VodImgRsBean vodImgRs;
    /**
     * 视频时长
     */
    private int duration;

    private int chineseSubtitle;

    private int isMosaic;

    private String vodNumber;

    private String issuerTime;

    private int isFree;

    /**
     * Read directly only by toString and the Parcel code; isLike hands it to LikeStatusManager
     * together with id, while isIsLike ignores it and asks LikeVideoStore instead.
     */
    private boolean isLike;

    private ArrayList<PActress> femaleList;

    private int showType;

    private String vodIssuer;

    private ArrayList<TypeBean> typeList;

    private ArrayList<String> vodTagList;

    private String shareHtmlAddr;

    private boolean isDownload;

    private VideoType m3u8FormatMap;

    private PVideoAddr.ThumbnailBean vodThumbnailRs;

    private VideoSize sizeMap;

    private String intro;


    /**
     * Checked by isNeedDeductTimes and isPaidVideo; when it is true both of them return false,
     * whatever the other flags hold.
     */
    private boolean canPlay;

    /**
     * showPreviewJpg reports true exactly when this reference is non-null.
     */
    private PPreview previewJpg;

    /**
     * The only long field, so it is the one value written with writeLong and read with readLong.
     */
    private long howTimeShow;

    private int totalPlayNum;

    /**
     * 是否点过赞
     */
    private boolean isHasLike;
    /**
     * 是否点过踩
     */
    private boolean isHasNoLike;
    /**
     * 点赞总数
     */
    private int likeNum;
    /**
     * 插入播放地址
     */
    private String playInsert;
    /**
     * 点踩总数
     */
    private int noLikeNum;
    /**
     * 暂停播放广告
     */
    private String playPause;
    /**
     * Travels through the Parcel like the other fields; nothing in this class reads it beyond its
     * getter.
     */
    private int position;
    private String playDetail;
    /**
     * 本视频是否需要支付
     */
    private boolean needPay;
    /**
     * 大前端 视频头部
     */
    private HeaderVodInfo headerVodInfo;


    private String director;
    /**
     * Boxed so that it can hold null; the Parcel code uses writeValue and readValue with a cast,
     * which carries a null through where writeDouble could not.
     */
    private Double doubanScore;
    private String lastPeriod;
    private String staring;

    private  int favoritesCount;

    //集数相关信息****************************************
    private String previewGif;
    private List<VideoListBean> episodeList;
    private int episodeState;
    private List<VideoPageListBean> episodeTabList;
    private int episodeTotalCount;
    //已经上传集数
    private int episodeUploadCount;

    //赞助商相关信息********************************************
    private int upId;
    private String upAddr;
    private String upName;
    /**
     * 是否已经订阅此赞助商
     */
    private boolean subscription;

    /**
     * Backs two accessor pairs, getFreeUrl/setFreeUrl and getFreeAddr/setFreeAddr, so a value
     * written through either pair is seen by both.
     */
    private String freeAddr;

    /**
     * Boxed for the same reason as doubanScore and parcelled the same way, with writeValue and
     * readValue, so null survives a round trip.
     */
    private Integer gameRandomWeight;

    /**
     * 需要支付的额度 (分)
     */
    private int price;

    //发行方(赞助商信息
    private UpInfop  upIdInfo;
    /**
     * Not written by writeToParcel, so a copy rebuilt through CREATOR has this set to null.
     */
    private IssueBean issueResult;
    //播放总额度
    private int buyIncomeTotal;
    //购买总人数
    private int buyPeopleTotal;
    //是否可以下载
    private boolean canDownload;

    public IssueBean getIssueResult() {
        return issueResult;
    }

    /**
     * Compares the publisher's upUid with the signed-in user id from SessionManager; when upIdInfo
     * is null it answers false without touching the session.
     */
    public boolean isAuthor(){
        if (upIdInfo==null){
            return false;
        }

        return upIdInfo.getUpUid()==SessionManager.getDefault().getUserId();
    }


    /**
     * Returns -1 when upIdInfo is missing, so callers should check for that value before treating
     * the result as a user id.
     */
    public int getAuthorUserId(){
        if (upIdInfo==null){
            return -1;
        }

        return upIdInfo.getUpUid();
    }
    public void setIssueResult(IssueBean issueResult) {
        this.issueResult = issueResult;
    }

    private String defaultSharpness;

    /**
     * Not part of writeToParcel or the Parcel constructor, so it reverts to false after a Parcel
     * round trip.
     */
    private boolean thirdpartyVideoRecommandList;

    public boolean isThirdpartyVideoRecommandList() {
        return thirdpartyVideoRecommandList;
    }

    public void setThirdpartyVideoRecommandList(boolean thirdpartyVideoRecommandList) {
        this.thirdpartyVideoRecommandList = thirdpartyVideoRecommandList;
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

    public boolean isCanDownload() {
        return canDownload;
    }

    public void setCanDownload(boolean canDownload) {
        this.canDownload = canDownload;
    }

    public UpInfop getUpIdInfo() {
        return upIdInfo;
    }

    public void setUpIdInfo(UpInfop upIdInfo) {
        this.upIdInfo = upIdInfo;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Formats the raw price through MoneyUtils.getRealMoneyCent; getPrice still returns the
     * unformatted int.
     */
    public String getRealPrice() {
        return MoneyUtils.getRealMoneyCent(price);
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public Integer getGameRandomWeight() {
        return gameRandomWeight;
    }

    public void setGameRandomWeight(Integer gameRandomWeight) {
        this.gameRandomWeight = gameRandomWeight;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public long getHowTimeShow() {
        return howTimeShow;
    }

    public void setHowTimeShow(long howTimeShow) {
        this.howTimeShow = howTimeShow;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUpTimeStr() {
        return upTimeStr;
    }

    public void setUpTimeStr(int upTimeStr) {
        this.upTimeStr = upTimeStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {

        this.type = type;
    }

    public VodImgRsBean getVodImgRs() {
        return vodImgRs;
    }

    public void setVodImgRs(VodImgRsBean vodImgRs) {
        this.vodImgRs = vodImgRs;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Multiplies duration by 1000 before formatting, treating the stored value as seconds: 95
     * becomes 95000. The product is computed as an int, so a duration above 2147483 wraps around
     * before TimeUtils sees it.
     */
    public String getVideoDuration() {
        return TimeUtils.stringForTime(duration * 1000);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getChineseSubtitle() {
        return chineseSubtitle;
    }

    public void setChineseSubtitle(int chineseSubtitle) {
        this.chineseSubtitle = chineseSubtitle;
    }

    public int getIsMosaic() {
        return isMosaic;
    }

    public void setIsMosaic(int isMosaic) {
        this.isMosaic = isMosaic;
    }

    public String getVodNumber() {
        return vodNumber;
    }

    public void setVodNumber(String vodNumber) {
        this.vodNumber = vodNumber;
    }

    public String getIssuerTime() {
        return issuerTime;
    }

    public void setIssuerTime(String issuerTime) {
        this.issuerTime = issuerTime;
    }

    /**
     * Returns the same int as getIsFree; isPaidVideo compares this value with BALANCE.
     */
    public int isIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    /**
     * Ignores the stored isLike field and answers from LikeVideoStore by id, so its result can
     * differ from isLike, which consults LikeStatusManager.
     */
    public boolean isIsLike() {
        return LikeVideoStore.getInstance().checkLongVideoLiked(id);
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public ArrayList<PActress> getFemaleList() {
        return femaleList;
    }

    public void setFemaleList(ArrayList<PActress> femaleList) {
        this.femaleList = femaleList;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getVodIssuer() {
        return vodIssuer;
    }

    public void setVodIssuer(String vodIssuer) {
        this.vodIssuer = vodIssuer;
    }

    public ArrayList<TypeBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(ArrayList<TypeBean> typeList) {
        this.typeList = typeList;
    }

    public ArrayList<String> getVodTagList() {
        return vodTagList;
    }

    public void setVodTagList(ArrayList<String> vodTagList) {
        this.vodTagList = vodTagList;
    }

    /**
     * Passes the stored address through StringUtils.emptyString instead of returning the field
     * directly.
     */
    public String getShareHtmlAddr() {
        return StringUtils.emptyString(shareHtmlAddr);
    }

    public void setShareHtmlAddr(String shareHtmlAddr) {
        this.shareHtmlAddr = shareHtmlAddr;
    }

    /**
     * Same field as isDownload; the two getters are interchangeable.
     */
    public boolean isIsDownload() {
        return isDownload;
    }

    public void setCanPlay(boolean canPlay) {
        this.canPlay = canPlay;
    }

    public boolean isCanPlay() {
        return canPlay;
    }

    public void setIsDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }

    public VideoType getM3u8FormatMap() {
        return m3u8FormatMap;
    }

    public void setM3u8FormatMap(VideoType m3u8FormatMap) {
        this.m3u8FormatMap = m3u8FormatMap;
    }


    public PVideoAddr.ThumbnailBean getVodThumbnailRs() {
        return vodThumbnailRs;
    }

    public void setVodThumbnailRs(PVideoAddr.ThumbnailBean vodThumbnailRs) {
        this.vodThumbnailRs = vodThumbnailRs;
    }


    public VideoSize getSizeMap() {
        return sizeMap;
    }

    public void setSizeMap(VideoSize sizeMap) {
        this.sizeMap = sizeMap;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }


    public PPreview getPreviewJpg() {
        return previewJpg;
    }

    public void setPreviewJpg(PPreview previewJpg) {
        this.previewJpg = previewJpg;
    }

    public int getTotalPlayNum() {
        return totalPlayNum;
    }

    public void setTotalPlayNum(int totalPlayNum) {
        this.totalPlayNum = totalPlayNum;
    }

    public boolean isHasLike() {
        return isHasLike;
    }

    public void setHasLike(boolean hasLike) {
        isHasLike = hasLike;
    }

    public boolean isHasNoLike() {
        return isHasNoLike;
    }

    public void setHasNoLike(boolean hasNoLike) {
        isHasNoLike = hasNoLike;
    }

    /**
     * Passes both id and the stored likeNum to LikeStatusManager and returns its answer, so the
     * result may differ from the stored count. getServerLikeNum returns the stored likeNum
     * untouched.
     */
    public int getLikeNum() {
        return LikeStatusManager.getInstance().fetchLongVideoLikeCount(id, likeNum);
    }

    public int getServerLikeNum(){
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

    public String getPlayDetail() {
        return playDetail;
    }

    public void setPlayDetail(String playDetail) {
        this.playDetail = playDetail;
    }

    public String getPlayInsert() {
        return playInsert;
    }

    public void setPlayInsert(String playInsert) {
        this.playInsert = playInsert;
    }

    public String getPlayPause() {
        return playPause;
    }

    public void setPlayPause(String playPause) {
        this.playPause = playPause;
    }

    public String getPreviewGif() {
        return previewGif;
    }

    public void setPreviewGif(String previewGif) {
        this.previewGif = previewGif;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public HeaderVodInfo  getHeaderVodInfo() {
        return headerVodInfo;
    }

    public void setHeaderVodInfo(HeaderVodInfo headerVodInfo) {
        this.headerVodInfo = headerVodInfo;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public Double getDoubanScore() {
        return doubanScore;
    }

    public void setDoubanScore(Double doubanScore) {
        this.doubanScore = doubanScore;
    }

    public List<VideoListBean> getEpisodeList() {
        return episodeList;
    }

    public void setEpisodeList(List<VideoListBean> episodeList) {
        this.episodeList = episodeList;
    }

    public int getEpisodeState() {
        return episodeState;
    }

    public void setEpisodeState(int episodeState) {
        this.episodeState = episodeState;
    }

    public List<VideoPageListBean> getEpisodeTabList() {
        return episodeTabList;
    }

    public void setEpisodeTabList(List<VideoPageListBean> episodeTabList) {
        this.episodeTabList = episodeTabList;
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

    public String getStaring() {
        return staring;
    }

    public void setStaring(String staring) {
        this.staring = staring;
    }

    public int getUpId() {
        return upId;
    }

    public void setUpId(int upId) {
        this.upId = upId;
    }

    public String getUpAddr() {
        return upAddr;
    }

    public void setUpAddr(String upAddr) {
        this.upAddr = upAddr;
    }

    public String getUpName() {
        return upName;
    }

    public void setUpName(String upName) {
        this.upName = upName;
    }

    public boolean isSubscription() {
        return subscription;
    }

    public void setSubscription(boolean subscription) {
        this.subscription = subscription;
    }

    public String getFreeUrl() {
        return freeAddr;
    }

    public void setFreeUrl(String freeAddr) {
        this.freeAddr = freeAddr;
    }

    public String getDefaultSharpness() {
        return defaultSharpness;
    }

    public void setDefaultSharpness(String defaultSharpness) {
        this.defaultSharpness = defaultSharpness;
    }

    /**
     * Duplicate of isIsFree: both return the isFree field.
     */
    public int getIsFree() {
        return isFree;
    }

    /**
     * Hands id and the stored isLike flag to LikeStatusManager and returns whatever it reports,
     * rather than the field itself.
     */
    public boolean isLike() {
        return LikeStatusManager.getInstance().fetchLongVideoIsLike(id, isLike);
    }

    /**
     * Writes the same field as setIsLike.
     */
    public void setLike(boolean like) {
        isLike = like;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public String getFreeAddr() {
        return freeAddr;
    }

    public void setFreeAddr(String freeAddr) {
        this.freeAddr = freeAddr;
    }

    /**
     * Uses the same LikeStatusManager call as getLikeNum, with favoritesCount passed in place of
     * likeNum.
     */
    public int getFavoritesCount() {
        return LikeStatusManager.getInstance().fetchLongVideoLikeCount(id, favoritesCount);
    }

    public void setFavoritesCount(int favoritesCount) {
        this.favoritesCount = favoritesCount;
    }

    /**
     * Not written to the Parcel, so it reads back as 0 on an instance rebuilt through CREATOR.
     */
    private int commentCount;

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * True only when all three conditions hold: the session user lacks isViewNoLimit, canPlay is
     * false and needPay is true. Example: such a user with canPlay false and needPay true gives
     * true, and setting canPlay to true turns the result false.
     */
    public boolean isNeedDeductTimes(){
        return !SessionManager.getDefault().getSessionUser().isViewNoLimit() && !canPlay && needPay;
    }

    /**
     * Prefers the horizontal large image and falls back to the vertical large one when
     * StringUtils.isEmpty reports the first as empty. The fallback is returned even if it is empty
     * too. vodImgRs is dereferenced without a check, so it must be set first.
     */
    public String getImgUrl(){
        String tmp = vodImgRs.getHorizontalLarge();
        if(StringUtils.isEmpty(tmp)){
            tmp = vodImgRs.getVerticalLarge();
        }
        return tmp;
    }

    public boolean showPreviewJpg(){
        return previewJpg != null;
    }

    /**
     * Example: canPlay false, isFree 2 (BALANCE) and price 300 give true. The same values with
     * price 0, or with isFree 1 (VIP), give false. The method reads through isCanPlay, isIsFree
     * and getPrice, which return the stored fields.
     */
    public boolean isPaidVideo(){
        return !isCanPlay() && isIsFree() == BALANCE && getPrice() > 0;
    }

    /**
     * playTime and startTime are divided by 1000 using integer division, so 61999 becomes 61 and
     * the log receives whole seconds, truncated. vodType is fixed at 0, and the tags come from
     * getTagList, so a null typeList yields an empty list, not null.
     */
    public PlayLog toPlayLog(long playTime, long startTime, String searchKey){
        PlayLog playLog = new PlayLog();
        playLog.setPlayTime(playTime/1000);
        playLog.setVodType(0);
        playLog.setTagList(this.getTagList());
        playLog.setVodId(id);
        playLog.setSearchKey(searchKey);
        playLog.setStartTime(startTime/1000);
        playLog.setVodDuration(getDuration());

        return playLog;
    }

    /**
     * Copies each TypeBean's id and name into a new VodTagLog, keeping list order. A null or empty
     * typeList returns a fresh empty list, so the result is never null and changes to it never
     * touch typeList.
     */
    public ArrayList<VodTagLog> getTagList(){
        if(typeList != null && typeList.size() > 0){
            ArrayList<VodTagLog> tagList = new ArrayList<>();
            for(int i = 0; i < typeList.size(); i++){
                tagList.add(new VodTagLog(typeList.get(i).getId(), typeList.get(i).getName()));
            }
            return tagList;
        }else{
            return new ArrayList<>();
        }
    }

    /**
     * Prints the fields from id through intro only; later fields such as price, the episode data
     * and the publisher data are not included.
     */
    @Override
    public String toString() {
        return "PVideoDetail{" +
                "id=" + id +
                ", upTimeStr=" + upTimeStr +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", vodImgRs=" + vodImgRs +
                ", duration=" + duration +
                ", chineseSubtitle=" + chineseSubtitle +
                ", isMosaic=" + isMosaic +
                ", vodNumber='" + vodNumber + '\'' +
                ", issuerTime='" + issuerTime + '\'' +
                ", isFree=" + isFree +
                ", isLike=" + isLike +
                ", femaleList=" + femaleList +
                ", showType=" + showType +
                ", vodIssuer='" + vodIssuer + '\'' +
                ", typeList=" + typeList +
                ", vodTagList=" + vodTagList +
                ", shareHtmlAddr='" + shareHtmlAddr + '\'' +
                ", isDownload=" + isDownload +
                ", m3u8FormatMap=" + m3u8FormatMap +
                ", intro='" + intro + '\'' +
                '}';
    }

    public PVideoDetail() {
    }



    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so inserting, removing or reordering a read on one side without the other shifts
     * every later value. commentCount, issueResult and thirdpartyVideoRecommandList are not read
     * and keep their defaults.
     */
    protected PVideoDetail(Parcel in) {
        this.id = in.readInt();
        this.upTimeStr = in.readInt();
        this.name = in.readString();
        this.type = in.readInt();
        this.vodImgRs = in.readParcelable(VodImgRsBean.class.getClassLoader());
        this.duration = in.readInt();
        this.chineseSubtitle = in.readInt();
        this.isMosaic = in.readInt();
        this.vodNumber = in.readString();
        this.issuerTime = in.readString();
        this.isFree = in.readInt();
        // Booleans travel as one byte each, and any nonzero byte reads back as true.
        this.isLike = in.readByte() != 0;
        this.femaleList = in.createTypedArrayList(PActress.CREATOR);
        this.showType = in.readInt();
        this.vodIssuer = in.readString();
        // readList fills an existing list, so a fresh ArrayList is created first; a null typeList
        // written by writeList therefore comes back as an empty list rather than null.
        this.typeList = new ArrayList<>();
        in.readList(this.typeList, TypeBean.class.getClassLoader());
        this.vodTagList = in.createStringArrayList();
        this.shareHtmlAddr = in.readString();
        this.isDownload = in.readByte() != 0;
        this.m3u8FormatMap = in.readParcelable(VideoType.class.getClassLoader());
        this.vodThumbnailRs = in.readParcelable(PVideoAddr.ThumbnailBean.class.getClassLoader());
        this.sizeMap = in.readParcelable(VideoSize.class.getClassLoader());
        this.intro = in.readString();
        this.canPlay = in.readByte() != 0;
        this.previewJpg = in.readParcelable(PPreview.class.getClassLoader());
        this.howTimeShow = in.readLong();
        this.totalPlayNum = in.readInt();
        this.isHasLike = in.readByte() !=0;
        this.isHasNoLike = in.readByte() != 0;
        this.likeNum = in.readInt();
        this.noLikeNum = in.readInt();
        this.playDetail = in.readString();
        this.playInsert = in.readString();
        this.playPause = in.readString();
        this.previewGif = in.readString();
        this.position = in.readInt();
        this.headerVodInfo = in.readParcelable(HeaderVodInfo.class.getClassLoader());
        this.needPay = in.readByte() != 0;


        this.director = in.readString();
        // The cast matches the writeValue call on the write side; a null written there comes back
        // as null here.
        this.doubanScore = (Double) in.readValue(Double.class.getClassLoader());
        this.episodeList = new ArrayList<VideoListBean>();
        // Follows the same pattern as typeList, so episodeList is non-null after unparcelling even
        // if it was null when written.
        in.readList(this.episodeList, VideoListBean.class.getClassLoader());//可以反序列化任意对象
        this.episodeState = in.readInt();
        // Paired with writeTypedList on the write side; both use VideoPageListBean.CREATOR, unlike
        // episodeList, which goes through the generic list path.
        this.episodeTabList = in.createTypedArrayList(VideoPageListBean.CREATOR);
        this.episodeTotalCount = in.readInt();
        this.episodeUploadCount = in.readInt();
        this.lastPeriod = in.readString();
        this.staring = in.readString();

        this.upId = in.readInt();
        this.upAddr = in.readString();
        this.upName = in.readString();
        this.subscription = in.readByte() != 0;
        this.freeAddr = in.readString();
        this.gameRandomWeight = (Integer) in.readValue(Integer.class.getClassLoader());
        this.price = in.readInt();
        this.upIdInfo = in.readParcelable(UpInfop.class.getClassLoader());
        this.buyIncomeTotal = in.readInt();
        this.buyPeopleTotal = in.readInt();
        this.canDownload = in.readByte() != 0;
        this.defaultSharpness = in.readString();
        // This is the last value in the stream; a new field belongs after it, on both the read
        // side and the write side.
        this.favoritesCount = in.readInt();


    }

    /**
     * Returns 0 because no field holds a file descriptor that the Parcel would need to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them, and the two must change
     * together. The flags value is passed on to each nested writeParcelable call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.upTimeStr);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeParcelable(this.vodImgRs, flags);
        dest.writeInt(this.duration);
        dest.writeInt(this.chineseSubtitle);
        dest.writeInt(this.isMosaic);
        dest.writeString(this.vodNumber);
        dest.writeString(this.issuerTime);
        dest.writeInt(this.isFree);
        // Booleans are written as byte 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.femaleList);
        dest.writeInt(this.showType);
        dest.writeString(this.vodIssuer);
        dest.writeList(this.typeList);
        dest.writeStringList(this.vodTagList);
        dest.writeString(this.shareHtmlAddr);
        dest.writeByte(this.isDownload ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.m3u8FormatMap, flags);
        dest.writeParcelable(this.vodThumbnailRs, flags);
        dest.writeParcelable(this.sizeMap, flags);
        dest.writeString(this.intro);
        dest.writeByte(this.canPlay ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.previewJpg, flags);
        dest.writeLong(this.howTimeShow);
        dest.writeInt(this.totalPlayNum);
        dest.writeByte(this.isHasLike ? (byte)1:(byte)0);
        dest.writeByte(this.isHasNoLike ? (byte)1:(byte)0);
        dest.writeInt(this.likeNum);
        dest.writeInt(this.noLikeNum);
        dest.writeString(this.playDetail);
        dest.writeString(this.playInsert);
        dest.writeString(this.playPause);
        dest.writeString(this.previewGif);
        dest.writeInt(this.position);
        dest.writeParcelable(this.headerVodInfo,flags);
        dest.writeByte(this.needPay ? (byte) 1 : (byte) 0);
        dest.writeString(this.director);
        // writeValue records a type tag before the value, which is what allows a null doubanScore
        // to round-trip.
        dest.writeValue(this.doubanScore);
        dest.writeList(this.episodeList);//所有实现了Serializable，或Parcelable的对象
        dest.writeInt(this.episodeState);
        dest.writeTypedList(this.episodeTabList);
        dest.writeInt(this.episodeTotalCount);
        dest.writeInt(this.episodeUploadCount);
        dest.writeString(this.lastPeriod);
        dest.writeString(this.staring);

        dest.writeInt(this.upId);
        dest.writeString(this.upAddr);
        dest.writeString(this.upName);
        dest.writeByte(this.subscription ? (byte) 1 : (byte) 0);
        dest.writeString(this.freeAddr);
        dest.writeValue(this.gameRandomWeight);
        dest.writeInt(this.price);
        // The read side uses UpInfop's class loader to resolve this value; a null upIdInfo is
        // written by writeParcelable and read back as null.
        dest.writeParcelable(this.upIdInfo,flags);
        dest.writeInt(this.buyIncomeTotal);
        dest.writeInt(this.buyPeopleTotal);
        dest.writeByte(this.canDownload ? (byte) 1 : (byte) 0);
        dest.writeString(this.defaultSharpness);
        dest.writeInt(this.favoritesCount);
    }

    /**
     * These values are compared against isFree; within this class only BALANCE is tested, in
     * isPaidVideo.
     */
    public static final int FREE = 0; //0 免费
    public static final int VIP = 1; // 1 VIP
    public static final int BALANCE = 2; // 2 余额可以看，也可以购买

    /**
     * Android finds this static field by name in order to rebuild instances. createFromParcel
     * delegates to the protected Parcel constructor, and newArray only allocates an array of
     * nulls.
     */
    public static final Creator<PVideoDetail> CREATOR = new Creator<PVideoDetail>() {
        @Override
        public PVideoDetail createFromParcel(Parcel source) {
            return new PVideoDetail(source);
        }

        @Override
        public PVideoDetail[] newArray(int size) {
            return new PVideoDetail[size];
        }
    };
    //大前端 头部信息bean
    public static class HeaderVodInfo implements Parcelable{
        private int vodHeaderDuration;
        private String vodHeaderSize;
        private String vodHeaderUrl;
        private String jumpUrl;//跳转新url
        /**
         * Defaults to 1, so a HeaderVodInfo built with the no-arg constructor reports
         * isSwitchParam as true. The Parcel constructor overwrites this default with whatever
         * value was written.
         */
        private int paramsSwitch = 1;//0:正常播放带cdn参数，1跳转播放，不带cdn参数



        public HeaderVodInfo() {
        }

        /**
         * Reads the five fields in the same order that writeToParcel writes them.
         */
        protected HeaderVodInfo(Parcel in) {
            this.vodHeaderDuration = in.readInt();
            this.vodHeaderSize = in.readString();
            this.vodHeaderUrl = in.readString();
            this.jumpUrl = in.readString();
            this.paramsSwitch = in.readInt();
        }

        public static final Creator<HeaderVodInfo> CREATOR = new Creator<HeaderVodInfo>() {
            @Override
            public HeaderVodInfo createFromParcel(Parcel source) {
                return new HeaderVodInfo(source);
            }

            @Override
            public HeaderVodInfo[] newArray(int size) {
                return new HeaderVodInfo[size];
            }
        };

        public int getVodHeaderDuration() {
            return vodHeaderDuration;
        }

        public void setVodHeaderDuration(int vodHeaderDuration) {
            this.vodHeaderDuration = vodHeaderDuration;
        }

        public String getVodHeaderSize() {
            return vodHeaderSize;
        }

        public void setVodHeaderSize(String vodHeaderSize) {
            this.vodHeaderSize = vodHeaderSize;
        }

        public String getVodHeaderUrl() {
            return vodHeaderUrl;
        }

        public void setVodHeaderUrl(String vodHeaderUrl) {
            this.vodHeaderUrl = vodHeaderUrl;
        }

        public int getParamsSwitch() {
            return paramsSwitch;
        }

        public void setParamsSwitch(int paramsSwitch) {
            this.paramsSwitch = paramsSwitch;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        /**
         * Only exactly 1 counts: 0 and any other value give false.
         */
        public boolean isSwitchParam() {
            return paramsSwitch == 1;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order must match the Parcel constructor above; paramsSwitch comes last on both
         * sides.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.vodHeaderDuration);
            dest.writeString(this.vodHeaderSize);
            dest.writeString(this.vodHeaderUrl);
            dest.writeString(this.jumpUrl);
            dest.writeInt(this.paramsSwitch);
        }
    }


    /**
     * Holds four image path strings; getImgUrl in the outer class reads only the two large ones.
     */
    public static class VodImgRsBean implements Parcelable{

        private String verticalLarge;
        private String horizontalLarge;
        private String horizontalPath;
        private String verticallyPath;
        public VodImgRsBean() {
        }

        public String getHorizontalPath() {
            return horizontalPath;
        }

        public void setHorizontalPath(String horizontalPath) {
            this.horizontalPath = horizontalPath;
        }

        public String getVerticallyPath() {
            return verticallyPath;
        }

        public void setVerticallyPath(String verticallyPath) {
            this.verticallyPath = verticallyPath;
        }

        public String getVerticalLarge() {
            return verticalLarge;
        }

        public void setVerticalLarge(String verticalLarge) {
            this.verticalLarge = verticalLarge;
        }

        public String getHorizontalLarge() {
            return horizontalLarge;
        }

        public void setHorizontalLarge(String horizontalLarge) {
            this.horizontalLarge = horizontalLarge;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order is verticalLarge, horizontalLarge, horizontalPath, verticallyPath, and the
         * Parcel constructor below reads them in that same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.verticalLarge);
            dest.writeString(this.horizontalLarge);
            dest.writeString(this.horizontalPath);
            dest.writeString(this.verticallyPath);
        }

        /**
         * Mirrors writeToParcel field for field; reordering either side alone would swap the image
         * paths after a round trip.
         */
        protected VodImgRsBean(Parcel in) {
            this.verticalLarge = in.readString();
            this.horizontalLarge = in.readString();
            this.horizontalPath = in.readString();
            this.verticallyPath = in.readString();
        }

        /**
         * The outer readParcelable call finds this creator through VodImgRsBean's class loader and
         * rebuilds vodImgRs with it.
         */
        public static final Creator<VodImgRsBean> CREATOR = new Creator<VodImgRsBean>() {
            @Override
            public VodImgRsBean createFromParcel(Parcel source) {
                return new VodImgRsBean(source);
            }

            @Override
            public VodImgRsBean[] newArray(int size) {
                return new VodImgRsBean[size];
            }
        };
    }
}
