/*
 * Refreshes the locally stored lists of liked long and short videos at startup. runTask first
 * resets both stores in LikeVideoStore. For a tourist user it marks both stores ready with no
 * request. Otherwise it starts two independent paged fetch chains and reports success at once,
 * without waiting for their callbacks. Each chain collects pages of up to 1000 items into its own
 * list, hands the list to LikeVideoStore when a short or empty page ends it, and sets its success
 * flag. Whichever chain sets its flag second calls uploadCacheLiked.
 */
package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.common.use.util.ArrayUtils;
import com.pelvitec.movie.common.Transformer;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.cache.LikeStatusManager;
import com.pelvitec.movie.commonservice.cache.LikeVideoStore;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.content.bean.SampleVideoInfo;
import com.pelvitec.movie.commonservice.content.service.ContentModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.splash.mvp.presenter.base.HTask;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 启动时通过登录信息加载缓存收藏记录内容
 */
public class LoadLikedTask extends HTask {

    /**
     * Set in resolveService; only the two fetch methods use it.
     */
    private ContentModelService mContentModelService;
    /**
     * Cursor from the latest successful response of either chain. Requests for page 2 and later
     * send it back. Both chains read and overwrite this one field.
     */
    private Map nextCursorMap = new HashMap();
    /**
     * Pages gathered by the long chain. The list is cleared whenever page 1 is requested,
     * including on a retry, and is handed to the store when the chain ends.
     */
    private final List<SampleVideoInfo> sampleLongVideoInfos = new ArrayList<>();
    private final List<SampleVideoInfo> sampleShortVideoInfos = new ArrayList<>();
    /**
     * Each flag is set once its chain has stored its list. It is never reset, so the chain that
     * finishes second sees the other flag already true and triggers the upload.
     */
    private boolean fetchLongVideoLikedSuccess = false;
    private boolean fetchShortVideoLikedSuccess = false;
    /**
     * Each chain may restart once. After a second error the chain ends without setting its success
     * flag.
     */
    private boolean longVideoLikedRetried = false;
    private boolean shortVideoLikedRetried = false;

    public LoadLikedTask(StartupTaskManager manager) {
        super("load_liked_task", manager);
    }

    @Override
    protected void resolveService() {
        mContentModelService = (ContentModelService) ARouterUtils.convertServiceForUri("/content/ContentModelService");
    }

    @Override
    protected void runTask() {
        super.runTask();
        // Both stores are prepared on every path before any fill or ready mark below.
        LikeVideoStore.getInstance().prepareReloadLong();
        LikeVideoStore.getInstance().prepareReloadShort();

        // Tourists have no liked list to fetch, so both stores are marked ready directly.
        if (SessionManager.getDefault().isTouristUser()) {
            LikeVideoStore.getInstance().markLongReady();
            LikeVideoStore.getInstance().markShortReady();
            finishSuccessTask();
        } else {
            fetchCursorLongVideoDataByPage(1);
            fetchCursorShortVideoDataByPage(1);
            // Runs as soon as both first-page requests are issued; the chains continue after the
            // task has completed.
            finishSuccessTask();
        }
    }

