/*
 * Decides which notices pop up and when, drawing filtered lists from NoticeLoader and either
 * queuing them on NoticePopManager or showing them directly through the popup window service. init
 * must run first, since it resolves the popup service that direct display needs. The direct path
 * shows a list one popup at a time, each click or close moving on to the next. queryActThemeInfo
 * answers from a cached theme when one exists and refreshes it from the network either way.
 */
package com.pelvitec.movie.ad.app.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.util.ArrayUtils;
import com.pelvitec.movie.ad.mvp.model.api.Api;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonservice.ad.bean.ActThemeInfo;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.ad.service.NoticeBizService;
import com.pelvitec.movie.commonservice.ad.service.NoticePopManager;
import com.pelvitec.movie.commonservice.ad.service.OnNoticeCallBack;
import com.pelvitec.movie.commonservice.cache.entity.SessionNotice;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.HModelService;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.dialog.service.CloseListener;
import com.pelvitec.movie.commonservice.dialog.service.NormalListener;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.sys.SystemConfigMrg;
import com.pelvitec.movie.commonservice.systemsetting.bean.ChannelInfop;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

@Route(path = "/ad/service/NoticeBizService", name = "公告服务")
public class NoticeBizServiceImpl extends HModelService implements NoticeBizService {

    /**
     * Null until init runs.
     */
    private PopupWindowService mPopupWindowService;

