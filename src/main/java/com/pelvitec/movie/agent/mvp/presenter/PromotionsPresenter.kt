/*
 * Pages through the game gift list from the wallet service and shows it in a PromotionsAdapter
 * that is created lazily. Tapping an item converts it to a PBootADs and posts it on the event bus
 * under click_boot_ads. Whoever listens on that tag handles it.
 */
package com.pelvitec.movie.agent.mvp.presenter

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.agent.mvp.adapter.PromotionsAdapter
import com.pelvitec.movie.agent.mvp.contract.PromotionsContract
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.commonservice.ad.bean.PBootADs
import com.pelvitec.movie.commonservice.pay.bean.rep.AgentIncomeDetailp
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.commonservice.wallet.service.WalletModelService
import io.reactivex.Observable
import org.simple.eventbus.EventBus

@FragmentScope
class PromotionsPresenter(model: PromotionsContract.Model, rootView: PromotionsContract.View)
    : HLWBasePagePresenter<PromotionsContract.Model, PromotionsContract.View, List<AgentIncomeDetailp>>(model, rootView) {
    private val walletModelService by lazy {
        ARouterUtils.convertServiceForUri("/agent/service/AgentModelSevice") as WalletModelService
    }

    private val promotionsAdAdapter by lazy { PromotionsAdapter() }

    override fun init(dataBundle: Bundle?) {
        super.init(dataBundle)
    }


    /**
     * Each call requests the page that the page engine currently points at.
     */
    override fun exePageRequest(): Observable<*> =
        walletModelService.queryGameGiftList(mPageEngine.getmPage())


    override fun providerAdapter(): BaseQuickAdapter<*, *> {
        // The listener is set on the same lazy adapter instance each time this runs, replacing any
        // earlier listener. Items whose conversion yields null are ignored.
        promotionsAdAdapter.sethOnItemClickListener { _, giftp ->
            val ds: PBootADs? = giftp?.toPBootADs()
            if(ds != null){
                EventBus.getDefault().post(ds, "click_boot_ads")
            }
        }
        return promotionsAdAdapter
    }
}
