/*
 * Holds one uploaded video record, with fields matching the sample values listed in the class
 * comment, plus two nested beans for images and uploader details. Most methods only get or set
 * fields. The derived ones format totalPlayNum and commentCount with NumberUtils.formatNumToW, ask
 * the logged-in session user for the price to show through getBuyRealPrice, and map the uploader's
 * vipType through SessionManager. Those derived values are computed on each call, so they follow
 * the current session rather than anything stored here.
 */
package com.pelvitec.movie.commondata.entity.rep;

import com.pelvitec.movie.commonres.utils.NumberUtils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;

import java.util.List;
import java.util.Map;

public class UpFilePoster {

    /**
     * id : 147
     * type : 1
     * duration : 6648
     * name : 唐门外传第一期：天宝飞痕
     * isFree : 2
     * price : 90
     * vodIssuerId : 65
     * vodIssuer : 合集1
     * vodNumber : 5
     * canDownload : 2
     * buyPeopleTotal : 0
     * buyIncomeTotal : 0
     * totalPlayNum : 50
     * favoritesCount : 0
     * commentCount : 0
     * showState : 1
     * gmtModified : 1561874538000
     * m3u8FormatMap : {"1080P":"1080P/index.m3u8"}
     * sizeMap : {"1080P":"1920*1080"}
     * rotate : 2
     * hasBuy : false
     */

    private VodImgRsBean vodImgRs;
    private int id;
    private int type;
    private int duration;
    private String name;
    /**
     * Raw free or paid flag; nothing in this class interprets it.
     */
    private int isFree;
    /**
     * Base price; getRealPrice passes it to the session user to get the price shown.
     */
    private int price;
    /**
     * Uploader details, including the vipType that getUserType maps.
     */
    private UpIdInfoBean upIdInfo;
    private int vodIssuerId;
    private String vodIssuer;
    private String vodNumber;
    private int canDownload;
    private int buyPeopleTotal;
    private int buyIncomeTotal;
    /**
     * Raw play count; getHandleTotalPlayNum returns the formatted form.
     */
    private int totalPlayNum;
    private int favoritesCount;//收藏数
    /**
     * Raw count; getRealCommentCount returns the formatted form.
     */
    private int commentCount;
    private int showState;// 1 审批通过
    private int freeDuration;///免费播放时长,单位:秒

    /**
     * 	上传时间
     */
    private String gmtModified;

    private String vodTags;
    /**
     * Keyed by resolution label, as in the sample above, with values giving the playlist path;
     * sizeMap uses the same labels for frame dimensions.
     */
    private Map<String, String> m3u8FormatMap;
    private Map<String, String> sizeMap;
    private int rotate;

    /**
     * Plain stored flag; nothing here derives it from price or isFree.
     */
    private boolean hasBuy;
    /**
     * 类型
     */
    private List<String> typeNameList;

    public int getFreeDuration() {
        return freeDuration;
    }

