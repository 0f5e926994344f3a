/*
 * Loads the user's own videos page by page and shows them with edit support for selecting, batch
 * deleting and pinning items. The bundle value video_type chooses long (1) or short (any other)
 * videos, and type chooses one of three tabs; together they choose one of six model requests in
 * exePageRequest. Each loaded page has hidden items dropped and is wrapped by an HEditHelper into
 * selectable edit beans, which the view, the adapter and the delete and count callbacks all share.
 * init reads the bundle, sets the search param, loads the first page and then wires the adapter
 * callbacks, which need worksItemAdapter to already exist from providerAdapter. Totals are
 * reported to the view's listener after a first load or refresh, and after a delete.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.os.Bundle;
import android.os.Parcelable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.use.util.ArrayUtils;
import com.common.use.util.GsonUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.common.helper.HEditHelper;
import com.pelvitec.movie.common.mvp.model.entity.HEditBean;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.widget.dialog.LoadingDialog;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.content.bean.PublicVideoPage;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.lvideo.bean.TopVideoBean;
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService;
import com.pelvitec.movie.commonservice.lvideo.service.OnConfirm;
import com.pelvitec.movie.commonservice.lvideo.service.SharePostService;
import com.pelvitec.movie.commonservice.search.bean.SearchLongParamsq;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.mvp.contract.WorksListContract;
import com.pelvitec.movie.lvideo.mvp.ui.adapter.WorksItemAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * Presenter for one list tab; its raw page type is List<PublicVideoPage>, which
 * convertPageHiddenData turns into HEditBean-wrapped items before they reach the adapter.
 */
@FragmentScope
public class WorksListPresenter extends HLWBasePagePresenter<WorksListContract.Model, WorksListContract.View, List<PublicVideoPage>> {

    /**
     * Last total item count read from the page engine in loadPageEnd; a successful delete reports
     * this value minus the number of deleted ids.
     */
    private int totalNum = 0;

    private WorksItemAdapter worksItemAdapter;

    /**
     * Starts true and is set true again by onRefresh; loadPageEnd clears it after reporting the
     * total, so loading further pages does not report the count again.
     */
    private boolean isRefreshRequest = true;

    /**
     * Replaced by initEditHelper; its editBeanList is what the selection count and select-all
     * checks walk over.
     */
    private HEditHelper hEditHelper;

    /**
     * One search param object is reused: init gives it an empty title for tab 0, and searchText
     * overwrites the title on each search.
     */
    private SearchLongParamsq searchLongParamsq = new SearchLongParamsq();

    private PopupWindowService mPopupWindowService;

    protected LoadingDialog mLoadingDialog;

    private LVideoModelService lVideoModelService;

    private SharePostService sharePostService;

