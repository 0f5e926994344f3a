/*
 * Starts the live SDK engine, sets its language and dark mode, and connects it after the live
 * config is fetched from the server. initSDK asks LiveModelServiceImpl for the config. On success
 * it either configures the SDK, the first time, or logs in with the config's id and token, chosen
 * by the shared isInitFlutter flag. It then calls fetchLiveAD, which loads ads, sorts them by
 * orderNum and hands them to the SDK as one JSON string of CustomAd objects. changeLanguage and
 * initLiveEngine share changeLang to map app language codes to SDK locale codes.
 */
package com.pelvitec.movie.starlive.app.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.util.ArrayUtils;
import com.common.use.util.GsonUtils;
import com.common.use.util.StringUtils;
import com.elroro.star.live.LiveSDKLoginCallback;
import com.elroro.star.live.StarLiveSDK;
import com.idlefish.flutterboost.FlutterBoostSetupOptions;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.Transformer;
import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.theme.HThemeCompat;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.commonsdk.utils.CachePath;
import com.pelvitec.movie.commonsdk.utils.ReflectUtils;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.common.BizCallback;
import com.pelvitec.movie.commonservice.common.HBizService;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.live.bean.ActorRanking;
import com.pelvitec.movie.commonservice.live.bean.LiveActor;
import com.pelvitec.movie.commonservice.live.bean.LiveItem;
import com.pelvitec.movie.commonservice.live.service.LiveBizService;
import com.pelvitec.movie.commonservice.sys.SystemConfigMrg;
import com.pelvitec.movie.commonservice.systemsetting.bean.LiveConfigExt;
import com.pelvitec.movie.commonservice.systemsetting.bean.LiveConfigResponse;
import com.pelvitec.movie.starlive.mvp.model.entity.CustomAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

/**
 * 直播业务
 */
@Route(name = "直播业务服务", path = "/live/service/LiveBizServiceImpl")
public class LiveBizServiceImpl extends HBizService implements LiveBizService {

    /**
     * False until the first initFlutterEngine(LiveConfigExt, ...) call configures the SDK; every
     * later initSDK success takes the login branch instead of configuring again.
     */
    private boolean isInitFlutter = false;
    /**
     * Rebuilt on every initSDK success, but only the instance built on the first call is passed to
     * the SDK's config.
     */
    private HLiveSDKCallback liveSDKCallback;

    /**
     * 初始化直播引擎
     */
    @Override
    public void initLiveEngine() {
        // Uses the Application from AppManager, so the engine is not tied to any one Activity.
        StarLiveSDK.instance().startEngine(AppManager.getAppManager().getApp());
        // Runs after the engine start, so the FlutterBoost lifecycle callbacks it patches are
        // already registered on the Application.
        checkFlutterBoot();
        // Takes the language code from the system config and maps it to an SDK locale code through
        // changeLang.
        changeLang(SystemConfigMrg.INSTANCE.getAppLanguage().getAppLanguage());

        // Dark mode is only switched on here; with a light theme the SDK keeps whatever mode it
        // already has.
        if (HThemeCompat.INSTANCE.isThemeDark()) {
            StarLiveSDK.instance().setDarkMode(true);
        }
    }

    @Override
    public void initFlutterEngine(Context context) {
        // Creates a fresh FlutterCtl on each call and delegates to it; this class keeps no state
        // from it.
        new FlutterCtl().initFlutterEngine(context);
    }

    @Override
    public void setupLang() {

    }

    /**
     * 启动flutter
     */
    private void startEngine() {
        // Fixed size of three, one slot for each FlutterBoost shell argument set below.
        String[] shellArgs = new String[3];

        String coreRoot = CachePath.fetchInstallPath();
        // coreRoot is joined to the file name with no separator, so fetchInstallPath must return a
        // path ending in one.
        shellArgs[0] = "--icu-native-lib-path=" + coreRoot + "libflutter.so";

        String aotSharedLibraryName = "aot-shared-library-name";
        shellArgs[1] = "--" + aotSharedLibraryName + "=" + "libapp.so";

        shellArgs[2] = "--aot-shared-library-name=" + coreRoot + "" + "libapp.so";

        // The shell arguments reach the engine only through these FlutterBoost setup options.
        FlutterBoostSetupOptions.Builder builder = new FlutterBoostSetupOptions.Builder();
        builder.shellArgs(shellArgs);
        StarLiveSDK.instance().startEngine(AppManager.getAppManager().getApp(), builder.build());
    }

    @Override
    public void updateLiveBalance() {

    }

