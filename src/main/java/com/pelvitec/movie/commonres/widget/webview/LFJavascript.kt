package com.pelvitec.movie.commonres.widget.webview

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.pelvitec.movie.commonservice.cache.session.SessionManager

/**
 * Bridge "jsBridge" of the partner web pages: the page reads the token that the app cached under
 * [LF_TOKEN] before opening it.
 */
class LFJavascript {

    companion object {
        val LF_TOKEN = "lf_token"
    }

    @JavascriptInterface
    fun getToken(): String {
        return SessionManager.getDefault().getCommonCache(LF_TOKEN) ?: ""
    }

    /** Reloads the page so that it reads the token again. */
    fun refreshWebview(webView: WebView) {
        webView.reload()
    }
}
