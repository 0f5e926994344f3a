/*
 * Runs a feedback form screen with a text input, an upload area for media, a frame layout and a
 * submit button. It passes user actions to the Dagger-injected presenter, which drives the screen
 * back through the contract methods. setupActivityComponent supplies mPresenter, and initWidget
 * finds the views before anything reads them. Typing tells the presenter whether any text exists,
 * and submit taps go to the presenter. The contract getters expose the typed text and the upload
 * view's files. A result for request code 100 swaps the video cover in the upload view.
 */
package com.pelvitec.movie.user.mvp.ui.activity

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.delayclick.HOnClickListener
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.commonres.entity.PostFile
import com.pelvitec.movie.commonservice.uploadfile.bean.PhoneMedia
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.di.component.DaggerFeedBackDetail2Component
import com.pelvitec.movie.user.di.module.FeedBackDetail2Module
import com.pelvitec.movie.user.mvp.contract.FeedBackDetail2Contract
import com.pelvitec.movie.user.mvp.presenter.FeedBackDetail2Presenter
import com.pelvitec.movie.user.widget.FeedBackInputView
import com.pelvitec.movie.user.widget.FeedBackUploadView

/**
 * 意见反馈
 */
@Route(path = "/user/FeedBackDetail2Activity")
class FeedBackDetail2Activity : HLWBaseActivity<FeedBackDetail2Presenter>(), FeedBackDetail2Contract.View {

    /**
     * These lateinit views are assigned in initFindViewById, and reading one before initWidget
     * runs throws UninitializedPropertyAccessException.
     */
    private lateinit var fbiv_input: FeedBackInputView
    private lateinit var fbuv_upload: FeedBackUploadView
    private lateinit var fl_layout: FrameLayout
    private lateinit var tv_submit: TextView

    /**
     * The module is given this activity as the contract view, so the built component can inject
     * mPresenter here.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerFeedBackDetail2Component
            .builder()
            .appComponent(appComponent)
            .feedBackDetail2Module(FeedBackDetail2Module(this))
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedbackdetail2
    }

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle("")
        mTitleBarView.chooseWhiteTheme()
        mTitleBarView.isLine(true)
    }

    override fun initWidget() {
        super.initWidget()
        // The views must be found first, because refreshBtn below writes to tv_submit.
        initFindViewById()
        initLoading()
        // Submit starts disabled and stays that way until refreshBtn(true) is called through the
        // contract.
        refreshBtn(false)

        fbiv_input.setmInputListener(object : FeedBackInputView.EditInputListener {
            override fun inputNum(num: Int) {
                // Only whether the count is positive reaches the presenter: 0 characters sends
                // false and 5 sends true.
                mPresenter?.setmInputText(num > 0)
            }
        })
        tv_submit.setOnClickListener(object : HOnClickListener(3000) {
            override fun onMultiClick(view: View) {
                // The safe call does nothing if no presenter was injected.
                mPresenter?.setSubmitEvent()
            }
        })
    }

    override fun getFrameLayout(): FrameLayout {
        return fl_layout
    }

    override fun setTitle(title: String) {
        mTitleBarView.updateTitle(title)
    }

    /**
     * The enabled state, drawable and text colour change together: true gives btn_white_nomal with
     * color_btn_text, and false gives btn_white_enable_nomal with white text.
     */
    override fun refreshBtn(enable: Boolean) {
        tv_submit.isEnabled = enable
        if (enable) {
            setEnableButton()
        } else {
            setNomalButton()
        }
    }

    private fun setEnableButton() {
        tv_submit.setBackgroundResource(R.drawable.btn_white_nomal)
        tv_submit.setTextColor(ContextCompat.getColor(this, R.color.color_btn_text))
    }

    private fun setNomalButton() {
        tv_submit.setBackgroundResource(R.drawable.btn_white_enable_nomal)
        tv_submit.setTextColor(ContextCompat.getColor(this, R.color.color_text_white))
    }

    override fun setPhoneMedia(phoneMedia: PhoneMedia) {
        fbuv_upload.setPhoneMedia(phoneMedia)
    }

    override fun getPostfile(): MutableList<PostFile>? {
        // The upload view's result is cast to the contract's nullable list type, so a null result
        // stays null.
        return fbuv_upload.getPostfile() as MutableList<PostFile>?
    }

    override fun getEtUserFeedBackText(): String {
        // Null text from the input view becomes an empty string, so callers always get a non-null
        // value.
        return fbiv_input.getEtUserFeedBackText() ?: ""
    }

    override fun showNewLoading() {
        mLoadingDialog.showDialog()
    }

    override fun hiddenNewLoading() {
        mLoadingDialog.hiddenDialog()
    }

    override fun setExampleHeaderView() {
        fbuv_upload.setExampleHeaderView()
    }

    override fun killMyself() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 is handled; a null Intent or a missing "iamge_path" extra leaves
        // the cover unchanged.
        if (requestCode == 100) {
            val imagePath = data?.getStringExtra("iamge_path")
            imagePath?.let {
                fbuv_upload.changeVideoCover(it)
            }
        }
    }

    private fun initFindViewById() {
        fbiv_input = findViewById(R.id.fbiv_input)
        fbuv_upload = findViewById(R.id.fbuv_upload)
        fl_layout = findViewById(R.id.fl_layout)
        tv_submit = findViewById(R.id.tv_submit)
    }
}
