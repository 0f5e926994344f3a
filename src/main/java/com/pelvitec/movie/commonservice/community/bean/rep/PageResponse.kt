package com.pelvitec.movie.commonservice.community.bean.rep

import android.annotation.SuppressLint
import android.os.Parcelable
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.community.listener.EditListener
import kotlinx.parcelize.Parcelize

/**
 * One community post as the server sends it (Gson field names). PageEditRep and ApplyMoviePage
 * build it by position, so the order of the constructor's parameters is fixed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
class PageResponse @JvmOverloads constructor(
    var id: Int = 0,
    var upId: Int = 0,
    var postsType: Int = 0,
    var postsMsgType: Int = 0,
    var brandId: Int = 0,
    var postsTitle: String? = null,
    var postsContent: String? = null,
    var lessFlag: Int = 1,
    var postsAddr: String? = null,
    var postsPath: String? = null,
    var coverImg: String? = null,
    var m3u8Format: String? = null,
    var duration: Int? = null,
    var videoPayNum: Int? = null,
    @get:JvmName("getIsLike") @set:JvmName("setIsLike")
    var isLike: Int = 0,
    var tagIds: String? = null,
    var tagList: List<TagDto>? = null,
    var imgSet: String? = null,
    var upTime: String? = null,
    var userVo: UserInfo? = null,
    var communityData: MutableList<Int> = mutableListOf(),
    var topNum: Int = 0,
    var postsLess: String? = null,
    var auditRefushMsg: String? = null,
    var gmtModified: String? = null,
    var postAdKey: String? = null,
    var vodId: Int? = null,
    var isApplyMovie: Boolean = false,
    var postsStatus: Int = 0,
    var commentSwitch: Boolean = true
) : Parcelable, EditListener {

    /** 1 when the signed-in user likes the post. */
    fun isLike(): Int = isLike

    fun setLike(like: Int) {
        isLike = like
    }

    /** A post built from another list's row without its shown text (PageEditRep, My works) shows its content. */
    init {
        if (postsLess == null) postsLess = postsContent
    }

    /** postsMsgType 2 is a post with a playable video. */
    val isVideo: Boolean
        get() = postsMsgType == 2

    /** The pictures of imgSet, which the server sends comma separated; never null. */
    val imageList: List<String>
        get() = imgSet?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()

    /** True when the signed-in user wrote this post. */
    val isAuthor: Boolean
        get() = SessionManager.getDefault()?.sessionUser?.userId == upId

    override fun isEnable(): Boolean = true
}
