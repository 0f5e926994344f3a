/*
 * Keeps ad lists in SessionManager's common cache under keys prefixed AD_KEY_, fetches them again
 * when the ad version changes, and reads them back filtered by the current user type.
 * loadAdData(String, String) is the gate: it skips while a fetch is counted as in flight, for API
 * names in a fixed filter set, and when the stored version matches. Otherwise loadAdData(int[],
 * String) requests all ads, and on success it stores the version and the map. putAdData mirrors
 * the response into the cache and drops slots the server no longer returns. getAdForKey parses one
 * slot's JSON and runs it through the show-rule filter.
 */
package com.pelvitec.movie.ad.app.service;

import com.common.use.util.GsonUtils;
import com.common.use.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.pelvitec.movie.ad.mvp.model.api.Api;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

/**
 * describe  广告数据 加载和获取
 */
public class AdLoader {
    private static AdLoader load;
    //广告接口 调用计数器
    private AtomicInteger adClientCount = new AtomicInteger(0);
    //过滤的接口
    private Set apiSet = new HashSet();

    private AdLoader() {
        initApiFilter();
    }

    public static AdLoader getInstance() {
        if (load == null) load = new AdLoader();
        return load;
    }

    /**
     * These names are matched as substrings in apiFilter, so any API whose name contains one of
     * them never triggers an ad refresh.
     */
    private void initApiFilter() {
        apiSet.add("queryApiAddr");
        apiSet.add("startup");
        apiSet.add("fetchToken");
        apiSet.add("phoneSignUp");
        apiSet.add("queryUserMessage");
        apiSet.add("getCaptchaCode");
        apiSet.add("addUserWelfareByAd");
        apiSet.add("queryBrand");
        apiSet.add("recommendType");
        apiSet.add("queryChannel");
        apiSet.add("selectNotice");
        apiSet.add("queryDomain");
    }

    /**
     * 过滤不请求广告的接口
     */
    public boolean  apiFilter(String api) {
        // Returns true only when an ad fetch may go ahead; an empty name, or a name containing any
        // filter entry such as selectNotice, returns false.
        if (StringUtils.isEmpty(api)) return false;
        for (Object o : apiSet) {
            String s = (String) o;
            if (api.contains(s)) {
                return false;
            }
        }
        return true;
    }

    /**
     *  判断是否有更新
     * @return null 不更新 ，空数组 更新
     */
    private int[] hasUpdateAd(String ad_version) {
        // A null result means skip and an empty array means fetch. With no incoming version it
        // skips, with no cached ads it fetches whatever the version, and otherwise it fetches only
        // when the stored version differs, e.g. stored "5" against incoming "6" gives new int[0].
        if (StringUtils.isEmpty(ad_version)) return null;
        if (!hasADData()) {
            return new int[0];
        }
        String cv = SessionManager.getDefault().getCommonCache("ad_version_key");
        // A missing stored version becomes an empty string so equals can run; since the incoming
        // version is non-empty here, it then always counts as new.
        if (StringUtils.isEmpty(cv)) {
            cv = "";
        }
        if (cv.equals(ad_version)) {
            return null;
        }
        return new int[0];
    }

    /**
     * 判断缓存中 的广告数据
     */
    public boolean hasADData() {
        // Any key with the AD_KEY_ prefix counts as data, including a slot stored as an empty
        // string because it had no ads.
        Set key = SessionManager.getDefault().fetchCommonKey("AD_KEY_");
        return !(key == null || key.size() < 1);
    }

    /**
     * 异步
     */
    public void loadAdData(String ad_version, String api) {
        //判断主接口 并发数
        if (adClientCount.get() >= 1) return;
        // The in-flight counter check just above runs first, so no fetch starts through this path
        // while the counter is above zero.
        if (!apiFilter(api)) return;
        int[] code = hasUpdateAd(ad_version);
        if (code == null) return;
        Timber.tag("HHH").i("note: ad update ! ");
        loadAdData(code, ad_version);
    }

    /**
     * @param ad_version 最新的广告版本号 ，存储广告版本
     */
    public void loadAdData(int[] code, String ad_version) {
        // Incremented before the request and decremented in the success and error-code handlers;
        // the gate in loadAdData(String, String) reads this counter.
        adClientCount.incrementAndGet();

        IRepositoryManager repositoryManager = ArmsUtils
                .obtainAppComponentFromContext(AppManager.getAppManager().getApp())
                .repositoryManager();

        BaseReq<int[]> req = new BaseReq<>();
        req.setData(code);

        repositoryManager
        .obtainRetrofitService(Api.class)
        .queryAllAd(req)
        .subscribe(new ResultHandleSubscriber<Map<String, List<PBootADs>>>() {
            @Override
            public void onSuccessHandler(Map map) {
                // The version is saved only after a successful response, so a failed fetch keeps
                // the old version and the next eligible API call tries again.
                putAdVersion(ad_version);
                putAdData(map);
                adClientCount.decrementAndGet();
            }

            @Override
            public void onErrorHandlerCode(String error) {
                super.onErrorHandlerCode(error);
                adClientCount.decrementAndGet();
            }
        });
    }

