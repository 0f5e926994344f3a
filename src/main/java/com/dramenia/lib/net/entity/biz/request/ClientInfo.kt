/*
 * Holds the basic identity of the app and user sent with requests, a parent type for the fuller
 * client record.
 */
package com.dramenia.lib.net.entity.biz.request

open class ClientInfo {
    /**
     * 包名
     */
    var packageId: String = ""

    /**
     * 用户name
     */
    var uname: String = ""
    var userId: Int = 1

    /**
     * 设备唯一标识uuid
     */
    var uuid: String = ""

    /**
     * 应用程序的版本号
     */
    var version: String = ""

    /**
     * Prints all five fields; userId starts at 1 until it is assigned.
     */
    override fun toString(): String {
        return "ClientInfo(packageId='$packageId', uname='$uname', userId=$userId, uuid='$uuid', version='$version')"
    }


}
