/*
 * Shows a minimal screen: it builds its Dagger component with TestModule around this activity,
 * inflates activity_test, leaves the base title bar untouched, and looks up the CommonTitleBar in
 * initWidget.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.commonres.widget.titlebar.widget.CommonTitleBar;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.di.component.DaggerTestComponent;
import com.pelvitec.movie.user.di.module.TestModule;
import com.pelvitec.movie.user.mvp.contract.TestContract;
import com.pelvitec.movie.user.mvp.presenter.TestPresenter;

public class TestActivity extends HLWBaseActivity<TestPresenter> implements TestContract.View {

    CommonTitleBar ctTitle;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTestComponent
                .builder()
                .appComponent(appComponent)
                .testModule(new TestModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initTitleBarView() {
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // ctTitle is only valid after this line, which runs once the base initWidget has finished.
        ctTitle = (CommonTitleBar) findViewById(R.id.ct_title);
    }

    private boolean isEdit = false;

}
