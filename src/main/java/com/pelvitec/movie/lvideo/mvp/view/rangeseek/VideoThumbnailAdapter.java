/*
 * Lists ten evenly spaced frames of the extractor's video, each item one tenth of the list's
 * width. The item count stays 0 until fetchDuration reads a positive length, so fetchDuration must
 * be called after the extractor's setDataSource. Frames are read as each item is bound.
 */
package com.pelvitec.movie.lvideo.mvp.view.rangeseek;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The frames of the video under the cutter's range bar, one a tenth of its length.
 */
public class VideoThumbnailAdapter extends RecyclerView.Adapter<VideoThumbnailAdapter.ThumbHolder> {
    static final int THUMB_COUNT = 10;

    private final Context context;
    private final FrameExtractor frameExtractor;
    private long duration;

    public VideoThumbnailAdapter(Context context, FrameExtractor frameExtractor) {
        this.context = context;
        this.frameExtractor = frameExtractor;
    }

    /** Reads the length of the extractor's video and shows its frames. */
    public void fetchDuration() {
        duration = frameExtractor == null ? 0 : frameExtractor.getVideoDuration();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ThumbHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        // Before the list is laid out its width is 0, so items fall back to the width of their
        // content.
        int width = parent.getWidth() > 0 ? parent.getWidth() / THUMB_COUNT : ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ThumbHolder(view);
    }

    /**
     * The frame time is length * position / 10 in milliseconds: a 60000 ms video gives 18000 ms at
     * position 3. An unreadable frame comes back null and leaves the item blank.
     */
    @Override
    public void onBindViewHolder(@NonNull ThumbHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(frameExtractor.getFrameAt(duration * position / THUMB_COUNT));
    }

    @Override
    public int getItemCount() {
        return duration > 0 ? THUMB_COUNT : 0;
    }

    static class ThumbHolder extends RecyclerView.ViewHolder {
        ThumbHolder(@NonNull ImageView itemView) {
            super(itemView);
        }
    }
}
