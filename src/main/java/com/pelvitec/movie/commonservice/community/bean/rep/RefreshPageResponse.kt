package com.pelvitec.movie.commonservice.community.bean.rep

/**
 * Posted when a post's details were reloaded, so the page that listed it can update its item.
 */
class RefreshPageResponse {
    var pageId: Int = 0
    var position: Int = 0
    var pageResponse: PageResponse? = null
}
