package com.elroro.star.plugins.nat

/**
 * What the Dart side of the live SDK reports through NativeBridgePlugin; StarLiveSDK listens.
 */
interface NativeBridgeListener {
    fun onSdkInitialized()

    fun onUserOffline()

    fun onNeedLogin()

    fun onCheckLiveRoomPermission(): Boolean

    fun onCustomSetClick(id: String, type: Int, location: Int, key: String, data: String)

    fun onLoginResult(success: Boolean, msg: String)

    fun onLogoutResult(success: Boolean, msg: String)
}
