package com.pelvitec.movie.community.app.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvitec.movie.commonservice.community.service.CommunityBizService

/**
 * The community's session state: the start of the app forgets the posts changed in the last session.
 */
@Route(path = "/community/CommunityBizServiceImpl")
class CommunityBizServiceImpl : CommunityBizService {
    override fun init(context: Context?) {}

    override fun cleanSession() = PostsSessionSingleton.clean()
}
