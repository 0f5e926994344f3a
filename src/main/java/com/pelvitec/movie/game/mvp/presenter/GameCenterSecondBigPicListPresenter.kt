/*
 * Serves paged game items for one bookmark and tracks a single play session around the tapped
 * item. The bookmark id read from the fragment bundle is placed in the page engine before every
 * page request. A tap stores the item in gamep and starts gameLogin, and isLoginGame turns true
 * only when that login succeeds. exitRecord later reports gamep's id and turns the flag back off
 * whatever the reply.
 */
package com.pelvitec.movie.game.mvp.presenter

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.game.service.GameBizService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.commonservice.wallet.bean.GameLoginp
import com.pelvitec.movie.commonservice.wallet.bean.Gamep
import com.pelvitec.movie.commonservice.wallet.service.WalletModelService
import com.pelvitec.movie.game.mvp.adapter.GameCenterBigPicAdapter
import com.pelvitec.movie.game.mvp.contract.GameCenterSecondBigPicListContract
import com.pelvitec.movie.game.mvp.model.api.Api
import io.reactivex.Observable

/**
 * Paged big pictures of one bookmark's games ("game_book_mark_id"); a tap logs into the game and
 * opens it, and coming back reports the exit.
 */
@FragmentScope
class GameCenterSecondBigPicListPresenter constructor(model: GameCenterSecondBigPicListContract.Model, rootView: GameCenterSecondBigPicListContract.View) :
    HLWBasePagePresenter<GameCenterSecondBigPicListContract.Model, GameCenterSecondBigPicListContract.View, List<Gamep>>(model, rootView) {

    private var bookMarkId = 0
    private var gamep: Gamep? = null
    private var isLoginGame = false
    /**
     * Both services come from route lookups made when the presenter is constructed. The non-null
     * `as` casts throw at once if a lookup yields null or another type.
     */
    private val walletModelService = ARouterUtils.convertServiceForUri("/agent/service/AgentModelSevice") as WalletModelService
    private val gameBizService = ARouterUtils.convertServiceForUri("/game/service/GameBizModelServiceImpl") as GameBizService

    override fun initParameter(bundle: Bundle?) {
        // A missing bundle or key leaves the id at 0.
        bookMarkId = bundle?.getInt("game_book_mark_id", 0) ?: 0
    }

    override fun providerAdapter(): BaseQuickAdapter<*, *> {
        val adapter = GameCenterBigPicAdapter()
        // Only the adapter and the position reach loginGame; the clicked view is ignored.
        adapter.setOnItemClickListener { a, _, position -> loginGame(a, position) }
        return adapter
    }

    override fun exePageRequest(): Observable<*> {
        mPageEngine.setParam(bookMarkId)
        @Suppress("UNCHECKED_CAST")
        val req = mPageEngine.getmPage() as BasePageReq<Int>
        return mRepositoryManager.obtainRetrofitService(Api::class.java).queryHomePageDetailForBigIcon(req)
    }

    private fun loginGame(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // The position must index the adapter's current data. The item is kept so that exitRecord
        // reports the same game.
        gamep = adapter.data[position] as Gamep
        gameBizService.gameLogin(composeNoLoading<GameLoginp>(), object : NetModelCallback<GameLoginp> {
            // No failure callback is overridden here, so a failed login leaves the flag as it was.
            override fun onSuccess(data: GameLoginp?) {
                isLoginGame = true
            }
        }, gamep!!)
    }

    fun isLoginGame() = isLoginGame

    fun exitRecord() {
        // If no game was tapped, gamep is null and id 0 is reported.
        walletModelService.exitRecord(composeNoLoading<Any>(), object : NetModelCallback<Any> {
            override fun onSuccess(data: Any?) {
                isLoginGame = false
            }

            override fun onFail(code: String?) {
                isLoginGame = false
            }
        }, gamep?.id ?: 0)
    }
}
