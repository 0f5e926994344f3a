package com.pelvitec.movie.player.mvp.ui.widget.viewer;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.lxj.xpopup.photoview.OnMatrixChangedListener;

/**
 * The video counterpart of the picture viewer's attacher: it holds the view's display matrix (the
 * video is shown unscaled) and tells the listener of the displayed rectangle on each layout.
 */
public class VideoViewAttacher {
    private final View view;
    private final Matrix suppMatrix = new Matrix();
    private OnMatrixChangedListener listener;

    public VideoViewAttacher(View view) {
        this.view = view;
    }

    public void getSuppMatrix(Matrix matrix) {
        matrix.set(suppMatrix);
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        this.listener = listener;
    }

    public void update() {
        if (listener != null) {
            RectF rect = new RectF(0, 0, view.getWidth(), view.getHeight());
            suppMatrix.mapRect(rect);
            listener.onMatrixChanged(rect);
        }
    }
}
