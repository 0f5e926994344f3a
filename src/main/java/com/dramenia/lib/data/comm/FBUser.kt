package com.dramenia.lib.data.comm

/** The host app's signed-in user, as the SDK shows it. */
class FBUser {
    var userId: Int = 0
    var uname: String? = null
    var avatarUrl: String? = null
}
