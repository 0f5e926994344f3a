/*
 * Presenter for a three-tab page of `CommunityApplyMovieEditFragment`s that also tracks a
 * background upload through `UploadService`. `init` reads the intent, then `initIntent` may show
 * the service's first queued task and register the upload listener, and `initViewPager` builds the
 * tabs. The listener's callbacks push progress, success and failure into the view. `cancelUpload`
 * and `retryUpload` act on the same service task list. `onDestroy` removes the callback again.
 */
package com.pelvitec.movie.community.mvp.presenter

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog
import com.pelvitec.movie.commonservice.lvideo.service.DownloadCallBack
import com.pelvitec.movie.commonservice.lvideo.service.UploadService
import com.pelvitec.movie.commonservice.lvideo.service.UploadTask
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.mvp.contract.MyApplyMovieMainContract
import com.pelvitec.movie.community.mvp.ui.fragment.CommunityApplyMovieEditFragment
import org.simple.eventbus.Subscriber

@FragmentScope
class MyApplyMovieMainPresenter(model: MyApplyMovieMainContract.Model, rootView: MyApplyMovieMainContract.View)
    : HLWBasePresenter<MyApplyMovieMainContract.Model, MyApplyMovieMainContract.View>(model, rootView) {
    /**
     * Read from the intent in `init` and kept for the presenter's lifetime.
     */
    private var from = 0
    private var type = 0
    /**
     * Holds the dialog built by the most recent upload success callback; it is replaced on each
     * success.
     */
    var mJumpDialog: JumpDialog? = null
    /**
     * Resolved lazily through ARouter on first use and cast to `UploadService`.
     */
    val mUploadService: UploadService by lazy {
        ARouterUtils.convertServiceForUri("/upload/service/UploadServiceImpl") as UploadService
    }

    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)
        // The `!!` means `init` requires a non-null intent; a null one throws here. Missing extras
        // default to 0.
        from = dataIntent!!.getIntExtra("from", 0)
        type = dataIntent.getIntExtra("type", 0)
        // `initIntent` runs before `initViewPager`, so any upload listener is registered before
        // the tabs exist.
        initIntent()
        initViewPager()
    }

    fun initIntent() {
        // Only when the service reports `isUploadTask` as false does the view get the first queued
        // task and the listener get registered.
        if (!mUploadService.isUploadTask) {
            mRootView.setData(mUploadService.uploadTask[0])
            initUploadData()
        }
    }

    fun initViewPager() {
        val string1 = mRootView.hActivity.getString(R.string.community_mine_ask_film)
        val string2 = mRootView.hActivity.getString(R.string.community_mine_push_film)
        val string3 = mRootView.hActivity.getString(R.string.community_mine_want_watch)
        val data = listOf(
            string1,
            string2,
            string3
        )
        // Each title is matched by text to a fragment type: the first title gets type 0, the
        // second 1 and the third 2. The fragment list therefore stays in the same order as the
        // titles passed to the view.
        for (i in data.indices) {
            if (data[i] == string1) {
                mFragments.add(CommunityApplyMovieEditFragment().apply {
                    arguments = Bundle().apply {
                        putInt("type",0)
                    }
                })
            } else if (data[i] == string2) {
                mFragments.add(CommunityApplyMovieEditFragment().apply {
                    arguments = Bundle().apply {
                        putInt("type",1)
                    }
                })
            } else if (data[i] == string3) {
                mFragments.add(CommunityApplyMovieEditFragment().apply {
                    arguments = Bundle().apply {
                        putInt("type",2)
                    }
                })
            }
        }
        mRootView.setViewPager(mFragments, data)
    }

    /**
     * Filled only by `initViewPager`, which appends. Calling it twice would give six fragments for
     * three titles.
     */
    private val mFragments = mutableListOf<Fragment>()
    fun getFragments(): List<Fragment> {
        return mFragments
    }

    /**
     * Receives EventBus posts tagged "upload_edit"; the flag is ignored and the view status is
     * always set to false.
     */
    @Subscriber(tag = "upload_edit")
    fun refreshEdit(isEdit: Boolean) {
        mRootView.setStatus(false)
    }

    private fun initUploadData() {
        mUploadService.setListener(object : DownloadCallBack {
            override fun success(data: String) {
                // The dialog has one button and left-aligned content. After showing it, the view
                // is told the upload succeeded.
                mJumpDialog = JumpDialog(mRootView.hActivity, true, false)
                mJumpDialog?.setContent(mRootView.hActivity.getString(R.string.success_upload_video_list))
                mJumpDialog?.setStatus(1)
                mJumpDialog?.setOneBtnText(mRootView.hActivity.getString(R.string.dialog_sure))
                mJumpDialog?.setGravLeft(true)
                mJumpDialog?.show()
                mRootView.setSuccess()
            }

            override fun workOrdersuccess(uploadTask: UploadTask) {}
            override fun onProgress(progress: Int) {
                mRootView.setBarProgress(progress)
            }

            override fun onFail(code: String) {
                // On failure the view is refreshed with the first queued task. An error code
                // containing "6023" opens the balance dialog instead of showing the raw code.
                mRootView.setData(mUploadService.uploadTask[0])
                if (code.contains("6023")) {
                    showVipDialog()
                } else {
                    mRootView.showMessage(code)
                }
            }
        })
    }

    /**
     * 取消上传
     */
    fun cancelUpload() {
        // Cancels the running task first, then clears every queued task, then hides the upload
        // view.
        mUploadService.cancelUploadTask()
        mUploadService.deleteAllTask()
        mRootView.showUploadView(false)
    }

    /**
     * 继续上传
     */
    fun retryUpload() {
        // With an empty queue there is nothing to retry.
        if (mUploadService.uploadTask.size == 0) {
            return
        }
        val uploadTask: UploadTask = mUploadService.uploadTask[0]
        // Status 2 is written back to the service before any restart, so the stored task reflects
        // the retry.
        uploadTask.status = 2
        mUploadService.setUploadTask(uploadTask)
        // The upload is restarted only when `isUploadTask` is false.
        if (!mUploadService.isUploadTask) {
            mUploadService.resetUpload(uploadTask)
        }
    }

    val isShowUploadView: Boolean
        get() {
            return !mUploadService.isUploadTask
        }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the listener so its callbacks no longer reach a destroyed view.
        mUploadService.removeCallBack()
    }


    /**
     * 余额不足dialog
     */
    fun showVipDialog() {
        // Builds the dialog on the topmost activity. If there is none, every `?.` call below does
        // nothing and no dialog appears.
        val executingActivity = AppManager.getAppManager().topActivity
        var jumpDialog: JumpDialog? = null
        if (executingActivity != null) {
            jumpDialog = JumpDialog(executingActivity)
        }
        jumpDialog?.setTtitle(mRootView.hActivity.getString(R.string.dialog_balance_not_enough))
        jumpDialog?.setContent(mRootView.hActivity.getString(R.string.dialog_balance_not_enough_tips_one))

        jumpDialog?.setRightText(mRootView.hActivity.getString(R.string.dialog_recharge))
        jumpDialog?.setLeftText(mRootView.hActivity.getString(R.string.dialog_cancel))
        jumpDialog?.show()
        // Confirm opens the wallet purchase screen, then dismisses the dialog.
        jumpDialog?.onConfirmClickListener { v ->
            StartActivityUtils.promotionWalletBuy()
            jumpDialog?.dismiss()
        }
    }
}
