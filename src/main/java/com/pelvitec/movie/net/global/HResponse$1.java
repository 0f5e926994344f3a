package com.pelvitec.movie.net.global;

import com.pelvitec.movie.commonservice.common.NetModelCallback;

class HResponse$1 implements NetModelCallback<Boolean> {
    @Override
    public void onSuccess(Boolean aBoolean) {
        // Both outcomes clear the flag, so a failed startup does not leave it set.
        if (aBoolean) {
            HResponse.startuping = false;
        } else {
            HResponse.startuping = false;
        }
    }

    @Override
    public void onFail(String description) {
        HResponse.startuping = false;
    }
}
