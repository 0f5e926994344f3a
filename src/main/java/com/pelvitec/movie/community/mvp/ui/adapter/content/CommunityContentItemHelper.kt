/*
 * Subclasses BaseTypeItemHelper with an empty check2Full and nothing else.
 */
package com.pelvitec.movie.community.mvp.ui.adapter.content

import com.pelvitec.movie.commonres.adapter.multihelper.BaseTypeItemHelper

class CommunityContentItemHelper : BaseTypeItemHelper() {

    override fun check2Full() {
    }

    companion object {

    }
}
