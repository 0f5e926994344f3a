/*
 * Registers an ARouter service that shows one video in an XPopup image-viewer popup anchored to a
 * cover ImageView. The shared PlayerManager is released before the popup is built.
 */
package com.pelvitec.movie.player.app.service

import android.graphics.Color
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupType
import com.pelvitec.movie.commonservice.ad.service.PlayerBizService
import com.pelvitec.movie.commonservice.common.HBizService
import com.pelvitec.movie.commonservice.player.PlayerManager
import com.pelvitec.movie.player.mvp.ui.widget.viewer.PlayerViewerPopupView

@Route(path = "/player/service/PlayerBizService", name = "播放业务接口")
class PlayerBizServiceImpl : HBizService(), PlayerBizService {
    /**
     * The viewer takes a list of URLs, so the single video URL is wrapped in a one-element list.
     */
    override fun showPlayerViewer(videoUrl: String, coverView: ImageView) {
        PlayerManager.getInstance().onRelease();
        var videos: MutableList<String> = ArrayList()
        videos.add(videoUrl);
        // Index 0 in setSrcView matches the only list entry. Whatever position the listener
        // reports, it points the source view back at coverView, since there is just one item.
        val view: PlayerViewerPopupView = PlayerViewerPopupView(coverView.context)
            .setSrcView(coverView, 0)
            .setImageUrls(videos)
            .isInfinite(false)
            .isShowPlaceholder(false)
            .setPlaceholderColor(Color.WHITE)
            .setPlaceholderStrokeColor(Color.WHITE)
            .setPlaceholderRadius(-1)
            .isShowSaveButton(false)
            .setSrcViewUpdateListener { popupView, position ->
                popupView.updateSrcView(coverView)
            }
        // The popup can be closed with the back button or by touching outside it.
        XPopup.Builder(coverView.context)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .popupType(PopupType.ImageViewer)
            .asCustom(view)
            .show();

    }
}
