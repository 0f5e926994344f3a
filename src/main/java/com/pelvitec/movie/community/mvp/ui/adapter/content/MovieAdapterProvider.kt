/*
 * Binds movie rows (view type 3) by passing the click and edit flags and the PageResponse to a
 * CommunityMovieItemView, then handing that view to the VideoInitCallBack. Both flags are read
 * during convert, so a change shows only on rows bound afterwards.
 */
package com.pelvitec.movie.community.mvp.ui.adapter.content

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.community.bean.rep.PageResponse
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.mvp.ui.widget.CommunityMovieItemView

/**
 * @describe 内容适配器
 *
 */
class MovieAdapterProvider(private var videoCallBack: VideoInitCallBack?) :
    BaseItemProvider<MultiTypeItem, HLWBaseViewHolder>() {
    private var isEdit: Boolean = false
    private var movieCanClick = true //影片是否可以点击

    override fun layout(): Int = R.layout.item_content_movie

    override fun viewType() = 3

    override fun convert(
        holder: HLWBaseViewHolder,
        model: MultiTypeItem?,
        position: Int
    ) {
        // Null data leaves the row untouched, and the callback is not called.
        val item = model?.data as PageResponse?
        item?.let {

            holder.let { helper ->
                val movieItemView =
                    helper.getView<CommunityMovieItemView>(R.id.cmv_movie_view)
                movieItemView?.let {

                    //是否可以点击
                    movieItemView.setMovieClick(movieCanClick)
                    //编辑状态
                    movieItemView.setEdit(isEdit)
                    movieItemView.bindData(item)
                    // Runs on every bind, so a recycled view may be reported many times.
                    videoCallBack?.onVideoInitSuccess(movieItemView)
                }
            }

        }
    }

    /**
     * 影片是否可以点击
     */
    fun setMovieCanClick(movieCanClick: Boolean) {
        this.movieCanClick = movieCanClick
    }

    /**
     * 设置页面是否显示编辑状态
     */
    fun setEdit(movieCanClick: Boolean) {
        this.isEdit = movieCanClick
    }

    /**
     * Receives the CommunityMovieItemView right after bindData has filled it.
     */
    interface VideoInitCallBack {
        fun onVideoInitSuccess(movieView: CommunityMovieItemView)
    }
}