    /**
     * 将 FlutterBoost 生命周期回调的 activityReferences 置为 1
     */
    public void checkFlutterBoot() {
        // Reads the Application's private mActivityLifecycleCallbacks field by reflection.
        ReflectUtils mActivityLifecycleCallbacks =
                ReflectUtils.reflect(AppManager.getAppManager().getApp()).field("mActivityLifecycleCallbacks");

        // The field is cast to an ArrayList of lifecycle callbacks; each entry is checked in turn.
        for (Application.ActivityLifecycleCallbacks l : (ArrayList<Application.ActivityLifecycleCallbacks>) mActivityLifecycleCallbacks.get()) {
            // Matches on the class name, ignoring case, so any class whose name contains
            // "flutterboost" is patched.
            if (l.getClass().getName().toLowerCase().contains("FlutterBoost".toLowerCase())) {
                // Writes 1 whatever the current value is.
                ReflectUtils.reflect(l).field("activityReferences", 1);
            }
        }
    }

    /**
     * 将应用语言转换为直播 SDK 的语言代码
     */
    private void changeLang(String lang) {
        // Default and fallback: "zh" and any code not listed map to zh_CN, so "pt" gives pt_BR but
        // "fr" gives zh_CN.
        String sdkLang = "zh_CN";
        // A switch on a String throws NullPointerException for null, so lang must be non-null.
        switch (lang) {
            case "en":
                sdkLang = "en_US";
                break;
            case "pt":
                sdkLang = "pt_BR";
                break;
            case "vi":
                sdkLang = "vi_VN";
                break;
            case "zh":
            default:
                break;
        }
        StarLiveSDK.instance().setLanguage(sdkLang);
    }

    @Override
    public void openLiveHouse(Context context, String lang) {

    }

    @Override
    public void openRankingActor(Context context, int type) {

    }

    @Override
    public void fetchRankingActor(BizCallback<ActorRanking> bizCallback) {

    }

    @Override
    public void updateLiveConfig() {

    }

    @Override
    public void fetchLiveList(int page, int pageSize, BizCallback<List<LiveItem>> bizCallback) {

    }

    @Override
    public void checkActorStatus(Context context, String actorId, BizCallback<LiveActor> bizCallback) {

    }

    @Override
    public void setLiveConfig(LiveConfigResponse liveConfigResponse) {

    }

    @Override
    public LiveConfigResponse fetchLiveConfig() {
        return null;
    }

    /**
     * 更新当前语言
     */
    @Override
    public void changeLanguage(String lang) {
        changeLang(lang);
    }

    @Override
    public void initSDK(BizCallback bizCallback) {
        // A new model service per call; its queryConfigExt stores the config in StartupLive before
        // this callback runs.
        LiveModelServiceImpl liveModelService = new LiveModelServiceImpl();
        liveModelService.queryConfigExt(Transformer.getInstance().composeNoLoading(), new NetModelCallback<LiveConfigExt>() {
            @Override
            public void onSuccess(LiveConfigExt ext) {
                Timber.tag("HLiveSDK").i("query live config success !!");

                // fetchLiveAD starts right after the config or login call is made and does not
                // wait for the login result.
                initFlutterEngine(ext, bizCallback);
                fetchLiveAD();
            }

            @Override
            public void onFail(String error) {
                Timber.tag("HLiveSDK").i("login live queryConfig error !");
                // bizCallback may be null; failures are then only logged.
                if (bizCallback != null) {
                    bizCallback.onError();
                }
            }
        });
    }

    private void initFlutterEngine(LiveConfigExt liveConfigExt, final BizCallback bizCallback) {

        // Built even on the login branch, where it is stored but not passed to the SDK.
        liveSDKCallback = new HLiveSDKCallback(liveConfigExt, bizCallback);

        // The SDK environment is always RELEASE here.
        StarLiveSDK.Env env = StarLiveSDK.Env.RELEASE;

        // SDK logging follows the app's RunEnv log switch.
        boolean logShow = RunEnv.getInstance().isOpenLog();
        if (!isInitFlutter) {
            // The domain is set before config so the SDK has it when it is configured.
            StarLiveSDK.instance().setApiDomain(liveConfigExt.getLiveDomain());
            StarLiveSDK.instance().config(liveConfigExt.getLiveAppId(), env, logShow, liveSDKCallback);
            // Set as soon as config is called, without waiting for any result, so a later initSDK
            // goes to login.
            isInitFlutter = true;
        } else {
            // Logs in with the config's id and live token; the result is reported to bizCallback
            // as success or error.
            StarLiveSDK.instance().login(liveConfigExt.getId(), liveConfigExt.getLiveToken(), new LiveSDKLoginCallback() {
                @Override
                public void onLoginResult(Context context, Boolean aBoolean, String s) {
                    Timber.tag("HLiveSDK").i("onLoginResult isLogin:" + aBoolean + ",msg:" + s);
                    if (aBoolean) {
                        if (bizCallback != null) {
                            bizCallback.onSuccess();
                        }
                    } else {
                        if (bizCallback != null) {
                            bizCallback.onError();
                        }
                    }
                }
            });
        }
    }

