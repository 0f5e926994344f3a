package com.pelvitec.movie.commonservice.common;

import android.content.Context;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.pelvitec.movie.commonservice.api.BaseReq;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the model services: reaches the server through the app's Retrofit services and wraps
 * payloads in the request envelope.
 */
public class HModelService implements BizService {

    protected Context mContext;

    protected IRepositoryManager mRepositoryManager;

    @Override
    public void init(Context context) {
        this.mContext = context;
        this.mRepositoryManager = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager();
    }

    private IRepositoryManager repositoryManager() {
        if (mRepositoryManager == null) {
            Context context = mContext != null ? mContext : AppManager.getAppManager().getApp();
            mRepositoryManager = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager();
        }
        return mRepositoryManager;
    }

    public <A> A getApi(Class<A> api) {
        return repositoryManager().obtainRetrofitService(api);
    }

    public <T> BaseReq<T> convertBaseReq() {
        return new BaseReq<>();
    }

    public <T> BaseReq<T> convertBaseReq(T data) {
        return new BaseReq<>(data);
    }

    /** The same envelope as convertBaseReq, under the name some services use. */
    public <T> BaseReq<T> convertReq() {
        return convertBaseReq();
    }

    public <T> BaseReq<T> convertReq(T data) {
        return convertBaseReq(data);
    }

    public <T> ObservableTransformer<T, T> composeNewIO() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public <T> ObservableTransformer<T, T> composeNoLoading() {
        return composeNewIO();
    }

    /** The text a toast shows for a refused call, as "description (code)". */
    public String tipMessageFormat(String code, String description) {
        return (description == null ? "" : description) + " (" + code + ")";
    }
}
