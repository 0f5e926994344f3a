/*
 * Shows purchased videos as tabs of PaidOrFreeFragment pages in a pager, with a button that
 * toggles edit mode. initWidget binds the views and wires the back and edit buttons, then initPage
 * builds the pages and links the adapter and tab layout to the pager. The edit flag and the
 * selected page index are shared by the click handler, the page listener and setStatus, which
 * pushes the flag into the fragment currently shown.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.ms.banner.view.BannerViewPager
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.common.model.HModel
import com.pelvitec.movie.commonres.adapter.NormalFragmentAdapter
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout
import com.pelvitec.movie.commonsdk.RunEnv
import com.pelvitec.movie.lvideo.R
import com.pelvitec.movie.lvideo.mvp.contract.MyBuyContract
import com.pelvitec.movie.lvideo.mvp.presenter.MyBuyPresenter
import com.pelvitec.movie.lvideo.mvp.ui.fragment.PaidOrFreeFragment

//已购
@Route(path = "/little_video/MyPurchaseFragment")
class MyBuyActivity : HLWBaseActivity<MyBuyPresenter>(), MyBuyContract.View {
    override fun getLayoutId() = R.layout.activity_my_buy
    private var mNormalFragmentAdapter: NormalFragmentAdapter? = null
    //自定义 fragment 数据
    val mFragments = java.util.ArrayList<Fragment>()

    private lateinit var v_status: View
    private lateinit var iv_back: ImageView
    private lateinit var sm_layout: SmartTabLayout
    private lateinit var tv_edit: TextView
    private lateinit var viewpager: BannerViewPager
    /**
     * Index into mFragments of the page currently selected; written by onPageSelected and read by
     * setStatus.
     */
    var position = 0
    private var isEdit = false

    override fun initTitleBarView() {
        mTitleBarView.hasNoTitle()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // The presenter is built directly from a new HModel and this view; appComponent is not
        // used.
        mPresenter = MyBuyPresenter(HModel(), this)
    }

    override fun initWidget() {
        super.initWidget()
        // This must run first, because every lateinit view field used below is assigned here.
        initFindViewById()
        mTitleBarView.statusBarFont(v_status)
        viewpager.setScrollable(false)
        iv_back.setOnClickListener { onLeftTitleClick() }
        tv_edit.setOnClickListener {
            // Flips the flag, then applies it through setStatus, which also updates the button
            // label and the current fragment.
            isEdit = !isEdit
            setStatus(isEdit)
        }
        initPage()
    }

    private fun initPage() {
        val title = java.util.ArrayList<String>()
        // When closeSVideo() is true there is one tab with video_type true; otherwise there are
        // two tabs, lvideo with true and svideo with false. Titles and fragments are added in the
        // same order, so the adapter pairs them by index.
        if (RunEnv.getInstance().closeSVideo()){
            title.add(getString(R.string.svideo_my_buy))
            val fragment = PaidOrFreeFragment()
            val params = Bundle()
            params.putBoolean("video_type", true)
            fragment.arguments = params
            mFragments.add(fragment)
        }else{
            title.add(getString(R.string.common_lvideo))
            title.add(getString(R.string.common_svideo))
            val fragment = PaidOrFreeFragment()
            val params = Bundle()
            params.putBoolean("video_type", true)
            fragment.arguments = params
            mFragments.add(fragment)
            val fragment1 = PaidOrFreeFragment()
            val params1 = Bundle()
            params1.putBoolean("video_type", false)
            fragment1.arguments = params1
            mFragments.add(fragment1)
        }

        mNormalFragmentAdapter = NormalFragmentAdapter(supportFragmentManager, mFragments, title)
        viewpager.setAdapter(mNormalFragmentAdapter)
        sm_layout.setViewPager(viewpager)
        viewpager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // do nothing
            }

            // Changing page leaves edit mode: selecting page 1 while editing sets position to 1,
            // calls setStatus(false), resets the label to common_edit and calls setData(false) on
            // fragment 1.
            override fun onPageSelected(pos: Int) {
                position = pos
                setStatus(false)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // do nothing
            }
        })
    }

    /**
     * While editing, the label reads dialog_cancel, so the same button also ends edit mode.
     */
    private fun setStatus(status: Boolean) {
        isEdit = status
        if (isEdit) {
            tv_edit.text = getString(R.string.dialog_cancel)
        } else {
            tv_edit.text = getString(R.string.common_edit)
        }
        // Index 0 exists in both branches, and later values come only from the pager's own
        // selected page.
        val fragment = mFragments.get(position)
        if (fragment is PaidOrFreeFragment) {
            fragment.setData(isEdit)
        }
    }

    private fun initFindViewById() {
        v_status = findViewById(R.id.v_status)
        iv_back = findViewById(R.id.iv_back)
        sm_layout = findViewById(R.id.sm_layout)
        tv_edit = findViewById(R.id.tv_edit)
        viewpager = findViewById(R.id.viewpager)
    }
}
