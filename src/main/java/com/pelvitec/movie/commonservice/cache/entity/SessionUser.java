/*
 * Holds one user's profile, VIP, promotion and withdrawal data as a mutable bean, and derives
 * display and permission answers from those fields. Prices come from applying the percentage
 * discount fields through MoneyUtils. Login state, VIP kind and the combined status code are
 * computed from userType and vipType. Withdrawal time windows are parsed from a JSON string into
 * the nested TimeLimit on every request. Several methods also read SessionManager's default
 * instance or RunEnv, so those singletons must be ready before these methods are called.
 */
package com.pelvitec.movie.commonservice.cache.entity;

import android.text.TextUtils;

import com.common.use.util.StringUtils;
import com.common.use.util.TimeUtils;
import com.google.gson.Gson;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.user.bean.DpConfig;
import com.pelvitec.movie.commonservice.utils.MoneyUtils;

import java.text.SimpleDateFormat;

/**
 * No constructor is declared, so every primitive field starts at zero or false and every object
 * field at null until a setter runs; the getters below handle those defaults one by one, some
 * mapping them to safe values and some returning them raw.
 */
public class SessionUser {


    /**
     * Values compared against userType; isLogin treats anything above USER_TYPE_VISITOR as logged
     * in, and getStatus folds USER_TYPE_VIP into USER_TYPE_GENERAL_VIP when no VIP type is set.
     */
    public static final int USER_TYPE_VISITOR = 0 ;//游客
    public static final int USER_TYPE_GENERAL_VIP = 1 ;//普通VIP
    public static final int USER_TYPE_VIP = 2 ;//VIP
    public static final int USER_TYPE_PROMOTER = 3 ;//推广员


    /**
     * Values stored in vipType; codes 5 to 10 have no constant here but are tested by number in
     * isSvip, isForeverSVIP, isSSVIP, isMoneyVip and getStatus.
     */
    public static final int VIP_TYPE_EXPERIENCE = 0 ;//体验VIP
    public static final int VIP_TYPE_MONTH = 1 ;//月VIP
    public static final int VIP_TYPE_HALF_YEAR = 2 ;//半年VIP
    public static final int VIP_TYPE_YEAR = 3 ;//年VIP
    public static final int VIP_TYPE_PROMOTER = 4 ;//推广员套餐
    // 7 SVIP 8 永久SVIP 9、10 超级SVIP


    public static final String GENDER_UNKNOWN = "0" ;
    /**
     * Gender is kept as a string code; getGender substitutes GENDER_UNKNOWN whenever the stored
     * value is null or empty.
     */
    public static final String GENDER_MAN = "1" ;
    public static final String GENDER_WOMAN = "2" ;

    /**
     * Possible values of forbiddenState, which this class stores and returns unchanged.
     */
    public static final int FORBIDDEN_NO = 0 ;
    public static final int FORBIDDEN_YES = 1 ;

    /**
     * Possible values of reviewRule; isReviewer only tests for a non-null, nonzero value, so the
     * novice and advanced codes both count.
     */
    public static final int REVIEW_RULE_TYPE_NONE = 0 ;
    public static final int REVIEW_RULE_TYPE_NOVICE = 1 ;
    public static final int REVIEW_RULE_TYPE_ADVANCED = 2 ;

    /**
     * Possible values of signUpRewardType, held exactly as given to setSignUpRewardType.
     */
    public static final int REWARD_TYPE_NO = 0 ;
    public static final int REWARD_TYPE_VIP = 1 ;
    public static final int REWARD_TYPE_VIEWING = 2 ;
    public static final int REWARD_TYPE_VIEWING_DAILY = 3 ;

    /**
     * Possible values of state, stored and returned unchanged by getState and setState.
     */
    public static final int STATE_NORMAL = 0 ;
    public static final int STATE_ALL_BLACK = 1 ;
    public static final int STATE_DELETE = 2 ;
    public static final int STATE_CHANNEL_BLACK = 3 ;


    /**************************权限常量****************************/

    public static final String AUTH_VIDEO_WATCH = "1";//视频观看
    /**
     * Permission codes that getAuth matches against the strings in vipAuth; the comparison is
     * exact string equality.
     */
    public static final String AUTH_BLU_RAY = "2";//蓝光
    public static final String AUTH_CACHE = "3";//缓存
    public static final String AUTH_HD = "4";//高清
    public static final String AUTH_ULTRA_CLEAR = "5";//超清
    public static final String AUTH_DOUBLE_SPEED_PLAY = "6";//倍速播放
    public static final String AUTH_CAST_SCREEN = "7";//投屏
    public static final String AUTH_SHORT_VIDEO_WATCH = "8";//短视频观看
    public static final String AUTH_COMMENT = "9";//评论
    public static final String AUTH_VIEW_LARGER_IMAGE = "10";//查看大图
    public static final String AUTH_AVATAR = "11";//设置头像
    public static final String AUTH_FICTION = "12";//小说
    public static final String AUTH_LOU_FENG = "13";

    /**************************权限常量****************************/


    private long vipExpireTimeNew;//过期时间
    /**
     * Percentage used by getUpgradeSvipPrice: 0 gives a price of "0", 100 the full price, 1 to 99
     * a partial price, and any other value also leaves "0".
     */
    private int upgradeSvipVideoDiscount;//升级永久超级SVIP影片折扣（%）
    /**
     * Percentage used by getBuyRealPrice, getBuyRealPriceForSVideo and isFree, with the same
     * ranges as upgradeSvipVideoDiscount.
     */
    private int buyVideoDiscount;//购买影片折扣（%）

