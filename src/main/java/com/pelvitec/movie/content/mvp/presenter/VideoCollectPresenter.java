/*
 * Lists the collected long videos page by page through the page presenter base, wrapping each
 * page's items in an HEditHelper that holds the edit selection. The helper is made in
 * loadPageBefore and handed to both the view and the adapter, so all three work on the same
 * selection. When the user deletes, the helper's listener gathers the selected video ids and
 * passes them to deleteCollects. That method asks the content service to cancel the likes. On
 * success the locally kept liked ids are dropped and the view is told; on failure loading is
 * hidden and a message is shown.
 */
package com.pelvitec.movie.content.mvp.presenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.common.helper.HEditHelper;
import com.pelvitec.movie.common.mvp.model.entity.HEditBean;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.commonservice.cache.LikeVideoStore;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.commonservice.content.service.ContentModelService;
import com.pelvitec.movie.content.mvp.contract.VideoCollectContract;
import com.pelvitec.movie.content.mvp.ui.adapter.CollectNewAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import org.simple.eventbus.EventBus;

/**
 * The collected long videos, two to a row, with an edit mode that removes the selected ones from
 * the collection on the server (and from the locally kept liked ids).
 */
@FragmentScope
public class VideoCollectPresenter extends HLWBasePagePresenter<VideoCollectContract.Model, VideoCollectContract.View, List<PVideoPage>> {

    /**
     * Holds the wrapped items and their selection; each call to initEditHelper replaces it with a
     * new helper.
     */
    private HEditHelper hEditHelper;

    /**
     * Resolved by route on the first delete and kept for later ones.
     */
    private ContentModelService mContentModelService;

    public VideoCollectPresenter(VideoCollectContract.Model model, VideoCollectContract.View rootView) {
        super(model, rootView);
    }

    @Override
    protected boolean loadPageBefore() {
        // The helper has to exist before convertPageData runs on a response, since that method
        // uses it without a null check.
        initEditHelper();
        return super.loadPageBefore();
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        return new CollectNewAdapter();
    }

    @Override
    protected Observable exePageRequest() {
        // The page number comes from the page engine, so the base class decides whether this is a
        // first, refresh or further page.
        return mModel.queryCollectVideos(mPageEngine.getmPage());
    }

    @Override
    protected List convertPageData(List<PVideoPage> data) {
        // First and refresh loads rebuild the wrapped list; any other request type, such as
        // loading more, appends to what the helper already holds.
        if (requestDataType == REQUEST_FIRST || requestDataType == REQUEST_REFRESH) {
            return hEditHelper.convertData(data);
        }
        return hEditHelper.addConvertData(data);
    }

    @Override
    protected void loadPageEnd() {
        super.loadPageEnd();
        // The view may already be detached when loading ends, so it is checked before the
        // selection state is redrawn.
        if (mRootView != null) {
            mRootView.showItemSelectState();
        }
    }

    private void initEditHelper() {
        hEditHelper = new HEditHelper();
        mRootView.setEditOperation(hEditHelper);
        hEditHelper.setEditListener(new HEditHelper.IEditListener() {
            @Override
            public void deleteAll(List list) {
                // With nothing selected, no request is sent.
                if (list == null || list.size() == 0) {
                    return;
                }
                List<Integer> ids = new ArrayList<>();
                for (HEditBean bean : (List<HEditBean>) list) {
                    // Entries whose data is not a PVideoPage are skipped, so ids can be shorter
                    // than list; if none match, deleteCollects returns on the empty list.
                    if (bean.getData() instanceof PVideoPage) {
                        ids.add(((PVideoPage) bean.getData()).getId());
                    }
                }
                deleteCollects(ids);
            }

            @Override
            public void refresh() {
                // After a deletion the list is redrawn; once it is empty, the empty view shows and
                // the value 1 is posted under the tag "collect_refresh".
                mAdapter.notifyDataSetChanged();
                if (mAdapter.getData().size() == 0) {
                    mRootView.showEmptyView();
                    EventBus.getDefault().post(1, "collect_refresh");
                }
            }
        });
        // Each item tap redraws the view's selection state, for example its selected count.
        hEditHelper.setOnItemClick(() -> mRootView.showItemSelectState());
        ((CollectNewAdapter) mAdapter).sethEditHelper(hEditHelper);
    }

    /**
     * Removes the ids from the collection; once the server has done it, the selected cards leave
     * the list and the liked ids kept on the device.
     */
    public void deleteCollects(List<Integer> ids) {
        // An empty id list sends no request.
        if (ids.isEmpty()) {
            return;
        }
        if (mContentModelService == null) {
            // The service is looked up by its route only once per presenter.
            mContentModelService = (ContentModelService) ARouterUtils.convertServiceForUri("/content/ContentModelService");
        }
        mContentModelService.batchCancelLikes(ids, new NetModelCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // the edit helper's deleteSuccess (through the view) takes the selected cards out
                LikeVideoStore.getInstance().deleteLongLiked(ids);
                // The view may be gone by the time the server answers.
                if (mRootView != null) {
                    mRootView.showDeleteSuccess();
                }
            }

            @Override
            public void onFail(String code) {
                // On failure the selection is left unchanged, so the user can try the delete
                // again.
                if (mRootView != null) {
                    mRootView.hiddenLoading();
                    mRootView.showMessage("Delete failed");
                }
            }
        });
    }
}
