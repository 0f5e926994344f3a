/*
 * Binds a flat list of comment rows to a RecyclerView: top-level comments, reply comments, and
 * expand or loading rows that sit between them. Each row's itemType selects both its layout and
 * the bind method in convert, which casts the item to the matching entity class. Both comment
 * binders set the same pieces: author, badge or self sign, content, time, like count and colour, a
 * delete-or-report action, and an avatar click. They share convertLikeNum for the count and
 * toUpInfoPage for opening the author's page. Clicks on the content, action and like areas are
 * registered as child clicks for whoever listens to the adapter.
 */
package com.pelvitec.movie.comment.view.adapter

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.flyco.roundview.RoundTextView
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.ArmsUtils
import com.pelvitec.movie.comment.R
import com.pelvitec.movie.comment.view.entity.CommentChildItem
import com.pelvitec.movie.comment.view.entity.CommentExtends
import com.pelvitec.movie.comment.view.entity.CommentItem
import com.pelvitec.movie.common.utils.SpanUtils
import com.pelvitec.movie.commonres.loading.BallLoadingView
import com.pelvitec.movie.commonres.recyclerview.HLWBaseMultiItemAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonres.utils.NumberUtils
import com.pelvitec.movie.commonres.widget.avatar.AvatarView
import com.pelvitec.movie.commonsdk.utils.Utils
import com.pelvitec.movie.commonservice.comment.bean.PQueryComment
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep

/**
 * The list may be null; it is handed to the base adapter unchanged.
 */
