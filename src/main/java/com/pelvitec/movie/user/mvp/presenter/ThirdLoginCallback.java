/*
 * Callback for a third-party login request. A successful ThirdLoginp result goes straight to
 * StartActivityUtils.thirdApplets, and a failure message is dropped.
 */
package com.pelvitec.movie.user.mvp.presenter;

import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.wallet.bean.ThirdLoginp;

class ThirdLoginCallback implements NetModelCallback<ThirdLoginp> {
    @Override
    public void onSuccess(ThirdLoginp model) {
        StartActivityUtils.thirdApplets(model);
    }

    @Override
    public void onFail(String errorMsg) {

    }

}
