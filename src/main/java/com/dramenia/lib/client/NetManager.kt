/*
 * Builds Retrofit services for the SDK's server. create reads the current channel from
 * ChannelManager as the base address on each call, so services made after a channel change use the
 * new address while earlier ones keep theirs. All services share one lazily built OkHttpClient.
 * Its interceptor adds the session token to each JSON body, encrypts the body, wraps it with the
 * encrypted key and sends it as a POST with signature and timestamp headers. A reply carrying
 * X-Server-Encrypt 1 is decrypted with the same key.
 */
package com.dramenia.lib.client

import com.dramenia.lib.client.config.channel.ChannelManager
import com.dramenia.lib.data.FBSession
import com.dramenia.lib.net.client.CryptoHelper
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit for the SDK's server, at the channel in use. Each JSON body gets the client token and
 * goes encrypted (CryptoHelper); encrypted replies are opened with the same key.
 */
object NetManager {
    /**
     * Lazy, so the client with its timeouts and interceptor is built on the first create and
     * reused by every service.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(CryptoInterceptor())
            .build()
    }

    fun <T> create(api: Class<T>): T = Retrofit.Builder()
        .baseUrl(ChannelManager.getInstance().currentChannel())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(api)

    private class CryptoInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // Requests without a body pass through unchanged, without encryption or the token.
            val body = request.body ?: return chain.proceed(request)
            val buffer = Buffer()
            body.writeTo(buffer)
            // The body must be a JSON object; JSONObject throws on anything else, such as a
            // top-level array.
            val json = JSONObject(buffer.readUtf8()).put("token", FBSession.client.token)
            // The key is read once into a local and used both ways, so the reply is decrypted with
            // the key this request was sent under.
            val key = CryptoHelper.aesKey
            val data = CryptoHelper.encrypt(json.toString(), key)
            val wrapped = JSONObject().put("key", CryptoHelper.encryptedKey).put("data", data).toString()
            // The request becomes a POST whatever its method, and the signature covers the url
            // together with the encrypted data.
            val response = chain.proceed(request.newBuilder()
                .header("X-Client-Sign", CryptoHelper.sign(request.url.toString(), data))
                .header("X-Client-Timestamp", FBSession.clientChannel.timestamp.toString())
                .post(wrapped.toRequestBody("application/json;charset=UTF-8".toMediaType()))
                .build())
            // Replies without the header pass through as they came, so the converter also receives
            // plain JSON.
            if (response.header("X-Server-Encrypt") != "1") return response
            // string() consumes the original body, so only the rebuilt body below can be read
            // afterwards.
            val text = response.body?.string() ?: return response
            val plain = CryptoHelper.decrypt(JSONObject(text).getString("data"), key)
            // The reply body becomes the decrypted text, while the status and headers of the
            // original response are kept.
            return response.newBuilder().body(plain.toResponseBody("application/json".toMediaType())).build()
        }
    }
}
