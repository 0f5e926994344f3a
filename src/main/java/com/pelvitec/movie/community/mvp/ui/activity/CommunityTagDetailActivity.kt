/*
 * Shows a community tag's detail page: a collapsing header with the tag image, title and
 * description sits above a tab strip and a ViewPager2 of pages. initWidget binds the views,
 * creates the page adapter and wires the click and scroll listeners. The presenter later calls
 * setTagData to fill the header and setPageData to attach and fill the pager. When the app bar
 * collapses, the compact title, divider and right-hand post button appear with a black back icon;
 * in any other state they are hidden and the back icon is white. Both post buttons open the
 * send-post screen with the presenter's tag list.
 */
package com.pelvitec.movie.community.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.flyco.roundview.RoundTextView
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout
import com.pelvitec.movie.commonservice.community.bean.rep.TagDto
import com.pelvitec.movie.commonservice.community.listener.AppBarStateChangeListener
import com.pelvitec.movie.commonservice.search.bean.RankDataHelper
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.di.component.DaggerCommunityTagDetailComponent
import com.pelvitec.movie.community.di.module.CommunityTagDetailModule
import com.pelvitec.movie.community.mvp.contract.CommunityTagDetailContract
import com.pelvitec.movie.community.mvp.model.entity.CommunityTagPageEntity
import com.pelvitec.movie.community.mvp.model.entity.rep.TagDetailRep
import com.pelvitec.movie.community.mvp.presenter.CommunityTagDetailPresenter
import com.pelvitec.movie.community.mvp.ui.adapter.CommunityTagPageAdapter
import com.pelvitec.movie.commonres.R as Res

import java.util.ArrayList

/**
 * Registered under this ARouter path so other modules can open the page by path string.
 */
@Route(path = "/community/CommunityTagDetailActivity")
class CommunityTagDetailActivity : HLWBaseActivity<CommunityTagDetailPresenter>(), CommunityTagDetailContract.View {
    private lateinit var abl_layout: AppBarLayout
    private lateinit var iv_back: ImageView
    private lateinit var iv_tag_image: ImageView
    private lateinit var tv_div: View
    private lateinit var tv_post: RoundTextView
    private lateinit var tv_right: RoundTextView
    private lateinit var tv_tag_sub_title: TextView
    private lateinit var tv_tag_title: TextView
    private lateinit var tv_title: TextView
    private lateinit var stl_community_tab: SmartTabLayout
    private lateinit var vp_community: ViewPager2
    /**
     * Created in initViewPager during initWidget; setPageData uses it, so it must be called only
     * after initWidget has run or the lateinit access throws.
     */
    lateinit var vpAdapter: CommunityTagPageAdapter

