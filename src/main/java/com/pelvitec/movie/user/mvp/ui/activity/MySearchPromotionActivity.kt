/*
 * Looks up a promotion user by the text typed into a search field and shows one result row with
 * its invitation code, register status and register time. Views are bound once in initWidget, and
 * only then are listeners attached to the search field, clear icon and cancel text. A search key
 * action hands the action id and current text to the presenter. showData and showEmpty implement
 * the contract view and switch between the filled row and an empty message. Emptying the field
 * returns the screen to a blank state that hides both.
 */
package com.pelvitec.movie.user.mvp.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.util.TimeUtils
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.commonservice.pay.bean.rep.Promotionp
import com.pelvitec.movie.commonservice.utils.MoneyUtils
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.di.component.DaggerMySearchPromotionComponent
import com.pelvitec.movie.user.di.module.MySearchPromotionModule
import com.pelvitec.movie.user.mvp.contract.MySearchPromotionContract
import com.pelvitec.movie.user.mvp.presenter.MySearchPromotionPresenter

/**
 * 搜索推广用户
 * */
@Route(path = "/user/MySearchPromotionActivity")
class MySearchPromotionActivity : HLWBaseActivity<MySearchPromotionPresenter>(), MySearchPromotionContract.View {

    /**
     * Every lateinit view below is bound in initFindViewById, so reading one before initWidget
     * runs throws UninitializedPropertyAccessException.
     */
    private lateinit var et_search: EditText
    private lateinit var iv_cancel: ImageView
    private lateinit var tv_cancel: TextView
    private lateinit var tv_empty: TextView
    private lateinit var tv_user_title_mobile: TextView
    private lateinit var ll_item_layout: LinearLayout

    /**
     * These three views sit inside ll_item_layout and hold the fields of the single search result.
     */
    private lateinit var tv_user_name: TextView
    private lateinit var tv_user_time: TextView
    private lateinit var tv_user_mobile: TextView

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMySearchPromotionComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .mySearchPromotionModule(MySearchPromotionModule(this))
                .build()
                .inject(this)
    }

    override fun initTitleBarView() {
        mTitleBarView.hasNoTitle()
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mysearch_promotion
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Order matters: views must be found before initSearchView attaches listeners to them, and the
     * column title is set once here rather than per result.
     */
    override fun initWidget() {
        super.initWidget()
        initFindViewById()
        initSearchView()
        tv_user_title_mobile.text = getString(R.string.user_register_or_not)
    }

    fun initSearchView() {
        // The listener returns whatever the presenter decides, which tells the field whether the
        // action was consumed; with no presenter it returns false.
        et_search.setOnEditorActionListener { _, actionId, _ -> mPresenter?.isActionSearch(actionId, et_search.text.toString()) ?: false
        }

        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                // The clear icon shows only while there is text, and an empty field calls
                // showNodata so neither a result nor the no-result message stays on screen.
                iv_cancel.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                if (s.toString().isEmpty()) {
                    showNodata()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        // Setting empty text fires afterTextChanged, which hides this icon and calls showNodata.
        iv_cancel.setOnClickListener { et_search.setText("") }

        tv_cancel.setOnClickListener { killMyself() }
    }

    override fun showEmpty() {
        ll_item_layout.visibility = View.GONE
        tv_empty.visibility = View.VISIBLE
    }

    /**
     * A null promotion still shows the row, with an empty name and the register time taken from a
     * null value.
     */
    override fun showData(promotion: Promotionp?) {
        ll_item_layout.visibility = View.VISIBLE
        tv_empty.visibility = View.GONE
        tv_user_name.text = promotion?.invitationCode ?: ""
        // registerTime is parsed to a long and scaled by 1000 before formatting, so "1600000000"
        // becomes 1600000000000 for TimeUtils.getHLWTime.
        val l = MoneyUtils.getStringToLong(promotion?.registerTime) * 1000
        // Zero marks an unregistered user, and the later assignment leaves tv_user_time showing "-
        // - -".
        if (l == 0L) {
            tv_user_time.text = ""
            tv_user_mobile.text = getString(R.string.user_unregister)
            tv_user_time.text = "- - -"
        } else {
            tv_user_mobile.text = getString(R.string.user_registered)
            tv_user_time.text = TimeUtils.getHLWTime(l)
        }
    }

    /**
     * Unlike showEmpty, this also hides the empty message, giving a blank page for an empty query.
     */
    fun showNodata() {
        ll_item_layout.visibility = View.GONE
        tv_empty.visibility = View.GONE
    }

    private fun initFindViewById() {
        et_search = findViewById(R.id.et_search)
        iv_cancel = findViewById(R.id.iv_cancel)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_empty = findViewById(R.id.tv_empty)
        tv_user_title_mobile = findViewById(R.id.tv_user_title_mobile)
        ll_item_layout = findViewById(R.id.ll_item_layout)
        tv_user_name = findViewById(R.id.tv_user_name)
        tv_user_time = findViewById(R.id.tv_user_time)
        tv_user_mobile = findViewById(R.id.tv_user_mobile)
    }
}
