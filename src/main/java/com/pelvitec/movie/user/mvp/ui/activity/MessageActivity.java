/*
 * Lists the user's message categories as rows, each with a red-dot indicator that the presenter
 * toggles through the contract callbacks. Tapping a row opens the same SystemActivity route, with
 * a different type number for each row. initWidget binds the views and then sets the click
 * handlers. The apply-video row is hidden when RunEnv's closeNewCommunity or ChannelInfoMgr's
 * closeRequestVideo is true.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.delayclick.HOnClickListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.di.component.DaggerMessageComponent;
import com.pelvitec.movie.user.mvp.contract.MessageContract;
import com.pelvitec.movie.user.mvp.presenter.MessagePresenter;

@Route(path = "/user/MessageActivity")
public class MessageActivity extends HLWBaseActivity<MessagePresenter> implements MessageContract.View {

    /**
     * Each category has a dot (or a counter text for comments), a label and a clickable row. All
     * are bound in initFindViewById, so they are null before initWidget runs.
     */
    View vSysPoint;
    TextView tvUserSys;
    LinearLayout llUserSys;
    View vFansPoint;
    TextView tvUserFans;
    LinearLayout llUserFans;
    View vLikePoint;
    TextView tvUserLike;
    LinearLayout llUserLike;
    TextView tvCommentPoint;
    TextView tvUserComment;
    LinearLayout llUserComment;
    View vUserPoint;
    TextView tvUser;
    LinearLayout llUser;

    /**
     * Red dot for the apply-video row, toggled by showAmoiveRedPoint.
     */
    View vUserPointAmoive;

    TextView tvAmovie;
    LinearLayout llUserAmovie;
    /**
     * Red dot for the reward row; the row itself is looked up inline in onViewClicked rather than
     * kept in a field.
     */
    View vUserPointReward;
    /**
     * Builds the Dagger component from the app component, with this activity as the contract view,
     * and injects into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMessageComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    /**
     * Uses the base title bar with a back button and the messages title, in its white theme.
     */
    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.user_mine_message));
        mTitleBarView.chooseWhiteTheme();
    }


    public void showFeedbackRedPoint(boolean isPoint) {

    }


    @Override
    public void showSysRedPoint(boolean isPoint) {
        vSysPoint.setVisibility(isPoint ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFansRedPoint(boolean isPoint) {
        vFansPoint.setVisibility(isPoint ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLikeRedPoint(boolean isPoint) {
        vLikePoint.setVisibility(isPoint ? View.VISIBLE : View.GONE);
    }


    /**
     * Counter badge: a count of 0 hides it, 1 to 99 show the number, and anything above 99 shows
     * 99+. For example, 150 displays 99+ and 7 displays 7.
     */
    @Override
    public void showCommentRedPoint(int count) {
        tvCommentPoint.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        if (count > 0 && count <= 99) {
            tvCommentPoint.setText("" + count);
        } else if (count > 99) {
            tvCommentPoint.setText("99+");
        }
    }

    @Override
    public void showUserReaPoint(boolean visible) {
        vUserPoint.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRewardRedPoint(boolean visible) {//打赏
        vUserPointReward.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAmoiveRedPoint(boolean visible) {//申请视频红点
        vUserPointAmoive.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * Views must be bound before onViewClicked attaches listeners. Either of the two switches is
     * enough on its own to hide the apply-video row.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        initFindViewById();
        onViewClicked();
        if (RunEnv.getInstance().closeNewCommunity()) {
            llUserAmovie.setVisibility(View.GONE);
        }
        if (ChannelInfoMgr.getInstance().closeRequestVideo()) {
            llUserAmovie.setVisibility(View.GONE);
        }
    }

    private void initFindViewById() {
        vSysPoint = findViewById(R.id.v_sys_point);
        tvUserSys = findViewById(R.id.tv_user_sys);
        llUserSys = findViewById(R.id.ll_user_sys);
        vFansPoint = findViewById(R.id.v_fans_point);
        tvUserFans = findViewById(R.id.tv_user_fans);
        llUserFans = findViewById(R.id.ll_user_fans);
        vLikePoint = findViewById(R.id.v_like_point);
        tvUserLike = findViewById(R.id.tv_user_like);
        llUserLike = findViewById(R.id.ll_user_like);
        tvCommentPoint = findViewById(R.id.tv_comment_point);
        tvUserComment = findViewById(R.id.tv_user_comment);
        llUserComment = findViewById(R.id.ll_user_comment);
        vUserPoint = findViewById(R.id.v_user_point);
        tvUser = findViewById(R.id.tv_user);
        llUser = findViewById(R.id.ll_user);
        vUserPointReward = findViewById(R.id.v_user_point_reward);
        tvAmovie = findViewById(R.id.tv_user_apply_movie);
        llUserAmovie = findViewById(R.id.ll_user_apply_movie);
        vUserPointAmoive = findViewById(R.id.v_user_point_apply_movie);
    }

    /**
     * Every row routes to /user/SystemActivity, and the rows differ only in the int type placed in
     * the bundle: system 1, user 3, like 4, comment 5, fans 6, reward 7 and apply-video 8.
     */
    private void onViewClicked() {
        llUserSys.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // Navigates from AppManager's top activity rather than from this activity
                // directly.
                Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/SystemActivity", bundle);
            }
        });
        llUserFans.setOnClickListener(new HOnClickListener() {

            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 6);
                Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/SystemActivity", bundle);
            }
        });
        llUserLike.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 4);
                Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/SystemActivity", bundle);
            }
        });
        llUserComment.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 5);
                Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/SystemActivity", bundle);
            }
        });

        llUser.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/SystemActivity", bundle);
            }
        });

        // The reward row is found here by id each time this runs, since no field holds it.
        findViewById(R.id.ll_user_reward).setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 7);
                Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/SystemActivity", bundle);
            }
        });


        llUserAmovie.setOnClickListener(new HOnClickListener() {

            @Override
            public void onMultiClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 8);
                Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/SystemActivity", bundle);
            }
        });

    }

    /**
     * Fixed page id 14 for this screen.
     */
    @Override
    protected int providerPageId() {
        return 14;
    }

}
