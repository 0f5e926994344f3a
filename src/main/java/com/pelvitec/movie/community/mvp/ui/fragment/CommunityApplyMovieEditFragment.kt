/*
 * Hosts a tabbed pager with one CommunityApplyMovieEditItemFragment per entry of the
 * community_end_status array, and passes edit mode to whichever page is showing. initWidget must
 * bind the pager and tabs before initView(type) builds the pages, adapter and tab strip. setStatus
 * and getDataSize reach the current page through the shared position index. Selecting a page turns
 * its edit mode off and posts upload_edit, and a refresh_userInfo event with status 2, 3 or 4
 * reloads every page.
 */
package com.pelvitec.movie.community.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseFragment
import com.pelvitec.movie.commonres.adapter.NormalFragmentAdapter
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.di.component.DaggerCommunityApplyMovieEditComponent
import com.pelvitec.movie.community.di.module.CommunityApplyMovieEditModule
import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieEditContract
import com.pelvitec.movie.community.mvp.presenter.CommunityApplyMovieEditPresenter
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class CommunityApplyMovieEditFragment : HLWBaseFragment<CommunityApplyMovieEditPresenter>(),
    CommunityApplyMovieEditContract.View {
    private lateinit var vp_works: ViewPager
    private lateinit var st_works: SmartTabLayout
    private var mFragments = ArrayList<Fragment>()
    /**
     * Index of the page on screen; setStatus and getDataSize read mFragments at this index, so it
     * must stay below mFragments.size.
     */
    private var position = 0
    private var adapter: NormalFragmentAdapter? = null
    fun setPosition(position: Int) {
        this.position = position
    }

    private var isEdit = false
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerCommunityApplyMovieEditComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .communityApplyMovieEditModule(CommunityApplyMovieEditModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater!!.inflate(R.layout.activity_community_apply_movie_edit, container, false)
    }

    override fun setData(data: Any?) {
        if (data == null) {
            return
        }
        // Non-null data must be a Boolean or the cast throws, and it reaches only the current
        // page.
        isEdit = data as Boolean
        setStatus(isEdit)
    }

    override fun initWidget() {
        super.initWidget()
        vp_works = requireView().findViewById(R.id.vp_works)
        st_works = requireView().findViewById(R.id.st_works)
    }

    override fun initTitleBarView() {}

    override fun initView(type: Int) {
        val stringArray = resources.getStringArray(R.array.community_end_status)
        val list = stringArray.toList()
        // Clearing first keeps a second call from appending a duplicate set of pages behind the
        // old ones.
        mFragments.clear()
        for (i in list.indices) {
            setFragment(i, type)
        }
        adapter = NormalFragmentAdapter(childFragmentManager, mFragments, list)
        vp_works.adapter = adapter
        // Keeps pages up to two away from the current one alive rather than destroying them on
        // each swipe.
        vp_works.offscreenPageLimit = 2
        st_works.setViewPager(vp_works)
        setTable()
    }

    /**
     * The arguments carry the outer type and the tab index, but setType receives the tab index, so
     * for tab 1 the child holds type 1 and shows the second empty-state text.
     */
    fun setFragment(position: Int, type: Int) {
        val communityApplyMovieEditItemFragment = CommunityApplyMovieEditItemFragment()
        val bundle = Bundle()
        bundle.putInt("type", type)
        bundle.putInt("position", position)
        communityApplyMovieEditItemFragment.arguments = bundle
        communityApplyMovieEditItemFragment.setType(position)
        mFragments.add(communityApplyMovieEditItemFragment)
    }

    fun setTable() {
        vp_works.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            // A newly selected page always starts outside edit mode, then true is posted under the
            // upload_edit tag for any subscriber.
            override fun onPageSelected(position: Int) {
                setPosition(position)
                setStatus(false)
                EventBus.getDefault().post(true, "upload_edit")
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
    }

    /**
     * Requires initView(type) to have filled mFragments, and the flag reaches only the page at
     * position.
     */
    fun setStatus(isEdit: Boolean) {
        this.isEdit = isEdit
        if (mFragments[position] is CommunityApplyMovieEditItemFragment) {
            (mFragments[position] as CommunityApplyMovieEditItemFragment).setData(isEdit)
        }
    }

    /**
     * Returns the current page's item count, or 0 if that entry is not an item fragment.
     */
    fun getDataSize(): Int {
        var mSize = 0
        if (mFragments[position] is CommunityApplyMovieEditItemFragment) {
            mSize = (mFragments[position] as CommunityApplyMovieEditItemFragment).getDataSize()
        }
        return mSize
    }

    override fun refreshList(position: Int) {
        (mFragments[position] as CommunityApplyMovieEditItemFragment).refreshList()
    }

    @Subscriber(tag = "refresh_userInfo")
    fun refreshUserInfo(status: Int) {
        // Other status values are ignored; 2, 3 and 4 reload all pages, not only the visible one.
        when (status) {
            2, 3, 4 -> {
                for (i in mFragments.indices) {
                    refreshList(i)
                }
            }
        }
    }
}
