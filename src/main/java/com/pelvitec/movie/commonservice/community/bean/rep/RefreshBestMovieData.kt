package com.pelvitec.movie.commonservice.community.bean.rep

/**
 * Posted when a reply was chosen as the best movie of a request.
 */
class RefreshBestMovieData {
    var bestId: Int = 0
    var position: Int = 0
}
