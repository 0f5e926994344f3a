/*
 * Drives a story menu screen from a PostsMenuRep passed in its Intent. initParameter stores that
 * object and writes a QueryNextReq for its id back into the same Intent, which the view then uses
 * to start loading. checkRequest rewrites that request with a sort flag and tells the view to
 * refresh, but only if initParameter found menu data.
 */
package com.pelvitec.movie.community.mvp.presenter

import android.content.Intent

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.community.mvp.contract.StoryMenuContract
import com.pelvitec.movie.community.mvp.model.entity.rep.PostsMenuRep
import com.pelvitec.movie.community.mvp.model.entity.req.QueryNextReq

@ActivityScope
class StoryMenuPresenter constructor(
    model: StoryMenuContract.Model,
    rootView: StoryMenuContract.View
) : HLWBasePresenter<StoryMenuContract.Model, StoryMenuContract.View>(model, rootView) {

    companion object

    /**
     * Set only by initParameter. While it is null, checkRequest changes nothing and returns false.
     */
    private var postsMenuRep: PostsMenuRep? = null

    override fun initParameter(dataBundle: Intent) {
        val menuRep: PostsMenuRep? =
            dataBundle.getParcelableExtra("story_menu_data")
        this.postsMenuRep = menuRep
        if (menuRep != null) {
            // The request goes into the same Intent that was passed in, under a second key, and
            // the first load uses 0 for both trailing arguments.
            dataBundle.putExtra(
                "story_menu_request_data", QueryNextReq(
                    postsId = menuRep.id, 0, 0
                )
            )
            mRootView.startRequest()
        }
    }

    fun checkRequest(sort: Boolean, dataBundle: Intent): Boolean {
        val menuRep = postsMenuRep
        if (menuRep != null) {
            // Overwrites the request under the same key. sort = false gives QueryNextReq(id, 0,
            // 1), and sort = true gives QueryNextReq(id, 0, 0).
            dataBundle.putExtra(
                "story_menu_request_data", QueryNextReq(
                    postsId = menuRep.id, 0, if (!sort) 1 else 0
                )
            )
            mRootView.refreshRequest()
            return true
        }
        // False tells the caller that no request was written because menu data is missing.
        return false
    }

}