    public void setFreeDuration(int freeDuration) {
        this.freeDuration = freeDuration;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotalPlayNum() {
        return totalPlayNum;
    }

    /**
     * Formatted for display from totalPlayNum on each call; the raw number stays available from
     * getTotalPlayNum.
     */
    public String getHandleTotalPlayNum() {
        return NumberUtils.formatNumToW(totalPlayNum);
    }

    public void setTotalPlayNum(int totalPlayNum) {
        this.totalPlayNum = totalPlayNum;
    }


    public int getFavoritesCount() {
        return favoritesCount;
    }

    public void setFavoritesCount(int favoritesCount) {
        this.favoritesCount = favoritesCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    /**
     * Formatted for display from commentCount on each call; getCommentCount keeps the raw number.
     */
    public String getRealCommentCount() {
        return NumberUtils.formatNumToW(commentCount);
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public VodImgRsBean getVodImgRs() {
        return vodImgRs;
    }

    public void setVodImgRs(VodImgRsBean vodImgRs) {
        this.vodImgRs = vodImgRs;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public UpIdInfoBean getUpIdInfo() {
        return upIdInfo;
    }

    public void setUpIdInfo(UpIdInfoBean upIdInfo) {
        this.upIdInfo = upIdInfo;
    }

    public int getVodIssuerId() {
        return vodIssuerId;
    }

    public void setVodIssuerId(int vodIssuerId) {
        this.vodIssuerId = vodIssuerId;
    }

    public String getVodIssuer() {
        return vodIssuer;
    }

    public void setVodIssuer(String vodIssuer) {
        this.vodIssuer = vodIssuer;
    }

    public String getVodNumber() {
        return vodNumber;
    }

    public void setVodNumber(String vodNumber) {
        this.vodNumber = vodNumber;
    }

    /**
     * Plain int here, unlike the boxed canDownload in PosterInfo, so a value never set stays 0.
     */
    public int getCanDownload() {
        return canDownload;
    }

    public void setCanDownload(int canDownload) {
        this.canDownload = canDownload;
    }

    public int getBuyPeopleTotal() {
        return buyPeopleTotal;
    }

    public void setBuyPeopleTotal(int buyPeopleTotal) {
        this.buyPeopleTotal = buyPeopleTotal;
    }

    public int getBuyIncomeTotal() {
        return buyIncomeTotal;
    }

    public void setBuyIncomeTotal(int buyIncomeTotal) {
        this.buyIncomeTotal = buyIncomeTotal;
    }

    public int getShowState() {
        return showState;
    }

    public void setShowState(int showState) {
        this.showState = showState;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getVodTags() {
        return vodTags;
    }

    public void setVodTags(String vodTags) {
        this.vodTags = vodTags;
    }

    public Map<String, String> getM3u8FormatMap() {
        return m3u8FormatMap;
    }

    public void setM3u8FormatMap(Map<String, String> m3u8FormatMap) {
        this.m3u8FormatMap = m3u8FormatMap;
    }

    public Map<String, String> getSizeMap() {
        return sizeMap;
    }

    public void setSizeMap(Map<String, String> sizeMap) {
        this.sizeMap = sizeMap;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public boolean isHasBuy() {
        return hasBuy;
    }

    public void setHasBuy(boolean hasBuy) {
        this.hasBuy = hasBuy;
    }

    public List<String> getTypeNameList() {
        return typeNameList;
    }

    public void setTypeNameList(List<String> typeNameList) {
        this.typeNameList = typeNameList;
    }

    /**
     * Delegates to the logged-in session user's getBuyRealPrice with the stored price, so the same
     * record can show a different price for a different user; the price field itself is not
     * changed.
     */
    public String getRealPrice(){
        return SessionManager.getDefault().getSessionUser().getBuyRealPrice(price);
    }

    /**
     * Separate from the VodImgRsBean that PosterInfo imports: the vodImgRs field above resolves to
     * this nested class. Only horizontalLarge is typed String, while verticalLarge and cycleLarge
     * are Object, so reading them as text needs a check or cast.
     */
    public static class VodImgRsBean {
        /**
         * verticalLarge : null
         * cycleLarge : null
         */

        private Object verticalLarge;
        private String horizontalLarge;
        private Object cycleLarge;

        public Object getVerticalLarge() {
            return verticalLarge;
        }

        public void setVerticalLarge(Object verticalLarge) {
            this.verticalLarge = verticalLarge;
        }

        public String getHorizontalLarge() {
            return horizontalLarge;
        }

        public void setHorizontalLarge(String horizontalLarge) {
            this.horizontalLarge = horizontalLarge;
        }

        public Object getCycleLarge() {
            return cycleLarge;
        }

        public void setCycleLarge(Object cycleLarge) {
            this.cycleLarge = cycleLarge;
        }
    }

    /**
     * Uploader details nested in the record; upUid identifies the uploader and vipType is kept as
     * a raw value.
     */
    public static class UpIdInfoBean {
        /**
         * createFlag : false
         * relation : 0
         */

        private int upUid;
        private boolean createFlag;
        private String upName;
        private String upAvatar;
        private int relation;
        private int vipType;

        public int getVipType() {
            return vipType;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }

        /**
         * Maps the raw vipType through SessionManager.getVipType on each call, so the result
         * depends on the session manager; getVipType returns the unmapped value.
         */
        public int getUserType(){
            return SessionManager.getDefault().getVipType(vipType);
        }

        public int getUpUid() {
            return upUid;
        }

        public void setUpUid(int upUid) {
            this.upUid = upUid;
        }

        public boolean isCreateFlag() {
            return createFlag;
        }

        public void setCreateFlag(boolean createFlag) {
            this.createFlag = createFlag;
        }

        public String getUpName() {
            return upName;
        }

        public void setUpName(String upName) {
            this.upName = upName;
        }

        public String getUpAvatar() {
            return upAvatar;
        }

        public void setUpAvatar(String upAvatar) {
            this.upAvatar = upAvatar;
        }

        public int getRelation() {
            return relation;
        }

        public void setRelation(int relation) {
            this.relation = relation;
        }

    }
}
