/*
 * Shows a list of MultiTypeData in a recycler view and picks the row provider for each item from
 * its posterType. The same optional click listener goes to every provider. The secondary
 * constructors store the listener before calling finishInitialize, which runs
 * registerItemProvider, so the providers are built with it. setHideOperate and setSearchKey
 * forward to the registered BaseLVideoProvider and do nothing until registration has happened.
 */
package com.pelvitec.movie.lvideo.mvp.ui.adapter

import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.lvideo.mvp.mgr.LVideoItemOnClick
import com.pelvitec.movie.lvideo.mvp.model.data.MultiTypeData

open class BaseLVideoNewAdapter(
    data: ArrayList<MultiTypeData>
)  : MultipleItemRvAdapter<MultiTypeData, HLWBaseViewHolder>(data) {

    private var lVideoItemOnClick: LVideoItemOnClick? = null

    constructor() : this(ArrayList()) {
        finishInitialize()
    }

    constructor(lVideoItemOnClick: LVideoItemOnClick) : this(ArrayList()) {
        this.lVideoItemOnClick = lVideoItemOnClick
        finishInitialize()
    }

    private var baseLVideoProvider: BaseLVideoProvider? = null

    override fun registerItemProvider() {
        baseLVideoProvider = BaseLVideoProvider(lVideoItemOnClick)
        mProviderDelegate.registerProvider(baseLVideoProvider)
        mProviderDelegate.registerProvider(LVideoAdProvider(lVideoItemOnClick))
        mProviderDelegate.registerProvider(LVideoTextAdProvider(lVideoItemOnClick))
    }

    fun setHideOperate(hide: Boolean) {
        baseLVideoProvider?.hideOperate=hide
    }
    fun setSearchKey(searchKey: String?) {
        baseLVideoProvider?.setSearchKey(searchKey)
    }

    /**
     * posterType must equal some provider's viewType(): for example 3 routes the item to
     * LVideoAdProvider and 2 to LVideoTextAdProvider.
     */
    override fun getViewType(t: MultiTypeData): Int {
        return t.posterType
    }
}