    @Inject
    public WorksListPresenter(WorksListContract.Model model, WorksListContract.View rootView) {
        super(model, rootView);
        // Each page request asks for 18 items.
        mPageEngine.newBuilder().setPageSize(18).builder();

        // Services are resolved by router path; init null-checks lVideoModelService before calling
        // it.
        mPopupWindowService = (PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");
        lVideoModelService = (LVideoModelService) ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl");
        sharePostService = (SharePostService) ARouterUtils.convertServiceForUri("/lvideo/service/SharePostServiceImpl");
        // The dialog is bound to whatever activity is on top when the presenter is constructed.
        mLoadingDialog = new LoadingDialog(AppManager.getAppManager().getTopActivity());

    }

    /**
     * Tab index from the bundle key "type": 0, 1, or any other value, which requests and item
     * clicks treat as the third tab. videoType is 1 for long videos and anything else for short.
     */
    int type;
    private int videoType;

    @Override
    protected BaseQuickAdapter providerAdapter() {
        // type and videoType are passed by value, so the adapter keeps the values they hold at
        // this moment.
        worksItemAdapter = new WorksItemAdapter(type, videoType);
        return worksItemAdapter;
    }

    @Override
    protected Observable exePageRequest() {
        // Six requests, each given the current page number. For example, videoType 2 with type 1
        // goes to the else branch and then to uploadVideoList, and videoType 1 with type 5 calls
        // downlongVideoList.
        if (videoType == 1) { //长视频
            if(type == 0){
                return mModel.userReleaseWorksNew(mPageEngine.getmPage());
            }else if(type == 1){
                return mModel.userSnapshotWorks(mPageEngine.getmPage());
            }else {
                return mModel.downlongVideoList(mPageEngine.getmPage());
            }

        } else { //短视频
            if(type == 0){
                return mModel.worksVideoListNew(mPageEngine.getmPage());
            }else if(type == 1){
                return mModel.uploadVideoList(mPageEngine.getmPage());
            }else {
                return mModel.downVideoList(mPageEngine.getmPage());
            }

        }
    }

    @Override
    protected List convertPageHiddenData(List<PublicVideoPage> data) {
        // Walking backwards lets items be removed without shifting indices that have not been
        // visited yet; for example [a, null, b with showState 0] becomes [a].
        for (int i = data.size() - 1; i >= 0; i--) {
            LVideoPage feedsBean = data.get(i);
            if(feedsBean == null){
                data.remove(i);
                continue;
            }
            if (feedsBean.getShowState() == 0) {
                data.remove(i);
            }
        }

        List<HEditBean<PublicVideoPage>> editBeanList;
        // 1 and 2 are the first load and the refresh request
        if(requestDataType == REQUEST_FIRST || requestDataType == REQUEST_REFRESH){
            EventBus.getDefault().post(type,"title_edit_change");
            editBeanList = hEditHelper.convertData(data);
        }else {
            editBeanList = hEditHelper.addConvertData(data);
            mRootView.showItemSelectState();
        }
        return editBeanList;
    }

    @Override
    protected boolean loadPageBefore() {
        // A new HEditHelper is built on every pass through this hook and handed to both the view
        // and the adapter, so an earlier selection does not carry over.
        initEditHelper();
        return true;
    }

    @Override
    public void init(Bundle bundle) {
        // With a null bundle, type and videoType stay 0, which picks the short-video tab 0 path.
        if (bundle != null) {
            type = bundle.getInt("type");
            videoType = bundle.getInt("video_type");
        }
        // Both branches do the same thing. Tab 0 of video type 1 or 2 sends a search param with an
        // empty title; other tabs, and video types other than 1 and 2, get no param.
        if (videoType == 1 && type == 0) {
            searchLongParamsq.setTitle("");
            mPageEngine.setParam(searchLongParamsq);
        }else if (videoType == 2 && type == 0) {
            searchLongParamsq.setTitle("");
            mPageEngine.setParam(searchLongParamsq);
        }
        if(type==0) {
            mRootView.showSearchText();
        }
        super.init(bundle);

        // The repository manager is injected after construction, so the model service is
        // initialised here and not in the constructor.
        if (lVideoModelService != null && mRepositoryManager != null) {
            lVideoModelService.initModelService(mRepositoryManager);
        }
        // The first load is started before the click callbacks are set, and initOnClick
        // dereferences worksItemAdapter.
        loadFirstData();

        initOnClick();
    }

    private void initOnClick() {
        worksItemAdapter.setClickCallBack(new WorksItemAdapter.OnClickCallBack() {
            @Override
            public void OnPlay(int position) {
                // Long videos: tab 0 opens the player by id, and other tabs open the review detail
                // with the item as a Parcelable. Short videos go through the short-video info
                // screen instead.
                if (videoType == 1) {
                    int videoId = ((PublicVideoPage) ((HEditBean) mAdapter.getData().get(position)).getData()).getId();
                    if (type == 0) {
                        StartActivityUtils.playerActivity(videoId);
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("DATA", (Parcelable) ((HEditBean) mAdapter.getData().get(position)).getData());
                        StartActivityUtils.openReviewLongVideoDetail(bundle);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("video_id", (((PublicVideoPage)
                            ((HEditBean) mAdapter.getData().get(position)).getData()).getId()));
                    // Any tab other than 0 is sent as "uploadVideoList". The key "DATA" carries
                    // the signed-in user's id.
                    bundle.putString("type", type == 0 ? "worksVideoList": "uploadVideoList");
                    bundle.putInt("DATA", SessionManager.getDefault().getSessionUser().getUserId());
                    bundle.putInt("position", position);
                    // Every adapter item is unwrapped from its edit bean and stored as JSON under
                    // the session cache key "tag_list", so "position" indexes into this same list.
                    List<PublicVideoPage> list = new ArrayList<>();
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                       list.add((PublicVideoPage) ((HEditBean) mAdapter.getData().get(i)).getData());
                    }
                    SessionManager.getDefault().putCommonCache("tag_list", GsonUtils.toJson(list));
                    Utils.navigation(AppManager.getAppManager().getTopActivity(), "/little_video/LVideoInfoActivity",
                            bundle);
                }

            }

            @Override
            public void reason(String reason) {
                mPopupWindowService.centerPopupOneConfirm(mRootView.getHActivity(), reason, mRootView.getHActivity().getString(R.string.dialog_sure), null);
            }

            @Override
            public void share(int type, int videoId, String coverUrl) {
                StartActivityUtils.startPostRecommend(type, videoId,
                        mRootView.getHActivity().getString(R.string.dialog_share_video_title),
                        coverUrl);
            }

            @Override
            public void setTop(int videoId, boolean pagingCell, int position) {
                setVideoTop(videoId, pagingCell, position);
            }
        });
    }

    private void setVideoTop(int videoId, boolean pagingCell, int position) {
        TopVideoBean topVideoBean = new TopVideoBean();
        // pagingCell true sends top 0 and false sends top 1; for example, tapping an item with
        // pagingCell false asks the server to pin it.
        topVideoBean.setTop(!pagingCell ? 1 : 0);
        topVideoBean.setId(videoId);
        if (videoType == 1) {
            setLongTop(topVideoBean, pagingCell, position);
        } else {
            setShortTop(topVideoBean, pagingCell, position);
        }
    }

    public void setLongTop(TopVideoBean topVideoBean, boolean pagingCell, int position) {

        NetModelCallback<Boolean> netModelCallback = new NetModelCallback<Boolean>(){
                    @Override
                    public void onSuccess(Boolean o) {
                        ((PublicVideoPage) ((HEditBean) worksItemAdapter.getData().get(position)).getData()).setTop(!pagingCell ? 1 : 0);
                        worksItemAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onFail(String message) {

                    }
                };

        // composeNoLoading runs the request without showing a loading dialog.
        lVideoModelService.setLongTop(composeNoLoading(), netModelCallback, topVideoBean);

    }


    public void setShortTop(TopVideoBean topVideoBean, boolean pagingCell, int position) {
        NetModelCallback<Boolean> netModelCallback = new NetModelCallback<Boolean>(){
                    @Override
                    public void onSuccess(Boolean o) {
                        ((PublicVideoPage) ((HEditBean) worksItemAdapter.getData().get(position)).getData()).setTop(!pagingCell ? 1 : 0);
                        worksItemAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onFail(String message) {

                    }
                };

        // Same flow as setLongTop, but through the short-video endpoint.
        lVideoModelService.setShortTop(composeNoLoading(), netModelCallback, topVideoBean);

    }

    private void initEditHelper() {
        hEditHelper = new HEditHelper();
        mRootView.setEditOperation(hEditHelper);
        hEditHelper.setEditListener(new HEditHelper.IEditListener() {
            @Override
            public void deleteAll(List allDatas) {
                if (allDatas == null || allDatas.size() == 0) {
                    return;
                }
                final List<Integer> ids = new ArrayList<>();
                for (int i = allDatas.size() - 1; i >= 0; i--) {
                    HEditBean editBean = (HEditBean) allDatas.get(i);
                    PublicVideoPage t = (PublicVideoPage) editBean.getData();
                    if(!t.isToll())
                        ids.add(t.getId()); //记录所有选中
                }
                if (ArrayUtils.isEmpty(ids)) {
                    return;
                }

                mPopupWindowService.centerPopupConfirm(AppManager.getAppManager().getTopActivity(), mRootView.getHActivity()
                                .getString(R.string.svideo_delete_tips),
                        new OnConfirm(){
                            @Override
                            public void onConfirm() {
                                deleteVideo(ids);
                            }
                        });
            }

            @Override
            public void refresh() {
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public int filterSelectCount() {
                int selectCount = 0;
                for (HEditBean editBean : (List<HEditBean>) hEditHelper.editBeanList) {
                    if (editBean.isSelect()) {
                        PublicVideoPage videoInfo = (PublicVideoPage) editBean.getData();
                        if(!videoInfo.isToll())
                            selectCount++;
                    }
                }
                return selectCount;
            }

            @Override
            public boolean canSelectAll() {
                // Returns false when every item is a toll item. That includes an empty list, where
                // both counts are 0.
                int dataSize = hEditHelper.editBeanList.size();
                int tollCount = 0;
                for (HEditBean hEditBean: (List<HEditBean>) hEditHelper.editBeanList) {
                    PublicVideoPage publicVideoPage = (PublicVideoPage)hEditBean.getData();
                    if(publicVideoPage.isToll()) tollCount++;

                }
                if(tollCount == dataSize) return false;
                return true;
            }

        });
        hEditHelper.setOnItemClick(new HEditHelper.IOnItemClick() {
            @Override
            public void onItemClick() {
                // Every item click makes the view redraw its selection state.
                mRootView.showItemSelectState();
            }
        });
        // The adapter gets the same helper instance that the view and these callbacks use.
        worksItemAdapter.sethEditHelper(hEditHelper);
    }

    private void deleteVideo(List<Integer> ids){
        // Runs with the loading dialog. On success it sets isDelete so that loadPageEnd does not
        // report the count from the reload, then reloads from the first page. It reports totalNum
        // minus the deleted count directly: with 20 total and 3 deleted it reports 17.
        mModel.deleteVideo(ids,videoType)
                .compose(this.composeHasLoading(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<String>(mApplication) {
                    @Override
                    public void onSuccessHandler(String aBoolean) {
                        ToastUtils.showShort(mRootView.getHActivity().getString(R.string.success_delete_video));
                        isDelete = true;
                        loadFirstData();
                        mRootView.showDeleteSuccess();

                        if (mRootView.getRefreshTotalNumListener() != null) {
                            mRootView.getRefreshTotalNumListener().getTotalNum(type, totalNum - ids.size());
                        }


                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        super.onErrorHandlerCode(code);
                    }
                });
    }

    public void uploadConfig() {
        StartActivityUtils.upload();
    }

    public void refreshList() {
        // Calls the base refresh directly and skips this class's onRefresh, so isRefreshRequest is
        // not set and the total is not reported again.
        super.onRefresh();
    }

    @Override
    protected void loadPageEnd() {
        super.loadPageEnd();
        mRootView.showItemSelectState();
        // The total is reported only when the listener exists, no delete is in progress and a
        // first load or refresh is pending. isDelete is cleared at the end either way.
        totalNum = mPageEngine.getTotalCount();
        if (mRootView.getRefreshTotalNumListener() != null && !isDelete) {
            if (isRefreshRequest) {
                mRootView.getRefreshTotalNumListener().getTotalNum(type, totalNum);
                isRefreshRequest = false;
                isDelete = false;
            }
        }
        isDelete = false;
    }

    @Override
    public void onRefresh() {
        isRefreshRequest = true;
        super.onRefresh();
    }

    private boolean isDelete;
    public void setTop(boolean isTop) {
        // Switches the adapter's top mode and redraws every row.
        worksItemAdapter.setTop(isTop);
        worksItemAdapter.notifyDataSetChanged();
    }

    public void searchText(String srearch) {
        // A new search title restarts the list from the first page.
        searchLongParamsq.setTitle(srearch);
        mPageEngine.setParam(searchLongParamsq);
        loadFirstData();
    }
}
