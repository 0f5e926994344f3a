package com.pelvitec.movie.im.mvp.model.entity

/**
 * The chat opened with another user: its id, the other user's name and avatar, whether this user
 * blocked them, a system tip to show.
 */
class EnterChatResult {
    var chatId: String? = null
    var nickName: String? = null
    var avatarUrl: String? = null
    var block: Boolean = false
    var systemTip: String? = null
}
