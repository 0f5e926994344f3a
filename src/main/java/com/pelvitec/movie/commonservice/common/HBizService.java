package com.pelvitec.movie.commonservice.common;

import android.content.Context;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the business services: keeps the context ARouter hands in and gives the usual
 * schedulers (work on io, results on the main thread).
 */
public class HBizService implements BizService {

    protected Context mContext;

    @Override
    public void init(Context context) {
        this.mContext = context;
    }

    public <T> ObservableTransformer<T, T> composeNewIO() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public <T> ObservableTransformer<T, T> composeNoLoading() {
        return composeNewIO();
    }
}
