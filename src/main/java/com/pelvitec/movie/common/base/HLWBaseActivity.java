/*
 * Base for this app's MVP activities: it builds a shared window of a title bar over the subclass
 * layout, then hands the launch intent to the presenter. A restored instance instead restarts the
 * app at its launcher screen. Loading, empty, error and no-network views all go through one lazily
 * created Gloading holder, and a loading dialog is created on first show. When enabled, onPause
 * posts a delayed check that tells a Home-key exit from an ordinary pause, and onResume or
 * onDestroy cancels it. Notice popups for a page ID are requested once per instance, from
 * onResume.
 */
package com.pelvitec.movie.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.language.MultiLanguages;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.common.R;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.utils.ShowToast;
import com.pelvitec.movie.commonres.loading.Gloading;
import com.pelvitec.movie.commonres.theme.HThemeCompat;
import com.pelvitec.movie.commonres.utils.ChangeIconUtils;
import com.pelvitec.movie.commonres.widget.TitleBarView;
import com.pelvitec.movie.commonres.widget.TitleTheme;
import com.pelvitec.movie.commonres.widget.dialog.LoadingDialog;
import com.pelvitec.movie.commonsdk.utils.ReflectUtils;
import com.pelvitec.movie.commonservice.ad.service.NoticeBizService;
import com.pelvitec.movie.commonservice.ad.service.NoticeMessageBizService;
import com.pelvitec.movie.commonservice.ad.service.NoticePopManager;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * <pre>
 * desc   : Activity 基类
 * </pre>
 */
public abstract class HLWBaseActivity<P extends IPresenter> extends BaseActivity<P> implements IView {
    
    // loading加载层
    protected Gloading.Holder mGloadingHolder;
    /**
     * Created in initView; its click callbacks are forwarded to the overridable on*Title*Click
     * hooks below.
     */
    protected TitleTheme mTitleBarView;
    protected View titleView;
    /**
     * Container from activity_base that receives the title view first and the content layout after
     * it.
     */
    protected LinearLayout llBaseContains;
    /**
     * Stays null when getLayoutId returns 0 or inflation fails with a non-InflateException, in
     * which case the state views wrap the whole activity instead.
     */
    protected View contentLayout;
    protected LoadingDialog mLoadingDialog;//加载弹框
    protected NoticeBizService mNoticeBizService;
    protected NoticeMessageBizService mNoticeMessageBizService;
    /**
     * Guards initNoticePop, which runs on every resume, so the page popup is requested at most
     * once per instance.
     */
    protected boolean noticeShowed = false;
    
    /**
     * Subclasses return true to have pauses sorted into background or normal; with false,
     * onNormalPause runs at once on every pause.
     */
    protected boolean isUseBackgroundCheck() {
        return false;
    }
    
