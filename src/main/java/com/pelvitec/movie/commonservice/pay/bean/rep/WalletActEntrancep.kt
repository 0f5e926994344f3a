/*
 * Describes a wallet activity entrance and builds its target URL. Image URLs come from the
 * imgAddrs JSON array, parsed once into a type-to-URL map that the three image getters read, each
 * falling back to an empty string. getAuthedTargetUrl takes the session access token and a client
 * identity from the NetBizService looked up through ARouterUtils. It packs them with the
 * https-forced global domain and the id into JSON, then base64- and URL-encodes that as the a
 * parameter on targetVal.
 */
package com.pelvitec.movie.commonservice.pay.bean.rep

import com.common.use.util.EncodeUtils
import com.common.use.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.net.service.NetBizService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import kotlin.jvm.Transient
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

class WalletActEntrancep {
    var id: Long = 0
    var targetType: Int = 0
        get() = if (field == 2) 0 else field
    var name: String = ""
    var imgAddrs: String = "" // JSON: [{"type":"SIDEBAR","imgUrl":"xxx.png"}, ...]

    var expirationTime: String = ""
    var nextEndTime: String = ""

    // Target URL
    var targetVal: String = ""

    /**
     * Cache of the parsed imgAddrs; transient so Gson skips it, and never refreshed if imgAddrs
     * changes afterwards.
     */
    @Transient
    private var imgMap: Map<String, String>? = null

    // img type constants
    companion object {
        const val TYPE_LAUNCH_WINDOW = "LAUNCH_WINDOW"
        const val TYPE_WALLET_ACTIVITY = "WALLET_ACTIVITY"
        const val TYPE_SIDEBAR = "SIDEBAR"
        private const val HEADER_X_AUTH_TOKEN = "X-Auth-Token"
        private const val HEADER_X_CLIENT_IDENTITY = "X-Client-Identity"
    }

    val launchWindowImg: String get() = imgMap()[TYPE_LAUNCH_WINDOW] ?: ""
    val sidebarImg: String get() = imgMap()[TYPE_SIDEBAR] ?: ""
    val walletActivityImg: String get() = imgMap()[TYPE_WALLET_ACTIVITY] ?: ""

    /** Returns targetVal with an "a=" query parameter carrying base64-encoded JSON of api, id and auth headers. */
    fun getAuthedTargetUrl(): String {
        // An empty target is returned as is, with no token lookup or parameter.
        if (targetVal.isEmpty()) return targetVal
        val token = SessionManager.getDefault()?.getSessionToken()?.accessToken ?: ""
        val biz = ARouterUtils.convertServiceForUri("/net/service/NetBizService") as NetBizService?
        val mobIdentity = biz?.mobIdentity(targetVal) ?: ""
        val headers = mutableMapOf(
            HEADER_X_AUTH_TOKEN to token,
            HEADER_X_CLIENT_IDENTITY to mobIdentity,
        )
        val payload = mutableMapOf<String, Any>()
        payload["api"] = ensureHttps(RetrofitUrlManager.getInstance().globalDomain.toString())
        payload["id"] = id.toString()
        payload["headers"] = headers as Map<String, Any>
        val a = EncodeUtils.urlEncode(EncodeUtils.base64Encode2String(GsonUtils.toJson(payload).toByteArray()))
        return "$targetVal${if (targetVal.contains('?')) "&" else "?"}a=$a"
    }

    fun ensureHttps(url: String): String {
        val withScheme = if (url.startsWith("https://", ignoreCase = true)) url
        else if (url.startsWith("http://", ignoreCase = true)) "https://" + url.substring(7)
        else "https://$url"
        return withScheme.trimEnd('/')  // strip trailing slashes
    }

    private fun imgMap(): Map<String, String> {
        imgMap?.let { return it }
        val map = HashMap<String, String>()
        try {
            if (imgAddrs.isNotEmpty()) {
                val list = GsonUtils.fromJson<List<ImgAddr>>(imgAddrs, object : TypeToken<List<ImgAddr>>() {}.type)
                // Entries with an empty type are skipped; a repeated type keeps the later URL.
                list?.forEach { if (it.type.isNotEmpty()) map[it.type] = it.imgUrl }
            }
        } catch (e: Exception) { e.printStackTrace() }
        imgMap = map
        return map
    }

    class ImgAddr {
        var type: String = ""
        var imgUrl: String = ""
    }
}
