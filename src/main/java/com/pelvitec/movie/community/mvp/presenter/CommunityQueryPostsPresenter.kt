/*
 * Fragment-scoped presenter that does no setup from its bundle and, whenever the event bus
 * delivers an event tagged community_like_remove, asks its view to reload its data.
 */
package com.pelvitec.movie.community.mvp.presenter

import android.os.Bundle

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.community.mvp.contract.CommunityQueryPostsContract

import org.simple.eventbus.Subscriber

import javax.inject.Inject

@FragmentScope
class CommunityQueryPostsPresenter @Inject constructor(model: CommunityQueryPostsContract.Model, rootView: CommunityQueryPostsContract.View) :
    HLWBasePresenter<CommunityQueryPostsContract.Model, CommunityQueryPostsContract.View>(
        model,
        rootView
    ) {
    override fun initParameter(dataBundle: Bundle?) {
    }

    /**
     * Only the tag selects which events reach this method, and the message string is ignored.
     */
    @Subscriber(tag = "community_like_remove")
    fun refreshData(msg: String) {
        mRootView?.refreshData()
    }

}
