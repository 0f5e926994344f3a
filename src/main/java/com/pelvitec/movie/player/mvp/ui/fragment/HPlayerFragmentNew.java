/*
 * Extends the base player fragment with watch-time and clarity checks, a scrolling strip of games
 * chosen against an ad, and a game web page that slides open under the video. getDetailSuccess
 * asks the presenter for games, and the reply arrives in showGame or showGameFail, which decide
 * between the games strip and the ad. Tapping a game records the exit of any previous game, logs
 * in to the new one and later gets loadWebView. gameId is shared by the click handler, closeGame,
 * onResume and clearWebviewData, with 0 meaning no game is open.
 */
package com.pelvitec.movie.player.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.use.util.StringUtils;
import com.jess.arms.utils.DeviceUtils;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.image.HImageConfig;
import com.pelvitec.movie.commonres.utils.GameWebview;
import com.pelvitec.movie.commonres.utils.data.GamePlayerDetailHelper;
import com.pelvitec.movie.commonres.widget.PMWebview;
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog;
import com.pelvitec.movie.commonres.widget.dialog.LoadingDialog;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.ad.bean.PVideoAddr;
import com.pelvitec.movie.commonservice.ad.bean.PVideoDetail;
import com.pelvitec.movie.commonservice.ad.bean.ResourceEntity;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.player.bean.AddressInfoq;
import com.pelvitec.movie.commonservice.wallet.bean.Gamep;
import com.pelvitec.movie.player.R;
import com.pelvitec.movie.player.mvp.ui.adapter.PlayerGameAdapter;
import com.pelvitec.movie.player.presenter.HPlayerNewPresenter;

import java.util.List;

import org.simple.eventbus.EventBus;

public class HPlayerFragmentNew extends HPlayerFragment{

    private String platformCode = "";
    private PlayerGameAdapter mPlayerGameAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Fewer games than this leave the arrow buttons alone while scrolling.
     */
    private int ITEM_COUNT = 5;
    /**
     * Target height of the web panel's open animation, taken from the GameWebview built for each
     * URL.
     */
    int gameWebHeight = 0;
    /**
     * Lets showWebview animate only when the state really changes.
     */
    boolean isWebShowing = false;
    private PMWebview mPMWebview;
    protected LoadingDialog mLoadingDialog;
    private int gameId;
    private RecyclerView.OnScrollListener mGameScrollListener;



    @Override
    public void initWidget() {
        super.initWidget();
        mLoadingDialog = new LoadingDialog(getHActivity());
        // Playback starts at once only when a video id was given and playerIsActivity is set;
        // otherwise it waits for the user.
        if (mId != -1 && playerIsActivity) {
            onStartPlay();
        }
    }

    @Override
    public void onReadyPlayClick() {
        if(SessionManager.getDefault().getSessionUser().isEnoughWatchTime()){
            // Without enough watch time no address request is sent and only the tips dialog shows.
            mPresenter.getPlayAddress(mId, videoDetail.getPosition());
        }else{
            showNoWatchTimeTips();
        }
    }

