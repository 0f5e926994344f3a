/*
 * Shows a fixed notice page with the common tips title, a not-exist message and a button that
 * closes the activity. No presenter method is called here; the presenter is only supplied through
 * Dagger.
 */
package com.pelvitec.movie.pay.mvp.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.di.component.DaggerNotExistComponent;
import com.pelvitec.movie.pay.mvp.contract.NotExistContract;
import com.pelvitec.movie.pay.mvp.presenter.NotExistPresenter;

/**
 * 不存在页面
 */
@Route(path = "/pay/NotExistActivity")
public class NotExistActivity extends HLWBaseActivity<NotExistPresenter> implements NotExistContract.View {

    ImageView imgEmpty;
    TextView tvEmpty;
    TextView tvBtnEmpty;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNotExistComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_not_exist; //设置布局
    }

    @Override
    protected void initTitleBarView() {
        // The title uses the shared common_tips string, with the white title-bar theme applied
        // afterwards.
        mTitleBarView.hasBackAndTitle(getString(R.string.common_tips));
        mTitleBarView.chooseWhiteTheme();

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Views are bound before initView, which sets their text and the button listener.
        initFindViewById();
        initView();
    }

    public void initView() {
        // Both texts come from string resources; imgEmpty is bound but keeps the image the layout
        // gives it.
        tvBtnEmpty.setText(getString(R.string.pay_click_back));
        tvEmpty.setText(getString(R.string.pay_not_exist));
        // The button only finishes this activity, so the user goes back to the screen beneath it.
        tvBtnEmpty.setOnClickListener((v)->{
            finish();
        });
    }


    private void initFindViewById() {
        imgEmpty = findViewById(R.id.img_empty);
        tvEmpty = findViewById(R.id.tv_empty);
        tvBtnEmpty = findViewById(R.id.tv_btn_empty);

    }

}
