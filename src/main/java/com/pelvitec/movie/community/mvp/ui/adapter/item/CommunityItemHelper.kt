package com.pelvitec.movie.community.mvp.ui.adapter.item

import com.pelvitec.movie.commonres.adapter.multihelper.BaseTypeItemHelper

/**
 * Groups a page of the post list into rows: type 1 a post, type 2 the flow ad after it.
 */
class CommunityItemHelper : BaseTypeItemHelper() {

    override fun check2Full() {
    }
}
