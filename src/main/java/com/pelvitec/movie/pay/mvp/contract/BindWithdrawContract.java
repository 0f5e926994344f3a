package com.pelvitec.movie.pay.mvp.contract;

import com.jess.arms.mvp.IView;
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep;

/**
 * What the withdrawal tabs (bank card, Alipay) show alike: the bind form, the balance, a bound
 * account and a withdrawal made.
 */
public interface BindWithdrawContract {
    interface View extends IView {
        void showUnBindBank();

        void setBindInfo(LiveConfigIncomep incomep);

        void bindSuccess();

        void setCaseInSuccess();
    }
}
