/*
 * Renders long-video search results as view type 1, in a row that holds two alternative list
 * widgets. Which widget is used depends on a display flag read from the session for the play type.
 * The flag is read at construction and again only when refreshShowStatus is called. Tapping the
 * widget posts EventBus events that open the player with the stored play type and search key.
 * Tapping an inner item posts a page request that opens a search results screen for that item's
 * type name.
 */
package com.pelvitec.movie.common.mvp.model.adapter

import android.os.Bundle
import android.view.View

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.pelvitec.movie.commondata.entity.PagerData
import com.pelvitec.movie.commonres.R
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonres.widget.LongVideoListView
import com.pelvitec.movie.commonres.widget.LongVideoNewListView
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.content.bean.VideoDataBean
import com.pelvitec.movie.commonservice.player.bean.AddressInfoq

import org.simple.eventbus.EventBus

class LongVideoSearchItemProvider() : BaseItemProvider<MultiSearchItem, HLWBaseViewHolder>() {

    /**
     * Used by the no-argument constructor: play type 4, an empty key and the first widget layout.
     */
    private var playType:Int = 4
    private var searchKey:String? = ""
    private var showStatus = false

    override fun viewType(): Int {
        return 1
    }

    override fun layout(): Int {
        return R.layout.item_long_video
    }

    constructor(playType:Int,searchKey:String?) : this() {
        this.playType = playType
        this.searchKey = searchKey
        // The display flag is read once here; later session changes take effect only through
        // refreshShowStatus.
        showStatus = SessionManager.getDefault().getShowType(playType)
    }


    override fun convert(holder: HLWBaseViewHolder, item: MultiSearchItem, position: Int) {

        var lvList : View = holder.getView(R.id.lvlv)
        var lvNewList : View = holder.getView(R.id.lvnlv)

        // Both visibilities are set on every bind, because a recycled row may come from the other
        // mode.
        if (showStatus){
            (lvList as LongVideoListView).visibility = View.GONE
            (lvNewList as LongVideoNewListView).visibility = View.VISIBLE
        }else{
            (lvList as LongVideoListView).visibility = View.VISIBLE
            (lvNewList as LongVideoNewListView).visibility = View.GONE
        }


        var videoDataBean = item.videoData
        if (videoDataBean == null){
            return
        }

        if (showStatus){
            lvNewList?.apply {
                setData(videoDataBean,false)
                // The lambda reads playType and searchKey when the tap happens, so a key set later
                // through setSearchKey is used.
                setOnClickListener {
                    openVideoPlayFragment(videoDataBean.id,playType,searchKey)
                }

                // The position of the inner item becomes the index into the video's typeNameList
                // in onClick.
                setOnItemClick { view, bean, position ->
                    onClick(videoDataBean,position)
                }

            }
        }else{
            lvList?.apply {
                setData(videoDataBean,false)
                setOnClickListener {
                    openVideoPlayFragment(videoDataBean.id,playType,searchKey)
                }
                setOnItemClick { view, bean, position ->
                    onClick(videoDataBean,position)
                }
            }
        }
    }

    /**
     * Puts the type name at position into the bundle as both tag and title, marked to open as an
     * activity, and wraps the bundle in PagerData for the SearchResultNewFragment route. It caches
     * the video's type under "key" and posts the request with the tag "into_activity". The
     * position must lie within typeNameList, or the lookup throws.
     */
    fun onClick(videoDataBean: VideoDataBean?, position: Int) {
        val data = Bundle()
        data.putString("search_tag", videoDataBean!!.typeNameList[position])
        data.putString("search_title", videoDataBean!!.typeNameList[position])
        data.putBoolean("search_as_activity", true)

        var pagerData = PagerData("/search/SearchResultNewFragment",data)
        SessionManager.getDefault()
                .putCommonCache("key", videoDataBean!!.type)
        EventBus.getDefault().post(pagerData,"into_activity"
        )
    }

    /**
     * Opens the player on the video, as the search result it came from (playType and key).
     */
    private fun openVideoPlayFragment(videoId: Int, playType: Int, searchKey: String?) {
        // The "search_result" event is posted before "entry_play", so subscribers receive them in
        // that order.
        EventBus.getDefault().post(true, "search_result")
        val info = AddressInfoq()
        info.setVodId(videoId)
        info.setPlayType(playType)
        info.setSearchKey(searchKey)
        EventBus.getDefault().post(info, "entry_play")
    }

    fun setSearchKey(searchKey:String?){
        this.searchKey = searchKey
    }

    /**
     * Rows that are already bound keep their widget until they are bound again.
     */
    fun refreshShowStatus(){
        showStatus = SessionManager.getDefault().getShowType(playType)
    }
}
