// Stand-in for PictureSelector (com.luck.picture.lib.PictureSelectionModel), not served: the settings of one pick.
// The picking is done by the system's document picker (PictureSelectorActivity), so the settings of the
// original picker's own screens (animations, grid, preview, crop, camera, compression) have no effect here;
// the media kind, the number of items and the video length and size limits do.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    final int chooseMode;
    int selectionMode = PictureConfig.MULTIPLE;
    int maxSelectNum = 9;
    int maxVideoSelectNum = 1;
    int videoMinSecond;
    int videoMaxSecond;
    float queryMaxFileSizeMb;

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel maxVideoSelectNum(int maxVideoSelectNum) {
        this.maxVideoSelectNum = maxVideoSelectNum;
        return this;
    }

    /** Shortest video kept, in seconds; 0 for no limit. */
    public PictureSelectionModel videoMinSecond(int seconds) {
        this.videoMinSecond = seconds;
        return this;
    }

    /** Longest video kept, in seconds; 0 for no limit. */
    public PictureSelectionModel videoMaxSecond(int seconds) {
        this.videoMaxSecond = seconds;
        return this;
    }

    /** Largest file kept, in MB; 0 for no limit. */
    public PictureSelectionModel queryMaxFileSize(float megabytes) {
        this.queryMaxFileSizeMb = megabytes;
        return this;
    }

    // ---- settings of the original picker's own screens, without effect here ----

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel setPictureWindowAnimationStyle(PictureWindowAnimationStyle style) {
        return this;
    }

    public PictureSelectionModel setRecyclerAnimationMode(int mode) {
        return this;
    }

    public PictureSelectionModel isWithVideoImage(boolean withVideoImage) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int spanCount) {
        return this;
    }

    public PictureSelectionModel isReturnEmpty(boolean returnEmpty) {
        return this;
    }

    public PictureSelectionModel closeAndroidQChangeWH(boolean close) {
        return this;
    }

    public PictureSelectionModel closeAndroidQChangeVideoWH(boolean close) {
        return this;
    }

    public PictureSelectionModel setRequestedOrientation(int orientation) {
        return this;
    }

    public PictureSelectionModel isOriginalImageControl(boolean control) {
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean preview) {
        return this;
    }

    public PictureSelectionModel isPreviewVideo(boolean preview) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean camera) {
        return this;
    }

    public PictureSelectionModel isPageStrategy(boolean pageStrategy) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelectionModel selectionData(List<LocalMedia> selected) {
        return this;
    }

    public PictureSelectionModel isEnableCrop(boolean crop) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel setVideoFormat(String format) {
        return this;
    }

    /** Opens the picker; the listener hears what was picked, or that picking was cancelled. */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        PictureSelectorActivity.pending = this;
        PictureSelectorActivity.listener = listener;
        selector.activity.startActivity(new Intent(selector.activity, PictureSelectorActivity.class));
    }
}
