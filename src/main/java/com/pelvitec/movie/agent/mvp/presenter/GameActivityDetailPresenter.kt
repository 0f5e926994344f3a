/*
 * Fetches one game gift's details when the screen starts and lets the user claim it. init reads
 * the gift id from the intent and requests the details. The result is cached in gameGiftDetailp
 * and pushed to the view. gameGiftAmount later sends the cached amount with the id to claim the
 * gift.
 */
package com.pelvitec.movie.agent.mvp.presenter

import android.content.Intent
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.agent.R
import com.pelvitec.movie.agent.mvp.contract.GameActivityDetailContract
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.game.bean.GameGifAmountq
import com.pelvitec.movie.commonservice.game.bean.GameGiftDetailp
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.commonservice.wallet.service.WalletModelService
import org.simple.eventbus.EventBus

@FragmentScope
class GameActivityDetailPresenter(model: GameActivityDetailContract.Model, rootView: GameActivityDetailContract.View)
    : HLWBasePresenter<GameActivityDetailContract.Model, GameActivityDetailContract.View>(model, rootView) {
    private val walletModelService by lazy {
        ARouterUtils.convertServiceForUri("/agent/service/AgentModelSevice") as WalletModelService
    }
    private var gameGiftId: Int = 0

    private var gameGiftDetailp: GameGiftDetailp? = null
    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)
        // A missing intent or a missing extra gives id 0.
        gameGiftId = dataIntent?.getIntExtra("game_id", 0)?:0
        queryGameGiftDetail()
    }

    private fun queryGameGiftDetail() {
        walletModelService.queryGameGiftDetail(composeNoLoading(), object : NetModelCallback<GameGiftDetailp> {
            override fun onSuccess(data: GameGiftDetailp?) {
                gameGiftDetailp = data
                // The empty state shows when nothing is left or the gift has expired. expiresTime
                // is in seconds, so with now at 1000 and expiresTime at 900 the difference is 100,
                // which is positive, and the state is empty. A null result also shows empty,
                // because its expiry falls back to 0.
                mRootView.showEmpty(data?.amount == 0 || System.currentTimeMillis()/1000 - (data?.expiresTime?:0L) > 0)
                mRootView.setData(data)
            }

            override fun onFail(code: String?) {
            }

        }, gameGiftId)
    }

    fun gameGiftAmount() {
        val amountq: GameGifAmountq = GameGifAmountq().apply {
            // If the details have not arrived yet, the claim goes out with amount 0.
            amount = gameGiftDetailp?.amount?:0
            id = gameGiftId
        }
        walletModelService.gameGiftAmount(composeNoLoading(), object : NetModelCallback<Int?>{
            override fun onSuccess(data: Int?) {
                // After a successful claim the screen switches to its empty state and a true event
                // is posted under the refresh_balance tag. A failure leaves the screen as it is.
                mRootView.showEmpty(true)
                mRootView.showMessage(mRootView.hActivity.getString(R.string.success_receive))
                EventBus.getDefault().post(true, "refresh_balance")
            }

            override fun onFail(code: String?) {
            }

        }, amountq)
    }


}
