/*
 * Drives the cache page. Once the local task scan reports state 3, it builds the cache view and
 * starts a storage space check; until then it shows a loading view and polls every two seconds.
 * The space check registers a listener with the downloader, and that listener posts its results to
 * the UI thread. checkSDCardSpace also subscribes to "refresh_local_cache_file", which
 * DownloadingPresenter posts after a deletion, and it always calls uncheck first so the previous
 * listener is removed before a new one is added. onDestroy stops both the polling timer and the
 * space check.
 */
package com.pelvitec.movie.cachemovie.mvp.presenter;

import android.content.Intent;

import com.common.use.util.TimerHandler;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.IView;
import com.pelmetia.movie.download.M3U8ParallelDloader;
import com.pelmetia.movie.download.api.SDCardSpaceCheck;
import com.pelvitec.movie.cachemovie.R;
import com.pelvitec.movie.cachemovie.cache.CacheMovieManager;
import com.pelvitec.movie.cachemovie.mvp.contract.MyCacheContract;
import com.pelvitec.movie.common.base.HLWBasePresenter;

import org.simple.eventbus.Subscriber;

@FragmentScope
public class MyCachePresenter extends HLWBasePresenter<MyCacheContract.Model, MyCacheContract.View> {

    /**
     * Set only when the scan was unfinished when the page started; otherwise it is null, and
     * onDestroy resets it to null.
     */
    private TimerHandler timerHandler;

    /**
     * The listener most recently registered by checkSDCardSpace, kept so that uncheck can remove
     * it.
     */
    private SDCardSpaceCheck.ICheckSDCardListener checkSDCardListener;


    private boolean isChoiceDownload = false;//由启动参数"type"决定


    public MyCachePresenter(MyCacheContract.Model model, MyCacheContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Intent intent) {
        super.init(intent);
        initData(intent);
    }

    public void initData(Intent intent) {
        if (intent != null) {
            // Without an intent, the flag stays false.
            isChoiceDownload = intent.getBooleanExtra("type", false);
        }
        // The cache view is built only when the scan state is 3, and the space check starts only
        // then. The page opens once storage is allowed, so a scan refused before runs now.
        if (CacheMovieManager.getInstance().scanAgainIfRefused() == 3) {
            mRootView.initCacheView(isChoiceDownload);
            checkSDCardSpace(0);
        } else {
            //本地任务扫描未完成时，每2秒轮询一次扫描状态
            mRootView.showLoadingView();
            // Stopped by cancelTime, either once the scan reaches state 3 or in onDestroy.
            timerHandler = new TimerHandler(Integer.MAX_VALUE, 2000L);
            timerHandler.setExecTimerListener(new TimerHandler.ExecTimerListener() {
                @Override
                public void execInterval(int count) {
                    if (M3U8ParallelDloader.with().getScanLocalTaskState() == 3) {
                        mRootView.hiddenLoading();
                        // The timer is cancelled before the view is built so that later ticks do
                        // not build it again.
                        timerHandler.cancelTime();
                        mRootView.initCacheView(isChoiceDownload);
                        checkSDCardSpace(0);
                    }
                }
            });
            timerHandler.startTime();
        }
    }

    @Subscriber(tag = "refresh_local_cache_file")
    public void checkSDCardSpace(int type) {
        uncheck();
        if (mRootView == null) {
            return;
        }
        mRootView.showSDCardSpace("-1", "");
        //开始检测
        checkSDCardListener = new SDCardSpaceCheck.ICheckSDCardListener() {
            @Override
            public void checkUsedSize(String usedSize, String totalSize) {
                if (mRootView == null) {
                    return;
                }
                // View updates are posted to the UI thread, and mRootView is checked again inside
                // the runnable because the view may be released between posting and running.
                mRootView.getHActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.showSDCardSpace(usedSize, totalSize);
                    }
                });
            }

            // The available-space result is not used on this page.
            @Override
            public void checkSize(final long availableSize, final String surplusSizeStr) {
            }

            @Override
            public void sdcardIsFull() {
                if (mRootView == null) {
                    return;
                }
                mRootView.getHActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.showSDCardSpace(mRootView.getHActivity().getString(R.string.toast_space_full), "");
                    }
                });
            }
        };
        // The listener is registered before the check starts so that the first result reaches it.
        M3U8ParallelDloader.with().sdcardSpaceCheck().addCheckSDCardListener(checkSDCardListener);
        M3U8ParallelDloader.with().startSpaceCheck();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timerHandler != null) {
            timerHandler.cancelTime();
            timerHandler = null;
        }
        uncheck();
    }

    /**
     * Called before each new check and on destroy, so the listener from the previous check is
     * removed before another one is added.
     */
    private void uncheck() {
        M3U8ParallelDloader.with().sdcardSpaceCheck().removieCheckSDCardListener(checkSDCardListener);
        M3U8ParallelDloader.with().sdcardSpaceCheck().uncheck();
    }
}
