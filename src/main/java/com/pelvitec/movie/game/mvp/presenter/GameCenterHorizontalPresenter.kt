package com.pelvitec.movie.game.mvp.presenter

import android.content.Intent
import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.game.mvp.contract.GameCenterHorizontalContract

/**
 * The second-level game page: "type" 5 shows the bookmark's games as big pictures, any other
 * type as small icons in groups; "game_title" names the page.
 */
@ActivityScope
class GameCenterHorizontalPresenter constructor(model: GameCenterHorizontalContract.Model, rootView: GameCenterHorizontalContract.View) :
    HLWBasePresenter<GameCenterHorizontalContract.Model, GameCenterHorizontalContract.View>(model, rootView) {

    private var type = 5
    private var bookMarkId = 0
    private var title = ""

    override fun initParameter(intent: Intent?) {
        type = intent?.getIntExtra("type", 5) ?: 5
        bookMarkId = intent?.getIntExtra("game_book_mark_id", 0) ?: 0
        title = intent?.getStringExtra("game_title") ?: ""
    }

    override fun init() {
        mRootView.updateTitle(title)
        if (type == 5) mRootView.showBigIconFragment(bookMarkId) else mRootView.showSmallIconFragment(bookMarkId)
    }

    fun getType() = type

    fun getBookMarkId() = bookMarkId
}
