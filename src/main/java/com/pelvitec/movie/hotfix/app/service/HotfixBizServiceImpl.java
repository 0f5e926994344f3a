package com.pelvitec.movie.hotfix.app.service;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.BizCallback;
import com.pelvitec.movie.commonservice.common.HBizService;
import com.pelvitec.movie.commonservice.hotfix.service.HotfixBizService;

/**
 * The app's patches. Patching the running code is the work of a patch engine that this build
 * does not have (a plain stand-in): no patch is ever installed, so the version in use stays the
 * one recorded (0 for none) and loading reports success with nothing loaded.
 */
@Route(path = "/hotfix/service/HotfixBizServiceImpl", name = "热修复服务")
public class HotfixBizServiceImpl extends HBizService implements HotfixBizService {

    @Override
    public int checkUpdatePatch() {
        return SessionManager.getDefault().getCommonIntegerCache("hotfix_patch_version");
    }

    @Override
    public void loadHotfix(BizCallback<Object> callback) {
        if (callback != null) {
            callback.onSuccess();
            callback.onSuccess(null);
        }
    }
}
