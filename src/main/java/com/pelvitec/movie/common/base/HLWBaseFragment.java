package com.pelvitec.movie.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.common.R;
import com.pelvitec.movie.common.utils.ShowToast;
import com.pelvitec.movie.commonres.loading.Gloading;
import com.pelvitec.movie.commonres.loading.LoadEntity;
import com.pelvitec.movie.commonres.theme.HThemeCompat;
import com.pelvitec.movie.commonres.widget.TitleBarView;
import com.pelvitec.movie.commonres.widget.TitleTheme;
import com.pelvitec.movie.commonres.widget.dialog.LoadingDialog;
import com.pelvitec.movie.commonservice.ad.service.NoticeBizService;
import com.pelvitec.movie.commonservice.ad.service.NoticePopManager;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;

/**
 * Fragment 基类
 * <p>
 * The page is the title bar (set up in initTitleBarView; none by default) above the content that
 * the subclass inflates in initView. Once the views exist initWidget runs, then the presenter is
 * started with the fragment's arguments. Loading, empty, error and no-network states cover the
 * content (Gloading). onPageResume and onPagePause follow the page's visibility: resume and pause
 * while shown, and hiding or showing it among other pages. A pause is told as onNormalPause, or,
 * for a page that asks for the background check, as onBackgroundPause when the app went to the
 * background, as HLWBaseActivity does.
 */
public abstract class HLWBaseFragment<P extends IPresenter> extends BaseFragment<P> implements IView {

