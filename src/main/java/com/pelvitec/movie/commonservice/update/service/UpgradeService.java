/*
 * Both operations return nothing and report through a BizCallback: a Boolean for the library check
 * and a String for the resource upgrade.
 */
package com.pelvitec.movie.commonservice.update.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.common.BizCallback;

/**
 * Native library upgrades (looked up by route).
 */
public interface UpgradeService extends IProvider {

    void checkInternalLibrary(BizCallback<Boolean> callback);

    void upgradeRes(BizCallback<String> callback);
}
