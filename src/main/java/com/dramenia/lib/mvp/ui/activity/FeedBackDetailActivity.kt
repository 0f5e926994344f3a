/*
 * Feedback detail form pairing a description input with a media picker view, with all decisions
 * left to FeedBackDetailPresenter. The presenter fills the screen through setTitle,
 * setFeedbackDescription, setPhoneMedia and setExampleHeaderView. It reads input back through
 * getEtUserFeedBackText, getPostfile and getFrameLayout, and it gates the submit button via
 * refreshBtn. Results from other screens come back through onActivityResult keyed by request code.
 */
package com.dramenia.lib.mvp.ui.activity

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.dramenia.lib.R
import com.dramenia.lib.base.ThemeColors
import com.dramenia.lib.base.mvp.FBaseActivity
import com.dramenia.lib.databinding.ActivityFeedbackdetailFbBinding
import com.dramenia.lib.mvp.contract.IFeedBackDetailView
import com.dramenia.lib.mvp.presenter.FeedBackDetailPresenter
import com.dramenia.lib.net.entity.biz.PhoneMedia
import com.dramenia.lib.net.entity.biz.PostFile
import com.dramenia.lib.utils.MultiClickListener
import com.dramenia.lib.widget.feedback.FeedBackInputView

class FeedBackDetailActivity : FBaseActivity<FeedBackDetailPresenter>(), IFeedBackDetailView {

    /**
     * Assigned in getContentView; later accesses rely on that having happened.
     */
    private lateinit var binding: ActivityFeedbackdetailFbBinding

    override fun getContentView(): View {
        binding = ActivityFeedbackdetailFbBinding.inflate(layoutInflater)
        return binding.root
    }

    //- LoadingDialog
    override fun hiddenNewLoading() {
        mLoadingDialog.hiddenDialog()
    }

    override fun initTitleBarView() {
        // The title starts empty until the presenter calls setTitle.
        mTitleBarView.hasBackAndTitle("")
        mTitleBarView.isLine(true)
    }

    override fun initWidget() {
        super.initWidget()
        initLoading()
        // Submit starts disabled with the default colour until the presenter enables it.
        refreshBtn(false)
        binding.inputView.setmInputListener(object : FeedBackInputView.EditInputListener {
            override fun inputNum(num: Int) {
                // The count must exceed 1 to count as a description, so a single character reports
                // false and two report true.
                mPresenter?.setHasDescription(num > 1)
            }
        })
        binding.btnSubmit.setOnClickListener(object : MultiClickListener(3000) {
            override fun onMultiClick(view: View?) {
                // Submit asks the presenter to fetch details and open the chat, rather than
                // posting directly from here.
                mPresenter?.fetchDetailAndOpenChat()
            }
        })
    }

    override fun killMyself() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 100 returns an image path that replaces the video cover, and is ignored when
        // absent. Code 101 returns a media selection for the presenter; a missing type becomes "",
        // while a missing media string stays null.
        if (requestCode == 100) {
            val imagePath = data?.getStringExtra("image_path")
            if (imagePath != null) {
                binding.mediaView.changeVideoCover(imagePath)
            }
        } else if (requestCode == 101) {
            val type = data?.getStringExtra("type_cfkey")
            val localMedia = data?.getStringExtra("feedback_info")
            mPresenter?.onMediaSelected(type ?: "", localMedia)
        }
    }

    /**
     * Enabled state and background colour always change together: the theme colour when enabled,
     * the attribute-based default when disabled.
     */
    override fun refreshBtn(enable: Boolean) {
        binding.btnSubmit.isEnabled = enable
        if (enable) {
            setDelegateThemeColor()
        } else {
            setDelegateDefaultColor()
        }
    }

    override fun setExampleHeaderView() {
        binding.mediaView.setExampleHeaderView()
    }

    override fun setFeedbackDescription(description: String) {
        binding.inputView.setFeedbackContent(description)
    }

    override fun setPhoneMedia(phoneMedia: PhoneMedia) {
        binding.mediaView.setPhoneMedia(phoneMedia)
    }

    override fun setTitle(title: String) {
        mTitleBarView.updateTitle(title)
    }

    override fun setupActivityComponent() {
        mPresenter = FeedBackDetailPresenter(this)
    }

    override fun showNewLoading() {
        mLoadingDialog.showDialog()
    }

    private fun setDelegateThemeColor() {
        binding.btnSubmit.delegate
            .setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_theme1
                )
            )
    }

    private fun setDelegateDefaultColor() {
        binding.btnSubmit.delegate
            .setBackgroundColor(ThemeColors.getColor(R.attr.color_dd))
    }

    override fun getEtUserFeedBackText(): String {
        // A null text from the input view is returned as "", so callers never see null.
        return binding.inputView.etUserFeedBackText ?: ""
    }

    override fun getPostfile(): List<PostFile>? {
        // May be null; callers must handle that case.
        return binding.mediaView.postfile
    }

    override fun getFrameLayout(): FrameLayout {
        return binding.flLayout
    }

}
