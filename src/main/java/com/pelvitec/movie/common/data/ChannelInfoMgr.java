/*
 * Keeps the app's channel configuration and some related per-session state in one lazily created
 * shared instance. Channel info lives in memory and is mirrored as JSON in the session common
 * cache under a fixed key. fetchChannelInfo reads memory first, then that cache, and most static
 * accessors go through it. The account-type helpers turn the channel's register type string into
 * numeric codes and combine them with the session user's phone and email. Activity theme info
 * follows the same memory-plus-cache pattern, while the turnstile token and wallet entrance live
 * only in memory.
 */
package com.pelvitec.movie.common.data;

import com.common.use.util.GsonUtils;
import com.common.use.util.StringUtils;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.commonservice.ad.bean.ActThemeInfo;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.pay.bean.rep.WalletActEntrancep;
import com.pelvitec.movie.commonservice.systemsetting.bean.ChannelInfop;

/**
 * 当前app渠道对应的配置信息
 */
public class ChannelInfoMgr {
    /**
     * Created on the first getInstance call and reused for the rest of the process.
     */
    private static ChannelInfoMgr instance;

    /**
     * Null until cacheChannelInfo runs or fetchChannelInfo loads it from the cache.
     */
    private ChannelInfop channelInfop;
    private boolean hasSplashCountdown;
    private ActThemeInfo sActThemeInfo;

    private String turnstileToken;

    public String advClickId;
    public String advFbclid;

    private PageNavigation mPageNavigation = new PageNavigation();

    private WalletActEntrancep walletActEntrance;

    public static ChannelInfoMgr getInstance() {
        if (instance == null) {
            instance = new ChannelInfoMgr();
        }
        return instance;
    }

    private ChannelInfoMgr() {

    }

    public PageNavigation getPageNavigation() {
        return mPageNavigation;
    }

    /**
     * Reads only memory or the local cache, so it returns whatever channel info was last stored.
     */
    public static ChannelInfop getChannelInfo() {
        ChannelInfoMgr cim = getInstance();
        return cim.fetchChannelInfo();
    }

    public static String getMerchantId() {
        ChannelInfop cip = getChannelInfo();
        return cip.getMerchantId();
    }

    public static String getProxyCustomerUrl() {
        ChannelInfop cip = getChannelInfo();
        return cip.getProxyCustomerUrl();
    }

    public static String getDownPotatoAndroid() {
        ChannelInfop cip = getChannelInfo();
        return cip.getDownPotatoAndroid();
    }

    public static String getMerchantToken() {
        ChannelInfop cip = getChannelInfo();
        return cip.getMerchantToken();
    }

    public static boolean getPaySwitch() {

        ChannelInfop cip = getChannelInfo();
        return cip.getPaySwitch();
    }

    public static boolean getIsOpenLive() {
        ChannelInfop cip = getChannelInfo();
        return cip.isOpenLive();
    }

    public static boolean getShowPlayNum() {
        ChannelInfop cip = getChannelInfo();
        // The flag is an int and only the value 1 counts as on, so 0 or any other value gives
        // false.
        return cip.getShowPlayNum() == 1;
    }

    // Gamecenter开关，false -> 隐藏游戏中心导航栏
    public static boolean isOpenGamecenter() {

        ChannelInfop cip = getChannelInfo();
        return cip.isOpenGameCenter();
    }

    public static boolean isWalletPaySwitch(){
        // As with the play count flag, only the value 1 turns this switch on.
        return getChannelInfo().getWalletPaySwitch() == 1;
    }

    public static boolean isWithDrawPaySwitch(){
        return getChannelInfo().getWithdrawPaySwitch() == 1;
    }

    public static boolean isUniversalPromotionSwitch(){
        // Always false whatever the channel data says.
        return false;
    }

    public boolean isYellowState() {
        // Comes from the session user, not from channel info.
        return SessionManager.getDefault().getSessionUser().isYellowState();
    }

    public void cacheChannelInfo(ChannelInfop channelInfop){
        // A null argument is ignored, so the memory copy and the cache both keep their earlier
        // values.
        if(channelInfop == null) return;
        this.channelInfop = channelInfop;

        String cijson = GsonUtils.toJson(channelInfop);
        SessionManager.getDefault().putCommonCache("key_cache_channel_info", cijson);
    }

    // 只保存渠道信息,不作其它的副作用
    public void persistChannelInfoOnly(ChannelInfop cip){
        if(cip == null) return;
        // Writes the cache but not the memory field, so fetchChannelInfo keeps returning the older
        // object until the field is null again.
        String cijson = GsonUtils.toJson(cip);
        SessionManager.getDefault().putCommonCache("key_cache_channel_info", cijson);
    }

    // 只读取渠道信息
    public ChannelInfop fetchChannelInfo() {

        // The memory copy wins, so the cache is read at most once while the field stays non-null.
        if (channelInfop != null) return channelInfop;

        String cijson = SessionManager.getDefault().getCommonCache("key_cache_channel_info");
        this.channelInfop = GsonUtils.fromJson(cijson, ChannelInfop.class);// may be null

        // With no cached string, an empty ChannelInfop is stored and returned so callers get an
        // object rather than null.
        if(StringUtils.isEmpty(cijson)){
            channelInfop = new ChannelInfop();
        }

        return channelInfop;
    }

    public boolean hasSplashCountdown() {
        return hasSplashCountdown;
    }

