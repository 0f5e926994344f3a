package com.pelvitec.movie.home.mvp.ui.adapter.content

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.home.mvp.ui.adapter.content.provider.MultiSizeItemProvider
import com.pelvitec.movie.home.mvp.ui.adapter.content.provider.VideoItemProvider
import com.pelvitec.movie.home.mvp.ui.adapter.content.provider.VideoTitleItemProvider

/**
 * Adapter of a home content tab: each item's itemType picks the provider (HomeContentItemHelper's
 * size types, NEWER_TYPE videos and their title), and its type (items a row) with its
 * spanSize (the columns of a last, incomplete row) its width on the grid.
 */
class ContentMultiTypeAdapter :
    MultipleItemRvAdapter<MultiTypeItem, HLWBaseViewHolder>(ArrayList<MultiTypeItem>()) {
    init {
        finishInitialize()
    }

    override fun registerItemProvider() {
        for (type in HomeContentItemHelper.FULL_SIZE_TYPE..HomeContentItemHelper.SMALL_SIZE_TYPE) {
            mProviderDelegate.registerProvider(MultiSizeItemProvider(type))
        }
        mProviderDelegate.registerProvider(VideoItemProvider())
        mProviderDelegate.registerProvider(VideoTitleItemProvider())
    }

    override fun getViewType(model: MultiTypeItem): Int {
        return model.itemType
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.layoutManager as? GridLayoutManager)?.let {
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val item = getItem(position) ?: return it.spanCount
                    val perRow = when (item.itemType) {
                        HomeContentItemHelper.SMALL_SIZE_TYPE -> 3
                        HomeContentItemHelper.HALF_SIZE_TYPE, HomeContentItemHelper.MEDIUM_SIZE_TYPE,
                        HomeContentItemHelper.NEWER_TYPE -> 2
                        else -> 1
                    }
                    // an item of a last, incomplete row spans the columns that the helper gave it
                    val columns = if (item.spanSize > 0) item.spanSize else 1
                    return minOf(it.spanCount, it.spanCount / perRow * columns)
                }
            }
        }
    }
}
