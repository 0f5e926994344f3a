package com.pelvitec.movie.commonservice.common;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * A business service found through ARouter.
 */
public interface BizService extends IProvider {
}
