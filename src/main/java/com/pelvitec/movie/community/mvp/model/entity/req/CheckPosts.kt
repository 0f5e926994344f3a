package com.pelvitec.movie.community.mvp.model.entity.req

/**
 * Whether the user may post about the video (vtype the kind of video, vid its id).
 */
class CheckPosts(var userId: Int, var vtype: Int, var vid: Int)
