/*
 * Detail page that hosts one LVideoDetaiFragment in the content container and hands it the
 * launching intent's extras as its arguments. Every touch reaching the activity goes to the
 * fragment's onVideoTouchEvent before normal dispatch. The back image closes the page through
 * onBackPressed, and onDestroy tells the fragment to release.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.delayclick.HOnClickListener;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.di.component.DaggerLVideoInfoComponent;
import com.pelvitec.movie.lvideo.mvp.contract.LVideoInfoContract;
import com.pelvitec.movie.lvideo.mvp.presenter.LVideoInfoPresenter;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LVideoDetaiFragment;

@Route(path = "/little_video/LVideoInfoActivity")
public class LVideoInfoActivity extends HLWBaseActivity<LVideoInfoPresenter> implements LVideoInfoContract.View {


    ImageView imgBack;
    LVideoDetaiFragment detaiFragment;
    LinearLayout content;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lvideo_info;
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasNoTitle();
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLVideoInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void initWidget() {
        super.initWidget();
        initFindViewById();
        getSupportFragmentManager();
        Intent intent = getIntent();

        detaiFragment = new LVideoDetaiFragment();
        // The fragment gets the extras Bundle as it is, so it sees exactly the keys the caller put
        // on the intent; with no extras its arguments are null.
        detaiFragment.setArguments(intent.getExtras());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content, detaiFragment);
        transaction.show(detaiFragment);
        transaction.commit();
        // The back image runs the same back handling as the system back key.
        imgBack.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The null check covers touches arriving before initWidget has created the fragment. The
        // fragment sees each event first, and super still dispatches it to the views.
        if(detaiFragment !=null){
            detaiFragment.onVideoTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Assumes initWidget ran and created the fragment; the release comes after
        // super.onDestroy.
        detaiFragment.onRelease();
    }

    private void initFindViewById() {
        content = findViewById(R.id.content);
        imgBack = findViewById(R.id.img_back);
    }

}
