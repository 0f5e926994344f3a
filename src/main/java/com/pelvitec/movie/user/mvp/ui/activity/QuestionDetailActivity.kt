/*
 * Shows the title and body text of one common-question entry under a back-and-title bar in the
 * white theme. The two text views are bound in initWidget. setTitleAndText, the contract view
 * method, fills them.
 */
package com.pelvitec.movie.user.mvp.ui.activity

import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.di.component.DaggerQuestionDetailComponent
import com.pelvitec.movie.user.di.module.QuestionDetailModule
import com.pelvitec.movie.user.mvp.contract.QuestionDetailContract
import com.pelvitec.movie.user.mvp.presenter.QuestionDetailPresenter

/**
 * 常见问题详情
 * */
@Route(path = "/user/QuestionDetailActivity")
class QuestionDetailActivity : HLWBaseActivity<QuestionDetailPresenter>(), QuestionDetailContract.View {

    private lateinit var tv_title: TextView
    private lateinit var tv_text: TextView

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerQuestionDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .questionDetailModule(QuestionDetailModule(this))
                .build()
                .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_question_detail
    }

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.user_question_detail))
        mTitleBarView.chooseWhiteTheme()
    }

    override fun killMyself() {
        finish()
    }

    /**
     * The views are lateinit, so this must run after initWidget; a null argument shows as empty
     * text.
     */
    override fun setTitleAndText(title: String?, text: String?) {
        tv_title.text = title
        tv_text.text = text
    }

    private fun initFindViewById() {
        tv_title = findViewById(R.id.tv_title)
        tv_text = findViewById(R.id.tv_text)
    }

    override fun initWidget() {
        super.initWidget()
        initFindViewById()
    }
}
