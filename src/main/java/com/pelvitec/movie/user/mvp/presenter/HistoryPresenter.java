/*
 * Runs a paged, editable watch-history list whose entries are wrapped for selection and bulk
 * delete. historyType is read from the saved bundle before the base init. It picks the adapter,
 * the page-request parameters and the delete request. One HEditHelper is shared by the presenter,
 * the view and the adapter: it converts each page into selectable rows, reports deletes and
 * refreshes, and must exist before any page is converted. A successful delete removes the selected
 * rows, reports success to the view, and resets cached local watch records for the deleted ids.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.common.helper.HEditHelper;
import com.pelvitec.movie.common.mvp.model.adapter.BaseEditLongVideoAdapter;
import com.pelvitec.movie.common.mvp.model.adapter.BaseEditShortVideoAdapter;
import com.pelvitec.movie.common.mvp.model.entity.HEditBean;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.content.bean.HistoryVideoPage;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.mvp.contract.HistoryContract;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * One instance per fragment scope; the third type argument makes each loaded page a
 * List<HistoryVideoPage>.
 */
@FragmentScope
public class HistoryPresenter extends HLWBasePagePresenter<HistoryContract.Model, HistoryContract.View, List<HistoryVideoPage>> {

    /**
     * Holds the short-video adapter built by providerAdapter when historyType is 6, and stays null
     * for every other type.
     */
    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Created in initEditHelper; convertPageData dereferences it, so loadPageBefore must run
     * before the first page arrives.
     */
    private HEditHelper hEditHelper;

    /**
     * Starts at 1, but init overwrites it whenever a saved bundle is present.
     */
    private int historyType = 1;
    private List historyInfos = new ArrayList();

    public int spanCount = 2;

