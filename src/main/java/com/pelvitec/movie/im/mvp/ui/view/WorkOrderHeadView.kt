/*
 * A header card that shows a work order's question type and class, then either game trade details
 * parsed from JSON content or an order id, then a feedback description with an optional 3-column
 * image grid and video cover. Construction inflates the layout, binds the child views, builds the
 * grid and wires the toggle row. setData fills everything from an IMOrderInfo and decides whether
 * the toggle is needed. expandText and shrinkText share the stored iMOrderInfo and the isExpand
 * flag: one shows questionDescData with media hidden, the other shows questionDesc and reveals the
 * grid and video only when they have content.
 */
package com.pelvitec.movie.im.mvp.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.common.use.delayclick.HOnClickListener
import com.common.use.util.StringUtils
import com.flyco.roundview.RoundLinearLayout
import com.google.gson.Gson
import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.im.R
import com.pelvitec.movie.im.mvp.model.entity.rep.IMOrderInfo
import com.pelvitec.movie.im.mvp.model.entity.req.WorkOrderGameInfoq
import com.pelvitec.movie.im.mvp.ui.adapter.WorkOrderHeaderAdapter

class WorkOrderHeadView(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {

    private lateinit var ll_layout: RoundLinearLayout
    private lateinit var tv_status: TextView
    private lateinit var tv_type: TextView
    private lateinit var tv_order: TextView
    private lateinit var ll_game: LinearLayout
    private lateinit var tv_game_name: TextView
    private lateinit var tv_game_money: TextView
    private lateinit var tv_game_time: TextView
    private lateinit var tv_desc: TextView
    private lateinit var rv_list: RecyclerView
    private lateinit var cv_video: CardView
    private lateinit var iv_video: ImageView
    private lateinit var ll_expand: LinearLayout
    private lateinit var tv_expand: TextView
    private lateinit var iv_expand: ImageView

    var mVideoOnClickListener: HOnClickListener? = null
    var iMOrderInfo: IMOrderInfo? = null
    var workOrderHeaderAdapter: WorkOrderHeaderAdapter? = null
    /**
     * True while shrinkText's state (questionDesc plus media) is showing; setData resets it to
     * false whenever the toggle row is shown.
     */
    var isExpand = false

    init {
        initView()
    }

    /**
     * Resolved through the router path on first access only, not during construction.
     */
    val mPopupWindowService: PopupWindowService by lazy {
        ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService
    }

    private fun initView() {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.widget_work_order_view, null, false)
        // The layout is inflated with no parent, so it has no params of its own; -1 and -2 are
        // MATCH_PARENT width and WRAP_CONTENT height.
        view.layoutParams = LayoutParams(-1, -2)
        addView(view)
        initFindViewById()
        initRecyclerView()
        ll_expand.setOnClickListener {
            // Flips the state. When expanded it calls expandText and stores false, otherwise
            // shrinkText and true. Neither function reads isExpand, so running them inside also
            // before the assignment is harmless.
            isExpand = if (isExpand) {
                false.also { expandText() }
            } else {
                true.also { shrinkText() }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setData(iMOrderInfo: IMOrderInfo?) {
        this.iMOrderInfo = iMOrderInfo
        tv_status.text = context.getString(R.string.im_question_type) + "：" + iMOrderInfo?.qaName
        tv_type.text = context.getString(R.string.im_question_class) + "：" + iMOrderInfo?.qaCfName
        if (!TextUtils.isEmpty(iMOrderInfo?.content)) {
            ll_game.visibility = View.VISIBLE
            tv_order.visibility = View.GONE
            val workOrderGameInfoq: WorkOrderGameInfoq =
                Gson().fromJson(iMOrderInfo?.content, WorkOrderGameInfoq::class.java)
            tv_game_name.text =
                context.getString(R.string.im_game_platform) + "：" + workOrderGameInfoq.platformName
            tv_game_money.text =
                context.getString(R.string.im_money) + "：" + workOrderGameInfoq.tradeAmount / 100
            tv_game_time.text =
                context.getString(R.string.common_time) + "：" + workOrderGameInfoq.createTime
        } else {
            ll_game.visibility = View.GONE
            // The order id is shown only when objId is non-empty and qaId is not 7; otherwise the
            // line is hidden.
            if (!TextUtils.isEmpty(iMOrderInfo?.objId) && (iMOrderInfo == null ||iMOrderInfo.qaId != 7)) {
                tv_order.visibility = View.VISIBLE
                tv_order.text =
                    context.getString(R.string.im_order_id) + "：" + iMOrderInfo?.objId
            } else {
                tv_order.visibility = View.GONE
            }
        }
        // Media fields are cleared on the passed object itself, so the caller and later toggle
        // calls also see an expired order as having no images, video or cover.
        if (iMOrderInfo != null && iMOrderInfo.isExpiredOrder()) {
            iMOrderInfo.imgs = ArrayList()
            iMOrderInfo.vodPath = ""
            iMOrderInfo.coverPath = ""
        }
        // Short text without images or video needs no expand toggle
        val isDesc = (StringUtils.emptyString(iMOrderInfo?.questionDesc).length <= 50
                && (iMOrderInfo?.imgs==null || iMOrderInfo.imgs.isNullOrEmpty())
                && (iMOrderInfo?.vodPath?:"").length <= 0)

        // Example: a 40-character questionDesc with no imgs and an empty vodPath gives isDesc
        // true. The full text then shows with no toggle. A 60-character one, or any image, shows
        // the toggle instead.
        if (isDesc) {
            rv_list.visibility = View.GONE
            cv_video.visibility = View.GONE
            ll_expand.visibility = View.GONE
            // With the toggle row gone, the card sets 12dp side padding and 16dp bottom padding
            // itself.
            ll_layout.setPadding(
                DeviceUtils.dpToPixel(context, 12f).toInt(),
                0,
                DeviceUtils.dpToPixel(context, 12f).toInt(),
                DeviceUtils.dpToPixel(context, 16f).toInt()
            )
            tv_desc.text = context.getString(R.string.im_feedback_content) + "：" + iMOrderInfo?.questionDesc
        } else {
            rv_list.visibility = View.GONE
            cv_video.visibility = View.GONE
            ll_expand.visibility = View.VISIBLE
            // Every non-short order starts collapsed: the flag is reset and expandText hides the
            // grid and video.
            isExpand = false
            expandText()
        }
        if (iMOrderInfo!= null) {
            if (iMOrderInfo.imgs != null && iMOrderInfo.imgs.isNotEmpty()) {
                // The grid is refilled only when there are images; an empty list leaves the
                // adapter untouched.
                workOrderHeaderAdapter?.setNewData(iMOrderInfo.imgs)
            }
        }
        // The cover loads even while the card is hidden, so shrinkText only has to make it
        // visible.
        if ((iMOrderInfo?.coverPath?:"").length > 0) {
            //加载视频封面
            HImageConfig(context)
                .loadImg(
                    iv_video,
                    iMOrderInfo?.coverPath ?: ""
                )
        }
        // Re-attached on each setData call; the listener receives iv_video rather than the card as
        // its view.
        cv_video.setOnClickListener {
            mVideoOnClickListener?.onClick(
                iv_video
            )
        }
    }

    /**
     * Same effect as assigning the public mVideoOnClickListener property directly.
     */
    fun setVideoOnClickListener(mVideoOnClickListener: HOnClickListener) {
        this.mVideoOnClickListener = mVideoOnClickListener
    }


    private fun initRecyclerView() {
        // Images are laid out three per row.
        val manager = GridLayoutManager(context, 3)
        rv_list.layoutManager = manager
        workOrderHeaderAdapter = WorkOrderHeaderAdapter()
        rv_list.adapter = workOrderHeaderAdapter
        workOrderHeaderAdapter?.bindToRecyclerView(rv_list)
    }

    @SuppressLint("SetTextI18n")
    private fun expandText() {
        tv_expand.text = context.getString(R.string.im_full_content)
        iv_expand.setImageResource(R.mipmap.common_triangle_12_system)
        tv_desc.text = context.getString(R.string.im_feedback_content) + "：" + iMOrderInfo?.questionDescData
        rv_list.visibility = View.GONE
        cv_video.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun shrinkText() {
        tv_expand.text = context.getString(R.string.cache_put_away)
        iv_expand.setImageResource(R.mipmap.common_triangle_12_system_up)
        tv_desc.text = context.getString(R.string.im_feedback_content) + "：" + iMOrderInfo?.questionDesc
        if (iMOrderInfo!= null && iMOrderInfo?.imgs != null && iMOrderInfo?.imgs!!.isNotEmpty()) {
            rv_list.visibility = View.VISIBLE
        }
        if ((iMOrderInfo?.coverPath?:"").length > 0) {
            cv_video.visibility = View.VISIBLE
        }
    }


    /**
     * This must run after addView in initView, because findViewById searches only this view's
     * children.
     */
    private fun initFindViewById() {
        ll_layout = findViewById(R.id.ll_layout)
        tv_status = findViewById(R.id.tv_status)
        tv_type = findViewById(R.id.tv_type)
        tv_order = findViewById(R.id.tv_order)
        ll_game = findViewById(R.id.ll_game)
        tv_game_name = findViewById(R.id.tv_game_name)
        tv_game_money = findViewById(R.id.tv_game_money)
        tv_game_time = findViewById(R.id.tv_game_time)
        tv_desc = findViewById(R.id.tv_desc)
        rv_list = findViewById(R.id.rv_list)
        cv_video = findViewById(R.id.cv_video)
        iv_video = findViewById(R.id.iv_video)
        ll_expand = findViewById(R.id.ll_expand)
        tv_expand = findViewById(R.id.tv_expand)
        iv_expand = findViewById(R.id.iv_expand)
    }
}
