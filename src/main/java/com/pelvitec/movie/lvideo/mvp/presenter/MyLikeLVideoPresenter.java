/*
 * Shows the current user's liked short videos as a paged, editable grid that can be filtered by a
 * search text. Each page is read synchronously from the local LikeVideoStore. The page's video ids
 * are sent to the content service for full details, and the results are wrapped as HEditBean items
 * for the edit helper. The local like count is recomputed on first load and on refresh, and is
 * handed to the page engine before each load. Store load events and like-change events both
 * trigger a refresh. Deleting selected items updates the adapter, the store and the count in one
 * pass.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.use.util.ArrayUtils;
import com.common.use.util.GsonUtils;
import com.common.use.util.StringUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.common.helper.HEditHelper;
import com.pelvitec.movie.common.mvp.model.adapter.BaseEditShortVideoAdapter;
import com.pelvitec.movie.common.mvp.model.entity.HEditBean;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.cache.LikeStatusManager;
import com.pelvitec.movie.commonservice.cache.LikeVideoStore;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.content.bean.HistoryVideoPage;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.content.bean.SampleVideoInfo;
import com.pelvitec.movie.commonservice.content.service.ContentModelService;
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService;
import com.pelvitec.movie.commonservice.lvideo.service.VideoDataService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.mvp.contract.MyLikeLVideoContract;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@ActivityScope
public class MyLikeLVideoPresenter extends HLWBasePagePresenter<MyLikeLVideoContract.Model, MyLikeLVideoContract.View, List<LVideoPage>> {
    /**
     * Created anew by initEditHelper each time loadPageBefore runs, and null until then, which the
     * item click handler checks.
     */
    private HEditHelper hEditHelper;
    /**
     * Empty means the unfiltered like list. Any other value switches counting, paging and detail
     * navigation to their search variants.
     */
    private String searchText = "";
    Map map = new HashMap();
    /**
     * Number of stored liked short videos matching searchText. It is also overwritten with the
     * count that a delete returns.
     */
    private int mLocalTotal = 0;
    /**
     * Registered with the store in init and removed in onDestroy. Whether a store load finishes or
     * fails, the list is refreshed so it shows what the store now holds.
     */
    private final LikeVideoStore.LoadCallback mLoadCallback = new LikeVideoStore.LoadCallback() {
        @Override
        public void onLoading() {
            if (mRootView != null) {
                mRootView.showLoadingView();
            }
        }

        @Override
        public void onFinished(int count) {
            onRefresh();
        }

        @Override
        public void onError(Throwable throwable) {
            onRefresh();
        }
    };
    /**
     * These services are looked up by route path when the presenter is built. The content service
     * is handed the repository manager in init.
     */
    private ContentModelService mContentModelService =  (ContentModelService)
            ARouterUtils.convertServiceForUri("/content/ContentModelService");
    VideoDataService mVideoDataService = (VideoDataService)
            ARouterUtils.convertServiceForUri("/lvideo/service/VideoDataServiceImpl");
    LVideoModelService mLVideoModelService = (LVideoModelService)
            ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl");

    /**
     * Sets a page size of 18. initParameter later rebuilds the engine with the same size,
     * data-driven pagination and the local total.
     */
    public MyLikeLVideoPresenter(MyLikeLVideoContract.Model model, MyLikeLVideoContract.View rootView) {
        super(model, rootView);

        mPageEngine.newBuilder()
                .setPageSize(18)
                .builder();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mContentModelService.initModelService(mRepositoryManager);
        initOnClick();
        // Pairs with the removal in onDestroy. Without this registration, finished store loads
        // would not refresh this list.
        LikeVideoStore.getInstance().observeShortLoad(mLoadCallback);
    }

    @Override
    public void onDestroy() {
        // Unregistered before the base teardown so the store no longer calls back into this
        // presenter.
        LikeVideoStore.getInstance().removeShortLoad(mLoadCallback);
        super.onDestroy();
    }

    @Override
    protected boolean loadPageBefore() {
        // Runs before the base class loads a page. It rebuilds the edit helper, so any selection
        // state held by the previous helper is dropped.
        initEditHelper();
        return true;
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        return new BaseEditShortVideoAdapter(3);
    }

    @Override
    protected void initParameter(Bundle savedInstanceState) {
        super.initParameter(savedInstanceState);
        mPageEngine.newBuilder()
                .setPageSize(18)
                .setPaginationByData(true)
                .setLocalTotalCount(mLocalTotal)
                .builder();
    }

    /**
     * Counts either the search matches or all liked short videos, synchronously on the calling
     * thread.
     */
    private void refreshLocalTotal() {
        LikeVideoStore store = LikeVideoStore.getInstance();
        if (StringUtils.isNotEmpty(searchText)) {
            mLocalTotal = store.searchShortCountSync(searchText);
        } else {
            mLocalTotal = store.getShortCount();
        }
    }

    @Override
    public void loadFirstData() {
        // The count is recomputed before a first load or a refresh because likes may have changed
        // since the last load.
        refreshLocalTotal();
        mPageEngine.localTotalCount(mLocalTotal);
        super.loadFirstData();
    }

    @Override
    public void onLoadMore() {
        // Reuses the total from the last first load, refresh or delete instead of querying the
        // store again for each extra page.
        mPageEngine.localTotalCount(mLocalTotal);
        super.onLoadMore();
    }

    @Override
    public void onRefresh() {
        refreshLocalTotal();
        mPageEngine.localTotalCount(mLocalTotal);
        super.onRefresh();
    }

    @Override
    protected Observable exePageRequest() {
        // The current page number goes to the store as its offset argument and the page size as
        // its limit. The store must read the offset the same way the page engine advances it.
        int limit = mPageEngine.getmPage().getPageSize();
        int offset = mPageEngine.getmPage().getCurrentPage();

        LikeVideoStore store = LikeVideoStore.getInstance();
        List<SampleVideoInfo> localList;
        if (StringUtils.isNotEmpty(searchText)) {
            localList = store.searchShortPageSync(searchText, offset, limit);
        } else {
            localList = store.queryShortPageSync(offset, limit);
        }
        // With no local rows there is nothing to fetch, so null is returned and no network request
        // is made.
        if (ArrayUtils.isEmpty(localList)) {
            return null;
        }

        // Only the ids go to the server. For example, liked rows with vodIds 5, 9 and 12 become
        // the parameter vodIdList [5, 9, 12].
        List<Integer> vodIdList = new ArrayList<>(localList.size());
        for (SampleVideoInfo sampleVideoInfo : localList) {
            vodIdList.add(sampleVideoInfo.vodId);
        }

        // A fresh map for each request, so ids from an earlier page are never sent again.
        Map<String, Object> map = new HashMap<>();
        map.put("vodIdList", vodIdList);
        mPageEngine.setParam(map);

        return mContentModelService.queryShortVodInfoByCursor(mPageEngine.getmPage());
    }

    @Override
    protected List convertPageData(final List rawList) {

        // Turns the server response into HistoryVideoPage items. An empty result returns an empty
        // list without touching the edit helper.
        List<HistoryVideoPage> shortVodList = mVideoDataService.getShortVideoPage(rawList);

        if (ArrayUtils.isEmpty(shortVodList)) {
            return new ArrayList();
        }

        List<HEditBean> hEditBeans = new ArrayList<>();

        for (HistoryVideoPage lVideoPage : shortVodList) {
            // Items flagged isTokenDown start selected and with forced selection, so they enter
            // the edit helper already marked.
            HEditBean hEditBean = new HEditBean();
            hEditBean.setSelect(lVideoPage.isTokenDown());
            hEditBean.setForceSelection(lVideoPage.isTokenDown());
            hEditBean.setData(lVideoPage);
            hEditBeans.add(hEditBean);
        }

        // request types 1 and 2 replace the list, others append
        if (requestDataType == REQUEST_FIRST || requestDataType == REQUEST_REFRESH) {
            return hEditHelper.convertFirstOutData(hEditBeans);
        } else {
            return hEditHelper.addMoreEditData(hEditBeans);
        }
    }

    /**
     * A like change posted under this tag reloads from the first page with a fresh count. The
     * event's payload is ignored.
     */
    @Subscriber(tag = "lvideo_like_change")
    public void attentionChange(LVideoPage rewardCount) {
        onRefresh();
    }

    public void initOnClick() {
        // A tap on a cell opens the detail screen with the video id, list type, search text,
        // current page and session user id. Before navigating, it stores the helper's full item
        // list as JSON under tag_list in the session cache.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.layout_all) {
                Bundle bundle = new Bundle();
                // The cast chain expects each adapter item to be an HEditBean holding a
                // HistoryVideoPage, which matches what convertPageData builds.
                bundle.putInt("video_id", ((HistoryVideoPage) ((HEditBean) ((BaseEditShortVideoAdapter) mAdapter).getData().get(position)).getData()).getId());
                if (!TextUtils.isEmpty(searchText)) {
                    bundle.putString("type", "searchLikesVideoList");
                    bundle.putString("search_content", searchText);
                } else {
                    bundle.putString("type", "likesVideoList");
                }
                bundle.putInt("current_page", mPageEngine.getmPage().getCurrentPage());
                bundle.putInt("DATA", SessionManager.getDefault().getSessionUser().getUserId());
                if (hEditHelper != null && hEditHelper.getData() != null) {
                    SessionManager.getDefault().putCommonCache("tag_list", GsonUtils.toJson(
                            mVideoDataService.getShortVideoDetailPage(hEditHelper.getData())
                    ));
                }
                Utils.navigation(AppManager.getAppManager().getTopActivity(), "/little_video/LVideoInfoActivity", bundle);
            }
        });
    }

    /**
     * Removes the selected cells from the adapter and the given ids from the store. The adapter
     * pass goes by each item's select flag, not by ids, and records an unliked status with
     * LikeStatusManager for each removed video. An empty id list returns before anything changes.
     */
    public void removeLikes(List<Integer> ids) {
        if (ArrayUtils.isEmpty(ids)) {
            return;
        }
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (((HEditBean) mAdapter.getData().get(i)).isSelect()) {
                HEditBean<HistoryVideoPage> data = ((HEditBean) mAdapter.getData().get(i));
                HistoryVideoPage lVideoPage = data.getData();
                LikeStatusManager.getInstance().recordStatus("short_video", lVideoPage.getId(), 1, false, lVideoPage.getTitle(), -1);
                mAdapter.getData().remove(i);
                // Steps back after a removal so the item that moved into slot i is checked too.
                // With [A selected, B selected], removing A at 0 leaves B at 0, and i comes back
                // to 0 on the next pass.
                i--;
            }
        }

        // The store returns the remaining count. It becomes the new local total, so later
        // load-more calls page against it.
        mLocalTotal = LikeVideoStore.getInstance().deleteShortLiked(ids);
        mPageEngine.localTotalCount(mLocalTotal);

        mRootView.showDeleteSuccess();
    }

    private void initEditHelper() {
        hEditHelper = new HEditHelper();
        mRootView.setEditOperation(hEditHelper);
        hEditHelper.setEditListener(new HEditHelper.IEditListener() {
            @Override
            public void deleteAll(List selectList) {
                // Collects ids only from beans whose data is a non-null HistoryVideoPage, then
                // hands them to removeLikes. An empty selection returns early.
                List<Integer> temp = new ArrayList<>();
                if (selectList == null || selectList.size() == 0) {
                    return;
                }
                for (HEditBean bean : (List<HEditBean>) selectList) {
                    if (bean.getData() instanceof HistoryVideoPage) {
                        HistoryVideoPage historyVideoPage = (HistoryVideoPage) bean.getData();
                        if (historyVideoPage != null) {
                            temp.add(historyVideoPage.getId());
                        }
                    }
                }
                removeLikes(temp);
            }

            @Override
            public void refresh() {
                mAdapter.notifyDataSetChanged();
                // Once the last item is gone, the empty view is shown and 2 is posted under
                // collect_refresh for other subscribers.
                if (mAdapter.getData().size() == 0) {
                    mRootView.showEmptyView();
                    EventBus.getDefault().post(2, "collect_refresh");
                }
            }
        });

        hEditHelper.setOnItemClick(new HEditHelper.IOnItemClick() {
            @Override
            public void onItemClick() {
                mRootView.showItemSelectState();
            }
        });

        ((BaseEditShortVideoAdapter) mAdapter).sethEditHelper(hEditHelper);
    }

    @Override
    protected void loadPageEnd() {
        super.loadPageEnd();
        // Re-syncs the view's selection state after each page load, since new items can arrive
        // preselected.
        mRootView.showItemSelectState();
    }

    /**
     * Changes the filter and restarts from the first page. loadFirstData recomputes the count for
     * the new text.
     */
    public void refreshData(String searchText) {
        this.searchText = searchText;
        loadFirstData();
    }
}
