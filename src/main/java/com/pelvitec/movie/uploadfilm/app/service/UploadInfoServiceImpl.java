package com.pelvitec.movie.uploadfilm.app.service;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonres.utils.data.UploadTokenInfoUtils;
import com.pelvitec.movie.commonservice.common.HModelService;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.uploadfile.bean.UploadMinioTokenp;
import com.pelvitec.movie.commonservice.uploadfile.service.UploadMinioService;
import com.pelvitec.movie.uploadfilm.mvp.model.api.Api;

import io.reactivex.ObservableTransformer;

/**
 * The upload token of a community post. Its storage credentials are kept where the uploader reads
 * them (UploadCommunityUtils) before the caller gets the pick limits.
 */
@Route(path = "/upload/service/UploadInfoServiceImpl", name = "上传信息")
public class UploadInfoServiceImpl extends HModelService implements UploadMinioService {

    @Override
    public void getPostsUploadMinioToken(ObservableTransformer transformer, NetModelCallback<UploadMinioTokenp> callback) {
        getApi(Api.class).getPostsUploadMinioToken(convertBaseReq())
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<UploadMinioTokenp>() {
                    @Override
                    public void onSuccessHandler(UploadMinioTokenp token) {
                        UploadTokenInfoUtils.saveUploadConfig(token);
                        if (callback != null) {
                            callback.onSuccess(token);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        super.onErrorHandlerMsg(errorMsg);
                        if (callback != null) {
                            callback.onFail(errorMsg);
                        }
                    }
                });
    }
}
