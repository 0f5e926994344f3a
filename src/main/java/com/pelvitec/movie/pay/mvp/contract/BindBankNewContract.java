/*
 * Declares the view and model of the bank-card binding screen. The view also takes the bind,
 * balance and withdrawal callbacks shared through BindWithdrawContract.
 */
package com.pelvitec.movie.pay.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.commonservice.pay.bean.rep.BindBankAlipayInfop;
import com.pelvitec.movie.pay.mvp.model.entity.req.BindBankInfoq;
import io.reactivex.Observable;
import java.util.List;

/**
 * The BindBankNew screen: what its model fetches and what its presenter shows.
 */
public interface BindBankNewContract {
    interface View extends BindWithdrawContract.View {
        void showBindBank(BindBankAlipayInfop bankNewp);

        /**
         * Raw List, so the element type is not fixed by this interface. Caller and implementer
         * have to agree on it.
         */
        void setData(List data);
    }

    interface Model extends IModel {
        /**
         * Takes no request, unlike setBindBankInfo, which sends a BindBankInfoq. Both return raw
         * Observables, so subscribers cast the items.
         */
        Observable getBankInfo();

        Observable setBindBankInfo(BindBankInfoq req);
    }
}
