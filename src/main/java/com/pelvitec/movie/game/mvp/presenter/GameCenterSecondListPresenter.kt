/*
 * Fetches the groups under one bookmark and turns the reply into the view's loading, empty, error
 * or tab state. initParameter has to run before init, because init at once sends bookMarkId in the
 * request and would otherwise send 0. getTitles and getPosition let the view label the tabs and
 * choose a starting one.
 */
package com.pelvitec.movie.game.mvp.presenter

import android.os.Bundle
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.net.ResultHandleSubscriber
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonservice.api.BaseReq
import com.pelvitec.movie.commonservice.game.bean.GameBookMarkListp
import com.pelvitec.movie.commonservice.game.bean.GameBookMarkp
import com.pelvitec.movie.game.mvp.contract.GameCenterSecondListContract
import com.pelvitec.movie.game.mvp.model.api.Api

/**
 * Loads the groups of one bookmark ("game_book_mark_id") and hands them to the view as tabs.
 */
@FragmentScope
class GameCenterSecondListPresenter constructor(model: GameCenterSecondListContract.Model, rootView: GameCenterSecondListContract.View) :
    HLWBasePresenter<GameCenterSecondListContract.Model, GameCenterSecondListContract.View>(model, rootView) {

    /**
     * Stays 0 until initParameter sets it.
     */
    private var bookMarkId = 0

    override fun initParameter(bundle: Bundle?) {
        bookMarkId = bundle?.getInt("game_book_mark_id", 0) ?: 0
    }

    override fun init() {
        requestSmallIconGroup()
    }

    /**
     * Public, so it can be rerun; each call shows loading again and sends a fresh request.
     */
    fun requestSmallIconGroup() {
        mRootView.showLoadingView()
        mRepositoryManager.obtainRetrofitService(Api::class.java)
            .queryHomePageDetailForSmallGroup(BaseReq(bookMarkId))
            .compose(composeNoLoading<BaseRep<GameBookMarkListp>>())
            .subscribe(object : ResultHandleSubscriber<GameBookMarkListp>() {
                override fun onSuccessHandler(data: GameBookMarkListp?) {
                    mRootView.hiddenLoading()
                    val list = data?.bookmarks
                    // A null reply, null bookmarks and an empty list all end in the empty view.
                    if (list.isNullOrEmpty()) {
                        mRootView.showEmptyView()
                    } else {
                        mRootView.initFragment(list, bookMarkId, 0)
                    }
                }

                override fun onErrorHandlerMsg(errorMsg: String?) {
                    // The base handler runs first, then loading is hidden and the error view is
                    // shown.
                    super.onErrorHandlerMsg(errorMsg)
                    mRootView.hiddenLoading()
                    mRootView.showErrorView()
                }
            })
    }

    /** The tab titles: each group's name. */
    fun getTitles(datas: List<*>): MutableList<String> = datas.map { (it as GameBookMarkp).bookmarkName ?: "" }.toMutableList()

    /** The tab to open first: the given one when it exists, else the first. */
    fun getPosition(datas: List<*>?, position: Int): Int = if (position in 0 until (datas?.size ?: 0)) position else 0
}
