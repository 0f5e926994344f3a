/*
 * Shows a swipeable full-screen preview of the community items passed in the launching Intent,
 * with a horizontal indicator strip under it. initWidget binds the views and calls initAdapter,
 * which reads the list and start page, postpones the enter transition, and installs a fragment
 * pager plus an enter callback that maps the current page's share key to that page's view. On
 * leaving, the current page index is returned as the "index" result, and its share key is handed
 * to RankDataHelper.
 */
package com.pelvitec.movie.community.mvp.ui.activity

import android.annotation.TargetApi
import android.app.Activity
import android.app.SharedElementCallback
import android.content.Intent
import android.os.Build
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.commonservice.community.bean.rep.CommunityTypeItem
import com.pelvitec.movie.commonservice.search.bean.RankDataHelper
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.di.component.DaggerCommunityPreviewComponent
import com.pelvitec.movie.community.di.module.CommunityPreviewModule
import com.pelvitec.movie.community.mvp.contract.CommunityPreviewContract
import com.pelvitec.movie.community.mvp.presenter.CommunityPreviewPresenter
import com.pelvitec.movie.community.mvp.ui.adapter.IndicatorAdapter
import com.pelvitec.movie.community.mvp.ui.fragment.ImagePreviewFragment

@Route(path = "/community/CommunityPreviewActivity")
class CommunityPreviewActivity :  HLWBaseActivity<CommunityPreviewPresenter>(), CommunityPreviewContract.View{

    /**
     * Intent extra keys: DATA carries a Parcelable list of items, SELECT the page to open first.
     */
    companion object {
        const val DATA = "community_preview_data"
        const val SELECT = "community_preview_select"
    }


    /**
     * Filled from the DATA extra in initAdapter; the pager and the exit paths dereference it with
     * !!, so they require that extra.
     */
    var data: List<CommunityTypeItem>? = null

    private var previewAdapter: FragmentStatePagerAdapter? = null

    private lateinit var view_pager: ViewPager
    private lateinit var rv_view_indicator: RecyclerView

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerCommunityPreviewComponent
            .builder()
            .appComponent(appComponent)
            .communityPreviewModule(CommunityPreviewModule(this))
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_community_preview
    }

    override fun initTitleBarView() {
        mTitleBarView.hasNoTitle()
    }

    override fun initWidget() {
        super.initWidget()
        view_pager = findViewById(R.id.view_pager)
        rv_view_indicator = findViewById(R.id.rv_view_indicator)
        initAdapter()
    }

    private fun initAdapter() {
        data = intent.getParcelableArrayListExtra<CommunityTypeItem>(DATA)
        val selectPosition = intent.getIntExtra(SELECT, 0)
        // Holds the shared-element enter transition until startPostponedEnterTransition is called.
        stopTransition();
        previewAdapter = PagerAdapter()
        view_pager.adapter = previewAdapter
        // Set after the adapter is attached, so the pager opens on the chosen page; for example,
        // SELECT 2 with five items opens the third image.
        view_pager.currentItem = selectPosition
        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(
                names: MutableList<String>,
                sharedElements: MutableMap<String, View>
            ) {
                // A missing share key falls back to an empty-string key.
                val shareKey = data!![view_pager.currentItem]?.imageShareKey ?: ""

                // instantiateItem returns the fragment the adapter already holds for the current
                // page, rather than building a new one.
                val fragment = previewAdapter?.instantiateItem(view_pager, view_pager.currentItem) as ImagePreviewFragment
                sharedElements.clear();
                // Only the current page is mapped; if its fragment has no shared view, the map
                // stays empty and no element is animated.
                sharedElements[shareKey] = fragment.getSharedElement() ?: return
            }
        })
        val datas = data
        if (datas != null) {
            // A single item hides the indicator.
            rv_view_indicator.visibility = if (datas.size > 1) View.VISIBLE else View.GONE
            rv_view_indicator.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            val indicatorAdapter = IndicatorAdapter()
            indicatorAdapter.setupViewPager(view_pager, selectPosition)
            rv_view_indicator.adapter = indicatorAdapter
            indicatorAdapter.setNewData(data)
        }
    }


    private fun stopTransition() {
        postponeEnterTransition()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    override fun supportFinishAfterTransition() {
        val intent = Intent()
        val shareKey = data!![view_pager.currentItem]?.imageShareKey ?: ""
        RankDataHelper.setImageShareKey(shareKey)
        intent.putExtra("index", view_pager.currentItem)
        setResult(Activity.RESULT_OK, intent)
        super.supportFinishAfterTransition()
    }


    /**
     * Repeats the result setup and calls super.supportFinishAfterTransition instead of
     * super.onBackPressed, so Back also runs the return transition.
     */
    override fun onBackPressed() {
        val intent = Intent()
        val shareKey = data!![view_pager.currentItem]?.imageShareKey ?: ""
        RankDataHelper.setImageShareKey(shareKey)
        intent.putExtra("index", view_pager.currentItem)
        setResult(Activity.RESULT_OK, intent)
        super.supportFinishAfterTransition()
    }

    inner class PagerAdapter : FragmentStatePagerAdapter(supportFragmentManager) {
        override fun getItem(position: Int): Fragment {
            // Each page's fragment is built from its item's share key and URL; the state adapter
            // may rebuild off-screen pages through this call.
            return ImagePreviewFragment.newFragment(data!![position].imageShareKey, data!![position].url)
        }

        override fun getCount(): Int {
            return data!!.size
        }
    }
}
