/*
 * Presenter that searches finished cached downloads by title, sorts them and shows them in a
 * single page. setSearchText queries every completed task from the downloader, filters it into
 * movieList and starts a load. exePageRequest gives no request, so convertPageData builds the page
 * from movieList. Row clicks either open the local player or delete the task on a worker thread.
 * The sort dialog changes the order and reloads the same list. The adapter's rows and movieList
 * are kept index-aligned, and deletion relies on that.
 */
package com.pelvitec.movie.cachemovie.mvp.presenter

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.use.util.ArrayUtils
import com.jess.arms.di.scope.FragmentScope
import com.pelmetia.movie.download.M3U8DloaderTask
import com.pelmetia.movie.download.M3U8ParallelDloader
import com.pelmetia.movie.download.api.TaskState
import com.pelvitec.movie.cachemovie.R
import com.pelvitec.movie.cachemovie.mvp.adapter.DownloadedAdapter
import com.pelvitec.movie.cachemovie.mvp.contract.SearchCacheResultContract
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.common.helper.HEditHelper
import com.pelvitec.movie.common.mvp.model.entity.HEditBean
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.cache.bean.DownloadData
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.dialog.service.TransactionTypeListener
import com.pelvitec.movie.commonservice.pay.bean.rep.TransactionTypep
import com.pelvitec.movie.commonservice.utils.ARouterUtils

import io.reactivex.Observable

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

