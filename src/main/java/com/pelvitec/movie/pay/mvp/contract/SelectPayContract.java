/*
 * Declares the view and model of the payment selection screen. The view reports success or failure
 * and shows a result dialog. The model looks up a payment's result by its serial number.
 */
package com.pelvitec.movie.pay.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commonservice.pay.bean.rep.PayResultp;
import com.pelvitec.movie.commonservice.pay.bean.rep.VIPInfop;
import io.reactivex.Observable;

/**
 * The SelectPay screen: what its model fetches and what its presenter shows.
 */
public interface SelectPayContract {
    interface View extends IView {
        void setName(String name);

        void paySuccess();

        void payFailure();

        void showResultDialog();

        /**
         * A balance payment passes a VIPInfop, while other payment types pass a PayResultp to
         * otherPay.
         */
        void balancePay(VIPInfop msg);

        void otherPay(PayResultp payResult);
    }

    interface Model extends IModel {
        /**
         * The serial number is the only key for the lookup. The raw Observable leaves the item
         * type to the caller.
         */
        Observable getPaymentResultInfo(String serialNo);
    }
}
