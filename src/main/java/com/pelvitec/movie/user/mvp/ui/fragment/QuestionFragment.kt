/*
 * Hooks a paged fragment up to its presenter through a Dagger component and shows the
 * fragment_question layout. Data passed to setData is ignored.
 */
package com.pelvitec.movie.user.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBasePageFragment
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.di.component.DaggerQuestionComponent
import com.pelvitec.movie.user.di.module.QuestionModule
import com.pelvitec.movie.user.mvp.contract.QuestionContract
import com.pelvitec.movie.user.mvp.presenter.QuestionPresenter

/**
 * The list of common questions and their answers, one page at a time.
 */
class QuestionFragment : HLWBasePageFragment<QuestionPresenter>(), QuestionContract.View {

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // The component gets the app-wide component and a QuestionModule that holds this fragment
        // as the view, and inject(this) then fills this fragment's injected members.
        DaggerQuestionComponent.builder()
            .appComponent(appComponent)
            .questionModule(QuestionModule(this))
            .build()
            .inject(this)
    }

    /**
     * attachToRoot is false because the fragment framework adds the returned view to its container
     * itself.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_question, container, false)

    override fun setData(data: Any?) {
    }
}
