/*
 * A single-choice picker that shows a list of strings in a RecyclerView inflated from a layout,
 * with at most one item flagged selected. setData turns the strings into SelectData entries and
 * hands them to the adapter 100 ms later. A tap moves the selection to the tapped row and redraws
 * every row. getSelectData reads the flags back as an index. Rows are laid out as wrapping flexbox
 * rows when RunEnv reports flexbox support, otherwise in a four-column grid.
 */
package com.pelvitec.movie.commonres.widget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.pelvitec.movie.commonres.R
import com.pelvitec.movie.commonres.adapter.SelectAdapter
import com.pelvitec.movie.commonres.entity.SelectData
import com.pelvitec.movie.commonsdk.RunEnv

class SelectView: LinearLayout {

    private var rv_list: androidx.recyclerview.widget.RecyclerView? = null
    private var adapter: SelectAdapter? = null

    constructor(context: Context, attributeSet: AttributeSet? = null): super(context, attributeSet){
        initView()
    }

    fun initView(){
        // With a null root the inflated layout's own layout params are not applied, so addView
        // gives it default LinearLayout params.
        val view = LayoutInflater.from(context).inflate(R.layout.widget_select_view, null, false)
        addView(view)
        rv_list = view.findViewById(R.id.rv_list)
        initRecyclerView()
    }

    private var layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager? = null
    fun initRecyclerView(){
        if (RunEnv.getInstance().hasFlexboxLayout()){
            layoutManager = FlexboxLayoutManager(context)
            (layoutManager as FlexboxLayoutManager).flexDirection = FlexDirection.ROW
            (layoutManager as FlexboxLayoutManager).justifyContent = JustifyContent.FLEX_START
        }else {
            // Four columns, with scrolling turned off on both axes so the grid does not scroll by
            // itself.
            layoutManager = object : androidx.recyclerview.widget.GridLayoutManager(context, 4){
                override fun canScrollVertically(): Boolean {
                    return false
                }

                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
        }

        adapter = SelectAdapter()

        rv_list?.layoutManager = layoutManager
        rv_list?.adapter = adapter
        // The whole list is refreshed after the flags change, so the row that lost its selection
        // is redrawn too.
        adapter?.setOnItemClickListener { _, _, position ->
            selectData(position)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Works like a radio group: with three items and select = 1, items 0 and 2 are cleared and
     * item 1 is set. An index outside the list clears every item.
     */
    fun selectData(select: Int){
        var datas = adapter?.data
        datas?.let {
            for (i in 0 until it.size){
                if (i == select){
                    if (!it[i].select){
                        it[i].select = true
                    }
                }else {
                    if (it[i].select){
                        it[i].select = false
                    }
                }
            }
        }
    }

    /**
     * Returns the first selected index. It also returns 0 when the list is empty or nothing is
     * selected, so those cases look the same as picking the first item.
     */
    fun getSelectData(): Int{
        val datas = adapter?.data

        if (datas.isNullOrEmpty().not()){
            datas?.let {
                for (i in 0 until it.size){
                    if (it[i].select){
                        return i
                    }
                }
            }
        }

        return 0
    }

    

    fun setData(datas: List<String>,select: Int){
        // Handler() binds to the calling thread's Looper, so call this from the main thread. Until
        // the delay runs out, getSelectData still reads the previous data.
        Handler().postDelayed({
            adapter?.setNewData(getData(datas, select))
        }, 100)
    }

    /**
     * If select is outside 0 until datas.size, every entry is created unselected.
     */
    fun getData(datas: List<String>, select: Int): ArrayList<SelectData>{
        val selectDatas = ArrayList<SelectData>()
        for (i in 0 until datas.size){
            val selectData = SelectData()
            val selected = i == select
            selectData.select = selected
            selectData.setContent(datas[i])
            selectDatas.add(selectData)
        }

        return selectDatas
    }

}
