package com.pelvitec.movie.community.mvp.model.entity.req

/**
 * The posts of a tag; tagType 1 the hot posts, others the newest.
 */
class QueryPostsByTagIdReq(var tagId: Int, var tagType: Int)
