/*
 * Runs the app's main screen. It binds the layout's views, hands the bottom navigation and
 * fragment area to MainPageCtl, and sets up a shared player through PlayerPageManager. When the
 * device rotates, it switches between landscape and portrait layouts and ad visibility. Touch
 * events go to registered listeners before normal dispatch. An UpPlayerVideoView can be moved into
 * its own full-screen container, tracked by isUpFullScreen and useUpPlayer, which gate orientation
 * requests and back presses. initWidget must run before onResume, and initPlayer before any
 * orientation or back-press callback, since those use mMainPageCtl and iPlayerPageManager without
 * checks.
 */
package com.pelvitec.movie.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.delayclick.HOnClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.pelvitec.movie.R;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.commonres.image.HImageConfig;
import com.pelvitec.movie.commonres.widget.bottomnavigationviewex.BottomNavigationViewEx;
import com.pelvitec.movie.commonsdk.core.RouterHub;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.app.bean.DispatchOnTouchListener;
import com.pelvitec.movie.commonservice.player.bean.AddressInfoq;
import com.pelvitec.movie.di.component.DaggerMainComponent;
import com.pelvitec.movie.di.module.MainModule;
import com.pelvitec.movie.mvp.contract.MainContract;
import com.pelvitec.movie.mvp.presenter.MainPresenter;
import com.pelvitec.movie.mvp.ui.activity.share.FloatView;
import com.pelvitec.movie.player.mvp.ui.fragment.BasePlayerFragment;
import com.pelvitec.movie.player.mvp.ui.fragment.HPlayerFragmentNew;
import com.pelvitec.movie.player.mvp.ui.playercontroller.PlayerSizeAnimationImpl;
import com.pelvitec.movie.player.mvp.ui.playercontroller.page.IPlayerPageManager;
import com.pelvitec.movie.player.mvp.ui.playercontroller.page.PlayerPageManager;
import com.pelvitec.movie.player.mvp.ui.widget.player.DispatchLinearLayout;
import com.pelvitec.movie.player.mvp.ui.widget.player.UpPlayerVideoView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

