/*
 * Shows a payment help page opened through its ARouter path. The presenter fills the title, text
 * and picture list through the view methods. The link line keeps the visibility the layout gives
 * it until showDownLine shows it, and a tap on it goes to the presenter's onClick. The views are
 * looked up in initWidget, so the view methods depend on that step having run first.
 */
package com.pelvitec.movie.share.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.share.R;
import com.pelvitec.movie.share.mvp.adapter.PayHelperAdapter;
import com.pelvitec.movie.share.mvp.contract.PayHelperContract;
import com.pelvitec.movie.share.mvp.model.PayHelperModel;
import com.pelvitec.movie.share.mvp.presenter.PayHelperPresenter;

import java.util.List;

/**
 * A payment help page: its text, its pictures and, when the help has a link, a line that opens it.
 */
@Route(path = "/common/PayHelperActivity")
public class PayHelperActivity extends HLWBaseActivity<PayHelperPresenter> implements PayHelperContract.View {

    private TextView tvContent;
    private RecyclerView rvPics;
    private View tvLink;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // No Dagger component is used here; the presenter receives only its model and this view.
        mPresenter = new PayHelperPresenter(new PayHelperModel(appComponent.repositoryManager()), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_helper;
    }

    @Override
    protected void initTitleBarView() {
        // The title starts empty; setTitle replaces it once the presenter supplies one.
        mTitleBarView.hasBackAndTitle("");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tvContent = findViewById(R.id.tv_pay_helper_content);
        rvPics = findViewById(R.id.rv_pay_helper_pics);
        tvLink = findViewById(R.id.tv_pay_helper_link);
        rvPics.setLayoutManager(new LinearLayoutManager(this));
        tvLink.setOnClickListener(v -> mPresenter.onClick());
    }

    @Override
    public void setText(@NonNull String url) {
        tvContent.setText(url);
    }

    @Override
    public void setTitle(@NonNull String title) {
        mTitleBarView.updateTitle(title);
    }

    @Override
    public void setUrls(@NonNull List<String> urls) {
        // Each call makes a new adapter, so the picture list is replaced rather than added to.
        PayHelperAdapter adapter = new PayHelperAdapter();
        rvPics.setAdapter(adapter);
        adapter.setNewData(urls);
    }

    @Override
    public void showDownLine() {
        tvLink.setVisibility(View.VISIBLE);
    }
}
