package com.pelvitec.movie.user.mvp.presenter

import com.pelvitec.movie.commonservice.lvideo.service.SelectPicCallBack

/**
 * Picture-selection callback that ignores both the chosen path and a cancel.
 */
class ScanLoginPresenterSelectPic1: SelectPicCallBack {
    override fun getPicPath(path: String) {
    }

    override fun cancel() {}
}
