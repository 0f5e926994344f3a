package com.pelvitec.movie.commonservice.user.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The dedicated customer service (looked up by route).
 */
public interface DedicatedServiceBizService extends IProvider {
}
