/*
 * Opens the post-sharing popup for a video, but only when the session reports isSVIPUP. Other
 * users get a centered choice dialog that offers the SVIP purchase instead. Both entry points look
 * up the current top activity at call time. All UI goes through a popup service found by router
 * path.
 */
package com.pelvitec.movie.lvideo.app.service

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.common.HBizService
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.lvideo.service.SharePostService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.lvideo.R

/**
 * 发帖子 转发
 */
@Route(path = "/lvideo/service/SharePostServiceImpl", name = "发帖子分享")
class SharePostServiceImpl : HBizService(), SharePostService {
    /**
     * Looked up by router path on first access and reused afterwards; the cast requires that path
     * to map to a PopupWindowService.
     */
    val mPopupWindowService: PopupWindowService by lazy {
        ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService
    }
    override fun sharePost(movieId: Int, videoType: Int, title: String?) {
        // Non-SVIP users stop here. The dialog labels are read from the top activity, so they are
        // null when no activity is on top. The buy action starts the promotion purchase flow.
        if (!SessionManager.getDefault().isSVIPUP()) {
            val topA = AppManager.getAppManager().getTopActivity()
            val title1 = topA?.getString(R.string.dialog_recommend_svip_title)
            val butTwo = topA?.getString(R.string.dialog_share_svip_buy)
            val close = topA?.getString(R.string.dialog_cancel)
            mPopupWindowService.centerPopupChoose(topA, title1, butTwo, { StartActivityUtils.promotionVIPBuy() }, close, null)
            return
        }
        val topActivity = AppManager.getAppManager().getTopActivity()
        // The share popup needs a live activity; when none is on top, nothing is shown.
        if (topActivity != null) {
            mPopupWindowService.sharePostView(topActivity, videoType, movieId, title)
        }
    }

    /**
     * Uses the same SVIP gate and popup as sharePost, but always passes an empty title.
     */
    override fun SendPost(movieId: Int, videoType: Int) {
        if (!SessionManager.getDefault().isSVIPUP()) {
            val topA = AppManager.getAppManager().getTopActivity()
            val title1 = topA?.getString(R.string.dialog_recommend_svip_title)
            val butTwo = topA?.getString(R.string.dialog_share_svip_buy)
            val close = topA?.getString(R.string.dialog_cancel)
            mPopupWindowService.centerPopupChoose(topA, title1, butTwo, { StartActivityUtils.promotionVIPBuy() }, close, null)
            return
        }
        val topActivity = AppManager.getAppManager().getTopActivity()
        if (topActivity != null) {
            mPopupWindowService.sharePostView(topActivity, videoType, movieId, "")
        }
    }

}