    /**
     * Permission codes held by the user, checked by getAuth; null or an empty array means the user
     * holds none.
     */
    private String[] vipAuth ;//权限
    private String email;//邮箱

    /**
     * Nullable; isUp counts only positive values as an upper level.
     */
    private Integer upLevel;//上级等级

    private Boolean appAgent;
    private String appAgentRate;

    /**
     * Zero is reported as -1 by getUserId, but isFirstOpenAppTouristUser builds its cache key from
     * this raw field.
     */
    private int userId;
    /**
     * Drives isLogin, isTourist and getStatus; 0 is the visitor value.
     */
    private int userType;//0 游客
    private String nickName;
    private Long registerTime;
    private int yearVipPrice;//年VIP价格
    private int monthVipPrice;//月VIP价格
    private double redeemDiscount;//兑换折扣
    private double agentPrice;//代理价格
    private String cellphone;
    private int invitationGiveDays;//分享者赠送天数
    private boolean giveVip;//是否赠送VIP
    private int giveVipDays;//赠送VIP天数
    private boolean invitation;//是否邀请过
    private int invitationLevel;//邀请等级
    private int invitationCount;//邀请数量
    private int currLevelInvitationCount;
    private int invitationNextLevelLeft;//距下一等级差距
    private boolean topLevel;//是否最高级
    private String invitationCode;
    private String gender;//性别: 0 - 未知, 1 - 男, 2 - 女
    /**
     * A non-empty value makes isShowCreatePotatoGroup return true.
     */
    private String createPotatoUrl; //H5链接
    private int forbiddenState;
    private int state;
    private String countryCode;//国家区号
    private int fanCount;//粉丝
    private int likeCount;//点赞
    private int attentionCount;//关注数


    private int attestVid;//认证
    private int attestType;//是否女神，0:非女神（显示公众认证icon），1:星级（显示女神认证icon1）,
    // 2:热门（显示女神认证icon2）, 3:新星（显示女神认证icon3）

    private String signature ;//签名
    /**
     * Bracketed, comma-separated pair read by getStartAnaEndBigCustomerTime, which also overwrites
     * this field with the brackets removed.
     */
    private String bigCustomerTime ;//充值时间区间
    private int yellowState ;
    private Boolean hasBigCustomer ;
    /**
     * Nullable; only a value of exactly 1 counts as on in isGlobalCanIdentifyCard.
     */
    private Integer globalCanIdentifyCard ;//全局开关，0：关 1：开
    /**
     * Nullable; only a value of exactly 1 counts as on in isCanIdentifyCard.
     */
    private Integer canIdentifyCard ;//开关，0：关 1：开
    private String identifyCard ;


    private float totalRecharge ;//累计充值
    /**
     * Parsed into TimeLimit by getTimeData on each call; the parsed result is not kept.
     */
    private String withdrawTimeLimit ; //提现时间限制（JSON）
    private boolean hasFirstPay ;


    private double totalPromotion;//累计奖励
    private double currentPersent;//当前比例
    private double currentMoney;//当前推荐充值金额（元）


    private float rakeBackRate;//推广返点
    private float maxLevelRate;//最高等级返点


    private boolean isWithdrawPwd ;//是否设置过提现密码
    private boolean promotionAgent ;//是否推广
    private boolean promotionSwitch ;//推广开关


    /**
     * When true, isEnoughWatchTime succeeds whatever viewElse holds.
     */
    private boolean isViewNoLimit;//查看影片不做限制
    private boolean isDownloadNolimit;//下载影片不再限制



    private boolean promoteVipSwitch ;//推广VIP开关
    private boolean openWalletGoods ;//是否开通钱包商品
    private boolean doubleSpeedPlay;//倍速播放
    private boolean castScreen;//投屏
    private boolean isHdHigh;//高清
    private boolean isFullHdHigh;//超清
    private int promoteNum1;//推荐一级人数
    private int promoteNum2;//推荐二级人数
    private int promoteNum3;//推荐三级人数

    private boolean askSwitch;

    private Long createTime;

    private int carryOutPromoteNum;
    private int channelId;

    private boolean isHigh;
    private DpConfig dpConfig;

    public int getDownloadElse() {
        return downloadElse;
    }

    public void setDownloadElse(int downloadElse) {
        this.downloadElse = downloadElse;
    }

    private int downloadElse;
    public int getDownloadEveryday() {
        return downloadEveryday;
    }

    public void setDownloadEveryday(int downloadEveryday) {
        this.downloadEveryday = downloadEveryday;
    }

    private int downloadEveryday;

    public Integer getReviewRule() {
        return reviewRule;
    }

    public void setReviewRule(Integer reviewRule) {
        this.reviewRule = reviewRule;
    }
    /**
     * Nullable; null and 0 both mean not a reviewer.
     */
    private Integer reviewRule;

    private int signUpRewardType;
    private int signUpRewardNum;
    public int getSignUpRewardNum() {
        return signUpRewardNum;
    }

    public void setSignUpRewardNum(int signUpRewardNum) {
        this.signUpRewardNum = signUpRewardNum;
    }

    public int getSignUpRewardType() {
        return signUpRewardType;
    }

    public void setSignUpRewardType(int signUpRewardType) {
        this.signUpRewardType = signUpRewardType;
    }

