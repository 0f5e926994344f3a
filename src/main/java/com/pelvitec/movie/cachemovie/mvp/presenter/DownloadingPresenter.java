/*
 * Shows the downloader's unfinished M3U8 tasks as a locally paged, editable list. initParameter
 * asks the downloader for incomplete tasks, sorts them by state and creation time, drops
 * duplicates, and keeps the result in cacheMovieList along with the page totals. convertPageData
 * then cuts one page at a time from that list and wraps it through HEditHelper, which is assigned
 * only in loadPageBefore, so loadPageBefore has to run before any page is converted. Tapping a
 * row's play area opens the local player, and edit-mode deletion removes tasks from the downloader
 * on a worker thread while the rows come off the adapter on the UI thread. Posts tagged
 * "down_finish" or "refresh_down_data" rebuild the whole list.
 */
package com.pelvitec.movie.cachemovie.mvp.presenter;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmetia.movie.download.M3U8DloaderTask;
import com.pelmetia.movie.download.M3U8ParallelDloader;
import com.pelmetia.movie.download.api.TaskState;
import com.pelmetia.movie.download.data.DloadTaskInfo;
import com.pelvitec.movie.cachemovie.R;
import com.pelvitec.movie.cachemovie.mvp.adapter.DownloadingAdapter;
import com.pelvitec.movie.cachemovie.mvp.contract.DownloadingContract;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.common.helper.HEditHelper;
import com.pelvitec.movie.common.mvp.model.entity.HEditBean;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.cache.bean.DownloadData;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.player.mvp.uitls.PlayerAdsSizeLayoutUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@FragmentScope
public class DownloadingPresenter extends HLWBasePagePresenter<DownloadingContract.Model, DownloadingContract.View, List<HEditBean<M3U8DloaderTask>>> {

    private HEditHelper hEditHelper;
    private PopupWindowService mPopupWindowService;
    /**
     * Adapter position of the row last opened for playback; only the play click handler writes it.
     */
    private int watchPosition;

    /**
     * Sorted, de-duplicated tasks for the whole list. Pages are read from it by index, and a
     * deletion removes the matching entry here as well as the adapter row.
     */
    List cacheMovieList = new ArrayList();

