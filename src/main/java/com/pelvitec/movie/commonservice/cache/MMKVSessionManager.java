/*
 * Persists an app's session state, including system config, login token, user profile, resource
 * domains, liked-video lists and free-form key/value caches, behind the SessionManager API. Most
 * data goes into one encrypted MMKV instance opened in the constructor, stored as Gson JSON
 * strings or raw primitives. The token and user go to separate SharedPreferences files through
 * SPUtils, and a few flags use the default SPUtils file. System config is not cached in memory:
 * each getter decodes the whole JSON blob, and each setter decodes it, changes one field and
 * writes it back. Token, user, resource domain and the two liked lists keep in-memory copies that
 * are filled lazily from storage.
 */
package com.pelvitec.movie.commonservice.cache;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.common.use.util.ArrayUtils;
import com.common.use.util.GsonUtils;
import com.common.use.util.PathUtils;
import com.common.use.util.SPUtils;
import com.common.use.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.pelvitec.movie.commonservice.cache.bean.LikeStatusRecord;
import com.pelvitec.movie.commonservice.cache.entity.SessionBrand;
import com.pelvitec.movie.commonservice.cache.entity.SessionNotice;
import com.pelvitec.movie.commonservice.cache.entity.SessionSysConfig;
import com.pelvitec.movie.commonservice.cache.entity.SessionToken;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionConfig;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.content.bean.SampleVideoInfo;
import com.pelvitec.movie.commonservice.systemsetting.bean.ResourceDomain;
import com.pelvitec.movie.commonservice.utils.UrlParse;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVHandler;
import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * Also registered as the global MMKV handler, so MMKV's callbacks for log redirection and
 * file-recovery decisions arrive at the overrides at the end of the class.
 */
public class MMKVSessionManager extends SessionManager implements MMKVHandler {

    /**
     * Common-cache key under which setResourceDomain stores the resource domain as JSON and
     * getResourceDomain reads it back.
     */
    private static final String DATA_KEY_SYSTEM_SETTING_DOMAIN = "data_key_system_setting_domain";

    /**
     * Identifier of the single MMKV instance; every mmkv read and write in this class goes to this
     * one store.
     */
    private final static String MMKV_ID = "mhl_mmkv_id";
    /**
     * Opened once in the constructor. It must not be used before the constructor finishes, because
     * MMKV.initialize has to run first.
     */
    private MMKV mmkv;

    /**
     * Held in memory only and not persisted. It is filled lazily by getDomainPosition or set by
     * putDomainPosition.
     */
    private String domainPosition = "";

    /**
     * In-memory copy of the liked long videos, most recent first. It must stay in step with
     * longVideoIdLikedSet, which answers membership checks without scanning the list.
     */
    private List<SampleVideoInfo> longVideoLikeds = new ArrayList<>();
    /**
     * Set of the vodId values in longVideoLikeds. It is rebuilt whenever the list is loaded or
     * replaced, and updated item by item in updateLongVideoLikedOptimized.
     */
    private Set<Integer> longVideoIdLikedSet = new HashSet<>();
    /**
     * Short-video counterpart of longVideoLikeds, persisted under KEY_LIKED_SHORT_VIDEO.
     */
    private List<SampleVideoInfo> shortVideoLikeds = new ArrayList<>();
    /**
     * Set of the vodId values in shortVideoLikeds, kept in step with that list in the same way as
     * the long-video set.
     */
    private Set<Integer> shortVideoIdLikedSet = new HashSet<>();


    /**
     * Kept only in memory, so it is null after each process start until setOAID is called.
     */
    private String mOAID;



    //动态参数
    private ResourceDomain resourceDomain;//图片域名
    /**
     * Set only by setSessionToken and cleared by clearToken. While it holds a non-empty access
     * token, getSessionToken returns it without reading storage.
     */
    private SessionToken sessionToken;//token记录
    /**
     * Set by setSessionUser and cleared by cleanSessionUser. Once it is non-null, getSessionUser
     * returns this same instance, so changes to it are visible to later callers even before they
     * are saved.
     */
    private SessionUser sessionUser;

    /**
     * Throws NullPointerException when the config carries no Application. The MMKV root directory
     * is the internal app cache path joined with the config name, or "sys_manager.session" when
     * the name is empty.
     */
    public MMKVSessionManager(SessionConfig config) {
        this.mConfig = config;
        if(mConfig.getApplication() == null){
            throw new NullPointerException("默认使用的SessionManger为偏好，请初始化Context");
        }

        String name = mConfig.getConfigName();
        if(TextUtils.isEmpty(name)){
            name = "sys_manager.session";
        }
        String rootDir= PathUtils.getInternalAppCachePath() + File.separator + name;
        // MMKV.initialize must run before mmkvWithID, or opening the instance fails. The store
        // opens in single-process mode, so it is meant for one process only.
        MMKV.initialize(rootDir);
        mmkv = MMKV.mmkvWithID(MMKV_ID, MMKV.SINGLE_PROCESS_MODE,CRYPT_KEY);

        MMKV.setLogLevel(MMKVLogLevel.LevelDebug);
        // Registers this object for MMKV's global callbacks. Because it is global, the handler
        // also covers any other MMKV instance in the process.
        MMKV.registerHandler(this);

    }




    /**
     * Assigned once in the constructor and read there for the Application and the directory name.
     */
    protected final SessionConfig mConfig;


