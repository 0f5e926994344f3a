/*
 * Drives a level-center screen. On init it resolves LVideoModelService through a router path,
 * binds it to the repository manager and loads level data, which it caches in levelDataBean and
 * pushes to the view. creatorApplication reads that cache and either shows an error, opens a
 * dialog leading to the upload flow, or submits the application. A refresh_userInfo event reloads
 * the data.
 */
package com.pelvitec.movie.lvideo.mvp.presenter

import android.content.Intent

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.lvideo.bean.LevelDataBean
import com.pelvitec.movie.commonservice.lvideo.bean.UploadInfoConfig
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.lvideo.R
import com.pelvitec.movie.lvideo.mvp.contract.LevelCenterContract

import org.simple.eventbus.Subscriber

@ActivityScope
class LevelCenterPresenter constructor(model: LevelCenterContract.Model, rootView: LevelCenterContract.View)
    : HLWBasePresenter<LevelCenterContract.Model, LevelCenterContract.View>(model, rootView) {
    /**
     * Assigned in init; any call that reaches it before init throws.
     */
    private lateinit var mLVideoModelService: LVideoModelService
    /**
     * Holds the last result of upLevelCenter and stays null until the first success;
     * creatorApplication decides from it.
     */
    private var levelDataBean: LevelDataBean? = null
    private var mJumpDialog: JumpDialog? = null

    override fun init(dataIntent: Intent) {
        super.init(dataIntent)
        // Must run before upLevelCenter, since the service field is lateinit.
        mLVideoModelService = ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl")
        mLVideoModelService.initModelService(mRepositoryManager)
        upLevelCenter()
    }

    private fun upLevelCenter(){
        mLVideoModelService.upLevelCenter(mRootView.composeHasLoading(), object: NetModelCallback<LevelDataBean> {
            override fun onSuccess(data: LevelDataBean) {
                levelDataBean = data
                mRootView.setData(data)
            }

            // On failure the cached bean and the view keep their previous state.
            override fun onFail(code: String) {

            }

        })

    }

    /**
     *
     * 申请创作者
     */
    fun creatorApplication() {
        if(!StartActivityUtils.isLogin(mRootView.hActivity.getString(R.string.svideo_create_login))) return
        // Both lists need at least two entries. A null worksNum counts as size 0 and fails here,
        // while a null playsNum defaults to 2 and passes, so the later plays check skips it.
        if ((levelDataBean?.worksNum?.size ?: 0) < 2 || (levelDataBean?.playsNum?.size ?: 2) < 2) {
            mRootView.showMessage(mRootView.hActivity.getString(R.string.error_data))
            return
        }
        // Index 0 is compared with index 1. For example, worksNum [3, 5] gives 3 < 5, so the
        // dialog is shown and nothing is submitted.
        if (levelDataBean?.worksNum!![0] < levelDataBean?.worksNum!![1]) {
            mJumpDialog = JumpDialog(mRootView.hActivity)
            mJumpDialog?.ttitle  = mRootView.hActivity.getString(R.string.svideo_num_no_enough)
            mJumpDialog?.content = mRootView.hActivity.getString(R.string.svideo_upload_video)
            mJumpDialog?.leftText = mRootView.hActivity.getString(R.string.dialog_cancel)
            mJumpDialog?.rightText = mRootView.hActivity.getString(R.string.svideo_imm_upload)
            // Confirming requests the upload config, whose success opens the upload flow.
            mJumpDialog?.onConfirmClickListener {
                getUploadConfig()
            }
            mJumpDialog?.show()
            return
        } else if (levelDataBean!!.playsNum != null && levelDataBean!!.playsNum!![1] > levelDataBean!!.playsNum!![0]) {
            mJumpDialog = JumpDialog(mRootView.hActivity)
            mJumpDialog?.ttitle  = mRootView.hActivity.getString(R.string.svideo_play_no_enough)
            mJumpDialog?.content = mRootView.hActivity.getString(R.string.svideo_upload_video)
            mJumpDialog?.leftText = mRootView.hActivity.getString(R.string.dialog_cancel)
            mJumpDialog?.rightText = mRootView.hActivity.getString(R.string.svideo_imm_upload)
            mJumpDialog?.onConfirmClickListener {
                getUploadConfig()
            }
            mJumpDialog?.show()
            return
        }
        // Reached only when neither count check opened a dialog.
        mLVideoModelService.creatorApplication(mRootView.composeHasLoading(), object: NetModelCallback<LevelDataBean> {
            override fun onSuccess(data: LevelDataBean) {
                mRootView.showMessage(mRootView.hActivity.getString(R.string.success_apply))
                // The response body is ignored. The cached bean is marked with state 1 and
                // redrawn.
                levelDataBean?.applicationState = 1
                mRootView.setData(levelDataBean)
                mRootView.setBtnEnable(true)
            }

            override fun onFail(code: String) {
                // The button is re-enabled on failure as well as on success.
                mRootView.setBtnEnable(true)
            }

        })
    }

    fun getUploadConfig(){
        mLVideoModelService.getUploadConfig(mRootView.composeHasLoading(), object :  NetModelCallback<UploadInfoConfig> {
            override fun onSuccess(data: UploadInfoConfig) {
                // The upload flow starts only after the config request succeeds, and the received
                // config is not passed to it.
                StartActivityUtils.upload()
            }
            override fun onFail(code: String) {

            }

        })
    }

    /**订阅刷新user信息刷新的消息*/
    @Subscriber(tag = "refresh_userInfo")
    fun refreshUserInfo(status: Int) {
        // status is ignored, so every such event reloads the level data.
        upLevelCenter()
    }

}
