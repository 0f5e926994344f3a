package com.pelvitec.movie.common.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvitec.movie.commonservice.api.BaseReq;

import javax.inject.Inject;

/**
 * Model基类: reaches the server through the repository manager's Retrofit services and wraps each
 * payload in the request envelope (BaseReq).
 */
public class HBaseModel extends BaseModel {

    @Inject
    protected Gson mGson;

    @Inject
    protected Application mApplication;

    public HBaseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public <T> BaseReq<T> convertBaseReq(T data) {
        return new BaseReq<>(data);
    }

    public <T> BaseReq<T> convertBaseReq() {
        return new BaseReq<>();
    }

    /** An envelope without payload. */
    public <T> BaseReq<T> convertBaseRequest() {
        return new BaseReq<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