class ExpandableCommentAdapter(data: MutableList<MultiItemEntity>?) : HLWBaseMultiItemAdapter<MultiItemEntity, HLWBaseViewHolder>(
    data
) {

    companion object {}

    /**
     * Type 0 is a top-level comment, 1 an expand or loading row, and 2 a reply. These numbers must
     * match the itemType reported by the entities, because convert dispatches on the same values.
     */
    init {
        addItemType(0, R.layout.item_video_comment)
        addItemType(1, R.layout.item_video_comment_extends)
        addItemType(2, R.layout.item_video_child_comment)
    }

    /**
     * A type outside 0 to 2 binds nothing and leaves the recycled view as it was. The casts inside
     * the binders throw ClassCastException if an item reports a type that does not match its
     * class.
     */
    override fun convert(holder: HLWBaseViewHolder?, multiItem: MultiItemEntity?) {
        when (multiItem?.itemType) {
            0 -> bindCommentView(holder, multiItem)
            1 -> bindCommentExtendsView(holder, multiItem)
            2 -> bindCommentChildView(holder, multiItem)
            else -> {
                // do nothing
            }
        }
    }

    /**
     * 渲染一级评论
     */
    private fun bindCommentView(holder: HLWBaseViewHolder?, multiItem: MultiItemEntity?) {
        // These three areas are reported through the adapter's child-click callback rather than
        // handled here.
        holder?.addOnClickListener(R.id.ll_item_comment_content)
        holder?.addOnClickListener(R.id.ll_item_comment_report)
        holder?.addOnClickListener(R.id.ll_item_comment_is_like)
        var tvIsLike: TextView? = null
        val comment = (multiItem as CommentItem).comment
        val ivAvatar: AvatarView? = holder?.getView(R.id.iv_item_comment_avatar)
        ivAvatar?.setAvatarUrl(comment?.avatarUrl ?: "")
        ivAvatar?.setUserType(comment?.userType ?: 0)
        holder?.setText(R.id.tv_item_comment_author, comment?.nickName)
        holder?.setText(R.id.tv_item_comment_content, comment?.content)
        holder?.setText(
            R.id.tv_item_comment_time,
            comment?.let { NumberUtils.getFriendlyTimeSpanByNow(it.createTime) }
        )
        // Requires the comment, its like count and its like flag to be present; the !! operators
        // throw otherwise.
        val likeNumText = convertLikeNum(comment?.likeNum!!, comment?.likeFlag!!)
        holder?.setText(R.id.tv_item_comment_is_like, likeNumText)

        // Because views are recycled, both branches set the sign view and the attest badge, giving
        // them opposite flags, so no state from a previously bound comment survives.
        if (comment!!.attestType > 0) {
            //显示加入认证样式
            holder?.setGone(R.id.tv_item_comment_sign, false)
            holder?.setGone(R.id.rtv_attest_type, true)
            val roundTextView: RoundTextView? = holder?.getView(R.id.rtv_attest_type)
            // Only types 1 to 4 restyle the badge; a larger type shows it with whatever style and
            // text it last had.
            when (comment.attestType) {
                1 -> {
                    //女神
                    roundTextView?.changeStyle(R.style.gradient_commu_user_type_1)
                    roundTextView?.text = mContext.getString(R.string.common_goddess)
                }
                2 -> {
                    //官方
                    roundTextView?.changeStyle(R.style.gradient_commu_user_type_2)
                    roundTextView?.text = mContext.getString(R.string.common_official)
                }
                3 -> {
                    //福利
                    roundTextView?.changeStyle(R.style.gradient_commu_user_type_3)
                    roundTextView?.text = mContext.getString(R.string.common_lf)
                }
                4 -> {
                    //合伙人
                    roundTextView?.changeStyle(R.style.gradient_issue_bg)
                    roundTextView?.text = mContext.getString(R.string.home_partner)
                }
            }
        } else {
            // Without a badge, the sign view's flag follows isSelf.
            holder?.setGone(R.id.tv_item_comment_sign, comment.isSelf)
            holder?.setGone(R.id.rtv_attest_type, false)
        }
        // Authors and users with delete permission get a delete action, others a report action.
        // The tag records which one applies, so a click on the shared container can tell them
        // apart from the view alone.
        if (comment.isUp || comment.isDeletePermission) {
            holder?.setImageUrl(R.id.iv_item_comment_ctl, R.mipmap.iv_comment_del)
            holder?.setText(R.id.tv_item_comment_ctl, mContext.getString(R.string.dialog_delete))
            holder?.setTag(R.id.ll_item_comment_report, "delete")
        } else {
            holder?.setImageUrl(R.id.iv_item_comment_ctl, R.mipmap.iv_comment_report)
            holder?.setText(R.id.tv_item_comment_ctl, mContext.getString(R.string.dialog_chat_report))
            holder?.setTag(R.id.ll_item_comment_report, "report")
        }

        // The like icon and the count's text appearance are switched together, so both show the
        // same liked state.
        if (comment!!.likeFlag!!) {
            holder?.setImageUrl(R.id.iv_item_comment_is_like, R.mipmap.iv_comment_like_red)
            tvIsLike = holder?.getView(R.id.tv_item_comment_is_like)
            TextViewCompat.setTextAppearance(tvIsLike!!, R.style.text_red_10_regular)
        } else {
            holder?.setImageUrl(R.id.iv_item_comment_is_like, R.mipmap.iv_comment_like_gray)
            tvIsLike = holder?.getView(R.id.tv_item_comment_is_like)
            TextViewCompat.setTextAppearance(tvIsLike!!, R.style.text_cc_10_regular)
        }
        // The listener captures this comment at bind time and opens its author's page.
        holder?.setOnClickListener(R.id.iv_item_comment_avatar, View.OnClickListener { toUpInfoPage(comment!!) })
    }

    /**
     * 渲染加载状态/加载更多
     */
    private fun bindCommentExtendsView(holder: HLWBaseViewHolder?, multiItem: MultiItemEntity?) {
        val ce = multiItem as CommentExtends
        // States 0 and 2 bind identically: they show the expand row, hide and stop the ball
        // animation, and set the text and icon the entity reports for its state. Any other value
        // changes nothing.
        when (ce.loadingCommentStatus) {
            0 -> {
                holder?.setVisible(R.id.ll_item_comment_reply_extends, true)
                holder?.setVisible(R.id.lv_comment_loading_ball, false)
                holder?.getView<BallLoadingView>(R.id.lv_comment_loading_ball)?.stop()
                holder?.addOnClickListener(R.id.ll_item_comment_reply_extends)
                holder?.setText(R.id.tv_video_comment_extends_desc, ce.extendsStatusDesc())
                holder?.setImageUrl(R.id.iv_video_comment_extends_sign, ce.extendsStatusSign())
            }

            // While loading, the expand row is hidden and the ball animation runs; no click is
            // registered in this state.
            1 -> {
                holder?.setVisible(R.id.ll_item_comment_reply_extends, false)
                holder?.setVisible(R.id.lv_comment_loading_ball, true)
                holder?.getView<BallLoadingView>(R.id.lv_comment_loading_ball)?.start()
            }

            2 -> {
                holder?.setVisible(R.id.ll_item_comment_reply_extends, true)
                holder?.setVisible(R.id.lv_comment_loading_ball, false)
                holder?.getView<BallLoadingView>(R.id.lv_comment_loading_ball)?.stop()
                holder?.addOnClickListener(R.id.ll_item_comment_reply_extends)
                holder?.setText(R.id.tv_video_comment_extends_desc, ce.extendsStatusDesc())
                holder?.setImageUrl(R.id.iv_video_comment_extends_sign, ce.extendsStatusSign())
            }
        }
    }

    /**
     * 渲染二级评论
     */
    private fun bindCommentChildView(holder: HLWBaseViewHolder?, multiItem: MultiItemEntity?) {
        // Same registration as for top-level comments, but on the reply layout's own view ids.
        holder?.addOnClickListener(R.id.ll_item_comment_child_content)
        holder?.addOnClickListener(R.id.ll_item_comment_child_report)
        holder?.addOnClickListener(R.id.ll_item_comment_child_is_like)
        var tvIsLike: TextView? = null
        val comment = (multiItem as CommentChildItem).comment
        // Called on the holder's image config before the avatar URL is handed to setImageUrl.
        holder?.mHImageConfig?.providerPlaceholderAvatar()
        holder?.setImageUrl(
            R.id.iv_item_comment_child_avatar,
            comment?.avatarUrl ?: "",
            true
        )
        holder?.setText(R.id.tv_item_comment_child_author, comment?.nickName)

        // A missing comment or attest type counts as 0, which sends the row to the else branch
        // with the badge turned off.
        if ((comment?.attestType ?: 0) > 0) {
            //显示加入认证样式
            holder?.setGone(R.id.tv_item_comment_sign, false)
            holder?.setGone(R.id.rtv_attest_type, true)
            val roundTextView: RoundTextView? = holder?.getView(R.id.rtv_attest_type)
            // Same mapping as for top-level comments; a type above 4 keeps the badge's previous
            // style and text.
            when (comment?.attestType ?: 0) {
                1 -> {
                    //女神
                    roundTextView?.changeStyle(R.style.gradient_commu_user_type_1)
                    roundTextView?.text = mContext.getString(R.string.common_goddess)
                }
                2 -> {
                    //官方
                    roundTextView?.changeStyle(R.style.gradient_commu_user_type_2)
                    roundTextView?.text = mContext.getString(R.string.common_official)
                }
                3 -> {
                    //福利
                    roundTextView?.changeStyle(R.style.gradient_commu_user_type_3)
                    roundTextView?.text = mContext.getString(R.string.common_lf)
                }
                4 -> {
                    //合伙人
                    roundTextView?.changeStyle(R.style.gradient_issue_bg)
                    roundTextView?.text = mContext.getString(R.string.home_partner)
                }
            }
        } else {
            holder?.setGone(R.id.tv_item_comment_sign, comment?.isSelf ?: false)
            holder?.setGone(R.id.rtv_attest_type, false)
        }

        // A reply whose target name is null or blank shows plain content. Otherwise the content
        // view gets a composed line: an arrow image, then the target name and a colon in colour
        // 666 at size 12, then the content.
        if (comment?.toNickName.isNullOrBlank()) {
            holder?.setText(R.id.tv_item_comment_child_content, comment?.content)
        } else {
            comment?.toNickName?.let {
                SpanUtils.with(holder?.getView(R.id.tv_item_comment_child_content))
                    .appendImage(R.mipmap.common_triangle_12_66_right, 2)
                    .append("$it：")
                    .setForegroundColor(ArmsUtils.getColor(mContext, R.color.color_666))
                    .setFontSize(12, true)
                    .append(comment?.content)
                    .create()
            }
        }
        // Unlike the top-level binder, null flags here count as false, so a missing comment falls
        // to the report branch.
        if (comment?.isUp == true || comment?.isDeletePermission == true) {
            holder?.setImageUrl(R.id.iv_item_comment_child_ctl, R.mipmap.iv_comment_del)
            holder?.setText(R.id.tv_item_comment_child_ctl, mContext.getString(R.string.dialog_delete))
            holder?.setTag(R.id.ll_item_comment_child_report, "delete")
        } else {
            holder?.setImageUrl(R.id.iv_item_comment_child_ctl, R.mipmap.iv_comment_report)
            holder?.setText(R.id.tv_item_comment_child_ctl, mContext.getString(R.string.dialog_chat_report))
            holder?.setTag(R.id.ll_item_comment_child_report, "report")
        }
        // A null comment passes null to setText, since the let block is skipped.
        holder?.setText(
            R.id.tv_item_comment_child_time,
            comment?.let { NumberUtils.getFriendlyTimeSpanByNow(it.createTime) }
        )

        // Requires the like count and flag; the !! operators throw if either is missing.
        val likeNumText = convertLikeNum(comment?.likeNum!!, comment?.likeFlag!!)
        holder?.setText(R.id.tv_item_comment_child_is_like, likeNumText)
        if (comment?.likeFlag!!) {
            holder?.setImageUrl(R.id.iv_item_comment_child_is_like, R.mipmap.iv_comment_like_red)
            tvIsLike = holder?.getView(R.id.tv_item_comment_child_is_like)
            TextViewCompat.setTextAppearance(tvIsLike!!, R.style.text_red_10_regular)
        } else {
            holder?.setImageUrl(R.id.iv_item_comment_child_is_like, R.mipmap.iv_comment_like_gray)
            tvIsLike = holder?.getView(R.id.tv_item_comment_child_is_like)
            TextViewCompat.setTextAppearance(tvIsLike!!, R.style.text_cc_10_regular)
        }
        holder?.setOnClickListener(R.id.iv_item_comment_child_avatar, View.OnClickListener { toUpInfoPage(comment!!) })
    }

    /**
     * 转换点赞数展示
     */
    private fun convertLikeNum(likeNum: Int, likeFlag: Boolean): String {
        // For example, 0 likes with likeFlag true returns "1", and 0 likes with likeFlag false
        // returns the generic like label. Any nonzero count, such as 25, returns formatNumToW(25).
        if (likeNum == 0 && likeFlag) {
            return "1"
        }
        if (likeNum == 0) {
            return mContext.getString(R.string.common_like)
        }
        return NumberUtils.formatNumToW(likeNum)
    }

    /**
     * Copies the avatar URL, user id and nickname into the author object passed to the author
     * page.
     */
    private fun convertUpUser(comment: PQueryComment): ShortAuthorRep {
        return ShortAuthorRep(comment.avatarUrl, comment.userId, comment.nickName)
    }

    /**
     * Navigates from the current top activity to the route path, passing the author under the
     * "DATA" key.
     */
    private fun toUpInfoPage(comment: PQueryComment) {
        val repUpUser: ShortAuthorRep? = convertUpUser(comment)
        val parameters = Bundle()
        parameters.putParcelable("DATA", repUpUser)
        Utils.navigation(
            AppManager.getAppManager().topActivity,
            "/little_video/UpInfoActivity",
            parameters
        )
    }
}
