/*
 * Declares the live module's actions as an ARouter provider. They cover engine and SDK setup,
 * language and style, opening the live and ranking screens, fetching rankings, live lists and
 * actor status, and pushing user profile changes. Network results come back through BizCallback.
 * The live configuration is set with setLiveConfig, and fetchLiveConfig returns it directly rather
 * than through a callback.
 */
package com.pelvitec.movie.commonservice.live.service;

import android.app.Activity;
import android.content.Context;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.common.BizCallback;
import com.pelvitec.movie.commonservice.live.bean.ActorRanking;
import com.pelvitec.movie.commonservice.live.bean.LiveActor;
import com.pelvitec.movie.commonservice.live.bean.LiveItem;
import com.pelvitec.movie.commonservice.systemsetting.bean.LiveConfigResponse;
import java.util.List;

/**
 * Service looked up by its ARouter path; see LiveBizServiceImpl.
 */
public interface LiveBizService extends IProvider {

    void initLiveEngine();

    void initFlutterEngine(Context context);

    void setupLang();

    void updateLiveBalance();

    void openLiveHouse(Context context, String lang);

    void openRankingActor(Context context, int type);

    void fetchRankingActor(BizCallback<ActorRanking> bizCallback);

    void updateLiveConfig();

    /**
     * Takes a page number and a page size, and hands that page of LiveItem entries to the
     * callback.
     */
    void fetchLiveList(int page, int pageSize, BizCallback<List<LiveItem>> bizCallback);

    void checkActorStatus(Context context, String actorId, BizCallback<LiveActor> bizCallback);

    void setLiveConfig(LiveConfigResponse liveConfigResponse);

    LiveConfigResponse fetchLiveConfig();

    void changeLanguage(String lang);

    /**
     * Takes a raw BizCallback, so this signature fixes no result type.
     */
    void initSDK(BizCallback bizCallback);

    void updateAdvChannelField();

    void destroyImmersionBar(Activity activity);

    void initStyle(Activity activity);

    String getCurLivePath();

    String getDownloadLiveDataPath();

    void onUpdateUserNickName(Context context, String nickName);

    void onUpdateUserAvatar(Context context, String avatarUrl);

    void clearUserToken();
}
