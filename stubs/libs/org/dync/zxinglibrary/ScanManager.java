// Stand-in for the zxing scanner library (org.dync.zxinglibrary.ScanManager), not served: shows the camera
// preview in a SurfaceView and reads each preview frame with zxing until a code is found, which goes to the
// ScanListener (with no picture of the code), as do the points zxing sees on the way. Every format zxing
// reads is decoded, whatever the scan mode.
package org.dync.zxinglibrary;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;

import org.dync.zxinglibrary.callback.ScanListener;
import org.dync.zxinglibrary.view.ViewfinderView;

import java.util.Collections;

@SuppressWarnings("deprecation")
public class ScanManager implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private final Activity activity;
    private final SurfaceView surfaceView;
    private final ViewfinderView viewfinderView;
    private final ScanListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean playBeep;
    private boolean vibrate;
    private boolean hasSurface;
    private boolean resumed;
    private Camera camera;

    public ScanManager(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, int scanMode,
                       ScanListener listener) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
        reader.setHints(Collections.singletonMap(DecodeHintType.NEED_RESULT_POINT_CALLBACK,
                (ResultPointCallback) listener::foundPossibleResultPoint));
        this.listener = listener;
    }

    /** Whether a found code beeps and vibrates. */
    public void setPlayBeepAndVibrate(boolean playBeep, boolean vibrate) {
        this.playBeep = playBeep;
        this.vibrate = vibrate;
    }

    public void onCreate() {
        surfaceView.getHolder().addCallback(this);
    }

    public void onResume() {
        resumed = true;
        if (hasSurface) {
            openCamera(surfaceView.getHolder());
        }
    }

    public void onPause() {
        resumed = false;
        handler.removeCallbacksAndMessages(null);
        closeCamera();
    }

    public void onDestroy() {
        onPause();
        surfaceView.getHolder().removeCallback(this);
    }

    /** Reads frames again after the delay, e.g. after a result was handled. */
    public void restartPreviewAfterDelay(long delayMs) {
        handler.postDelayed(this::requestFrame, delayMs);
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    private void openCamera(SurfaceHolder holder) {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                throw new IllegalStateException("no camera");
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            requestFrame();
        } catch (Exception e) {
            closeCamera();
            listener.scanError(e);
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void requestFrame() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        Result result = null;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
                    size.width, size.height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            // nothing in this frame
        } catch (RuntimeException e) {
            listener.scanError(e);
        } finally {
            reader.reset();
        }
        if (result == null) {
            requestFrame();
            return;
        }
        if (playBeep) {
            new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80).startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(200);
            }
        }
        listener.scanResult(result, null);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (resumed) {
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }
}
