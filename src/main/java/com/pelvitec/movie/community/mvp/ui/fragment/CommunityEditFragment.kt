/*
 * Hosts a tabbed pager with one CommunityEditListFragment per entry in the common_status string
 * array, and passes edit mode to whichever tab is current. initView(position) builds the child
 * lists with a 1-based state argument. It then wires them into the adapter and tab layout and
 * records the current index. setStatus and getDataSize act on mFragments[position], so position
 * must stay in step with the pager. Children report their totals back through getTotalNum, which
 * rewrites the tab label, and EventBus subscriptions either reload every list or leave edit mode
 * when the current list is empty.
 */
package com.pelvitec.movie.community.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.EditorBaseFragment
import com.pelvitec.movie.commonres.adapter.NormalFragmentAdapter
import com.pelvitec.movie.commonres.listener.RefreshTotalNumListener
import com.pelvitec.movie.commonres.utils.NumberUtils
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.di.component.DaggerCommunityEditComponent
import com.pelvitec.movie.community.di.module.CommunityEditModule
import com.pelvitec.movie.community.mvp.contract.CommunityEditContract
import com.pelvitec.movie.community.mvp.presenter.CommunityEditPresenter

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * 社区 编辑
 */
@Route(path = "/community/CommunityEditFragment")
class CommunityEditFragment : EditorBaseFragment<CommunityEditPresenter>(), CommunityEditContract.View, RefreshTotalNumListener {


    /**
     * Index of the tab that showReviewPosition jumps to; it depends on the tab order given by the
     * common_status array.
     */
    private val REVIEW_POSITION: Int = 1

    private lateinit var st_community_tab: SmartTabLayout

    private lateinit var vp_community_tab: ViewPager

    var adapter: NormalFragmentAdapter? = null

    /**
     * Index of the current tab; setStatus and getDataSize index mFragments with it, so it must
     * stay within the list built by initView(position).
     */
    var position: Int = 0

    private var isEdit: Boolean = false

    var mFragments = mutableListOf<Fragment>()

    var titles: MutableList<String> = ArrayList()

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerCommunityEditComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .communityEditModule(CommunityEditModule(this))
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_community_edit, container, false)
    }

    override fun initWidget() {
        super.initWidget()
        st_community_tab = requireView().findViewById(R.id.st_community_tab)
        vp_community_tab = requireView().findViewById(R.id.vp_community_tab)
    }

    override fun setData(data: Any?) {
        // The cast expects a non-null Boolean; the flag is then pushed to the current tab.
        this.isEdit = data as Boolean
        setStatus(isEdit)
    }

    override fun initView(position: Int) {
        // Titles are re-read and mFragments cleared on each call, so repeated calls rebuild the
        // tabs instead of appending to them.
        titles = resources.getStringArray(R.array.common_status).toMutableList()
        mFragments.clear()
        for (i in 0 until titles.size) {
            val communityEditListFragment = CommunityEditListFragment()
            val bundle = Bundle()
            // Tab i gets state i + 1, so with three titles the children receive 1, 2 and 3.
            bundle.putInt("community_posts_state", i + 1)
            communityEditListFragment.arguments = bundle
            // Each child reports its total back to this fragment through getTotalNum.
            communityEditListFragment.setRefreshListener(this)
            mFragments.add(communityEditListFragment)
        }

        adapter = NormalFragmentAdapter(childFragmentManager, mFragments, titles)
        vp_community_tab?.adapter = adapter
        // Pages within three of the current one are kept alive, so with up to four tabs no list is
        // destroyed while switching.
        vp_community_tab?.offscreenPageLimit = 3
        st_community_tab.setViewPager(vp_community_tab)
        // The start page is set before setTable registers the listener, so onPageSelected does not
        // run for it; that is why position is assigned directly afterwards.
        vp_community_tab.currentItem = position

        this.position = position

        setTable()

    }

    private fun setTable() {

        st_community_tab.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // On each tab switch, the newly selected list leaves edit mode and an "upload_edit"
            // event carrying true is posted.
            override fun onPageSelected(position: Int) {
                this@CommunityEditFragment.position = position
                // position was just updated, so this targets the newly selected tab, not the one
                // left.
                setStatus(false)
                EventBus.getDefault().post(true, "upload_edit")

            }

        })
    }

    /**
     * isEdit is stored in every case, but it is forwarded only when the current child is a
     * CommunityEditListFragment.
     */
    fun setStatus(isEdit: Boolean) {
        this.isEdit = isEdit
        if (mFragments.get(position) is CommunityEditListFragment) {
            (mFragments.get(position) as CommunityEditListFragment).setData(isEdit)
        }
    }

    /**
     * Returns the item count loaded in the current tab's adapter, or 0 when the current child is
     * not a list fragment.
     */
    override fun getDataSize(): Int {
        if (mFragments.get(position) is CommunityEditListFragment ) {
            return (mFragments.get(position) as CommunityEditListFragment).getDataSize()
        }
        return 0
    }

    private fun initNodataStatus(): Boolean {
        return getDataSize() == 0
    }

    /**
     * type is a tab index here, and the cast is unchecked.
     */
    private fun refreshList(type: Int) {
        (mFragments.get(type) as CommunityEditListFragment).refreshList()
    }

    /**
     * type is the tab index and num the total; the label becomes that tab's title, a space, and
     * num as formatted by NumberUtils.formatNumberToW.
     */
    override fun getTotalNum(type: Int, num: Int) {
        val textView = st_community_tab.getTabAt(type) as TextView?
        textView!!.text = titles.get(type) + " " + NumberUtils.formatNumberToW(num)
    }

    /**
     * 刷新当前用户的数据
     */
    @Subscriber(tag = "refresh_userInfo")
    fun refreshUserInfo(status: Int) {
        // Only statuses 2, 3 and 4 trigger a reload, and then every tab asks its presenter to
        // refresh.
        if (status == 2 || status == 3 || status == 4) {
            val size = mFragments.size
            for (i in 0 until size) {
                refreshList(i)
            }
        }
    }


    /**
     * 表头替换成编辑 没数据 恢复状态
     */
    @Subscriber(tag = "title_edit_change")
    fun setTitleEditState(type: Int) {
        // Ignored unless type is the current tab index; in that case edit mode is switched off
        // only when that tab holds no data.
        if (position == type) {
            if (initNodataStatus()) {
                setStatus(false)
            }
        }
    }

    override fun showReviewPosition() {
        // If the pager was on another page, the tab listener runs and also cancels edit mode.
        vp_community_tab.currentItem = REVIEW_POSITION
    }

}
