/*
 * Hosts a single LVideoSingleVideoFragment in the ll_fragment container and passes it the
 * launching intent's extras as its arguments. Touch events go to the fragment before normal
 * dispatch, and the back image triggers onBackPressed. Back handling schedules a release of the
 * shared LVideoPlayerManager instance 300 ms later.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.delayclick.HOnClickListener;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.mvp.mgr.LVideoPlayerManager;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LVideoSingleVideoFragment;

@Route(path = "/little_video/LVideoSingleVideoActivity")
public class LVideoSingleVideoActivity extends HLWBaseActivity {

    private FragmentManager mFragmentManager;
    private LVideoSingleVideoFragment mLVideoSingleVideoFragment;
    private LinearLayout mLlFragment;

    /**
     * Left empty, so nothing is injected into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_video;
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasNoTitle();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Intent intent = getIntent();
        mLlFragment = (LinearLayout) findViewById(R.id.ll_fragment);
        mLVideoSingleVideoFragment = new LVideoSingleVideoFragment();
        mLVideoSingleVideoFragment.setArguments(intent.getExtras());
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.add(R.id.ll_fragment, mLVideoSingleVideoFragment);
        transaction.show(mLVideoSingleVideoFragment);
        // commitAllowingStateLoss does not throw if the activity state was already saved; the add
        // may then be missing when the activity is restored.
        transaction.commitAllowingStateLoss();
        findViewById(R.id.img_back).setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                onBackPressed();
            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (mLVideoSingleVideoFragment != null) {
            mLVideoSingleVideoFragment.onVideoTouchEvent(motionEvent);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The Handler uses the looper of the thread calling onBackPressed. The release runs 300 ms
        // after back handling starts, even once the activity has finished, because the posted
        // runnable is not tied to the activity lifecycle.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LVideoPlayerManager.getInstance().onRelease();
            }
        },300);

    }




}
