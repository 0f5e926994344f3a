/*
 * Binds one video entry of a multi-type list into the full-screen page view, LVideoPageView, and
 * routes that view's taps to LVideoItemOnClick. convert runs on every bind. It resets the ad
 * parts, fills in the cover, counts, uploader, title, price, tags, search key and rotation, and
 * then attaches a fresh listener whose callbacks capture the video just bound. Report is the one
 * action handled here directly: it opens the report page itself. hideOperate and the search key
 * are set on the provider and applied at the next bind of each row.
 */
package com.pelvitec.movie.lvideo.mvp.ui.adapter

import android.os.Bundle
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonres.utils.NumberUtils
import com.pelvitec.movie.commonsdk.utils.Utils
import com.pelvitec.movie.commonservice.content.bean.LVideoPage
import com.pelvitec.movie.lvideo.R
import com.pelvitec.movie.lvideo.mvp.mgr.LVideoItemOnClick
import com.pelvitec.movie.lvideo.mvp.model.data.MultiTypeData
import com.pelvitec.movie.lvideo.mvp.ui.widget.LVideoPageView

/**
 * Binds a video (an LVideoPage) into the full-screen page layout, and hands the page's taps to
 * the list's presenter with the video they are about.
 */
class BaseLVideoProvider constructor(
    lVideoItemOnClick: LVideoItemOnClick?
) : BaseItemProvider<MultiTypeData, HLWBaseViewHolder>() {

    /**
     * Optional; when it is null, each forwarded tap is dropped through the ?. calls.
     */
    private var mLVideoItemOnClick: LVideoItemOnClick? = lVideoItemOnClick

    /**
     * Hides the like, comment and share controls (a list of the user's own uploads).
     */
    var hideOperate: Boolean = false

    /**
     * Passed to every page at bind time, so a change shows only on rows bound after it.
     */
    private var searchKey: String? = null

    fun setSearchKey(searchKey: String?) {
        this.searchKey = searchKey
    }

    override fun layout(): Int {
        return R.layout.adapter_little_video
    }

    override fun viewType(): Int {
        return MultiTypeData.TYPE_VIDEO
    }

    override fun convert(helper: HLWBaseViewHolder?, item: MultiTypeData?, position: Int) {
        // Entries whose data is not an LVideoPage are skipped, and the row keeps whatever it
        // showed before.
        val page = item?.data as? LVideoPage ?: return
        // The holder is taken to be non-null; a null one would throw here.
        val pageView: LVideoPageView = helper!!.getView(R.id.lv_dv_detail)
        // The ad parts of the shared page layout are switched off on every bind, because a
        // recycled view may have shown an ad.
        pageView.showVideoAd(false)
        pageView.showTextAd(false)
        pageView.setImgThumb(page.getCoverAddr())
        // The counts are widened to Long for formatNumToW.
        pageView.setLikeText(NumberUtils.formatNumToW(page.getLikeCount().toLong()))
        pageView.setCommetText(NumberUtils.formatNumToW(page.getCommentCount().toLong()))
        // The share label is cleared rather than filled with a count.
        pageView.setShareText("")
        pageView.setUpUser(page.getUpUser())
        pageView.setDescText("", page.getTitle())
        pageView.setPrice(page.getPrice())
        // hideOperate goes along with the tags so the page can hide its controls.
        pageView.setTagList(page.getVodTagMaps(), hideOperate)
        pageView.setSearchKey(searchKey)
        pageView.setRotate(page.getRotate())
        // A new listener is set on each bind and replaces the old one, so a recycled view reports
        // taps for the video it now shows.
        pageView.setmLVideoPageOnClick(object : LVideoPageView.LVideoPageOnClick {
            override fun onLike(isDoubleLike: Boolean) {
                mLVideoItemOnClick?.onLike(page, isDoubleLike)
            }

            override fun onCompletion(isError: Boolean) {
                mLVideoItemOnClick?.onCompletion(page)
            }

            override fun showCatonUserLine() {
                mLVideoItemOnClick?.showCationUserLine(page, pageView)
            }

            override fun onPlayError() {
            }

            override fun onUserInfo() {
                mLVideoItemOnClick?.onUserInfo(page)
            }

            override fun onNotice() {
                mLVideoItemOnClick?.onNotice(page)
            }

            // Opens the report page directly instead of going through the callback, with the video
            // id, the title, the uploader id in "DATA" and "is_video" set to true.
            override fun onReport() {
                val bundle = Bundle()
                bundle.putInt("video_id", page.getId())
                bundle.putString("title", page.getTitle())
                // A video with no uploader sends 0 as the uploader id.
                bundle.putInt("DATA", page.getUpUser()?.getUpUid() ?: 0)
                bundle.putBoolean("is_video", true)
                // Uses the app's top activity as the context to navigate from, because the
                // provider holds none.
                Utils.navigation(AppManager.getAppManager().topActivity, "/little_video/ReportActivity", bundle)
            }

            override fun onShare() {
                mLVideoItemOnClick?.onShare(page, pageView)
            }

            override fun onComment() {
                mLVideoItemOnClick?.onComment(page)
            }

            override fun onVip() {
                mLVideoItemOnClick?.onVip(page)
            }

            override fun onReloadAndPlay() {
                mLVideoItemOnClick?.onReloadAdrAndPlay(page)
            }
        })
    }
}
