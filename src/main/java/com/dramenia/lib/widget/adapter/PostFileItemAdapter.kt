/*
 * Lays attachments out in a grid where each PostFile's viewType picks the cell: 1 a picture, 2 a
 * video cover, anything else the add cell. onCreateDefViewHolder chooses the layout by type.
 * convert loads images through FBSdk's image loader and registers child clicks, so the host
 * handles add, delete and video taps in its child-click listener. Headers fill a whole row unless
 * setHeaderViewAsFlow(true) is called.
 */
package com.dramenia.lib.widget.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dramenia.FBSdk
import com.dramenia.lib.R
import com.dramenia.lib.net.entity.biz.PostFile

/** The attachment grid: the add cell (0), pictures (1) with a delete mark, a video (2) with its cover. */
class PostFileItemAdapter(data: MutableList<PostFile>) : BaseQuickAdapter<PostFile, BaseViewHolder>(data) {
    /**
     * Read each time the span lookup runs, so a change takes effect on the next layout pass.
     */
    private var headerAsFlow = false

    /** The header takes one grid cell instead of a whole row. */
    fun setHeaderViewAsFlow(flow: Boolean) {
        headerAsFlow = flow
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Only a GridLayoutManager gets the lookup; with another manager, or none set yet, this
        // returns after super.
        val manager = recyclerView.layoutManager as? GridLayoutManager ?: return
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // For example, with spanCount 3 and one header, position 0 spans all 3 columns unless
            // headerAsFlow is set, and every later position takes 1.
            override fun getSpanSize(position: Int): Int =
                if (position < headerLayoutCount && !headerAsFlow) manager.spanCount else 1
        }
    }

    override fun getDefItemViewType(position: Int): Int = data[position].viewType

    /**
     * Types other than 1 and 2 fall to the add layout here, matching the else branch in convert.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = createBaseViewHolder(parent,
        when (viewType) {
            1 -> R.layout.item_post_file_img_fb
            2 -> R.layout.item_post_file_video_fb
            else -> R.layout.item_post_file_add_fb
        })

    override fun convert(helper: BaseViewHolder, item: PostFile) {
        when (item.viewType) {
            1 -> {
                FBSdk.getImageLoader().loadImg(helper.getView(R.id.iv_post_file_img), item.filePath)
                helper.addOnClickListener(R.id.iv_post_file_del)
            }
            2 -> {
                FBSdk.getImageLoader().loadImg(helper.getView(R.id.iv_post_file_video_img), item.coverVideoPath)
                // A video reports clicks on both its cover and its delete mark; a picture reports
                // only its delete mark.
                helper.addOnClickListener(R.id.iv_post_file_video_img, R.id.iv_post_file_video_del)
            }
            else -> helper.addOnClickListener(R.id.iv_post_file_add)
        }
    }
}
