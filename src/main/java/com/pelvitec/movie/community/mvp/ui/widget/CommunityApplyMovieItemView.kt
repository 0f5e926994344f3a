/*
 * Shows a movie-request entry by reusing the base community item layout, hiding its ll_community
 * section and adding an ApplyMovieMoneyView into ll_community_item during initView. setData binds
 * the base item from the converted page first, then passes money, ask status, apply count and like
 * count to the embedded view. Every other public method forwards one value or listener to that
 * embedded view.
 */
package com.pelvitec.movie.community.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.pelvitec.movie.commonservice.community.bean.rep.ApplyMoviePage
import com.pelvitec.movie.commonservice.community.bean.rep.AskVideoItemp
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.mvp.ui.widget.listener.CommunityItemApplyClickListener

class CommunityApplyMovieItemView(context: Context, attr: AttributeSet?) : CommunityItemView(context, attr) {
    private lateinit var ll_community: LinearLayout
    private lateinit var ll_community_item: LinearLayout
    /**
     * Null until initView builds it; every forwarding method below uses a safe call, so those
     * calls are skipped without error while it is still null.
     */
    var applyMovieItemView: ApplyMovieMoneyView? = null

    override fun initView() {
        super.initView()
        ll_community = findViewById(R.id.ll_community)
        ll_community_item = findViewById(R.id.ll_community_item)
        // The base layout's ll_community section is not shown for this item type.
        setVisible(View.GONE, ll_community)
        applyMovieItemView = ApplyMovieMoneyView(context)
        // The money view fills the row's width and takes its own content height.
        ll_community_item.addView(applyMovieItemView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    // communityData holds like count, apply count and money at indices 0, 1 and 2
    fun setData(applyMoviePage: ApplyMoviePage) {
        // Each communityData entry is read by index and converted with toInt, so a list with fewer
        // than three entries makes this method throw after the base item is already bound.
        bindData(applyMoviePage.convertPageResponse(), false, false, true, 0)
        applyMovieItemView?.setMoney(applyMoviePage.communityData[2].toInt())
        applyMovieItemView?.setAskStatus(applyMoviePage)
        // These two go through this class's own forwarders, which reach the same embedded view.
        setApplyMovieNum(applyMoviePage.communityData[1].toInt())
        setLikeNum(applyMoviePage.communityData[0].toInt())
    }

    /**
     * Changes only the money part's status; the base item is not bound again.
     */
    fun setStatus(status: Int) {
        applyMovieItemView?.setMoneyStatus(status)
    }

    fun setMoneyListener(listener: StatusView.RefreshDataListener) {
        applyMovieItemView?.setMoneyListener(listener)
    }

    fun setApplyMovieListener(communityItemApplyClickListener: CommunityItemApplyClickListener) {
        applyMovieItemView?.setApplyMovieListener(communityItemApplyClickListener)
    }


    fun setApplyMovieNum(num: Int) {
        applyMovieItemView?.setApplyMovieNum(num)
    }

    fun setLikeNum(num: Int) {
        applyMovieItemView?.setLikeNum(num)
    }

    fun setLike(like: Boolean) {
        applyMovieItemView?.setLike(like)
    }


    fun addMoney(money: Int) {
        applyMovieItemView?.addMoney(money)
    }

    fun setDetailActivity(isDetailActivity: Boolean) {
        applyMovieItemView?.setDetailActivity(isDetailActivity)
    }

    fun setAskVideoItemData(askVideoItems: MutableList<AskVideoItemp>?) {
        applyMovieItemView?.setAskVideoItemData(askVideoItems)
    }

    fun addAskVideoItemData(askVideoItems: MutableList<AskVideoItemp>?) {
        applyMovieItemView?.addAskVideoItemData(askVideoItems)
    }

    fun addHeadAskVideoItemData(askVideoItems: AskVideoItemp) {
        applyMovieItemView?.addHeadAskVideoItemData(askVideoItems)
    }

    fun onClickTotalBounty() {
        applyMovieItemView?.onClickTotalBounty()
    }
}
