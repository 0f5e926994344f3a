/*
 * An MVP pair in which the Model looks up a share address for an account, and the View copies a
 * URL, shows a QR Bitmap and switches between promotion and normal info.
 */
package com.pelvitec.movie.user.mvp.contract;


import android.graphics.Bitmap;
import io.reactivex.Observable;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ShareQRContract {

    interface View extends IView {
        void copyUrl(String url);
        void showQRBitmap(Bitmap qrBitmap);
        void showPromotinInfo();
        void showNormalInfo();
    }

    interface Model extends IModel {
        Observable queryShareAddr(String account);
    }
}
