/*
 * Declares the share helpers, each delivering its result through a BizCallback: a share address
 * string, a QR Bitmap at a given size, and generated images reported as strings.
 */
package com.pelvitec.movie.commonservice.share.service;

import android.graphics.Bitmap;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.common.BizCallback;

/**
 * Share links and pictures (looked up by route).
 */
public interface ShareBizService extends IProvider {

    void fetchShareAdr(BizCallback<String> callback);

    void fetchShareQrcode(BizCallback<Bitmap> callback, int size);

    void genShareImg(String shareUrl, BizCallback<String> callback);

    void generateQrcodeImg(BizCallback<String> callback);
}
