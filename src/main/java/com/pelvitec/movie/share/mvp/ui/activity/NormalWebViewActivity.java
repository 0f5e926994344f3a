/*
 * Hosts a NormalWebFragment as the whole content of an activity reached through its router path,
 * and passes the launch intent's extras on as the fragment's arguments. Two extras are also read
 * here. One makes the back key skip the page's history, and the other makes closing the activity
 * post a balance-refresh event. While the fragment's page is the wallet target page, a
 * "wallet_recharge_active" event reloads it with the authenticated URL taken from ChannelInfoMgr.
 */
package com.pelvitec.movie.share.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.R;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.commonservice.pay.bean.rep.WalletActEntrancep;
import com.pelvitec.movie.share.mvp.ui.fragment.NormalWebFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/share/NormalWebViewActivity")
public class NormalWebViewActivity extends HLWBaseActivity {

    private FragmentManager mFragmentManager;
    private NormalWebFragment mNormalWebFragment;
    /**
     * Set from the "game_is_single_wallet" extra and read only in onDestroy, where true posts
     * "refresh_balance".
     */
    private boolean openRefreshGame = false;
    /**
     * Set from the "web_disable_go_back" extra; when true the back key ignores the page's history
     * and goes straight to the default handling.
     */
    private boolean disableGoBack = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasNoTitle();
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        Intent starter = getIntent();
        mNormalWebFragment = new NormalWebFragment();
        Bundle bundle = starter.getExtras();
        // Both flags are false when their extra is absent; the same bundle, with "is_activity"
        // added as true, then becomes the fragment's arguments.
        openRefreshGame = bundle.getBoolean("game_is_single_wallet");
        disableGoBack = bundle.getBoolean("web_disable_go_back");
        bundle.putBoolean("is_activity", true);
        mNormalWebFragment.setArguments(bundle);
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.ll_fragment, mNormalWebFragment);
        mFragmentTransaction.show(mNormalWebFragment);
        // commitAllowingStateLoss lets the add go through even after the activity's state has been
        // saved, at the cost of that transaction not being restored.
        mFragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web view's history: if the page can go back, one step is taken and
        // the key is consumed. With go-back disabled, no fragment, no web view or no history, the
        // key falls through to the default handling, which for back closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && !disableGoBack) {
            if (mNormalWebFragment == null) {
                return super.onKeyDown(keyCode, event);
            }
            if (mNormalWebFragment.getWebview() != null && mNormalWebFragment.getWebview().canGoBack()){
                mNormalWebFragment.getWebview().goBack();
                return true;

            }

        }
        return super.onKeyDown(keyCode, event);
    }

    // When the wallet page is showing, reload it with the authenticated target URL
    @Subscriber(mode =ThreadMode.MAIN,tag = "wallet_recharge_active")
    public void onWalletRechargeActive(Boolean change){

        if (mNormalWebFragment == null) {
            return ;
        }

        if (mNormalWebFragment.getWebview() == null) {
            return ;
        }

        // Each missing piece (fragment, web view, entrance, target value, authenticated URL) ends
        // the handler without reloading anything.
        WalletActEntrancep entrance = ChannelInfoMgr.getInstance().getWalletActEntrance();

        if (entrance == null) {
            return ;
        }

        String base = entrance.getTargetVal();

        if (base == null || base.isEmpty()) {
            return ;
        }

        String cur = mNormalWebFragment.getWebview().getUrl();

        // This is a prefix match, so the target page with any extra path or query after the target
        // value still counts, while any other page is left as it is.
        if (cur != null && cur.startsWith(base)) {
            String authed = entrance.getAuthedTargetUrl();

            if (authed == null || authed.isEmpty()) {
                return ;
            }

            mNormalWebFragment.getWebview().loadUrl(authed);
        }
    }

    @Override
    protected void onDestroy() {
        if (openRefreshGame){
            EventBus.getDefault().post(true, "refresh_balance");
        }

        super.onDestroy();
    }

    @Override
    public boolean isWebview() {
        return true;
    }
}
