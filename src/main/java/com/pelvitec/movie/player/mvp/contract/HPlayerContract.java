/*
 * Pairs the player page's view callbacks with its model's network calls. Each Model method returns
 * an Observable of a BaseRep around its payload: video detail, download address, feedback result,
 * history result or share address. The View side receives those results and failures and updates
 * the player screen: title, download state, episode list, game panel, preview picture, collect
 * control and loading indicators.
 */
package com.pelvitec.movie.player.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commonservice.ad.bean.PVideoAddr;
import com.pelvitec.movie.commonservice.ad.bean.PVideoDetail;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.user.bean.Feedbackq;
import com.pelvitec.movie.commonservice.wallet.bean.Sharep;
import com.pelvitec.movie.player.mvp.model.entity.req.HistoryInfoq;
import com.pelvitec.movie.player.mvp.ui.widget.PlayerBottomView;

import java.util.List;

import io.reactivex.Observable;

/**
 * The player page: video detail, play and download addresses, feedback, history and sharing.
 */
public interface HPlayerContract {

    interface View extends IView {
        void getDetailSuccess(PVideoDetail video);

        /**
         * The position travels with the address so that the view can relate the result to the
         * entry it asked about.
         */
        void getPlayAddressSuccess(PVideoAddr pVideoAddr, int position);

        void getPlayAddressFail(String errorMsg);

        void onPlayerError(String msg);

        void setVideoTitle(String title);

        void onFinishPage();

        void setPreviewData();

        /**
         * Takes a plain int, while setIvDownloadState takes PlayerBottomView.DownloadStatus; the
         * two are separate entry points.
         */
        void refreshDownloadStatus(int status);

        void getDownloadFail();

        void doFeedBackSuccess(Object result);

        void shareUrl(String shareUrl);

        void restartPlay(int id);

        /**
         * This is the only View method that returns a value, so it is a question put to the view
         * rather than a result delivered to it.
         */
        boolean isClosePlyaer();

        void setIvDownloadState(PlayerBottomView.DownloadStatus status);

        void updateVideoInfo();

        void resetPlayer();

        /**
         * Raw List: the contract does not fix the element type, so caller and view must agree on
         * it.
         */
        void showTVPartList(List parts);

        void scrollPartPos();

        /**
         * Raw List as well; showGameFail is the matching failure path.
         */
        void showGame(List list);

        void showGameFail();

        void showDialog();

        void dismissDialog();

        void loadWebView(String url, String code, int ltkId);

        void closeGame();

        void toReadyFreeTryPlay(PVideoDetail videoDetail);

        void toReadyPlay(String videoName, String videoThumbnailUrl);

        void showPreviewJpg(boolean isCanPlay);

        void showCollectCtl(boolean collect);

        void showSmallLoadingView(boolean isShow);
    }

    interface Model extends IModel {
        Observable<BaseRep<PVideoDetail>> getVideoDetail(int id);

        /**
         * Only the bare vodInfoId goes into the request data.
         */
        Observable<BaseRep<PVideoAddr>> getDownloadAddress(int vodInfoId);

        Observable<BaseRep<Object>> submitFeedBack(Feedbackq feedbackq);

        Observable<BaseRep<Object>> addHistory(HistoryInfoq historyInfoq);

        /**
         * Channel is a string and is passed through unchanged.
         */
        Observable<BaseRep<Sharep>> queryShareAddr(String channel);
    }
}
