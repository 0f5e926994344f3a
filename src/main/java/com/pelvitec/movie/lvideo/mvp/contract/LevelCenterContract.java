/*
 * Contract whose view takes LevelDataBean data and a button-enable flag and offers a default
 * transformer that wraps any Observable with a loading dialog, and whose model declares nothing.
 */
package com.pelvitec.movie.lvideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableTransformer;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commonservice.lvideo.bean.LevelDataBean;

public interface LevelCenterContract {

    interface View extends IView {
        /** Shows the dialog loading while a call runs, on the io scheduler, answering on the main thread. */
        @SuppressWarnings("unchecked")
        default ObservableTransformer composeHasLoading() {
            // The first subscribeOn(io) sets where the source runs, while the second
            // subscribeOn(mainThread) runs doOnSubscribe, and so showDialogLoading, on the main
            // thread. doFinally hides the dialog once, after completion, error or disposal.
            return upstream -> upstream.subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showDialogLoading())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::hiddenDialogLoading);
        }
        void setData(LevelDataBean levelDataBean);
        void setBtnEnable(boolean enable);
    }

    interface Model extends IModel {
    }
}
