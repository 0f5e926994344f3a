/*
 * Sets up a creator ranking screen from one intent extra. init takes the ranking type, defaulting
 * to "MAKE_MONEY". setStatus turns that type into a title string through the top activity, and
 * only then does the view build its tabs.
 */
package com.pelvitec.movie.user.mvp.presenter

import android.content.Intent

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.mvp.contract.CreatorMostListContract

/**
 * 创作者排行榜头部
 */
@ActivityScope
class CreatorMostListPresenter constructor(model: CreatorMostListContract.Model, rootView: CreatorMostListContract.View) :
    HLWBasePresenter<CreatorMostListContract.Model, CreatorMostListContract.View>(model, rootView) {

    /**
     * Only init changes this value, through its private setter.
     */
    var type: String = "MAKE_MONEY"
        private set


    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)
        // If the intent is null or lacks "args_rank_type", the "MAKE_MONEY" default
        // is kept.
        type = dataIntent?.getStringExtra("args_rank_type") ?: type
        setStatus()

        mRootView.initTab()
    }


    fun setStatus() {
        val topActivity = AppManager.getAppManager().topActivity
        var sbTitle = ""
        // An unknown type, or a null top activity, leaves the title empty, and that empty title is
        // still passed to the view.
        when (type) {
            "MAKE_MONEY" -> {
                sbTitle = topActivity?.getString(R.string.user_most_make_money) ?: ""
            }
            "CONSUMER" -> {
                sbTitle = topActivity?.getString(R.string.user_most_consumption_list) ?: ""

            }
            "FANS" -> {
                sbTitle = topActivity?.getString(R.string.user_fans_list) ?: ""
            }
            "POPULARITY" -> {
                //热度，人气排行榜
                sbTitle = topActivity?.getString(R.string.user_pop_list) ?: ""
            }
        }
        mRootView.setSbTitle(sbTitle)
    }
}
