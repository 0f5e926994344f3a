/*
 * Starts the conversion as soon as the popup is created and shows its progress in percent. The
 * cache service receives the film's url and an output name built from the title and id. Its
 * success or error goes first to the given listener and then closes the popup. Any error text is
 * also shown as a toast. The close button asks the service to cancel and closes the popup whatever
 * the cancel reports. View changes made from the callbacks are posted to the view's message queue.
 */
package com.pelvitec.movie.dialog.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.pelvitec.movie.commonres.widget.DonutProgress;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.cache.service.CacheService;
import com.pelvitec.movie.commonservice.common.BizCallback;
import com.pelvitec.movie.commonservice.dialog.service.EncodeVideoListener;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.dialog.R;

/**
 * Progress of saving a cached film to the album: the film's m3u8 (url) is turned into an mp4 named
 * after the title by the cache service, which saves it to the album. The outcome goes to the
 * listener, then the popup closes; closing it cancels the conversion.
 */
public class CacheDownAlbumView extends CenterPopupView {

    private final String mTitle;
    private final String mUrl;
    private final int mId;
    private final EncodeVideoListener mEncodeVideoListener;
    /**
     * Resolved by route in onCreate, each time the popup is created.
     */
    private CacheService mCacheService;
    private TextView tvState, tvProgress;
    private DonutProgress pbView;

    public CacheDownAlbumView(@NonNull Context context, String title, String url, int id, EncodeVideoListener encodeVideoListener) {
        super(context);
        this.mTitle = title;
        this.mUrl = url;
        this.mId = id;
        this.mEncodeVideoListener = encodeVideoListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.m_center_down;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mCacheService = (CacheService) ARouterUtils.convertServiceForUri("/cache/service/CacheService");
        pbView = findViewById(R.id.pb_view);
        tvState = findViewById(R.id.tv_state);
        tvProgress = findViewById(R.id.tv_progress);
        RelativeLayout rlClose = findViewById(R.id.rl_close);
        tvState.setText(getContext().getString(R.string.dialog_album_export_tips));
        tvProgress.setText("0%");
        // The cancel outcome is ignored: success and error both only post a dismiss.
        rlClose.setOnClickListener(v -> mCacheService.cancelConcat(new BizCallback<String>() {
            @Override
            public void onSuccess() {
                post(() -> dismiss());
            }

            @Override
            public void onError() {
                post(() -> dismiss());
            }
        }));
        // For example, title "Trip" and id 42 give "Trip_42"; an empty title gives "42".
        String name = TextUtils.isEmpty(mTitle) ? String.valueOf(mId) : mTitle + "_" + mId;
        mCacheService.concatCipherMovie(mUrl, name, new EncodeVideoListener() {
            @Override
            public void onSuccess(String outPath) {
                // The caller's listener is called on the callback's own thread, before the dismiss
                // is posted.
                if (mEncodeVideoListener != null) {
                    mEncodeVideoListener.onSuccess(outPath);
                }
                post(() -> dismiss());
            }

            @Override
            public void onError(String msg) {
                if (mEncodeVideoListener != null) {
                    mEncodeVideoListener.onError(msg);
                }
                // The toast is skipped for an empty message, but the listener and the dismiss
                // still run.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
                post(() -> dismiss());
            }

            @Override
            public void onProgress(int progress) {
                // Progress is posted because the text and ring are views, and View.post runs them
                // on the UI thread.
                post(() -> {
                    tvProgress.setText(progress + "%");
                    pbView.setProgress(progress);
                });
            }
        });
    }
}