    public String[] getVipAuth() {
        return vipAuth;
    }

    public void setVipAuth(String[] vipAuth) {
        this.vipAuth = vipAuth;
    }
    public String getEmail() {
        return StringUtils.emptyString(email);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @return 过期时间
     */
    public long getVipExpireTimeNew() {
        return vipExpireTimeNew;
    }

    public void setVipExpireTimeNew(long vipExpireTimeNew) {
        this.vipExpireTimeNew = vipExpireTimeNew;
    }

    public int getUpgradeSvipVideoDiscount() {
        return upgradeSvipVideoDiscount;
    }

    public void setUpgradeSvipVideoDiscount(int upgradeSvipVideoDiscount) {
        this.upgradeSvipVideoDiscount = upgradeSvipVideoDiscount;
    }

    public int getBuyVideoDiscount() {
        return buyVideoDiscount;
    }

    public void setBuyVideoDiscount(int buyVideoDiscount) {
        this.buyVideoDiscount = buyVideoDiscount;
    }

    //视频折扣后的实际价格
    public String getBuyRealPrice(long money) {
        // Widens the long through its decimal string to a double, then applies the double
        // overload's rules; for example 1500 becomes 1500.0.
        return getBuyRealPrice(Double.parseDouble("" + money));
    }

    //视频折扣后的实际价格
    public String getBuyRealPrice(double money) {
        // Starts at "0", so a discount outside 0 to 100, such as -5 or 120, matches no branch and
        // also yields "0".
        String result = "0" ;
        if (buyVideoDiscount == 0) {
            result = "0" ;//免费
        }
        else if (buyVideoDiscount == 100) {//原价
            // Full price: money is passed through MoneyUtils.formatTwoUpNumber and then turned
            // into the returned string by getRealMoneyCent.
            result = MoneyUtils.getRealMoneyCent(MoneyUtils.formatTwoUpNumber(money).doubleValue());
        }
        else if (buyVideoDiscount > 0 && buyVideoDiscount < 100) {
            // Partial price: with money 30 and a discount of 80, 30 * 80 / 100.0 gives 24.0 before
            // formatting; dividing by 100.0 keeps fractions, so 5 at 33 gives 1.65 instead of
            // being truncated.
            result = MoneyUtils.getRealMoneyCent(MoneyUtils.formatTwoUpNumber(money * buyVideoDiscount / 100.0).doubleValue());
        }

        return result;
    }

    //视频是否免费
    public boolean isFree(int money) {

        // A zero discount makes every video free whatever its price; otherwise only a price of
        // zero is free, so a price of 10 at a discount of 50 returns false.
        if (buyVideoDiscount == 0) {
            return true;
        }
       return  money == 0;
    }



    //影片折扣后的实际价格
    public String getBuyRealPriceForSVideo(double money) {
        // Uses the same three branches and the same buyVideoDiscount as getBuyRealPrice(double),
        // so both return equal strings for equal input.
        String result = "0" ;
        if (buyVideoDiscount == 0) {
            result = "0" ;//免费
        }
        else if (buyVideoDiscount == 100) {//原价
            result = MoneyUtils.getRealMoneyCent(MoneyUtils.formatTwoUpNumber(money).doubleValue());
        }
        else if (buyVideoDiscount > 0 && buyVideoDiscount < 100) {
            result = MoneyUtils.getRealMoneyCent(MoneyUtils.formatTwoUpNumber(money * buyVideoDiscount / 100.0).doubleValue());
        }

        return result;
    }



    //升级SVIP折扣后的实际价格
    public String getUpgradeSvipPrice(long money) {
        // Same long-to-double conversion as getBuyRealPrice(long), then the upgrade discount rules
        // below.
        return getUpgradeSvipPrice(Double.parseDouble("" + money));
    }

    //升级SVIP折扣后的实际价格
    public String getUpgradeSvipPrice(double money) {
        // Uses upgradeSvipVideoDiscount rather than buyVideoDiscount: with money 200 and a
        // discount of 60, 200 * 60 / 100.0 gives 120.0 before formatting, and values outside 0 to
        // 100 leave "0".
        String result = "0" ;
        if (upgradeSvipVideoDiscount == 0) {
            result = "0" ;//免费
        }
        else if (upgradeSvipVideoDiscount == 100) {//原价
            result = MoneyUtils.getRealMoneyCent(MoneyUtils.formatTwoUpNumber(money).doubleValue());
        }
        else if (upgradeSvipVideoDiscount > 0 && upgradeSvipVideoDiscount < 100) {
            result = MoneyUtils.getRealMoneyCent(MoneyUtils.formatTwoUpNumber(money * upgradeSvipVideoDiscount / 100.0).doubleValue());
        }

        return result;
    }


    public Boolean getAppAgent() {
        return appAgent;
    }

    public void setAppAgent(Boolean appAgent) {
        this.appAgent = appAgent;
    }

    public String getAppAgentRate() {
        return appAgentRate;
    }

    public void setAppAgentRate(String appAgentRate) {
        this.appAgentRate = appAgentRate;
    }

    //是否是上级
    public boolean isUp() {
        // Null, zero and negative levels all count as not being an upper level.
        if (upLevel == null || upLevel <= 0) {
            return false;
        }
        return true;
    }



    public Integer getUpLevel() {
        return upLevel;
    }

    public void setUpLevel(Integer upLevel) {
        this.upLevel = upLevel;
    }



    public int getAttestType() {
        return attestType;
    }

    //是否是女神
    public boolean isGoddess() {
        // Codes 1 to 3 are the goddess kinds listed on attestType; 0 and any other code return
        // false.
        if (attestType == 1 || attestType == 2 || attestType == 3) {
            return true;
        }
        return false;
    }

    public void setAttestType(int attestType) {
        this.attestType = attestType;
    }

    public int getAttestVid() {
        return attestVid;
    }

    public void setAttestVid(int attestVid) {
        this.attestVid = attestVid;
    }


    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getBigCustomerTime() {
        return bigCustomerTime;
    }

    public void setBigCustomerTime(String bigCustomerTime) {
        this.bigCustomerTime = bigCustomerTime;
    }

    public int getYellowState() {
        return yellowState;
    }

    public void setYellowState(int yellowState) {
        this.yellowState = yellowState;
    }

    public Boolean getHasBigCustomer() {
        // Unboxes without risk: a flag that was never set reads as false instead of null.
        if (hasBigCustomer == null) {
            return false;
        }
        return hasBigCustomer;
    }

    public void setHasBigCustomer(Boolean hasBigCustomer) {
        this.hasBigCustomer = hasBigCustomer;
    }




    public Integer getGlobalCanIdentifyCard() {
        return globalCanIdentifyCard;
    }

    public void setGlobalCanIdentifyCard(Integer globalCanIdentifyCard) {
        this.globalCanIdentifyCard = globalCanIdentifyCard;
    }

    public Integer getCanIdentifyCard() {
        return canIdentifyCard;
    }

    public void setCanIdentifyCard(Integer canIdentifyCard) {
        this.canIdentifyCard = canIdentifyCard;
    }


    //全局开关：只有为 1 的时候，才看 canIdentifyCard
    public boolean isGlobalCanIdentifyCard() {

        // The RunEnv switch overrides the server flag, so while closeIDCard is on, neither this
        // method nor isCanIdentifyCardItem can return true.
        if (RunEnv.getInstance().closeIDCard()) {
            return false;
        }

       // The null check comes first because comparing a null Integer with 1 would unbox it and
       // throw.
       return  (globalCanIdentifyCard != null) && (globalCanIdentifyCard == 1);
    }


    public boolean isCanIdentifyCardItem() {
        // Both switches must be exactly 1; for example a global value of 1 with a per-user value
        // of null gives false.
        return isGlobalCanIdentifyCard() && isCanIdentifyCard();
    }


    public boolean isCanIdentifyCard() {
        return  (canIdentifyCard != null) && (canIdentifyCard == 1);
    }

    public String getHandleIdentifyCard() {
        // Joins the card, brand id and invitation code with ## after an identitycard prefix; a
        // null card goes through StringUtils.emptyString. The brand id and invitation code come
        // from SessionManager's current session user, not necessarily this instance, and
        // getSessionBrand must return non-null since it is dereferenced.
        return "identitycard##" + StringUtils.emptyString(identifyCard)  +
                "##" + SessionManager.getDefault().getSessionBrand().getId() + "##"
                + SessionManager.getDefault().getSessionUser().getInvitationCode();

    }

    public String getIdentifyCard() {
        return identifyCard;
    }

    public void setIdentifyCard(String identifyCard) {
        this.identifyCard = identifyCard;
    }






    public float getTotalRecharge() {
        return totalRecharge;
    }

    public void setTotalRecharge(float totalRecharge) {
        this.totalRecharge = totalRecharge;
    }


    public String getWithdrawTimeLimit() {
        return withdrawTimeLimit;
    }

    public void setWithdrawTimeLimit(String withdrawTimeLimit) {
        this.withdrawTimeLimit = withdrawTimeLimit;
    }

    /**
     * Gson target for withdrawTimeLimit; with a default Gson each field is filled from the JSON
     * key of the same name, so usdt_flash reads the key usdt_flash, and absent keys leave their
     * arrays null.
     */
    public static class TimeLimit {

        private Integer[] usdt_flash;
        private Integer[] unionpay;
        private Integer[] alipay;
        private Integer[] otc;
        private Integer[] eepay;
        private Integer[]  bobipay;
        private Integer[]  bankcard;

        public Integer[] getUsdtFlash() {
            return usdt_flash;
        }

        public void setUsdtFlash(Integer[] usdt_flash) {
            this.usdt_flash = usdt_flash;
        }

        public Integer[] getUnionpay() {
            return unionpay;
        }

        public void setUnionpay(Integer[] unionpay) {
            this.unionpay = unionpay;
        }

        public Integer[] getAlipay() {
            return alipay;
        }

        public void setAlipay(Integer[] alipay) {
            this.alipay = alipay;
        }

        public Integer[] getOtc() {
            return otc;
        }

        public void setOtc(Integer[] otc) {
            this.otc = otc;
        }

        public Integer[] getEepay() {
            return eepay;
        }

        public void setEepay(Integer[] eepay) {
            this.eepay = eepay;
        }

        public Integer[] getBobipay() {
            return bobipay;
        }

        public void setBobipay(Integer[] bobipay) {
            this.bobipay = bobipay;
        }

        public Integer[] getBankcard() {
            return bankcard;
        }

        public void setBankcard(Integer[] bankcard) {
            this.bankcard = bankcard;
        }
    }




    public boolean isShowCreatePotatoGroup() {
       // TextUtils.isEmpty is true for both null and "", so either hides the entry.
       return  !TextUtils.isEmpty(createPotatoUrl);
    }
    public String getCreatePotatoUrl() {
        return createPotatoUrl;
    }
    public void setCreatePotatoUrl(String createPotatoUrl) {
        this.createPotatoUrl = createPotatoUrl;
    }



    public boolean isHasFirstPay() {
        return hasFirstPay;
    }

    public void setHasFirstPay(boolean hasFirstPay) {
        this.hasFirstPay = hasFirstPay;
    }



    //性别，未设置时返回未知
    public String getGender() {
        // Null and "" both become GENDER_UNKNOWN, so callers such as isShowRed never see null.
        if (TextUtils.isEmpty(gender)) {
            return GENDER_UNKNOWN;
        }
        return gender;
    }

    public boolean isShowRed() {

        // True only when gender is unknown, the personal gender time in the session system config
        // is not today, and the user is logged in; if any one fails, the result is false.
        return getGender().equals(GENDER_UNKNOWN) &&
                !TimeUtils.isToday(SessionManager.getDefault()
                        .getSessionSysConfig().getPersonalGenderTime()) && isLogin();
    }


    //判断游客弹窗是否点击过
    public boolean isFirstOpenAppTouristUser() {
        // Reads a per-user timestamp cached under FirstOpenAppTouristUser_ plus the raw userId, so
        // a visitor with id 0 uses the key ending in _0; true only for a visitor whose stored time
        // is not today.
        return !TimeUtils.isToday(SessionManager.getDefault().getCommonLongCache("FirstOpenAppTouristUser_" + userId)) && isTourist();
    }


    //是否是 SVIP 用户
    public boolean isSvip() {

        // Grouped as (set and 7) or 8, so it is true for vipType 7 or 8; the -1 default matches
        // neither.
        return (getVipType() != -1 && getVipType() == 7 ) || getVipType() == 8 ;

    }

    public boolean isForeverSVIP() {
        // True only for vipType 8, which isSvip also accepts.
        return (getVipType() != -1 && getVipType() == 8);

    }
    public boolean isSSVIP() {
        // True for vipType 9 or 10; getStatus maps these to 7 or 8 depending on login.
        return (getVipType() != -1) &&  (getVipType() == 9  || getVipType() == 10);

    }

    public int getForbiddenState() {
        return forbiddenState;
    }

    public void setForbiddenState(int forbiddenState) {
        this.forbiddenState = forbiddenState;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }


    private long avatarId;
    public long getAvatarId() {
        return avatarId;
    }
    public void setAvatarId(long avatarId) {
        this.avatarId = avatarId;
    }


    private String avatarPath;
    public String getAvatarPath() {
        // A null path becomes an empty string before getImgHost combines it with the image host.
        return SessionManager.getDefault().getImgHost(StringUtils.emptyString(avatarPath));
    }
    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public boolean isOpenWalletGoods() {
        return openWalletGoods;
    }

    public void setOpenWalletGoods(boolean openWalletGoods) {
        this.openWalletGoods = openWalletGoods;
    }

    public boolean isDoubleSpeedPlay() {
        return doubleSpeedPlay;
    }

    public void setDoubleSpeedPlay(boolean doubleSpeedPlay) {
        this.doubleSpeedPlay = doubleSpeedPlay;
    }

    public boolean isCastScreen() {
        return castScreen;
    }

    public void setCastScreen(boolean castScreen) {
        this.castScreen = castScreen;
    }


    public boolean isPromoteVipSwitch() {
        return promoteVipSwitch;
    }

    public void setPromoteVipSwitch(boolean promoteVipSwitch) {
        this.promoteVipSwitch = promoteVipSwitch;
    }


    public int getCarryOutPromoteNum() {
        return carryOutPromoteNum;
    }

    public void setCarryOutPromoteNum(int carryOutPromoteNum) {
        this.carryOutPromoteNum = carryOutPromoteNum;
    }

    public int getPromoteNum1() {
        return promoteNum1;
    }

    public void setPromoteNum1(int promoteNum1) {
        this.promoteNum1 = promoteNum1;
    }

    public int getPromoteNum2() {
        return promoteNum2;
    }

    public void setPromoteNum2(int promoteNum2) {
        this.promoteNum2 = promoteNum2;
    }

    public int getPromoteNum3() {
        return promoteNum3;
    }

    public void setPromoteNum3(int promoteNum3) {
        this.promoteNum3 = promoteNum3;
    }


    public boolean isHdHigh() {
        return isHdHigh;
    }

    public void setHdHigh(boolean hdHigh) {
        isHdHigh = hdHigh;
    }

    public boolean isFullHdHigh() {
        return isFullHdHigh;
    }

    public void setFullHdHigh(boolean fullHdHigh) {
        isFullHdHigh = fullHdHigh;
    }




    public double getRedeemDiscount() {
        return redeemDiscount;
    }

    public void setRedeemDiscount(double redeemDiscount) {
        this.redeemDiscount = redeemDiscount;
    }

    public int getYearVipPrice() {
        return yearVipPrice;
    }

    public void setYearVipPrice(int yearVipPrice) {
        this.yearVipPrice = yearVipPrice;
    }

    public double getAgentPrice() {
        return agentPrice;
    }

    public void setAgentPrice(double agentPrice) {
        this.agentPrice = agentPrice;
    }




    public int getInvitationGiveDays() {
        return invitationGiveDays;
    }

    public void setInvitationGiveDays(int invitationGiveDays) {
        this.invitationGiveDays = invitationGiveDays;
    }

    public int getGiveVipDays() {
        return giveVipDays;
    }

    public void setGiveVipDays(int giveVipDays) {
        this.giveVipDays = giveVipDays;
    }

    public boolean isGiveVip() {
        return giveVip;
    }

    public void setGiveVip(boolean giveVip) {
        this.giveVip = giveVip;
    }

    private int promotionNumber;
    public int getPromotionNumber() {
        return promotionNumber;
    }
    public void setPromotionNumber(int promotionNumber) {
        this.promotionNumber = promotionNumber;
    }
    private String promotionPlatformUrl;
    public String getPromotionPlatformUrl() {
        return promotionPlatformUrl;
    }
    public void setPromotionPlatformUrl(String promotionPlatformUrl) {
        this.promotionPlatformUrl = promotionPlatformUrl;
    }



    private String blockChainWhiteUrl;
    public String getBlockChainWhiteUrl() {
        return blockChainWhiteUrl;
    }
    public void setBlockChainWhiteUrl(String blockChainWhiteUrl) {
        this.blockChainWhiteUrl = blockChainWhiteUrl;
    }


    private String blockChainWalletAndroid;
    public String getBlockChainWalletAndroid() {
        return blockChainWalletAndroid;
    }

    public void setBlockChainWalletAndroid(String blockChainWalletAndroid) {
        this.blockChainWalletAndroid = blockChainWalletAndroid;
    }


    public boolean isWithdrawPwd() {
        return isWithdrawPwd;
    }

    public void setWithdrawPwd(boolean withdrawPwd) {
        isWithdrawPwd = withdrawPwd;
    }

    public boolean isPromotionAgent() {
        return promotionAgent;
    }

    public void setPromotionAgent(boolean promotionAgent) {
        this.promotionAgent = promotionAgent;
    }

    public boolean isPromotionSwitch() {
        return promotionSwitch;
    }

    public void setPromotionSwitch(boolean promotionSwitch) {
        this.promotionSwitch = promotionSwitch;
    }


    public float getRakeBackRate() {
        return rakeBackRate;
    }

    public void setRakeBackRate(float rakeBackRate) {
        this.rakeBackRate = rakeBackRate;
    }

    public float getMaxLevelRate() {
        return maxLevelRate;
    }

    public void setMaxLevelRate(float maxLevelRate) {
        this.maxLevelRate = maxLevelRate;
    }

    public double getTotalPromotion() {
        return totalPromotion;
    }

    public void setTotalPromotion(double totalPromotion) {
        this.totalPromotion = totalPromotion;
    }

    public double getCurrentPersent() {
        return currentPersent;
    }

    public void setCurrentPersent(double currentPersent) {
        this.currentPersent = currentPersent;
    }

    public double getCurrentMoney() {
        return currentMoney;
    }

    public void setCurrentMoney(double currentMoney) {
        this.currentMoney = currentMoney;
    }


    public boolean isViewNoLimit() {
        return isViewNoLimit;
    }

    public void setViewNoLimit(boolean viewNoLimit) {
        isViewNoLimit = viewNoLimit;
    }


    public String getShowTitleName() {
        return showTitleName;
    }

    public void setShowTitleName(String showTitleName) {
        this.showTitleName = showTitleName;
    }

    private String showTitleName;

    public int getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(int showTitle) {
        this.showTitle = showTitle;
    }

    private int showTitle;

    public int getInvitationLevel() {
        return invitationLevel;
    }

    public void setInvitationLevel(int invitationLevel) {
        this.invitationLevel = invitationLevel;
    }

    public int getViewElse() {
        // Negative remaining counts read as 0; isEnoughWatchTime reads the raw field but its > 0
        // test treats negatives the same way.
        return viewElse < 0 ? 0 : viewElse;
    }

    public void setViewElse(int viewElse) {
        this.viewElse = viewElse;
    }

    private int viewElse;//剩余观看次数

    public int getViewEveryday() {
        return viewEveryday;
    }

    public void setViewEveryday(int viewEveryday) {
        this.viewEveryday = viewEveryday;
    }

    private int viewEveryday;//每日观看次数

    public String getFunctionDTOListStr() {
        return functionDTOListStr;
    }

    public void setFunctionDTOListStr(String functionDTOListStr) {
        this.functionDTOListStr = functionDTOListStr;
    }

    private String functionDTOListStr;

    public int getShortLastPlaySize() {
        // Negative remaining short-video counts are reported as 0, the same clamp as getViewElse.
        return shortLastPlaySize < 0 ? 0 : shortLastPlaySize;
    }

    public void setShortLastPlaySize(int shortLastPlaySize) {
        this.shortLastPlaySize = shortLastPlaySize;
    }

    private int shortLastPlaySize; //剩余短视频观看次数

    public String getHandleVipExpireTime(String str) {
        // Joins the given prefix, a colon and the expiry date that getHLWTime formats as
        // year.month.day.
        return str + ":" + getHLWTime(vipExpireTimeNew);

    }
    public String getShareExprireTime() {
        // Calls TimeUtils' own getHLWTime rather than this class's method, so the output format is
        // whatever TimeUtils defines.
        return TimeUtils.getHLWTime(vipExpireTimeNew);
    }


    //VIP 类型，-1 表示没有
    public Integer getVipType() {
        // Null means no VIP type and is reported as -1, the value every VIP check in this class
        // tests against.
        if (vipType != null) {
            return vipType;
        }
        return -1;//默认没有
    }

    public void setVipType(Integer vipType) {
        this.vipType = vipType;
    }



    public boolean haveVipPromotion() {
        // Reads the raw field, so it is true whenever any vipType, including 0, has been set.
        return vipType != null;
    }

    private Integer vipType;

    public boolean isInvitation() {
        return invitation;
    }

    public void setInvitation(boolean invitation) {
        this.invitation = invitation;
    }

    public int getInvitationNextLevelLeft() {
        return invitationNextLevelLeft;
    }

    public void setInvitationNextLevelLeft(int invitationNextLevelLeft) {
        this.invitationNextLevelLeft = invitationNextLevelLeft;
    }

    public boolean isTopLevel() {
        return topLevel;
    }

    public void setTopLevel(boolean topLevel) {
        this.topLevel = topLevel;
    }

    public String getCountryCode() {
        return StringUtils.emptyString(countryCode);
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }


    public String getCellphone() {
        return StringUtils.emptyString(cellphone);
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }




    public int getWelfareBalNum() {
        return welfareBalNum;
    }

    public void setWelfareBalNum(int welfareBalNum) {
        this.welfareBalNum = welfareBalNum;
    }


    public int getWelfareTotalNum() {
        return welfareTotalNum;
    }

    public void setWelfareTotalNum(int welfareTotalNum) {
        this.welfareTotalNum = welfareTotalNum;
    }


    private int welfareBalNum ;//福利剩余数
    private int welfareTotalNum ;//福利总数


    public String getVipExpireTimestamp() {
        return vipExpireTimestamp;
    }

    public void setVipExpireTimestamp(String vipExpireTimestamp) {
        this.vipExpireTimestamp = vipExpireTimestamp;
    }

    private String vipExpireTimestamp;//VIP到期时间戳


    public int getInvitationCount() {
        return invitationCount;
    }

    public void setInvitationCount(int invitationCount) {
        this.invitationCount = invitationCount;
    }

    public String getInvitationCode() {
        return StringUtils.emptyString(invitationCode);
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }


    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }


    public int getUserId() {
        // An unset id of 0 is reported as -1.
        return userId == 0 ? -1 : userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }




    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * 当前用户是否登录
     * @return true  已登录，false 未登录
     */
    public boolean isLogin() {
        // Any userType above 0 (general VIP, VIP or promoter) counts as logged in; 0 is a visitor.
        return getUserType() > 0;
    }



    /*
     *    状态(0 免费游客 1付费游客 2免费会员 3付费会员 4付费推广会员 5超级vip 6超级vip推广会员 7未登录超级VIP 8登陆超级VIP)
     *
     */
    public int getStatus() {
        // Branches are tested top to bottom and the first match wins. For example userType 0 with
        // vipType 9 gives 7, userType 2 with vipType 10 gives 8, userType 0 with vipType 3 gives
        // 4, and userType 1 with vipType 7 gives 6.
        if (getUserType() == 0 && getVipType() != -1 && (getVipType() == 9  || getVipType() == 10)) {
            return 7;
        } else if (getUserType() > 0 && getVipType() != -1 && (getVipType() == 9  || getVipType() == 10)) {
            return 8;
        }
        else if (getUserType() == 0 && getVipType() != -1 && (getVipType() == 7  || getVipType() == 8  )) {
            return 5;
        } else if (getUserType() == 0 && getVipType() != -1 && (getVipType() == VIP_TYPE_EXPERIENCE
                || getVipType() == VIP_TYPE_MONTH || getVipType() == VIP_TYPE_HALF_YEAR || getVipType() == VIP_TYPE_YEAR || getVipType() == 5 || getVipType() == 6)) {
            return 4;
        } else if (getUserType() > 0 && getVipType() != -1 && (getVipType() == 7  || getVipType() == 8)) {
            return 6;
        } else if ((getUserType() == 1 || getUserType() == 2) && getVipType() != -1 && (getVipType() == VIP_TYPE_EXPERIENCE
                || getVipType() == VIP_TYPE_MONTH || getVipType() == VIP_TYPE_HALF_YEAR || getVipType() == VIP_TYPE_YEAR || getVipType() == 5 || getVipType() == 6)) {
            // Reached only by userType 1 or 2 with vipType 0 to 3, 5 or 6; for example userType 1
            // with vipType 1 gives 2.
            return 2;
        } else if (getVipType() != -1 && getVipType() == VIP_TYPE_PROMOTER) {
            // Catches vipType 4 for any userType not matched above, such as 0 or 3, returning 3.
            return 3;
        } else if ((getUserType() == USER_TYPE_GENERAL_VIP || getUserType() == USER_TYPE_VIP) && getVipType() == -1 ) {
            // Users of type 1 or 2 with no VIP type both report 1.
            return USER_TYPE_GENERAL_VIP;
        }
        else {
            // Everything left returns the raw userType: userType 0 with no VIP type gives 0, and
            // userType 3 with vipType 1 also gives 3 because no earlier branch covers it.
            return getUserType();
        }
    }