    public void putAdVersion(String version) {
        SessionManager.getDefault().putCommonCache("ad_version_key", version);
    }

    /**
     * 存储广告的广告数据
     */
    public void putAdData(Map map) {
        // A null or empty response clears every cached ad key and then writes AD_KEY_SIGN as an
        // empty string.
        if (map == null || map.size() == 0) {
            clearCacheAD();
            SessionManager.getDefault().putCommonCache("AD_KEY_SIGN","");

            return;
        }
        //广告集合
        Set<Object> adKeys = map.keySet();
        //sp已经存在的集合
        Set<String> adSpKeys  = SessionManager.getDefault().fetchCommonKey("AD_KEY_");
        // Each returned slot is written under AD_KEY_ plus its name and removed from the set of
        // existing keys; keys left afterwards belong to slots the server dropped and are cleared
        // below. For example, cached AD_KEY_A and AD_KEY_B with a response holding only A leaves B
        // to be removed.
        for (Object object : adKeys) {
            Timber.tag("AD").i("ad_key:" + object);
            String s = (String) object;
            List<PBootADs> bootADs = (List<PBootADs>) map.get(s);
            String key = "AD_KEY_" + s;
            if (adSpKeys.contains(key)) adSpKeys.remove(key);
            // An empty list is stored as an empty string, so getAdForKey later returns null for
            // that slot.
            if (bootADs == null || bootADs.size() == 0) {
                SessionManager.getDefault().putCommonCache(key, "");
            } else {
                String json = GsonUtils.toJson(bootADs);
                SessionManager.getDefault().putCommonCache(key, json);
            }
        }
        for (String adSpKey : adSpKeys) {
            SessionManager.getDefault().clearCommonKey(adSpKey);
        }
    }

    /**
     * 清除缓存广告
     */
    private void clearCacheAD(){
        Set<String> clearADKey = SessionManager.getDefault().fetchCommonKey("AD_KEY_");
        if (clearADKey==null)return;
        for (String adSpKey : clearADKey) {
            SessionManager.getDefault().clearCommonKey(adSpKey);
        }
    }

    /**
     * @param key 广告key
     * @return list
     */
    public List getAdForKey(String key) {
        // Returns null for an empty key or an empty cached value; otherwise it deserializes the
        // JSON list and returns only the entries the current user type may see.
        if (StringUtils.isEmpty(key)) return null;
        Timber.tag("AD").i("fetch ad key:" + key);
        key = "AD_KEY_" + key;
        String json = SessionManager.getDefault().getCommonCache(key);
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        TypeToken<List<PBootADs>> token = new TypeToken<List<PBootADs>>() {
        };
        List<PBootADs> bootADs = GsonUtils.fromJson(json, token.getType());
        return getHandleDataAd(bootADs);
    }

    /**
     * 处理数据
     */
    public List getHandleDataAd(List bootAdsList) {

//        解释： 用于广告区分用户 0游客 1普通01用户，2推广用户，3免试玩权限用户
        String oldCode = convertAdUserType();
        // Keeps the entries whose show rule matches the code from convertAdUserType, in their
        // original order.
        List adList = new ArrayList();
        for (int i = 0; i < bootAdsList.size(); i++) {
            if (isTypeUser((PBootADs) bootAdsList.get(i), oldCode)) {
                adList.add((PBootADs) bootAdsList.get(i));
            }
        }
        return adList;
    }

    /**
     * 获取广告的 展示类型 code
     */
    public String convertAdUserType() {
//        解释： 用于广告区分用户 0游客 1普通01用户，2推广用户，3免试玩权限用户
        String oldCode = "0";
        // Tourist status wins over the other checks; after that the first matching flag decides,
        // and a user matching none stays at "0".
        if (SessionManager.getDefault().isNormalTouristUser()) {
            oldCode = "0";
        } else {
            if (SessionManager.getDefault().isNomalUser()) {
                oldCode = "1";
            } else if (SessionManager.getDefault().isPromotion()) {
                oldCode = "2";
            } else if (SessionManager.getDefault().isFreePlayPermissions()) {
                oldCode = "3";
            }
        }
        return oldCode;
    }

    /**
     * 判断广告能否在当前用户下展示
     *
     * @param data 广告
     * @param code type
     * @return true 能展示，false 不能
     */
    public boolean isTypeUser(PBootADs data, String code) {
        //推广用户也能看到规则包含3的广告
        if ("2".equals(code)) {
            // Promotion users (code "2") also see ads whose rule contains "3".
            if (StringUtils.emptyString(data.getShowRule()).contains("3")) {
                return true;
            }
        }
        // Matching is a substring test on the rule string, so a rule of "123" matches codes "1",
        // "2" and "3".
        return StringUtils.emptyString(data.getShowRule()).contains(code);
    }

}
