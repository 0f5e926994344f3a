package com.pelvitec.movie.common.live

import com.dramenia.FBSdk
import com.dramenia.lib.core.NetCallback
import com.dramenia.lib.net.entity.biz.request.ClientInfo
import com.dramenia.lib.net.entity.biz.response.Client
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.commonservice.api.ClientIdentity
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.net.transfer.ServiceTransfer

/**
 * The feedback and support chat SDK for this app: configured with the app's server, then the
 * session's user is registered with it. isStartupFB is true once that registration succeeded;
 * restartStatus (and restartFB, when the SDK reports an expired token) registers again.
 */
object StartupFB {

    @Volatile
    private var startupFB = false

    fun configSDK() {
        val app = AppManager.getAppManager().app ?: return
        FBSdk.init(app, listOf(ServiceTransfer.getInstance().app_domain))
    }

    fun startFB() {
        val session = SessionManager.getDefault()
        val info = ClientInfo().apply {
            packageId = ServiceTransfer.getInstance().channel ?: ""
            uname = session.getSessionUser().nickName ?: ""
            userId = session.getSessionUser().userId
            uuid = session.getUUId() ?: ""
            version = ClientIdentity.getDefault().versioinId
        }
        FBSdk.startFB(info, object : NetCallback<Client> {
            override fun onSuccess(data: Client?) {
                startupFB = true
            }

            override fun onFail(message: String?) {
                startupFB = false
            }
        })
    }

    fun isStartupFB(): Boolean = startupFB

    fun restartStatus() {
        startupFB = false
        startFB()
    }

    @JvmStatic
    fun restartFB() {
        restartStatus()
    }
}
