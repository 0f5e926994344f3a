package com.pelvitec.movie.commonservice.net.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.net.bean.CaptchaCodep;
import io.reactivex.ObservableTransformer;

/**
 * Service looked up by its ARouter path; see NetModelServiceImpl.
 */
public interface NetModelService extends IProvider {

    /**
     * Hands the caller's repository manager over; a service that reaches the server through its
     * own (as the model services do, from init) keeps that one.
     */
    default void initModelService(IRepositoryManager repositoryManager) {
    }

    void startup(ObservableTransformer transformer, NetModelCallback<Boolean> callback);

    void startup(boolean forceRefresh, ObservableTransformer transformer, NetModelCallback<Boolean> callback);

    void startup(String code, ObservableTransformer transformer, NetModelCallback<Boolean> callback);

    void retryToken(ObservableTransformer composeTransformer, NetModelCallback<Boolean> callback);

    void retryToken(ObservableTransformer composeTransformer, boolean notSave, NetModelCallback<Boolean> callback);

    void queryApiAddr(ObservableTransformer composeTransformer, NetModelCallback callback);

    void showPatternLock(boolean showLocting, NetModelCallback callback);

    void getCaptchaCode(ObservableTransformer transformer, NetModelCallback<CaptchaCodep> callback);
}
