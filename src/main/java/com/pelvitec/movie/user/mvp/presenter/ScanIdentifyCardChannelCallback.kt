/*
 * Result handler for the channel request of the identity-card scan flow. On success it shows a
 * message, finishes earlier activities and opens the main activity flagged as a new user. It then
 * clears short-video data and finishes the scan activity. On failure it only hides the loading
 * view.
 */
package com.pelvitec.movie.user.mvp.presenter

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.systemsetting.bean.ChannelInfop

class ScanIdentifyCardChannelCallback(private val presenter: ScanIdentifyCardPresenter) :
    NetModelCallback<ChannelInfop> {
    override fun onSuccess(data: ChannelInfop) {
        presenter.scanView.showMessage("找回账号成功")
        presenter.scanView.hiddenLoading()
        //找回账号成功，跳转到主页面
        val activityList = AppManager.getAppManager().activityList
        // With fewer than two activities, nothing is finished. Otherwise all but the last entry
        // are finished; for example, with 4 activities, indexes 0 to 2 are closed.
        if (activityList.size >= 2) {
            for (i in 0 until activityList.size - 1) {
                activityList[i].finish()
            }
        }
        ARouter.getInstance().build("/app/MainActivity")
            .withBoolean("args_is_new_user", true).navigation(presenter.scanView.getHActivity())
        presenter.mLVideoModelService.clearSVideoData()
        presenter.scanView.getHActivity().finish()
    }

    override fun onFail(code: String) {
        presenter.scanView.hiddenLoading()

    }
}
