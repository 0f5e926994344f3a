/*
 * Hosts the edit screen: it passes the start position from the arguments to the view, and when a
 * "jump_to_review" event arrives it asks the view to show the review position.
 */
package com.pelvitec.movie.community.mvp.presenter

import android.os.Bundle
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.community.mvp.contract.CommunityEditContract
import org.simple.eventbus.Subscriber
import javax.inject.Inject


@FragmentScope
class CommunityEditPresenter@Inject constructor(model: CommunityEditContract.Model, rootView: CommunityEditContract.View) : HLWBasePresenter<CommunityEditContract.Model, CommunityEditContract.View>(model, rootView){

    override fun init(dataBundle: Bundle?) {
        super.init(dataBundle)
        // A null bundle or a missing key both give position 0.
        val position =  dataBundle?.getInt("position")
        mRootView!!.initView(position?:0)
    }


    /**
     * The Boolean argument is not used; any event with this tag has the same effect.
     */
    @Subscriber(tag = "jump_to_review")
    fun currentPosition(isShortVideo: Boolean){

        mRootView!!.showReviewPosition()

    }




}
