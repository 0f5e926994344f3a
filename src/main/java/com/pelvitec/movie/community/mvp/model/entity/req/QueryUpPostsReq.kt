package com.pelvitec.movie.community.mvp.model.entity.req

/**
 * The posts of the people one follows (jumpType 1) or one's liked posts (2); type picks the kind.
 */
class QueryUpPostsReq(var jumpType: Int, var type: Int?)
