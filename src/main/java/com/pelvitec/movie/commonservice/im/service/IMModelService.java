/*
 * Declares chat requests as an ARouter provider. sayHello targets a list of uids and saveUserLog
 * sends a log string, and each answers through a NetModelCallback.
 */
package com.pelvitec.movie.commonservice.im.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.common.NetModelCallback;

import java.util.List;

/**
 * Chat requests, looked up by route.
 */
public interface IMModelService extends IProvider {

    void sayHello(List<Integer> targetUidList, NetModelCallback<Object> callback);

    void saveUserLog(NetModelCallback<Boolean> callback, String logInfo);
}
