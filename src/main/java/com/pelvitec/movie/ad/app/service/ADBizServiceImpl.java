/*
 * Router-exposed ad service that looks up ad lists from AdLoader by slot key, merges them with the
 * slot's common list, drops live ads when live is switched off, and orders them by orderNum.
 * fetchOrderADByKey rotates through the ordered list using a counter in adFetchMap keyed by slot
 * key plus the current user type, so each user type rotates separately. The refresh and clear
 * methods reset that counter. doRefreshNotice starts a timer that polls the notice endpoint and
 * broadcasts an event on success.
 */
package com.pelvitec.movie.ad.app.service;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.util.ArrayUtils;
import com.common.use.util.RandomUtils;
import com.common.use.util.StringUtils;
import com.common.use.util.TimerHandler;
import com.pelvitec.movie.ad.link.AdLink;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.ad.bean.UserWelfareByAd;
import com.pelvitec.movie.commonservice.ad.service.ADBizService;
import com.pelvitec.movie.commonservice.ad.service.ADModelService;
import com.pelvitec.movie.commonservice.common.HBizService;
import com.pelvitec.movie.commonservice.common.NetModelCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

@Route(path = "/ad/service/ADService", name = "广告服务")
public class ADBizServiceImpl extends HBizService implements ADBizService {

    public static final String AD_DATA_KEY = "AD_DATA_KEY";

    /**
     * 每个广告位(按用户类型区分)已获取的次数
     */
    private Map<String, Integer> adFetchMap = new HashMap<>();

    @Override
    public List<PBootADs> fetchADByKey(String key) {
        if (StringUtils.isEmpty(key)) {
            return null;
        }
        // The returned list is shuffled and then stably sorted by orderNum, so ads with equal
        // orderNum come out in a different order on each call.
        List<PBootADs> adsList = fetchADByKeyV2(key);
        sortBootAd(adsList);
        return adsList;
    }

    @Override
    public List<PBootADs> fetchADByKeyV2(String key) {

        List<PBootADs> dst = AdLoader.getInstance().getAdForKey(key);
        // A key ending in an underscore plus digits also pulls the shared list for its prefix;
        // e.g. home_banner_3 adds the ads stored under home_banner_.
        String common_key = convertCommonKey(key);
        if (StringUtils.isEmpty(common_key)) {
            return filterAdLive(dst);
        }
        List<PBootADs> commonDst = AdLoader.getInstance().getAdForKey(common_key);
        List<PBootADs> alldst = new ArrayList<>();
        if (ArrayUtils.isNotEmpty(dst)) {
            alldst.addAll(dst);
        }
        if (ArrayUtils.isNotEmpty(commonDst)) {
            alldst.addAll(commonDst);
        }
        return filterAdLive(alldst);
    }

    List<PBootADs> filterAdLive(List<PBootADs> dst) {
        // Empty input yields a new empty list rather than null, so this method and fetchADByKeyV2
        // always return a list.
        if(ArrayUtils.isEmpty(dst)){
            return new ArrayList<>();
        }
        List<PBootADs> filtered = new ArrayList<>();
        if (!ChannelInfoMgr.getIsOpenLive()) {
            for (PBootADs pBootADs : dst) {
                // With live off, ads whose target value is 31 are dropped; 31 is the value
                // ADColumnNav uses to start the live page.
                if (!StringUtils.equalsIgnoreCase(pBootADs.getTargetValue(), String.valueOf(31))) {
                    filtered.add(pBootADs);
                }
            }
        } else {
            filtered.addAll(dst);
        }
        return filtered;
    }

    @Override
    public PBootADs fetchOrderADByKey(String key) {
        if (StringUtils.isEmpty(key)) {
            return null;
        }
        List<PBootADs> pBootADs = fetchADByKey(key);
        if (ArrayUtils.isEmpty(pBootADs)) {
            return null;
        }
        sortBootAd(pBootADs);
        int fetchIndex = getFetchIndex(key);
        int adCount = pBootADs.size();
        // Round-robin pick: with 3 ads and a counter of 5, index 5 % 3 = 2 is returned and the
        // counter becomes 6.
        int curFetchIndex = fetchIndex % adCount;
        PBootADs mPBootADs = pBootADs.get(curFetchIndex);

        Timber.tag("AD").i("key:" + key + " adCount:" + adCount + " fetchCount:" + fetchIndex + " curFetchIndex:" + curFetchIndex + ", mPBootADs:" + mPBootADs);

        putFetchIndex(key);
        return mPBootADs;
    }

    @Override
    public PBootADs fetchOrderADByKey(String key, boolean forceFetchFirst) {
        if (forceFetchFirst) {
            return fetchOrderADByKeyRefresh(key);
        } else {
            return fetchOrderADByKey(key);
        }
    }

