/*
 * Defines the app's session store as an abstract contract plus one process-wide instance.
 * getDefault builds an MMKVSessionManager lazily with double-checked locking, and setDefault lets
 * any other SessionManager replace it. Almost every member is abstract, so storage, defaults and
 * persistence all live in the subclass. The base keeps only the shared instance, a per-instance
 * startup flag, and a pass-through that reads the pay-password status from the system config.
 * Callers reach everything through getDefault(), so which store answers depends on whether
 * setDefault ran first.
 */
package com.pelvitec.movie.commonservice.cache.session;

import android.os.Parcelable;

import com.common.use.util.Utils;
import com.pelvitec.movie.commonservice.cache.MMKVSessionManager;
import com.pelvitec.movie.commonservice.cache.entity.ISessionUser;
import com.pelvitec.movie.commonservice.cache.entity.SessionBrand;
import com.pelvitec.movie.commonservice.cache.entity.SessionNotice;
import com.pelvitec.movie.commonservice.cache.entity.SessionSysConfig;
import com.pelvitec.movie.commonservice.cache.entity.SessionToken;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.content.bean.SampleVideoInfo;
import com.pelvitec.movie.commonservice.systemsetting.bean.ResourceDomain;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's session store: token, user, system config, brand, notices, likes and key/value caches.
 * getDefault() opens the MMKV-backed store on first use, for the running application.
 */
public abstract class SessionManager implements ISessionUser {

    /**
     * Volatile so that a thread skipping the lock still sees a fully built manager, not a
     * half-initialized one.
     */
    private static volatile SessionManager sDefault;

    public static SessionManager getDefault() {
        // The outer check avoids taking the lock once an instance exists; the inner check stops
        // two threads that both saw null from each building a store.
        if (sDefault == null) {
            synchronized (SessionManager.class) {
                if (sDefault == null) {
                    // The SessionConfig gets only the application, and its configName is left null
                    // here.
                    sDefault = new MMKVSessionManager(new SessionConfig(Utils.getApp()));
                }
            }
        }
        return sDefault;
    }

    /**
     * Swaps the shared instance without locking; volatile makes the new instance visible. Called
     * before the first getDefault, it keeps the MMKV store from being built at all, and passing
     * null makes the next getDefault build a fresh one.
     */
    public static void setDefault(SessionManager manager) {
        sDefault = manager;
    }

    /**
     * Starts false on every new instance and is only ever set to true, so a manager installed by
     * setDefault reports false until systemStartupFinish runs on it.
     */
    private volatile boolean systemStartup;

    /** Marks that start-up has finished loading for this run. */
    public void systemStartupFinish() {
        systemStartup = true;
    }

    public boolean isSystemStartup() {
        return systemStartup;
    }

