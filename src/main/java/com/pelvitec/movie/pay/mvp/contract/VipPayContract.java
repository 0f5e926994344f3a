/*
 * Declares the two sides of the VIP pay screen under the framework's IView and IModel. The Model
 * exposes one Observable per server call: the agent, VIP, live and wallet price lists, order
 * creation, the payment result for an order code, and the coin conversion. The View receives each
 * list or state to render, then one of the pay outcomes: otherPay, paySuccess, payFailure or
 * showResultDialog.
 */
package com.pelvitec.movie.pay.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commonservice.pay.bean.rep.LouFengInfop;
import com.pelvitec.movie.commonservice.pay.bean.rep.PayResultp;
import com.pelvitec.movie.commonservice.pay.bean.req.PayResultq;
import io.reactivex.Observable;
import java.util.List;

/**
 * The VipPay screen: what its model fetches and what its presenter shows.
 */
public interface VipPayContract {
    /**
     * List parameters are raw, so the element type is not checked at compile time and each
     * implementation must know which bean each list holds.
     */
    interface View extends IView {
        void showRed(boolean show);

        void setGoodsInit();

        void setVIPInit();

        void setLiveInit();

        void setWalletPayInit();

        void setLoufengPayInit(LouFengInfop info);

        /**
         * One call carries the price, the default quantity and two flags, so the view can set the
         * initial amount and choose coin or money display together.
         */
        void setDefualtPrice(int price, int defaultRechargeQuantity, boolean isExistFirstPayment, boolean isCoin);

        void setLoufengInfo(LouFengInfop info);

        void setGoodsList(List list);

        void setPayMentData(List list);

        void setDefualtId(int id, int level);

        void setVIPList(List list);

        void setVipMarquee();

        void setLiveList(List list);

        void setMoney(String rechargeAmount);

        void setWalletPayList(List list);

        void otherPay(PayResultp payResult);

        void paySuccess();

        void showResultDialog();

        void payFailure();
    }

    /**
     * Every method returns a raw Observable, so subscribers must cast each emitted item to the
     * expected response type.
     */
    interface Model extends IModel {
        Observable queryAgentGoodsList();

        Observable getVIPInfo();

        Observable queryLivePayList();

        /**
         * getOrderInfo and getOrderLiveInfo take the same PayResultq request, so the caller picks
         * which one to call by the kind of purchase.
         */
        Observable getOrderInfo(PayResultq payResultq);

        Observable getOrderLiveInfo(PayResultq payResultq);

        Observable getPaymentResultInfo(String orderCode);

        Observable queryWalletGoodsList();

        Observable getCoin(Integer coins);
    }
}
