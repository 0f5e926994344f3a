/*
 * Presenter for a paged list of upload tasks with an edit mode for selecting and deleting them.
 * providerAdapter looks up the upload, model and popup services and builds the adapter;
 * loadPageBefore then wires an HEditHelper between the view and that adapter. Page data is
 * converted through the helper, and a first load or refresh re-reads tasks from uploadService.
 * Deleting goes through a confirm popup, cancels and clears all upload tasks, and reloads.
 * EventBus posts keep the title count and edit state in step, and an "upload_success" event
 * refreshes the list when its type matches.
 */
package com.pelvitec.movie.lvideo.mvp.presenter

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.common.helper.HEditHelper
import com.pelvitec.movie.common.mvp.model.entity.HEditBean
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.widget.dialog.LoadingDialog
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService
import com.pelvitec.movie.commonservice.lvideo.service.UploadService
import com.pelvitec.movie.commonservice.lvideo.service.UploadTask
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.lvideo.R
import com.pelvitec.movie.lvideo.mvp.contract.UploadVideoContract
import com.pelvitec.movie.lvideo.mvp.ui.adapter.UploadVideoAdapter
import io.reactivex.Observable
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

@FragmentScope
class UploadVideoPresenter constructor(model: UploadVideoContract.Model, rootView: UploadVideoContract.View)
    : HLWBasePagePresenter<UploadVideoContract.Model, UploadVideoContract.View, List<UploadTask>>(model, rootView) {


    private lateinit var uploadService: UploadService
    private lateinit var lVideoModelService: LVideoModelService
    private lateinit var mLoadingDialog: LoadingDialog

    /**
     * Default type; init replaces it with the "video_type" bundle value, and refreshData compares
     * incoming events against it.
     */
    private var videoType = 2
    private lateinit var mPopupWindowService: PopupWindowService
    private lateinit var hEditHelper: HEditHelper<*>

    /**
     * Assigns the lateinit services and loading dialog used by later methods, so none of them may
     * be touched before this runs; topActivity!! throws if no activity is on top.
     */
    override fun providerAdapter(): BaseQuickAdapter<*, *> {
        uploadService = ARouterUtils.convertServiceForUri("/upload/service/UploadServiceImpl") as UploadService
        lVideoModelService = ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl") as LVideoModelService
        mLoadingDialog = LoadingDialog(AppManager.getAppManager().topActivity!!, 3)
        mPopupWindowService = ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService
        return UploadVideoAdapter()
    }

    override fun loadPageBefore(): Boolean {
        initEditHelper()
        return true
    }

    /**
     * 初始化操作
     */
    private fun initEditHelper() {
        // The helper is shared three ways: the view gets it for edit operations, the listener
        // below reacts to it, and the adapter is given it for item state.
        hEditHelper = HEditHelper<Any>()
        mRootView.setEditOperation(hEditHelper)
        hEditHelper.setEditListener(object : HEditHelper.IEditListener {
            override fun refresh() {
                mAdapter.notifyDataSetChanged()
            }

            override fun deleteAll(list: MutableList<HEditBean<*>>?) {
                if (list.isNullOrEmpty()) {
                    return
                }
                val position = ArrayList<Int>()
                // Walks from the last index to the first, so a three-item selection yields
                // positions [2, 1, 0].
                for (index in list.size - 1 downTo 0) {
                    val bean = (list[index] as HEditBean<*>).data as UploadTask
                    position.add(index)
                }
                // deleteVideo runs only when the user confirms the popup.
                mPopupWindowService.centerPopupConfirm(AppManager.getAppManager().topActivity, mRootView.hActivity.getString(R.string.svideo_sure_delete_video), {
                    deleteVideo(position)
                })
            }
        })
        hEditHelper.setOnItemClick {
            mRootView.showItemSelectState()
        }
        (mAdapter as UploadVideoAdapter).sethEditHelper(hEditHelper)
    }

    override fun convertPageData(data: List<UploadTask>): List<*> {
        // requestDataType decides whether the list is rebuilt or appended to.
        return when (requestDataType) {
            REQUEST_FIRST, REQUEST_REFRESH -> {
                EventBus.getDefault().post(2, "title_edit_change")
                // Rebuilds from uploadService's current tasks instead of the passed data, and the
                // post of 2 under "title_edit_change" fires on every first load or refresh.
                hEditHelper.convertData(uploadService.getUploadTask())
            }
            else -> {
                // Appends the converted page to the helper's list, then refreshes item selection
                // state in the view.
                val list = hEditHelper.addConvertData(data)
                mRootView.showItemSelectState()
                list
            }
        }
    }

    override fun exePageRequest(): Observable<out List<*>>? {
        // Supplies no Observable request from this presenter.
        return null
    }

    fun deleteVideo(positions: List<Int>) {
        // Cancels the active upload before deleting the tasks, then reloads from the first page
        // and posts -1 to "refresh_title_num".
        uploadService.cancelUploadTask()
        uploadService.deleteAllTask()
        mRootView.showMessage(mRootView.hActivity.getString(R.string.success_delete_video))
        loadFirstData()
        mRootView.showDeleteSuccess()
        EventBus.getDefault().post(-1, "refresh_title_num")
    }

    fun uploadConfig() {
        StartActivityUtils.upload()
    }

    override fun init(dataBundle: Bundle?) {
        super.init(dataBundle)
        // The bundle must be non-null or !! throws; a missing key gives 0 from getInt.
        videoType = dataBundle?.getInt("video_type")!!
        loadFirstData()
    }


    @Subscriber(tag = "upload_success")
    fun refreshData(videoType: Int) {
        // Refreshes only for a matching type: with videoType 2, an event carrying 2 refreshes and
        // one carrying 1 is ignored.
        if (videoType == this.videoType) {
            onRefresh()
            EventBus.getDefault().post(-1, "refresh_title_num")
        }
    }
}
