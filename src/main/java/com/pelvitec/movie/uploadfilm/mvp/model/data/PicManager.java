/*
 * Wraps PictureSelector to open a single-item gallery for pictures or for videos, both drawn with
 * GlideEngine. The outcome comes back through a private ResultListener, which reads the listener
 * stored on the shared instance at the moment the picker answers. Because it reads that field only
 * then, whichever listener was set last is the one that hears the outcome.
 */
package com.pelvitec.movie.uploadfilm.mvp.model.data;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

/**
 * Opens the picker for one picture (initPicSelectInfo) or one video (initVideoSelectInfo). The
 * listener set afterwards gets the picked file, or cancel when nothing was picked.
 */
public class PicManager {

    private static PicManager instance;
    /**
     * Both pickers share this one listener. A later setPicListener call replaces it, and a null
     * listener means results are dropped.
     */
    private SelectPicListener mPicListener;

    public interface SelectPicListener {
        void getSelectData(LocalMedia media);

        void cancel();
    }

    public static PicManager getInstance() {
        if (instance == null) {
            instance = new PicManager();
        }
        return instance;
    }

    public void setPicListener(SelectPicListener picListener) {
        this.mPicListener = picListener;
    }

    /**
     * isShowCamera adds the camera entry to the grid. isNeedCrop turns on cropping, which is fixed
     * to a 1:1 aspect ratio.
     */
    public void initPicSelectInfo(Activity activity, boolean isShowCamera, boolean isNeedCrop) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .isCamera(isShowCamera)
                .isEnableCrop(isNeedCrop)
                .withAspectRatio(1, 1)
                .forResult(new ResultListener());
    }

    /**
     * The camera entry is always off here, and maxVideoSelectNum limits the pick to one video.
     */
    public void initVideoSelectInfo(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .maxVideoSelectNum(1)
                .isCamera(false)
                .forResult(new ResultListener());
    }

    private class ResultListener implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(List<LocalMedia> result) {
            // If no listener is set, both a result and a cancel are ignored.
            if (mPicListener == null) {
                return;
            }
            // A null or empty result is reported as a cancel. Otherwise only the first item is
            // passed on, and in SINGLE mode it is the only one.
            if (result == null || result.isEmpty()) {
                mPicListener.cancel();
            } else {
                mPicListener.getSelectData(result.get(0));
            }
        }

        @Override
        public void onCancel() {
            if (mPicListener != null) {
                mPicListener.cancel();
            }
        }
    }
}
