/*
 * Declares what a game-centre presenter can ask of its view: set the sports bookmarks, read and
 * replace the position and the title list, set or add the game history, set the centre groups,
 * scroll to the top, count items and show or hide a dialog; the model adds nothing to IModel.
 */
package com.pelvitec.movie.agent.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commonservice.wallet.bean.Bookmark;
import com.pelvitec.movie.commonservice.wallet.bean.GameCenterListp;

import java.util.List;

public interface GameCenterKContract {

    interface View extends IView {
        void setSportBookmarkData(List<Bookmark> data);

        int getPosition();

        void setPosition(int position);

        List<GameCenterListp> getTitleData();

        void setTitleData(List<GameCenterListp> titleData);

        void setGameHistoryListData(GameCenterListp data);

        void addGameHistoryListData(GameCenterListp data);

        void setCenterData(List<GameCenterListp> data);

        void addTitleData(GameCenterListp data);

        void smoothMoveToTop();

        int getItemNum();

        void showDialog();

        void hiddenDialog();
    }

    interface Model extends IModel {

    }

}
