package com.pelvitec.movie.update.app.service;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvitec.movie.commonservice.common.BizCallback;
import com.pelvitec.movie.commonservice.common.HBizService;
import com.pelvitec.movie.commonservice.sys.SystemConfigMrg;
import com.pelvitec.movie.commonservice.systemsetting.bean.ApkUpgrade;
import com.pelvitec.movie.commonservice.update.service.UpgradeService;
import com.pelvitec.movie.hotfix.so.InstallLibrary;

import java.io.File;

/**
 * The app's native library: the one installed already (checkInternalLibrary), or the one of the
 * server's upgrade, downloaded into ApkLibrary's folder (upgradeRes). Errors as InstallLibrary
 * gives them.
 */
@Route(path = "/update/service/UpgradeService", name = "资源升级服务")
public class UpgradeServiceImpl extends HBizService implements UpgradeService {

    @Override
    public void checkInternalLibrary(BizCallback<Boolean> callback) {
        new InstallLibrary().checkLibrary(callback);
    }

    @Override
    public void upgradeRes(BizCallback<String> callback) {
        ApkUpgrade upgrade = SystemConfigMrg.INSTANCE.getApkUpgrade();
        String zip = ApkLibrary.getDownloadLibPath() + File.separator + "dependent-library.zip";
        new InstallLibrary(zip, String.valueOf(upgrade.getSoZipMd5New()), String.valueOf(upgrade.getSoVersionNew()))
                .checkLibrary(callback);
    }
}
