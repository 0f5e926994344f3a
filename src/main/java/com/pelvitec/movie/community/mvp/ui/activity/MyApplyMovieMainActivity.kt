/*
 * Shows the presenter's fragments in a tabbed pager that cannot be swiped, lets the user toggle an
 * edit mode for the current tab, and shows an upload progress panel. The presenter drives it: it
 * supplies the pages through setViewPager and reports the upload through setData, setBarProgress
 * and setSuccess, while the panel's cancel and retry taps go back to the presenter. The fields
 * position and isEdit are shared state. setStatus uses them to pick the label, hide or restore the
 * upload panel, and pass the edit flag to the current page when it is a
 * CommunityApplyMovieEditFragment. An event-bus subscriber ends edit mode when the current tab's
 * page reports it has become empty.
 */
package com.pelvitec.movie.community.mvp.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.ms.banner.view.BannerViewPager
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.commonres.adapter.NormalFragmentAdapter
import com.pelvitec.movie.commonres.widget.UploadView
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout
import com.pelvitec.movie.commonservice.lvideo.service.UploadTask
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.di.component.DaggerMyApplyMovieMainComponent
import com.pelvitec.movie.community.di.module.MyApplyMovieMainModule
import com.pelvitec.movie.community.mvp.contract.MyApplyMovieMainContract
import com.pelvitec.movie.community.mvp.presenter.MyApplyMovieMainPresenter
import com.pelvitec.movie.community.mvp.ui.fragment.CommunityApplyMovieEditFragment

import org.simple.eventbus.Subscriber

@Route(path = "/community/MyApplyMovieMainActivity")
class MyApplyMovieMainActivity : HLWBaseActivity<MyApplyMovieMainPresenter>(), MyApplyMovieMainContract.View {

    private var mNormalFragmentAdapter: NormalFragmentAdapter? = null
    /**
     * Index of the tab last clicked, used to look up the current page in the presenter's fragment
     * list; it starts at 0 and only the tab click listener changes it.
     */
    private var position = 0;
    /**
     * Whether edit mode is on; setStatus overwrites it, so calls from the presenter keep it
     * matching the button label.
     */
    private var isEdit = false
    private lateinit var v_status: View
    private lateinit var viewpager: BannerViewPager
    private lateinit var iv_back: ImageView
    private lateinit var tv_edit: TextView
    private lateinit var sm_layout: SmartTabLayout
    private lateinit var up_view: UploadView


    /**
     * Builds the Dagger component with this activity as the view, so mPresenter is injected before
     * the widgets are set up.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMyApplyMovieMainComponent
                .builder()
                .appComponent(appComponent)
                .myApplyMovieMainModule(MyApplyMovieMainModule(this))
                .build()
                .inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        // Must run first, because every lateinit view used below throws
        // UninitializedPropertyAccessException until findViewById has assigned it.
        initControls()
        mTitleBarView.statusBarFont(v_status)
        viewpager.setScrollable(false)
        initUploadView()

        iv_back.setOnClickListener { onLeftTitleClick() }
        tv_edit.setOnClickListener {
            // Tapping edit does nothing when the current page has no items, and also when that
            // page is not an edit fragment, because getDataSize then returns 0.
            if (getDataSize() == 0) {
                return@setOnClickListener
            }
            isEdit = !isEdit
            setStatus(isEdit)
        }
    }

    private fun initControls() {
        this.v_status = findViewById(R.id.v_status)
        this.viewpager = findViewById(R.id.viewpager)
        this.iv_back = findViewById(R.id.iv_back)
        this.tv_edit = findViewById(R.id.tv_edit)
        this.sm_layout = findViewById(R.id.sm_layout)
        this.up_view = findViewById(R.id.up_view)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // When the activity is reused, the presenter reads the new intent again.
        mPresenter?.initIntent()
    }


    override fun getLayoutId():Int =R.layout.activity_my_apply_movie_main

    override fun initTitleBarView() {
        this.mTitleBarView.hasNoTitle()
    }

    override fun setViewPager(mFragments: List<Fragment>?, titles: List<String>?) {
        this.mNormalFragmentAdapter = NormalFragmentAdapter(supportFragmentManager, mFragments, titles)
        this.viewpager.adapter = mNormalFragmentAdapter
        this.sm_layout.setViewPager(this.viewpager)
        // Keeps up to three pages on each side of the current one alive, so they are not recreated
        // as tabs change.
        this.viewpager.offscreenPageLimit = 3
        this.sm_layout.setOnTabClickListener { position ->
            this.position = position
            // Tab 1 hides the edit button with INVISIBLE, which keeps its layout space. Other tabs
            // bring it back, and every tab change leaves edit mode so the new tab starts in normal
            // state.
            if (position == 1) {
                tv_edit.visibility = View.INVISIBLE
            } else {
                if (tv_edit.visibility == View.INVISIBLE)
                    tv_edit.visibility = View.VISIBLE
            }
            setStatus(false)
        }
    }

     fun initUploadView() {
        up_view.setOnUploadClickListener(object : UploadView.UploadListener {
            override fun cancelUpload() {
                mPresenter?.cancelUpload();
            }

            override fun retryUpload() {
                mPresenter?.retryUpload();
            }
        })
    }

    override fun setData(uploadTask: UploadTask?) {
        showUploadView(true);
        up_view.setData(uploadTask);
    }

    override fun setBarProgress(progress: Int) {
        up_view.setProgress(progress);
    }

    override fun setSuccess() {
        showUploadView(false);
    }

    /**
     * GONE, unlike INVISIBLE, also frees the panel's layout space.
     */
    override fun showUploadView(show: Boolean) {
        if (show) {
            up_view.setVisibility(View.VISIBLE);
        } else {
            up_view.setVisibility(View.GONE);
        }
    }

    fun getBannerViewPager(): BannerViewPager? {
        return viewpager;
    }

    fun getDataSize(): Int {
        // A null presenter or fragment list gives null here, so the method returns 0.
        val fragment = mPresenter?.getFragments()?.get(position);

        if (fragment is CommunityApplyMovieEditFragment) {
            return fragment.getDataSize();
        }
        return 0;
    }

    override fun setStatus(isEdit: Boolean) {
        this.isEdit = isEdit;
        // The upload panel is hidden while editing. Leaving edit mode restores it from the
        // presenter's isShowUploadView flag, and keeps it hidden when there is no presenter.
        if (isEdit) {
            tv_edit.setText(getString(R.string.dialog_cancel));
            showUploadView(false);
        } else {
            tv_edit.setText(getString(R.string.common_edit));
            showUploadView(mPresenter?.isShowUploadView ?: false);
        }
        val fragment = mPresenter?.getFragments()?.get(position);
        if (fragment is CommunityApplyMovieEditFragment) {
            fragment.setData(isEdit);
        }
    }

    /**
     * The posted Int is a tab index. For example, if tab 0 posts 0 while it is current and now
     * holds no items, edit mode is turned off; posts for other tabs are ignored.
     */
    @Subscriber(tag = "title_edit_change")
    fun setTitleEditState(type: Int) {
        if (position == type) {
            if (getDataSize() == 0) {
                setStatus(false)
            }
        }
    }

    override fun providerPageId()=27




}
