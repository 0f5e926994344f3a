/*
 * Edit-mode variant of CommunityItemView for an ApplyMoviePage. It hides ll_community, turns edit
 * mode on and appends an ApplyMovieMoneyView, with its bottom view hidden, into ll_community_item.
 * setData converts the page and binds it through the base class, then hands the bounty and ask
 * status to the money view. The apply listener and the like count are forwarded to that money
 * view.
 */
package com.pelvitec.movie.community.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.pelvitec.movie.commonservice.community.bean.rep.ApplyMoviePage
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.mvp.ui.widget.listener.CommunityItemApplyClickListener

class ApplyMovieEditView : CommunityItemView {
    private lateinit var ll_community: LinearLayout
    private lateinit var ll_community_item: LinearLayout
    var applyMovieItemView: ApplyMovieMoneyView? = null
    constructor(context: Context, attr: AttributeSet?) : super(context, attr)

    override fun initView(){
        // The base initView runs first, before the lookups below that read this view's children.
        super.initView()
        ll_community = findViewById(R.id.ll_community)
        ll_community_item = findViewById(R.id.ll_community_item)
        setVisible(View.GONE , ll_community)
        setEdit(true)
        applyMovieItemView = ApplyMovieMoneyView(context).apply {
            showBottomView(false)
        }
        // The money view fills the row width and wraps its content height.
        ll_community_item.addView(applyMovieItemView , FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT , FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    fun setData(applyMoviePage: ApplyMoviePage,showAllBtn : Boolean){
        val item = applyMoviePage.convertPageResponse()
        // The third argument is true only when askStatus is 3 and the caller also passes
        // showAllBtn.
        bindData(item, false,applyMoviePage.askStatus == 3 && showAllBtn ,true, applyMoviePage.commentNum)
        // A null allBounty is shown as 0.
        applyMovieItemView?.setMoney(applyMoviePage.allBounty ?: 0)
        applyMovieItemView?.setAskStatus(applyMoviePage)
    }

    fun setApplyMovieListener(communityItemApplyClickListener: CommunityItemApplyClickListener){
        applyMovieItemView?.setApplyMovieListener(communityItemApplyClickListener)
    }

    /**
     * Forwarded to the money view; nothing happens if it is null.
     */
    fun setLikeNum(num: Int){
        applyMovieItemView?.setLikeNum(num)
    }

}
