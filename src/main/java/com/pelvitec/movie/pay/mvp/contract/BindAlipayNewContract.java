package com.pelvitec.movie.pay.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commonservice.pay.bean.rep.BindBankAlipayInfop;
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep;
import com.pelvitec.movie.pay.mvp.model.entity.req.BindAlipayInfoq;
import io.reactivex.Observable;

/**
 * The BindAlipayNew screen: what its model fetches and what its presenter shows.
 */
public interface BindAlipayNewContract {
    interface View extends IView {
        void showUnBindBank();

        void showBindAlipay(BindBankAlipayInfop bankNewp);

        void setBindInfo(LiveConfigIncomep incomep);

        void bindSuccess();

        void setCaseInSuccess();
    }

    interface Model extends IModel {
        Observable setBindAlipayInfo(BindAlipayInfoq req);
    }
}
