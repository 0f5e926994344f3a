/*
 * Declares the ad operations other modules call: fetching ads by key in list, ordered, refreshed
 * or random form, the local splash ad, key conversion, handling a list of ads, opening an ad's
 * target, recording an ad welfare and refreshing notices. NoticePopManager obtains it at
 * "/ad/service/ADService".
 */
package com.pelvitec.movie.commonservice.ad.service;

import android.content.Context;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.ad.bean.UserWelfareByAd;
import java.util.List;

/**
 * Shared service contract; the module implementation (ADBizServiceImpl) is found through ARouter.
 */
public interface ADBizService extends IProvider {
    List<PBootADs> fetchADByKey(String key);
    List<PBootADs> fetchADByKeyV2(String key);
    PBootADs fetchOrderADByKey(String key);
    PBootADs fetchOrderADByKey(String key, boolean forceFetchFirst);
    PBootADs fetchOrderADByKeyRefresh(String key);
    void clearOrderADByKey(String key);
    PBootADs fetchRandomADByKey(String key);
    PBootADs fetchLocalSplashAD();
    String convertCommonKey(String key);
    List<PBootADs> getHandleAd(List<PBootADs> adsDatas);
    /**
     * NoticePopManager passes a tapped notice converted to an ad, then moves on to its next
     * pop-up.
     */
    void doAdsNavigation(Context context, PBootADs pBootADs);
    void doAdRecord(UserWelfareByAd mUserWelfareByAd);
    void doRefreshNotice();
}
