/*
 * On success, builds share text from the received URL and copies it with CopyUtils, showing a
 * confirmation message; presenter must be set first.
 */
package com.pelvitec.movie.user.mvp.presenter;

import com.pelvitec.movie.commonres.utils.CopyUtils;
import com.pelvitec.movie.commonres.utils.ShareUtils;
import com.pelvitec.movie.commonservice.common.BizCallback;

class ShareCopyCallback implements BizCallback<String> {
    PromotionVipPresenter presenter;

    @Override
    public void onSuccess(String url) {
        CopyUtils.copyText(presenter.mRootView.getHActivity(),
                ShareUtils.getShareContent(url),
                "复制成功，您可以发给好友了");
    }
}
