/*
 * Holds the ShareQRContract.View passed to its constructor and returns that same reference from
 * provideShareQRView. provideShareQRModel returns its ShareQRModel argument unchanged as the
 * contract's Model.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.ShareQRContract;
import com.pelvitec.movie.user.mvp.model.ShareQRModel;

import dagger.Module;

/**
 * 分享二维码
 */
@Module
public class ShareQRModule {

    private ShareQRContract.View view;

    public ShareQRModule(ShareQRContract.View view) {
        this.view = view;
    }

    ShareQRContract.View provideShareQRView() {
        return this.view;
    }

    ShareQRContract.Model provideShareQRModel(ShareQRModel model) {
        return model;
    }
}
