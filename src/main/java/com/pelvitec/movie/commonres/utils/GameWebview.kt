/*
 * Sizes a PMWebview to the full screen width, with a height that keeps the ratio given by the
 * url's width and height query parameters. The constructor does all the work: it parses the
 * parameters first and then sets the layout params. wHeight keeps the height that was applied.
 */
package com.pelvitec.movie.commonres.utils

import android.content.Context
import android.view.ViewGroup

import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.commonres.widget.PMWebview

class GameWebview(var context: Context, var webview: PMWebview, url: String) {
    var width: Int = 0
    var height: Int = 0
    var wHeight: Int = 0

    init {
        setWidthAndHeight(url)
        initWebView()
    }

    private fun setWidthAndHeight(url: String) {
        val map = getUrlMap(url)
        try {
            width = (map["width"]).toString().toInt()
            height = (map["height"]).toString().toInt()
        } catch (e: Exception) {
            width = 0
            height = 0
        }
    }

    private fun getUrlMap(url: String): HashMap<String, String> {
        // Only arr[1], the text after the first ? up to any next ?, is read. Pairs without = are
        // skipped, and a repeated key keeps its last value.
        val arr = url.split("?")
        val map = HashMap<String, String>()
        if (arr.size > 1) {
            val params = arr[1].split("&")
            for (j in params.indices) {
                val item = params[j].split("=")
                if (item.size > 1) {
                    map[item[0]] = item[1]
                }
            }
        }
        return map
    }

    private fun initWebView() {
        // The webview must already have layout params, as from inflation.
        val layoutparams: ViewGroup.LayoutParams = webview.layoutParams
        layoutparams.height =
            getWebViewHeight(context = context, width = width, height = height)
        layoutparams.width = DeviceUtils.getScreenWidth(context).toInt()
        wHeight = layoutparams.height
    }

    private fun getWebViewHeight(context: Context, width: Int, height: Int): Int {
        val screenWidth = DeviceUtils.getScreenWidth(context)
        // For a 1080 px wide screen and width=360&height=640, the height is 1080 / 360 * 640 =
        // 1920.
        return (screenWidth / width * height).toInt()
    }
}
