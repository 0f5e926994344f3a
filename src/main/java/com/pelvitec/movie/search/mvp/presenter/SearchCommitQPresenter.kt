/*
 * Checks the user's chosen long or short videos and submits them as a comment through the
 * community service. init reads the target id from the launching intent, so it must run before
 * saveOrUpdate for the request to carry that id. saveOrUpdate checks the two id lists held by the
 * view and builds a SavaPostq from them. A null response then closes the screen, and a non-null
 * one stores the ids the server rejected.
 */
package com.pelvitec.movie.search.mvp.presenter

import android.content.Intent
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.community.service.CommunityModelService
import com.pelvitec.movie.commonservice.content.bean.CommentErrorData
import com.pelvitec.movie.commonservice.content.bean.SavaPostq
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.search.R
import com.pelvitec.movie.search.mvp.contract.SearchCommitQContract
import com.pelvitec.movie.search.mvp.model.ApplyMovieCommitData
import org.simple.eventbus.EventBus
import javax.inject.Inject

@FragmentScope
class SearchCommitQPresenter @Inject constructor(model: SearchCommitQContract.Model, rootView: SearchCommitQContract.View) :
    HLWBasePresenter<SearchCommitQContract.Model, SearchCommitQContract.View>(model, rootView) {

    /**
     * Stays 0 when the intent is null or has no "obj_id" extra, and is sent as is in that case.
     */
    private var objId: Int = 0

    private val communityModelService: CommunityModelService by lazy {
        // Resolved lazily, so the router lookup happens only on the first saveOrUpdate call.
        ARouterUtils.convertServiceForUri("/community/CommunityModelServiceImpl") as CommunityModelService
    }

    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)
        objId = dataIntent?.getIntExtra("obj_id", 0) ?: 0
    }


    fun saveOrUpdate() {
        val lids = mRootView.getLongVideoIds()
        val sids = mRootView.getSVideoIds()
        // Only one kind of video may go into one submission; for example, one long and two short
        // ids are rejected here before the size check.
        if (lids.isNotEmpty() && sids.isNotEmpty()) {
            mRootView.showMessage(mRootView.getHActivity().getString(R.string.search_question_tips_one))
            return
        }
        // Each list is capped at four ids, so five long ids are rejected while four pass.
        if (lids.size > 4 || sids.size > 4) {
            mRootView.showMessage(mRootView.getHActivity().getString(R.string.search_select_more_video))
            return
        }
        if (lids.isEmpty() && sids.isEmpty()) {
            mRootView.showMessage(mRootView.getHActivity().getString(R.string.search_select_least_video))
            return
        }
        val savaPostq = SavaPostq()
        // After the checks above, exactly one list is non-empty, so only one of these blocks runs:
        // appendix type 2 marks long videos and 3 marks short ones.
        if (lids.isNotEmpty()) {
            savaPostq.setAppendixType(2)
            savaPostq.setIds(lids)
        }
        if (sids.isNotEmpty()) {
            savaPostq.setAppendixType(3)
            savaPostq.setIds(sids)
        }
        savaPostq.setCommentType(10)
        savaPostq.setObjId(objId)
        communityModelService.saveOrUpdate(composeHasLoading<BaseRep<CommentErrorData>>(mRootView), object : NetModelCallback<CommentErrorData?>{
            override fun onSuccess(data: CommentErrorData?) {
                // A null payload counts as success. A non-null payload carries the rejected ids,
                // which are saved and announced through the "refresh_error_id_data" event while
                // the screen stays open.
                if (data == null) {
                    mRootView.showMessage(mRootView.getHActivity().getString(R.string.success_commit))
                    EventBus.getDefault().post(true,"refresh_apply_movie_comment_data")
                    mRootView.killMyself()
                } else {
                    ApplyMovieCommitData.saveErrorIds(data.errorIdList)
                    EventBus.getDefault().post(true,"refresh_error_id_data")
                    mRootView.showMessage(mRootView.getHActivity().getString(R.string.search_video_already_recomm))
                }
            }

            override fun onFail(code: String?) {
            }

        },savaPostq)
    }

}
