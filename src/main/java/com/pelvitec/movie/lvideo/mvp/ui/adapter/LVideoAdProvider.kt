/*
 * Binds ad entries into the shared short-video row layout for rows whose view type is 3. For a
 * PBootADs item, convert switches the LVideoPageView into video-ad mode. It then passes in the ad
 * object, cover, uploader name and photo, the content with the common_ads label, and the jump
 * button title. Finally it hides the full-screen and tag parts.
 */
package com.pelvitec.movie.lvideo.mvp.ui.adapter

import android.util.Log
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonres.utils.NumberUtils
import com.pelvitec.movie.commonservice.ad.bean.PBootADs
import com.pelvitec.movie.lvideo.R
import com.pelvitec.movie.lvideo.mvp.mgr.LVideoItemOnClick
import com.pelvitec.movie.lvideo.mvp.model.data.MultiTypeData
import com.pelvitec.movie.lvideo.mvp.ui.widget.LVideoPageView

class LVideoAdProvider constructor(
    lVideoItemOnClick: LVideoItemOnClick?
) : BaseItemProvider<MultiTypeData, HLWBaseViewHolder>() {

    private var mLVideoItemOnClick: LVideoItemOnClick? = null

    /**
     * With no argument, the stored click listener stays null.
     */
    constructor() : this(null)

    init {
        mLVideoItemOnClick = lVideoItemOnClick
    }

    override fun layout(): Int {
        return getLayoutId()
    }

    override fun convert(helper: HLWBaseViewHolder?, item: MultiTypeData?, position: Int) {
        // Items whose data is not a PBootADs, including null items, leave the row exactly as it
        // was last bound.
        if (item?.data is PBootADs) {
            var ds:PBootADs = item.data as PBootADs
            Log.i("VVV","id: "+ds.getId())
            var lVideoPageView: LVideoPageView = helper!!.getView(R.id.lv_dv_detail)
            lVideoPageView.showVideoAd(true)
            lVideoPageView.setVideoAd(ds)
            lVideoPageView.setImgThumb(ds.videoCover)

            // The share, comment and like counters are fixed constants here rather than values
            // from the ad, formatted through NumberUtils.formatNumToW.
            lVideoPageView.setShareText(NumberUtils.formatNumToW(9999))
            lVideoPageView.setCommetText(NumberUtils.formatNumToW(11000))
            lVideoPageView.setLikeText(NumberUtils.formatNumToW(18000))
            lVideoPageView.setUpName( ds.upName)
            lVideoPageView.setImageIcon(ds.upPhoto)
            lVideoPageView.setDescText(ds.content, mContext.getString(R.string.common_ads))
            lVideoPageView.setAdTitle(ds.getJumpButtonName())
            lVideoPageView.showFull(false, false)
            lVideoPageView.showTag(false)

        }
    }

    protected fun getLayoutId(): Int {
        return R.layout.adapter_little_video
    }

    /**
     * Must match the posterType of ad items, because BaseLVideoNewAdapter.getViewType returns
     * posterType for the lookup.
     */
    override fun viewType(): Int {
        return 3
    }
}
