package com.pelvitec.movie.commonservice.uploadfile.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.uploadfile.bean.UploadMinioTokenp;
import io.reactivex.ObservableTransformer;

/**
 * Upload tokens of the file store (looked up by route).
 */
public interface UploadMinioService extends IProvider {

    void getPostsUploadMinioToken(ObservableTransformer transformer, NetModelCallback<UploadMinioTokenp> callback);
}
