package com.pelvitec.movie.player.mvp.ui.playercontroller.page;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.utils.DeviceUtils;
import com.pelvitec.movie.commondata.entity.PagerData;
import com.pelvitec.movie.commonservice.player.bean.AddressInfoq;
import com.pelvitec.movie.player.mvp.ui.playercontroller.IPlayerSizeAnimation;
import com.pelvitec.movie.player.mvp.ui.playercontroller.IVideoViewController;
import com.pelvitec.movie.player.mvp.ui.widget.player.DispatchLinearLayout;

/**
 * Drives the one player of the main screen between its states: 0 closed, 1 normal, 2 full screen,
 * 3 small window; and shows routed fragment pages over the screen ("into_activity").
 */
public class PlayerPageManager implements IPlayerPageManager {

    public interface FragmentProvider {
        FragmentManager provideFragmentManager();
    }

    private static final PlayerPageManager INSTANCE = new PlayerPageManager();

    private IPlayerSizeAnimation sizeAnimation;
    private IVideoViewController controller;
    private DispatchLinearLayout playerContainer;
    private View activityContainer;
    private FragmentProvider fragmentProvider;
    private int playerStatus;
    private boolean useActivity;

    public static PlayerPageManager getInstance() {
        return INSTANCE;
    }

    public PlayerPageManager init(IPlayerSizeAnimation sizeAnimation, IVideoViewController controller,
                                  DispatchLinearLayout playerContainer, View activityContainer) {
        this.sizeAnimation = sizeAnimation;
        this.controller = controller;
        this.playerContainer = playerContainer;
        this.activityContainer = activityContainer;
        playerContainer.setVisibility(View.GONE);
        return this;
    }

    public PlayerPageManager setFragmentProvider(FragmentProvider fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
        return this;
    }

    @Override
    public int getPlayerStatus() {
        return playerStatus;
    }

    @Override
    public PlayerPageManager setPlayerStatus(int status) {
        this.playerStatus = status;
        return this;
    }

    /**
     * Opens the player at normal size on the video asked for.
     */
    public void initEntryPlay(AddressInfoq addressInfo) {
        if (controller == null) return;
        playerContainer.setVisibility(View.VISIBLE);
        coverScreen(true);
        portraitModel();
        controller.onStartPlay(addressInfo);
        playerStatus = 1;
    }

    public void changeUrl(AddressInfoq addressInfo) {
        if (controller == null) return;
        controller.onStartPlay(addressInfo);
    }

    /**
     * Back to normal size from the small window; a vod id of -1 keeps the video that plays.
     */
    @Override
    public void fromMiniToNormal(AddressInfoq addressInfo) {
        if (controller == null) return;
        playerStatus = 1;
        coverScreen(true);
        controller.onNormalSize();
        if (addressInfo != null && addressInfo.getVodId() != -1) {
            controller.onStartPlay(addressInfo);
        }
    }

    public void doMiniSize() {
        if (controller == null || playerStatus != 1) return;
        playerStatus = 3;
        coverScreen(false);
        controller.onMiniSize(null);
    }

    /**
     * At normal size the page covers the main screen, whatever its tab holds; the small window is
     * only as big as the player, so the screen around it stays in reach.
     */
    private void coverScreen(boolean cover) {
        ViewGroup.LayoutParams lp = playerContainer.getLayoutParams();
        lp.width = lp.height = cover ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        playerContainer.setLayoutParams(lp);
    }

    public void fullToNormal() {
        if (controller == null) return;
        playerStatus = 1;
        controller.onViewNormal();
    }

    @Override
    public void landscapeModel() {
        if (controller == null) return;
        Activity activity = (Activity) playerContainer.getContext();
        controller.updateLayoutSize(DeviceUtils.getScreenWidth(activity), DeviceUtils.getScreenHeight(activity));
        controller.onFullSize();
        controller.onViewDidDisappear();
        controller.showStatusView(0);
        playerStatus = 2;
    }

    @Override
    public void portraitModel() {
        if (controller == null) return;
        Activity activity = (Activity) playerContainer.getContext();
        float width = DeviceUtils.getScreenWidth(activity);
        controller.updateLayoutSize(width, width * 9 / 16f);
        controller.showStatusView(controller.provideStatusHeight(activity));
        controller.onViewWillAppear();
        controller.onNormalSize();
        if (playerStatus == 2) playerStatus = 1;
    }

    /**
     * Full screen goes back to normal, normal goes to the small window, then routed pages close
     * one by one, and last the app goes to the background.
     */
    @Override
    public void onBackPressed() {
        if (playerStatus == 2) {
            fullToNormal();
        } else if (playerStatus == 1 && !useActivity) {
            doMiniSize();
        } else {
            back();
        }
    }

    public void back() {
        FragmentManager fm = fragmentProvider == null ? null : fragmentProvider.provideFragmentManager();
        if (fm != null && fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else if (playerContainer != null) {
            ((Activity) playerContainer.getContext()).moveTaskToBack(true);
        }
    }

    /**
     * Shows the routed fragment of pagerData over the screen; a playing video goes to the small
     * window so the page can be seen.
     */
    public void showAsActivity(PagerData pagerData) {
        if (fragmentProvider == null || activityContainer == null) return;
        Object page = ARouter.getInstance().build(pagerData.getPath()).with(pagerData.getBundle()).navigation();
        if (!(page instanceof Fragment)) return;
        doMiniSize();
        fragmentProvider.provideFragmentManager().beginTransaction()
                .add(activityContainer.getId(), (Fragment) page)
                .addToBackStack(pagerData.getPath())
                .commitAllowingStateLoss();
    }

    @Override
    public void closeVideo() {
        if (controller == null || playerStatus == 0) return;
        controller.onCloseVideo();
        playerContainer.setVisibility(View.GONE);
        playerStatus = 0;
    }

    /**
     * Closes the video and every page shown over the screen.
     */
    public void closePage() {
        cleanPage();
        closeVideo();
    }

    public void cleanPage() {
        FragmentManager fm = fragmentProvider == null ? null : fragmentProvider.provideFragmentManager();
        if (fm != null && !fm.isDestroyed() && fm.getBackStackEntryCount() > 0) {
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public boolean isTouch() {
        return playerContainer != null && playerContainer.isTouch();
    }

    @Override
    public boolean isCanReSize() {
        return controller != null && controller.isCanReSize();
    }

    @Override
    public boolean isLockLand() {
        return controller != null && controller.isLockLand();
    }

    @Override
    public boolean isVertical() {
        return controller != null && controller.isVertical();
    }

    public boolean isStartAnim() {
        return sizeAnimation != null && sizeAnimation.isStartAnim();
    }

    /**
     * A screen of its own (the detail activity) plays the video; the main screen's player then
     * leaves the screen's orientation alone.
     */
    public void useActivity() {
        useActivity = true;
    }

    public void notUseActivity() {
        useActivity = false;
    }

    public boolean isActivity() {
        return useActivity;
    }
}
