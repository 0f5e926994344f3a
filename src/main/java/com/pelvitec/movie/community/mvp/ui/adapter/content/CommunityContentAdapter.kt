/*
 * Feeds a RecyclerView where item types 0, 1 and 2 are images drawn by ContentAdapterProvider
 * instances and type 3 is a movie row drawn by MovieAdapterProvider. Each setNewData registers the
 * providers again, and the click and edit flags kept here are copied into the fresh providers at
 * that point. setVideoCallBack must come before setNewData, or the movie provider will not get the
 * callback.
 */
package com.pelvitec.movie.community.mvp.ui.adapter.content

import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder

/**
 * @describe 社区内容数据适配器
 *
 */
class CommunityContentAdapter(private val manager: RecyclerView.LayoutManager) :
    MultipleItemRvAdapter<MultiTypeItem, HLWBaseViewHolder>(ArrayList<MultiTypeItem>()) {
    /**
     * Read only at registration, so setEdit shows after the next setNewData.
     */
    private var isEdit: Boolean = false
    /**
     * Taken from the attached RecyclerView; the constructor's manager is the one the image
     * providers use to find views.
     */
    private var layoutManager: RecyclerView.LayoutManager? = null
    private val contentAdapters = mutableListOf<ContentAdapterProvider>()
    private var movieAdapterProvider: MovieAdapterProvider? = null
    private var videoCallBack: MovieAdapterProvider.VideoInitCallBack? = null
    private var movieCanClick = true //影片是否可以点击
    private var imageCanClick = true //图片是否可以点击


    override fun registerItemProvider() {
        // Registration reruns on each setNewData; clearing keeps setImageClick from reaching
        // providers of earlier rounds.
        contentAdapters.clear()
        val singleTypes = listOf(0, 2, 1)
        for (imageAdapterType in singleTypes) {
            //图片
            val adapterProvider = ContentAdapterProvider(imageAdapterType, manager)
            contentAdapters.add(adapterProvider)
            adapterProvider.setImageClick(imageCanClick)
            mProviderDelegate.registerProvider(
                adapterProvider
            )
        }

        //影片
        movieAdapterProvider =
            MovieAdapterProvider(videoCallBack)
        movieAdapterProvider?.setMovieCanClick(movieCanClick)
        movieAdapterProvider?.setEdit(isEdit)
        mProviderDelegate.registerProvider(movieAdapterProvider)
    }


    fun setVideoCallBack(videoCallBack: MovieAdapterProvider.VideoInitCallBack) {
        this.videoCallBack = videoCallBack
    }

    /**
     * An item's itemType picks its provider, so it has to be one of the registered types 0 to 3.
     */
    @SuppressLint("WrongConstant")
    override fun getViewType(model: MultiTypeItem): Int = model.itemType

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        layoutManager = recyclerView.layoutManager
        layoutManager?.let { manager ->
            if (manager is GridLayoutManager) {
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // With spanCount 6, type 0 gets 6, type 2 gets 3 and type 1 gets 2, while type
                    // 3 or a null item gets 6.
                    override fun getSpanSize(position: Int): Int {
                        var spanCount = manager.spanCount
                        val itemType = getItem(position)?.itemType
                        // 0 占满整行，2 占半行，1 占三分之一行，其余占满整行
                        when (itemType) {
                            0 -> spanCount /= 1
                            2 -> spanCount /= 2
                            1 -> spanCount /= 3
                        }
                        return spanCount
                    }
                }
            }
        }
    }

    override fun setNewData(list: List<MultiTypeItem>?) {
        super.setNewData(list)
        finishInitialize()
    }

    /**
     * 影片是否可以点击跳转
     */
    fun setMovieClick(canClick: Boolean) {
        this.movieCanClick = canClick
        // Movie rows that are already bound keep the old value until they are rebound, because the
        // provider reads it in convert.
        movieAdapterProvider?.setMovieCanClick(canClick)
    }

    /**
     * 图片是否可以点击弹出查看大图
     */
    fun setImageClick(canClick: Boolean) {
        this.imageCanClick = canClick
        contentAdapters.forEach {
            it.setImageClick(imageCanClick)
        }

    }

    /**
     * 设置页面是否显示编辑状态
     */
    fun setEdit(edit: Boolean) {
        this.isEdit = edit
    }
}
