/*
 * Hosts two LongVideoFragment pages in a ViewPager under a SmartTabLayout. Both pages get the
 * video_type argument, and each is told whether it is the paid or the free list. An edit flag
 * arrives through setData, is stored, and is forwarded to the page at position. Swiping updates
 * position and re-sends the stored flag, so the newly shown page matches. initWidget looks up the
 * tab layout and pager, so it must run after the layout is inflated.
 */
package com.pelvitec.movie.lvideo.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.CommonPresenter
import com.pelvitec.movie.common.base.HLWBaseFragment
import com.pelvitec.movie.commonres.adapter.NormalFragmentAdapter
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout
import com.pelvitec.movie.lvideo.R

class PaidOrFreeFragment : HLWBaseFragment<CommonPresenter>() {

    private val mFragments = ArrayList<Fragment>()

    /**
     * Index into mFragments of the page currently shown. The page listener keeps it up to date.
     */
    private var position: Int = 0

    fun setPosition(position: Int) {
        this.position = position
    }


    private var adapter: NormalFragmentAdapter? = null
    private lateinit var smart_tab_layout: SmartTabLayout
    private lateinit var view_pager: ViewPager

    private var isEdit = false
    fun isEdit(): Boolean {
        return isEdit
    }


    override fun setData(data: Any?) {
        if (data == null) {
            return
        }
        // Non-null data must be a Boolean, or the cast throws. It must also arrive after
        // initWidget has filled mFragments, or the index below fails.
        isEdit = data as Boolean
        val fragment = mFragments[position]
        if (fragment is LongVideoFragment) {
           fragment.setData(isEdit)
        }
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_paid_or_free, container, false)
    }

    override fun initWidget() {
        super.initWidget()
        initFindViewById()

        // A missing arguments bundle gives null and a missing key gives false. Both cases take the
        // else branch.
        val videoType: Boolean? = arguments?.getBoolean("video_type")
        val titles = resources.getStringArray(R.array.filter_price)
        val exchange = ArrayList<String>()

        // Tab titles use the filter_price entries at index 2 and then 1. This matches the page
        // order below, where the paid page comes first and the free page second.
        exchange.add(titles[2])
        exchange.add(titles[1])

        // Clearing first keeps a repeated initWidget from appending a second pair of pages.
        mFragments.clear()

        if (videoType == true) {
            addFragment(true, true)

            addFragment(true, false)
        } else {
            addFragment(false, true)

            addFragment(false, false)
        }

        adapter = NormalFragmentAdapter(childFragmentManager, mFragments, exchange)
        view_pager.adapter = adapter
        smart_tab_layout.setViewPager(view_pager)
        addListener()
    }

    private fun addListener() {
        view_pager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Position is updated before setData, so the stored flag goes to the newly
                // selected page and not the previous one.
                setPosition(position)
                setData(isEdit())
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }


    private fun addFragment(videoType: Boolean, isPaid: Boolean) {
        val fragment = LongVideoFragment()
        val bundle = Bundle()
        bundle.putBoolean("video_type", videoType)
        // The "DATA" key carries isPaid, and "video_type" repeats the parent's own argument.
        bundle.putBoolean("DATA", isPaid)
        fragment.arguments = bundle
        mFragments.add(fragment)
    }


    private fun initFindViewById() {
        smart_tab_layout = findViewById(R.id.smart_tab_layout)
        view_pager = findViewById(R.id.view_pager)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {

    }
}
