/*
 * Fetches a text payload for zipUrlPath, decrypted with a key derived from keyId, and delivers it
 * through a BizCallback. fetchFile first tries a session-cached copy. If there is no cached copy
 * or decrypting it throws, fetchFile resolves a download URL through MatchZipDomain and hands it
 * to fetchNetwork. fetchNetwork requests it through OkHttpManager. Each failure, non-successful
 * response or processing exception asks MatchZipDomain.changeSourceUrl for another URL and
 * recurses until that returns an empty value. On success the raw, still-encrypted body is cached
 * and the decrypted text is passed to onSuccess.
 */
package com.pelvitec.movie.player.app.service

import com.common.use.util.Md5Utils
import com.common.use.util.StringUtils
import com.jess.arms.http.log.RequestInterceptor
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.common.BizCallback
import com.pelvitec.movie.commonservice.systemsetting.service.MatchZipDomain
import com.pelvitec.movie.commonservice.utils.UrlParse
import com.pelvitec.movie.net.global.CryptoHelper
import com.pelvitec.movie.player.R
import java.io.IOException
import okio.BufferedSource
import timber.log.Timber

class DownloadZip(private var zipUrlPath: String, internal var keyId: String) {
    /**
     * Prefix put in front of every key built by fetchCacheKey.
     */
    private val ZIP_KEY_TAG = "zkt_"

    /**
     * Reads the stored raw body, in the form the server sent it, so callers still have to run
     * decryptBody on it.
     */
    private fun cacheData(): String? {
        val cacheKey = fetchCacheKey(zipUrlPath)
        return SessionManager.getDefault().getCommonCache(cacheKey)
    }

    /**
     * Null or empty content is never stored, so an empty download leaves no cache entry behind.
     */
    internal fun putCacheFile(content: String?) {
        if (content == null || content.isEmpty()) {
            return
        }
        val cacheKey = fetchCacheKey(zipUrlPath)
        SessionManager.getDefault().putCommonCache(cacheKey, content)
    }

    /**
     * Produces ZIP_KEY_TAG followed by Md5Utils.to32Str of the parsed path. Both callers pass
     * zipUrlPath, not the mirror URL actually used, so reads and writes agree whichever URL served
     * the data.
     */
    private fun fetchCacheKey(url: String): String {
        val path = UrlParse.fetchPath(url)
        return ZIP_KEY_TAG + Md5Utils.to32Str(path)
    }

    /**
     * Results go only through the callback, which may be null. In that case the work still runs
     * and the cache is still filled.
     */
    fun fetchFile(callback: BizCallback<String>?) {
        if (StringUtils.isEmpty(zipUrlPath)) {
            if (callback != null) {
                callback.onError()
            }
            return
        }
        // A cache hit returns without any network call. If decryptBody throws, the exception is
        // only printed and execution falls through to a fresh download, which overwrites the
        // entry.
        val cacheData = cacheData()
        if (StringUtils.isNotEmpty(cacheData)) {
            try {
                val decBody = if (cacheData != null) decryptBody(cacheData, keyId) else null
                if (callback != null) {
                    callback.onSuccess(decBody)
                }
                return
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // The `!!` throws if fetchSourceUrl returns null, so an unresolvable path fails here
        // rather than through the callback.
        var sourceUrl = MatchZipDomain.getInstance().fetchSourceUrl(zipUrlPath)!!
        // A result that does not start with "http" is replaced by a full URL built from the
        // original path.
        if (!sourceUrl.startsWith("http")) {
            sourceUrl = HImageConfig.getImgUrlNoMBack(zipUrlPath)//url中没有http
        }
        val zipUrl = MatchZipDomain.getInstance().filterZipUrl(sourceUrl)!!
        fetchNetwork(zipUrl, callback)
    }

    /**
     * Recursive retry: each failure path below calls this again with the next URL from
     * MatchZipDomain and stops once that URL is empty.
     */
    internal fun fetchNetwork(zipUrl: String, callback: BizCallback<String>?) {
        OkHttpManager.getInstance().request(zipUrl, object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                val switchedUrl = MatchZipDomain.getInstance().changeSourceUrl(zipUrl)
                Timber.tag("DownloadZip").i("change zip url: $switchedUrl")
                if (StringUtils.isEmpty(switchedUrl)) {
                    e.printStackTrace()
                    if (callback != null) {
                        callback.onError(AppManager.getAppManager().getTopActivity()?.getString(R.string.error_file_download) + e.message)
                    }
                } else {
                    fetchNetwork(switchedUrl!!, callback)
                }
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                if (response.isSuccessful) {
                    val result: String?
                    var source: BufferedSource? = null
                    try {
                        source = response.body!!.source()
                        // Requesting Long.MAX_VALUE bytes loads the whole body into the buffer.
                        // The clone is then parsed, so the original buffer is not consumed.
                        source!!.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.
                        val buffer = source.buffer()
                        val encoding = response.headers["Content-Encoding"]
                        val clone = buffer.clone()
                        val newResponse = response.newBuilder().build()
                        val content = RequestInterceptor.parseContent(newResponse.body, encoding, clone)
                        // An empty body reports an error directly and, unlike the other failures,
                        // does not try another URL.
                        if (content == null || content.isEmpty()) {
                            if (callback != null) {
                                callback.onError(AppManager.getAppManager().getTopActivity()?.getString(R.string.error_file_download) + " Error reading data:null ")
                            }
                            return
                        }
                        // Caching happens before decryption. If decryptBody then throws, the raw
                        // content stays cached and the catch below still switches URL.
                        putCacheFile(content)
                        result = decryptBody(content, keyId)
                        if (callback != null) {
                            callback.onSuccess(result)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val switchedUrl = MatchZipDomain.getInstance().changeSourceUrl(zipUrl)
                        Timber.tag("DownloadZip").i("change zip url: $switchedUrl")

                        if (StringUtils.isEmpty(switchedUrl)) {
                            e.printStackTrace()
                            if (callback != null) {
                                callback.onError(AppManager.getAppManager().getTopActivity()?.getString(R.string.error_file_download) + e.message)
                            }
                        } else {
                            fetchNetwork(switchedUrl!!, callback)
                        }
                    } finally {
                        // Runs for every outcome of the successful branch, including the early
                        // return on empty content.
                        response.close()
                    }
                } else {
                    response.close()
                    val switchedUrl = MatchZipDomain.getInstance().changeSourceUrl(zipUrl)
                    Timber.tag("DownloadZip").i("change zip url: $switchedUrl")
                    if (StringUtils.isEmpty(switchedUrl)) {
                        // Only the status code and message are read after close; the body is not
                        // touched.
                        val code = response.code
                        val message = response.message
                        if (callback != null) {
                            callback.onError(AppManager.getAppManager().getTopActivity()?.getString(R.string.error_file_download) + code + ',' + message)
                        }
                    } else {
                        fetchNetwork(switchedUrl!!, callback)

                    }
                }
            }
        })
    }

    /**
     * An empty keyId returns content unchanged. Otherwise the key is Md5Utils.to16Str(keyId), and
     * the parameter shadows the keyId property.
     */
    internal fun decryptBody(content: String, keyId: String?): String {
        return if (StringUtils.isEmpty(keyId)) {
            content
        } else {
            val transitiveKey = Md5Utils.to16Str(keyId!!)
            val cryptoHelper = CryptoHelper()
            cryptoHelper.decryptBodyWithIV(content, transitiveKey)
        }
    }
}
