/*
 * Lists the completed downloads in pages cut from an in-memory snapshot, and lets each row either
 * play its film or delete its task. initParameter queries the download engine for every completed
 * task, sorts them, stores them in cacheMovieList and sets the page counts. convertPageData then
 * slices that list for each page instead of taking the data it is handed. Before each load,
 * loadPageBefore installs a new HEditHelper on the view and the adapter. The helper's delete
 * callback and the row's delete button both go through removeLocalFile, which deletes on a worker
 * thread and then reloads through refreshData.
 */
package com.pelvitec.movie.cachemovie.mvp.presenter;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmetia.movie.download.M3U8DloaderTask;
import com.pelmetia.movie.download.M3U8ParallelDloader;
import com.pelvitec.movie.cachemovie.R;
import com.pelvitec.movie.cachemovie.mvp.adapter.DownloadedAdapter;
import com.pelvitec.movie.cachemovie.mvp.contract.DownloadedContract;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.common.helper.HEditHelper;
import com.pelvitec.movie.common.mvp.model.entity.HEditBean;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.cache.bean.DownloadData;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The downloaded films, newest first, from the download engine's completed tasks. A row plays
 * the film with the local player once its files check out; delete (swiped or in edit mode)
 * removes the task and its files.
 */
@FragmentScope
public class DownloadedPresenter extends HLWBasePagePresenter<DownloadedContract.Model, DownloadedContract.View, List<HEditBean<M3U8DloaderTask>>> {

    private final CacheSortCtl mCacheSortCtl;
    private HEditHelper hEditHelper;
    private PopupWindowService mPopupWindowService;
    /**
     * The snapshot that every page is sliced from; initParameter clears and refills it, so a
     * reload always starts from the engine's current list.
     */
    private final List cacheMovieList = new ArrayList();

    public DownloadedPresenter(DownloadedContract.Model model, DownloadedContract.View rootView) {
        super(model, rootView);
        mCacheSortCtl = new CacheSortCtl(rootView.getHActivity(), 0);
    }

