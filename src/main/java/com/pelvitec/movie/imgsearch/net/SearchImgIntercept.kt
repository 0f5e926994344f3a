/*
 * Adds a jdbsign header to every request passing through this OkHttp interceptor. The header joins
 * three parts with dots: epoch seconds, the image-search domain's secretId, and the lowercased MD5
 * of the seconds followed by secretKey.
 */
package com.pelvitec.movie.imgsearch.net

import com.common.use.util.EncryptUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class SearchImgIntercept : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val time = System.currentTimeMillis() / 1000
        val sign: String = EncryptUtils.encryptMD5ToString(time.toString() + RetrofitHelper.getInstance().getmImgSearchDomain().secretKey)
        // Lowercased with the device default locale before it goes into the header.
        val s: String = sign.lowercase(Locale.getDefault())
        val jdbSign: String = time.toString() + "." + RetrofitHelper.getInstance().getmImgSearchDomain().secretId + "." + s
        val builder = chain.request().newBuilder()
        builder.addHeader("jdbsign", jdbSign)
        return chain.proceed(builder.build())
    }
}
