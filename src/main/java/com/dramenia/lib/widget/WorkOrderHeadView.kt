/*
 * A header view for a feedback work order. It shows the question type, the question class, an
 * optional order id and the description, plus a collapsible area with a three-column image grid
 * and a video cover card. The constructor inflates the layout and builds the grid, and setData
 * then fills the fields and decides whether the expand toggle appears. Tapping the toggle flips
 * isExpand and switches between a collapsed state and a full state, both of which read the
 * iMOrderInfo stored by setData. Video card taps are forwarded to mVideoOnClickListener.
 */
package com.dramenia.lib.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dramenia.FBSdk
import com.dramenia.lib.R
import com.dramenia.lib.base.ThemeColors
import com.dramenia.lib.popup.PopupWindowService2
import com.dramenia.lib.data.db.entity.IMOrderInfo
import com.dramenia.lib.databinding.WidgetWorkOrderViewFbBinding
import com.dramenia.lib.im.adapter.WorkOrderHeaderAdapter
import com.dramenia.lib.utils.DensityUtils
import com.dramenia.lib.utils.MultiClickListener
import com.dramenia.lib.utils.StringUtils
import com.dramenia.lib.utils.feedback.QaTypeHelper
import android.widget.LinearLayout

class WorkOrderHeadView constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {


    val mPopupWindowService: PopupWindowService2 by lazy {
        PopupWindowService2()
    }

    /**
     * Created during construction by initRecyclerView; setData feeds it the order's image list.
     */
    var workOrderHeaderAdapter: WorkOrderHeaderAdapter? = null
    private lateinit var binding: WidgetWorkOrderViewFbBinding

    /**
     * Collapsed state: shows questionDescData rather than questionDesc and hides the grid and
     * video card whatever the order holds.
     */
    private fun expandText() {
        binding.tvExpand.text = context.getString(R.string.im_full_content)
        binding.ivExpand.setImageResource(R.mipmap.fb_common_triangle_12_system)
        binding.tvDesc.text =
            context.getString(R.string.im_feedback_content) + "：" + iMOrderInfo?.questionDescData
        binding.rvList.visibility = View.GONE
        binding.cardVideo.visibility = View.GONE
    }

    private fun initRecyclerView() {
        // Three images per row.
        val gridLayoutManager = GridLayoutManager(context, 3)
        binding.rvList.layoutManager = gridLayoutManager
        workOrderHeaderAdapter = WorkOrderHeaderAdapter()
        binding.rvList.adapter = workOrderHeaderAdapter
        workOrderHeaderAdapter?.bindToRecyclerView(binding.rvList)
    }

    /**
     * True while the full state from shrinkText is shown; setData resets it to false.
     */
    var isExpand = false

    private fun initView() {
        // Attaching to this view adds the layout as its child; init runs this first because every
        // other method touches binding.
        binding = WidgetWorkOrderViewFbBinding.inflate(LayoutInflater.from(context), this, true)
        binding.llTitle.delegate.setBackgroundColor(ThemeColors.system4.getColor(R.attr.color_system1_10))
        initRecyclerView()
        // The full state collapses on tap, and the collapsed state opens to full.
        binding.llExpand.setOnClickListener {
            if (isExpand) {
                isExpand = false
                expandText()
            } else {
                isExpand = true
                shrinkText()
            }

        }
    }

    /**
     * Full state: shows questionDesc. The grid and video card are shown only when images or a
     * cover path exist; the video card is not shown for expired orders.
     */
    private fun shrinkText() {
        binding.tvExpand.text = context.getString(R.string.im_put_away)
        binding.ivExpand.setImageResource(R.mipmap.fb_common_triangle_12_system_up)
        binding.tvDesc.text =
            context.getString(R.string.im_feedback_content) + "：" + iMOrderInfo?.questionDesc

        val imgData = iMOrderInfo?.imgs
        // Only ever set to VISIBLE here, so hiding the grid relies on setData or expandText having
        // set GONE.
        if (imgData != null && imgData.isNotEmpty()) {
            binding.rvList.visibility = View.VISIBLE
        }

        if ((iMOrderInfo?.coverPath ?: "").isNotEmpty() && iMOrderInfo?.isExpiredOrder() != true) {
            binding.cardVideo.visibility = View.VISIBLE
        }
    }


