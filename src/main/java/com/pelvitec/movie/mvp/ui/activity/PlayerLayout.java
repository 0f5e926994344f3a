/*
 * Hosts the app-wide player inside an activity. The constructor looks up the player container and
 * the activity content container, then sets a click on the player container that asks
 * PlayerPageManager to leave mini mode when its status is 3. addPlayerView configures the
 * PlayerPageManager singleton with a new HPlayerFragmentNew, both containers and this activity's
 * fragment manager, then places that fragment in the container; removePlayerView takes it out
 * again. The activity's layout must be set before construction, because every view lookup happens
 * in the constructor.
 */
package com.pelvitec.movie.mvp.ui.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pelvitec.movie.R;
import com.pelvitec.movie.commonsdk.utils.CrashUtils;
import com.pelvitec.movie.commonservice.player.bean.AddressInfoq;
import com.pelvitec.movie.player.mvp.ui.fragment.HPlayerFragmentNew;
import com.pelvitec.movie.player.mvp.ui.playercontroller.PlayerSizeAnimationImpl;
import com.pelvitec.movie.player.mvp.ui.playercontroller.page.PlayerPageManager;
import com.pelvitec.movie.player.mvp.ui.widget.player.DispatchLinearLayout;

/**
 * 全局播放器
 */
public class PlayerLayout {

    private FragmentActivity mActivity;

    private FragmentManager mFragmentManager;

    /**
     * 播放器容器
     */
    private DispatchLinearLayout playerContainer;

    private View activityContainer;

    /**
     * 初始化播放器页面
     */
    public PlayerLayout(FragmentActivity activity) {
        mActivity = activity;
        mFragmentManager = activity.getSupportFragmentManager();
        initPlayerPage();
    }

    private void initPlayerPage() {
        playerContainer = mActivity.findViewById(R.id.player_container);
        activityContainer = mActivity.findViewById(R.id.rl_activity_container);
        initPlayer();
    }

    /**
     * 设置播放器容器的点击事件
     */
    public void initPlayer() {
        // Looks the container up again instead of using the field; calling this method again
        // replaces the listener.
        mActivity.findViewById(R.id.player_container).setOnClickListener(v -> {
            // 从迷你模式切回正常模式
            if (PlayerPageManager.getInstance().getPlayerStatus() == 3) {
                AddressInfoq infoq = new AddressInfoq();
                infoq.setVodId(-1);
                PlayerPageManager.getInstance().fromMiniToNormal(infoq);
            }
        });
    }

    /**
     * 添加播放器
     */
    public void addPlayerView() {
        // Returns early when any fragment already fills the container, so repeated calls add at
        // most one player.
        if (mFragmentManager.findFragmentById(R.id.player_container) != null) {
            return;
        }
        try {
            HPlayerFragmentNew playerFragment = new HPlayerFragmentNew();
            // The manager is given this fragment and both containers before the transaction, so
            // they are already there when the fragment attaches.
            PlayerPageManager.getInstance().init(new PlayerSizeAnimationImpl(mActivity), playerFragment,
                            playerContainer, activityContainer)
                    .setFragmentProvider(() -> mFragmentManager)
                    .setPlayerStatus(0);
            // commitAllowingStateLoss still runs after the activity has saved its state, where
            // plain commit would throw IllegalStateException.
            mFragmentManager.beginTransaction().replace(R.id.player_container, playerFragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.writeCrashContent(e.getMessage());
        }
    }

    /**
     * 移除播放器
     */
    public void removePlayerView() {
        Fragment oldPlayerFragmentNew = mFragmentManager.findFragmentById(R.id.player_container);
        // Only an HPlayerFragmentNew is removed; another fragment or an empty container is left
        // alone.
        if (oldPlayerFragmentNew instanceof HPlayerFragmentNew) {
            //移除播放器
            mFragmentManager.beginTransaction().remove(oldPlayerFragmentNew).commit();
        }
    }


}
