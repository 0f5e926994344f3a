package com.pelvitec.movie.user.app.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvitec.movie.commonservice.user.service.DedicatedServiceBizService;

/**
 * The dedicated customer service that the pay and user screens look up by route; its interface
 * offers no calls yet.
 */
@Route(path = "/user/DedicatedServiceModelServiceImpl")
public class DedicatedServiceModelServiceImpl implements DedicatedServiceBizService {

    @Override
    public void init(Context context) {
    }
}
