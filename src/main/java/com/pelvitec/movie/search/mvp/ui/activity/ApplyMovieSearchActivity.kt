/*
 * A search screen with two tabs, a suggestion list and a result fragment, driven by its presenter
 * through the contract's view methods. A TextWatcher paces each edit of the search field into
 * searchTextChange, and the presenter answers through setDatas, setContentData, showContentView
 * and setSelectNum. A search button, an editor action or a tapped suggestion calls
 * replaceFragment, which builds a fresh SearchResultApplyMovieFragment from the keyword and the
 * tab's up_id. The shared fields currentIndex and fragment decide which up_id is sent and where
 * commitBtn goes. The views are bound in initWidget, which must run before any listener or
 * presenter callback touches them.
 */
package com.pelvitec.movie.search.mvp.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.use.util.KeyboardUtils
import com.common.use.util.StringUtils
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.search.R
import com.pelvitec.movie.search.di.component.DaggerApplyMovieSearchComponent
import com.pelvitec.movie.search.di.module.ApplyMovieSearchModule
import com.pelvitec.movie.search.mvp.contract.ApplyMovieSearchContract
import com.pelvitec.movie.search.mvp.presenter.ApplyMovieSearchPresenter
import com.pelvitec.movie.search.mvp.ui.adapter.SearchContentAdapter
import com.pelvitec.movie.search.mvp.ui.fragment.SearchResultApplyMovieFragment

/**
 *  @description: 搜索
 **/
