/*
 * Binds each row of an editable list of community posts. Each row holds an edit marker, driven by
 * the shared HEditHelper, and a CommunityEditItemView filled from the post's PageResponse. The
 * isCanGotoDetail flag picks one of two modes. When it is false, the row shows a colored status
 * label and, for statuses 2 and 4, a link that opens the audit reason in a popup. When it is true,
 * tapping the row opens the post detail. Every tap handler first asks the helper whether edit mode
 * is on, and in that mode taps only reach onEditOnClick or are ignored.
 */
package com.pelvitec.movie.community.mvp.ui.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.common.use.delayclick.HOnClickListener
import com.common.use.util.StringUtils
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.common.helper.HEditHelper
import com.pelvitec.movie.common.mvp.model.entity.HEditBean
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.community.bean.rep.PageResponse
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.mvp.model.entity.rep.PageEditRep
import com.pelvitec.movie.community.mvp.ui.widget.CommunityEditItemView
import com.pelvitec.movie.community.mvp.ui.widget.listener.CommunityItemClickListener
import org.simple.eventbus.EventBus

/**
 * The flag defaults to false, the status-and-reason mode.
 */
class CommunityEditAdapter(private var isCanGotoDetail: Boolean = false) :
    HLWBaseAdapter<HEditBean<PageEditRep>, HLWBaseViewHolder>(R.layout.item_community_edit) {
    /**
     * Set through sethEditHelper. Binding skips the marker when this is null, but the click
     * handlers dereference it with !!, so it must be set before any row is tapped.
     */
    private var hEditHelper: HEditHelper<Any>? = null
    /**
     * Resolved on first use in showConfuseReason and kept for later popups.
     */
    private var popupWindowService: PopupWindowService? = null

    fun isCanGotoDetail(): Boolean = isCanGotoDetail

    fun sethEditHelper(hEditHelper: HEditHelper<Any>) {
        this.hEditHelper = hEditHelper
    }

    /**
     * The adapter does not rebind itself here, so rows already bound keep the old mode until they
     * are bound again.
     */
    fun setIsCanGoDetail(isCanGotoDetail: Boolean) {
        this.isCanGotoDetail = isCanGotoDetail
    }

    override fun convert(holder: HLWBaseViewHolder, model: HEditBean<PageEditRep>) {
        val imgEdit = holder.getView(R.id.img_edit) as ImageView
        hEditHelper?.bindItemView(imgEdit, model)

        val llView = holder.getView<View>(R.id.ll_view)
        val civCommunityItem = holder.getView(R.id.civ_community_item) as CommunityEditItemView

        civCommunityItem.setMovieClick(isCanGotoDetail)
        // Computed once per bind and captured by the click listeners below, so the handlers read
        // the same status, ids and user as this bind.
        val pageResponse: PageResponse = model.data.convertPageResponse()
        civCommunityItem.bindData(model.data.convertPageResponse(), false)
        if (!isCanGotoDetail) {
            civCommunityItem.textStatus.text = getStatusText(civCommunityItem.context, model.data.postsStatus)
            // The reason link is only shown for removed (4) or rejected (2) posts
            if (model.data.postsStatus == 4 || model.data.postsStatus == 2) {
                // A null or empty refusal message falls back to the default audit text, so the
                // popup never opens blank.
                var reason: String = model.data.auditRefushMsg ?: ""
                if (StringUtils.isEmpty(reason)) {
                    reason = mContext.getString(R.string.player_audit_refush_msg)
                }
                civCommunityItem.textReason.visibility = View.VISIBLE
                civCommunityItem.textReason.text = getReasonText(reason)
                // The listener is set again on every bind because views are recycled between rows.
                // It does nothing while edit mode is on.
                civCommunityItem.textReason.setOnClickListener {
                    if (hEditHelper!!.isEdit()) {
                        return@setOnClickListener
                    }
                    showConfuseReason(reason)
                }
            } else {
                // Without this, a recycled view from a status 2 or 4 row would keep showing its
                // reason link.
                civCommunityItem.textReason.visibility = View.GONE
            }
        }
        civCommunityItem.setReasonVisible(!isCanGotoDetail)
        // In edit mode a row tap passes the marker view and model to the helper. Otherwise it
        // navigates only in detail mode, passing null as the second argument.
        llView.setOnClickListener(object : HOnClickListener(1000) {
            override fun onMultiClick(v: View?) {
                if (hEditHelper!!.isEdit()) {
                    hEditHelper!!.onEditOnClick(imgEdit, model)
                } else {
                    if (isCanGotoDetail) {
                        StartActivityUtils.startCommunityDetail(model.data.id, null)
                    }
                }
            }
        })
        civCommunityItem.setItemClickListener(object : CommunityItemClickListener {
            override fun onMessageClick() {
                if (hEditHelper!!.isEdit()) {
                    return
                }
                // A missing user or upUid skips opening the chat.
                pageResponse.userVo?.upUid?.toInt()
                    ?.let { StartActivityUtils.startChatSession(it) }
            }

            override fun onDetailClick() {
                if (hEditHelper!!.isEdit()) {
                    return
                }
                // Statuses 1 and 2 show the not-reviewed toast, and 4 shows the removed toast. Any
                // other status opens the detail screen with the already converted response.
                if (pageResponse.postsStatus == 2 || pageResponse.postsStatus == 1) {
                    ToastUtils.showShort(AppManager.getAppManager().topActivity?.getString(R.string.svideo_audit_no_review))
                } else if (pageResponse.postsStatus == 4) {
                    ToastUtils.showShort(AppManager.getAppManager().topActivity?.getString(R.string.svideo_audit_down_no_review))
                } else {
                    StartActivityUtils.startCommunityDetail(pageResponse.id, pageResponse)
                }
            }

            override fun onFellowClick() {
            }

            override fun onAllMovie() {
            }

            override fun onLikeClick() {
            }

            override fun onCommentClick() {
            }

            override fun onShareClick() {
            }

            override fun onMoneyClick() {
            }

            override fun onPlayerDetail() {
                if (hEditHelper!!.isEdit()) {
                    return
                }
                if (pageResponse.postsStatus == 2 || pageResponse.postsStatus == 1) {
                    ToastUtils.showShort(AppManager.getAppManager().topActivity?.getString(R.string.svideo_audit_no_review))
                } else if (pageResponse.postsStatus == 4) {
                    ToastUtils.showShort(AppManager.getAppManager().topActivity?.getString(R.string.svideo_audit_down_no_review))
                } else {
                    // Message type 3 posts two events with empty payloads, tagged "mini_size" and
                    // "close_video", before opening the player. Type 4 opens the other player, and
                    // any other type does nothing. In both cases a null vodId becomes 0.
                    if (pageResponse.postsMsgType == 3) {
                        EventBus.getDefault()
                            .post("", "mini_size")
                        EventBus.getDefault().post("", "close_video")
                        StartActivityUtils.playerActivity(pageResponse.vodId?.toInt() ?: 0, false, 0, 10)
                    } else if (pageResponse.postsMsgType == 4) {
                        StartActivityUtils.openLVideoPlayerActivity(pageResponse.vodId?.toInt() ?: 0, 0)
                    }
                }
            }
        })
    }

    private fun showConfuseReason(reason: String) {
        if (popupWindowService == null) {
            // The service is looked up by its route path. If the lookup yields null, the safe call
            // below skips the popup without any message.
            popupWindowService = ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService?
        }
        // The confirm callback is empty, so pressing the button triggers no extra action here.
        popupWindowService?.centerPopupOneConfirm(
            AppManager.getAppManager().topActivity, reason, mContext.getString(
                R.string.dialog_sure
            ), {

            }, false, false
        )
    }

    /**
     * Maps statuses 0, 1, 2 and 4 to a localized label and colors its first 3 characters, or its
     * first 5 for status 2. Each label must be at least that long, since setSpan rejects an end
     * past the text. Any other status, 3 included, yields empty text.
     */
    private fun getStatusText(context: Context, postsStatus: Int): SpannableString {
        return when (postsStatus) {
            0 -> {
                // The string comes from mContext while the color comes from the passed context.
                val text = SpannableString(mContext.getString(R.string.common_delete))
                text.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_66)), 0, 3,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                text
            }

            1 -> {
                val text = SpannableString(mContext.getString(R.string.common_review))
                text.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_system1)), 0, 3,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                text
            }

            2 -> {
                val text = SpannableString(mContext.getString(R.string.common_audit_not_pass))
                text.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_66)), 0, 5,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                text
            }

            4 -> {
                val text = SpannableString(mContext.getString(R.string.common_removed))
                text.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_66)), 0, 3,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                text
            }

            else -> {
                SpannableString("")
            }
        }
    }

    /**
     * The refusal message itself is not shown. A non-empty message gives the fixed check-reason
     * label with its first 4 characters underlined. Because convert already swaps an empty message
     * for the default, convert never reaches the empty branch.
     */
    private fun getReasonText(auditRefuseMsg: String): SpannableString {
        return if (StringUtils.isNotEmpty(auditRefuseMsg)) {
            val text = SpannableString(mContext.getString(R.string.common_check_reason))
            val range = UnderlineSpan()
            text.setSpan(range, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            text
        } else {
            SpannableString("")
        }
    }
}