    /**
     * The order last passed to setData; expired orders are altered in place there.
     */
    var iMOrderInfo: IMOrderInfo? = null

    fun setData(iMOrderInfo: IMOrderInfo?) {
        this.iMOrderInfo = iMOrderInfo
        binding.tvStatus.text =
            context.getString(R.string.im_question_type) + "：" + iMOrderInfo?.qaName

        binding.tvType.text =
            context.getString(R.string.im_question_class) + "：" + iMOrderInfo?.qaCfName

        // A null qaCfId is checked as 0; the order id is shown only when objId is non-empty and
        // the class is supported.
        if (!TextUtils.isEmpty(iMOrderInfo?.objId) && QaTypeHelper.isOrderSupported(
                iMOrderInfo?.qaCfId ?: 0
            )
        ) {
            binding.tvOrder.visibility = View.VISIBLE
            binding.tvOrder.text =
                context.getString(R.string.im_order_id) + "：" + iMOrderInfo?.objId
        } else {
            binding.tvOrder.visibility = View.GONE
        }

        // Clears images and video on the caller's object itself, so the toggle decision below
        // treats expired orders as having no media.
        if (iMOrderInfo != null && iMOrderInfo.isExpiredOrder()) {
            iMOrderInfo.imgs = ArrayList()
            iMOrderInfo.vodPath = ""
        }

        val imgs = iMOrderInfo?.imgs
        val vodPath = iMOrderInfo?.vodPath ?: ""

        // Example: a 50-character description with no media hides the toggle, while 51 characters
        // or a single image makes the area collapsible.
        val contentStr = StringUtils.nullToEmpty(iMOrderInfo?.questionDesc)
        // Short text without images or video needs no expand toggle
        if (contentStr.length <= 50 && (imgs == null || imgs.isEmpty()) && vodPath.isEmpty()) {
            binding.rvList.visibility = View.GONE
            binding.cardVideo.visibility = View.GONE
            binding.llExpand.visibility = View.GONE
            // With the toggle row gone, the title gets 12dp side padding and 16dp bottom padding.
            val paddingHorizontal = DensityUtils.dipToPx(context, 12f)
            val paddingBottom = DensityUtils.dipToPx(context, 16f)
            binding.llTitle.setPadding(paddingHorizontal, 0, paddingHorizontal, paddingBottom)
            binding.tvDesc.text =
                context.getString(R.string.im_feedback_content) + "：" + iMOrderInfo?.questionDesc
        } else {
            binding.rvList.visibility = View.GONE
            binding.cardVideo.visibility = View.GONE
            binding.llExpand.visibility = View.VISIBLE
            // Every setData call starts in the collapsed state.
            isExpand = false
            expandText()
        }

        if (iMOrderInfo != null) {
            val imgList = iMOrderInfo.imgs
            // The adapter is only updated when there are images, so an empty list leaves the
            // earlier contents in place.
            if (imgList != null && imgList.isNotEmpty()) {
                workOrderHeaderAdapter?.setNewData(iMOrderInfo.imgs)
            }
        }

        // The cover is loaded even for expired orders, but shrinkText keeps the card hidden for
        // them.
        if ((iMOrderInfo?.coverPath ?: "").isNotEmpty()) {
            FBSdk.getImageLoader()
                .loadImg(binding.ivVideo, iMOrderInfo?.coverPath ?: "")
        }
        // The listener is read at click time, so it may be set before or after setData; while it
        // is null, clicks do nothing.
        binding.cardVideo.setOnClickListener {
            mVideoOnClickListener?.onClick(binding.ivVideo)
        }
    }

    var mVideoOnClickListener: MultiClickListener? = null

    fun setVideoOnClickListener(mVideoOnClickListener: MultiClickListener) {
        this.mVideoOnClickListener = mVideoOnClickListener
    }

    init {
        initView()
    }
}