    @Override
    public void init(Context context) {
        super.init(context);
        mPopupWindowService = (PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");

    }

    @Override
    public void initPopData(Context context) {
        List<SessionNotice> mSessionNotices = new ArrayList<>();
        // Only one pop notice per launch is queued. It is picked in turn from the sorted pop and
        // tourist lists by a persisted rotation index.
        SessionNotice sessionNotice = NoticeLoader.getInstance().fetchRecordSinglePop();
        mSessionNotices.add(sessionNotice);
        NoticePopManager.getInstance().push(mSessionNotices);

        //走新的APK自动升级展示
        SystemConfigMrg sys = SystemConfigMrg.INSTANCE;
        // The upgrade prompt comes from the system config's new-upgrade flow, queued by name, or,
        // when that flow is off, from the channel info object itself.
        if(sys.isOpenNewUpgrade()){
            if(sys.getApkUpgrade().isApkUpgrade()){
                NoticePopManager.getInstance().pushPop("notice_pop_new_upgrade");
            }
        }else{
            ChannelInfop channelInfo = ChannelInfoMgr.getChannelInfo();
            if(channelInfo.isUpgrade()){
                NoticePopManager.getInstance().pushPop(channelInfo);
            }
        }

        // Starts showing the queue only after the notice and any upgrade prompt have been pushed.
        NoticePopManager.getInstance().nextPop(context);
    }

    @Override
    public List<SessionNotice> fetchTopNotice() { return NoticeLoader.getInstance().fetchTop();}

    @Override
    public void touristRegisterGuide(final Context context) {
        // fetchTouristNotice returns an empty list if tourist notices were already fetched earlier
        // today, and each call stamps a new read time.
        final List<SessionNotice> popList = NoticeLoader.getInstance().fetchTouristNotice();
        showPopNotice(context,popList);
    }

    @Override
    public void registerGuide(final Context context) {
        List<SessionNotice> popList = NoticeLoader.getInstance().fetchRegisterSuccess();
        // Queued with pushLast, unlike the other flows here that use push, and the queue is
        // flagged as holding a new group.
        NoticePopManager.getInstance().pushLast(popList);
        NoticePopManager.getInstance().setHasNewGroupPop(true);

    }

    @Override
    public void watchCountFinish(final Context context) {
        // The watch-count notice is queued only when the user has zero views left and does not
        // have unlimited viewing.
        if (SessionManager.getDefault().getSessionUser().getViewElse() != 0){
            return;
        }
        if(SessionManager.getDefault().getSessionUser().isViewNoLimit()){
            return;
        }
        final List<SessionNotice> popList = NoticeLoader.getInstance().fetchWatchCountFinish();
        NoticePopManager.getInstance().push(popList);
    }

    @Override
    public void funcPagePop(int pageId) {
        // The day filter uses a key that includes the page id, so each page's read time is tracked
        // separately.
        List<SessionNotice> mSessionNotices = NoticeLoader.getInstance().fetchFuncPageById(pageId);
        NoticePopManager.getInstance().push(mSessionNotices);
        NoticePopManager.getInstance().setHasNewGroupPop(true);
    }

    @Override
    public List<SessionNotice> noticeDataForPageId(int pageId) {
        return NoticeLoader.getInstance().fetchFuncPageById(pageId);
    }

    @Override
    public void popNotice(Context context, OnNoticeCallBack back) {
        List<SessionNotice> popList = new ArrayList<>();
        popList.addAll(NoticeLoader.getInstance().fetchPop());
        if (!SessionManager.getDefault().isLogin()) {
            popList.addAll(NoticeLoader.getInstance().fetchTouristNotice());
        }
    }

    @Override
    public List<SessionNotice> fetchCommunityNotice() {
        return NoticeLoader.getInstance().getCommunityNotices();
    }

    /**
     * Shows the head of popList; the popup's listener removes it and calls back in, so the list is
     * used up one popup at a time until it is empty. The list is changed in place, so it must be a
     * list the caller owns.
     */
    private void showPopNotice(final Context context, final List<SessionNotice> popList) {
        if (ArrayUtils.isEmpty(popList)) { return;}
        SessionNotice sessionNotice = popList.get(0);
        // Notice type 2 uses the home-notice popup with its button config; any other type is shown
        // as a picture popup.
        if (sessionNotice.getNoticeType() == 2) {

            // Target way 1 tells the popup to lead to the buy page.
            boolean toBuyPage = sessionNotice.getTargetWay() == 1;
            String mButtonConfig = sessionNotice.getButtonConfig();
            mPopupWindowService.homeNoticePop(context,sessionNotice.getFile(), sessionNotice.isParamsSwitch(),toBuyPage,mButtonConfig,new NormalListener() {
                @Override
                public void onClick() {
                    ctlRecursivePop(context, popList);
                }
            });
        } else {
            noticeForPic(context, sessionNotice, new CloseListener() {
                @Override
                public void onClose() {
                    ctlRecursivePop(context, popList);
                }
            });
        }

    }

    private void ctlRecursivePop(Context context, List<SessionNotice> popList) {
        // The size check lets a callback on an already empty list fall through to the empty return
        // in showPopNotice.
        if (popList.size() > 0) popList.remove(0);
        showPopNotice(context, popList);
    }

    public void  noticeForPic(final Context mContext, final SessionNotice sessionNotice, CloseListener closeListener){
        // A null notice returns without calling closeListener, so a chain stops here.
        if(sessionNotice == null) return;
        String url = sessionNotice.getFile();

        mPopupWindowService.showNoticePop(mContext, url,new NormalListener() {
            @Override
            public void onClick() {
                PBootADs pBootADs = sessionNotice.convertAD();
                // A click navigates using the notice converted to an ad, then closes so the chain
                // moves on. closeListener is also handed to the popup for its own close path.
                new AdNavigation(mContext).adNavigation(pBootADs);
                if(closeListener != null){
                    closeListener.onClose();
                }
            }
        },closeListener);
    }

    @Override
    public void queryActThemeInfo(ObservableTransformer composeScheduler, NetModelCallback<ActThemeInfo> netModelCallback) {

        // Captured once; it decides which path reports to the callback, including inside the
        // network handlers.
        boolean hasCache = ChannelInfoMgr.getInstance().hasActThemeCache();
        // With a cache, the callback gets the cached info at once and is never called again by the
        // network result, success or failure.
        if(hasCache && netModelCallback != null){
            ActThemeInfo info = ChannelInfoMgr.getInstance().getsActThemeInfo();
            netModelCallback.onSuccess(info);
        }
        getApi(Api.class).queryActThemeInfo(convertBaseReq()).compose(composeScheduler).subscribe(new ResultHandleSubscriber<ActThemeInfo>(){
            @Override
            public void onSuccessHandler(ActThemeInfo data) {
                if(data != null){
                    // With a cache, fresh data goes through persistActThemeInfoOnly; without one
                    // it goes through setsActThemeInfo, and the callback is told afterwards.
                    if(hasCache){
                        ChannelInfoMgr.getInstance().persistActThemeInfoOnly(data);
                    }else{
                        ChannelInfoMgr.getInstance().setsActThemeInfo(data);
                    }
                }
                if(!hasCache && netModelCallback != null){
                    netModelCallback.onSuccess(data);
                }
            }
            @Override
            public void onErrorHandlerMsg(String s) {
                Timber.tag("HTask").i("onErrorHandlerMsg: %s",s);
                // Errors reach the callback only when no cached value was delivered; otherwise
                // they are just logged.
                if(!hasCache && netModelCallback != null){
                    netModelCallback.onFail(s);
                }
            }
        });

    }


}
