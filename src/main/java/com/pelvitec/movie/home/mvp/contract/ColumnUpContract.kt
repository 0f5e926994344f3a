/*
 * Contract between the ColumnUp screen's paged view and its model: the view takes a title and a
 * share URL, and the model returns Rx streams for a paged UP film query and for recording history.
 */
package com.pelvitec.movie.home.mvp.contract

import com.jess.arms.mvp.IModel
import com.pelvitec.movie.common.mvp.IPageView
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.player.mvp.model.entity.req.HistoryInfoq

import io.reactivex.Observable

interface ColumnUpContract {

        interface View : IPageView {

                fun updateTitle(title: String?)
                fun shareUrl(url:String)
        }

        interface Model : IModel {
                //查询柱UP列表
                fun queryUpFilmFlow(request: BasePageReq<Any>): Observable<*>
                //添加历史
                fun addHistory(historyInfoq: HistoryInfoq?): Observable<*>?

        }

    }
