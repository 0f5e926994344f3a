/*
 * Controls a QR share screen. init picks promotion or normal info from an intent flag.
 * queryShareAddr fetches a short address, draws it as a QR bitmap or copies it to the clipboard,
 * and hands it to the view on any non-null result. The class declares its own mApplication,
 * mAppManager, mErrorHandler and mImageLoader, which hide base fields of the same names and are
 * the ones its methods read; onDestroy clears them.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.BaseBundle;

import com.common.use.util.StringUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.DeviceUtils;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonres.utils.CopyUtils;
import com.pelvitec.movie.commonres.utils.QRCode;
import com.pelvitec.movie.commonservice.wallet.bean.Sharep;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.mvp.contract.ShareQRContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ShareQRPresenter extends HLWBasePresenter<ShareQRContract.Model, ShareQRContract.View> {
    AppManager mAppManager;
    Application mApplication;
    RxErrorHandler mErrorHandler;
    ImageLoader mImageLoader;

    /**
     * Set only in init. It is false until then, and whenever the "type" extra is absent.
     */
    private boolean isPromotion = false;

    public ShareQRPresenter(ShareQRContract.Model model, ShareQRContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Intent intent) {
        super.init(intent);
        // A missing extras bundle keeps isPromotion false, and getBoolean also returns false for a
        // missing key, so both cases show the normal info.
        BaseBundle bundle = intent.getExtras();
        if(bundle!=null){
            isPromotion = bundle.getBoolean("type");
        }
        if(isPromotion){
            mRootView.showPromotinInfo();
        }else{
            mRootView.showNormalInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Resolves the short share address; type 1 shows it as a QR code, type 2 copies it.
     */
    public void queryShareAddr(String url,int type) {
        mModel.queryShareAddr(url)
                .compose(composeHasLoading(mApplication,mRootView))
                .subscribe(new ResultHandleSubscriber<Sharep>(mApplication) {
                    @Override
                    public void onSuccessHandler(Sharep data) {
                        if (data != null) {
                            // Type 1 renders a QR code, type 2 copies the address to the
                            // clipboard, and any other value does neither. copyUrl still runs in
                            // all three cases.
                            if(type == 1){
                                setQRPic(StringUtils.emptyString(data.getShortAddr()));
                            }else if(type==2){
                                copyText(StringUtils.emptyString(data.getShortAddr()));
                            }
                            mRootView.copyUrl(StringUtils.emptyString(data.getShortAddr()));
                        }else{
                            mRootView.showMessage(mRootView.getHActivity().getString(R.string.error_share));
                        }
                    }
                });
    }

    public void setQRPic(String url){
        // The side is 128dp converted to pixels through the host activity and truncated to int,
        // for example 384 pixels at a density of 3.
        Bitmap qrCodeBitmap = QRCode.createQRCode(url, (int) DeviceUtils.dpToPixel(mRootView.getHActivity(), 128f));

        mRootView.showQRBitmap(qrCodeBitmap);
    }

    public void copyText(String url){
        CopyUtils.copyText(mApplication,url);
    }
}
