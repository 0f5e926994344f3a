package com.dramenia.lib.net.entity

/** Request envelope of the feedback SDK's HTTP calls: the payload and the page asked for. */
class BaseReq<T> {
    var data: T? = null
    var currentPage: Int = 1
    var pageSize: Int = 20
}
