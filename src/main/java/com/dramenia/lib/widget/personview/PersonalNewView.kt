/*
 * A LinearLayout that inflates a titled section holding a four-column grid of MyListBean items,
 * shown through MyListAdapter, plus an optional divider line and background. Construction inflates
 * the layout, finds its children and then builds the grid, so rvList must be found before
 * initRecyclerView runs. setData replaces the items. Taps on an item are throttled and then
 * forwarded to the registered OnFeedBackListener with that item's name, cfKey and id.
 */
package com.dramenia.lib.widget.personview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dramenia.lib.R
import com.dramenia.lib.feedback.bean.MyListBean
import com.dramenia.lib.utils.StringUtils

class PersonalNewView(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {
    private var mTvTitle: TextView? = null
    private var rvList: RecyclerView? = null
    private var line: LinearLayout? = null
    private var llLayout: LinearLayout? = null
    private var mMyListAdapter: MyListAdapter? = null
    private var mLayoutManager: RecyclerView.LayoutManager? = null
    private var mOnFeedBackListener: OnFeedBackListener? = null
    /**
     * Time in milliseconds of the last accepted item click; starting at 0 lets the first click
     * through.
     */
    private var time: Long = 0

    init {
        initView(attributeSet)
    }

    fun initRecyclerView() {
        mMyListAdapter = MyListAdapter()
        // Four columns with scrolling turned off in both directions, so the grid never scrolls on
        // its own.
        mLayoutManager = object : GridLayoutManager(context, 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }

            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        rvList?.layoutManager = mLayoutManager
        rvList?.adapter = mMyListAdapter

        mMyListAdapter?.setOnItemClickListener { adapter, view, position ->
            // Ignore clicks that come within one second of the previous one
            if (System.currentTimeMillis() - time < 1000) {
                return@setOnItemClickListener
            }
            // Only accepted clicks update the stamp, so with clicks at 5000, 5600 and 6100 ms the
            // second is dropped (600 < 1000) and the third passes (1100 since the first).
            time = System.currentTimeMillis()
            val myListBean = mMyListAdapter!!.data[position]
            if (null != mOnFeedBackListener) {
                // A null cfKey is sent as an empty string, since the listener takes a non-null
                // String.
                mOnFeedBackListener?.onFeedBackQuestion(
                    myListBean.name,
                    myListBean.cfKey ?: "",
                    myListBean.id
                )
            }
        }
    }

    fun initView(attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.PersonalNewView
            )
        // The array is recycled without any attribute being read from it.
        typedArray.recycle()
        val view =
            LayoutInflater.from(context).inflate(
                R.layout.widget_personal_new_view_fb, null, false
            )
        view.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(view)
        mTvTitle = view.findViewById(R.id.tv_person_title)
        rvList = view.findViewById(R.id.rv_list)
        line = view.findViewById(R.id.ll_creator_line)
        llLayout = view.findViewById(R.id.ll_layout)
        initRecyclerView()
    }

    fun setData(myListBeanList: MutableList<MyListBean>?) {
        mMyListAdapter?.setNewData(myListBeanList)
    }

    interface OnFeedBackListener {
        fun onFeedBackQuestion(title: String, cfKey: String, qaId: Int)
    }

    fun setTvTitle(title: String?) {
        mTvTitle?.text = StringUtils.notNull(title)
    }

    fun showLine(show: Boolean) {
        line?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showTitle(show: Boolean) {
        mTvTitle?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * color is a color resource id, resolved through ContextCompat.
     */
    fun setLayoutBackground(color: Int) {
        llLayout?.setBackgroundColor(ContextCompat.getColor(context, color))
    }

    fun setOnFeedBackListener(onFeedBackListener: OnFeedBackListener?) {
        mOnFeedBackListener = onFeedBackListener
    }
}
