/*
 * Looks up the user and wallet services by route path and asks them to refresh, with no loading
 * dialog. The wallet's answer is saved and, when present, posted before it reaches the caller.
 */
package com.pelvitec.movie.im.app.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvitec.movie.common.Transformer
import com.pelvitec.movie.commonres.utils.data.MoneyDataHelper
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.im.service.RedBizService
import com.pelvitec.movie.commonservice.user.service.UserModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.commonservice.wallet.bean.FindMyWalletp
import com.pelvitec.movie.commonservice.wallet.service.WalletModelService
import org.simple.eventbus.EventBus

/**
 * What the main page refreshes on its events: the feedback red point (the count of support
 * replies, which the user service keeps and posts on "feed_back") and the wallet balance (saved and
 * posted on "refresh_wallet_balance").
 */
@Route(path = "/chat/service/RedBizServelImpl")
class RedBizServelImpl : RedBizService {

    /**
     * Nothing to set up; the services are looked up again on each refresh.
     */
    override fun init(context: Context?) {
    }

    override fun refreshFeedbackRedPoint() {
        // No callback is passed, so nothing comes back here. When no service is found, the call is
        // skipped silently.
        ARouterUtils.convertServiceForUri<UserModelService>("/user/service/UserModelServiceImpl")
            ?.workOrderMsgCount(Transformer.getInstance().composeNoLoading(), null)
    }

    override fun refreshMoney(callback: NetModelCallback<Any>?) {
        // When no service answers at this path, the method ends here and the caller's callback
        // never runs.
        val wallet = ARouterUtils.convertServiceForUri<WalletModelService>("/agent/service/AgentModelSevice")
        wallet?.findMyWallet(Transformer.getInstance().composeNoLoading(), object : NetModelCallback<FindMyWalletp> {
            override fun onSuccess(data: FindMyWalletp?) {
                // Saved before the null check, so a null answer is passed to the save as well.
                MoneyDataHelper.saveFindMyWalletInfo(data)
                if (data != null) {
                    EventBus.getDefault().post(data, "refresh_wallet_balance")
                }
                // The caller gets the data even when it is null, and only after the event was
                // posted.
                callback?.onSuccess(data)
            }

            override fun onFail(error: String?) {
                callback?.onFail(error)
            }
        })
    }
}
