package com.pelvitec.movie.dialog.view

import android.content.Context
import com.lxj.xpopup.core.ImageViewerPopupView

/**
 * The layout id is the parent's default, so no custom layout is inflated.
 */
class BigPicView(context: Context) : ImageViewerPopupView(context) {

    override fun getImplLayoutId(): Int {
        return super.getImplLayoutId()

    }
}