    public boolean isTourist() {
        // True only for userType 0, the value also used by isLogin for not logged in.
        return getUserType() == USER_TYPE_VISITOR;
    }



    public boolean isMoneyVip() {
        // True for any set vipType except 0, 4 and 5; for example 1, 3, 6, 7 and 9 all count.
        return getVipType() != -1 && getVipType() != VIP_TYPE_EXPERIENCE  && (getVipType() != VIP_TYPE_PROMOTER) && (getVipType() != 5);
    }


    public boolean isYearCardVip() {
        // True only for vipType 3.
        return getVipType() != -1 && (getVipType() == VIP_TYPE_YEAR);
    }




    public boolean isDownloadNolimit() {
        return isDownloadNolimit;
    }



    public boolean isHigh() {
        return isHigh;
    }


    public TimeLimit getTimeData() {
        TimeLimit timeLimit = null;
        if (!TextUtils.isEmpty(withdrawTimeLimit)) {
            // Parses the JSON again on every call, so a caller needing several channels can keep
            // the returned object; an empty string skips parsing, and Gson throws on malformed
            // JSON.
            timeLimit = new Gson().fromJson(withdrawTimeLimit,TimeLimit.class);
        }

        // The result is never null: an empty string or a null parse result yields a fresh
        // TimeLimit whose arrays are all null.
        return timeLimit == null ? new TimeLimit() : timeLimit ;
    }



