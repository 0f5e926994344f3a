package com.pelvitec.movie.commonservice.community.bean.rep

/**
 * Posted when a movie request changed, so the list can replace the item at position.
 */
class RefreshApplyMovieData {
    var position: Int = 0
    var applyMoviePage: ApplyMoviePage? = null
}