    public void fetchLiveAD() {
        LiveModelServiceImpl liveModelService = new LiveModelServiceImpl();

        liveModelService.getStarlinkAd(Transformer.getInstance().composeNoLoading(), new NetModelCallback<List<PBootADs>>() {
            @Override
            public void onSuccess(List<PBootADs> bootADs) {
                // Sorted before the empty check; sortBootAd itself returns early on a null or
                // empty list.
                sortBootAd(bootADs);

                // With no ads, setCustomAd is not called.
                if (ArrayUtils.isEmpty(bootADs)) {
                    return;
                }

                List<CustomAd> customAdList = new ArrayList<>();

                for (PBootADs pBootADs : bootADs) {
                    CustomAd ad = new CustomAd();
                    // The numeric ad id is used as a string for both id and key.
                    ad.setId(String.valueOf(pBootADs.getId()));
                    ad.setImage(pBootADs.getThumbnailUrl());
                    ad.setKey(String.valueOf(pBootADs.getId()));

                    // targetType 为 1、2 时直接传链接，其他情况以 openMode 3 传整个广告对象的 JSON
                    if (pBootADs.getTargetType() == PBootADs.AD_TARGET_OUTER_BROWER || pBootADs.getTargetType() == PBootADs.AD_TARGET_IN_BROWER) {
                        ad.setSdkWebOpenMode(pBootADs.getTargetType());
                        ad.setValue(pBootADs.getAndroidUrl());
                    } else {
                        // Mode 3 sends the whole PBootADs object as JSON in value instead of a
                        // URL.
                        ad.setSdkWebOpenMode(3);
                        ad.setValue(GsonUtils.toJson(pBootADs));
                    }
                    // Category 9 maps to location 0 and 10 to location 1; other categories leave
                    // location unset.
                    if (pBootADs.getCategory() == 9) {
                        ad.setLocation(0);
                    } else if (pBootADs.getCategory() == 10) {
                        ad.setLocation(1);
                    }
                    customAdList.add(ad);
                }

                // The whole list goes to the SDK as one JSON string, logged first.
                String customAdJson = GsonUtils.toJson(customAdList);
                Timber.tag("HLiveSDK").i("customAdJson：" + customAdJson);
                StarLiveSDK.instance().setCustomAd(customAdJson);
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    /**
     * 广告排序, 相同权重数据随机排序
     */
    private void sortBootAd(List<PBootADs> list) {
        // A null or empty list is left as it is.
        if (ArrayUtils.isEmpty(list)) {
            return;
        }

        // Ascending by orderNum. The list is shuffled first and the sort is stable, so orderNum
        // 1, 3, 1 puts both 1s first in random order and then 3.
        Collections.shuffle(list);
        Collections.sort(list, new Comparator<PBootADs>() {
            @Override
            public int compare(PBootADs o1, PBootADs o2) {
                return o1.getOrderNum() - o2.getOrderNum();
            }
        });
    }

    @Override
    public void updateAdvChannelField() {

    }

    @Override
    public void destroyImmersionBar(Activity activity) {

    }

    @Override
    public void initStyle(Activity activity) {

    }

    @Override
    public String getCurLivePath() {
        // The version folder is fixed, so the result is <download dir>/1.0.0/live_lang.data.
        String model_1_0_0 = "1.0.0";
        if (StringUtils.isEmpty(model_1_0_0)) {
            return "";
        }
        String cacheDir = getDownloadLiveDataPath();
        return cacheDir + File.separator + model_1_0_0 + File.separator + "live_lang.data";
    }

    /**
     * 直播下载缓存目录
     */
    @Override
    public String getDownloadLiveDataPath() {
        // The folder name comes from the top Activity's resources, so a top Activity must exist
        // when this is called.
        String dirName = AppManager.getAppManager().getTopActivity().getResources().getString(R.string.apk_dir_name);
        // Example result: <external storage root>/<apk_dir_name>/live-dir.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + dirName + File.separator + "live-dir";
    }

    /**
     * 更新用户昵称
     */
    @Override
    public void onUpdateUserNickName(Context context, String nickName) {

    }

    /**
     * 更新用户头像
     */
    @Override
    public void onUpdateUserAvatar(Context context, String avatarUrl) {

    }

    @Override
    public void clearUserToken() {

    }
}