    public DownloadingPresenter(DownloadingContract.Model model, DownloadingContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Bundle intent) {
        super.init(intent);

        // Looked up by route path; removeLocalFile uses it to show and hide the loading popup
        // during deletion.
        mPopupWindowService = (PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");

        addItemOnClick();
    }

    @Override
    protected void initParameter(Bundle intent) {
        super.initParameter(intent);

        //通过下载器提供的方法获得未完成的任务
        List movieList = M3U8ParallelDloader.with().parallelQueueHelper().queryNotCompleteTask();
        //对获取到的数据按下载状态和创建时间排序
        sortDownloadTask(movieList);

        List tmpList = PlayerAdsSizeLayoutUtils.removeDuplicates(movieList);//过滤重复的数据
        // Earlier contents are dropped, so after a refresh the list holds only what the downloader
        // reports now.
        cacheMovieList.clear();
        cacheMovieList.addAll(tmpList);

        mPageEngine.setTotalCount(cacheMovieList.size());
        // Ceiling division. With 25 tasks and a page size of 10, (24 / 10) + 1 gives 3 pages. With
        // no tasks, Java's truncating division gives (-1 / 10) + 1 = 1 page.
        mPageEngine.setTotalPage(((cacheMovieList.size() - 1) / mPageEngine.getmPage().getPageSize()) + 1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        // Runs after the base refresh call so the view redraws its selection state for the
        // reloaded rows.
        mRootView.showItemSelectState();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();

        mRootView.showItemSelectState();
    }

    /**
     * Sorts in place. States 3, 1, 8 and 2 come first in that order, any other state follows them,
     * and equal states are ordered by ascending creation time. Example: tasks in states 2, 3 and 8
     * end up as 3, 8, 2. Null tasks, and tasks with null info, sink to the end.
     */
    private void sortDownloadTask(List mCompleteTask) {
        try {
            Collections.sort(mCompleteTask, new Comparator<M3U8DloaderTask>() {
                @Override
                public int compare(M3U8DloaderTask p1, M3U8DloaderTask p2) {
                    // Any result other than 2 means a null on at least one side and already
                    // decides the order. The state checks run only when both tasks and both infos
                    // exist.
                    if (checkSortTaskIsNull(p1, p2) != 2) {
                        return checkSortTaskIsNull(p1, p2);
                    }
                    //状态不同时按 3、1、8、2 的顺序排在前面
                    if (p1.getmDloadTaskInfo().getDownState() != p2.getmDloadTaskInfo().getDownState()) {
                        if (p1.getmDloadTaskInfo().getDownState() == 3) {
                            return -1;
                        } else if (p2.getmDloadTaskInfo().getDownState() == 3) {
                            return 1;
                        }

                        if (p1.getmDloadTaskInfo().getDownState() == 1) {
                            return -1;
                        } else if (p2.getmDloadTaskInfo().getDownState() == 1) {
                            return 1;
                        }

                        if (p1.getmDloadTaskInfo().getDownState() == 8) {
                            return -1;
                        } else if (p2.getmDloadTaskInfo().getDownState() == 8) {
                            return 1;
                        }

                        if (p1.getmDloadTaskInfo().getDownState() == 2) {
                            return -1;
                        } else if (p2.getmDloadTaskInfo().getDownState() == 2) {
                            return 1;
                        }
                    }
                    // Reached when the states are equal, or when they differ but neither is 3, 1,
                    // 8 or 2; the earlier creation time sorts first.
                    return p1.getmDloadTaskInfo().getCreateTaskTime().compareTo(p2.getmDloadTaskInfo().getCreateTaskTime());
                }
            });
        } catch (Exception e) {
            // A failing comparison, such as compareTo on a null creation time, is only logged, so
            // page setup still goes on to remove duplicates and count pages.
            e.printStackTrace();
        }
    }

    //空值判断：返回0,1,-1作为排序结果，两者都不为空时返回2
    private int checkSortTaskIsNull(M3U8DloaderTask p1, M3U8DloaderTask p2) {
        if (p1 == null && p2 == null) {
            return 0;
        } else if (p1 == null) {
            // A null task sorts after a non-null one, and the same rule is then applied to missing
            // task info.
            return 1;
        } else if (p2 == null) {
            return -1;
        }

        if (p1.getmDloadTaskInfo() == null && p2.getmDloadTaskInfo() == null) {
            return 0;
        } else if (p1.getmDloadTaskInfo() == null) {
            return 1;
        } else if (p2.getmDloadTaskInfo() == null) {
            return -1;
        }

        return 2;
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        return new DownloadingAdapter();
    }

    private void addItemOnClick() {
        // Only child views inside a row report here, and of those only the play area does
        // anything.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Rows are the HEditBean wrappers that HEditHelper built in convertPageData, hence
                // the cast.
                HEditBean<M3U8DloaderTask> hEditBean = (HEditBean<M3U8DloaderTask>) adapter.getData().get(position);
                if (hEditBean == null) {
                    return;
                }
                M3U8DloaderTask m3U8DloaderTask = hEditBean.getData();
                DloadTaskInfo dloadTaskInfo = m3U8DloaderTask.getmDloadTaskInfo();
                DownloadData downloadData = (DownloadData) dloadTaskInfo.getMovieDloadInfo().getMovieInfo();
                if (view.getId() == R.id.ll_play) {//点击观看
                    int downState = dloadTaskInfo.getDownState();
                    // A task in state M3U8_ERROR stops here with a toast, so the player never
                    // opens for a failed download.
                    if (downState == TaskState.M3U8_ERROR) {//状态为9时提示错误，不播放
                        ToastUtils.showShort(mRootView.getHActivity().getString(R.string.error_download_text_error));
                        return;
                    }

                    // A task that is still downloading is marked as playing before the player
                    // opens; tasks in any other non-error state go straight to the player.
                    if (downState == TaskState.DOWNLOADING) {
                        m3U8DloaderTask.playing();
                    }
                    startPlay(m3U8DloaderTask, downloadData);
                    watchPosition = position;
                }
            }
        });
    }

    /**
     * Hands the task id under "download_key" and the serialized DownloadData under "download_data"
     * to the local player route, using the hosting activity as the navigation context.
     */
    private void startPlay(M3U8DloaderTask m3U8DloaderTask, DownloadData downloadData) {
        Bundle bundle = new Bundle();
        bundle.putString("download_key", m3U8DloaderTask.getId());
        bundle.putSerializable("download_data", downloadData);
        ARouter.getInstance().build("/player/LocalPlayerActivity").with(bundle).navigation(mRootView.getHActivity());
    }

    /**
     * Ignores data2 and builds the page from cacheMovieList. The start index is (currentPage - 1)
     * * 10, and at most pageSize items are copied before the total count is reached. Example: with
     * 25 tasks and a page size of 10, page 3 starts at index 20 and copies indexes 20 to 24. A
     * first load or a refresh replaces the helper's rows, while later pages are appended to them.
     */
    @Override
    protected List convertPageData(List data2) {
        // 分页数据
        List data = new ArrayList();
        int position = (mPageEngine.getmPage().getCurrentPage() - 1) * 10;
        int pageSize = mPageEngine.getmPage().getPageSize();
        int addCount = 0;
        for (int i = position; i < mPageEngine.getTotalCount(); i++) {
            data.add((M3U8DloaderTask) cacheMovieList.get(i));
            addCount++;
            if (addCount == pageSize) {
                break;
            }
        }

        // Posted with value 0 on every page build, so subscribers to "title_edit_change" hear of
        // each one.
        EventBus.getDefault().post(0, "title_edit_change");
        if (requestDataType == REQUEST_FIRST || requestDataType == REQUEST_REFRESH) {
            return hEditHelper.convertData(data);
        } else {
            return hEditHelper.addConvertData(data);
        }
    }

    @Override
    protected boolean loadPageBefore() {
        // hEditHelper is assigned only here, and convertPageData dereferences it without a null
        // check.
        initEditHelper();
        return false;
    }

    @Override
    protected void loadPageEnd() {
        super.loadPageEnd();
    }

    @Subscriber(tag = "down_finish")
    public void finishEB(String onOff) {//下载完成后调用
        // The string argument is not read; any "down_finish" post reloads the list through
        // refreshLocal.
        refreshLocal("");
    }

    /**
     * Each call replaces the helper, so both the view and the adapter are pointed at the new
     * instance. Its deleteAll callback leads into removeLocalFile, and its refresh callback
     * redraws every row.
     */
    private void initEditHelper() {
        hEditHelper = new HEditHelper();
        mRootView.setEditOperation(hEditHelper);
        hEditHelper.setEditListener(new HEditHelper.IEditListener() {
            @Override
            public void deleteAll(List deleteMap) {
                removeLocalFile(deleteMap);
            }

            @Override
            public void refresh() {
                mAdapter.notifyDataSetChanged();
            }
        });
        hEditHelper.setOnItemClick(new HEditHelper.IOnItemClick() {
            @Override
            public void onItemClick() {
                mRootView.showItemSelectState();
            }
        });
        ((DownloadingAdapter)mAdapter).sethEditHelper(hEditHelper);
    }

    private void removeLocalFile(List<HEditBean<M3U8DloaderTask>> deleteMap) {
        // An empty or null selection starts no thread, shows no loading popup and posts no success
        // message.
        if (deleteMap == null || deleteMap.isEmpty()) {
            return;
        }
        // Downloader deletions run on this worker thread, while every adapter and popup change is
        // posted back to the UI thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                mRootView.getHActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPopupWindowService.showLoading(mRootView.getHActivity(), mRootView.getHActivity().getString(R.string.toast_delete_video));
                    }
                });
                // Reverses the caller's list in place. When the entries are in ascending position
                // order, higher rows are removed first; removing row 5 before row 2, for example,
                // leaves row 2 where it was.
                Collections.reverse(deleteMap);//逆序
                for (HEditBean<M3U8DloaderTask> hEditBean : deleteMap) {
                    M3U8DloaderTask m3U8DloaderTask = hEditBean.getData();
                    if (m3U8DloaderTask != null) {
                        String id = m3U8DloaderTask.getId();
                        M3U8ParallelDloader.with().deleteTaskById(id);
                    }
                    mRootView.getHActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A stale position is clamped to the last row. When no rows are left,
                            // count - 1 is -1, so nothing is removed.
                            int count = mAdapter.getItemCount();
                            int position = hEditBean.getPosition();
                            if (position >= count) {
                                position = count - 1;
                            }
                            if (position >= 0) {
                                mAdapter.remove(position);
                                cacheMovieList.remove(hEditBean.getPosition());
                            }
                        }
                    });
                }
                // Runs on the worker thread once every per-item removal has been posted; some of
                // those posts may still be waiting on the UI thread at this point.
                hEditHelper.deleteData();
                mRootView.getHActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPopupWindowService.hiddenLoading();
                        hEditHelper.cancelEdit();
                        mRootView.showDeleteSuccess();
                        // MyCachePresenter.checkSDCardSpace subscribes to this tag, so used and
                        // total storage are measured again after a deletion.
                        EventBus.getDefault().post(1, "refresh_local_cache_file");
                    }
                });
                // Lowers the page engine's total by the number of entries requested for deletion,
                // even those that held no task.
                mPageEngine.setTotalCount(mPageEngine.getTotalCount() - deleteMap.size());
            }
        }.start();
    }

    @Subscriber(tag = "refresh_down_data")
    public void refreshLocal(String onOff) {//刷新下载的数据
        // Rebuilds cacheMovieList and the page totals from the downloader before the first page
        // loads; the Bundle passed in is empty.
        initParameter(new Bundle());
        loadFirstData();
    }

    @Override
    public void onDestroy() {//当页面被销毁的时候会执行
        super.onDestroy();
    }

    @Override
    protected Observable exePageRequest() {
        // No request is made; page content comes from cacheMovieList in convertPageData.
        return null;
    }
}
