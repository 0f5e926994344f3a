package com.pelvitec.movie.common.mvp.model.adapter

import android.app.Activity
import android.view.View
import com.pelvitec.movie.commonres.R
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonres.widget.LongVideoListView
import com.pelvitec.movie.commonres.widget.LongVideoNewListView
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.content.bean.VideoDataBean
import com.pelvitec.movie.commonservice.player.bean.AddressInfoq
import org.simple.eventbus.EventBus

/**
 * The long-video cards of a list, in the list or the big style that the user chose for this
 * playType (SessionManager.getShowType); a tap opens the video with this playType.
 * isActress marks the lists of an actress's films, isUp those of an uploader.
 */
class BaseLongVideoAdapter(private val playType: Int) :
    HLWBaseAdapter<VideoDataBean, HLWBaseViewHolder>(R.layout.item_long_video) {

    var isActress = false
        private set
    var isUp = false
        private set
    var activity: Activity? = null
        private set

    constructor(isActress: Boolean, activity: Activity?, playType: Int) : this(playType) {
        this.isActress = isActress
        this.activity = activity
    }

    constructor(isActress: Boolean, activity: Activity?, isUp: Boolean, playType: Int) : this(isActress, activity, playType) {
        this.isUp = isUp
    }

    /** Opens the player on the video, as one of this list (playType). */
    private fun openVideoPlay(videoId: Int) {
        EventBus.getDefault().post(true, "search_result")
        val info = AddressInfoq()
        info.setVodId(videoId)
        info.setPlayType(playType)
        EventBus.getDefault().post(info, "entry_play")
    }

    override fun convert(holder: HLWBaseViewHolder, item: VideoDataBean) {
        val bigStyle = SessionManager.getDefault().getShowType(playType)
        val list = holder.getView<LongVideoListView>(R.id.lvlv)
        val newList = holder.getView<LongVideoNewListView>(R.id.lvnlv)
        list.visibility = if (bigStyle) View.GONE else View.VISIBLE
        newList.visibility = if (bigStyle) View.VISIBLE else View.GONE
        if (bigStyle) {
            newList.setData(item, false)
            newList.setOnClickListener { openVideoPlay(item.id) }
        } else {
            list.setData(item, false)
            list.setOnClickListener { openVideoPlay(item.id) }
        }
    }
}
