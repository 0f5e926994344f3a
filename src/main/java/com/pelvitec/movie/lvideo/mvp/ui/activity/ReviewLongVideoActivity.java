/*
 * Serves as a route-level entry for long-video review without showing a screen of its own. As soon
 * as initWidget runs, it opens ReviewLVideoActivity with "type" set to TYPE_LONG and finishes
 * itself, so all playback and verdict logic runs in that activity. Its own component and layout
 * exist only to satisfy HLWBaseActivity and are used only for that short moment.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.di.component.DaggerReviewLongVideoComponent;
import com.pelvitec.movie.lvideo.di.module.ReviewLongVideoModule;
import com.pelvitec.movie.lvideo.mvp.contract.ReviewLongVideoContract;
import com.pelvitec.movie.lvideo.mvp.presenter.ReviewLongVideoPresenter;

/**
 * The entry of the long-video review: the review page in its long-video mode.
 */
@Route(path = "/little_video/ReviewLongVideoActivity")
public class ReviewLongVideoActivity extends HLWBaseActivity<ReviewLongVideoPresenter> implements ReviewLongVideoContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The presenter is still injected because the base activity's setup expects one, even
        // though this page finishes almost at once.
        DaggerReviewLongVideoComponent
                .builder()
                .appComponent(appComponent)
                .reviewLongVideoModule(new ReviewLongVideoModule())
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_long_video;
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.svideo_review));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Bundle bundle = new Bundle();
        // Passing the shared constant makes the check in ReviewLVideoActivity.initWidget choose
        // the long mode; any other value would turn on the short mode.
        bundle.putInt("type", ReviewLVideoActivity.TYPE_LONG);
        Utils.navigation(this, "/little_video/ReviewLVideoActivity", bundle);
        // Finishing after the navigation removes this empty page from the back stack, so Back from
        // the review page returns to the page that opened this one.
        finish();
    }
}
