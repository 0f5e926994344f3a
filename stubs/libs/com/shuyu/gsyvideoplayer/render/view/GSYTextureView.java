// Stand-in for GSYVideoPlayer (this project uses a customised build of it; not served): the view the picture is drawn in; it hands
// its surface to GSYVideoManager and can take a picture of the current frame.
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotSaveListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Hands a Surface over its texture to GSYVideoManager once available; on destruction clears the
 * manager's display only if it is still this surface, then releases it. Frames are read as bitmaps
 * or saved as PNG.
 */
public class GSYTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    private Surface surface;

    public GSYTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    /** The current frame, in full colour when high, else in RGB 565. */
    public void taskShotPic(GSYVideoShotListener listener, boolean high) {
        if (high || getWidth() <= 0 || getHeight() <= 0) {
            listener.getBitmap(getBitmap());
        } else {
            listener.getBitmap(getBitmap(Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565)));
        }
    }

    public void saveFrame(File file, GSYVideoShotSaveListener listener) {
        Bitmap bitmap = getBitmap();
        if (bitmap == null) {
            listener.result(false, file);
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            listener.result(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out), file);
        } catch (IOException e) {
            listener.result(false, file);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        GSYVideoManager.instance().setDisplay(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (surface != null && GSYVideoManager.instance().getDisplay() == surface) {
            GSYVideoManager.instance().setDisplay(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
