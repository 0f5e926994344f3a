package com.pelvitec.movie.dialog.view

import android.content.Context
import com.lxj.xpopup.core.ImageViewerPopupView

/**
 * The layout id is the literal 1, not an R.layout resource.
 */
class BigPicView(context: Context) : ImageViewerPopupView(context) {

    override fun getImplLayoutId(): Int {
        return 1

    }
}