    public Integer[] getUnionpay() {
        // Returns an empty array instead of null when the unionpay key is absent; the JSON may be
        // parsed up to three times in this one call.
        if (getTimeData() == null || getTimeData().getUnionpay() == null) {
            return new Integer[]{};
        }
        return getTimeData().getUnionpay();
    }


    public Integer[] getAlipay() {
        // Same pattern for the alipay key: an empty array when it is missing.
        if (getTimeData() == null || getTimeData().getAlipay() == null) {
            return new Integer[]{};
        }
        return getTimeData().getAlipay();
    }





    public Integer[] getOtc() {
        if (getTimeData() == null || getTimeData().getOtc() == null) {
            return new Integer[]{};
        }
        return getTimeData().getOtc();
    }

    public Integer[] getUsdtFlash() {
        // Same pattern for the usdt_flash key.
        if (getTimeData() == null || getTimeData().getUsdtFlash() == null) {
            return new Integer[]{};
        }
        return getTimeData().getUsdtFlash();
    }




    public Integer[] getBobiTime() {
        // Reads the bobipay key, again returning an empty array when it is missing.
        if (getTimeData() == null || getTimeData().getBobipay() == null) {
            return new Integer[]{};
        }
        return getTimeData().getBobipay();
    }

    public Integer[] getEEPay() {
        if (getTimeData() == null || getTimeData().getEepay() == null) {
            return new Integer[]{};
        }
        return getTimeData().getEepay();
    }

