/*
 * Contract bound by UpInfoFragmentComponent: the model fetches an up user's info and stats and
 * subscribes or unsubscribes by int upUid, while the view shows the results, builds pages from
 * fragments and titles, and toggles a dialog.
 */
package com.pelvitec.movie.lvideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.jess.arms.mvp.IView;
import androidx.fragment.app.Fragment;
import com.pelvitec.movie.commonservice.live.bean.LiveActor;
import com.pelvitec.movie.commonservice.lvideo.bean.UpUserStat;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import java.util.List;

public interface UpInfoFragmentContract {

    interface View extends IView {
        void updateUpinfo(ShortAuthorRep upAuthor);
        /**
         * Takes the stats together with a boolean subscription state.
         */
        void UpdateUpUserStat(UpUserStat userStat, boolean isSubscribe);
        void checkSubscribe();
        void setLiveActor(LiveActor liveActor);
        void initInfoData(List<Fragment> fragmentList, String[] myActressTitles);
        void showDialog();
        void hiddenDialog();
    }

    interface Model extends IModel {
        Observable<BaseRep<ShortAuthorRep>> queryUpUserInfo(int upUid);
        Observable<BaseRep<UpUserStat>> queryUpUserStat(int upUid);
        /**
         * Both subscribe calls answer with a String inside BaseRep.
         */
        Observable<BaseRep<String>> subscribeUpUser(int upUid);
        Observable<BaseRep<String>> unsubscribeUpUser(int upUid);
    }
}