    /**
     * Passes this activity into the module as the contract view, then injects, which fills
     * mPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerCommunityTagDetailComponent
                .builder()
                .appComponent(appComponent)
                .communityTagDetailModule(CommunityTagDetailModule(this))
                .build()
                .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_community_tag_detail
    }

    override fun initTitleBarView() {
        // The layout draws its own back button and titles inside the app bar, so the shared title
        // bar shows no title.
        mTitleBarView.hasNoTitle()
    }

    override fun initWidget() {
        super.initWidget()
        // initControls must run before initView and before the listener is added, since both use
        // the lateinit views it assigns.
        initControls()
        initView()
        abl_layout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
                when (state) {
                    AppBarStateChangeListener.State.COLLAPSED -> {
                        iv_back.setImageResource(Res.mipmap.common_nav_back_black)
                        changeViewVisible(View.VISIBLE)
                        initImmersionBar()
                    }
                    else -> {
                        iv_back.setImageResource(Res.mipmap.common_nav_back_white)
                        changeViewVisible(View.GONE)
                        // Any state other than COLLAPSED, whether expanded or in between, switches
                        // the status bar to light text.
                        ImmersionBar.with(this@CommunityTagDetailActivity)
                            .statusBarDarkFont(false)
                            .init()
                    }
                }
            }
        })
    }

    private fun initControls() {
        abl_layout = findViewById(R.id.abl_layout)
        iv_back = findViewById(R.id.iv_back)
        iv_tag_image = findViewById(R.id.iv_tag_image)
        tv_div = findViewById(R.id.tv_div)
        tv_post = findViewById(R.id.tv_post)
        tv_right = findViewById(R.id.tv_right)
        tv_tag_sub_title = findViewById(R.id.tv_tag_sub_title)
        tv_tag_title = findViewById(R.id.tv_tag_title)
        tv_title = findViewById(R.id.tv_title)
        stl_community_tab = findViewById(R.id.stl_community_tab)
        vp_community = findViewById(R.id.vp_community)
    }

    private fun initView() {
        val supportFragmentManager = supportFragmentManager
        val lifecycle = lifecycle
        initViewPager(supportFragmentManager, lifecycle)
        iv_back.setOnClickListener { onBackPressed() }

        tv_post.setOnClickListener { // 发帖
            // If mPresenter is null, null is passed as the tag list.
            StartActivityUtils.communitySendPost(this, mPresenter?.getTagList())
        }

        tv_right.setOnClickListener { // 发帖
            StartActivityUtils.communitySendPost(this, mPresenter?.getTagList())
        }
    }

    fun initViewPager(manager: FragmentManager, lifecycle: Lifecycle) {
        // The adapter is only built here; it is attached to the pager later in setPageData.
        vpAdapter = CommunityTagPageAdapter(manager, lifecycle)
    }

    override fun onActivityReenter(resultCode: Int, data: Intent) {
        super.onActivityReenter(resultCode, data)
        // Copies the extras of the intent returned on reenter into a new Bundle and hands it to
        // RankDataHelper.
        RankDataHelper.putBundle(Bundle(data.extras))
    }

    override fun setPageData(dataList: ArrayList<CommunityTagPageEntity>, tagDto: TagDto) {
        // The adapter is attached, then filled, then the tab strip is bound to the pager, so the
        // tabs are bound after the adapter and its data are in place.
        vp_community.adapter = vpAdapter
        vpAdapter.initData(dataList)
        stl_community_tab.setViewPager(vp_community)
        val tagName = tagDto.tagName
        // Adds a leading "#" only when missing: "Drama" becomes "#Drama", "#Drama" stays as is.
        setMTitle(if (!tagName.startsWith("#")) "#$tagName" else tagName)
    }

    override fun setTagData(tagData: TagDetailRep) {
        // A null or empty description hides the subtitle instead of leaving a blank line.
        if (tagData.tagContent.isNullOrEmpty()) {
            tv_tag_sub_title.visibility = View.GONE
        } else {
            tv_tag_sub_title.visibility = View.VISIBLE
            tv_tag_sub_title.text = tagData.tagContent
        }
        val insidePath = tagData.insidePath
        // A null or empty path loads nothing and leaves the image view as laid out.
        if (insidePath == null || insidePath.length == 0) {
        } else {
            val config = HImageConfig(this)
            config.loadImg(iv_tag_image, insidePath)
        }
        // A null name is treated as "", so the title becomes "#"; "Drama" gives "#Drama".
        val tagName = tagData.tagName
        // 设置标题
        setMTitle(if ((tagName ?: "").startsWith("#")) tagName ?: "" else "#${tagName ?: ""}")
    }


    /**
     * Sets the three collapsed-bar views together; called with VISIBLE on collapse and GONE
     * otherwise.
     */
    private fun changeViewVisible(visible: Int) {
        tv_right.visibility = visible
        tv_title.visibility = visible
        tv_div.visibility = visible
    }

    /**
     * The large header title and the collapsed-bar title always receive the same text.
     */
    private fun setMTitle(title: String) {
        tv_tag_title.text = title
        tv_title.text = title
    }

}
