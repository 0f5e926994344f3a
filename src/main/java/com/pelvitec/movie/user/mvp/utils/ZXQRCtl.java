/*
 * Runs QR scanning from the camera through ScanManager and from an album image through QRUtils,
 * and hands the decoded text, a scan type and a view to a UserQRCtl. initQR must come first: it
 * keeps the activity, views, scan type and view, styles the viewfinder, creates the UserQRCtl and
 * the ScanManager, and calls onCreate. The resume, pause and destroy methods pass lifecycle calls
 * on to ScanManager. restartScan and chooseAlbum use the objects created in initQR without a null
 * check.
 */
package com.pelvitec.movie.user.mvp.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.SurfaceView;

import androidx.fragment.app.FragmentActivity;

import com.common.use.util.StringUtils;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.lvideo.service.SelectPicCallBack;
import com.pelvitec.movie.commonservice.lvideo.service.SelectPicService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.user.R;

import org.dync.zxinglibrary.ScanManager;
import org.dync.zxinglibrary.callback.ScanListener;
import org.dync.zxinglibrary.view.ViewfinderView;

public class ZXQRCtl {

    private SelectPicService selectPicService;

    {
        // The instance initializer runs on every construction, looking up the picture service by
        // its route path before any other method can use it.
        selectPicService = (SelectPicService) ARouterUtils.convertServiceForUri("/upload/service/SelectPicServiceImpl");
    }

    private ScanManager scanManager;
    private FragmentActivity mActivity;
    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;
    /**
     * scanType and rootView are kept, along with the activity and views, so onScanResume can
     * rebuild the scanner with them.
     */
    private int scanType;
    private IView rootView;

    public void initQR(FragmentActivity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, int scanType,IView rootView) {
        this.mActivity = activity;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
        this.scanType = scanType;
        this.rootView = rootView;
        configViewFinderView(viewfinderView);
        // Each initQR call replaces the UserQRCtl, so getmUserQRCtl returns the one made by the
        // latest call.
        mUserQRCtl = new UserQRCtl(this, mActivity);
        scanManager = new ScanManager(mActivity, surfaceView, viewfinderView, 1, new ScanListener() {
            @Override
            public void scanResult(Result result, Bitmap barcode) {
                // Uses the scanType and rootView given to this initQR call, not later values of
                // the fields.
                mUserQRCtl.handleResult(result.toString(), scanType,rootView);
            }

            @Override
            public void scanError(Exception e) {
                // Scan errors are only printed; the user gets no message.
                e.printStackTrace();
            }

            @Override
            public void foundPossibleResultPoint(ResultPoint resultPoint) {

            }
        });
        scanManager.setPlayBeepAndVibrate(false, true);
        scanManager.onCreate();
    }

    private UserQRCtl mUserQRCtl;

    public UserQRCtl getmUserQRCtl() {
        return mUserQRCtl;
    }

    /**
     * 自定义采集框样式
     */
    private void configViewFinderView(ViewfinderView viewFinderView) {
        viewFinderView.setAnimatorDuration(1500);
        viewFinderView.setConorColor(0xFF00FF00);
        viewFinderView.setCornorLength(60);
        // Ten colors with the same RGB and alpha rising from 0x0A to 0x5A, then falling to 0x05.
        // They pair by index with the ten values set next, so alpha 0x5A goes with 0.5.
        viewFinderView.setLineColors(new int[]{
                Color.argb(0x0A, 0x9B, 0xFF, 0x3C),
                Color.argb(0x1E, 0x9B, 0xFF, 0x3C),
                Color.argb(0x32, 0x9B, 0xFF, 0x3C),
                Color.argb(0x46, 0x9B, 0xFF, 0x3C),
                Color.argb(0x5A, 0x9B, 0xFF, 0x3C),
                Color.argb(0x46, 0x9B, 0xFF, 0x3C),
                Color.argb(0x32, 0x9B, 0xFF, 0x3C),
                Color.argb(0x1E, 0x9B, 0xFF, 0x3C),
                Color.argb(0x0A, 0x9B, 0xFF, 0x3C),
                Color.argb(0x05, 0x9B, 0xFF, 0x3C)
        });
        viewFinderView.setLinePercents(new float[]{0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f});
    }

    /**
     * If the scanner is gone, it is rebuilt from the values kept by the last initQR before being
     * resumed.
     */
    public void onScanResume() {
        if (scanManager == null) {
            initQR(mActivity, surfaceView, viewfinderView, scanType,rootView);
        }
        scanManager.onResume();
    }

    /**
     * Pause and destroy do nothing until initQR has created the scanner.
     */
    public void onScanPause() {
        if (scanManager == null) {
            return;
        }
        scanManager.onPause();
    }

    public void onScanDestroy() {
        if (scanManager == null) {
            return;
        }
        scanManager.onDestroy();
    }

    /**
     * Needs initQR to have run, since scanManager is used directly.
     */
    public void restartScan() {
        scanManager.restartPreviewAfterDelay(1000);
        scanManager.drawViewfinder();
    }

    /**
     * The scanType and rootView given here are used for an album result, not the fields set by
     * initQR. A decoded text that StringUtils.isEmpty treats as empty shows the error_scan toast
     * on the top activity; QRUtils returns an empty string when decoding fails. Any other text
     * goes to the UserQRCtl from initQR. Cancelling the picker does nothing.
     */
    public void chooseAlbum(int scanType,IView rootView) {
        selectPicService.selectPic(new SelectPicCallBack() {
            @Override
            public void getPicPath(String path) {
                String result = QRUtils.getInstance().decodeQRcodeByZxing(path);
                if (StringUtils.isEmpty(result)) {
                    ToastUtils.showShort(AppManager.getAppManager().getTopActivity().getString(R.string.error_scan));
                } else {
                    mUserQRCtl.handleResult(result, scanType,rootView);
                }
            }

            @Override
            public void cancel() {
            }
        });
    }


}