    /**
     * Holds the pending delayed check so later pauses, onResume and onDestroy can cancel it.
     */
    private Runnable backgroundCheckRunnable;
    private Handler backgroundHandler = new Handler(Looper.getMainLooper());
    
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // A non-null bundle means the activity is being recreated from saved state; the app is
        // relaunched at its launcher class and exited instead of restoring, and no layout is
        // built.
        if (savedInstanceState != null) {
            Class<?> mainActivityClass = ReflectUtils.forName(ChangeIconUtils.getLauncherClass());
            startActivity(new Intent(this, mainActivityClass));
            AppManager.getAppManager().appExit();
            return 0;
        }
        // Both the secure flag and the theme are applied before setContentView so the inflated
        // views pick up the chosen style.
        blockScreenRecordIfDisabled();
        loadingCurrentTheme();
        mTitleBarView = new TitleBarView(this);
        TitleTheme.TitleThemeClick themeClick = new TitleTheme.TitleThemeClick() {
            @Override
            public void onLeftClick() {
                onLeftTitleClick();
            }
            
            @Override
            public void onRightClick(View view) {
                // Both overloads are called, so a subclass may override either one.
                onRightTitleClick(view);
                onRightTitleClick();
            }
            
            @Override
            public void onRightTxtClick() {
                onRightTitleTxtClick();
            }
            
            @Override
            public void onRightIconClick() {
                onRightTitleIconClick();
            }
        };
        mTitleBarView.setTitleThemeClick(themeClick);
        mTitleBarView.setTitleListenerType(1);
        setContentView(R.layout.activity_base);
        ImmersionBar.with(this)
                .init();
        // Order matters: the subclass configures the title bar before initBaseView asks it for its
        // view, widgets are set up once views exist, and the presenter starts last with the views
        // ready.
        initTitleBarView();
        initBaseView();
        initWidget();
        if (null != mPresenter) {
            mPresenter.init(getIntent());
        }
        return 0;
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        checkInBackground();
    }
    
    private void checkInBackground() {
        if (!isUseBackgroundCheck()) {
            onNormalPause();
            return;
        }
        if (!SessionManager.getDefault().getPlayerBackground()) {
            onNormalPause();
            return;
        }
        // Cancels an earlier pending check so that at most one is ever queued.
        if (backgroundCheckRunnable != null) {
            backgroundHandler.removeCallbacks(backgroundCheckRunnable);
        }
        backgroundCheckRunnable = new Runnable() {
            @Override
            public void run() {
                // Run after the delay, this reads AppManager's app-wide background flag to decide
                // which hook to call.
                if (AppManager.getAppManager().appIsInBackground) {
                    Timber.tag("HLWBaseActivity").i("onPause: 用户按了Home键");
                    onBackgroundPause();
                    return;
                }
                Timber.tag("HLWBaseActivity").i("onPause: 用户没有按Home键");
                onNormalPause();
            }
        };
        Timber.tag("HLWBaseActivity")
                .i("getBackgroundDelayTime: " + SessionManager.getDefault()
                        .getBackgroundDelayTime());
        // For example, with a delay of 500 ms, returning within 500 ms lets onResume remove the
        // runnable, so neither pause hook runs for that pause.
        backgroundHandler.postDelayed(backgroundCheckRunnable,
                SessionManager.getDefault().getBackgroundDelayTime());
    }
    
    protected void onBackgroundPause() {
        Timber.tag("HLWBaseActivity").i("onBackgroundPause");
    }
    
    protected void onNormalPause() {
        Timber.tag("HLWBaseActivity").i("onNormalPause");
    }
    
    protected void loadingCurrentTheme() {
        // Day mode selects the light style; any other mode selects the dark one.
        if (HThemeCompat.INSTANCE.isThemeDay()) {
            setTheme(R.style.them_light);
        } else {
            setTheme(R.style.them_dark);
        }
    }
    
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so resources resolve in the language chosen through
        // MultiLanguages.
        super.attachBaseContext(MultiLanguages.attach(newBase));
    }
    
    /**
     * 添加基础布局和头部布局
     */
    private void initBaseView() {
        // 获取到基础容器
        llBaseContains = (LinearLayout) findViewById(R.id.ll_base_contains);
        // 加载titlebar
        titleView = mTitleBarView.provideTitleBarView();
        // A title bar that provides no view leaves the content layout alone in the container.
        if (titleView != null) {
            llBaseContains.addView(titleView);
        }
        // 加载设置内容布局
        try {
            int layoutId = getLayoutId();
            if (layoutId != 0) {
                // Inflating with a null parent drops the root's own layout params, so MATCH_PARENT
                // params are supplied when it is added.
                contentLayout = LayoutInflater.from(this).inflate(layoutId, null);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                llBaseContains.addView(contentLayout, layoutParams);
            }
        } catch (Exception e) {
            // Layout inflation errors are rethrown so a broken layout fails loudly; any other
            // exception is only printed and the screen shows no content.
            if (e instanceof InflateException) {
                throw e;
            }
            e.printStackTrace();
        }
    }
    
    /**
     * init titlebar view
     */
    protected abstract void initTitleBarView();
    
    /**
     * Returning 0 means no content layout is inflated.
     */
    protected abstract int getLayoutId();

    public void initLoading(){
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    public void showDialogLoading(){
        // The dialog is created lazily on first show.
        if(mLoadingDialog==null){
            initLoading();
        }
        if(mLoadingDialog!=null){
            mLoadingDialog.showDialog();
        }
    }

    @Override
    public void hiddenDialogLoading() {
        // Hides only a dialog that exists and is currently showing.
        if(mLoadingDialog!=null && mLoadingDialog.isShowing()){
            mLoadingDialog.hiddenDialog();
        }
    }

    /** Fills the screen with its data; a screen that has such a step calls it itself, once its views are found. */
    public void initData() {
    }

    /**
     * 初始化控件
     */
    protected void initWidget() {
        //是否使用状态栏灰色
        if (immersionBarEnabled()) {
            // Day mode gets dark status-bar icons for contrast, night mode light ones.
            initImmersionBar();
        }
        // Services are looked up by route path and may come back null; each use checks for null
        // first.
        mNoticeBizService = (NoticeBizService) ARouterUtils.convertServiceForUri("/ad/service/NoticeBizService");
        mNoticeMessageBizService=(NoticeMessageBizService) ARouterUtils.convertServiceForUri("/ad/service/NoticeMessageBizService");
    }
    
    protected void blockScreenRecordIfDisabled() {
        if (ChannelInfoMgr.getChannelInfo().disableScreenRecord()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            return;
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Coming back before the delay expires cancels the check, so that pause is never
        // classified.
        if (backgroundCheckRunnable != null) {
            backgroundHandler.removeCallbacks(backgroundCheckRunnable);
        }
        initNoticePop();
    }
    
    @Override
    public void onConfigurationChanged(@NonNull Configuration config) {
        super.onConfigurationChanged(config);
    }
    
    
    protected void initImmersionBar() {
        // Hides the navigation bar and lets the layout extend beneath it.
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        if (HThemeCompat.INSTANCE.isThemeDay()) {
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
            return;
        }
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();
    }
    
    protected boolean immersionBarEnabled() {
        return true;
    }
    
    protected void onLeftTitleClick() {
        //默认是返回
        onBackPressed();
    }
    
    protected void onRightTitleClick(View view) {
        
    }
    
    protected void onRightTitleClick() {
        
    }
    
    protected void onRightTitleIconClick() {
        
    }
    
    protected void onRightTitleTxtClick() {
        
    }
    
    
    /**
     * 页面需要进行展示运营页面弹窗，重写该方法返回页面ID
     */
    protected int providerPageId() {
        // -1 means the page has no notice popup; initNoticePop skips it.
        return -1;
    }
    
    @Override
    public void showMessage(@NonNull String message) {
        ShowToast.showShort(message);
    }


    protected void initLoadingStatusViewIfNeed() {
        // The state views cover the content below the title bar, whose back arrow and buttons stay usable.
        if (contentLayout != null) {
            initLoadingStatusViewIfNeed(contentLayout);
        }
        if (mGloadingHolder == null) {
            mGloadingHolder = Gloading.getDefault().wrap(this).withRetry(new Runnable() {
                @Override
                public void run() {
                    onLoadRetry();
                }
            });
        }
    }
    
    /**
     * 初始化加载页面
     */
    protected void initLoadingStatusViewIfNeed(@NonNull View view) {
        // Only the first call creates the holder; later calls keep the existing one.
        if (mGloadingHolder == null) {
            mGloadingHolder = Gloading.getDefault().wrap(view).withRetry(new Runnable() {
                @Override
                public void run() {
                    onLoadRetry();
                }
            });
        }
    }
    
    @Override
    public void showLoadingView() {
        initLoadingStatusViewIfNeed();
        mGloadingHolder.showLoading();
    }
    
    @Override
    public void showEmptyView() {
        initLoadingStatusViewIfNeed();
        mGloadingHolder.showEmpty();
    }
    
    @Override
    public void showErrorView() {
        initLoadingStatusViewIfNeed();

        // While the system startup flag is set, the retryable load-failed view is shown; otherwise
        // the go-download view is shown.
        if (SessionManager.getDefault().isSystemStartup()) {
            mGloadingHolder.showLoadFailed();
        }  else {
            mGloadingHolder.showGoDownload();
        }
    }
    
    /**
     * 加载无网络状态视图
     */
    @Override
    public void showNoNetworkView() {
        initLoadingStatusViewIfNeed();
        mGloadingHolder.showNoNetwork();
    }
    
    @Override
    public void hiddenLoading() {
        // Calling this before any state view still creates the holder, so it is never null here.
        initLoadingStatusViewIfNeed();
        mGloadingHolder.hiddenView();
    }
    
    /**
     * 加载失败重试
     */
    protected void onLoadRetry() {
    }
    
    public void initNoticePop() {
        int pageId = providerPageId();
        // Needs a page ID and a resolved notice service; otherwise nothing is marked, and a later
        // resume can try again.
        if (pageId != -1 && this.mNoticeBizService != null) {
            if (noticeShowed){
                return ;
            }
            noticeShowed = true;
            this.mNoticeBizService.funcPagePop(pageId);
            // After the page popup is requested, NoticePopManager is asked for its next group
            // popup for this activity.
            NoticePopManager.getInstance().nextNewGroupPop(this);
        }
    }


    @Override
	protected void onDestroy() {
		super.onDestroy();
		// Tears down notice messaging along with the activity.
		if(mNoticeMessageBizService!=null){
            mNoticeMessageBizService.destoryNoticeMessage();
            mNoticeMessageBizService.showNoticeMessaging(false);
        }
        // Removes a pending background check so it cannot fire after the activity is destroyed.
        if(backgroundCheckRunnable!=null){
            backgroundHandler.removeCallbacks(backgroundCheckRunnable);
        }
	}



    /**
     * 是否是 webview 页面，子类重写返回
     */
    public boolean isWebview(){
        return false;
    }

    /**
     * 是否是聊天室界面，子类重写返回
     */
    public boolean isChatActivity(){
        return false;
    }

    /**
     * 是否是即时消息界面，子类重写返回
     */
    public boolean isOrderChatActivity(){
        return false;
    }


    /**
     * 收到 notice_message 事件时弹出运营消息
     */
    @Subscriber(tag = "notice_message")
    public void showNoticeView(boolean isShow){
        // Without a resolved message service the event is ignored.
        if (mNoticeMessageBizService == null) {
            return;
        }
        mNoticeMessageBizService.popNoticeMessage();
    }

    @Override
    public Activity getHActivity() {
        return this;
    }

}
