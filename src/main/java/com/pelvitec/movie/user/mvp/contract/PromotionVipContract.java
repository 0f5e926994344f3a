/*
 * Declares an MVP pair whose View shows one of three invitation states (VIP count with day and
 * money, normal count, or tips), plus a code, share URL and QR Bitmap; the Model is empty.
 */
package com.pelvitec.movie.user.mvp.contract;


import android.graphics.Bitmap;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface PromotionVipContract {

    interface View extends IView {
        void showLoadingDialog();
        void hiddenDialog();
        void showVipInvitationInterest(int vipNum, String day, int money);
        void showInvitationCode(String code);
        void showShareInterest(String url);
        void showQrCode(Bitmap code);
        void showNormalInvitationInterest(int normalNum);
        void showNoInvitationInterest(String tips);
    }

    interface Model extends IModel {
    }
}
