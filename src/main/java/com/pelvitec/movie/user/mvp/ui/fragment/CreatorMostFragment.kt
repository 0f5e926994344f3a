/*
 * Shows a ranking list of creators and switches its layout between loading, empty, error and data
 * states as the presenter calls the view contract. initWidget binds the views, and
 * initRecyclerView creates the adapter; both must run before any state or data method touches
 * those fields. The data state has two forms: a header plus list with a footer count, or only a
 * count text with the list hidden. showData hides only the overlay panels, so each caller decides
 * whether the list or the text is shown.
 */
package com.pelvitec.movie.user.mvp.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.common.base.HLWBaseFragment
import com.pelvitec.movie.commonres.loading.LoadingView
import com.pelvitec.movie.commonservice.user.bean.CreatorRankInfop
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.di.component.DaggerCreatorMostComponent
import com.pelvitec.movie.user.di.module.CreatorMostModule
import com.pelvitec.movie.user.mvp.adapter.UserMostListAdapter
import com.pelvitec.movie.user.mvp.contract.CreatorMostContract
import com.pelvitec.movie.user.mvp.presenter.CreatorMostPresenter
import com.pelvitec.movie.user.widget.CreatorMostHeadView

@Route(path = "/user/CreatorMostFragment")
class CreatorMostFragment : HLWBaseFragment<CreatorMostPresenter>(), CreatorMostContract.View {

    private lateinit var rv_list: RecyclerView
    private lateinit var tv_text: TextView
    private lateinit var cmhv_head: CreatorMostHeadView
    private lateinit var rl_empty: RelativeLayout
    private lateinit var rl_error: RelativeLayout
    private lateinit var rl_loading: RelativeLayout
    private lateinit var lv_loading: LoadingView
    private lateinit var tv_empty: TextView
    private lateinit var tv_btn_empty: TextView
    private lateinit var tv_btn_error: TextView

    /**
     * Builds the Dagger component with a module that receives this fragment as the contract view,
     * then injects into this fragment.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerCreatorMostComponent
                .builder()
                .appComponent(appComponent)
                .creatorMostModule(CreatorMostModule(this))
                .build().inject(this)
    }

    /**
     * This untyped overload does nothing; list data arrives through the typed setData below.
     */
    override fun setData(data: Any?) {

    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_creator_most, container, false)

    /**
     * super runs first, then views are bound. Every lateinit view is assigned here, so calling a
     * state method earlier throws UninitializedPropertyAccessException.
     */
    override fun initWidget() {
        super.initWidget()
        initFindViewById()
        initId()
    }

    private fun initId() {
        rl_empty = findViewById(R.id.rl_empty)
        rl_error = findViewById(R.id.rl_error)
        rl_loading = findViewById(R.id.rl_loading)
        tv_empty = findViewById(R.id.tv_empty)
        tv_btn_empty = findViewById(R.id.tv_btn_empty)
        tv_btn_error = findViewById(R.id.tv_btn_error)
        lv_loading = findViewById(R.id.lv_loading)
    }

    /**
     * Count-only form, which does not touch the header's visibility. For num = 12, the value fills
     * the format placeholder of user_creator_list_person.
     */
    override fun showOnlyTextNum(num: Int) {
        showData()
        tv_text.visibility = View.VISIBLE
        rv_list.visibility = View.GONE
        tv_text.text = String.format(getString(R.string.user_creator_list_person), num)
    }

    override fun setHeaderData(data: MutableList<CreatorRankInfop>, rankType: String) {
        // The header is made visible here, and showData then clears the empty, error and loading
        // panels.
        cmhv_head.visibility = View.VISIBLE
        showData()
        cmhv_head.setData(data, rankType)
    }

    /**
     * This does not call showData, so overlay panels stay as they were unless a header or count
     * call has already cleared them. The adapter's data is replaced, not appended.
     */
    override fun setData(data: MutableList<CreatorRankInfop>) {
        tv_text.visibility = View.GONE
        rv_list.visibility = View.VISIBLE
        userMostListAdapter.setNewData(data)
    }

    /**
     * Must run before setData or setRankNum, which use the adapter. A null rankType falls back to
     * "MAKE_MONEY".
     */
    override fun initRecyclerView(rankType: String?) {
        val manager = LinearLayoutManager(activity)
        rv_list.layoutManager = manager
        userMostListAdapter = UserMostListAdapter()
        userMostListAdapter.bindToRecyclerView(rv_list)
        userMostListAdapter.setRankType(rankType ?: "MAKE_MONEY")
        rv_list.adapter = userMostListAdapter
    }

    /**
     * Assigned only in initRecyclerView.
     */
    private lateinit var userMostListAdapter: UserMostListAdapter

    /**
     * In the empty state the action button is hidden, so this state offers no retry.
     */
    override fun showEmptyView() {
        rl_empty.visibility = View.VISIBLE
        rl_error.visibility = View.GONE
        rl_loading.visibility = View.GONE
        tv_text.visibility = View.GONE
        rv_list.visibility = View.GONE
        cmhv_head.visibility = View.GONE
        tv_empty.text = getString(R.string.nodata_list)
        tv_btn_empty.visibility = View.GONE
        lv_loading.showLoading(false)
    }

    override fun showErrorView() {
        rl_empty.visibility = View.GONE
        rl_error.visibility = View.VISIBLE
        rl_loading.visibility = View.GONE
        tv_text.visibility = View.GONE
        rv_list.visibility = View.GONE
        cmhv_head.visibility = View.GONE
        lv_loading.showLoading(false)
        // Showing the error again replaces this listener, so only one retry handler is set at a
        // time. The !! throws if the presenter is null.
        tv_btn_error.setOnClickListener {
            mPresenter!!.createCenterRank()
        }
    }

    override fun showLoadingView() {
        rl_empty.visibility = View.GONE
        rl_error.visibility = View.GONE
        rl_loading.visibility = View.VISIBLE
        tv_text.visibility = View.GONE
        rv_list.visibility = View.GONE
        cmhv_head.visibility = View.GONE
        lv_loading.showLoading(true)
    }

    private fun showData() {
        rl_empty.visibility = View.GONE
        rl_error.visibility = View.GONE
        rl_loading.visibility = View.GONE
        lv_loading.showLoading(false)
    }

    /**
     * Each call adds a new footer view, so repeated calls stack several count footers.
     */
    override fun setRankNum(num: Int) {
        val textView = getFooterView()
        textView.text = String.format(getString(R.string.user_creator_list_person), num)
        userMostListAdapter.addFooterView(textView)
    }

    /**
     * Builds a full-width footer 60dp tall, converted to pixels for the device. The activity!!
     * calls throw if the fragment is detached.
     */
    private fun getFooterView(): TextView {
        val textView = TextView(activity)
        textView.setTextColor(ContextCompat.getColor(activity!!, R.color.color_999))
        textView.textSize = 12f
        textView.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.bg_color))
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.dpToPixel(activity!!, 60f).toInt())
        textView.gravity = Gravity.CENTER
        return textView;
    }

    /**
     * Binds the views the data states use: the header, the list and the count text.
     */
    private fun initFindViewById() {
        cmhv_head = findViewById(R.id.cmhv_head)
        rv_list = findViewById(R.id.rv_list)
        tv_text = findViewById(R.id.tv_text)
    }
}
