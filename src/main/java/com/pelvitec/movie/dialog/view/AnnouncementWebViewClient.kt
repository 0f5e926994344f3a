/*
 * Routes link taps in the announcement web view. Any URL starting with "http" is taken away from
 * the web view. With isOutLink set, it opens a web view activity and the popup closes. Otherwise
 * it is sent by router path with the URL in a bundle, and the popup stays. Other schemes get the
 * default handling.
 */
package com.pelvitec.movie.dialog.view

import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.common.use.util.StringUtils
import com.pelvitec.movie.commonres.utils.WebViewUtils
import com.pelvitec.movie.commonsdk.utils.Utils
import com.pelvitec.movie.dialog.R

class AnnouncementWebViewClient(private val announcementView: AnnouncementView) : WebViewClient() {

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        // Refuse pages whose certificate cannot be verified
        handler?.cancel()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Returning true stops the web view from loading the link itself, so the announcement page
        // stays in place.
        return if (url!!.startsWith("http") || url.startsWith("https")) {
            if (announcementView.isOutLink) {
                WebViewUtils.startWebViewActivity(
                    announcementView.context,
                    StringUtils.emptyString(url),
                    announcementView.context.getString(R.string.dialog_toast_url_error)
                )
                // Only the out-link branch closes the popup. Router navigation opens the page over
                // it.
                announcementView.dismiss()
            } else {
                val bundle = Bundle()
                bundle.putString("web_url", url)
                bundle.putSerializable("parameterMap", HashMap<String, Any>())
                Utils.navigation(announcementView.context, "/share/NormalWebViewActivity", bundle)
            }

            true
        } else {
            super.shouldOverrideUrlLoading(view, url)
        }
    }
}
