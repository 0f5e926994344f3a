/*
 * Shows a paged, two-column video grid reached through ARouter. The base page activity drives
 * loading through ptrRecyclerView and the injected presenter. This class supplies the layout, the
 * title, the grid setup and the empty-state text.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePageActivity;
import com.pelvitec.movie.commonres.adapter.VideoGridInset;
import com.pelvitec.movie.commonres.loading.LoadEntity;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.di.component.DaggerUploadLAreaComponent;
import com.pelvitec.movie.lvideo.mvp.contract.UploadLAreaContract;
import com.pelvitec.movie.lvideo.mvp.presenter.UploadLAreaPresenter;

@Route(path = "/little_video/UploadLAreaActivity")
public class UploadLAreaActivity extends HLWBasePageActivity<UploadLAreaPresenter> implements UploadLAreaContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        // Builds the component with this activity as the contract view and injects it, which
        // provides the presenter.
        DaggerUploadLAreaComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_larea;
    }

    @Override
    protected void initTitleBarView() {
        // The session brand's isVideoUpFlag picks the title: the user zone string when true, the
        // master zone string when false.
        mTitleBarView.hasBackAndTitle(getString(
                SessionManager.getDefault().getSessionBrand().isVideoUpFlag()
                ? R.string.svideo_upload_user_zone : R.string.svideo_upload_master_zone));

        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    protected void initRecyclerView() {
        // Two columns per row; vertical scrolling is always allowed.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        ptrRecyclerView.configRecyclerView(layoutManager);
        ptrRecyclerView.addItemDecoration(new VideoGridInset(2, 2, this));
    }

    @Override
    protected void initWidget() {
        super.initWidget();

    }

    @Override
    protected void initLoadingStatusViewIfNeed() {

        // The base call runs first because it may create mGloadingHolder; the empty-state text is
        // attached only if that holder exists.
        super.initLoadingStatusViewIfNeed();
        if (mGloadingHolder != null) {
            mGloadingHolder.withData(new LoadEntity(getString(R.string.nodata_video_upload)));
        }
    }
}
