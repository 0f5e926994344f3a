package com.pelvitec.movie.sysstting.app.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.commonservice.systemsetting.service.SystemSettingService;

/**
 * Holds the repository the system settings calls go through.
 */
@Route(path = "/system_setting/service/SystemSettingServiceImpl", name = "系统设置")
public class SystemSettingServiceImpl implements SystemSettingService {

    private IRepositoryManager repositoryManager;

    @Override
    public void init(Context context) {
    }

    @Override
    public void initModelService(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }
}
