/*
 * Declares the MVP pair for sharing promotion tasks: the View receives FunctionInfop and
 * EveryDayTaskp lists, a share URL and a per-out-of-total progress pair, and the Model's four
 * requests return raw Observables whose items are unchecked.
 */
package com.pelvitec.movie.user.mvp.contract;


import com.pelvitec.movie.user.mvp.model.entity.rep.FunctionInfop;
import com.pelvitec.movie.user.mvp.model.entity.rep.EveryDayTaskp;
import io.reactivex.Observable;
import java.util.List;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface PromotionShareContract {

    interface View extends IView {
        void setData(List<FunctionInfop> data);
        void shareUrl(String url);
        void setTaskData(List<EveryDayTaskp> data);
        void setPercent(int per, int total);
        void refreshData();
    }

    interface Model extends IModel {
        Observable getFunctionInfo();
        Observable getEveryDayTaskInfo();
        Observable queryShareAddr(String bodyJson);
        Observable getUserInfo();
    }
}
