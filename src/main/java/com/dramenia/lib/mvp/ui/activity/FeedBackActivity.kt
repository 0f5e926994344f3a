/*
 * Container screen with no title bar that hosts a single FeedBackFragment. initWidget builds the
 * fragment and marks it with "has_activity" = true, so the fragment can tell it sits inside an
 * activity. It then adds the fragment to R.id.ll_fragment. The commit allows state loss, so it
 * does not throw if state was already saved.
 */
package com.dramenia.lib.mvp.ui.activity

import android.os.Bundle
import com.dramenia.lib.R
import com.dramenia.lib.base.mvp.FBaseActivity
import com.dramenia.lib.mvp.contract.IFeedBackNewView
import com.dramenia.lib.mvp.presenter.FeedBackNewPresenter
import com.dramenia.lib.mvp.ui.fragment.FeedBackFragment

open class FeedBackActivity : FBaseActivity<FeedBackNewPresenter>(), IFeedBackNewView {

    override fun getLayoutId(): Int {
        return R.layout.activity_feed_back_new_fb
    }

    override fun initTitleBarView() {
        mTitleBarView.hasNoTitle()
    }

    override fun initWidget() {
        super.initWidget()
        initFragment()
    }

    /**
     * Set in initFragment, so reading it before initWidget runs throws.
     */
    lateinit var feedBackFragment: FeedBackFragment

    /**
     * 初始化Fragment
     */
    fun initFragment() {
        val bundle = Bundle()
        //传递Bundle参数
        feedBackFragment = FeedBackFragment()
        //标记有activity容器
        bundle.putBoolean("has_activity", true)
        feedBackFragment.arguments = bundle
        //动态加载Fragment
        val transaction = supportFragmentManager.beginTransaction()
        //添加Fragment
        transaction.add(R.id.ll_fragment, feedBackFragment)
        // 显示Fragment
        transaction.show(feedBackFragment)
        //提交事务
        transaction.commitAllowingStateLoss()
    }

    /**
     * Intentionally empty; the title bar is hidden here.
     */
    override fun onRightTitleClick() {
    }

    override fun setupActivityComponent() {
        mPresenter = FeedBackNewPresenter(this)
    }

}
