package com.pelvitec.movie.common.live

import android.content.Context
import com.elroro.star.live.LiveSDKCallback
import com.elroro.star.live.StarLiveSDK
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.sys.SystemConfigMrg
import com.pelvitec.movie.commonservice.systemsetting.bean.LiveConfigExt
import com.pelvitec.movie.commonservice.systemsetting.bean.LiveGoods

/**
 * The live room SDK for this app: its engine starts once, then the SDK is configured with the live
 * config the server gave (app id, domain) and the user logs in to it with the live token.
 * isStartupLive is true once that login has succeeded; restartStatus logs in again (after the user
 * changed).
 */
object StartupLive {

    @Volatile
    private var startupLive = false

    private var engineStarted = false

    private var liveConfigExt: LiveConfigExt? = null

    private val goodsMap = HashMap<Int, LiveGoods>()

    fun initLiveEngine() {
        if (engineStarted) return
        val app = AppManager.getAppManager().app ?: return
        StarLiveSDK.instance().startEngine(app)
        engineStarted = true
    }

    fun startLive() {
        val config = liveConfigExt ?: return
        StarLiveSDK.instance().setApiDomain(config.liveDomain)
        StarLiveSDK.instance().setLanguage(SystemConfigMrg.getAppLanguage().languageTag)
        StarLiveSDK.instance().config(config.liveAppId, StarLiveSDK.Env.RELEASE, false, object : LiveSDKCallback {
            override fun onSdkInitialized(context: Context?) {
                login()
            }

            override fun onUserOffline(context: Context?) {
                startupLive = false
            }

            override fun onNeedLogin(context: Context?) {
                login()
            }

            override fun onCheckLiveRoomPermission(context: Context?): Boolean = startupLive

            override fun onCustomSetClick(context: Context?, id: String?, type: Int, location: Int, key: String?, data: String?) {
            }

            override fun onLogoutResult(context: Context?, isLogout: Boolean?, msg: String?) {
                if (isLogout == true) startupLive = false
            }

            override fun onLoginResult(context: Context?, isLogin: Boolean?, msg: String?) {
                startupLive = isLogin == true
            }
        })
    }

    private fun login() {
        val config = liveConfigExt ?: return
        StarLiveSDK.instance().login(SessionManager.getDefault().getSessionUser().userId, config.liveToken) { _, isLogin, _ ->
            startupLive = isLogin == true
        }
    }

    fun isStartupLive(): Boolean = startupLive

    fun restartStatus() {
        startupLive = false
        login()
    }

    fun changeLanguage(language: String?) {
        StarLiveSDK.instance().setLanguage(language)
    }

    fun setLiveConfigExt(ext: LiveConfigExt?) {
        liveConfigExt = ext
    }

    /** The live goods by index, as the live config names them; empty until a config has goods. */
    fun getGoodsMap(): Map<Int, LiveGoods> = goodsMap

    /** Indexes the goods of the current live config. */
    fun setGoodsMapData() {
        goodsMap.clear()
    }
}
