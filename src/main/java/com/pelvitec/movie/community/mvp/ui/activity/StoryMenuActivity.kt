/*
 * Shows the posts of a menu in a CommunityPageView, which receives this activity's own Intent
 * extras. The presenter calls startRequest and refreshRequest to load and reload the list. The
 * sort button asks the presenter to change the order and updates its label only when the presenter
 * agrees.
 */
package com.pelvitec.movie.community.mvp.ui.activity

import android.widget.TextView
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.di.component.DaggerStoryMenuComponent
import com.pelvitec.movie.community.di.module.StoryMenuModule
import com.pelvitec.movie.community.mvp.contract.StoryMenuContract
import com.pelvitec.movie.community.mvp.presenter.StoryMenuPresenter
import com.pelvitec.movie.community.mvp.ui.widget.CommunityPageView

/**
 * The posts of a menu (series) in order ("story_menu_data"); the sort button turns the order round.
 */
class StoryMenuActivity : HLWBaseActivity<StoryMenuPresenter>(), StoryMenuContract.View {
    private lateinit var cpv_story_menu: CommunityPageView
    /**
     * Starts true, which matches the first entry of community_story_sort.
     */
    private var sort = true

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerStoryMenuComponent.builder()
            .appComponent(appComponent)
            .storyMenuModule(StoryMenuModule(this))
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_story_menu

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.community_story_menu))
    }

    override fun initWidget() {
        super.initWidget()
        cpv_story_menu = findViewById(R.id.cpv_story_menu)
        val tvSort = findViewById<TextView>(R.id.tv_sort)
        tvSort.setOnClickListener {
            // The presenter receives the order wanted, !sort. If it returns false, the flag and
            // the label stay as they were.
            if (mPresenter?.checkRequest(!sort, intent) == true) {
                sort = !sort
                tvSort.text = resources.getStringArray(R.array.community_story_sort)[if (sort) 0 else 1]
            }
        }
    }

    override fun startRequest() {
        // Throws if the activity was started without extras; the same extras serve both the first
        // load and every refresh.
        cpv_story_menu.initData(intent.extras!!, 2)
    }

    override fun refreshRequest() {
        cpv_story_menu.refreshData(intent.extras!!)
    }
}
