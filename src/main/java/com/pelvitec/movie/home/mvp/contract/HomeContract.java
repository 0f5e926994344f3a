package com.pelvitec.movie.home.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commondata.entity.rep.PlateColumn;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.cache.entity.SessionNotice;

import java.util.List;

import io.reactivex.Observable;

/**
 * The home tab: its columns (plates) as pager tabs, and the notice marquee above them.
 */
public interface HomeContract {

    interface View extends IView {
        void initTabView(List<PlateColumn> columnList);

        void showNewData(boolean isNew);

        void showColumn(int position);

        void showSecondPage();

        void showTopNotice(List<SessionNotice> sessionNotices);

        void showGameModel(boolean isGame);

        void resetFragment(List<PlateColumn> list);

        void setCurrentItemToTitle(String name);
    }

    interface Model extends IModel {
        /** The home page's columns. */
        Observable<BaseRep<List<PlateColumn>>> queryPlate();
    }
}
