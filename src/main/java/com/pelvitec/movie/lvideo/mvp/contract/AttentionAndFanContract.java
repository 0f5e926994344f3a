/*
 * Pairs a view that switches a selected int type and fills its title from an UpUserStat with a
 * model that fetches that UpUserStat by user id, wrapped in BaseRep, as an RxJava Observable.
 */
package com.pelvitec.movie.lvideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.lvideo.bean.UpUserStat;
import com.jess.arms.mvp.IView;

public interface AttentionAndFanContract {

    interface View extends IView {
        void setSelect(int type);
        void initTittle(UpUserStat upUserStat);
    }

    interface Model extends IModel {
        Observable<BaseRep<UpUserStat>> queryUpUserStat(int userId);
    }
}
