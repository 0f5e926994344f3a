/*
 * Base fragment that adds an overridable list-size query, which returns 0 by default.
 */
package com.pelvitec.movie.common.base

import com.jess.arms.mvp.IPresenter

abstract class EditorBaseFragment<P : IPresenter> : HLWBaseFragment<P>() {

    /**
     * 获得当前列表数据长度
     */
    open fun getDataSize() = 0
}
