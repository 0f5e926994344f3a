package com.dramenia.lib.feedback.bean

/** An order of the user that a feedback can be about (status 1 paid). */
data class FeedBackOrderInfo(
    val name: String,
    val amount: String,
    val orderId: String,
    val orderTime: Long,
    val status: Int
)
