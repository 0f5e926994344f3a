/*
 * An MVP pair for redeeming a code: the Model sends the code as a raw Observable, and the View
 * gets the Redemptionp result, a login refresh and a status int.
 */
package com.pelvitec.movie.user.mvp.contract;


import com.pelvitec.movie.user.mvp.model.entity.rep.Redemptionp;
import io.reactivex.Observable;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface RedemptionCodeContract {

    interface View extends IView {
        void success(Redemptionp redemption);
        void initIsLogin();
        void setShowType(int status);
    }

    interface Model extends IModel {
        Observable setRedemptionInfo(String code);
    }
}
