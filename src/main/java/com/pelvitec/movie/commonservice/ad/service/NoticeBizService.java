/*
 * Declares the notice operations: loading pop-up data, fetching top, page and community notices,
 * registration and watch-count guides, page pop-ups by page id, and popping notices to an
 * OnNoticeCallBack. queryActThemeInfo takes an ObservableTransformer and reports an ActThemeInfo
 * through a NetModelCallback.
 */
package com.pelvitec.movie.commonservice.ad.service;

import android.content.Context;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.ad.bean.ActThemeInfo;
import com.pelvitec.movie.commonservice.cache.entity.SessionNotice;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import io.reactivex.ObservableTransformer;
import java.util.List;

/**
 * Shared service contract; the module implementation (NoticeBizServiceImpl) is found through ARouter.
 */
public interface NoticeBizService extends IProvider {
    void initPopData(Context context);
    List<SessionNotice> fetchTopNotice();
    void touristRegisterGuide(final Context context);
    void registerGuide(final Context context);
    void watchCountFinish(final Context context);
    void funcPagePop(int pageId);
    List<SessionNotice> noticeDataForPageId(int pageId);
    void popNotice(Context context, OnNoticeCallBack back);
    List<SessionNotice> fetchCommunityNotice();
    void queryActThemeInfo(ObservableTransformer composeScheduler, NetModelCallback<ActThemeInfo> netModelCallback);
}