@Route(path = RouterHub.APP_MAIN_ACTIVITY)
public class MainActivity extends HLWBaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Created in initWidget. onResume, the refresh_end subscriber, showPageForMenuId and
     * showBottomNavigation all delegate to it.
     */
    private MainPageCtl mMainPageCtl;
    BottomNavigationViewEx bottomNavigationViewEx;
    LinearLayout mLlFragment;
    View viewTopLine;
    RelativeLayout ivHomeNavThird;
    RelativeLayout ivHomeNavFourth;
    RelativeLayout llHomeNavSecond;
    ImageView ivMyRed;
    RelativeLayout rlHomeAdContainer;
    LinearLayout llFloatADContainer;
    ImageView ivHomeAd;
    ImageView ivFloatAD;
    ImageView ivHomeAdClose;
    ImageView ivFloatADClose;
    /**
     * Insertion-ordered, so dispatch follows first-registration order. Re-registering an existing
     * key swaps its listener but keeps its place.
     */
    private final Map<String, DispatchOnTouchListener> touchListeners = new LinkedHashMap<>();

    /**
     * Assigned in initPlayer. Several methods below read its player status: 1 and 2 gate
     * orientation requests, 2 triggers the vertical shortcut, and 3 makes a tap on the container
     * expand the player.
     */
    private IPlayerPageManager iPlayerPageManager;
    private final FloatView floatView = new FloatView();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a MainModule bound to this view and injects this
        // activity, which supplies the mPresenter used in onResume.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasNoTitle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This passes through the overridden setRequestedOrientation below, so whether it reaches
        // the framework depends on player state and useUpPlayer.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        bottomNavigationViewEx = findViewById(R.id.bnve_bottom);
        mLlFragment = findViewById(R.id.ll_fragment);
        viewTopLine = findViewById(R.id.view_top_line);
        llHomeNavSecond = findViewById(R.id.ll_home_nav_second);
        ivHomeNavThird = findViewById(R.id.ll_home_nav_third);
        ivHomeNavFourth = findViewById(R.id.ll_home_nav_fourth);
        ivMyRed = findViewById(R.id.iv_home_nav_five_red);
        rlHomeAdContainer = findViewById(R.id.rl_home_ad_container);
        llFloatADContainer = findViewById(R.id.ll_float_ad_container);
        ivHomeAd = findViewById(R.id.iv_home_ad);
        ivFloatAD = findViewById(R.id.iv_float_ad);
        ivHomeAdClose = findViewById(R.id.iv_home_ad_close);
        ivFloatADClose = findViewById(R.id.iv_float_ad_close);

        // Configures the navigation view's shifting and animation before MainPageCtl installs its
        // listeners on it.
        initBottomView();
        mMainPageCtl = new MainPageCtl(bottomNavigationViewEx,
                mLlFragment, viewTopLine, getSupportFragmentManager());
        // The three setters must come before initPageData, which calls setVisibility on the
        // third-tab overlay and would fail on a null view.
        mMainPageCtl.setLlHomeNavSecond(llHomeNavSecond);
        mMainPageCtl.setIvHomeNavThird(ivHomeNavThird);
        mMainPageCtl.setIvHomeNavFourth(ivHomeNavFourth);
        // Also stores the activity as MainPageCtl's context, which showPopNotice later passes to
        // the notice manager.
        mMainPageCtl.initBottomNavView(this);
        mMainPageCtl.initPageData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.initComponent();

        // Shows the next notice popup only while the first tab is the current page.
        mMainPageCtl.showPopNotice();
    }

    @Override
    public void initViewBeforeOnResume() {
        initPlayer();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Iterates over a copy so a listener can register or unregister during dispatch without a
        // ConcurrentModificationException. onTouch results are ignored, and every event still
        // reaches super.
        for (DispatchOnTouchListener touchListener : new ArrayList<>(touchListeners.values()))
            touchListener.onTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Pages register by key (RouterHub's KEY_TOUCH_*): registering under a key replaces that key's
     * listener, and unregisterOnTouchListener stops it.
     */
    public void registerOnTouchListener(String key, DispatchOnTouchListener touchListener) {
        touchListeners.put(key, touchListener);
    }

    public void unregisterOnTouchListener(String key) {
        touchListeners.remove(key);
    }

    public void initPlayer() {
        // Initialises the singleton page manager with the size animation, the new player fragment,
        // the player container and the activity root, then sets status 0. The fragment is then
        // placed in the container, allowing state loss so a commit after onSaveInstanceState does
        // not throw.
        BasePlayerFragment basePlayerFragment = new HPlayerFragmentNew();
        iPlayerPageManager = PlayerPageManager.getInstance()
                .init(new PlayerSizeAnimationImpl(this), basePlayerFragment,
                        (DispatchLinearLayout) findViewById(R.id.player_container),
                        findViewById(R.id.rl_activity_container))
                .setFragmentProvider(()->getSupportFragmentManager())
                .setPlayerStatus(0);
        getSupportFragmentManager().beginTransaction().replace(R.id.player_container,
                basePlayerFragment.provideFragment()).commitAllowingStateLoss();
        findViewById(R.id.player_container).setOnClickListener(v-> {
            // A tap does something only at status 3: it calls fromMiniToNormal with an address
            // whose vod id is -1.
            if(iPlayerPageManager.getPlayerStatus() == 3) {
                AddressInfoq addressInfoq = new AddressInfoq();
                addressInfoq.setVodId(-1);
                iPlayerPageManager.fromMiniToNormal(addressInfoq);
            }
        });
    }

    @Subscriber(tag = "REQUEST_ORIENTATION_PORTRAIT")
    public void requestPori(String cmd) {
        // Routed through the override below, so this portrait request can still be dropped.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Subscriber(tag = "refresh_end")
    public void refreshEnd(String cmd) {
        mMainPageCtl.refreshEnd();
    }

    /**
     * isUpFullScreen is true between addVideo2FullScreen and backViewToListView and redirects back
     * presses. useUpPlayer is a one-shot pass that lets the next orientation request through when
     * the player-manager branch does not apply.
     */
    boolean isUpFullScreen = false;
    boolean useUpPlayer = false;

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // A request reaches the framework only when the status is 1 or 2, the player is not being
        // touched, it can resize, the singleton is not in activity mode, and it is neither
        // lock-land nor vertical. Otherwise it passes only if useUpPlayer is armed, and that flag
        // is cleared. Example: addVideo2FullScreen arms the flag and asks for landscape; with
        // status 0 the else branch forwards it once.
        if(iPlayerPageManager != null && (iPlayerPageManager.getPlayerStatus() == 1 || iPlayerPageManager.getPlayerStatus() ==
                2) &&
                !iPlayerPageManager.isTouch() && iPlayerPageManager.isCanReSize()) {
            if (PlayerPageManager.getInstance().isActivity())
                return;
            if(iPlayerPageManager.isLockLand() || iPlayerPageManager.isVertical())
                return;
            super.setRequestedOrientation(requestedOrientation);
        } else {
            if(useUpPlayer) {
                useUpPlayer = false;
                super.setRequestedOrientation(requestedOrientation);
            }
        }
    }

    @Override
    public void setOrientationMode(boolean isHorizontal) {
        // In landscape it enters full screen, hides the navigation keys and switches the player
        // layout. It hides the ad containers but keeps their flags so portrait can restore them.
        if (isHorizontal) {
            ArmsUtils.setFullScreen(this);
            ArmsUtils.hideNavKey(this);
            iPlayerPageManager.landscapeModel();
            if(isShowAdFloat || isShowRoundADFloat) {
                hiddenHomeAdView();
            }
        } else {
            // Portrait while at status 2 and vertical: the status drops to 1 and the landscape
            // layout stays. Returning early skips the system-bar restore, ad restore and
            // hiddenFragment.
            if(iPlayerPageManager.getPlayerStatus() == 2 && iPlayerPageManager.isVertical()) {
                iPlayerPageManager.setPlayerStatus(1);
                iPlayerPageManager.landscapeModel();
                return;
            }
            ArmsUtils.removeFullScreen(this);
            ArmsUtils.showNavKey(this);
            ImmersionBar.with(this)
                    .init();
            iPlayerPageManager.portraitModel();
            // Restores only the ads whose flags are still set; ads the user closed stay hidden.
            if(isShowAdFloat || isShowRoundADFloat) {
                showHomeAdView();
            }
        }
        // Hides the tab fragment area in landscape and shows it in portrait.
        hiddenFragment(isHorizontal);
    }

    private void hiddenFragment(boolean isHorizontal) {
        if(mLlFragment == null)
            return;
        if (isHorizontal) {
            mLlFragment.setVisibility(View.GONE);
        } else {
            mLlFragment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation values other than portrait and landscape are ignored.
        switch (newConfig.orientation) {
            //竖屏
            case Configuration.ORIENTATION_PORTRAIT:
                setOrientationMode(false);
                break;
            //横屏
            case Configuration.ORIENTATION_LANDSCAPE:
                setOrientationMode(true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Never calls super, so leaving the activity is left to the player manager. During
        // up-player full screen, an event is posted instead and the manager is not consulted.
        if (isUpFullScreen) {
            EventBus.getDefault().post("exit fullscreen", "up_player_back_pressed");
        } else {
            iPlayerPageManager.onBackPressed();
        }
    }

    private void initBottomView() {
        bottomNavigationViewEx.enableItemShiftingMode(false);//图标和文字是否复用，分开给图标文字设置颜色
        bottomNavigationViewEx.enableAnimation(true);
        bottomNavigationViewEx.enableShiftingMode(false);//false 就无动画。true就平移效果
    }

    @Override
    public void showFloatEntry(String floatUrl) {
        // Hands the URL to FloatView together with this activity.
        floatView.setupFloatEntry(this, floatUrl);
    }

    @Override
    public void showPageForIndexId(int index) {

    }

    @Override
    public void showPageForMenuId(int menuId) {
        // MainPageCtl ignores ids that are not in the bottom menu.
        mMainPageCtl.pageToId(menuId);
    }

    @Override
    public void showPopNotice() {
    }

    @Override
    public void showNewPage() {
    }

    @Override
    public void showRedPoint(boolean isShow) {
        ivMyRed.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void showHomeAd(boolean isShow) {
        rlHomeAdContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void showFloatAd(boolean isShow) {
        llFloatADContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void addVideo2FullScreen(UpPlayerVideoView videoView) {

        if(iPlayerPageManager != null) {
            // Closes the page manager's video first, so only the up-player video remains playing.
            iPlayerPageManager.closeVideo();
        }

        // The view is detached from its current parent because a view with a parent cannot be
        // added elsewhere; addView would throw IllegalStateException.
        ViewGroup group = (ViewGroup) videoView.getParent();
        group.removeView(videoView);

        RelativeLayout upPlayerContainer = findViewById(R.id.rl_up_player_container);
        upPlayerContainer.setVisibility(View.VISIBLE);
        upPlayerContainer.addView(videoView);

        // Arms useUpPlayer so the landscape request below can pass the override's else branch.
        useUpPlayer = true;
        isUpFullScreen = true;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        videoView.onFullScreen();
        videoView.setIfCurrentIsFullscreen(true);
    }

    @Override
    public void backViewToListView(UpPlayerVideoView videoView) {
        // Detaches the video and hides its container. The view is not re-added to any parent here.
        ViewGroup group = (ViewGroup) videoView.getParent();
        group.removeView(videoView);

        RelativeLayout upPlayerContainer = findViewById(R.id.rl_up_player_container);
        upPlayerContainer.setVisibility(View.GONE);
        // Re-armed so the portrait request below gets through just as the landscape one did.
        useUpPlayer = true;
        isUpFullScreen = false;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        videoView.quiteFullScreen();
        videoView.setIfCurrentIsFullscreen(false);
        videoView.finishScreen();
    }

    @Override
    public void showBottomNavigation(boolean isShow) {
        mMainPageCtl.showDynamicNav(isShow);
    }

    @Override
    public void showGameCenterVipSign(boolean isShow) {

    }

    @Override
    public void showHomeAdView(PBootADs pBootADs) {
        // A null ad is ignored. Setting the flag first makes showHomeAdView reveal the container
        // and lets portrait restore it.
        if(pBootADs == null)
            return;
        String imageUrl = pBootADs.getThumbnailUrl();
        isShowAdFloat = true;
        showHomeAdView();
        HImageConfig imageConfig = new HImageConfig(this);
        imageConfig.providerPlaceholderShort();
        imageConfig.loadImg(ivHomeAd, imageUrl);

        ivHomeAdClose.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Closing clears the flag so later portrait switches do not bring this ad back.
                showHomeAd(false);
                isShowAdFloat = false;
            }
        });

        rlHomeAdContainer.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A tap posts the ad object on the click_boot_ads tag for whichever subscriber
                // handles it.
                EventBus.getDefault().post(pBootADs, "click_boot_ads");
            }
        });
    }

    /**
     * These flags record which ads are currently wanted, apart from actual visibility, which
     * landscape mode overrides.
     */
    private boolean isShowAdFloat = false;
    private boolean isShowRoundADFloat = false;

    @Override
    public void showFloatADView(PBootADs pBootADs) {
        if(pBootADs == null)
            return;
        String imageUrl = pBootADs.getThumbnailUrl();
        isShowRoundADFloat = true;
        // Calls the no-argument showHomeAdView, which reveals every container whose flag is set,
        // including the home ad if still active.
        showHomeAdView();
        HImageConfig imageConfig = new HImageConfig(this);
        imageConfig.providerPlaceholderShort();
        imageConfig.loadImg(ivFloatAD, imageUrl);

        ivFloatADClose.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                showFloatAd(false);
                isShowRoundADFloat = false;
            }
        });

        llFloatADContainer.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                EventBus.getDefault().post(pBootADs, "click_boot_ads");
            }
        });
    }

    /**
     * Only makes containers visible and never hides one whose flag is cleared.
     */
    public void showHomeAdView() {
        if(isShowAdFloat)
            rlHomeAdContainer.setVisibility(View.VISIBLE);
        if(isShowRoundADFloat)
            llFloatADContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both containers but leaves the flags alone, so showHomeAdView can restore them.
     */
    public void hiddenHomeAdView() {
        rlHomeAdContainer.setVisibility(View.GONE);
        llFloatADContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