    // loading加载层
    protected Gloading.Holder mGloadingHolder;
    protected TitleTheme mTitleBarView;
    protected View titleView;
    protected View contentLayout;
    /** The fragment's whole view: the title bar above the content. */
    protected View rootView;
    protected LoadingDialog loadingDialog;
    /** True while the page is shown: resumed, not hidden, and the current page of its pager. */
    protected boolean sUserVisibleHint;
    private Runnable backgroundCheckRunnable;
    private final Handler backgroundHandler = new Handler(Looper.getMainLooper());
    protected ImmersionProxy mImmersionProxy = new ImmersionProxy(this);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        rootView = root;
        initLoading();
        mTitleBarView = new TitleBarView(inflater.getContext());
        mTitleBarView.setTitleThemeClick(new TitleTheme.TitleThemeClick() {
            @Override
            public void onLeftClick() {
                onLeftTitleClick();
            }

            @Override
            public void onRightClick(View view) {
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
        });
        mTitleBarView.setTitleListenerType(1);
        // pages keep asActivity()'s answer (from their arguments) and read it in initTitleBarView;
        // a page over the main screen covers what is below it and keeps taps from reaching it
        if (asActivity() || useEnterNewPage()) {
            root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            root.setBackgroundResource(R.color.public_white);
            root.setClickable(true);
        }
        initTitleBarView();
        titleView = mTitleBarView.provideTitleBarView();
        if (titleView != null) {
            root.addView(titleView);
        }
        contentLayout = initView(inflater, root, savedInstanceState);
        if (contentLayout != null) {
            root.addView(contentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWidget();
        // after the page's own initWidget has found its views (status-bar placeholders among them)
        initPageImmersionBar();
        if (mPresenter != null) {
            mPresenter.init(getArguments());
        }
    }

    /**
     * 标题栏: none unless a subclass sets one up.
     */
    protected void initTitleBarView() {
        mTitleBarView.hasNoTitle();
    }

    /**
     * 初始化控件
     */
    public void initWidget() {
    }

    /**
     * True when the fragment is a whole page of its own (it sets the status bar like an activity).
     */
    protected boolean asActivity() {
        return false;
    }

    /**
     * True when the fragment is opened as a new page over the main page; it then sets the status
     * bar as a whole page does.
     */
    protected boolean useEnterNewPage() {
        return false;
    }

    protected boolean immersionBarEnabled() {
        return true;
    }

    /**
     * True when the fragment is shown as a tab page of a pager.
     */
    protected boolean providerTabPage() {
        return false;
    }

    protected void initImmersionBar() {
        if (HThemeCompat.INSTANCE.isThemeDay()) {
            mImmersionProxy.statusBarDarkFont();
        } else {
            mImmersionProxy.statusBarWhiteFont();
        }
    }

    /**
     * Whether the page enters with an animation.
     */
    public boolean hasCreateAnim() {
        return false;
    }

    /**
     * Whether the page covers its content with the loading views.
     */
    protected boolean useLoadingView() {
        return true;
    }

    public <T extends View> T findViewById(int id) {
        View root = getView() != null ? getView() : contentLayout;
        return root == null ? null : root.findViewById(id);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (backgroundCheckRunnable != null) {
            backgroundHandler.removeCallbacks(backgroundCheckRunnable);
        }
        if (!isHidden()) {
            sUserVisibleHint = getUserVisibleHint();
            onPageResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        sUserVisibleHint = false;
        if (!isHidden()) {
            onPagePause();
        }
        checkInBackground();
    }

    /**
     * Whether a pause is told apart: onBackgroundPause when the app went to the background,
     * onNormalPause otherwise.
     */
    protected boolean isUseBackgroundCheck() {
        return false;
    }

    private void checkInBackground() {
        if (!isUseBackgroundCheck() || !SessionManager.getDefault().getPlayerBackground()) {
            onNormalPause();
            return;
        }
        if (backgroundCheckRunnable != null) {
            backgroundHandler.removeCallbacks(backgroundCheckRunnable);
        }
        // The background flag is read after the session's delay (ms), not at onPause time.
        backgroundCheckRunnable = () -> {
            if (AppManager.getAppManager().appIsInBackground) {
                onBackgroundPause();
            } else {
                onNormalPause();
            }
        };
        backgroundHandler.postDelayed(backgroundCheckRunnable, SessionManager.getDefault().getBackgroundDelayTime());
    }

    /** The page was paused because the app went to the background. */
    protected void onBackgroundPause() {
    }

    /** The page was paused with the app still in front (another page, a dialog). */
    protected void onNormalPause() {
    }

    @Override
    public void onDestroy() {
        if (backgroundCheckRunnable != null) {
            backgroundHandler.removeCallbacks(backgroundCheckRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        sUserVisibleHint = !hidden && isResumed() && getUserVisibleHint();
        if (hidden) {
            onPagePause();
        } else {
            onPageResume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        sUserVisibleHint = isVisibleToUser && isResumed() && !isHidden();
    }

    /**
     * 页面可见
     */
    public void onPageResume() {
        initPageImmersionBar();
    }

    /** A page shown as a whole screen sets the status bar as an activity does. */
    private void initPageImmersionBar() {
        if ((asActivity() || useEnterNewPage()) && immersionBarEnabled()) {
            initImmersionBar();
        }
    }

    /**
     * 页面不可见
     */
    public void onPagePause() {
    }

    protected void onLeftTitleClick() {
        //默认是返回
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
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
        return -1;
    }

    private boolean noticeShowed;

    /**
     * Shows the operation pop of the page that providerPageId() names, once a fragment, as
     * HLWBaseActivity.initNoticePop does for an activity.
     */
    public void initNoticePop() {
        int pageId = providerPageId();
        NoticeBizService noticeBizService = ARouterUtils.convertServiceForUri("/ad/service/NoticeBizService");
        if (pageId == -1 || noticeBizService == null || noticeShowed) {
            return;
        }
        noticeShowed = true;
        showNoticePop(pageId);
    }

    /** Shows the operation pops of page pageId; a fragment may queue its own pop first. */
    public void showNoticePop(int pageId) {
        NoticeBizService noticeBizService = ARouterUtils.convertServiceForUri("/ad/service/NoticeBizService");
        if (noticeBizService == null) {
            return;
        }
        noticeBizService.funcPagePop(pageId);
        NoticePopManager.getInstance().nextNewGroupPop(getActivity());
    }

    public void initLoading() {
        loadingDialog = new LoadingDialog(getActivity());
    }

    /**
     * The loading views over the content, made now instead of on their first use.
     */
    public void initLoadingView() {
        initLoadingStatusViewIfNeed();
    }

    protected void initLoadingStatusViewIfNeed() {
        if (contentLayout != null) {
            initLoadingStatusViewIfNeed(contentLayout);
        }
    }

    /**
     * 初始化加载页面: the first wrapped view keeps the loading views.
     */
    protected void initLoadingStatusViewIfNeed(@NonNull View view) {
        if (mGloadingHolder == null && useLoadingView()) {
            mGloadingHolder = Gloading.getDefault().wrap(view).withRetry(this::onLoadRetry);
        }
    }

    /**
     * 加载失败重试
     */
    protected void onLoadRetry() {
    }

    @Override
    public void showLoadingView() {
        initLoadingStatusViewIfNeed();
        if (mGloadingHolder != null) {
            mGloadingHolder.showLoading();
        }
    }

    @Override
    public void showEmptyView() {
        initLoadingStatusViewIfNeed();
        if (mGloadingHolder != null) {
            mGloadingHolder.showEmpty();
        }
    }

    /**
     * The empty view with the given text (a server's message) in place of the usual one.
     */
    public void showEmptyView(String message) {
        initLoadingStatusViewIfNeed();
        if (mGloadingHolder != null) {
            mGloadingHolder.withData(new LoadEntity(message));
            mGloadingHolder.showEmpty();
        }
    }

    @Override
    public void showErrorView() {
        initLoadingStatusViewIfNeed();
        if (mGloadingHolder == null) {
            return;
        }
        // Before system startup completes, the error view offers a download state instead of a
        // retry, as HLWBaseActivity does.
        if (SessionManager.getDefault().isSystemStartup()) {
            mGloadingHolder.showLoadFailed();
        } else {
            mGloadingHolder.showGoDownload();
        }
    }

    @Override
    public void showNoNetworkView() {
        initLoadingStatusViewIfNeed();
        if (mGloadingHolder != null) {
            mGloadingHolder.showNoNetwork();
        }
    }

    @Override
    public void hiddenLoading() {
        initLoadingStatusViewIfNeed();
        if (mGloadingHolder != null) {
            mGloadingHolder.hiddenView();
        }
    }

    @Override
    public void showDialogLoading() {
        if (loadingDialog == null) {
            initLoading();
        }
        loadingDialog.showDialog();
    }

    @Override
    public void hiddenDialogLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.hiddenDialog();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ShowToast.showShort(message);
    }

    @Override
    public void killMyself() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public Activity getHActivity() {
        return getActivity();
    }
}
