/*
 * A single configurable provider that takes over from the deprecated per-size ones. One instance
 * is registered per size type, and that type picks the layout, the view type and how convert binds
 * a PageItem. Full-size cells load their image together with the card view, while other sizes use
 * a plain load. Half, big and medium cells also parse validTime and compare it with the session's
 * server time difference. Their time row and title are filled only while that value lies inside
 * the window.
 */
package com.pelvitec.movie.home.mvp.ui.adapter.content.provider

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.home.R
import com.pelvitec.movie.home.mvp.model.entity.rep.PageItem
import com.pelvitec.movie.home.mvp.ui.adapter.content.HomeContentItemHelper.Companion.BIG_SIZE_TYPE
import com.pelvitec.movie.home.mvp.ui.adapter.content.HomeContentItemHelper.Companion.FULL_SIZE_TYPE
import com.pelvitec.movie.home.mvp.ui.adapter.content.HomeContentItemHelper.Companion.HALF_SIZE_TYPE
import com.pelvitec.movie.home.mvp.ui.adapter.content.HomeContentItemHelper.Companion.MEDIUM_SIZE_TYPE
import com.pelvitec.movie.home.mvp.ui.adapter.content.HomeContentItemHelper.Companion.SMALL_SIZE_TYPE
import java.text.SimpleDateFormat
import java.util.Date

class MultiSizeItemProvider(private val type: Int) :
    BaseItemProvider<MultiTypeItem, HLWBaseViewHolder>() {

    override fun layout(): Int {
        // NEWER_TYPE or any value besides the five size constants returns layout 0.
        return when (type) {
            FULL_SIZE_TYPE -> R.layout.item_home_content_full_size
            HALF_SIZE_TYPE -> R.layout.item_home_content_half_size
            BIG_SIZE_TYPE -> R.layout.item_home_content_big_size
            MEDIUM_SIZE_TYPE -> R.layout.item_home_content_medium_size
            SMALL_SIZE_TYPE -> R.layout.item_home_content_small_size
            else -> 0
        }
    }

    override fun viewType(): Int {
        return type
    }

    override fun convert(holder: HLWBaseViewHolder, data: MultiTypeItem, pos: Int) {
        // Here data itself is non-null; only its payload may be missing, which hides the cell but
        // keeps its space.
        holder.itemView.visibility = if (data.data == null) View.INVISIBLE else View.VISIBLE
        (data.data as PageItem?)?.also {
            it.imgUrl?.also { url ->
                if (isFullSize()) {
                    HImageConfig(mContext).loadAutoImgSize(
                        holder.getView(
                            R.id.item_image
                        ), url, holder.getView(R.id.card_view)
                    )
                } else {
                    HImageConfig(mContext).loadImg(
                        holder.getView(R.id.item_image), url
                    )
                }
            }
            // Example: validTime "100,200" becomes [100000, 200000]. A server difference of 150
            // becomes 150000, which lies inside that range, so the start and end times and the
            // name are set.
            if (supportValid()) {
                val time = formatData(it.validTime)
                val valid = checkValidTime(time)
                holder.setGone(R.id.ll_item_valid, valid)
                if (valid) {
                    formatTime(time)?.also { times ->
                        holder.setText(R.id.tv_item_time_start, times[0])
                        holder.setText(R.id.tv_item_time_end, times[1])
                    }
                    holder.setText(R.id.tv_item_title, it.name)
                }
            }
            // Registers the container for the adapter's child-click callback, only when the
            // payload is a PageItem.
            holder.addOnClickListener(R.id.ll_item_container)
        }
    }

    // "start,end" in seconds -> [start, end] in milliseconds
    private fun formatData(time: String?): List<Long>? {
        // Returns null for null or empty input, and for input that does not split into exactly two
        // parts. The return inside map exits formatData with null once a part is not a whole
        // number, e.g. "100,x".
        time?.takeIf { it.isNotEmpty() && it.split(",").size == 2 }?.also {
            val split = it.split(",").map { itn ->
                itn.toLongOrNull()?.times(1000L) ?: return null
            }
            return split
        }
        return null
    }

    private fun checkValidTime(time: List<Long>?): Boolean {
        if (time.isNullOrEmpty()) {
            return false
        }
        val start = time[0]
        val end = time[1]
        val diffServerTime = SessionManager.getDefault().diffServerTime * 1000L
        // The range is inclusive at both ends and empty when start is greater than end.
        if (diffServerTime in start..end) {
            return true
        }
        return false
    }

    private fun formatTime(time: List<Long>?): List<String>? {
        if (time.isNullOrEmpty()) {
            return null
        }
        return listOf(formatTime(time[0]), formatTime(time[1]))
    }

    private fun formatTime(time: Long): String {
        // Uses the default locale and time zone, so the text shown depends on the device's
        // settings.
        return SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(time))
    }

    private fun isFullSize(): Boolean {
        return type == FULL_SIZE_TYPE
    }

    private fun supportValid(): Boolean {
        return type == HALF_SIZE_TYPE || type == BIG_SIZE_TYPE || type == MEDIUM_SIZE_TYPE
    }

}
