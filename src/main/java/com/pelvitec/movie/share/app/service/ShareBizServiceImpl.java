/*
 * Gives other modules, through its ARouter service path, the user's short share link, a QR code of
 * that link, or the QR code saved as a PNG in the cache directory. fetchShareAdr asks the server
 * using the session's invitation code and answers on the main thread. fetchShareQrcode and
 * generateQrcodeImg both build on fetchShareAdr. A failure to get the link reaches their callbacks
 * as error 11, and a failed picture file reaches them as 12.
 */
package com.pelvitec.movie.share.app.service;

import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.pelvitec.movie.common.mvp.model.api.Api;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonres.utils.QRCode;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.BizCallback;
import com.pelvitec.movie.commonservice.common.HBizService;
import com.pelvitec.movie.commonservice.share.service.ShareBizService;
import com.pelvitec.movie.commonservice.wallet.bean.Sharep;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The user's share link (asked of the server for the user's invitation code), its QR code, and
 * the QR code as a picture file. A failed picture is error 12.
 */
@Route(path = "/share/service/ShareBizServiceImpl", name = "分享服务")
public class ShareBizServiceImpl extends HBizService implements ShareBizService {

    @Override
    public void fetchShareAdr(BizCallback<String> callback) {
        // The request runs on the io scheduler and its answer is delivered on the main thread, so
        // callback code may touch views.
        ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getApp())
                .repositoryManager()
                .obtainRetrofitService(Api.class)
                .queryShareAddr(new BaseReq<>(SessionManager.getDefault().getInvitationCode()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultHandleSubscriber<Sharep>() {
                    @Override
                    public void onSuccessHandler(Sharep data) {
                        // A success with no body is reported as 11, the same code as a server
                        // error, so callers cannot tell the two apart.
                        if (data == null) {
                            callback.onError(11);
                        } else {
                            callback.onSuccess(data.getShortAddr());
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String msg) {
                        callback.onError(11);
                    }
                });
    }

    @Override
    public void fetchShareQrcode(BizCallback<Bitmap> callback, int size) {
        fetchShareAdr(new BizCallback<String>() {
            @Override
            public void onSuccess(String url) {
                // This runs on the main thread, where fetchShareAdr delivers, so the QR bitmap is
                // built there at the requested size.
                callback.onSuccess(QRCode.createQRCode(url, size));
            }

            @Override
            public void onError(int errorCode) {
                callback.onError(errorCode);
            }
        });
    }

    @Override
    public void genShareImg(String shareUrl, BizCallback<String> callback) {
        // Every call writes the same file name. A later call therefore overwrites the earlier
        // picture, and any path handed out before now points at the new one.
        File file = new File(AppManager.getAppManager().getApp().getCacheDir(), "share_qrcode.png");
        // try-with-resources closes the stream on both paths. Any failure while opening the file,
        // making the code or compressing is reported as 12, and onSuccess is not called. PNG is
        // lossless, so the quality value of 100 is ignored.
        try (FileOutputStream out = new FileOutputStream(file)) {
            QRCode.createQRWhiteBgCode(shareUrl, 600).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            callback.onError(12);
            return;
        }
        // This runs after the stream is closed, so the file is complete by the time the caller
        // reads the path.
        callback.onSuccess(file.getAbsolutePath());
    }

    @Override
    public void generateQrcodeImg(BizCallback<String> callback) {
        // onProgress fires before the network call, so the caller hears of the wait at once.
        // Exactly one of onSuccess or onError follows from the callbacks below.
        callback.onProgress();
        fetchShareAdr(new BizCallback<String>() {
            @Override
            public void onSuccess(String url) {
                // Because this runs on the main thread, the QR encoding and the file write also
                // happen there.
                genShareImg(url, callback);
            }

            @Override
            public void onError(int errorCode) {
                callback.onError(errorCode);
            }
        });
    }
}
