/*
 * Lets the user choose which entries appear in the app's bottom navigation bar, using two lists:
 * one for the entries in use and one for those that can still be picked. The presenter fills and
 * watches both BottomBarAdapter instances, and it tells the view the "(used/max)" count through
 * showCurUseNavi. The title bar's right text resets both lists from the presenter's data. The save
 * button stores the change and then asks the presenter to re-enter the app.
 */
package com.pelvitec.movie.user.mvp.ui.activity

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.delayclick.HOnClickListener
import com.flyco.roundview.RoundTextView
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.di.component.DaggerBottomBarComponent
import com.pelvitec.movie.user.di.module.BottomBarModule
import com.pelvitec.movie.user.mvp.adapter.BottomBarAdapter
import com.pelvitec.movie.user.mvp.contract.BottomBarContract
import com.pelvitec.movie.user.mvp.presenter.BottomBarPresenter

/**
 * 底部导航栏设置
 */

@Route(path = "/user/BottomBarActivity")
class BottomBarActivity : HLWBaseActivity<BottomBarPresenter?>(), BottomBarContract.View {

    //当前使用的底部导航栏
    var currentAdapter: BottomBarAdapter? = null

    //可选的底部导航栏
    var selectAdapter: BottomBarAdapter? = null
    /**
     * The four lateinit views are bound in initFindViewById. Reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var rv_list: RecyclerView
    private lateinit var rv_select_list: RecyclerView
    private lateinit var tv_num: TextView
    private lateinit var tv_save: RoundTextView


    /**
     * 开启dagger注入
     * @param appComponent 引用Dagger2生成的代码
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerBottomBarComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .bottomBarModule(BottomBarModule(this))
                .build()
                .inject(this)
    }

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitleAndRTxt(getString(R.string.user_bottom_bar_name),
                getString(R.string.dialog_reset))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bottom_bar
    }


    override fun initWidget() {
        super.initWidget()
        // Views must be bound before initRecyclerView and the click setup, because both read the
        // lateinit fields.
        initFindViewById()
        initLoading()
        initRecyclerView()
        // The listener gets 1000 and its onMultiClick runs the save. The order matters: the change
        // is saved first, then the app is re-entered.
        tv_save.setOnClickListener(object : HOnClickListener(1000) {
            override fun onMultiClick(v: View) {
                mPresenter?.saveChangeBottomBar()
                mPresenter?.reEnterApp()
            }

        })

    }

    override fun onRightTitleClick() {
        currentAdapter?.let {
            // The presenter's list is cleared before it is rebuilt, so the reset refills it
            // instead of adding to old entries. The call passes true here, unlike the false used
            // on first load.
            mPresenter?.curBottomBars?.clear()
            mPresenter?.initCurBottomBar(it, true)
        }

        selectAdapter?.let {
            mPresenter?.providerSelectBottomBar?.clear()
            mPresenter?.initProviderSelectBottomBar(it)
        }
    }

    fun initRecyclerView() {
        var manager = LinearLayoutManager(this)
        rv_list.layoutManager = manager

        currentAdapter = BottomBarAdapter()
        rv_list.adapter = currentAdapter
        // The presenter's safe call means the list stays empty when no presenter was injected.
        mPresenter?.initCurBottomBar(currentAdapter!!, false)
        mPresenter?.setCurBottomBarListener()

        var selectManager = LinearLayoutManager(this)
        rv_select_list.layoutManager = selectManager

        selectAdapter = BottomBarAdapter()
        rv_select_list.adapter = selectAdapter
        mPresenter?.initProviderSelectBottomBar(selectAdapter!!)
        mPresenter?.setProviderSelectBottomBarListener()
    }

    override fun showCurUseNavi(max: Int, curNum: Int) {
        // For example, curNum 3 and max 5 show as "(3/5)".
        tv_num.text = "(" + curNum + "/" + max + ")"
    }

    override fun killMyself() {
        finish()
    }

    override fun showLoadingView() {
        mLoadingDialog.showDialog()
    }

    override fun hiddenLoading() {
        mLoadingDialog.hiddenDialog()
    }

    /**
     * 初始化控件
     */
    private fun initFindViewById() {
        rv_list = findViewById(R.id.rv_list)
        rv_select_list = findViewById(R.id.rv_select_list)
        tv_num = findViewById(R.id.tv_num)
        tv_save = findViewById(R.id.tv_save)
    }
}