    public void showNoWatchTimeTips(){
        JumpDialog jumpDialog = new JumpDialog(getContext());
        jumpDialog.show();
        jumpDialog.setOnlyContent(getString(R.string.home_play_no_count));
        jumpDialog.setRightText(getString(R.string.dialog_imm_share));
        jumpDialog.onConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivityUtils.userPromotion();
            }
        });

        // The tip button posts an empty-string event tagged "jump_to_vip" for whatever subscriber
        // handles it.
        jumpDialog.onTipCliclistener(null, ChannelInfoMgr.getPaySwitch(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post("","jump_to_vip");

            }
        });
    }

    @Override
    public void getDetailSuccess(PVideoDetail data) {
        super.getDetailSuccess(data);
        HImageConfig hImageConfig = new HImageConfig(getContext());
        hImageConfig.providerBackColorBg();
        // The cover image fills the error background before the game request, so a failed play
        // still shows it.
        hImageConfig.loadImg(hVideoView.ivErrorBg, data.getImgUrl());
        if(mPresenter != null){
            mPresenter.requestPlayerDetailGame();

        }
    }



    @Override
    public boolean onCheckClarity(ResourceEntity videoAddres) {
        SessionUser mSessionUser =  SessionManager.getDefault().getSessionUser();
        if(videoAddres.getResolution() == 1){
            return true;
        }else{
            if(mSessionUser != null && !"".equals(videoAddres.getUrl())){
                if(videoAddres.getResolution() == 2 && mSessionUser.isHdHigh()){
                    return true;
                }
                if(videoAddres.getResolution() == 3 && mSessionUser.isFullHdHigh()){
                    return true;
                }
                if(videoAddres.getResolution() == 4 && mSessionUser.isHigh()){
                    return true;
                }
            }
            hVideoView.showPromotionShareDialog(getString(R.string.home_friend_register_tips_one));

            return false;
        }
    }

    @Override
    public void showGame(List data) {
        // Without video details there is no key for the ad lookup, so nothing is shown.
        if(videoDetail == null){
            return;
        }
        PBootADs pBootADs = mADService.fetchOrderADByKey(videoDetail.getPlayDetail());
        if(ChannelInfoMgr.isOpenGamecenter()){
            // Games show only if the game center is open: with no ad, or with an ad and a weighted
            // draw that passes. An empty list with an ad, a lost draw, or no games and no ad all
            // fall to the ad path. initAd runs in every branch, even with a null ad.
            if((data == null || data.size() == 0) && pBootADs != null){  //主要是广告
                    flGame.setVisibility(View.GONE);
                    initAd(videoDetail,pBootADs);

            }else if((data != null && data.size() > 0) && pBootADs == null){
                    setGameView();
                    initAd(videoDetail,pBootADs);
                    rivTopAd.setVisibility(View.GONE);

            }else if((data != null && data.size() > 0) && isShowGame(videoDetail.getGameRandomWeight())){
                //根据概率选择
                setGameView();
                initAd(videoDetail,pBootADs);
                rivTopAd.setVisibility(View.GONE);

            }else{
                flGame.setVisibility(View.GONE);
                initAd(videoDetail,pBootADs);
            }



        }else{
            flGame.setVisibility(View.GONE);
            initAd(videoDetail,pBootADs);
        }
    }


    @Override
    public void showGameFail() {
        super.showGameFail();
        // On failure the games strip is hidden and the ad path runs as if no games came back.
        flGame.setVisibility(View.GONE);
        if(videoDetail == null){
            return;
        }
        PBootADs pBootADs = mADService.fetchOrderADByKey(videoDetail.getPlayDetail());
        initAd(videoDetail,pBootADs);
    }

    public void setGameView(){

        rivTopAd.setVisibility(View.GONE);
        flGame.setVisibility(View.VISIBLE);

        initRecyclerView();
    }

    @Override
    public boolean onCheckDoubleSpeed() {
        SessionUser mSessionUser =  SessionManager.getDefault().getSessionUser();
        // A null session user counts as not allowed, so the share dialog shows.
        if(mSessionUser != null && mSessionUser.isDoubleSpeedPlay()){
            return true;
        }else{

            hVideoView.showPromotionShareDialog(getString(R.string.home_friend_register_tips_two));
            return false;
        }
    }

    public boolean isShowGame(int random){
        // r is evenly 1 to 100, so a weight of 30 passes for r from 1 to 29, a 29% chance; 0 never
        // passes and anything over 100 always does.
        int r =  (int)(Math.random() * 100 + 1);
        return random > r;
    }


    public void initRecyclerView(){
        // Tapping the selected game closes it; tapping another one first clears the old page
        // (recording the old game's exit while gameId still holds it), then stores the new id,
        // logs in, and marks only this item selected.
        mPlayerGameAdapter = new PlayerGameAdapter((play, pos) -> {
            if(play.isSelect()){
                closeGame();
            }else{
                clearWebviewData();

                gameId = play.getId();
                mPresenter.loginGame(play);
                GamePlayerDetailHelper.INSTANCE.clearGameData(mPlayerGameAdapter.getData());
                GamePlayerDetailHelper.INSTANCE.setGameDataSelect(mPlayerGameAdapter.getData(), pos);
                mPlayerGameAdapter.notifyDataSetChanged();

            }



        });
        // Games scroll only sideways; vertical scrolling is refused.
        mLayoutManager = new LinearLayoutManager(getHActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvGame.setLayoutManager(mLayoutManager);
        rvGame.setAdapter(mPlayerGameAdapter);
        // The forward arrow starts visible only when there are more than four games.
        rlGameMore.setVisibility(GamePlayerDetailHelper.INSTANCE.getGamePlayerDetailData().size() <= 4 ? View.GONE : View.VISIBLE);
        mPlayerGameAdapter.setNewData(GamePlayerDetailHelper.INSTANCE.getGamePlayerDetailData());

        // The old listener is removed first so repeated calls don't stack several listeners on the
        // same list.
        if (mGameScrollListener != null) {
            rvGame.removeOnScrollListener(mGameScrollListener);
        }
        mGameScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (rvGame.getLayoutManager() instanceof LinearLayoutManager) {
                    if (mPlayerGameAdapter.getData().size() < ITEM_COUNT)
                        return;
                    // At the start only the forward arrow shows, at the end only the back arrow,
                    // and in between both do.
                    if (!recyclerView.canScrollHorizontally(-1)) {
                        rlGameMore.setVisibility(View.VISIBLE);
                        rlGamePre.setVisibility(View.GONE);
                    }else if(!recyclerView.canScrollHorizontally(1)){
                        rlGameMore.setVisibility(View.GONE);
                        rlGamePre.setVisibility(View.VISIBLE);
                    }else{
                        rlGameMore.setVisibility(View.VISIBLE);
                        rlGamePre.setVisibility(View.VISIBLE);
                    }

                }
            }
        };
        rvGame.addOnScrollListener(mGameScrollListener);


        // Each arrow press scrolls the list 68dp; the vertical amount passed with it has no effect
        // because the layout manager refuses vertical scrolling.
        int itemScrollX = (int) DeviceUtils.dpToPixel(getActivity(), 68);

        rlGameMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvGame.smoothScrollBy(itemScrollX, (int) rvGame.getY());
            }
        });

        rlGamePre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvGame.smoothScrollBy(-itemScrollX, (int) rvGame.getY());
            }
        });
    }



    @Override
    public void loadWebView(String url, String code, int ltkId) {
        platformCode = code;

        // One web view is made on first use and then reused for later games.
        if(mPMWebview == null){
            mPMWebview = new PMWebview(getActivity());
            mPMWebview.initJavaScript(1);
            flWebView.addView(mPMWebview);
        }

        GameWebview GameWebview = new GameWebview(getHActivity(),mPMWebview,url);
        gameWebHeight =  GameWebview.getWHeight();
        // A hidden panel is first collapsed to 0 so the open animation grows from nothing to
        // gameWebHeight.
        if(!isWebShowing){
            flWebView.getLayoutParams().height = 0;
            flWebView.requestLayout();
        }
        showWebview(true);

        mPMWebview.setGameName(ltkId);
        mPMWebview.loadUrl(url);
    }


    public void showWebview(boolean show){
        // The animation runs only on a real change, but the web view's visibility is set every
        // time.
        if(show != isWebShowing){
            isWebShowing = show;
            performAnim(show, gameWebHeight, flWebView);
        }
        if(mPMWebview == null){
            return;
        }
        mPMWebview.setVisibility(show? View.VISIBLE: View.GONE);
    }

    @Override
    public void closeGame() {
        // All selection marks are cleared so no game shows as chosen while the panel is closed.
        GamePlayerDetailHelper.INSTANCE.clearGameData(mPlayerGameAdapter.getData());
        mPlayerGameAdapter.notifyDataSetChanged();
        showWebview(false);
        mPresenter.exitRecord(gameId);
        // A game opened outside keeps its id for the exit that onResume records on return.
        if (!mPresenter.isRequesetCloseGame) {
            gameId = 0;
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Runs the exit record that closeGame left pending when the game was opened outside this
        // screen, then clears the flag and the id.
        if(mPresenter.isRequesetCloseGame){
             mPresenter.exitRecord(gameId);
            mPresenter.isRequesetCloseGame = false;
            gameId = 0;
        }
    }

    public void clearWebviewData(){
        if(mPMWebview == null){
            return;
        }
        // Only for platform code "dd" is the page's WhLeaveGame script called before the page is
        // blanked.
        if(StringUtils.equalsIgnoreCase(platformCode,"dd")){
            mPMWebview.loadUrl("javascript:WhLeaveGame()");
        }

        // Loading an empty URL drops the current game page, and the timers are paused then resumed
        // right after.
        mPMWebview.loadUrl("");
        mPMWebview.pauseTimers();
        mPMWebview.resumeTimers();

        // A gameId of 0 means no game was entered, so there is no exit to record; nor is there once
        // the page is gone (the main screen closing closes the video after its pages).
        if(gameId != 0 && mPresenter != null){
            mPresenter.exitRecord(gameId);

        }
    }

    @Override
    public void showDialog() {
        mLoadingDialog.showDialog();
    }

    @Override
    public void dismissDialog() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void onCloseVideo() {
        // Stops pending video requests as well as the game page when the video closes.
        super.onCloseVideo();
        if(mPresenter != null){
            mPresenter.cancelVideoRequest();
        }
        clearWebviewData();
    }

    @Override
    public void buyVideo(int playType) {
        mPresenter.buyVideo(playType);
    }

    @Override
    public void onStartPlay(AddressInfoq addressInfo) {

        super.onStartPlay(addressInfo);
        // The game panel folds away as playback starts.
        showWebview(false);
    }


    public void onStartPlay() {
        // Detail and address given together are played directly; otherwise an address request is
        // built from mId and the play type.
        if( getArguments().containsKey("args_video_detail") && getArguments().containsKey("args_video_address") ){
            PVideoDetail detail = getArguments().getParcelable("args_video_detail");
            PVideoAddr address = getArguments().getParcelable("args_video_address");
            playType = getArguments().getInt("args_video_play_type_id");
            onStartPlay(detail, address);
        }else{

            playType = getArguments().getInt("args_video_play_type_id");
            AddressInfoq addressInfo = new AddressInfoq();
            addressInfo.setVodId(mId);
            addressInfo.setPlayType(playType);
            onStartPlay(addressInfo);

        }
    }

    public boolean isFullScreen(){
        // False while the video view does not exist yet.
        return hVideoView != null && hVideoView.isIfCurrentIsFullscreen();
    }

    public void back2Pori(){
        if(hVideoView != null){
            // Runs the video view's own back button handler through a simulated click.
            hVideoView.getBackButton().callOnClick();
        }
    }


}