    /*
      游标分页查询用户收藏视频
     */
    private void fetchCursorLongVideoDataByPage(int page) {
        BasePageReq<Map> req = new BasePageReq<>();
        // Matches the >= 1000 check in the callback that decides whether another page is
        // requested.
        req.setPageSize(1000);
        req.setCurrentPage(page);
        // Page 1 starts a fresh chain: the collected list is cleared and no cursor is sent. Later
        // pages send the cursor saved from the previous response.
        if (page == 1) {
            sampleLongVideoInfos.clear();
            req.setNextCursorMap(null);
        } else {
            req.setNextCursorMap(nextCursorMap);
        }
        Map map = new HashMap();
        // Without a session user, the request body is an empty map with no userId.
        if (Objects.nonNull(SessionManager.getDefault().getSessionUser())) {
            map.put("userId", SessionManager.getDefault().getSessionUser().getUserId());
        }
        req.data = map;
        mContentModelService.queryLongLikesByCursor(req).compose(Transformer.getInstance().composeNoLoading()).subscribe(new ResultHandleSubscriber<List<SampleVideoInfo>>() {
            @Override
            public void onSuccessHandler(List<SampleVideoInfo> sampleVideoInfos) {
                // Saved before the emptiness check, so a following page request carries this
                // response's cursor.
                nextCursorMap = mBaseResponse.getNextCursorMap();
                if (ArrayUtils.isNotEmpty(sampleVideoInfos)) {
                    sampleLongVideoInfos.addAll(sampleVideoInfos);
                    // A full page means more may follow. For example, 2500 likes arrive as pages
                    // of 1000, 1000 and 500, and the 500-item page ends the chain with 2500 items.
                    // An exact multiple such as 2000 needs a third, empty page, which the else
                    // branch below handles.
                    if (sampleVideoInfos.size() >= 1000) {
                        fetchCursorLongVideoDataByPage(page + 1);
                    } else {
                        LikeVideoStore.getInstance().putLongVideoLikedAsync(sampleLongVideoInfos);
                        fetchLongVideoLikedSuccess = true;
                        if (fetchShortVideoLikedSuccess) {
                            uploadCacheLiked();
                        }
                    }
                } else {
                    // An empty page, whether first or later, ends the chain with whatever was
                    // collected, possibly nothing, so the store still receives a list.
                    LikeVideoStore.getInstance().putLongVideoLikedAsync(sampleLongVideoInfos);
                    fetchLongVideoLikedSuccess = true;
                    if (fetchShortVideoLikedSuccess) {
                        uploadCacheLiked();
                    }
                }
            }

            @Override
            public void onErrorHandlerCode(String message) {
                // The first failure restarts this chain from page 1, discarding the pages collected
                // so far. A later failure ends the chain and marks the long store ready.
                if (!longVideoLikedRetried) {
                    longVideoLikedRetried = true;
                    fetchCursorLongVideoDataByPage(1);
                } else {
                    LikeVideoStore.getInstance().markLongReady();
                }
            }
        });
    }

    /*
      游标分页查询用户收藏短视频
     */
    private void fetchCursorShortVideoDataByPage(int page) {
        // Mirrors the long chain, using the short-video endpoint, list, flag and store calls, and
        // the same 1000-item page threshold.
        BasePageReq<Map> req = new BasePageReq<>();
        req.setPageSize(1000);
        req.setCurrentPage(page);
        if (page == 1) {
            sampleShortVideoInfos.clear();
            req.setNextCursorMap(null);
        } else {
            req.setNextCursorMap(nextCursorMap);
        }
        Map map = new HashMap();
        if (Objects.nonNull(SessionManager.getDefault().getSessionUser())) {
            map.put("userId", SessionManager.getDefault().getSessionUser().getUserId());
        }
        req.data = map;
        mContentModelService.queryShortLikesByCursor(req).compose(Transformer.getInstance().composeNoLoading()).subscribe(new ResultHandleSubscriber<List<SampleVideoInfo>>() {
            @Override
            public void onSuccessHandler(List<SampleVideoInfo> sampleVideoInfos) {
                // Same cursor field the long chain writes to.
                nextCursorMap = mBaseResponse.getNextCursorMap();
                if (ArrayUtils.isNotEmpty(sampleVideoInfos)) {
                    sampleShortVideoInfos.addAll(sampleVideoInfos);
                    if (sampleVideoInfos.size() >= 1000) {
                        fetchCursorShortVideoDataByPage(page + 1);
                    } else {
                        LikeVideoStore.getInstance().putShortVideoLikedAsync(sampleShortVideoInfos);
                        fetchShortVideoLikedSuccess = true;
                        if (fetchLongVideoLikedSuccess) {
                            uploadCacheLiked();
                        }
                    }
                } else {
                    LikeVideoStore.getInstance().putShortVideoLikedAsync(sampleShortVideoInfos);
                    fetchShortVideoLikedSuccess = true;
                    if (fetchLongVideoLikedSuccess) {
                        uploadCacheLiked();
                    }
                }
            }

            @Override
            public void onErrorHandlerCode(String message) {
                // As in the long chain, one restart from page 1 is allowed. After a second failure
                // fetchShortVideoLikedSuccess stays false, so the long chain's completion does not
                // call uploadCacheLiked.
                if (!shortVideoLikedRetried) {
                    shortVideoLikedRetried = true;
                    fetchCursorShortVideoDataByPage(1);
                } else {
                    LikeVideoStore.getInstance().markShortReady();
                }
            }
        });
    }

    /**
     * Reached only from a chain that sees both success flags set; the work is delegated to
     * LikeStatusManager.
     */
    private void uploadCacheLiked(){
        LikeStatusManager.getInstance().uploadImmediatelyLikes();
    }

    @Override
    protected boolean hasNeedStartup() {
        return true;
    }

    @Override
    public int runTaskType() {
        // Type 1, the same value the other network-backed tasks here return; PatternLockTask and
        // RedBadgeTask return 2.
        return 1;
    }
}
