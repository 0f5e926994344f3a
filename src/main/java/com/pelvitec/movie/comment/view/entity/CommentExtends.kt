/*
 * Tracks the expand and collapse footer under a comment: how many replies exist, how many are
 * shown, and a paged request for loading more. addExpandCount, addAllCount and showChildLine
 * change the shown count, then set extendsStatus to 1 while replies remain or to 2 once all are
 * shown. collapse resets both values to 0. extendsStatusDesc and extendsStatusSign turn the status
 * into label text and an arrow icon. The request is built in init with page size 10, and nextPage
 * calls next on it before returning it.
 */
package com.pelvitec.movie.comment.view.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.comment.R
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.comment.bean.QQueryComment

class CommentExtends : MultiItemEntity {

    /**
     * Only initPage assigns this, so once construction ends the non-null assertions in this class
     * hold.
     */
    var request: BasePageReq<QQueryComment>? = null
        private set

    /**
     * This block must stay below the request declaration, because Kotlin runs initializers in
     * textual order and a later "= null" would overwrite the new request.
     */
    init {
        initPage()
    }

    override fun getItemType(): Int = 1


    //是否加载完成
    var loadFinish: Boolean = false
        private set

    //总扩展数量
    var commentExtendsCount: Int = 0

    //扩展状态  0默认状态 1:展开更多 2:收起
    var extendsStatus: Int = 0

    //当前扩展数量
    var currentExpandCount = 0

    var loadingCommentStatus: Int = 0

    /**
     * @return 获取扩展view的状态描述
     */
    fun extendsStatusDesc(): String {
        // Strings are read through the top activity, so an activity must exist when this is
        // called.
        val context = AppManager.getAppManager().topActivity!!
        when (extendsStatus) {
            // For example, status 0 with commentExtendsCount 5 formats cache_reply_num with the
            // number 5.
            0 -> return String.format(
                context.getString(R.string.cache_reply_num),
                commentExtendsCount
            )

            1 -> return context.getString(R.string.cache_reply_more)

            2 -> return context.getString(R.string.cache_put_away)

            else -> {
                return String.format(
                    context.getString(R.string.cache_reply_num),
                    commentExtendsCount
                )
            }
        }
    }

    /**
     * @return 扩展图标资源
     */
    fun extendsStatusSign(): Int {
        when (extendsStatus) {
            0 -> return R.mipmap.common_triangle_12_99
            1 -> return R.mipmap.common_triangle_12_99
            // Only status 2 gets the upward arrow; every other status gets the downward one.
            2 -> return R.mipmap.common_triangle_12_99_up
            else -> return R.mipmap.common_triangle_12_99
        }
    }

    fun addExpandCount(addCount: Int) {
        currentExpandCount += addCount
        // For example, with a total of 5, 3 shown and addCount 2, the shown count becomes 5,
        // hasExpand returns false and the status becomes 2.
        extendsStatus = if (this.hasExpand()) 1 else 2
    }

    fun showChildLine() {
        this.addExpandCount(1)
    }

    fun addAllCount(count: Int) {
        // Unlike addExpandCount, this replaces the shown count instead of adding to it.
        currentExpandCount = count
        extendsStatus = if (this.hasExpand()) 1 else 2
    }

    /**
     * 添加回复评论
     */
    fun addReplyComment() {
        // Only the total changes here; extendsStatus is recomputed on the next add call.
        commentExtendsCount++
    }

    /**
     * 是否还有未展开的回复
     */
    fun hasExpand(): Boolean {
        //判断当前扩展数量是否已达到总扩展数量
        if (currentExpandCount >= commentExtendsCount) {
            // A side effect of the check. No shown code sets this back to false, and collapse
            // leaves it untouched.
            loadFinish = true
            return false
        } else {
            return true
        }
    }

    /**
     * 点击收起
     */
    fun collapse() {
        extendsStatus = 0
        // The request page and loadFinish are kept, so expanding again continues from the last
        // loaded page.
        currentExpandCount = 0
    }

    private fun initPage() {
        request = BasePageReq()
        request!!.pageSize = 10
        request?.setCurrentPage(0)
    }

    fun setRequestData(param: QQueryComment) {
        request?.data = param
    }

    fun setLastVideoId(lastVideoId: Int) {
        // This does nothing unless setRequestData has already supplied the data object.
        request?.data?.lastId = lastVideoId
    }

    fun nextPage(): BasePageReq<QQueryComment> {
        request?.next()
        return request!!
    }

    companion object
}
