/*
 * Backs the home live list with one adapter that hands each item to a provider: an item's itemType
 * is its view type, and the rank, live and more providers bind types 0, 1 and 2. On a
 * GridLayoutManager it also sets span sizes so live cells share a row.
 */
package com.pelvitec.movie.home.mvp.ui.adapter.live

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.home.mvp.ui.adapter.live.provider.LiveProvider
import com.pelvitec.movie.home.mvp.ui.adapter.live.provider.MoreLiveProvider
import com.pelvitec.movie.home.mvp.ui.adapter.live.provider.RankProvider

class LiveMultiTypeAdapter :
    MultipleItemRvAdapter<MultiTypeItem, HLWBaseViewHolder>(ArrayList<MultiTypeItem>()) {
    init {
        // Has to run in the constructor so the providers are registered before any view is
        // created.
        finishInitialize()
    }

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(RankProvider())
        mProviderDelegate.registerProvider(LiveProvider())
        mProviderDelegate.registerProvider(MoreLiveProvider())
    }

    override fun getViewType(model: MultiTypeItem): Int {
        return model.itemType
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.layoutManager as? GridLayoutManager)?.let {
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val spanCount = it.spanCount
                    // live items take half a row, all other types the full row
                    return when (getItem(position)?.itemType) {
                        // A position with no item gives null here and falls to else, so it takes
                        // the full row.
                        0 -> spanCount
                        // Integer division: with a span count of 2 a live item takes 1 span, two
                        // per row; with 3 it also takes 1, so three fit.
                        1 -> spanCount/2
                        2 -> spanCount
                        else -> spanCount
                    }
                }
            }
        }
    }
}