    @Override
    public void init(Bundle intent) {
        super.init(intent);
        // The service is looked up by its route path; removeLocalFile uses it to show and hide the
        // loading dialog around a delete.
        mPopupWindowService = (PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");
        addItemOnClick();
    }

    @Override
    protected void initParameter(Bundle intent) {
        super.initParameter(intent);
        List movieList = M3U8ParallelDloader.with().parallelQueueHelper().queryAllCompleteTask();
        // The list is sorted before it is copied, so the page slices come out in the sorted order.
        mCacheSortCtl.sortTask(movieList);
        cacheMovieList.clear();
        cacheMovieList.addAll(movieList);
        mPageEngine.setTotalCount(cacheMovieList.size());
        // Ceiling division: 25 tasks with a page size of 10 give (24 / 10) + 1 = 3 pages. With 0
        // tasks, -1 / 10 truncates to 0 in Java, so the count is still 1.
        mPageEngine.setTotalPage(((cacheMovieList.size() - 1) / mPageEngine.getmPage().getPageSize()) + 1);
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        return new DownloadedAdapter();
    }

    @Override
    protected Observable exePageRequest() {
        return null;
    }

    @Override
    protected boolean loadPageBefore() {
        initEditHelper();
        return true;
    }

    @Override
    protected List convertPageData(List data2) {
        List data = new ArrayList();
        int pageSize = mPageEngine.getmPage().getPageSize();
        // For page 2 with a size of 10, from is 10, so the loop copies indexes 10 to 19, or fewer
        // when the list ends sooner.
        int from = (mPageEngine.getmPage().getCurrentPage() - 1) * pageSize;
        for (int i = from; i < cacheMovieList.size() && i < from + pageSize; i++) {
            data.add(cacheMovieList.get(i));
        }
        EventBus.getDefault().post(1, "title_edit_change");
        // A first load or a refresh replaces the helper's rows, while a load-more appends to them.
        if (requestDataType == REQUEST_FIRST || requestDataType == REQUEST_REFRESH) {
            return hEditHelper.convertData(data);
        } else {
            return hEditHelper.addConvertData(data);
        }
    }

    private void initEditHelper() {
        // A new helper is made on every load, so the view and the adapter are both pointed at it
        // again here.
        hEditHelper = new HEditHelper();
        mRootView.setEditOperation(hEditHelper);
        hEditHelper.setEditListener(new HEditHelper.IEditListener() {
            @Override
            public void deleteAll(List deleteMap) {
                // Deletions made in edit mode take the same path as a single swipe delete.
                removeLocalFile(deleteMap);
            }

            @Override
            public void refresh() {
                mAdapter.notifyDataSetChanged();
            }
        });
        hEditHelper.setOnItemClick(() -> mRootView.showItemSelectState());
        ((DownloadedAdapter) mAdapter).sethEditHelper(hEditHelper);
    }

    private void addItemOnClick() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The adapter's rows are HEditBean wrappers, as convertPageData builds them, and the
            // task sits inside.
            HEditBean<M3U8DloaderTask> hEditBean = (HEditBean<M3U8DloaderTask>) adapter.getData().get(position);
            M3U8DloaderTask task = hEditBean.getData();
            if (view.getId() == R.id.rl_user_cache) {
                startPlay(task);
            } else if (view.getId() == R.id.delete) {
                // The position is stored on the bean before it goes into the one-item list handed
                // to removeLocalFile.
                hEditBean.setPosition(position);
                List<HEditBean<M3U8DloaderTask>> one = new ArrayList<>();
                one.add(hEditBean);
                removeLocalFile(one);
            }
        });
    }

    private void startPlay(M3U8DloaderTask task) {
        // The local files are checked first, so the state read below reflects what is actually on
        // disk.
        task.checkLocalTask();
        // 7 is the code that TaskStateNewConvert.stateConvert shows with the finished text. Any
        // other state gets a toast instead of playback, plus a broadcast asking the download lists
        // to reload.
        if (task.getmDloadTaskInfo().getDownState() != 7) {
            ToastUtils.showShort(mRootView.getHActivity().getString(R.string.error_not_download_tips_three));
            EventBus.getDefault().post("", "refresh_down_data");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("download_key", task.getId());
        // The player receives the task id and the movie info, which is cast to DownloadData.
        bundle.putSerializable("download_data", (DownloadData) task.getmDloadTaskInfo().getMovieDloadInfo().getMovieInfo());
        ARouter.getInstance().build("/player/LocalPlayerActivity").with(bundle).navigation(mRootView.getHActivity());
    }

    private void removeLocalFile(List<HEditBean<M3U8DloaderTask>> deleteList) {
        // A null or empty list returns before the loading dialog is shown, so no dialog is left
        // open.
        if (deleteList == null || deleteList.isEmpty()) {
            return;
        }
        mPopupWindowService.showLoading(mRootView.getHActivity(), mRootView.getHActivity().getString(R.string.toast_delete_video));
        new Thread(() -> {
            for (HEditBean<M3U8DloaderTask> hEditBean : deleteList) {
                if (hEditBean.getData() != null) {
                    // Rows without a task are skipped. Each deletion goes to the engine by task
                    // id, one after another, off the main thread.
                    M3U8ParallelDloader.with().deleteTaskById(hEditBean.getData().getId());
                }
            }
            // Every UI step runs back on the main thread, once all deletions have been issued.
            mRootView.getHActivity().runOnUiThread(() -> {
                mPopupWindowService.hiddenLoading();
                hEditHelper.cancelEdit();
                mRootView.showDeleteSuccess();
                EventBus.getDefault().post(1, "refresh_local_cache_file");
                // Re-reads the engine so the deleted tasks drop out of cacheMovieList and the page
                // counts.
                refreshData("");
            });
        }).start();
    }

    /** Reads the completed tasks again and shows the first page. */
    @Subscriber(tag = "refresh_ablum_down_data")
    public void refreshData(String onOff) {
        initParameter(new Bundle());
        loadFirstData();
    }
}
