/*
 * Binds each HEditNewBean row. The edit helper drives the selection image, and the ApplyMoviePage
 * in model.data fills an ApplyMovieEditView. Taps on the row, detail, bounty and add-money all run
 * one open action, which toggles selection while editing and otherwise opens the detail. Without a
 * helper set through sethEditHelper, rows always open.
 */
package com.pelvitec.movie.community.mvp.ui.adapter

import android.view.View
import android.widget.ImageView
import com.common.use.delayclick.HOnClickListener
import com.pelvitec.movie.common.helper.HEditNewHelper
import com.pelvitec.movie.common.mvp.model.entity.HEditNewBean
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.community.bean.rep.ApplyMoviePage
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.mvp.ui.widget.ApplyMovieEditView
import com.pelvitec.movie.community.mvp.ui.widget.listener.CommunityItemApplyClickListener
import com.pelvitec.movie.community.mvp.ui.widget.listener.CommunityItemClickListener

/**
 * The user's own requests for films (or the ones offered to), selectable for deleting. showAllBtn:
 * a finished request shows its "all films" button; isMine: the user asked, so may pick the best film.
 * While editing, a tap selects the row instead of opening it.
 */
class CommunityApplyMovieEditAdapter(private val showAllBtn: Boolean, private val isMine: Boolean) :
    HLWBaseAdapter<HEditNewBean, HLWBaseViewHolder>(R.layout.item_apply_movie_edit) {
    /**
     * Null until sethEditHelper is called. Until then the selection image is not bound and every
     * tap opens the detail.
     */
    private var hEditHelper: HEditNewHelper? = null

    fun sethEditHelper(hEditHelper: HEditNewHelper) {
        this.hEditHelper = hEditHelper
    }

    override fun convert(holder: HLWBaseViewHolder, model: HEditNewBean) {
        val imageView = holder.getView<ImageView>(R.id.img_edit)
        hEditHelper?.bindItemView(imageView, model)
        // Each row's data must be an ApplyMoviePage; anything else throws here.
        val data = model.data as ApplyMoviePage
        val itemView = holder.getView<ApplyMovieEditView>(R.id.item)
        itemView.setData(data, showAllBtn)
        // Worked example: with editing on, a tap marks the row for deleting. With editing off, the
        // same tap opens the detail of data.id along with this row's position.
        val open: () -> Unit = {
            if (hEditHelper?.isEdit() == true) hEditHelper?.onEditOnClick(imageView, model)
            else StartActivityUtils.startCommunityApplyMovieDetail(data.id, holder.layoutPosition)
        }
        holder.getView<View>(R.id.ll_view).setOnClickListener(object : HOnClickListener(1000) {
            override fun onMultiClick(v: View) = open()
        })
        itemView.setApplyMovieListener(object : CommunityItemApplyClickListener {
            override fun onLikeClick() {}
            override fun onDetailClick() = open()
            override fun onShowTotalBounty() = open()
            override fun onAppendMoneyClick() = open()
        })
        itemView.setItemClickListener(object : CommunityItemClickListener {
            override fun onAllMovie() {
                // All films opens only outside editing; a null replyId is sent as 0.
                if (hEditHelper?.isEdit() != true) StartActivityUtils.startAllMovie(data.id, data.upId, data.replyId ?: 0, isMine)
            }
            override fun onDetailClick() = open()
            // Follow, message, like, comment, share, money and player taps do nothing in this
            // list.
            override fun onFellowClick() {}
            override fun onMessageClick() {}
            override fun onLikeClick() {}
            override fun onCommentClick() {}
            override fun onShareClick() {}
            override fun onMoneyClick() {}
            override fun onPlayerDetail() {}
        })
    }
}