    /**
     * Never returns null in the code shown: when nothing is stored, when JSON parsing yields null,
     * or when parsing throws, a new SessionSysConfig is returned. A missing UUID is generated and
     * saved right away, so the first call can write to storage.
     */
    @Override
    @Nullable
    public SessionSysConfig getSessionSysConfig() {
        String sv = mmkv.decodeString(SESSION_KEY_SYS_CONFIG);
        if(StringUtils.isEmpty(sv)){
            SessionSysConfig sessionSysConfig = new SessionSysConfig();
            String uuid = sessionSysConfig.generationUUID();
            if(StringUtils.isNotEmpty(uuid)){
                sessionSysConfig.setUuid(uuid);
            }
            setSessionSysConfig(sessionSysConfig);
            return sessionSysConfig;
        }

        // Parse failures are swallowed, and a fresh blank config is returned without being saved.
        // The bad JSON stays in storage until the next setter overwrites it.
        SessionSysConfig config = null;

        try {
            config = GsonUtils.fromJson(sv, SessionSysConfig.class);
            if(config == null){
                config = new SessionSysConfig();
            }else {
                if(StringUtils.isEmpty(config.getUuid())){
                    String uuid = config.generationUUID();
                    if(StringUtils.isNotEmpty(uuid)){
                        config.setUuid(uuid);
                    }
                    setSessionSysConfig(config);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            config = new SessionSysConfig();
        }
        return config;
    }
    /**
     * Writes the entire config as one JSON string, so every setter below replaces all fields. Two
     * callers that each read, modify and write will keep only the last write.
     */
    @Override
    public void setSessionSysConfig(@NotNull SessionSysConfig value) {
        String sv = GsonUtils.toJson(value);
        mmkv.encode(SESSION_KEY_SYS_CONFIG,sv);
    }

    /**
     * getSessionSysConfig runs twice here, and each run decodes the JSON again and may generate
     * and save a UUID.
     */
    @Override
    public String getUUId() {
        if(getSessionSysConfig() == null){
            return "";
        }
        return getSessionSysConfig().getUuid();
    }

    @Override
    public void setUUID(@NotNull String value) {
        SessionSysConfig config = getSessionSysConfig();
        config.setUuid(value);
        setSessionSysConfig(config);
    }

    /**
     * The argument is server time in seconds. Example: server 1000 with local clock 990 stores a
     * difference of 10.
     */
    @Override
    public void setServerTime(long currentTimeSeconds) {
        long diff = currentTimeSeconds - System.currentTimeMillis()/1000;
        SessionSysConfig config = getSessionSysConfig();
        config.setDiffLocalTimeAndServerTime(diff);
        setSessionSysConfig(config);

    }

    /**
     * Returns the current server time in epoch seconds, estimated as local seconds plus the stored
     * difference. With a stored difference of 10 and a local time of 2000 it returns 2010. A
     * difference of zero returns the local time, which gives the same result as adding zero.
     */
    @Override
    public long getDiffServerTime() {
        SessionSysConfig config = getSessionSysConfig();
        if(config.getDiffLocalTimeAndServerTime() == 0){
            return System.currentTimeMillis()/1000;
        }
        return System.currentTimeMillis()/1000 + config.getDiffLocalTimeAndServerTime();
    }

    @Override
    public long getServerTimeDiffLocalTime() {
        return getSessionSysConfig().getServerTimeDiffLocalTime();
    }

    /**
     * Writes back the UUID it just read. Any real change happens inside getSessionSysConfig, which
     * creates and saves a UUID when none is stored.
     */
    @Override
    public void initUUID() {
        SessionSysConfig sessionSysConfig = getSessionSysConfig();
        sessionSysConfig.setUuid(sessionSysConfig.getUuid());
        setSessionSysConfig(sessionSysConfig);
    }



    /**
     * The persisted value is decoded on every call while the field is null, because the decoded
     * object is returned but never assigned to the field. An empty or unparseable cache yields a
     * blank ResourceDomain.
     */
    @Override
    public ResourceDomain getResourceDomain() {
        ResourceDomain current = resourceDomain;
        if(current == null){
            // Read through SessionManager.getDefault() instead of this.mmkv, so the source is
            // whatever instance getDefault returns.
            String sv = SessionManager.getDefault().getCommonCache(DATA_KEY_SYSTEM_SETTING_DOMAIN);
            if(StringUtils.isEmpty(sv)){
                current = new ResourceDomain();
            }else {
                current = GsonUtils.fromJson(sv,ResourceDomain.class);
                if(current == null){
                    current = new ResourceDomain();
                }
            }
        }
        return current;
    }

    /**
     * The in-memory field is always replaced, even with null. The value is persisted only when its
     * domainMap has entries, so an empty domain never overwrites a stored one.
     */
    @Override
    public void setResourceDomain(ResourceDomain resourceDomain) {

        this.resourceDomain = resourceDomain;
        if(resourceDomain != null){
            if(resourceDomain.domainMap != null && !resourceDomain.domainMap.isEmpty()){
                String sv = GsonUtils.toJson(resourceDomain);
                SessionManager.getDefault().putCommonCache(DATA_KEY_SYSTEM_SETTING_DOMAIN,sv);
            }

        }
    }

    /**
     * Returns "" for an empty input. When the domain map has entries, the full URL comes from
     * ResourceDomain.getFullImgUrl; when it is empty, the input is returned unchanged and the map
     * is logged.
     */
    @Override
    public String getImgHost(String fileUrl) {
        if(StringUtils.isEmpty(fileUrl)){
            return "";
        }
        String playUrl = fileUrl;
        ResourceDomain resourceDomain = this.getResourceDomain();
        if(resourceDomain != null && !resourceDomain.domainMap.isEmpty()){
            playUrl = resourceDomain.getFullImgUrl(fileUrl);
        }else {
                Timber.tag("ResUrl").i("domain size == 0" + ",domainMap:" +resourceDomain.domainMap.toString());
        }

        return playUrl;
    }

    /**
     * Resolves the URL the same way as images, then drops one path segment: "/mback/" becomes "/",
     * so a resolved ".../mback/a.png" turns into ".../a.png". All occurrences are replaced.
     */
    @Override
    public String getFileHost(String fileUrl) {
        if(StringUtils.isEmpty(fileUrl)){
            return "";
        }
        String fileUrlNoBack = getImgHost(fileUrl);
        fileUrlNoBack = fileUrlNoBack.replace("/mback/","/");
        Timber.tag("ResUrl").i("fileUrl:" + fileUrl + " -> fileUrlNoBack:" + fileUrlNoBack);
        return fileUrlNoBack;

    }

    /**
     * Only URLs whose base from UrlParse.fetchUrlNoParam ends in "m3u8", in any case, are resolved
     * through getFullVideoUrl. Any other video URL returns "" rather than the original string, and
     * so does an empty input.
     */
    @Override
    public String getVideoHost(String videoUrl) {
        if(StringUtils.isEmpty(videoUrl)){
            return "";
        }
        String playUrl = videoUrl;
        if(UrlParse.fetchUrlNoParam(videoUrl).toLowerCase().endsWith("m3u8")){
            ResourceDomain resourceDomain = this.getResourceDomain();
            if(resourceDomain != null && resourceDomain.domainMap.size() != 0){
                playUrl = resourceDomain.getFullVideoUrl(videoUrl);
            }else {
                Timber.tag("Video").i("domain size == 0" + ",domainMap:" +resourceDomain.domainMap.toString());
            }
        }else {
            Timber.tag("Video").e("origin:" + videoUrl);
            return "";
        }
        Timber.tag("Video").i("origin:" + videoUrl + " -> playVideoUrl:" + playUrl);
        return playUrl;
    }

    @Override
    public void setClearCache(boolean clearCache) {
        SessionSysConfig config = getSessionSysConfig();
        config.setClearCache(clearCache);
        setSessionSysConfig(config);
    }

    @Override
    public boolean getClearCache() {
        return getSessionSysConfig().isClearCache();
    }

    /**
     * Overrides the lazily derived position for the rest of the process. Setting "" makes the next
     * getDomainPosition derive it again.
     */
    @Override
    public void putDomainPosition(String value) {
        this.domainPosition = value;
    }

    /**
     * When the field is empty, the value comes from the resource domain's get100DomainPosition and
     * is cached. If that also returns empty, it is looked up again on the next call.
     */
    @Override
    public String getDomainPosition() {
        if(StringUtils.isEmpty(domainPosition)){
            domainPosition = getResourceDomain().get100DomainPosition();
        }
        return domainPosition;
    }

    @Override
    public void setOAID(String oaid) {
        this.mOAID = oaid;
    }

    @Override
    public String getOAID() {
        return mOAID;
    }

    @Override
    public String getApiUrl() {
        return getSessionSysConfig().getApiUrl();
    }

    @Override
    public void setApiUrl(String value) {
        SessionSysConfig config = getSessionSysConfig();
        config.setApiUrl(value);
        setSessionSysConfig(config);
    }

    @Override
    public String getDomainStr() {
        return getSessionSysConfig().getDomainStr();
    }

    @Override
    public void setDomainStr(String value) {
        SessionSysConfig config = getSessionSysConfig();
        config.setDomainStr(value);
        setSessionSysConfig(config);
    }

    @Override
    public long getLastDomainTime() {
        return getSessionSysConfig().getLastDomainTime();
    }

    @Override
    public void setLastDomainTime(long value) {
        SessionSysConfig config = getSessionSysConfig();
        config.setLastDomainTime(value);
        setSessionSysConfig(config);
    }

    @Override
    public long getSystemLastTime() {
        return getSessionSysConfig().getSystemLastTime();
    }

    @Override
    public void setSystemLastTime(long value) {
        SessionSysConfig config = getSessionSysConfig();
        config.setSystemLastTime(value);
        setSessionSysConfig(config);
    }

    @Override
    public long getFeedBackLastTime() {
        return getSessionSysConfig().getFeedBackLastTime();
    }

    @Override
    public void setFeedBackLastTime(long value) {
        SessionSysConfig config = getSessionSysConfig();
        config.setFeedBackLastTime(value);
        setSessionSysConfig(config);
    }

    @Override
    public long getUserMessageLastTime() {
        return getSessionSysConfig().getUserMessageLastTime();
    }

    @Override
    public void setUserMessageLastTime(long value) {
        SessionSysConfig config = getSessionSysConfig();
        config.setUserMessageLastTime(value);
        setSessionSysConfig(config);
    }

    /**
     * Writes the key exactly as given. clearApiCache only removes keys starting with "api_", so
     * callers must add that prefix themselves for the entry to be cleared.
     */
    @Override
    public void putApiCache(@NotNull String key, @NotNull String value) {
        mmkv.encode(key,value);
    }

    @Override
    public String getApiCache(@NotNull String key) {
        return mmkv.decodeString(key);
    }

    /**
     * Scans every key in the MMKV store and removes those starting with "api_". Other entries,
     * including the system config, brand, notices and liked lists, are kept.
     */
    @Override
    public void clearApiCache() {
        String[] strArs = mmkv.allKeys();
        for (String cacheKey : strArs){
            Timber.tag("TTT").i("cacheKey:" + cacheKey);
            if(StringUtils.isNotEmpty(cacheKey) && cacheKey.startsWith("api_")){
                mmkv.remove(cacheKey);
            }
        }
    }

    @Override
    public void putCommonCache(String key, String value) {
        mmkv.encode(key,value);
    }

    @Override
    public void putCommonCache(String key, int value) {
        mmkv.encode(key,value);
    }

    @Override
    public void putCommonCache(String key, boolean value) {
        mmkv.encode(key,value);
    }

    @Override
    public void putCommonCache(String key, double value) {
        mmkv.encode(key,value);
    }

    @Override
    public void putCommonCache(String key, long value) {
        mmkv.encode(key,value);
    }

    /**
     * Unlike the other overloads, this one returns MMKV's encode result, so callers can see
     * whether the Parcelable was written.
     */
    @Override
    public boolean putCommonCache(String key, Parcelable value) {
        return mmkv.encode(key,value);
    }

    @Override
    public boolean checkContainsCommonCache(String key) {
        return mmkv.containsKey(key);
    }

    @Override
    public String getCommonCache(String key) {
        return mmkv.decodeString(key);
    }

    @Override
    public <T extends Parcelable> T getCommonCache(String key, Class<T> tClass) {
        return mmkv.decodeParcelable(key,tClass);
    }

    @Override
    public <T extends Parcelable> T getCommonCache(String key, Class<T> tClass, T defaultValue) {
        return mmkv.decodeParcelable(key,tClass,defaultValue);
    }

    /**
     * MMKV returns 0 for a missing key here; the double, long and bool variants below likewise
     * fall back to 0 or false.
     */
    @Override
    public int getCommonIntegerCache(String key) {
        return mmkv.decodeInt(key);
    }

    @Override
    public int getCommonIntegerCache(String key, int defaultValue) {
        return mmkv.decodeInt(key,defaultValue);
    }

    @Override
    public boolean getCommonBoolCache(String key) {
        return mmkv.decodeBool(key);
    }

    @Override
    public boolean getCommonBoolCache(String key, boolean defaultValue) {
        return mmkv.decodeBool(key,defaultValue);
    }

    @Override
    public double getCommonDoubleCache(String key) {
        return mmkv.decodeDouble(key);
    }

    @Override
    public long getCommonLongCache(String key) {
        return mmkv.decodeLong(key);
    }

    /**
     * Returns an empty set for an empty prefix instead of matching every key. Otherwise it makes a
     * full scan of all MMKV keys, prefix-matched and case-sensitive.
     */
    @Override
    public Set<String> fetchCommonKey(String keyHead) {
        Set<String> keySet = new HashSet<>();
        if(StringUtils.isEmpty(keyHead)){
            return keySet;
        }
        String[] strArs = mmkv.allKeys();
        for (String takeKey : strArs){
            if(StringUtils.isNotEmpty(takeKey) && takeKey.startsWith(keyHead)){
                keySet.add(takeKey);
            }
        }
        return keySet;
    }

    /**
     * Same prefix scan, but it stops once 50 matches are collected; the size is checked after each
     * key. Which 50 are returned depends on the order of MMKV's allKeys.
     */
    @Override
    public Set<String> fetchFiftyCommonKey(String keyHead) {
        Set<String> keySet = new HashSet<>();
        if(StringUtils.isEmpty(keyHead)){
            return keySet;
        }
        String[] strArs = mmkv.allKeys();
        for (int index=0;index<strArs.length;index++){
            String takeKey = strArs[index];
            if(StringUtils.isNotEmpty(takeKey) && takeKey.startsWith(keyHead)){
                keySet.add(takeKey);
            }
            if(keySet.size() >=50){
                break;
            }
        }
        return keySet;
    }

    @Override
    public void clearCommonKey(String key) {
        if(StringUtils.isEmpty(key)){
            return;
        }
        mmkv.remove(key);

    }

    /**
     * Gets the matching keys through SessionManager.getDefault() but removes them through this
     * instance. An empty prefix removes nothing.
     */
    @Override
    public void clearAllCommonKey(String keyHead) {
        if(StringUtils.isEmpty(keyHead)){
            return;
        }
        Set<String> keySet = SessionManager.getDefault().fetchCommonKey(keyHead);
        if(keySet == null){
            return;
        }
        for (String cleanKey : keySet){
            this.clearCommonKey(cleanKey);
        }
    }

    @Override
    public void clearAllCommonKey(Set<String> keySet) {
        if(keySet == null || keySet.size() == 0){
            return;
        }
        for (String cleanKey : keySet){
            this.clearCommonKey(cleanKey);
        }
    }

    /**
     * These SP helpers use SPUtils files, not MMKV, so keys written here are invisible to the
     * common-cache and API-cache methods, and the reverse is true too.
     */
    @Override
    public void putCacheSP(String key, String value) {
        if(StringUtils.isEmpty(key)){
            return;
        }
        SPUtils.getInstance().put(key,value);
    }

    @Override
    public String getCacheSP(String key) {
        if(StringUtils.isEmpty(key)){
            return "";
        }
        return SPUtils.getInstance().getString(key);
    }

    /**
     * Both the file name and the key must be non-empty; otherwise the write is dropped silently,
     * and the paired getter returns "".
     */
    @Override
    public void putCacheSP(String spName, String key, String value) {
        if(StringUtils.isEmpty(key)){
            return;
        }
        if(StringUtils.isEmpty(spName)){
            return;
        }
        SPUtils.getInstance(spName).put(key,value);
    }

    @Override
    public String getCacheSP(String spName, String key) {
        if(StringUtils.isEmpty(key)){
            return "";
        }
        if(StringUtils.isEmpty(spName)){
            return "";
        }
        return SPUtils.getInstance(spName).getString(key);
    }

    @Override
    public long getPopLastTime() {
        return getSessionSysConfig().getPopLastTime();
    }

    @Override
    public void setPopLastTime(long value) {
        SessionSysConfig config = getSessionSysConfig();
        config.setPopLastTime(value);
        setSessionSysConfig(config);
    }

    @Override
    public long getUniversalPromotionTime() {
        return getSessionSysConfig().getUniversalPromotionTime();
    }

    @Override
    public void setUniversalPromotionTime(long value) {
        SessionSysConfig config = getSessionSysConfig();
        config.setUniversalPromotionTime(value);
        setSessionSysConfig(config);
    }

    @Override
    public long getTopLastTime() {
        return getSessionSysConfig().getTopLastTime();
    }

    @Override
    public void setTopLastTime(long value) {
        SessionSysConfig config = getSessionSysConfig();
        config.setTopLastTime(value);
        setSessionSysConfig(config);
    }

    @Override
    public long getAdLastTime() {
        return getSessionSysConfig().getAdLastTime();
    }

    @Override
    public void setAdLastTime(long value) {
        SessionSysConfig config = getSessionSysConfig();
        config.setAdLastTime(value);
        setSessionSysConfig(config);

    }

    @Override
    public Map<String, List<String>> getAddressList() {
        return getSessionSysConfig().getAddressList();
    }

    /**
     * Keeps a most-recent-first list per key without duplicates: the value is removed and then
     * inserted at index 0. Example: list [b, c] plus c becomes [c, b], while a missing or empty
     * list becomes [value]. There is no length limit.
     */
    @Override
    public void setAddressList(String key, String value) {
        SessionSysConfig sessionSysConfig = getSessionSysConfig();
        Map<String, List<String>> addressList = sessionSysConfig.getAddressList();
        List<String> listAdress = addressList.get(key);

        if (listAdress != null && listAdress.size() > 0) {
            listAdress.remove(value);
            listAdress.add(0, value);
            addressList.put(key, listAdress);
        } else {
            List<String> nListAdress = new ArrayList<>();
            nListAdress.add(value);
            addressList.put(key, nListAdress);
        }

        sessionSysConfig.setAddressList(addressList);
        setSessionSysConfig(sessionSysConfig);
    }

    /**
     * Removes the first occurrence of the value. If that empties the list, the key stays in the
     * map with an empty list, and setAddressList will later treat it as new.
     */
    @Override
    public void deleteAdress(String key, String value) {
        SessionSysConfig sessionSysConfig = getSessionSysConfig();
        Map<String, List<String>> addressList = sessionSysConfig.getAddressList();
        List<String> listAdress = addressList.get(key);

        if (listAdress != null && listAdress.size() > 0) {
            listAdress.remove(value);
            addressList.put(key, listAdress);
        }
        sessionSysConfig.setAddressList(addressList);
        setSessionSysConfig(sessionSysConfig);

    }

    @Override
    public void setModifyPayPasswordStatus(int value) {
        SessionSysConfig config = getSessionSysConfig();
        config.setModifyPayPasswordStatus(value);
        setSessionSysConfig(config);
    }

    @Override
    public String getAgentMerchantId() {
        return getSessionSysConfig().getAgentMerchantId();
    }

    @Override
    public String getAgentMerchantToken() {
        return getSessionSysConfig().getAgentMerchantToken();
    }

    @Override
    public String getAgentApiDomain() {
        return getSessionSysConfig().getAgentApiDomain();
    }





    /**
     * A cached token counts only if its access token is non-empty; otherwise the SP file is read
     * again. A token read from storage is not kept in the field, so every call decodes again until
     * setSessionToken runs.
     */
    @Override
    @Nullable
    public SessionToken getSessionToken() {
        if(sessionToken != null && StringUtils.isNotEmpty(sessionToken.getAccessToken())){
            return sessionToken;
        }

        String sv = SPUtils.getInstance(CACHE_TOKEN_FILE).getString(SESSION_KEY_TOKEN);
        if(StringUtils.isEmpty(sv)){
            new SessionToken();
        }
        SessionToken st = GsonUtils.fromJson(sv,SessionToken.class);
        if(st == null){
            st = new SessionToken();
        }

        return st;

    }

    /**
     * Rejects the token, without changing the cache or storage, when its access token, its refresh
     * token or the serialized JSON is empty. So a partial token can never replace a stored one.
     */
    @Override
    public void setSessionToken(@NotNull SessionToken value) {
        if (value == null) {
            return;
        }
        if (StringUtils.isEmpty(value.getAccessToken())) {
            return;
        }
        if (StringUtils.isEmpty(value.getRefreshToken())) {
            return;
        }
        String sv = GsonUtils.toJson(value);
        if(StringUtils.isEmpty(sv)){
            return;
        }
        this.sessionToken = value;
        SPUtils.getInstance(CACHE_TOKEN_FILE).put(SESSION_KEY_TOKEN,sv);

    }

    /**
     * Writes "" rather than removing the key, and getSessionToken treats "" as no token.
     */
    @Override
    public void clearToken() {
        sessionToken = null;
        SPUtils.getInstance(CACHE_TOKEN_FILE).put(SESSION_KEY_TOKEN,"");

    }

    @Override
    public boolean isLogin() {
        return getSessionUser().isLogin();
    }

    /**
     * Works through getSessionUser and setSessionUser, so the change is both cached in memory and
     * saved to the user file.
     */
    @Override
    public void setUserId(int userId) {
        SessionUser user = getSessionUser();
        if(user!=null){
            user.setUserId(userId);
        }else {
            user = new SessionUser();
            user.setUserId(userId);
        }
        setSessionUser(user);
    }

    @Override
    public int getUserId() {
        return getSessionUser().getUserId();
    }

    /**
     * Status codes checked by these methods: 0 tourist, 1 normal, 2 VIP, 3 promotion, 4 tourist
     * VIP, 5 tourist SVIP, 6 SVIP, 7 tourist SSVIP, 8 SSVIP. isTouristUser is the exception,
     * because it checks userType rather than status.
     */
    @Override
    public boolean isNormalTouristUser() {
        return getSessionUser().getStatus() == 0;
    }

    @Override
    public boolean isTouristUser() {
        return getSessionUser().getUserType() == 0;
    }

    @Override
    public boolean isNomalUser() {
        return  getSessionUser().getStatus() == 1;
    }

    @Override
    public boolean isTouristAndVipUser() {
        return  getSessionUser().getStatus() == 4;
    }
    @Override
    public boolean isTouristAndSVipUser() {
        return  getSessionUser().getStatus() == 5;
    }
    @Override
    public boolean isTouristAndSSVipUser() {
        return  getSessionUser().getStatus() == 7;
    }
    @Override
    public boolean isSVipUser() {
        return  getSessionUser().getStatus() == 6;
    }
    @Override
    public boolean isVipUser() {
        return  getSessionUser().getStatus() == 2;
    }
    @Override
    public boolean isSSVipUser() {
        return  getSessionUser().getStatus() == 8;
    }

    @Override
    public boolean isPromotion() {
        return  getSessionUser().getStatus() == 3;
    }

    /**
     * True only for statuses 2 and 4. The SVIP and SSVIP statuses 5–8 do not count here;
     * isFreePlayPermissions covers those through isSVIP and isSSVIP.
     */
    @Override
    public boolean isVipPermissions() {
        SessionUser sessionUser = getSessionUser();
        boolean isVip = (sessionUser.getStatus() == 2 || sessionUser.getStatus() == 4);
        return isVip;
    }

    @Override
    public boolean isMoneyVipPermissions() {
        return getSessionUser().isMoneyVip();
    }

    @Override
    public boolean isSVIP() {
        return getSessionUser().isSvip();
    }

    @Override
    public boolean isForeverSVIP() {
        return getSessionUser().isForeverSVIP();

    }
    @Override
    public boolean isSSVIP() {
        return getSessionUser().isSSVIP();
    }

    @Override
    public boolean isFreePlayPermissions() {
        return isSSVIP() || isSVIP() || isVipPermissions() || isPromotion();
    }

    /**
     * Maps a level to a type: 1, 2, 3 and 6 give 1; 7 and 8 give 2; 9 and 10 give 3; null, 4, 5
     * and anything else give 0. Example: level 8 returns 2.
     */
    @Override
    public int getVipType(Integer vipLevel) {
        if (vipLevel == null) {
            return 0;
        }
        // groups vip levels into vip types
        switch (vipLevel) {
            case 1:
            case 2:
            case 3:
            case 6:
                return 1;
            case 7:
            case 8:
                return 2;
            case 9:
            case 10:
                return 3;
            default:
                return 0;
        }

    }


    @Override
    public boolean isYearCardVipUser() {
        return getSessionUser().isYearCardVip();
    }

    @Override
    public boolean isSVIPUP() {
        return  isSSVIP() || isSVIP();
    }

    /**
     * With nothing stored, a blank user is saved and cached in the field before parsing, so later
     * calls return that cached instance. The user returned on this first call comes from the
     * parse, or is a new blank object when parsing yields null.
     */
    @Override
    @Nullable
    public SessionUser getSessionUser() {
        if(sessionUser != null){
            return sessionUser;
        }

        String sv = SPUtils.getInstance(CACHE_USER_FILE).getString(SESSION_KEY_USER);
        if(StringUtils.isEmpty(sv)){
            setSessionUser(new SessionUser());
        }
        SessionUser u = GsonUtils.fromJson(sv,SessionUser.class);
        if(u == null){
            u = new SessionUser();
        }

        return u;
    }

    /**
     * A null user or empty JSON is ignored without touching the cache. Otherwise the same instance
     * is cached, so later changes made by callers to it are seen by getSessionUser.
     */
    @Override
    public void setSessionUser(SessionUser value) {
        if(value == null){
            return;
        }
        String sv = GsonUtils.toJson(value);
        if(StringUtils.isEmpty(sv)){
            return;
        }
        this.sessionUser = value;
        SPUtils.getInstance(CACHE_USER_FILE).put(SESSION_KEY_USER,sv);
    }

    @Override
    public void setInvitationCode(String value) {

        if(StringUtils.isEmpty(value)){
            return;
        }
        SessionUser sessionUser = getSessionUser();
        sessionUser.setInvitationCode(value);
        setSessionUser(sessionUser);
    }

    /**
     * Stores "" instead of removing the key, so the next getSessionUser saves and caches a new
     * blank user.
     */
    @Override
    public void cleanSessionUser() {
        sessionUser = null;
        SPUtils.getInstance(CACHE_USER_FILE).put(SESSION_KEY_USER,"");

    }

    @Override
    public String getInvitationCode() {
        return getSessionUser().getInvitationCode();
    }

    /**
     * The count is stored in the user's shortLastPlaySize field and saved with the whole user
     * object.
     */
    @Override
    public void setShortVideoCount(int count) {
        SessionUser sessionUser = getSessionUser();
        sessionUser.setShortLastPlaySize(count);
        setSessionUser(sessionUser);

    }

    /**
     * The long-video count goes into the user's viewElse field.
     */
    @Override
    public void setLongVideoCount(int count) {
        SessionUser sessionUser = getSessionUser();
        sessionUser.setViewElse(count);
        setSessionUser(sessionUser);
    }

    /**
     * Removes only the exact key "find_wallet", not keys that start with it.
     */
    @Override
    public void clearWalletData() {
        SessionManager.getDefault().clearCommonKey("find_wallet");

    }

    @Override
    public String getOpenInstallData() {
        return getSessionSysConfig().getOpenInstallData();
    }

    /**
     * An empty value is ignored, so earlier install data can be replaced but never cleared through
     * this method.
     */
    @Override
    public void setOpenInstallData(String cacheData) {
        if(StringUtils.isEmpty(cacheData)){
            return;
        }
        SessionSysConfig sessionSysConfig = getSessionSysConfig();
        sessionSysConfig.setOpenInstallData(cacheData);
        setSessionSysConfig(sessionSysConfig);
    }

    @Override
    public void setId(int id) {
        SessionSysConfig sessionSysConfig = getSessionSysConfig();
        sessionSysConfig.setId(id);
        setSessionSysConfig(sessionSysConfig);
    }

    @Override
    public int getId() {
        return getSessionSysConfig().getId();
    }

    /**
     * Follows the pattern of getSessionSysConfig: with nothing stored, a blank brand is saved and
     * a blank instance is returned. Parsed brands are never cached, so each call decodes again.
     */
    @Override
    @Nullable
    public SessionBrand getSessionBrand() {
        String sessionName = SESSION_KEY_BRAND;
        String sv = mmkv.decodeString(sessionName);
        if(StringUtils.isEmpty(sv)){
            SessionBrand sessionBrand = new SessionBrand();
            setSessionBrand(sessionBrand);
        }
        SessionBrand deviceInfo = GsonUtils.fromJson(sv,SessionBrand.class);
        if(deviceInfo == null){
            deviceInfo = new SessionBrand();
        }
        return deviceInfo;
    }

    @Override
    public void setSessionBrand(SessionBrand deviceInfo) {
        String sessionName = SESSION_KEY_BRAND;
        String sv = GsonUtils.toJson(deviceInfo);
        mmkv.encode(sessionName,sv);
    }

    @Override
    public String getDownloadUrl() {
        return getSessionBrand().getH5Url();
    }

    @Override
    public String getPtUrl() {
        return getSessionBrand().getPtUrl();
    }

    /**
     * Reads the int stored under "show_img_type" plus the type number. Only 1 means shown, and a
     * missing key reads as 0, so the default is false.
     */
    @Override
    public boolean getShowType(int type) {
        int value = SessionManager.getDefault().getCommonIntegerCache("show_img_type" + type);
        return value == 1;
    }

    private void saveShowType(int type,int value){
        SessionManager.getDefault().putCommonCache("show_img_type" + type,value);
    }

    /**
     * Toggles between 1 and 0. A type never set reads false and is saved as 1.
     */
    @Override
    public void negateShowType(int type) {
        saveShowType(type,getShowType(type) ? 0 : 1);
    }

    /**
     * Removes a fixed set of seven types: 4, 7 and 21–25. Flags for any other type number stay.
     */
    @Override
    public void clearShowType() {

        SessionManager.getDefault().clearCommonKey("show_img_type21");
        SessionManager.getDefault().clearCommonKey("show_img_type25");
        SessionManager.getDefault().clearCommonKey("show_img_type24");
        SessionManager.getDefault().clearCommonKey("show_img_type22");
        SessionManager.getDefault().clearCommonKey("show_img_type23");
        SessionManager.getDefault().clearCommonKey("show_img_type4");
        SessionManager.getDefault().clearCommonKey("show_img_type7");


    }

    /**
     * When nothing is stored, an empty list is saved, and a list that cannot be parsed comes back
     * empty. The list is decoded again on every call.
     */
    @Override
    @Nullable
    public List<SessionNotice> getSessionNotice() {
        String sv = mmkv.decodeString(SESSION_KEY_NOTICE);
        if(StringUtils.isEmpty(sv)){
            List<SessionNotice> users = new ArrayList<>();
            setSessionNotice(users);
        }
        List<SessionNotice> list = GsonUtils.fromJson(sv,new TypeToken<List<SessionNotice>>(){}.getType());
        if(list == null){
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    public void setSessionNotice(List<SessionNotice> list) {
        String sv = GsonUtils.toJson(list);
        mmkv.encode(SESSION_KEY_NOTICE,sv);

    }

    /**
     * Stored as the string "1" or "0" in the default SP file. The getter treats any value other
     * than "1", a missing one included, as off.
     */
    @Override
    public void setPlayerBackground(boolean open) {
        SessionManager.getDefault().putCacheSP("SETTING_PLAYER_BACKGROUND", open ? "1":"0");
    }

    @Override
    public boolean getPlayerBackground() {
        String value = SessionManager.getDefault().getCacheSP("SETTING_PLAYER_BACKGROUND");
        return StringUtils.equalsIgnoreCase(value, "1");
    }

    @Override
    public void setBackgroundDelayTime(long times) {
        SPUtils.getInstance().put("time_background_delay", times);
    }

    /**
     * Returns 1500 when no delay is stored; the sentinel -1 is treated the same way. Otherwise the
     * stored value plus 50 is returned, so a stored 1000 yields 1050.
     */
    @Override
    public long getBackgroundDelayTime() {
        long delayTime = SPUtils.getInstance().getLong("time_background_delay", -1);
        if (delayTime == -1) {
            return 1500;
        }

        return delayTime + 50;
    }

    /**
     * Loads from MMKV only while the in-memory list is empty, so a list emptied on purpose is
     * reloaded from storage. The returned list is the live field, not a copy.
     */
    @Override
    public List<SampleVideoInfo> getLongVideoInfos() {
        if (ArrayUtils.isEmpty(longVideoLikeds)) {
            String json = mmkv.decodeString(KEY_LIKED_LONG_VIDEO);
            if (StringUtils.isNotEmpty(json)) {
                List<SampleVideoInfo> temps = GsonUtils.fromJson(json, new TypeToken<List<SampleVideoInfo>>() {
                }.getType());
                if (temps != null){
                    // The parsed list replaces the field, and the id set is rebuilt from it so
                    // both describe the same videos.
                    longVideoLikeds = temps;
                    longVideoIdLikedSet.clear();
                    for (SampleVideoInfo temp : longVideoLikeds){
                        longVideoIdLikedSet.add(temp.vodId);
                    }
                }
            }

        }

        if (longVideoLikeds == null){
            longVideoLikeds = new ArrayList<>();
        }

        return longVideoLikeds;
    }

    /**
     * Replaces the whole liked list with the given one, or with an empty list for null, then
     * rebuilds the id set and saves the list as JSON.
     */
    @Override
    public void putLongVideoLiked(List<SampleVideoInfo> vods) {
        longVideoLikeds.clear();

        if (vods != null){
            longVideoLikeds.addAll(vods);
        }

        longVideoIdLikedSet.clear();
        for (SampleVideoInfo temp : longVideoLikeds){
            longVideoIdLikedSet.add(temp.vodId);
        }

        mmkv.encode(KEY_LIKED_LONG_VIDEO, GsonUtils.toJson(longVideoLikeds));
    }

    /**
     * An empty set triggers a load from storage first, so the first check after a process start
     * sees persisted likes. A list that is truly empty makes every check read storage again.
     */
    @Override
    public boolean checkLongVideoLiked(int vid) {

        if (longVideoIdLikedSet.isEmpty()){
            getLongVideoInfos();
        }
        return longVideoIdLikedSet.contains(vid);
    }

    /**
     * Short-video counterpart of getLongVideoInfos, read from KEY_LIKED_SHORT_VIDEO with the same
     * lazy reload and live-list return.
     */
    @Override
    public List<SampleVideoInfo> getShortVideoLiked() {
        if (ArrayUtils.isEmpty(shortVideoLikeds)) {
            String json = mmkv.decodeString(KEY_LIKED_SHORT_VIDEO);
            if (StringUtils.isNotEmpty(json)) {
                List<SampleVideoInfo> temps = GsonUtils.fromJson(json, new TypeToken<List<SampleVideoInfo>>() {
                }.getType());
                if (temps != null){
                    shortVideoLikeds = temps;
                    shortVideoIdLikedSet.clear();
                    for (SampleVideoInfo temp : shortVideoLikeds){
                        shortVideoIdLikedSet.add(temp.vodId);
                    }
                }
            }

        }

        if (shortVideoLikeds == null){
            shortVideoLikeds = new ArrayList<>();
        }

        return shortVideoLikeds;
    }

    /**
     * Replaces the short liked list and its id set, then persists, just as putLongVideoLiked does
     * for long videos.
     */
    @Override
    public void putShortVideoLiked(List<SampleVideoInfo> vods) {
        shortVideoLikeds.clear();

        if (vods != null){
            shortVideoLikeds.addAll(vods);
        }

        shortVideoIdLikedSet.clear();
        for (SampleVideoInfo temp : shortVideoLikeds){
            shortVideoIdLikedSet.add(temp.vodId);
        }

        mmkv.encode(KEY_LIKED_SHORT_VIDEO, GsonUtils.toJson(shortVideoLikeds));
    }

    /**
     * Applies like/unlike changes to the cached short list and saves only if something changed.
     * getShortVideoLiked runs first, so the list and set are loaded before being edited.
     */
    public void updateShortVideoLikedOptimized(List<LikeStatusRecord> records) {

        boolean hasChange = false;
        getShortVideoLiked();
        if (records != null && !records.isEmpty()) {

            List<LikeStatusRecord> goRecords = new ArrayList<>(records);
            // Reversed so that inserting each entry at index 0 keeps the original order at the
            // front. Example: records [A, B], both newly liked, are handled as B then A and give
            // [A, B, ...].
            Collections.reverse(goRecords);

            for (LikeStatusRecord temp : goRecords){
                boolean initalStatus = temp.getInitialStatus();
                boolean currentStatus = temp.getCurrentStatus();
                if (!currentStatus){//从喜欢到取消喜欢
                    // An unlike removes the id from the set and the first matching list entry.
                    // Nothing is done if the id was not in the set.
                    if (shortVideoIdLikedSet.remove(temp.getId())){
                        Iterator<SampleVideoInfo> iterator = shortVideoLikeds.iterator();
                        while (iterator.hasNext()){
                            SampleVideoInfo temp2 = iterator.next();
                            if (temp2.vodId == temp.getId()){
                                hasChange = true;
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }else if (!initalStatus && currentStatus){//从不喜欢到喜欢
                    // The id is added only if it was not already there, which prevents duplicate
                    // entries. The new entry carries only the id and the title.
                    if (shortVideoIdLikedSet.add(temp.getId())){
                        hasChange = true;
                        SampleVideoInfo info = new SampleVideoInfo();
                        info.vodId = temp.getId();
                        info.vodName = temp.getTitle();
                        shortVideoLikeds.add(0, info);
                    }
                }else if (initalStatus && currentStatus){//喜欢到喜欢，将前面更换位置到最前面
                    // Liked before and after: the existing entry is moved to the front, or a
                    // minimal one is created if it is missing. This always counts as a change, so
                    // it always causes a save.
                    hasChange = true;
                    Iterator<SampleVideoInfo> iterator = shortVideoLikeds.iterator();
                    SampleVideoInfo tempHits = null;
                    while (iterator.hasNext()){
                        SampleVideoInfo temp2 = iterator.next();
                        if (temp2.vodId == temp.getId()){
                            tempHits = temp2;
                            iterator.remove();
                            break;
                        }
                    }

                    if (tempHits == null){
                        tempHits = new SampleVideoInfo();
                        tempHits.vodId = temp.getId();
                        tempHits.vodName = temp.getTitle();
                    }

                    shortVideoLikeds.add(0, tempHits);
                    shortVideoIdLikedSet.add(temp.getId());
                }
            }

            if (hasChange){
                mmkv.encode(KEY_LIKED_SHORT_VIDEO, GsonUtils.toJson(shortVideoLikeds));
            }

        }
    }

    /**
     * Same algorithm as updateShortVideoLikedOptimized, applied to the long-video list, its id set
     * and KEY_LIKED_LONG_VIDEO.
     */
    public void updateLongVideoLikedOptimized(List<LikeStatusRecord> records) {

        boolean hasChange = false;
        getLongVideoInfos();
        if (records != null && !records.isEmpty()) {

            List<LikeStatusRecord> goRecords = new ArrayList<>(records);
            // Reversal plus insertion at index 0 keeps the first record at the front, as in the
            // short-video version.
            Collections.reverse(goRecords);

            for (LikeStatusRecord temp : goRecords){
                boolean initalStatus = temp.getInitialStatus();
                boolean currentStatus = temp.getCurrentStatus();
                if (!currentStatus){//从喜欢到取消喜欢
                    if (longVideoIdLikedSet.remove(temp.getId())){
                        Iterator<SampleVideoInfo> iterator = longVideoLikeds.iterator();
                        while (iterator.hasNext()){
                            SampleVideoInfo temp2 = iterator.next();
                            if (temp2.vodId == temp.getId()){
                                hasChange = true;
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }else if (!initalStatus && currentStatus){//从不喜欢到喜欢
                    if (longVideoIdLikedSet.add(temp.getId())){
                        hasChange = true;
                        SampleVideoInfo info = new SampleVideoInfo();
                        info.vodId = temp.getId();
                        info.vodName = temp.getTitle();
                        longVideoLikeds.add(0, info);
                    }
                }else if (initalStatus && currentStatus){//喜欢到喜欢，将前面更换位置到最前面
                    // Even when the entry is already at the front, the move counts as a change, so
                    // the list is saved again.
                    hasChange = true;
                    Iterator<SampleVideoInfo> iterator = longVideoLikeds.iterator();
                    SampleVideoInfo tempHits = null;
                    while (iterator.hasNext()){
                        SampleVideoInfo temp2 = iterator.next();
                        if (temp2.vodId == temp.getId()){
                            tempHits = temp2;
                            iterator.remove();
                            break;
                        }
                    }

                    if (tempHits == null){
                        tempHits = new SampleVideoInfo();
                        tempHits.vodId = temp.getId();
                        tempHits.vodName = temp.getTitle();
                    }

                    longVideoLikeds.add(0, tempHits);
                    longVideoIdLikedSet.add(temp.getId());
                }
            }

            if (hasChange){
                mmkv.encode(KEY_LIKED_LONG_VIDEO, GsonUtils.toJson(longVideoLikeds));
            }

        }
    }

    /**
     * Loads lazily when the set is empty, the same way checkLongVideoLiked does.
     */
    @Override
    public boolean checkShortVideoLiked(int vid) {
        if (shortVideoIdLikedSet.isEmpty()){
            getShortVideoLiked();
        }
        return shortVideoIdLikedSet.contains(vid);
    }

    /**
     * Returns true whatever state is stored.
     */
    @Override
    public boolean getAgentPayControl() {
        return true;
    }

    /**
     * Reads the default SP file; only the string "1" counts as set.
     */
    @Override
    public boolean justOnlyOneLoadMoney() {
        String value = SessionManager.getDefault().getCacheSP("just_only_one_load_money");
        return StringUtils.equalsIgnoreCase(value, "1");
    }

    @Override
    public void setJustOnlyOneLoadMoney(boolean justonly) {
        SessionManager.getDefault().putCacheSP("just_only_one_load_money", justonly ? "1":"0");
    }

    //for mmkv

    @Override
    public void mmkvLog(MMKVLogLevel level, String file, int line, String func, String message) {
    }

    /**
     * The recovery strategy MMKV uses for this result comes from MMKV itself, since no explicit
     * strategy is chosen here.
     */
    @Override
    public MMKVRecoverStrategic onMMKVCRCCheckFail(String mmapID) {
        return null;
    }
    @Override
    public MMKVRecoverStrategic onMMKVFileLengthError(String mmapID) {
        return null;
    }

    /**
     * Returning false asks MMKV not to redirect its logs, so the empty mmkvLog above receives none
     * of them.
     */
    @Override
    public boolean wantLogRedirecting() {
        return false;
    }
    /**
     * Public constant for a SharedPreferences file name; no method shown here reads or writes it.
     */
    public static final String CACHE_SP_COMMON_FILE = "sp_common_file";
    /**
     * SPUtils file that holds only the serialized token, kept apart from the MMKV store.
     */
    private static final String CACHE_TOKEN_FILE = "cache_token";
    /**
     * SPUtils file that holds only the serialized user.
     */
    private static final String CACHE_USER_FILE = "cache_user";
    private static final String SESSION_KEY_BRAND = "session_key_brand";
    private static final String SESSION_KEY_USER = "session_key_user";
    private static final String SESSION_KEY_RED = "session_key_red";
    private static final String SESSION_KEY_TOKEN = "session_key_token";
    private static final String SESSION_KEY_HTTP = "SESSION_KEY_HTTP";
    private static final String SESSION_KEY_NOTICE = "session_key_notice";

    /**
     * MMKV key of the single JSON blob behind every SessionSysConfig getter and setter.
     */
    private static final String SESSION_KEY_SYS_CONFIG = "session_key_sys_config";
    /**
     * Encryption key given to MMKV.mmkvWithID. Changing it means data already stored under the old
     * key can no longer be decrypted.
     */
    private static final String CRYPT_KEY = "YOUR_CRYPT_KEY";

    /**
     * Public key of the liked long-video JSON list. It lives in the same MMKV store as the API
     * cache, but lacks the "api_" prefix, so clearApiCache leaves it alone.
     */
    public static final String KEY_LIKED_LONG_VIDEO = "key_liked_long_video";
    private static final String KEY_LIKED_SHORT_VIDEO = "key_liked_short_video";
}
