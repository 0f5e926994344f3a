/*
 * Runs a tabbed purchase screen whose tabs the presenter supplies. After injection and view
 * lookup, initTabView passes the presenter's fragment list and titles to the tab/pager widget and
 * may open the last tab. showNodata swaps the tabs for an empty layout. On every resume after the
 * first, it posts a refresh event unless it was opened in activity mode. A load retry shows the
 * loading view, then one second later shows the background again and re-inits the presenter with
 * the arguments; onDestroy cancels that pending call.
 */
package com.pelvitec.movie.pay.mvp.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.delayclick.HOnClickListener;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseFragment;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.widget.StatusBar;
import com.pelvitec.movie.commonres.widget.TabLayotViewpagerView;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.di.component.DaggerVipBuyComponent;
import com.pelvitec.movie.pay.mvp.contract.VipBuyContract;
import com.pelvitec.movie.pay.mvp.presenter.VipBuyPresenter;

import org.simple.eventbus.EventBus;

@Deprecated
@Route(path = "/pay/VipBuyFragment")
public class VipBuyFragment extends HLWBaseFragment<VipBuyPresenter> implements VipBuyContract.View {

    /**
     * Cleared by the first onPageResume outside activity mode, so only later resumes post the
     * refresh event.
     */
    private boolean isFirstRequest = true;
    private boolean isActivity;
    TabLayotViewpagerView tvvTab;
    StatusBar sbTitle;
    RelativeLayout rlEmpty;
    TextView mTvBtnEmpty;
    RelativeLayout rlBg;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment, so
     * mRunnable runs on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Touches rlBg and mPresenter, so it must not fire after the fragment is destroyed; onDestroy
     * removes it for that reason.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            rlBg.setVisibility(View.VISIBLE);
            mPresenter.init(getArguments());
        }
    };

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component and this view, then injects into this
        // fragment.
        DaggerVipBuyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasNoTitle();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_vip_buy, container, false);
    }

    //初始化view的各种配置
    @Override
    public void initWidget() {
        super.initWidget();
        // Must run before initTitle, which dereferences sbTitle.
        initFindViewById();
        initTitle();
    }

    public void initTitle(){
        sbTitle.setTitle("充值中心");
        sbTitle.setTitleColor(R.color.text_button_change);
        sbTitle.setRightTextColor(R.color.text_button_change);
        // Defaults to false when the key is absent; the value is kept for onPageResume and also
        // decides whether the back button shows.
        isActivity = getArguments().getBoolean("is_activity", false);
        sbTitle.showBack(isActivity);
        sbTitle.setLeftOnClickListener(v -> killMyself());
        sbTitle.setRightOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Opens the charge record screen.
                StartActivityUtils.payChargeRecord();
            }
        });
    }

    @Override
    public void initTabView(){
        // Tabs are set up only when the presenter has at least one fragment and a non-empty title
        // array; otherwise the widget is left untouched.
        if (mPresenter.getFragmentList().size()>0&&mPresenter.getTitles()!=null&&mPresenter.getTitles().length>0){
            tvvTab.initTabView(getChildFragmentManager(), mPresenter.getFragmentList(), mPresenter.getTitles());
            if (mPresenter.isJumpLive()){
                // Opens the last tab, for example index 2 when there are three fragments.
                tvvTab.setCurrentItem(mPresenter.getFragmentList().size()-1);
            }
        }
    }

    @Override
    public void showNodata(boolean isNodata) {
        // Exactly one of the tabs or the empty layout is visible, and the empty-state button stays
        // hidden either way.
        tvvTab.setVisibility(isNodata ? View.GONE : View.VISIBLE);
        rlEmpty.setVisibility(isNodata ? View.VISIBLE : View.GONE);
        mTvBtnEmpty.setVisibility(View.GONE);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void killMyself() {
        getActivity().finish();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // In activity mode no refresh is ever posted, and isFirstRequest is left unchanged.
        if (isActivity){
            return;
        }
        // the first resume is the initial load; later resumes ask the tabs to refresh
        if (!isFirstRequest) {
            EventBus.getDefault().post(true, "refresh_vip_buy_data");
        } else {
            isFirstRequest = false;
        }
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        // The background is hidden on error and shown again by mRunnable on retry.
        rlBg.setVisibility(View.GONE);
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        showLoadingView();
        // Waits 1000 ms before the retry runs, while the loading view is on screen.
        mHandler.postDelayed(mRunnable, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending retry so it cannot touch views or the presenter after destruction.
        if (mHandler != null && mRunnable != null){
            mHandler.removeCallbacks(mRunnable);
        }
    }

    /**
     * Each id must exist in activity_vip_buy with the matching widget type, or the cast fails.
     */
    private void initFindViewById() {
        tvvTab = (TabLayotViewpagerView) findViewById(R.id.tvv_tab);
        sbTitle = (StatusBar) findViewById(R.id.sb_title);
        rlEmpty = (RelativeLayout) findViewById(R.id.rl_empty);
        mTvBtnEmpty = (TextView) findViewById(R.id.tv_btn_empty);
        rlBg = (RelativeLayout) findViewById(R.id.rl_bg);
    }

}
