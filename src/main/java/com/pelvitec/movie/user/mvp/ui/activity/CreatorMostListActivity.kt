/*
 * Shows a ranking of creators as three tabbed pages, one each for day, week and month. Each page
 * is a CreatorMostFragment that gets its range and the presenter's type as arguments. The tab
 * titles come from the svideo_rank string array, and a NormalFragmentAdapter links the pages to
 * the ViewPager and the SmartTabLayout. The custom StatusBar acts as the title bar: it is made
 * immersive, its left button closes the screen, and its title is set through setSbTitle.
 */
package com.pelvitec.movie.user.mvp.ui.activity

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.commonres.adapter.NormalFragmentAdapter
import com.pelvitec.movie.commonres.widget.StatusBar
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.di.component.DaggerCreatorMostListComponent
import com.pelvitec.movie.user.di.module.CreatorMostListModule
import com.pelvitec.movie.user.mvp.contract.CreatorMostListContract
import com.pelvitec.movie.user.mvp.presenter.CreatorMostListPresenter
import com.pelvitec.movie.user.mvp.ui.fragment.CreatorMostFragment

/**
 * 最热创作者
 */
@Route(path = "/user/CreatorMostListActivity")
class CreatorMostListActivity : HLWBaseActivity<CreatorMostListPresenter>(),
        CreatorMostListContract.View {
    /**
     * Replaced in initWidget by the svideo_rank string array. These titles are handed to the
     * adapter together with the fragments list.
     */
    private var titles: List<String> = ArrayList()
    private var fragments: ArrayList<Fragment> = ArrayList()
    private lateinit var sb_title: StatusBar
    private lateinit var st_tab: SmartTabLayout
    private lateinit var vp_pager: ViewPager

    /**
     * 开启dagger注入
     * @param appComponent 引用Dagger2生成的代码
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerCreatorMostListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .creatorMostListModule(CreatorMostListModule(this))
                .build()
                .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_creator_most_list
    }

    override fun initTitleBarView() {
        mTitleBarView.hasNoTitle()
    }


    override fun initWidget() {
        super.initWidget()
        initFindViewById()
        // The titles are read here, so they are in place only when initWidget runs before initTab.
        titles = resources.getStringArray(R.array.svideo_rank).toMutableList()
        sb_title.setImmersive(this)
        sb_title.setLeftOnClickListener { killMyself() }
    }

    override fun initTab() {
    // The scope is null when no presenter is injected, and Bundle.putString then stores null for
    // args_rank_type.
    val scope = mPresenter?.type

        var fragment = CreatorMostFragment()
        var bundle = Bundle()
        // Each page differs only in args_rank_range: the first gets "DAY", the second "WEEK" and
        // the third "MONTH". All three share the same args_rank_type.
        bundle.putString("args_rank_range", "DAY")
        bundle.putString("args_rank_type", scope)
        fragment.arguments = bundle
        var fragment2 = CreatorMostFragment()
        var bundle2 = Bundle()
        bundle2.putString("args_rank_range", "WEEK")
        bundle2.putString("args_rank_type", scope)
        fragment2.arguments = bundle2
        var fragment3 = CreatorMostFragment()
        var bundle3 = Bundle()
        bundle3.putString("args_rank_range", "MONTH")
        bundle3.putString("args_rank_type", scope)
        fragment3.arguments = bundle3
        // The list order sets the page order, matching DAY, WEEK and MONTH to positions 0, 1 and
        // 2. Calling initTab again would append three more pages.
        fragments.add(fragment)
        fragments.add(fragment2)
        fragments.add(fragment3)

        var adapter = NormalFragmentAdapter(supportFragmentManager, fragments, titles)

        vp_pager.adapter = adapter
        // With only three pages, a limit of 3 keeps every page in memory, so switching tabs does
        // not rebuild the fragments.
        vp_pager.offscreenPageLimit = 3
        // The tab strip is attached after the adapter is set, so it reads the pages and titles
        // that already exist.
        st_tab.setViewPager(vp_pager)
    }

    override fun setSbTitle(title: String) {
        sb_title.title = title
    }

    override fun killMyself() {
        finish()
    }

    /**
     * 初始化控件
     */
    private fun initFindViewById() {
        sb_title = findViewById(R.id.sb_title)
        st_tab = findViewById(R.id.st_tab)
        vp_pager = findViewById(R.id.vp_pager)
    }
}
