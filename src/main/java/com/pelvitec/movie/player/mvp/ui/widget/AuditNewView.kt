/*
 * Dialog panel where the user picks categories built from two parallel resource arrays and sends
 * back their ids. The two-argument constructor stores the video type, then builds the panel: it
 * sizes the panel and the confirm margin, picks the list layout and fills an AuditNewAdapter. A
 * row tap flips that row's flag, redraws the row, updates the confirm button and tells the
 * AuditListener. Confirm sends the selected ids and then dismisses, while cancel only dismisses.
 */
package com.pelvitec.movie.player.mvp.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.commonservice.dialog.service.AuditListener
import com.pelvitec.movie.commonservice.user.bean.QaCfTypeList
import com.pelvitec.movie.player.R
import com.pelvitec.movie.player.mvp.ui.adapter.AuditNewAdapter

class AuditNewView : BasePlayerDialogView<Any?> {

    private  var rv_list: RecyclerView? = null
    private  var ll_layout: LinearLayout? = null
    private  var tv_confirm: TextView? = null
    private  var tv_cancel: TextView? = null
    /**
     * 1 selects the wide two-column layout, and 2 selects the narrow single-column list.
     */
    private var videoType = 2
    private var auditAdapter: AuditNewAdapter? = null
    private var names: Array<String>? = null
    private var types: IntArray? = null

    private var listener: AuditListener? = null

    constructor(mContext: Context) : super(mContext)

    /**
     * initNewView runs only here, after videoType is set, because the width, margin and layout
     * manager all depend on it. The one-argument constructor leaves the panel unbuilt.
     */
    constructor(context: Context, type:Int) : this(context){
        this.videoType = type
        initNewView()
    }

    override fun getViewForRes(): Int {
        return R.layout.m_new_audit_view
    }

    fun initNewView() {
        tv_confirm = contentView.findViewById(R.id.tv_confirm)
        tv_cancel = contentView.findViewById(R.id.tv_cancel)
        rv_list = contentView.findViewById(R.id.rv_list)
        ll_layout = contentView.findViewById(R.id.ll_layout)
        names = mContext.resources.getStringArray(R.array.audit_name)
        // names and types are parallel arrays: the label at index i pairs with the id at the same
        // index.
        types = mContext.resources.getIntArray(R.array.audit_type)
        tv_confirm?.setOnClickListener {
            listener?.getAuditData(getSelectData())
            listener?.dismiss()
        }
        tv_cancel?.setOnClickListener {
            listener?.dismiss()
        }
        initWidth()
        setLeftMargin()
        initRecyclerView()
    }


    fun initWidth(){
        val Smallscreen = videoType == 1
        // Example: type 1 gives 372dp and type 2 gives 280dp, each converted to pixels for the
        // screen density.
        val width = DeviceUtils.dpToPixel(mContext,if(Smallscreen)372f else 280f).toInt()
        var params = LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.WRAP_CONTENT)
        ll_layout?.layoutParams = params
    }


    fun initRecyclerView(){
        when(videoType){
            1 -> {
                longVideoRecyclerView()
            }
            2 -> {
                shortVideoRecyclerView()
            }
            else -> {}
        }
        auditAdapter = AuditNewAdapter()
        rv_list?.adapter = auditAdapter
        auditAdapter?.setOnItemClickListener { adapter, view, position ->
            val entity = auditAdapter?.data?.get(position)
            entity?.run {
                select = !(auditAdapter?.data?.get(position)?.select ?: false)
            }
            auditAdapter?.notifyItemChanged(position)
            setConfirm()
            listener?.onSelectChanged(isSelectData())
        }
        // Needs names and types to be loaded already; if names is null, the list is empty.
        auditAdapter?.setNewData(getNewData())
    }

    /**
     * Enables confirm only while at least one row is selected, so an empty selection cannot be
     * submitted.
     */
    fun setConfirm(){
        val select = isSelectData()
        if(select){
            tv_confirm?.setBackgroundResource(R.drawable.btn_white_nomal)
            tv_confirm?.typeface = Typeface.DEFAULT_BOLD
            tv_confirm?.setTextColor(ContextCompat.getColor(mContext,R.color.color_btn_text))
            tv_confirm?.isEnabled = true
        }else{
            tv_confirm?.setBackgroundResource(R.drawable.btn_white_enable_nomal)
            tv_confirm?.typeface = Typeface.DEFAULT_BOLD
            tv_confirm?.setTextColor(ContextCompat.getColor(mContext,R.color.color_text_white))
            tv_confirm?.isEnabled = false
        }
    }

    fun shortVideoRecyclerView(){
        val layoutManager = LinearLayoutManager(mContext)
        rv_list?.layoutManager = layoutManager
    }

    fun longVideoRecyclerView(){
        val layoutManager = GridLayoutManager(mContext,2)
        rv_list?.layoutManager = layoutManager
    }

    fun setLeftMargin(){
        val normalMarginLeft = DeviceUtils.dpToPixel(mContext,20f).toInt()
        val borderLarge:Boolean = videoType==1
        // The cast requires tv_confirm's parent to use LinearLayout.LayoutParams. Example: type 1
        // gets a 40dp start margin and other types get 20dp.
        val layoutParams = tv_confirm?.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(if (borderLarge){normalMarginLeft * 2}else{normalMarginLeft},0,0,0)
    }

    override fun onClick(v: View?) {
    }

    /**
     * Returns the ids of selected entries in list order, or an empty list when nothing is selected
     * or the adapter is not built yet.
     */
    fun getSelectData():ArrayList<Int>{
        val list = arrayListOf<Int>()
        auditAdapter?.data?.forEach {
            if(it.select){
                list.add(it.id)
            }
        }
        return list
    }

    /**
     * Stops at the first selected entry, and returns false when the adapter or its data is absent.
     */
    private fun isSelectData():Boolean{
        auditAdapter?.run {
            data?.forEach {
                if(it.select){
                    return true
                }
            }
        }
        return false
    }

    fun setRightOnClickListener(listener: AuditListener){
        this.listener = listener
    }

    fun getNewData():ArrayList<QaCfTypeList>{
        val list = arrayListOf<QaCfTypeList>()
        for (index in 0 until (names?.size ?: 0)){
            val listBean = QaCfTypeList()
            listBean.cfName = names?.get(index)
            listBean.id = types?.get(index) ?: 0
            list.add(listBean)
        }
        return list
    }

}