    /**
     * From here on every method is abstract except getModifyPayPasswordStatus, so a subclass
     * decides how each value is stored, what it returns when nothing was saved, and whether writes
     * persist.
     */
    public abstract SessionSysConfig getSessionSysConfig();
    public abstract void setSessionSysConfig(SessionSysConfig value);
    public abstract String getUUId();
    public abstract void setUUID(String value);
    public abstract void setServerTime(long currentTimeSeconds);
    public abstract long getDiffServerTime();
    public abstract long getServerTimeDiffLocalTime();
    public abstract void initUUID();
    public abstract ResourceDomain getResourceDomain();
    public abstract void setResourceDomain(ResourceDomain resourceDomain);
    public abstract String getImgHost(String fileUrl);
    public abstract String getFileHost(String fileUrl);
    public abstract String getVideoHost(String videoUrl);
    public abstract void setClearCache(boolean clearCache);
    public abstract boolean getClearCache();
    public abstract void putDomainPosition(String value);
    public abstract String getDomainPosition();
    public abstract void setOAID(String oaid);
    public abstract String getOAID();
    public abstract String getApiUrl();
    public abstract void setApiUrl(String value);
    public abstract String getDomainStr();
    public abstract void setDomainStr(String value);
    public abstract long getLastDomainTime();
    public abstract void setLastDomainTime(long value);
    public abstract long getSystemLastTime();
    public abstract void setSystemLastTime(long value);
    public abstract long getFeedBackLastTime();
    public abstract void setFeedBackLastTime(long value);
    public abstract long getUserMessageLastTime();
    public abstract void setUserMessageLastTime(long value);
    public abstract void putApiCache(String key, String value);
    public abstract String getApiCache(String key);
    public abstract void clearApiCache();
    public abstract void putCommonCache(String key, String value);
    public abstract void putCommonCache(String key, int value);
    public abstract void putCommonCache(String key, boolean value);
    public abstract void putCommonCache(String key, double value);
    public abstract void putCommonCache(String key, long value);
    /**
     * Only this Parcelable overload returns a boolean; the other putCommonCache forms return
     * nothing.
     */
    public abstract boolean putCommonCache(String key, Parcelable value);
    public abstract boolean checkContainsCommonCache(String key);
    public abstract String getCommonCache(String key);
    public abstract <T extends Parcelable> T getCommonCache(String key, Class<T> tClass);
    public abstract <T extends Parcelable> T getCommonCache(String key, Class<T> tClass, T defaultValue);
    /**
     * Int, bool and Parcelable reads each come in forms with and without a default value, and the
     * subclass chooses the fallback that the one-argument form returns.
     */
    public abstract int getCommonIntegerCache(String key);
    public abstract int getCommonIntegerCache(String key, int defaultValue);
    public abstract boolean getCommonBoolCache(String key);
    public abstract boolean getCommonBoolCache(String key, boolean defaultValue);
    public abstract double getCommonDoubleCache(String key);
    public abstract long getCommonLongCache(String key);
    public abstract Set<String> fetchCommonKey(String keyHead);
    public abstract Set<String> fetchFiftyCommonKey(String keyHead);
    public abstract void clearCommonKey(String key);
    public abstract void clearAllCommonKey(String keyHead);
    public abstract void clearAllCommonKey(Set<String> keySet);
    public abstract void putCacheSP(String key, String value);
    public abstract String getCacheSP(String key);
    /**
     * Takes an extra spName compared with the two-argument forms; how spName selects storage is up
     * to the subclass.
     */
    public abstract void putCacheSP(String spName, String key, String value);
    public abstract String getCacheSP(String spName, String key);
    public abstract long getPopLastTime();
    public abstract void setPopLastTime(long value);
    public abstract long getUniversalPromotionTime();
    public abstract void setUniversalPromotionTime(long value);
    public abstract long getTopLastTime();
    public abstract void setTopLastTime(long value);
    public abstract long getAdLastTime();
    public abstract void setAdLastTime(long value);
    public abstract Map<String, List<String>> getAddressList();
    /**
     * Takes a single key and value, unlike SessionSysConfig.setAddressList, which replaces the
     * whole map; how the value joins that key's list is up to the subclass.
     */
    public abstract void setAddressList(String key, String value);
    public abstract void deleteAdress(String key, String value);
    public abstract void setModifyPayPasswordStatus(int value);
    public int getModifyPayPasswordStatus() {
        // Relies on getSessionSysConfig returning non-null, so a subclass that returns null makes
        // this throw NullPointerException. The result is whatever that config object holds at the
        // moment of the call.
        return getSessionSysConfig().getModifyPayPasswordStatus();
    }
    public abstract String getAgentMerchantId();
    public abstract String getAgentMerchantToken();
    public abstract String getAgentApiDomain();
    public abstract SessionToken getSessionToken();
    public abstract void setSessionToken(SessionToken value);
    public abstract void clearToken();
    public abstract boolean isLogin();
    public abstract void setUserId(int userId);
    public abstract int getUserId();
    public abstract boolean isNormalTouristUser();
    public abstract boolean isTouristUser();
    public abstract boolean isNomalUser();
    public abstract boolean isTouristAndVipUser();
    public abstract boolean isTouristAndSVipUser();
    public abstract boolean isTouristAndSSVipUser();
    public abstract boolean isSVipUser();
    public abstract boolean isVipUser();
    public abstract boolean isSSVipUser();
    public abstract boolean isPromotion();
    public abstract boolean isVipPermissions();
    public abstract boolean isMoneyVipPermissions();
    public abstract boolean isSVIP();
    public abstract boolean isForeverSVIP();
    public abstract boolean isSSVIP();
    public abstract boolean isFreePlayPermissions();
    /**
     * Takes a boxed Integer, so the argument can be null and the subclass must deal with that
     * case.
     */
    public abstract int getVipType(Integer vipLevel);
    public abstract boolean isYearCardVipUser();
    public abstract boolean isSVIPUP();
    public abstract SessionUser getSessionUser();
    public abstract void setSessionUser(SessionUser value);
    public abstract void setInvitationCode(String value);
    public abstract void cleanSessionUser();
    public abstract String getInvitationCode();
    public abstract void setShortVideoCount(int count);
    public abstract void setLongVideoCount(int count);
    public abstract void clearWalletData();
    public abstract String getOpenInstallData();
    public abstract void setOpenInstallData(String cacheData);
    public abstract void setId(int id);
    public abstract int getId();
    public abstract SessionBrand getSessionBrand();
    public abstract void setSessionBrand(SessionBrand deviceInfo);
    public abstract String getDownloadUrl();
    public abstract String getPtUrl();
    public abstract boolean getShowType(int type);
    public abstract void negateShowType(int type);
    public abstract void clearShowType();
    public abstract List<SessionNotice> getSessionNotice();
    public abstract void setSessionNotice(List<SessionNotice> list);
    public abstract void setPlayerBackground(boolean open);
    public abstract boolean getPlayerBackground();
    public abstract void setBackgroundDelayTime(long times);
    public abstract long getBackgroundDelayTime();
    /**
     * Liked lists are written as whole lists and checked one video id at a time; whether a put
     * replaces or appends is the subclass's choice.
     */
    public abstract List<SampleVideoInfo> getLongVideoInfos();
    public abstract void putLongVideoLiked(List<SampleVideoInfo> vods);
    public abstract boolean checkLongVideoLiked(int vid);
    public abstract List<SampleVideoInfo> getShortVideoLiked();
    public abstract void putShortVideoLiked(List<SampleVideoInfo> vods);
    public abstract boolean checkShortVideoLiked(int vid);
    public abstract boolean getAgentPayControl();
    public abstract boolean justOnlyOneLoadMoney();
    public abstract void setJustOnlyOneLoadMoney(boolean justonly);
}
