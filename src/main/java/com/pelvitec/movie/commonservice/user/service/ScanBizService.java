package com.pelvitec.movie.commonservice.user.service;

import android.app.Activity;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.user.listener.LoadDialogListener;

/**
 * Service looked up by its ARouter path; see ScanModelServiceImpl.
 */
public interface ScanBizService extends IProvider {

    void identifyInfo(String information, boolean isShutActivity, Activity activity, LoadDialogListener listener);
}
