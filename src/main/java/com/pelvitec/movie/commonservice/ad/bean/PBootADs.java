/*
 * Describes one advertisement item: where it is placed (type), what a tap opens (targetType with
 * targetValue), media such as thumbnail, icon, video and up-user details, an optional applet, and
 * ordering and scheduling data. The static constants name the codes for placement, tap target,
 * entry source, user type and source type. Apart from getters and setters, isSwitchParam and
 * currentPageIsVideo read or set flags, and toString renders every field as JSON-like text.
 */
package com.pelvitec.movie.commonservice.ad.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class PBootADs {

    /**
     * Placement codes, continued by the AD_TYPE_VIDEO_* group further down with values 4 to 11.
     */
    public static final int AD_TYPE_SPLASH = 1; //开屏广告
    public static final int AD_TYPE_AV = 2;   //视频广告
    public static final int AD_TYPE_SVIDEO = 3; //极速版影片
    public static final int AD_TYPE_FIND = 21;//发现页广告
    public static final int AD_TYPE_SVIDEO_CLICK = 31; //极速版影片,支持点击
    public static final int AD_THIRD_GAME = 10;//第三方游戏
    public static final int AD_TYPE_GAME_PROMOTION =15; // 推广游戏

    /*targetType  1 .外部浏览器打开 ，2应用内置浏览器打开 ,3 栏目列表   4  影片详情 5.小节点 6功能模块*/
    public static final int AD_TARGET_OUTER_BROWER =1;
    public static final int AD_TARGET_IN_BROWER =2;
    public static final int AD_TARGET_COLUMN =3;
    public static final int AD_TARGET_MOVIE =4;
    public static final int AD_TARGET_SMALL_WEB =5;
    public static final int AD_TARGET_MODLE =6;

    /**
     * More targetType codes beyond 1 to 6; AD_TARGET_COMMUNITY_TAG has the same number 21 as
     * AD_TYPE_FIND, so a code only means something together with the field it came from.
     */
    public static final int AD_TARGET_LITTLE_GAME = 100;

    public static final int AD_TARGET_GAME = 20;
    public static final int AD_TARGET_COMMUNITY_TAG = 21;
    public static final int AD_TARGET_COMMUNITY_DETAIL = 22;
    public static final int AD_TARGET_GAME_ACTIVITY = 25;

    /**
     * Values of enterSourceType: the field starts at NORMAL and currentPageIsVideo switches it to
     * VIDEO.
     */
    public static final int ENTER_SOURCE_TYPE_NORMAL = 1; //默认
    public static final int ENTER_SOURCE_TYPE_VIDEO = 2; //视频页

    /**
     * User-type codes are Strings, not ints, so they must be compared with equals rather than ==.
     */
    public static final String AD_USER_TYPE_TOURIST = "0";
    public static final String AD_USER_TYPE_REGISTER = "1";
    public static final String AD_USER_TYPE_PROMOTION = "2";
    public static final String AD_USER_TYPE_VIP = "3";

    /**
     * Named forms of the two sourceType values.
     */
    public static final int SOURCE_TYPE_BRAND = 1;
    public static final int SOURCE_TYPE_OPERATION = 2;

    public static final int AD_TYPE_VIDEO_DETAIL= 4; //影片详情
    public static final int AD_TYPE_VIDEO_PLAY = 5; //影片暂停
    public static final int AD_TYPE_VIDEO_INCLUDE= 6;//影片文中广告
    public static final int AD_TYPE_VIDEO_BANNER = 7; //底部banner广告
    public static final int AD_TYPE_VIDEO_TOP = 8; // 视频顶部通知栏广告
    public static final int AD_TYPE_VIDEO_AV_FLOW = 9; //视频流广告
    public static final int AD_TYPE_VIDEO_HOME_FLOW = 10;//首页流广告
    public static final int AD_TYPE_MY_PAGE = 11; //我的页广告banner

    private int id;
    /**
     * Starts false and changes only through setFromVideo; nothing in this class ties it to
     * enterSourceType, so the two are set independently.
     */
    private boolean isFromVideo = false;
    private boolean noRecord;
    /**
     * The setter stores the caller's list reference as is, and the field stays null unless set.
     */
    private List<String> linkUrlList;
    private int targetType;
    private String thumbnailUrl;
    private String title;
    private int type;
    private int method;
    private String targetValue;
    private int orderNum;
    private long  shelfTime;// 上架时间
    private String showRule;
    private int sourceType;// 1 品牌广告  2运营广告
    private String androidUrl;
    private int paramsSwitch =0; //0 不需要轮询 1需要轮询
    private String icon;   //小图标
    private String content;

    private AppletBean applet;//小程序广告

    private String upName;
    private String upPhoto;
    private String videoAddress;
    private String videoCover;

    private String jumpButtonName;
    @Expose
    private int enterSourceType = ENTER_SOURCE_TYPE_NORMAL; //是否视频页广告

    public String getJumpButtonName() {
        return jumpButtonName;
    }

    public void setJumpButtonName(String jumpButtonName) {
        this.jumpButtonName = jumpButtonName;
    }

    public String getUpName() {
        return upName;
    }

    public void setUpName(String upName) {
        this.upName = upName;
    }

    public String getUpPhoto() {
        return upPhoto;
    }

    public void setUpPhoto(String upPhoto) {
        this.upPhoto = upPhoto;
    }

    public String getVideoAddress() {
        return videoAddress;
    }

    public void setVideoAddress(String videoAddress) {
        this.videoAddress = videoAddress;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public AppletBean getApplet() {
        return applet;
    }

    public void setApplet(AppletBean applet) {
        this.applet = applet;
    }

    public boolean isFromVideo() {
        return isFromVideo;
    }

    public void setFromVideo(boolean fromVideo) {
        isFromVideo = fromVideo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShowRule() {
        return showRule;
    }

    public void setShowRule(String showRule) {
        this.showRule = showRule;
    }

    public List<String> getLinkUrlList() {
        return linkUrlList;
    }

    public void setLinkUrlList(List<String> linkUrlList) {
        this.linkUrlList = linkUrlList;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(String targetValue) {
        this.targetValue = targetValue;
    }

    public boolean isNoRecord() {
        return noRecord;
    }

    public void setNoRecord(boolean noRecord) {
        this.noRecord = noRecord;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public long getShelfTime() {
        return shelfTime;
    }

    public void setShelfTime(long shelfTime) {
        this.shelfTime = shelfTime;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public int getParamsSwitch() {
        return paramsSwitch;
    }

    public void setParamsSwitch(int paramsSwitch) {
        this.paramsSwitch = paramsSwitch;
    }

    /**
     * True only for exactly 1; 0 and any other value such as 2 give false.
     */
    public boolean isSwitchParam(){
        return paramsSwitch == 1;
    }


    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getEnterSourceType() {
        return enterSourceType;
    }

    public void setEnterSourceType(int enterSourceType) {
        this.enterSourceType = enterSourceType;
    }

    /**
     * One-way switch to VIDEO; only setEnterSourceType can set another value afterwards.
     */
    public void currentPageIsVideo(){
        enterSourceType = ENTER_SOURCE_TYPE_VIDEO;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * Declared below their accessors, but toString includes them like the fields above.
     */
    private String img;
    private String url;
    private int category;

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    @Override
    public String toString() {
        // Builds JSON-like text by concatenation: strings go in quotes as they are (null becomes
        // the quoted text "null"), numbers and booleans go bare, linkUrlList uses List.toString
        // and prints as [a, b] with unquoted items, and applet uses AppletBean.toString or the
        // bare word null. Keys follow this sequence, not the field declaration order.
        return  "{" +
                "\"id\":" + id + "," +
                "\"noRecord\":" + noRecord + "," +
                "\"linkUrlList\":" + linkUrlList + "," +
                "\"targetType\":" + targetType + "," +
                "\"thumbnailUrl\":" + "\"" + thumbnailUrl + "\"" + "," +
                "\"title\":" + "\"" + title + "\"" + "," +
                "\"type\":" + type + "," +
                "\"targetValue\":" + "\"" + targetValue + "\"" + "," +
                "\"isFromVideo\":" + isFromVideo + "," +
                "\"orderNum\":" + orderNum + "," +
                "\"shelfTime\":" + shelfTime + "," +
                "\"showRule\":" + "\"" + showRule + "\"" + "," +
                "\"sourceType\":" + sourceType + "," +
                "\"androidUrl\":" + "\"" + androidUrl + "\"" + "," +
                "\"paramsSwitch\":" + paramsSwitch + "," +
                "\"icon\":" + "\"" + icon + "\"" + "," +
                "\"content\":" + "\"" + content + "\"" + "," +
                "\"applet\":" + applet + "," +
                "\"upName\":" + "\"" + upName + "\"" + "," +
                "\"upPhoto\":" + "\"" + upPhoto + "\"" + "," +
                "\"videoAddress\":" + "\"" + videoAddress + "\"" + "," +
                "\"videoCover\":" + "\"" + videoCover + "\"" + "," +
                "\"jumpButtonName\":" + "\"" + jumpButtonName + "\"" + "," +
                "\"enterSourceType\":" + enterSourceType + "," +
                "\"img\":" + "\"" + img + "\"" + "," +
                "\"url\":" + "\"" + url + "\"" + "," +
                "\"category\":" + category + "," +
                "\"method\":" + method +
                "}";
    }
}
