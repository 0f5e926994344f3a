/*
 * Presents a centred multi-select popup of audit categories built from two resource arrays, paired
 * by index into QaCfTypeList items. initView loads the arrays, wires the buttons, sets the margin,
 * builds datas and then the RecyclerView, in that order, because initData needs names and types.
 * Tapping an item toggles its select flag, refreshes the confirm button and calls
 * listener.onSelectChanged. Confirm sends the selected ids to listener.getAuditData and dismisses.
 * videoType 1 switches to a two-column grid, a wider popup and a larger button margin.
 */
package com.pelvitec.movie.dialog.view

import android.content.Context
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.utils.DeviceUtils
import com.lxj.xpopup.core.CenterPopupView
import com.pelvitec.movie.commonservice.dialog.service.AuditListener
import com.pelvitec.movie.commonservice.user.bean.QaCfTypeList
import com.pelvitec.movie.dialog.R
import com.pelvitec.movie.dialog.mvp.adapter.AuditAdapter

class AuditView : CenterPopupView {
    // 1 = long video, 2 = short video
    var videoType = 2

    var names: Array<String>? = null
    var types: IntArray? = null
    /**
     * initData appends without clearing, so items are added each time initView runs.
     */
    var datas = ArrayList<QaCfTypeList>()
    var auditAdapter: AuditAdapter? = null
    var listener: AuditListener? = null

    private lateinit var rv_list: RecyclerView
    private lateinit var tv_cancel: TextView
    private lateinit var tv_confirm: TextView


    constructor(context: Context) : super(context)

    /**
     * The type is stored before init, where initView, setLeftMargin and getMaxWidth read it.
     */
    constructor(context: Context, type: Int) : super(context) {
        this.videoType = type
    }


    override fun getImplLayoutId(): Int {
        return R.layout.m_audit_view
    }

    override fun init() {
        super.init()
        initFindViewById()
        initView()
    }

    fun initView() {
        names = context.resources.getStringArray(R.array.audit_name)
        types = context.resources.getIntArray(R.array.audit_type)

        tv_confirm.setOnClickListener {
            listener?.getAuditData(getSelectData())
            dismiss()
        }
        tv_cancel.setOnClickListener {
            dismiss()
        }
        setLeftMargin()
        initData()
        initRecyclerView()
    }


    /**
     * Values 1 and 2 choose the layout manager; the adapter is attached after that.
     */
    fun initRecyclerView() {
        when (videoType) {
            1 -> {
                longVideoRecyclerView()
            }
            2 -> {
                shortVideoRecyclerView()
            }
        }
        auditAdapter = AuditAdapter()
        rv_list.adapter = auditAdapter
        // Flips select on the tapped item and redraws only that row. It then recomputes the
        // confirm button and reports whether any item is still selected.
        auditAdapter?.setOnItemClickListener { adapter, view, position ->
            auditAdapter?.data?.get(position)?.apply {
                select = !(auditAdapter?.data?.get(position)?.select ?: false)
            }
            auditAdapter?.notifyItemChanged(position)
            setConfirm()
            listener?.onSelectChanged(isSelectData())
        }
        auditAdapter?.setNewData(datas)
    }

    /**
     * With at least one selection, the normal background is shown and confirm is enabled.
     * Otherwise the disabled background is shown and isEnabled is false, so a tap does nothing.
     */
    fun setConfirm() {
        if (isSelectData()) {
            tv_confirm.setBackgroundResource(R.drawable.btn_white_nomal)
            tv_confirm.setTypeface(Typeface.DEFAULT_BOLD)
            tv_confirm.setTextColor(
                ContextCompat.getColor(
                    tv_confirm.context,
                    R.color.color_btn_text
                )
            )
            tv_confirm.isEnabled = true
        } else {
            tv_confirm.setBackgroundResource(R.drawable.btn_white_enable_nomal)
            tv_confirm.setTypeface(Typeface.DEFAULT_BOLD)
            tv_confirm.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_btn_text
                )
            )
            tv_confirm.isEnabled = false
        }
    }


    fun shortVideoRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        rv_list.layoutManager = linearLayoutManager
    }

    fun longVideoRecyclerView() {
        val linearLayoutManager = GridLayoutManager(context, 2)
        rv_list.layoutManager = linearLayoutManager
    }

    /**
     * Example: if dpToPixel(20) gives 60 px, a long-video popup gets a 120 px left margin and a
     * short-video popup gets 60 px. The cast needs tv_confirm to sit in a LinearLayout.
     */
    fun setLeftMargin() {
        val px = DeviceUtils.dpToPixel(context, 20f).toInt()
        val layoutParams = tv_confirm.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(if (videoType == 1) px * 2 else px, 0, 0, 0)
    }


    /**
     * Collects ids from audit_type for selected items, in list order. The list is empty when
     * nothing is selected or the adapter is not set yet.
     */
    fun getSelectData(): ArrayList<Int> {
        val types = ArrayList<Int>()
        auditAdapter?.data?.forEach {
            if (it.select) {

                types.add(it.id)
            }
        }
        return types
    }


    /**
     * Stops at the first selected item. It returns false for a null or empty adapter list.
     */
    private fun isSelectData(): Boolean {
        auditAdapter?.data?.forEach {
            if (it.select) {
                return true
            }
        }
        return false
    }

    fun setRightOnClickListener(listener: AuditListener) {
        this.listener = listener
    }

    fun initData() {


        // Pairs each name with the type at the same index. If types is null the id becomes 0, so
        // audit_type should be at least as long as audit_name.
        names?.forEachIndexed { i, s ->
            val auditBean = QaCfTypeList()
            auditBean.cfName = s
            auditBean.id = types?.get(i) ?: 0
            datas.add(auditBean)
        }
    }

    /**
     * Caps the popup width at 372 dp for long video and 280 dp otherwise, converted to pixels.
     */
    override fun getMaxWidth(): Int {
        return DeviceUtils.dpToPixel(context, if (videoType == 1) 372f else 280f)
            .toInt()
    }

    private fun initFindViewById() {
        rv_list = findViewById(R.id.rv_list)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_confirm = findViewById(R.id.tv_confirm)
    }
}
