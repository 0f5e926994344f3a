package com.pelvitec.movie.pay.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.commonservice.pay.bean.rep.BindBankAlipayInfop;
import com.pelvitec.movie.pay.mvp.model.entity.req.BindAlipayInfoq;
import io.reactivex.Observable;

/**
 * The BindAlipayNew screen: what its model fetches and what its presenter shows.
 */
public interface BindAlipayNewContract {
    interface View extends BindWithdrawContract.View {
        void showBindAlipay(BindBankAlipayInfop bankNewp);
    }

    interface Model extends IModel {
        Observable setBindAlipayInfo(BindAlipayInfoq req);
    }
}