@FragmentScope
class SearchCacheResultPresenter(model: SearchCacheResultContract.Model, rootView: SearchCacheResultContract.View) :
    HLWBasePagePresenter<SearchCacheResultContract.Model, SearchCacheResultContract.View, List<HEditBean<M3U8DloaderTask<*>>>>(model,rootView) {


    /**
     * Created in init. showSortDialog dereferences it with !!, so init must run before the dialog
     * is opened.
     */
    private var mCacheSortCtl: CacheSortCtl? = null
    /**
     * Set by the play click and consumed by notifyWatchPosition when the user returns.
     */
    private var watchPosition = -1//点击弹出的视频刷新的position
    /**
     * Only replaced when setSearchText receives non-empty text.
     */
    private var searchContent = "";//查找的关键字
    @JvmField
    var mPopupWindowService: PopupWindowService? = null
    /**
     * Filtered and sorted tasks; adapter row i must stay the same task as index i here.
     */
    private val movieList = ArrayList<Any?>()

    override fun init(dataBundle: Intent) {
        super.init(dataBundle)
        // The service is found by route path; the unchecked as-cast throws if the lookup returns
        // null or another type.
        mPopupWindowService = ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService
        //init SortCtl
        mCacheSortCtl = CacheSortCtl(mRootView.hActivity, 1)
        mRootView.showSortType(mCacheSortCtl!!.curSortTypeName())

        addItemOnClick()
    }






    override fun providerAdapter(): BaseQuickAdapter<*, *> {
        return DownloadedAdapter()
    }

    /**
     * No remote request: the data is loaded locally in setSearchText and turned into a page in
     * convertPageData.
     */
    override fun exePageRequest(): Observable<List<HEditBean<M3U8DloaderTask<*>>>>? {
        return null
    }


    /**
     * Ignores the incoming data. It sorts movieList in place, then wraps each task in an HEditBean
     * through hEditHelper, which must already exist from loadPageBefore.
     */
    override fun convertPageData(data:List<HEditBean<M3U8DloaderTask<*>>>): List<HEditBean<M3U8DloaderTask<*>>>? {
        mRootView.showData(true)

        mCacheSortCtl?.sortTask(movieList)

        //先修改原始数据
        return hEditHelper!!.convertData(movieList) as List<HEditBean<M3U8DloaderTask<*>>>?
    }

    /**
     * Case-insensitive substring match on the title; a null title never matches. For example,
     * "star" keeps "Star Trek". Every element must be an M3U8DloaderTask with DownloadData, or the
     * cast throws.
     */
    fun filterSearchContent(content:String,list:List<*>) = list.filter {
        val videoTitle = ((it as M3U8DloaderTask<*>).getmDloadTaskInfo().movieDloadInfo.movieInfo as DownloadData).videoTitle;
        videoTitle?.contains(content,true)?:false
    }

    private var hEditHelper: HEditHelper<HEditBean<M3U8DloaderTask<*>>>? = null
    /**
     * The helper is shared with the adapter. Its refresh callback redraws every row, and deleteAll
     * does nothing.
     */
    private fun initEditHelper() {
        hEditHelper = HEditHelper()
        hEditHelper!!.setEditListener(object : HEditHelper.IEditListener {
            override fun deleteAll(list: MutableList<HEditBean<*>>?) {
            }

            override fun refresh() {
                mAdapter.notifyDataSetChanged()
            }
        })
        (mAdapter as DownloadedAdapter).sethEditHelper(hEditHelper)
    }


    /**
     * A fresh edit helper is built before each page load, so convertPageData can use it.
     */
    override fun loadPageBefore() :Boolean{
        initEditHelper()
        return true
    }

    /**
     * 添加点击事件
     */
    private fun addItemOnClick() {
        // The row body starts playback and remembers the row; the delete button marks the bean
        // selected and removes it.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val easyBean = adapter.data[position] as HEditBean<*>
            val m3U8DloaderTask = easyBean.data as M3U8DloaderTask<*>
            val movieDloadInfo = m3U8DloaderTask.getmDloadTaskInfo().movieDloadInfo
            val movieInfo = movieDloadInfo.movieInfo as DownloadData
            if (view.id == R.id.rl_user_cache) {
                startPlay(m3U8DloaderTask, movieInfo)
                watchPosition = position
            } else if (view.id == R.id.delete) {
                //清除缓存
                easyBean.isSelect = true
                // The position is captured here and reused later on the worker thread.
                removeLocalFile(easyBean, position)
            }


        }
    }




    /**
     * 删除本地文件
     */
    private fun removeLocalFile(easyBean: HEditBean<*>, position: Int) {
        // Deletion runs off the main thread. Every UI change inside it is posted back with
        // runOnUiThread.
        object : Thread() {
            override fun run() {
                super.run()
                mRootView.hActivity.runOnUiThread {
                    mPopupWindowService!!.showLoading(
                        mRootView.hActivity,
                        mRootView.hActivity.getString(R.string.toast_delete_video)
                    )
                }
                val m3U8DloaderTask = easyBean.data as M3U8DloaderTask<*>?
                if (m3U8DloaderTask != null) {
                    val id1 = m3U8DloaderTask.id
                    // Removes the task from the download queue by its id.
                    M3U8ParallelDloader.with().deleteTaskById(id1)
                }
                // Both lists lose the same index so they stay aligned. This is posted, so it may
                // run after the steps below.
                mRootView.hActivity.runOnUiThread(Runnable {
                    mAdapter.remove(position)
                    movieList.removeAt(position)
                })
                if (hEditHelper != null) {
                    hEditHelper?.let{
                        hEditHelper!!.deleteData()
                    }
                }
                mRootView.hActivity.runOnUiThread(Runnable {
                    if (mPopupWindowService != null) {
                        mPopupWindowService!!.hiddenLoading()
                    }
                    // Tells other screens that the cache list changed.
                    EventBus.getDefault().post(1, "refresh_local_cache_file");
                    EventBus.getDefault().post("", "refresh_down_data");//刷新列表
                })
            }
        }.start()
    }

    private fun startPlay(m3U8DloaderTask: M3U8DloaderTask<*>, data: DownloadData) {
        // The local state is refreshed first so that downState reflects the files on disk.
        m3U8DloaderTask.checkLocalTask()
        //开始检查本地M3U8文件
        if (m3U8DloaderTask.getmDloadTaskInfo().downState != TaskState.FINISHED) {
            //文件不完整
            ToastUtils.showShort(mRootView.hActivity.getString(R.string.error_not_download_tips_three))
            // An incomplete file is not played; listeners are asked to refresh their lists.
            EventBus.getDefault().post("", "refresh_down_data");//刷新列表

        } else {
            //本地文件正常，去播放
            val bundle = Bundle()
            // The player reads the task id and the video data under these keys.
            bundle.putString("download_key", m3U8DloaderTask.id)
            bundle.putSerializable("download_data", data)
            ARouter.getInstance().build("/player/LocalPlayerActivity")
                .with(bundle).navigation(mRootView.hActivity)

        }
    }

    fun notifyWatchPosition(){
        // A position of -1 means there is no pending row to redraw.
        if (watchPosition == -1){
            return
        }
        // Redraws the watched row after 1000 ms, then resets it to -1, so repeated calls do
        // nothing until the next play.
        Handler().postDelayed({
            mAdapter?.notifyItemChanged(watchPosition)
            watchPosition = -1;
        },1000)
    }

    override fun handlerResponse(requestDataType: Int, data: List<HEditBean<M3U8DloaderTask<*>>>?) {
        super.handlerResponse(requestDataType, data)
        // Every response ends paging, because all results arrive in one page.
        loadPageEnd()
    }

    override fun loadPageEnd() {
        super.loadPageEnd()
        mStatusViewUse.showNoNextPage(4)
    }

    /**
     * Resets the adapter's map and rebuilds the page from the current movieList, without
     * re-querying the downloader.
     */
    @Subscriber(tag = "refresh_ablum_down_data")
    fun onRefresh(str:String){
        (mAdapter as DownloadedAdapter).initMap()
        loadFirstData()
    }

    fun setSearchText(searchText:String){
        // Empty text is ignored, so the previous results stay.
        if (!TextUtils.isEmpty(searchText)){
            searchContent = searchText;
            // Each search re-queries all completed tasks and replaces movieList completely.
            val queryAllCompleteTask = M3U8ParallelDloader.with().parallelQueueHelper()
                .queryAllCompleteTask()
            movieList.clear();
            movieList.addAll(filterSearchContent(searchContent,queryAllCompleteTask));
            loadFirstData()
        }
    }

    fun showSortDialog(){
        // Does nothing if the popup service was not found.
        mPopupWindowService?.let {
            it!!.transcationTypeView(
                mRootView.hActivity,
                mRootView.hActivity.getString(R.string.cache_sort_type),
                mCacheSortCtl!!.transactionTypes,
                object: TransactionTypeListener{
                      override fun setTransactionPostion(transactionPostion: TransactionTypep, position: Int) {
                          // The sort position and label always change. The reload is skipped when
                          // no results exist, since there is nothing to reorder.
                          mCacheSortCtl!!.setSortPosition(position)
                          mRootView.showSortType(transactionPostion.name);
                          if (ArrayUtils.isEmpty(movieList)){
                              return
                          }
                          loadFirstData()
                      }
                })
        }
    }
}
