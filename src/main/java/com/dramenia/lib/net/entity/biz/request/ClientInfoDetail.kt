/*
 * Extends the basic client identity with device and network details for requests. Callers copy the
 * five base fields from an existing ClientInfo with loadClientInfo and fill the device fields with
 * setDefaultInfo; neither call depends on the other.
 */
package com.dramenia.lib.net.entity.biz.request

import android.os.Build
import com.dramenia.lib.utils.NetworkUtils

class ClientInfoDetail : ClientInfo() {

    var network: String = ""

    /**
     * 2是android
     */
    val terminal: Int = 2
    var platform: String = "android"

    var phoneModel: String = ""

    var sdkVersion: String = "" //1.0.0
    var sysVersion: String = ""


    /**
     * Copies only the five inherited fields, leaving network, phoneModel, sdkVersion and
     * sysVersion as they were.
     */
    fun loadClientInfo(clientInfo: ClientInfo) {
        this.packageId = clientInfo.packageId
        this.uname = clientInfo.uname
        this.userId = clientInfo.userId
        this.uuid = clientInfo.uuid
        this.version = clientInfo.version
    }

    /**
     * Reads the current network text and Android build values, so calling it again picks up a
     * changed network.
     */
    fun setDefaultInfo() {
        network = NetworkUtils.getNetText()
        // Manufacturer and model are joined with a semicolon into one string.
        phoneModel = Build.MANUFACTURER + ";" + Build.MODEL
        sdkVersion = "1.0.0"
        sysVersion = "${Build.VERSION.RELEASE}"

    }

    /**
     * Prints only the fields declared here, not the inherited identity fields.
     */
    override fun toString(): String {
        return "ClientInfoDetail(network='$network', terminal=$terminal, platform='$platform', phoneModel='$phoneModel', sdkVersion='$sdkVersion', sysVersion='$sysVersion')"
    }

}
