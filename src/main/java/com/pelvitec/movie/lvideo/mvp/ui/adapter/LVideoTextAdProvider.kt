/*
 * Claims view type 2 in BaseLVideoNewAdapter and inflates the same adapter_little_video row layout
 * that the ad provider uses. It keeps the optional click listener passed to its constructor.
 */
package com.pelvitec.movie.lvideo.mvp.ui.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.lvideo.R
import com.pelvitec.movie.lvideo.mvp.mgr.LVideoItemOnClick
import com.pelvitec.movie.lvideo.mvp.model.data.MultiTypeData

class LVideoTextAdProvider constructor(
    lVideoItemOnClick: LVideoItemOnClick?
) : BaseItemProvider<MultiTypeData, HLWBaseViewHolder>() {

    private var mLVideoItemOnClick: LVideoItemOnClick? = null

    constructor() : this(null)

    init {
        mLVideoItemOnClick = lVideoItemOnClick
    }

    override fun layout(): Int {
        return getLayoutId()
    }

    override fun convert(helper: HLWBaseViewHolder?, item: MultiTypeData?, position: Int) {
    }

    protected fun getLayoutId(): Int {
        return R.layout.adapter_little_video
    }

    /**
     * Items whose posterType is 2 are routed to this provider.
     */
    override fun viewType(): Int {
        return 2
    }
}
