/*
 * A tab strip over a pager that holds one small-picture list fragment for each bookmark group. The
 * presenter hands the group list to initFragment, which builds the pages, attaches the adapter and
 * tabs, and picks the starting page. A page listener keeps mPosition in step with the selected
 * page, so getGroupId can report the current group. The views are looked up in initWidget, which
 * must run before initFragment touches them.
 */
package com.pelvitec.movie.game.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseFragment
import com.pelvitec.movie.commonres.adapter.FragmentStateAdapter
import com.pelvitec.movie.commonres.view.HViewPager
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout
import com.pelvitec.movie.commonservice.game.bean.GameBookMarkp
import com.pelvitec.movie.game.R
import com.pelvitec.movie.game.di.component.DaggerGameCenterSecondListComponent
import com.pelvitec.movie.game.di.module.GameCenterSecondListModule
import com.pelvitec.movie.game.mvp.contract.GameCenterSecondListContract
import com.pelvitec.movie.game.mvp.presenter.GameCenterSecondListPresenter

/**
 * 游戏中心 二级页面 包括小图列表
 */
class GameCenterSecondListFragment : HLWBaseFragment<GameCenterSecondListPresenter>()
    , GameCenterSecondListContract.View{

    private lateinit var fl_tab : FrameLayout
    private lateinit var stlTab : SmartTabLayout
    private lateinit var viewPager : HViewPager
    /**
     * Holds the pages in the same order as the entries of datas, so page i belongs to datas[i].
     */
    private val mFragmentList = ArrayList<Fragment>()
    private lateinit var historyFragmentAdapter: FragmentStateAdapter
    /**
     * Index into datas of the page that is showing now. It is set when the pages are built and
     * updated on every page selection.
     */
    private var mPosition = 0
    /**
     * Raw group list from the presenter. Each entry is cast to GameBookMarkp when it is read.
     */
    private var datas : List<*>? = null

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerGameCenterSecondListComponent.builder()
            .appComponent(appComponent)
            .gameCenterSecondListModule(GameCenterSecondListModule(this))
            .build()
            .inject(this)
    }

    override fun setData(data: Any?) {
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_game_center_second_list, container, false)
    }

    override fun initWidget() {
        super.initWidget()
        initFindViewById()
    }

    override fun onLoadRetry() {
        // Asks the presenter for the group list again, which should lead back into initFragment.
        mPresenter?.requestSmallIconGroup()
    }

    override fun initFragment(datas: List<*>?, gameBookMarkId: Int, position: Int) {
        fl_tab.visibility = View.VISIBLE
        this.datas = datas
        // The presenter supplies the tab titles, and they go to the adapter together with the page
        // list.
        val titles = mPresenter?.getTitles(datas ?: ArrayList<MutableList<String>>())
        datas!!.forEach(){
            // Any entry that is not a GameBookMarkp throws ClassCastException here.
            it as GameBookMarkp
            val fragment = GameCenterSecondSmallPicListFragment()
            val bundle = Bundle()
            // Every page gets the same bookmark id and its own group id as arguments.
            bundle.putInt("game_book_mark_id", gameBookMarkId)
            bundle.putInt("game_group_type_id", it.groupId)
            fragment.arguments = bundle
            mFragmentList.add(fragment)
        }
        historyFragmentAdapter = FragmentStateAdapter(childFragmentManager, mFragmentList, titles)
        viewPager.adapter = historyFragmentAdapter
        stlTab.setViewPager(viewPager)
        // The limit equals the page count, so every page stays alive off screen. With four groups
        // the limit is four.
        viewPager.offscreenPageLimit = mFragmentList.size
        //设置位置
        viewPager.currentItem = mPresenter?.getPosition(datas, position) ?: 0
        // The current item is set before the listener is added, so this seeds mPosition directly.
        mPosition = viewPager.currentItem
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
            override fun onPageSelected(position: Int) {
                mPosition = position
            }
            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Returns the group id of the selected page, or -1 when datas is null or empty. For example,
     * with three groups and the user on page 2, it returns datas[2].groupId.
     */
    fun getGroupId() : Int{
        if (!datas.isNullOrEmpty()){
            val gameBookMark = datas!![mPosition] as GameBookMarkp
            return gameBookMark.groupId
        }
        return -1
    }

    private fun initFindViewById() {
        // The non-null assertions throw if the layout lacks any of these ids.
        fl_tab = findViewById(R.id.fl_tab)!!
        stlTab = findViewById(R.id.stlTab)!!
        viewPager = findViewById(R.id.viewPager)!!
    }
}