@Route(path = "/search/ApplyMovieSearchActivity")
class ApplyMovieSearchActivity : HLWBaseActivity<ApplyMovieSearchPresenter?>(),
    ApplyMovieSearchContract.View {
    /**
     * Time of the last text sent to searchTextChange. Both afterTextChanged and forwardText update
     * it, and it is the only input to the 100 ms check.
     */
    var time: Long = 0
    /**
     * Reads the field when it runs, not when it was posted, so a delayed forward always sends the
     * newest text.
     */
    private val forwardText = Runnable {
        time = System.currentTimeMillis()
        mPresenter?.searchTextChange(et_search.text.toString())
    }
    private val searchContentAdapter: SearchContentAdapter by lazy { SearchContentAdapter() }
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Selected tab: 0 for the first tab and 1 for tv_my, starting at 0. It picks the up_id in
     * getUpId and changes what the cancel button shows.
     */
    private var currentIndex = 0
    /**
     * The most recent fragment built by replaceFragment. It stays null until the first search, and
     * commitBtn relies on that null.
     */
    private var fragment: SearchResultApplyMovieFragment? = null

    private lateinit var tv_system: TextView
    private lateinit var tv_my: TextView
    private lateinit var tv_search: TextView
    private lateinit var et_search: EditText
    private lateinit var iv_cancel: ImageView
    private lateinit var rv_list: RecyclerView
    private lateinit var tv_empty: TextView
    //fragment
    private lateinit var fl_fragment: FrameLayout
    private lateinit var tv_edit: TextView
    private lateinit var iv_back: ImageView
    private lateinit var v_status: View


    /**
     * Builds the generated Dagger component with this activity as the module's view and injects
     * into this instance.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerApplyMovieSearchComponent
            .builder()
            .appComponent(appComponent)
            .applyMovieSearchModule(
                ApplyMovieSearchModule(
                    this
                )
            )
            .build()
            .inject(this)
    }

    override fun initTitleBarView() {
        mTitleBarView.hasNoTitle()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_applymoviesearch
    }

    /**
     * The findViewById step comes first because statusBarFont, initView and initSearchRecyclerView
     * all read lateinit fields. Reading one of them earlier would throw
     * UninitializedPropertyAccessException.
     */
    override fun initWidget() {
        super.initWidget()
        initFindViewById()
        //状态栏文字颜色
        mTitleBarView.statusBarFont(v_status)
        initView()
        initSearchRecyclerView()
    }

    /**
     * On every finger lift anywhere on screen, this hides the soft keyboard if it is showing. The
     * event is still passed to super, so the touched view receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (null != ev && ev.action == MotionEvent.ACTION_UP) {
            if (KeyboardUtils.isSoftInputVisible(getHActivity())) {
                KeyboardUtils.hideSoftInput(
                    getHActivity()
                )
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun initView() {
        initTitle()
        setEditTextInputSpace()
        iv_back.setOnClickListener { killMyself() }
        initTabClickListener()
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Forwards a change at once if more than 100 ms have passed since the last
                // forwarded one; otherwise the latest text is forwarded 100 ms later.
                et_search.removeCallbacks(forwardText)
                // Example: with time=1000, an edit at 1050 (50 ms) posts forwardText for 1150. An
                // edit at 1120 removes that post and, since 120>100, forwards at once and sets
                // time to 1120.
                if (System.currentTimeMillis() - time > 100) {
                    time = System.currentTimeMillis()
                    mPresenter?.searchTextChange(s.toString())
                } else {
                    et_search.postDelayed(forwardText, 100)
                }
            }
        })
        // The presenter handles the clearing. On the tv_my tab the result fragment is shown again
        // rather than the list or the empty view.
        iv_cancel.setOnClickListener {
            mPresenter?.setCancelOnClick()
            if (currentIndex == 1) {
                showContentView(3)
            }
        }
        // Blank text is ignored. Any other text replaces the result fragment with a new one.
        tv_search.setOnClickListener {
            if (TextUtils.isEmpty(et_search.text.toString())) {
                return@setOnClickListener
            }
            replaceFragment(et_search.text.toString())
        }
        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returns the presenter's decision on whether the action is consumed, or false
                // when there is no presenter.
                return mPresenter?.isActionSearch(actionId) ?: false
            }
        })
        tv_edit.setOnClickListener {
            // The current fragment is told to commit before the commit screen opens with the
            // presenter's objId, which falls back to 0 when the presenter is null.
            commitBtn()
            StartActivityUtils.startSearchCommit(mPresenter?.objId ?: 0)
        }

    }

    private fun initTitle(){
        // The sessionBrand value must be set, because the !! throws when it is null. When the flag
        // is false tv_my is gone, so setSelectBtn(1) cannot be reached by a tap.
        val videoUpFlag = SessionManager.getDefault().sessionBrand!!.isVideoUpFlag
        if (videoUpFlag) {
            tv_my.visibility = View.VISIBLE
        } else {
            tv_my.visibility = View.GONE
        }
    }

    /**
     * Sends 0 on the first tab and the session user id on the tv_my tab.
     */
    private fun getUpId(): Int {
        if (currentIndex == 0) {
            return 0
        }
        return SessionManager.getDefault().getUserId()
    }

    private fun initTabClickListener() {
        tv_system.setOnClickListener(View.OnClickListener { setSelectBtn(0) })
        tv_my.setOnClickListener(View.OnClickListener { setSelectBtn(1) })
    }

    /**
     * Each call discards the previous fragment, passes the keyword under "keyWord" and getUpId()
     * under "up_id", then shows the fragment container (status 3). commit() schedules the
     * transaction rather than running it immediately.
     */
    override fun replaceFragment(searchContent: String?) {
        fragment = SearchResultApplyMovieFragment()
        val bundle = Bundle()
        bundle.putString("keyWord", searchContent)
        bundle.putInt("up_id", getUpId())
        fragment!!.setArguments(bundle)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_fragment, fragment!!).commit()
        showContentView(3)
    }

    override fun getCurrentIndex(): Int {
        return currentIndex
    }

    override fun getEditText(): EditText {
        return et_search
    }

    /**
     * Tapping the tab that is already selected returns early, so the field is not cleared.
     * Otherwise both labels are reset to the regular style before the chosen one is made bold.
     */
    fun setSelectBtn(index: Int) {
        if (index == currentIndex) {
            return
        }
        currentIndex = index
        TextViewCompat.setTextAppearance(tv_system, R.style.text_66_17_regular)
        TextViewCompat.setTextAppearance(tv_my, R.style.text_66_17_regular)
        // Clearing the field runs the TextWatcher, which passes an empty string to
        // searchTextChange at once or after the 100 ms gap.
        et_search.setText("")
        when (index) {
            0 -> {
                TextViewCompat.setTextAppearance(tv_system, R.style.text_main_17_bold)
                showContentView(1)
            }
            1 -> {
                TextViewCompat.setTextAppearance(tv_my, R.style.text_main_17_bold)
                // The tv_my tab opens the result fragment at once with this fixed keyword instead
                // of the typed text.
                replaceFragment("#$#$#$#$#$#$##$")
            }
        }
    }

    fun initSearchRecyclerView() {
        linearLayoutManager = LinearLayoutManager(this)
        rv_list.setLayoutManager(linearLayoutManager)
        rv_list.setAdapter(searchContentAdapter)
        searchContentAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                // The tapped row's data item is cast to String. Setting it into the field also
                // runs the TextWatcher before the fragment is replaced with that text.
                val s =
                    StringUtils.emptyString(searchContentAdapter.data[i] as String)
                et_search.setText(s)
                replaceFragment(s.toString())
            }
        })
    }


    /**
     * A positive count enables the button and appends the count, so 3 gives the commit label plus
     * "(3)". Zero or a negative count disables the button and shows the plain label.
     */
    override fun setSelectNum(num: Int) {
        if (num > 0) {
            tv_edit.setText(getString(R.string.dialog_commit) + "(" + num + ")")
            tv_edit.isEnabled = true
            TextViewCompat.setTextAppearance(tv_edit, R.style.text_theme1_15_bold)
        } else {
            tv_edit.setText(getString(R.string.dialog_commit).toString())
            tv_edit.isEnabled = false
            TextViewCompat.setTextAppearance(tv_edit, R.style.text_99_15_regular)
        }
    }


    override fun getSearchText(): String? {
        return et_search.getText().toString()
    }


    override fun showCancelText(show: Boolean) {
        iv_cancel.visibility = if (show) View.VISIBLE else View.GONE
    }


    /**
     * True only while the suggestion list is visible, whatever is in it.
     */
    override val isShowContentView: Boolean
        get() = rv_list.getVisibility() == View.VISIBLE


    /**
     * Status 1 shows only the empty view, 2 only the list and 3 only the fragment container. Any
     * other value leaves the visibility unchanged.
     */
    override fun showContentView(status: Int) {
        //1显示空白布局 2搜索结果列表 3片段搜索
        if (status == 1) {
            tv_empty.visibility = View.VISIBLE
            rv_list.visibility = View.GONE
            fl_fragment.visibility = View.GONE
        } else if (status == 2) {
            tv_empty.visibility = View.GONE
            rv_list.visibility = View.VISIBLE
            fl_fragment.visibility = View.GONE
        } else if (status == 3) {
            tv_empty.visibility = View.GONE
            rv_list.visibility = View.GONE
            fl_fragment.visibility = View.VISIBLE
        }
    }


    /**
     * A null content is passed to the adapter as an empty string.
     */
    override fun setContentData(content: String?) {
        searchContentAdapter.setContent(content ?: "")
    }


    /**
     * Replaces the adapter's whole list with the given one.
     */
    override fun setDatas(list: java.util.ArrayList<String>?) {
        searchContentAdapter.setNewData(list)
    }


    override fun setSearchText(text: String?) {
        et_search.setText(text ?: "")
    }


    override fun killMyself() {
        finish()
    }

    /**
     * Does nothing until replaceFragment has created a fragment.
     */
    fun commitBtn() {
        if (fragment != null) {
            fragment!!.commitBtn()
        }
    }

    private fun initFindViewById() {
        et_search = findViewById(R.id.et_search)
        fl_fragment = findViewById(R.id.fl_fragment)
        iv_back = findViewById(R.id.iv_back)
        iv_cancel = findViewById(R.id.iv_cancel)
        rv_list = findViewById(R.id.rv_list)
        tv_edit = findViewById(R.id.tv_edit)
        tv_empty = findViewById(R.id.tv_empty)
        tv_my = findViewById(R.id.tv_my)
        tv_search = findViewById(R.id.tv_search)
        tv_system = findViewById(R.id.tv_system)
        v_status = findViewById(R.id.v_status)

    }

    fun setEditTextInputSpace() {
    }
}
