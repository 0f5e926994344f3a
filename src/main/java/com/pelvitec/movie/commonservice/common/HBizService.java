package com.pelvitec.movie.commonservice.common;

import android.content.Context;

/**
 * Base of the business services: keeps the context ARouter hands in and gives the usual
 * schedulers (work on io, results on the main thread; see BizComposer).
 */
public class HBizService extends BizComposer implements BizService {

    protected Context mContext;

    @Override
    public void init(Context context) {
        this.mContext = context;
    }
}