    @Override
    public PBootADs fetchOrderADByKeyRefresh(String key) {
        // Removing the counter makes the next pick start at index 0, the ad with the lowest
        // orderNum.
        clearIndexByKey(key);
        return fetchOrderADByKey(key);
    }

    @Override
    public void clearOrderADByKey(String key) {
        if (StringUtils.isEmpty(key)) {
            return;
        }
        clearIndexByKey(key);
        return;
    }

    @Override
    public PBootADs fetchRandomADByKey(String key) {
        if (StringUtils.isEmpty(key)) {
            return null;
        }
        List<PBootADs> pBootADs = fetchADByKey(key);
        if (ArrayUtils.isEmpty(pBootADs)) {
            return null;
        }
        int index = RandomUtils.nextInt(0, pBootADs.size());
        return pBootADs.get(index);
    }

    @Override
    public PBootADs fetchLocalSplashAD() {
        return new ShowSplashAd().showLoadAd();
    }

    @Override
    public String convertCommonKey(String key) {
        if (StringUtils.isEmpty(key)) {
            return "";
        }
        int index = key.lastIndexOf("_");
        // The prefix up to and including the last underscore is returned only when the text after
        // it is all digits. home_banner_3 gives home_banner_, while home_banner, a key without an
        // underscore, or one whose last underscore is its first character, such as _3, gives an
        // empty string.
        if (index == 0) {
            return "";
        }
        String end = key.substring(index + 1);
        if (StringUtils.isNotEmpty(end) && TextUtils.isDigitsOnly(end)) {
            return key.substring(0, index + 1);
        }
        return "";
    }

    @Override
    public List<PBootADs> getHandleAd(List<PBootADs> adsDatas) {
        return AdLoader.getInstance().getHandleDataAd(adsDatas);
    }

    @Override
    public void doAdsNavigation(Context context, PBootADs pBootADs) {
        new AdNavigation(context).adNavigation(pBootADs);
    }

    @Override
    public void doAdRecord(UserWelfareByAd mUserWelfareByAd) {
        AdLink.userWelfareByAd(mUserWelfareByAd.getAdvertiseId(), mUserWelfareByAd.getAdType());
    }
    // ========================  ========================  ======================== private ========================  ========================  ========================

    private int getFetchIndex(String key) {
        // The counter key appends the user type from AdLoader, so the rotation position is kept
        // per user type; a missing entry is created at 0.
        String _key = key + AdLoader.getInstance().convertAdUserType();
        int count = 0;
        if (adFetchMap.containsKey(_key)) {
            count = adFetchMap.get(_key);
        } else {
            adFetchMap.put(_key, 0);
        }
        return count;
    }

    private void putFetchIndex(String key) {
        String _key = key + AdLoader.getInstance().convertAdUserType();
        int count = 0;
        if (adFetchMap.containsKey(_key)) {
            count = adFetchMap.get(_key);
        }
        // The count increments from the stored value, or from 0 if the entry was cleared, so the
        // next fetch moves one ad forward.
        count++;
        adFetchMap.put(_key, count);
    }

    private void clearIndexByKey(String key) {
        String _key = key + AdLoader.getInstance().convertAdUserType();
        adFetchMap.remove(_key);
    }

    private void sortBootAd(List<PBootADs> pBootADs) {
        if (ArrayUtils.isEmpty(pBootADs)) {
            return;
        }
        Collections.shuffle(pBootADs);
        Collections.sort(pBootADs, new Comparator<PBootADs>() {
            @Override
            public int compare(PBootADs o1, PBootADs o2) {
                // A lower orderNum sorts first. The list is shuffled first and the sort is stable,
                // so ties come out in varying order from call to call.
                return o1.getOrderNum() - o2.getOrderNum();
            }
        });
    }

    /**
     * 20分钟请求一次
     */
    private TimerHandler mTimerHandler;

    @Override
    public void doRefreshNotice() {

        mADModelService = new ADModelServiceImpl();
        // The interval is 1 * 20 * 60 * 1000 = 1,200,000 ms, i.e. 20 minutes; each call builds a
        // fresh timer and model service.
        mTimerHandler = new TimerHandler(Integer.MAX_VALUE, 1 * 20 * 60 * 1000L);
        mTimerHandler.setExecTimerListener(new TimerHandler.ExecTimerListener() {
            @Override
            public void execInterval(int interval) {
                //轮询公告
                mADModelService.loadSelectNotice(composeNewIO(), new NetModelCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        // Subscribers tagged refresh_timber_notice_data receive the value 1 after
                        // each successful notice poll.
                        EventBus.getDefault().post(1, "refresh_timber_notice_data");
                    }

                    @Override
                    public void onFail(String errMsg) {

                    }
                });
            }
        });
        mTimerHandler.startTime(1 * 20 * 60 * 1000);
    }

    private ADModelService mADModelService;

}
