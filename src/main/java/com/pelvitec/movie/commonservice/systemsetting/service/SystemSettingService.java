package com.pelvitec.movie.commonservice.systemsetting.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.jess.arms.integration.IRepositoryManager;

/**
 * System settings kept by the app (looked up by route).
 */
public interface SystemSettingService extends IProvider {

    void initModelService(IRepositoryManager repositoryManager);
}
