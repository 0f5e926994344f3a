/*
 * Accepts SessionBrand results and discards them: onSuccess and onFail both ignore their arguments
 * and do nothing.
 */
package com.pelvitec.movie.user.mvp.presenter;

import com.pelvitec.movie.commonservice.cache.entity.SessionBrand;
import com.pelvitec.movie.commonservice.common.NetModelCallback;

class ClearCacheSessionBrandCallback implements NetModelCallback<SessionBrand> {
    @Override
    public void onSuccess(SessionBrand sessionBrand) {

    }

    @Override
    public void onFail(String error) {

    }
}
