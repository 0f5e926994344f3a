/*
 * Inflates its own layout into itself and wires the input, collect, download, share and feedback
 * buttons, each of which calls the listener only when one is set. It keeps the collect state and
 * count, the reply text shown in the input and the download state, and redraws the matching views
 * whenever one of these changes.
 */
package com.pelvitec.movie.player.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvitec.movie.player.R;

/**
 * The bar under the player page: comment input, collect (with its count), download, share and
 * feedback. Each button hands over to the OnPlayerBottomListener.
 */
public class PlayerBottomView extends LinearLayout {

    /**
     * showDownloadStatus maps these states onto the download button's enabled and selected states.
     */
    public enum DownloadStatus {
        NORMAL, DOWNLOADING, DOWNLOADED, DISABLED
    }

    public interface OnPlayerBottomListener {
        void showInput(String parentPrefixName);

        void onCollect();

        void onDownload();

        void onShare();

        void onFeedback();

        void onPost();
    }

    private OnPlayerBottomListener mOnPlayerBottomListener;
    private final TextView tvInput;
    private final TextView tvCollect;
    private final ImageView ivDownload;
    private boolean collect;
    private int collectCount;
    /**
     * Starts empty, and addInputReplyContent turns null into "", so the getter never returns null.
     */
    private String inputReplyContent = "";

    public PlayerBottomView(Context context) {
        this(context, null);
    }

    public PlayerBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this lets the findViewById calls below find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_player_bottom, this, true);
        tvInput = findViewById(R.id.tv_player_input);
        tvCollect = findViewById(R.id.tv_player_collect);
        ivDownload = findViewById(R.id.iv_player_download);
        // A tap on the input asks for input with an empty prefix.
        tvInput.setOnClickListener(v -> {
            if (mOnPlayerBottomListener != null) mOnPlayerBottomListener.showInput("");
        });
        tvCollect.setOnClickListener(v -> {
            if (mOnPlayerBottomListener != null) mOnPlayerBottomListener.onCollect();
        });
        ivDownload.setOnClickListener(v -> {
            if (mOnPlayerBottomListener != null) mOnPlayerBottomListener.onDownload();
        });
        findViewById(R.id.iv_player_share).setOnClickListener(v -> {
            if (mOnPlayerBottomListener != null) mOnPlayerBottomListener.onShare();
        });
        findViewById(R.id.iv_player_feedback).setOnClickListener(v -> {
            if (mOnPlayerBottomListener != null) mOnPlayerBottomListener.onFeedback();
        });
    }

    public void setmOnPlayerBottomListener(OnPlayerBottomListener listener) {
        this.mOnPlayerBottomListener = listener;
    }

    public void setCollect(boolean collect, int count) {
        this.collect = collect;
        // A negative count is shown as 0, so cancelCollect at a count of 0 passes -1 and the count
        // stays 0.
        this.collectCount = Math.max(count, 0);
        showCollect();
    }

    public boolean isCollect() {
        return collect;
    }

    public void addCollect() {
        // Adds one to the kept count and marks the item collected: from 3 the bar shows 4,
        // selected.
        setCollect(true, collectCount + 1);
    }

    public void cancelCollect() {
        setCollect(false, collectCount - 1);
    }

    private void showCollect() {
        tvCollect.setSelected(collect);
        tvCollect.setText(String.valueOf(collectCount));
    }

    public void addInputReplyContent(String content) {
        // The text shown in the input and the stored text are always the same.
        inputReplyContent = content == null ? "" : content;
        tvInput.setText(inputReplyContent);
    }

    public String getInputReplyContent() {
        return inputReplyContent;
    }

    /**
     * DISABLED alone disables the button; DOWNLOADING and DOWNLOADED both show it selected; NORMAL
     * leaves it enabled and not selected.
     */
    public void showDownloadStatus(DownloadStatus status) {
        ivDownload.setEnabled(status != DownloadStatus.DISABLED);
        ivDownload.setSelected(status == DownloadStatus.DOWNLOADED || status == DownloadStatus.DOWNLOADING);
        // The tag keeps the last status, so code holding the view can read it back.
        ivDownload.setTag(status);
    }
}
