/*
 * Contract of the wallet screen. The Model's getBalanceInfo loads the balance for an agent id as
 * an untyped Observable. The View shows it through setBalance, through setBalanceConfig together
 * with the bound bank or Alipay info, or through refreshBalance with only a withdrawable amount
 * string.
 */
package com.pelvitec.movie.pay.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commonservice.pay.bean.rep.BindBankAlipayInfop;
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep;
import io.reactivex.Observable;

/**
 * The WalletNew screen: what its model fetches and what its presenter shows.
 */
public interface WalletNewContract {
    interface View extends IView {
        void refreshBalance(String withdrawAmount);

        void setBalance(LiveConfigIncomep balance);

        void setBalanceConfig(LiveConfigIncomep balance, BindBankAlipayInfop bindBankAlipayInfop);
    }

    interface Model extends IModel {
        Observable getBalanceInfo(String agentId);
    }
}
