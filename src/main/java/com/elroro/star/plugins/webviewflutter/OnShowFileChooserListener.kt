/*
 * Hands a web view's file chooser request, with its result callback and accepted type, to a
 * handler.
 */
package com.elroro.star.plugins.webviewflutter

import android.net.Uri
import android.webkit.ValueCallback

interface OnShowFileChooserListener {
    fun onShowFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>?,
        acceptType: String?
    ): Boolean
}
