package com.dramenia.lib.mvp.presenter

import android.content.Intent
import com.dramenia.lib.base.mvp.FBasePresenter
import com.dramenia.lib.mvp.contract.IQuestionDetailView

/** Shows the question ("title") and answer ("content") it was opened with. */
class QuestionDetailPresenter2(rootView: IQuestionDetailView?) : FBasePresenter<IQuestionDetailView>(rootView) {
    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)
        mRootView.setTitleAndText(dataIntent?.getStringExtra("title"), dataIntent?.getStringExtra("content"))
    }
}
