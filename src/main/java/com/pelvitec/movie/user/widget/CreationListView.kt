/*
 * A LinearLayout that inflates view_creation_list into itself, finds a title TextView and a
 * RecyclerView in it, and gives the list a LinearLayoutManager and a CreationListAdapter. The
 * constructor runs all of this setup first, then writes the title. setData hands items straight to
 * that adapter, so it is usable as soon as construction ends.
 */
package com.pelvitec.movie.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.mvp.adapter.CreationListAdapter
import com.pelvitec.movie.user.mvp.model.entity.rep.MakeMoneyp

class CreationListView : LinearLayout {
    private lateinit var tv_title: TextView
    private lateinit var rv_list: RecyclerView
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var creationListAdapter: CreationListAdapter

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView()
        // When no session brand is present, the name falls back to an empty string, so the title
        // shows only the user_produced text.
        tv_title.text = (SessionManager.getDefault().sessionBrand?.name ?: "").toString() + context.getString(R.string.user_produced)
    }

    fun initView() {
        // With a null root, the layout's own root params are not applied, so MATCH_PARENT params
        // are set on the view explicitly below.
        val view = LayoutInflater.from(context).inflate(R.layout.view_creation_list, null, false)
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        view.layoutParams = layoutParams
        this.addView(view)

        // The lookups must come after addView, because findViewById searches this view's children;
        // the RecyclerView setup then needs rv_list to be assigned.
        initFindViewById()
        initRecyclerview()
    }

    private fun initRecyclerview(){
        linearLayoutManager = LinearLayoutManager(context)
        rv_list.layoutManager = linearLayoutManager

        creationListAdapter = CreationListAdapter()
        rv_list.adapter = creationListAdapter
    }

    fun setData(listData: List<MakeMoneyp>){
        creationListAdapter.setNewData(listData)
    }

    private fun initFindViewById() {
        tv_title= findViewById(R.id.tv_title)
        rv_list= findViewById(R.id.rv_list)
    }
}
