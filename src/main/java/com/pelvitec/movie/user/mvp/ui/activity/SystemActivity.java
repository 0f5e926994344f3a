/*
 * Shows a paged list screen whose title and empty-state message depend on the integer "type"
 * extra, which defaults to 1 when absent. The presenter supplies the title for that type and
 * reloads the list when a new intent reaches this activity. The back arrow either returns home or
 * uses the base behavior, depending on the presenter's fromType. The contract callbacks show and
 * hide the loading dialog.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.base.HLWBasePageActivity;
import com.pelvitec.movie.commonres.loading.Gloading;
import com.pelvitec.movie.commonres.loading.LoadEntity;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.di.component.DaggerSystemComponent;
import com.pelvitec.movie.user.mvp.contract.SystemContract;
import com.pelvitec.movie.user.mvp.presenter.SystemPresenter;

import java.util.List;

/**
 * @类名: SystemActivity
 * @说明: 粉丝/留言/点赞/评论
 */
@Route(path = "/user/SystemActivity")
public class SystemActivity extends HLWBasePageActivity<SystemPresenter> implements SystemContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSystemComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system;
    }

    @Override
    protected void initTitleBarView() {
        // A missing "type" extra falls back to 1, and initLoadingStatusViewIfNeed uses the same
        // default.
        int type = getIntent().getIntExtra("type", 1);
        mTitleBarView.hasBackAndTitle(mPresenter.getTitle(type));
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        ptrRecyclerView.enableScrollTop();
    }

    @Override
    protected void onRightTitleClick() {
        super.onRightTitleClick();
    }

    @Override
    protected void onLeftTitleClick() {
        // Only fromType 1 goes home; any other value keeps the base back behavior.
        if (mPresenter.fromType == 1) {
            goMyHome();
        } else {
            super.onLeftTitleClick();
        }
    }

    private void goMyHome(){
        // The loop stops before the last entry. For example, with 3 activities it finishes indices
        // 0 and 1; with 0 or 1 activity the guard skips the loop.
        List<Activity> listActivity = AppManager.getAppManager().getActivityList();

        // 关闭除最后一个以外的所有页面
        if (listActivity.size() >= 2) {
            for (int i = 0; i < listActivity.size()-1; i++) {
                Activity activity = listActivity.get(i);
                activity.finish();
            }
        }
        // Opens the main screen with args_is_new_user set to true, then finishes this activity.
        ARouter.getInstance().build("/app/MainActivity").withBoolean("args_is_new_user", true).navigation(this);
        killMyself();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initLoading();
    }

    /**
     * Called when a new intent is delivered.
     *
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The list is refreshed because a new intent reuses this instance instead of creating a
        // fresh one.
        mPresenter.onRefresh();
    }

    /**
     * description 设置状态页数据
     */
    @Override
    protected void initLoadingStatusViewIfNeed() {
        // super runs first so mGloadingHolder can exist. Types 1 and 3 share the general no-data
        // text, types 4 to 7 have their own, and type 2 or any unknown type keeps the holder's
        // default.
        super.initLoadingStatusViewIfNeed();
        int type = getIntent().getIntExtra("type", 1);
        Gloading.Holder mGloadingHolder = this.mGloadingHolder;
        if (mGloadingHolder != null) {
            if (type == 1 || type == 3) {
                mGloadingHolder.withData(new LoadEntity(getString(R.string.nodata_message)));
            } else if (type == 6) {
                mGloadingHolder.withData(new LoadEntity(getString(R.string.nodata_fans)));
            } else if (type == 4) {
                mGloadingHolder.withData(new LoadEntity(getString(R.string.nodata_like)));
            } else if (type == 5) {
                mGloadingHolder.withData(new LoadEntity(getString(R.string.nodata_comment)));
            } else if (type == 7) {
                mGloadingHolder.withData(new LoadEntity(getString(R.string.nodata_reward)));
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showNewDialog() {
        // mLoadingDialog comes from the base class and is driven by the presenter through this
        // contract method.
        mLoadingDialog.showDialog();
    }

    @Override
    public void hiddenDialog() {
        mLoadingDialog.hiddenDialog();
    }
}
