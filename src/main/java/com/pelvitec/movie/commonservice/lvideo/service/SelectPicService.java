/*
 * ARouter provider for picking media. Single-picture picks report a path to a SelectPicCallBack,
 * while multi-picture and video picks report to a CallbackSelectMedia. changeVideoCover is the
 * only method that returns its result directly instead of through a callback.
 */
package com.pelvitec.movie.commonservice.lvideo.service;

import android.graphics.Bitmap;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.uploadfile.bean.PhoneMedia;
import com.pelvitec.movie.commonservice.uploadfile.service.CallbackSelectMedia;
import java.util.List;

/**
 * Service looked up by its ARouter path; see SelectPicServiceImpl.
 */
public interface SelectPicService extends IProvider {

    void selectPic(SelectPicCallBack selectPicCallBack);

    /**
     * onlyCamera is a boxed Boolean, so callers can pass null; what null means is left to the
     * implementation.
     */
    void selectPic(Boolean onlyCamera, SelectPicCallBack selectPicCallBack);

    /**
     * isShowCamera is boxed but isNeedCrop is a primitive, so only the first of these two flags
     * can be null.
     */
    void selectPic(Boolean isShowCamera, boolean isNeedCrop, SelectPicCallBack selectPicCallBack);

    void selectPicture(int maxNum, List<PhoneMedia> mediaList, CallbackSelectMedia callbackSelectMedia);

    void selectPicture(int maxNum, boolean isCompress, List<PhoneMedia> mediaList, CallbackSelectMedia callbackSelectMedia);

    void selectVideo(PhoneMedia defaultMeia, CallbackSelectMedia callbackSelectMedia);

    String changeVideoCover(Bitmap bitmap);
}
