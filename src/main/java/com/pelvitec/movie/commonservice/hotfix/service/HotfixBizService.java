package com.pelvitec.movie.commonservice.hotfix.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.common.BizCallback;

/**
 * Patches of the app (looked up by route).
 */
public interface HotfixBizService extends IProvider {

    /** Version of the patch in use, 0 for none. */
    int checkUpdatePatch();

    void loadHotfix(BizCallback<Object> callback);
}
