/*
 * Multi-type RecyclerView adapter for search results that hands each MultiSearchItem to a provider
 * chosen by its itemType. The constructor arguments configure the empty-row provider and the
 * long-video provider. The adapter keeps the long-video provider so that it can forward search-key
 * and display-flag updates to it. Under a grid layout, type 2 items take half a row and all other
 * items take a full row.
 */
package com.pelvitec.movie.common.mvp.model.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder

class MultiSearchResultAdapter(private val fromVideoDetail: Boolean = false,
                               private val playType: Int = 4,
                               private val content: String? = "") : MultipleItemRvAdapter<MultiSearchItem, HLWBaseViewHolder>(ArrayList<MultiSearchItem>()) {

    private var longVideoSearchItemProvider: LongVideoSearchItemProvider? = null
    /**
     * finishInitialize calls registerItemProvider. The longVideoSearchItemProvider property is
     * declared above this block, so its null initializer runs first and does not wipe out the
     * provider assigned during registration.
     */
    init {
        finishInitialize()
    }

    /**
     * 注册所有的 provider
     */
    override fun registerItemProvider() {
        // Each provider declares its own viewType: the empty row uses 0 and long video uses 1.
        longVideoSearchItemProvider = LongVideoSearchItemProvider(playType,content)
        mProviderDelegate.registerProvider(EmptySearchItemProvider(fromVideoDetail))
        mProviderDelegate.registerProvider(longVideoSearchItemProvider)
        mProviderDelegate.registerProvider(ShortVideoSearchItemProvider())
        mProviderDelegate.registerProvider(UserInfoSearchItemProvider())
    }

    override fun getViewType(item: MultiSearchItem): Int {
        return item.itemType
    }

    /**
     * Before the providers are registered, this forwarding does nothing.
     */
    fun setSearchKey(searchKey:String?){
        if (longVideoSearchItemProvider != null){
            longVideoSearchItemProvider!!.setSearchKey(searchKey)
        }
    }

    fun refreshShowStatus(){
        if (longVideoSearchItemProvider != null){
            longVideoSearchItemProvider!!.refreshShowStatus()
        }
    }



    /**
     * 该方法是处理网格布局的,其他布局并没有处理
     */
    override fun onAttachedToRecyclerView(p0: RecyclerView) {
        super.onAttachedToRecyclerView(p0)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            val gridManager = layoutManager
            gridManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {

                    // 获得总共的格子数量
                    val spanCount = gridManager.spanCount

                    // 获得该位置上的数据
                    val item = getItem(position)

                    // 类型 2 占一半格子，其他占满一行
                    return if (item != null && item.itemType == 2) {
                        // Integer division: with spanCount 4 a type 2 item spans 2, giving two per
                        // row; with spanCount 3 it spans 1. A null item takes the full row.
                        spanCount / 2
                    } else spanCount
                }
            }
        }
    }
}
