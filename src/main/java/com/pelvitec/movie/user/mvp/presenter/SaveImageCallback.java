/*
 * Callback for saving an image to the album. onProgress shows a loading dialog, and onSuccess
 * turns the received string into a bitmap and saves it. Both success and error hide the dialog.
 * The package-visible presenter field must be set before any callback fires.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.graphics.Bitmap;

import com.common.use.util.ImageUtils;
import com.pelvitec.movie.commonres.utils.BitmapUtil;
import com.pelvitec.movie.commonservice.common.BizCallback;

class SaveImageCallback implements BizCallback<String> {

    PromotionVipPresenter presenter;

    @Override
    public void onProgress() {
        presenter.mRootView.showLoadingDialog();
    }

    @Override
    public void onSuccess(String bitmap) {
        // The string is handed to ImageUtils.getBitmap, and the resulting bitmap is saved against
        // the view's activity.
        Bitmap sources = ImageUtils.getBitmap(bitmap);
        BitmapUtil.save2Album(presenter.mRootView.getHActivity(), sources);
        presenter.mRootView.hiddenDialog();
    }

    @Override
    public void onError(int code) {
        presenter.mRootView.hiddenDialog();
    }
}
