package com.pelvitec.movie.community.mvp.model.entity.req

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A menu (series) of posts: postsId is the menu's post, nextType 0 lists the menu and sortType 0
 * oldest first, 1 newest first.
 */
@Parcelize
class QueryNextReq(var postsId: Int, var nextType: Int = 0, var sortType: Int = 0) : Parcelable
