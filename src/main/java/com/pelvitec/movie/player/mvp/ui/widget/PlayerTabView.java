package com.pelvitec.movie.player.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvitec.movie.player.R;

/**
 * The tabs of the player page: the video's details, its comments (with their count) and its
 * series. A tap selects the tab and tells OnSelectContent.
 */
public class PlayerTabView extends LinearLayout {

    public interface OnSelectContent {
        void selectVideo();

        void selectComment(boolean isFirstComment);

        void selectSeries();
    }

    private OnSelectContent mOnSelectContent;
    private final TextView tvVideo;
    private final TextView tvComment;
    private final TextView tvSeries;

    public PlayerTabView(Context context) {
        this(context, null);
    }

    public PlayerTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_player_tab, this, true);
        tvVideo = findViewById(R.id.tv_tab_video);
        tvComment = findViewById(R.id.tv_tab_comment);
        tvSeries = findViewById(R.id.tv_tab_series);
        tvVideo.setOnClickListener(v -> showTabVideo());
        tvComment.setOnClickListener(v -> showTabComment());
        tvSeries.setOnClickListener(v -> {
            select(tvSeries);
            if (mOnSelectContent != null) mOnSelectContent.selectSeries();
        });
    }

    public void setmOnSelectContent(OnSelectContent onSelectContent) {
        this.mOnSelectContent = onSelectContent;
    }

    /**
     * A new video: no comments counted yet.
     */
    public void initData() {
        showCommentCount(0);
        tvComment.setSelected(false);
    }

    public void showTabVideo() {
        select(tvVideo);
        if (mOnSelectContent != null) mOnSelectContent.selectVideo();
    }

    /**
     * Selects the comments. The listener loads them when told false: each time the tab is chosen
     * (its first tap on a video too), not when it is chosen again while it shows.
     */
    public void showTabComment() {
        boolean shown = tvComment.isSelected();
        select(tvComment);
        if (mOnSelectContent != null) mOnSelectContent.selectComment(shown);
    }

    public void showCommentCount(int count) {
        tvComment.setText(getContext().getString(R.string.player_tab_comment, count));
    }

    private void select(TextView tab) {
        tvVideo.setSelected(tab == tvVideo);
        tvComment.setSelected(tab == tvComment);
        tvSeries.setSelected(tab == tvSeries);
    }
}