    public void setHasSplashCountdown(boolean hasSplashCountdown){
        this.hasSplashCountdown = hasSplashCountdown;
    }

    public boolean isOpenGameVip() {

        // A closed VIP feature hides this switch regardless of the brand setting.
        if (closeVip()) return false;

        return SessionManager.getDefault()
                .getSessionBrand()
                .getGiveDepositVipSwitch();
    }

    public boolean closeVip(){
        // The run environment flag overrides the channel; otherwise VIP is closed when the
        // channel's buy switch is off.
        if(RunEnv.getInstance().vipClose()) return true;

        ChannelInfop cip = getChannelInfo();
        return !cip.vipBuySwitch();
    }

    public int accountType() {
        ChannelInfop cip = getChannelInfo();
        // Trimmed values map as "0" to 0, "1" to 1, "0,1" to 4 and "1,0" to 5; any other non-empty
        // value gives 3, and null or empty gives 0. For example " 0,1 " becomes 4.
        String accountType = cip.getRegisterType();// 0:手机号 1:邮箱 4:手机号+邮箱 5:邮箱+手机号
        if (StringUtils.isEmpty(accountType)) return 0;

        if (StringUtils.equalsIgnoreCase("0", accountType.trim())) return 0;
        if (StringUtils.equalsIgnoreCase("1", accountType.trim())) return 1;
        if (StringUtils.equalsIgnoreCase("0,1", accountType.trim())) return 4;
        if (StringUtils.equalsIgnoreCase("1,0", accountType.trim())) return 5;

        return 3;
    }

    public boolean openMobileAndEmail() {
        // Needs a combined type 4 or 5 and a session user with both a cellphone and an email.
        if (accountType() == 4 || accountType() == 5) {
            String cellphone = SessionManager.getDefault().getSessionUser().getCellphone();//手机号
            String email = SessionManager.getDefault().getSessionUser().getEmail();//邮箱

            if (StringUtils.isNotEmpty(cellphone) && StringUtils.isNotEmpty(email)) return true;
        }
        return false;
    }

    public boolean isPhoneNumAccount() {
        // Type 0 is phone only, type 4 counts once a cellphone is set, and type 5 counts only
        // while no email is set; types 1 and 3, or type 4 without a cellphone, give false.
        if (accountType() == 0) return true;

        if ((accountType() == 4) && StringUtils.isNotEmpty(SessionManager.getDefault().getSessionUser().getCellphone()))
            return true;

        if (accountType() == 5) {
            return !StringUtils.isNotEmpty(SessionManager.getDefault().getSessionUser().getEmail());
        }

        return false;
    }

    public boolean isEmailAccount() {
        if (accountType() == 1) return true;

        return false;
    }


    public String getCoinType() {
        // The brand's default currency is preferred, and the run environment's coin type is used
        // when it is empty.
        String coinType = SessionManager.getDefault().getSessionBrand().getDefaultCurrency();
        if(StringUtils.isNotEmpty(coinType)) return coinType;

        return RunEnv.getInstance().getCoinType();
    }

    public boolean closeRequestVideo(){
        // True when the run environment disables video requests or the channel's ask switch is
        // off.
        if(!RunEnv.getInstance().requestVideo()) return true;

        ChannelInfop cip = getChannelInfo();
        return !cip.isAskSwitch();
    }

    public ActThemeInfo getsActThemeInfo() {

        // Loads from the cache only while the field is null; an empty or unparsable cache leaves
        // it null.
        if(sActThemeInfo == null){
            String athCache = SessionManager.getDefault().getCommonCache("key_cache_act_theme");
            if(StringUtils.isNotEmpty(athCache)){
                sActThemeInfo = GsonUtils.fromJson(athCache, ActThemeInfo.class);
            }
        }

        // The empty fallback is kept in memory, so later cache writes through
        // persistActThemeInfoOnly are not picked up here.
        if (sActThemeInfo == null) sActThemeInfo = new ActThemeInfo();
        return sActThemeInfo;
    }

    public void setsActThemeInfo(ActThemeInfo sActThemeInfo) {
        this.sActThemeInfo = sActThemeInfo;

        // Null clears the memory copy but leaves the cache, so the next getsActThemeInfo reloads
        // the old cached value.
        if(sActThemeInfo != null){
            String athCache = GsonUtils.toJson(sActThemeInfo);
            SessionManager.getDefault().putCommonCache("key_cache_act_theme", athCache);
        }
    }

    public void persistActThemeInfoOnly(ActThemeInfo ati) {
        // Writes only the cache and leaves the memory copy as it is.
        if(ati == null) return;

        String athCache = GsonUtils.toJson(ati);
        SessionManager.getDefault().putCommonCache("key_cache_act_theme", athCache);
    }

    public boolean hasActThemeCache(){
        // Checks only the persisted copy, not the memory field.
        String athCache = SessionManager.getDefault().getCommonCache("key_cache_act_theme");
        return StringUtils.isNotEmpty(athCache);
    }

    public String getTurnstileToken() {
        // Held only in memory and lost with the process.
        return turnstileToken;
    }

    public void setTurnstileToken(String turnstileToken) {
        this.turnstileToken = turnstileToken;
    }

    public WalletActEntrancep getWalletActEntrance() {
        return walletActEntrance;
    }

    public void setWalletActEntrance(WalletActEntrancep walletActEntrance) {
        this.walletActEntrance = walletActEntrance;
    }
}
