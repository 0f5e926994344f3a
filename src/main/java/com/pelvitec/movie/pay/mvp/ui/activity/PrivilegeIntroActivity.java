/*
 * Shows the privilege introduction page (特权介绍), reachable through its router path and built on the
 * paged base activity. The overridden hooks supply the layout, the title bar and the list styling,
 * while the Dagger component binds this activity as the presenter's view.
 */
package com.pelvitec.movie.pay.mvp.ui.activity;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePageActivity;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.di.component.DaggerPrivilegeIntroComponent;
import com.pelvitec.movie.pay.mvp.contract.PrivilegeIntroContract;
import com.pelvitec.movie.pay.mvp.presenter.PrivilegeIntroPresenter;

/**
 * <p>
 * 特权介绍界面
 */

@Deprecated
@Route(path = "/pay/PrivilegeIntroActivity")
public class PrivilegeIntroActivity extends HLWBasePageActivity<PrivilegeIntroPresenter> implements PrivilegeIntroContract.View {

    /**
     * Builds the component with this activity as the contract view and injects its dependencies
     * into it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPrivilegeIntroComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privilege_intro;
    }

    @Override
    protected void initTitleBarView() {
        // Back button plus a fixed title, then the white title-bar theme.
        mTitleBarView.hasBackAndTitle("特权介绍");
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    protected void initWidget() {
        super.initWidget();

    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // The list footer uses the white background colour.
        ptrRecyclerView.setViewFooterBG(R.color.white_quantum);
        // Turns on the pull-to-refresh visual effect for the list.
        setDisplayRefreshEffect(true);
    }
}
