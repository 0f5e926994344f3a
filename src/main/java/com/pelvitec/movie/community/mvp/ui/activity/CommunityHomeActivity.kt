/*
 * Hosts the community fragment under a header that the layout defines, and it is reachable through
 * its ARouter path. Dagger injects the presenter in setupActivityComponent. initWidget binds the
 * header views and the fragment, then wires the fragment's expand callback to configStatus, which
 * switches the header between a dark style and a light style. The back icon triggers the normal
 * back handling, and the base title bar is hidden because the layout supplies its own header.
 */
package com.pelvitec.movie.community.mvp.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.delayclick.HOnClickListener
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.di.component.DaggerCommunityHomeComponent
import com.pelvitec.movie.community.di.module.CommunityHomeModule
import com.pelvitec.movie.community.mvp.contract.CommunityHomeContract
import com.pelvitec.movie.community.mvp.presenter.CommunityHomePresenter
import com.pelvitec.movie.community.mvp.ui.fragment.CommunityFragment

/**
 * 社区主页
 */
@Route(path = "/community/CommunityHomeActivity")
class CommunityHomeActivity : HLWBaseActivity<CommunityHomePresenter>(), CommunityHomeContract.View {
    /**
     * These fields are assigned only in initControls, so touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragment_community: CommunityFragment
    private lateinit var iv_back: ImageView
    private lateinit var ll_community_status: LinearLayout
    private lateinit var tv_community_home_title: TextView
    private lateinit var v_divider: View
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerCommunityHomeComponent
            .builder()
            .appComponent(appComponent)
            .communityHomeModule(CommunityHomeModule(this))
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_community_home
    }

    override fun initWidget() {
        super.initWidget()
        // This must run before the listeners below are set, because they read the lateinit fields.
        initControls()


        // Each time the fragment reports its expand state, the header is styled again.
        fragment_community.setExpendCallBack(object :CommunityFragment.ExpendCallBack{
            override fun callExpend(isExpend: Boolean) {
               configStatus(isExpend)
            }

        })
       // Pressing the back icon acts like the system back button.
       iv_back.setOnClickListener(object :HOnClickListener(){
           override fun onMultiClick(v: View) {
               onBackPressed()
           }

       })
    }

    private fun initControls() {
        // The cast fails if the layout has no fragment with this id, or if that fragment is not a
        // CommunityFragment.
        fragment_community = supportFragmentManager.findFragmentById(
            R.id.fragment_community) as CommunityFragment
        iv_back = findViewById(R.id.iv_back)
        ll_community_status = findViewById(R.id.ll_community_status)
        tv_community_home_title = findViewById(R.id.tv_community_home_title)
        v_divider = findViewById(R.id.v_divider)
    }

    /**
     * true gives a dark background, a white back icon and white title, with the divider INVISIBLE
     * so it keeps its space. false gives a light background, black icon and black title, and a
     * visible divider.
     */
    fun  configStatus(isExpend:Boolean) {
        if ( isExpend ){
            ll_community_status.setBackgroundColor(ContextCompat.getColor(this,R.color.color_bg_dark_2))
            iv_back.setImageResource(com.pelvitec.movie.commonres.R.mipmap.common_nav_back_white)
            tv_community_home_title.setTextColor(ContextCompat.getColor(this,R.color.public_white))
            v_divider.setVisibility(View.INVISIBLE)
        }else{
            ll_community_status.setBackgroundColor(ContextCompat.getColor(this,R.color.white_quantum))
            iv_back.setImageResource(com.pelvitec.movie.commonres.R.mipmap.common_nav_back_black)
            tv_community_home_title.setTextColor(ContextCompat.getColor(this,R.color.public_black))
            v_divider.setVisibility(View.VISIBLE)
        }
    }

    override fun initTitleBarView() {
        // The base title bar is hidden so that only the layout's own header shows.
        mTitleBarView.hasNoTitle();
    }
}
