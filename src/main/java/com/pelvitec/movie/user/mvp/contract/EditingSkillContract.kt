/*
 * The model loads the editing-tip list wrapped in a BaseRep. The view receives the list on
 * success, and backViewToListView hands a player view back to the list.
 */
package com.pelvitec.movie.user.mvp.contract


import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.player.mvp.ui.widget.player.UpPlayerVideoView
import com.pelvitec.movie.user.mvp.model.entity.rep.EditingSkillp
import io.reactivex.Observable
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface EditingSkillContract {

    interface View : IView {
        fun queryCrateListSuccess(data: List<EditingSkillp>)
        fun backViewToListView(videoView: UpPlayerVideoView)
    }

    interface Model : IModel {
        fun queryEditCreateList(): Observable<BaseRep<List<EditingSkillp>>>
    }
}
