/*
 * Presenter with no requests of its own. It keeps package-private copies of the error handler, app
 * manager, image loader and application, which its members injector fills. onDestroy runs the base
 * teardown, then clears all four.
 */
package com.pelvitec.movie.svideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.svideo.mvp.contract.SVideoSingleClassifyListContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class SVideoSingleClassifyListPresenter extends HLWBasePresenter<SVideoSingleClassifyListContract.Model, SVideoSingleClassifyListContract.View> {
    /**
     * Package-private so the members injector in the same package can assign it directly.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public SVideoSingleClassifyListPresenter(SVideoSingleClassifyListContract.Model model, SVideoSingleClassifyListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the local references are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