    @Inject
    public HistoryPresenter(HistoryContract.Model model, HistoryContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Row count of the adapter, or 0 when its data list is null; mAdapter itself must already be
     * set.
     */
    public int getListSize() {
        if(mAdapter.getData() == null){
            return 0;
        }
        return mAdapter.getData().size();
    }

    public int getHistoryType() {
        return historyType;
    }

    /**
     * Builds a fresh helper on each call, hands it to the view, and attaches it to whichever edit
     * adapter is in use.
     */
    private void initEditHelper() {
        hEditHelper = new HEditHelper();
        mRootView.setEditOperation(hEditHelper);
        hEditHelper.setEditListener(new HEditHelper.IEditListener() {
            @Override
            public void deleteAll(List list) {
                // An empty or null selection sends no delete request.
                if (list == null || list.size() == 0) return;

                List videoIds = new ArrayList();
                // Each entry is cast to HEditBean wrapping a PVideoPage, and entries with null
                // data are skipped, so three selected rows with one empty row yield two ids.
                for (HEditBean editBean : (List<HEditBean>) list) {
                    PVideoPage historyInfo = (PVideoPage) editBean.getData();
                    if (historyInfo != null) {
                        videoIds.add(historyInfo.getId());
                    }
                }

                deleteHistoryInfo(videoIds);
            }

            @Override
            public void refresh() {
                // Redraws every row; once the list is empty, it shows the empty view and posts the
                // refresh event.
                mAdapter.notifyDataSetChanged();

                if(mAdapter.getData().size() == 0){
                    mRootView.showEmptyView();
                    setStatus();
                }
            }
        });

        hEditHelper.setOnItemClick(new HEditHelper.IOnItemClick() {
            @Override
            public void onItemClick() {
                // Any item click lets the view redraw its selection state, such as a selected
                // count or a select-all toggle.
                mRootView.showItemSelectState();
            }
        });

        // instanceof is false for null, so if mAdapter is not yet built, neither branch runs and
        // the adapter gets no helper.
        if(mAdapter instanceof BaseEditLongVideoAdapter){
            ((BaseEditLongVideoAdapter) mAdapter).sethEditHelper(hEditHelper);
        }else if(mAdapter instanceof BaseEditShortVideoAdapter){
            ((BaseEditShortVideoAdapter) mAdapter).sethEditHelper(hEditHelper);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Bundle.getInt returns 0 when "type" is absent, so a saved bundle without that key sets
        // historyType to 0, not 1; restoring first lets super.init see the restored type.
        if(savedInstanceState != null){
            historyType = savedInstanceState.getInt("type");
        }
        super.init(savedInstanceState);
    }

    @Override
    protected boolean loadPageBefore() {
        // The helper is wired before the base class continues its load sequence.
        initEditHelper();
        return super.loadPageBefore();
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        // Type 6 gets the short-video adapter with its child-click navigation; every other type
        // gets the long-video adapter built with false and no listener here.
        if (historyType == 6) {
            baseQuickAdapter = new BaseEditShortVideoAdapter(2);

            baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int id = view.getId();
                    // Only taps on R.id.layout_all navigate; the row's wrapped HistoryVideoPage
                    // supplies the id passed as "video_id".
                    if (id == R.id.layout_all) {
                        PVideoPage shortVideos = (HistoryVideoPage) ((HEditBean) ((BaseEditShortVideoAdapter) adapter).getData().get(position)).getData();
                        Bundle bundle = new Bundle();
                        bundle.putInt("video_id",shortVideos.getId());
                        Utils.navigation(mRootView.getHActivity(), "/little_video/LVideoSingleVideoActivity", bundle);
                    }
                }
            });
            return baseQuickAdapter;
        }
        return new BaseEditLongVideoAdapter(false);
    }

    @Override
    protected Observable exePageRequest() {
        // Every type except 6 also pushes historyType into the page engine; the request itself
        // always carries historyType and the engine's current page.
        if(historyType != 6){
            mPageEngine.setParam(historyType);
        }
        return mModel.getHistoryInfo(historyType, mPageEngine.getmPage());
    }

    @Override
    protected List convertPageData(List datas) {
        // The first load and refresh go through convertData, and every other request type goes
        // through addConvertData.
        if(requestDataType == REQUEST_FIRST || requestDataType == REQUEST_REFRESH){
            return hEditHelper.convertData(datas);
        }else{
            return hEditHelper.addConvertData(datas);
        }
    }

    @Override
    protected void loadPageEnd() {
        super.loadPageEnd();
        // The view can be gone by the time loading ends, so the selection-state update is skipped
        // then.
        if (mRootView == null) {
            return;
        }
        mRootView.showItemSelectState();
    }

    /**
     * Sends the ids together with historyType, and shows a loading indicator while the request
     * runs.
     */
    public void deleteHistoryInfo(List ids) {

        mModel.deleteHistoryInfo(historyType, ids).compose(composeHasLoading(mApplication, mRootView)).subscribe(new ResultHandleSubscriber() {
            @Override
            public void onSuccessHandler(Object data) {
                // Removes rows by their selection flag, not by id; i-- re-checks the slot a
                // removal shifts into. With [A selected, B selected, C], A is removed, B moves to
                // index 0 and is removed too, and C stays; without i-- B would be skipped.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    HEditBean editBean = (HEditBean) mAdapter.getData().get(i);
                    if (editBean.isSelect()) {
                        mAdapter.getData().remove(i);
                        i--;
                    }
                }

                mRootView.showDeleteSuccess();

                //删除本地观看记录
                for (int i = 0; i < ids.size(); i++) {
                    // For each deleted id, every cache key matched by "vrecord_" plus the id is
                    // set to "0"; iteration runs over a new ArrayList built from the fetched keys.
                    List<String> recordKeyList = new ArrayList<>(SessionManager.getDefault().fetchCommonKey("vrecord_"+ids.get(i)));
                    for (String recordKey : recordKeyList) {
                        SessionManager.getDefault().putCommonCache(recordKey, "0");

                    }
                }
            }
        });
    }

    /**
     * Posts 0 tagged "history_refresh" on the simple EventBus, so subscribers to that tag receive
     * it.
     */
    public void setStatus() {
        EventBus.getDefault().post(0, "history_refresh");
    }


}
