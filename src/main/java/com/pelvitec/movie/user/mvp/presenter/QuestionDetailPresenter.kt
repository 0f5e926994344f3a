/*
 * Shows a single question: init reads a Questionp parcelable stored under "DATA" in the launching
 * intent and passes its title and answer to the view.
 */
package com.pelvitec.movie.user.mvp.presenter

import android.content.Intent

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.commonservice.user.bean.Questionp
import com.pelvitec.movie.user.mvp.contract.QuestionDetailContract

@ActivityScope
class QuestionDetailPresenter(
    model: QuestionDetailContract.Model,
    rootView: QuestionDetailContract.View
) : HLWBasePresenter<QuestionDetailContract.Model, QuestionDetailContract.View>(model, rootView) {
    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)

        // If there is no intent or no extra, q is null, and the view receives two nulls instead of
        // the call failing.
        val q =
            if (dataIntent != null) dataIntent.getParcelableExtra(
                "DATA"
            ) as Questionp? else null
        mRootView.setTitleAndText(q?.title, q?.answer)
    }
}
