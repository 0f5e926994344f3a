/*
 * Plays short preview videos on poster items of a RecyclerView once scrolling stops, picking a
 * random visible poster each time. A single shared scroll listener is reached through getInstance,
 * which also loads the saved non-wifi setting. When scrolling goes idle, a timer starts whose
 * callback scans the visible items for playable PosterViews and plays one at random; when a
 * preview completes, prePlayer chains another random one. Dragging or settling cancels the timer
 * and blocks further picks until the next idle state, and release drops the RecyclerView and the
 * timer.
 */
package com.pelvitec.movie.common.hview;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.use.util.ArrayUtils;
import com.common.use.util.NetworkUtils;
import com.common.use.util.RandomUtils;
import com.common.use.util.TimerHandler;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PosterRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Created lazily on the first getInstance call and never replaced, so every list it is
     * attached to shares the flags and timer below.
     */
    private static PosterRecyclerViewScrollListener instance;

    public static PosterRecyclerViewScrollListener getInstance() {
        if (instance == null) {
            instance = new PosterRecyclerViewScrollListener();
            instance.initWifiDisable();
        }
        return instance;
    }

    private RecyclerView mRecyclerView;
    private PosterView mPosterView;
    private TimerHandler timerHandler;
    private boolean isLongPressPreView = false;//是否长按了预览视频
    private boolean isWifiDisable = true;//是否非wifi禁止预览
    private boolean disablePrePlay;//是否完全禁止预览
    private boolean isPlayPreView = false;//只有停止滚动状态才能触发预览
    /**
     * Adapter positions of the visible items that passed checkPosterView in the last scan, stored
     * as Integer values in a raw list.
     */
    private List posterPositions = new ArrayList<>();

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            //第一次显示或者滚动结束
            case RecyclerView.SCROLL_STATE_IDLE:
                // Set before scheduling, so the timer callback and onPlayComplete may pick posters
                // again.
                isPlayPreView = true;
                delayPlayPreView(recyclerView);
                break;
            //正在滚动屏幕
            case RecyclerView.SCROLL_STATE_SETTLING:
                //被用户拖动正在滚动屏幕
            case RecyclerView.SCROLL_STATE_DRAGGING:
                // SETTLING falls through to DRAGGING: both block new picks and cancel the pending
                // timer.
                isPlayPreView = false;
                mPosterView = null;
                // 停止定时器,重置数据
                if (timerHandler != null) {
                    timerHandler.cancelTime();
                    timerHandler = null;
                }
                break;
        }
    }

    /**
     * 滑动停止后延时触发播放某一项预览
     *
     * @param recyclerView
     */
    private void delayPlayPreView(RecyclerView recyclerView) {
        // The latest RecyclerView to go idle replaces any earlier one, since this single listener
        // may be attached to several lists.
        this.mRecyclerView = recyclerView;
        mPosterView = null;
        //停顿时触发播放某一项预览
        if (timerHandler != null) {
            timerHandler.cancelTime();
            timerHandler = null;
        }
        timerHandler = new TimerHandler(2, 3600 * 1000L);
        timerHandler.setExecTimerListener(new TimerHandler.ExecTimerListener() {
            @Override
            public void execInterval(int loopTime) {
                Timber.tag("RVSL").i("execInterval:" + loopTime);
                //只有滚动停止时才执行自动预览
                if (!isPlayPreView) {
                    return;
                }
                findPosterViewForRV();
                randomPlayPreView();
            }
        });
        timerHandler.startTime(3000);
    }

    private void randomPlayPreView() {
        if (disablePrePlay) {
            return;
        }
        if (mRecyclerView == null) {
            return;
        }
        if (!checkNetPlay()) {
            return;
        }

        mPosterView = randomPosterView();
        if (mPosterView == null) {
            return;
        }

        // prePlayer is handed to the poster so its start and completion callbacks come back to
        // this listener.
        mPosterView.posterViewHelper().playThumbVideo(prePlayer);
    }

    private void findPosterViewForRV() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();

        int firstVisibleItemPosition = 0;
        int lastVisibleItemPosition = 0;
        // For a layout manager that is not a LinearLayoutManager, both bounds stay 0, so only
        // position 0 is scanned.
        if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        } else if (mRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
            lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
        }

        // Each scan replaces the earlier result: with positions 4 to 9 visible and playable
        // posters at 5 and 8, the list becomes [5, 8].
        posterPositions.clear();
        View itemViewPosition;
        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
            itemViewPosition = layoutManager.findViewByPosition(i);
            itemViewPosition = checkPosterView(itemViewPosition);
            if (itemViewPosition != null) {
                posterPositions.add(i);
            }
        }
    }

    private PosterView randomPosterView(){
        if (ArrayUtils.isEmpty(posterPositions)) {
            return null;
        }
        // An index into posterPositions is drawn, not an adapter position: with [5, 8], index 1
        // selects position 8.
        int randomPosition = RandomUtils.nextInt(0, posterPositions.size());
        int itemViewPosition = (Integer) posterPositions.get(randomPosition);
        Timber.tag("RVSL").i("itemViewPosition:" + itemViewPosition);
        View itemView;
        if (mRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
            itemView = layoutManager.findViewByPosition(itemViewPosition);
        } else {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            itemView = linearLayoutManager.findViewByPosition(itemViewPosition);
        }
        // When this is reached from onPlayComplete, no rescan happens first, so the view is
        // fetched again and rechecked. The result is null if the item is no longer on screen or
        // can no longer play.
        itemView = checkPosterView(itemView);
        if (itemView != null) {
            return (PosterView) itemView;
        }
        return null;
    }

    /**
     * A view qualifies only if it is a PosterView whose helper reports that it can play a preview;
     * anything else gives null.
     */
    private PosterView checkPosterView(View itemView){
        if (itemView == null) {
            return null;
        }
        if (!(itemView instanceof PosterView)) {
            return null;
        }
        PosterView posterView = (PosterView)itemView;

        if (!posterView.posterViewHelper().isPlayPreVideo()) {
            return null;
        }
        return posterView;
    }

    private boolean checkNetPlay(){
        // Wifi always allows previews; without wifi, a preview runs only when isWifiDisable is
        // false.
        if (NetworkUtils.isWifiConnected()) {
            return true;
        }
        if (isWifiDisable) {
            return false;
        }
        return true;
    }


    public void pressLongPreView() {
        isLongPressPreView = true;
    }

    public void enableWifiPlay() {
        isWifiDisable = true;
        // The cache stores the negation of isWifiDisable and initWifiDisable negates it back, so
        // here true is stored as false and read back as true.
        SessionManager.getDefault().putCommonCache("wifi_key_switch", !isWifiDisable);
    }

    public void disableWifiPlay() {
        isWifiDisable = false;
        SessionManager.getDefault().putCommonCache("wifi_key_switch", !isWifiDisable);
    }

    public void disablePrePlay() {
        // Only stops new picks in randomPlayPreView; a preview that is already playing is not
        // stopped here.
        disablePrePlay = true;
    }

    public void enablePrePlay() {
        disablePrePlay = false;
    }

    public boolean isDisablePrePlay() {
        return disablePrePlay;
    }

    public boolean isWifiDisable() {
        return isWifiDisable;
    }

    private void initWifiDisable() {
        isWifiDisable = !SessionManager.getDefault().getCommonBoolCache("wifi_key_switch");
    }

    public boolean isLongPressPreView() {
        return isLongPressPreView;
    }

    public IPrePlayer prePlayer = new IPrePlayer() {
        @Override
        public void onPlayStart() {
            // Any preview start clears the flag set by pressLongPreView.
            isLongPressPreView = false;
        }

        @Override
        public void onPlayComplete() {
            Timber.tag("RVSL").i("onPlayComplete");
            if (mRecyclerView == null) {
                return;
            }
            if (!isPlayPreView) {
                return;
            }
            // While the long-press flag is set, a completed preview does not chain a new random
            // one.
            if (isLongPressPreView) {
                return;
            }
            if (!checkNetPlay()) {
                return;
            }
            // Chaining picks from the positions of the last scan without scanning again.
            randomPlayPreView();
        }
    };

    public void release() {
        // Clears the list, poster and timer so the shared instance keeps no RecyclerView or
        // PosterView; the wifi and disable flags are kept.
        isPlayPreView = false;
        mPosterView = null;
        mRecyclerView = null;
        if (timerHandler != null) {
            timerHandler.cancelTime();
            timerHandler = null;
        }
    }
}