    public Integer[] getBankcard() {
        // Reads the bankcard key, again returning an empty array when it is missing.
        if (getTimeData() == null || getTimeData().getBankcard() == null) {
            return new Integer[]{};
        }
        return getTimeData().getBankcard();
    }




    public String[] getStartAnaEndBigCustomerTime(){
        if (!TextUtils.isEmpty(bigCustomerTime)) {
            // Removes the brackets from the field itself, so the stored value stays stripped after
            // this call; for "[10,20]" the field becomes "10,20".
            bigCustomerTime = bigCustomerTime.replace("[","");
            bigCustomerTime = bigCustomerTime.replace("]","");
            // Splitting "10,20" gives two parts, returned as they are; "10" gives one part, padded
            // with "0"; "," gives zero parts, since split drops trailing empty strings; three or
            // more parts fall through to the {"0","0"} default.
            String []temp = bigCustomerTime.split(",");
            if (temp.length == 2) {
                return temp;
            }
            else if (temp.length == 1) {
                return new String[]{temp[0],"0"};
            }
            else if (temp.length == 0) {
                return new String[]{"0","0"};
            }
        }
        // Also the result for a null or empty field.
        return new String[]{"0","0"};
    }



    //判断某个权限是否属于自己的
    public boolean getAuth(String type){

        // Null or empty means the user holds no permission.
        if (vipAuth == null || vipAuth.length == 0) {
            return false;
        }

        for (int i = 0; i < vipAuth.length; i++) {
            // Exact string match against each entry; every entry is dereferenced, so entries must
            // be non-null.
            if (vipAuth[i].equals(type)) {
                return true;
            }
        }
        return false;
    }
    //是否是审核员
    public boolean isReviewer() {
        // Null and 0 both mean not a reviewer; any other code, negatives included, means reviewer.
        if (reviewRule == null) {
            return false;
        }
        return reviewRule != 0;
    }

    public boolean isEnoughWatchTime() {
        if (isViewNoLimit) {
            return true;
        }
        // Without the no-limit flag, at least one remaining view is needed; zero or a negative
        // count returns false.
        return viewElse > 0;
    }














    public String getHLWTime(long time) {
        // Creates a new SimpleDateFormat on each call, so no formatter is shared between callers;
        // the pattern gives year.month.day in the default time zone.
        return TimeUtils.millis2String(time, new SimpleDateFormat("yyyy.MM.dd"));
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public DpConfig getDpConfig() {
        return dpConfig;
    }

    public void setDpConfig(DpConfig dpConfig) {
        this.dpConfig = dpConfig;
    }

    public Long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        // Takes a primitive long, so getRegisterTime returns non-null once this has run, and null
        // before that.
        this.registerTime = registerTime;
    }


    public boolean isAskSwitch() {
        return askSwitch;
    }

    public void setAskSwitch(boolean askSwitch) {
        this.askSwitch = askSwitch;
    }


    //始终返回 true
    public boolean isYellowState(){
        return true;
    }

}
