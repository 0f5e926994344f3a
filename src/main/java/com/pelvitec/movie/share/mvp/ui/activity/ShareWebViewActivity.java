/*
 * Shows a ShareWebviewFragment as the whole content of an activity reached through its router
 * path. The launch intent's extras, with "is_activity" added as true, become the fragment's
 * arguments, and the fragment is added to the ll_fragment container during initWidget. Unlike the
 * normal web activity, it has no back-key or event handling of its own.
 */
package com.pelvitec.movie.share.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.share.R;
import com.pelvitec.movie.share.mvp.ui.fragment.ShareWebviewFragment;

@Route(path = "/share/ShareWebViewActivity")
public class ShareWebViewActivity extends HLWBaseActivity {

    private FragmentManager mFragmentManager;
    private ShareWebviewFragment mShareWebViewFragment;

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
        mShareWebViewFragment = new ShareWebviewFragment();
        Bundle bundle = starter.getExtras();
        bundle.putBoolean("is_activity", true);
        mShareWebViewFragment.setArguments(bundle);
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.ll_fragment, mShareWebViewFragment);
        mFragmentTransaction.show(mShareWebViewFragment);
        // A plain commit, unlike commitAllowingStateLoss, throws if it runs after the activity's
        // state has been saved.
        mFragmentTransaction.commit();

    }

    @Override
    public boolean isWebview() {
        return true;
    }
}
