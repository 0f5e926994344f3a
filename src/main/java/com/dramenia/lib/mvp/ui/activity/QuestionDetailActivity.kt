/*
 * Shows the title and body of one common question under a title bar set up by hasBackAndTitle. The
 * layout binding is created in getContentView and the presenter in setupActivityComponent;
 * setTitleAndText writes into that binding, so it must not run before getContentView has assigned
 * it.
 */
package com.dramenia.lib.mvp.ui.activity

import android.view.View
import com.dramenia.lib.base.mvp.FBaseActivity
import com.dramenia.lib.databinding.ActivityQuestionDetailFbBinding
import com.dramenia.lib.mvp.contract.IQuestionDetailView
import com.dramenia.lib.mvp.presenter.QuestionDetailPresenter2

/**
 * 常见问题详情
 */
class QuestionDetailActivity : FBaseActivity<QuestionDetailPresenter2>(), IQuestionDetailView {
    private lateinit var binding: ActivityQuestionDetailFbBinding

    override fun getContentView(): View {
        binding = ActivityQuestionDetailFbBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(com.dramenia.lib.R.string.user_question_detail))
    }

    override fun setTitleAndText(title: String?, text: String?) {
        binding.tvTitle.text = title
        binding.tvText.text = text
    }

    override fun setupActivityComponent() {
        mPresenter = QuestionDetailPresenter2(this)
    }

}
