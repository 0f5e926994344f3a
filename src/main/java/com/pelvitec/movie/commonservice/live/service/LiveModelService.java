package com.pelvitec.movie.commonservice.live.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Service looked up by its ARouter path; see LiveModelServiceImpl.
 */
public interface LiveModelService extends IProvider {


}
