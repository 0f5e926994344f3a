/*
 * Drives a paged, expandable comment list for one video. Each page of PQueryComment results
 * becomes a flat adapter list of parent rows, their child-reply rows, and one footer row for each
 * parent that has replies. It also handles row clicks for expanding, replying, reporting, deleting
 * and liking. Paging uses a cursor: convertPageData stores the id of the last comment it converts
 * in requestLastVideoId, and exePageRequest sends it as the last id of the next request. A content
 * click records the reply target, and addComment then sends the reply; on success the new row is
 * inserted locally and its id is kept in addCommentSet so later pages skip it. init must run
 * first, because it creates that set and the comment service and applies the page size.
 */
package com.pelvitec.movie.comment.view.presenter

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.comment.R
import com.pelvitec.movie.comment.app.service.CommentModelServiceImpl
import com.pelvitec.movie.comment.mvp.model.entity.PLikeComment
import com.pelvitec.movie.comment.mvp.model.entity.PReportComment
import com.pelvitec.movie.comment.mvp.model.entity.PSubmitComment
import com.pelvitec.movie.comment.mvp.model.entity.QSubmitComment
import com.pelvitec.movie.comment.view.adapter.ExpandableCommentAdapter
import com.pelvitec.movie.comment.view.entity.CommentChildItem
import com.pelvitec.movie.comment.view.entity.CommentExtends
import com.pelvitec.movie.comment.view.entity.CommentItem
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.comment.bean.PQueryComment
import com.pelvitec.movie.commonservice.comment.bean.QQueryComment
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.lvideo.service.OnConfirm
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.common.use.util.ArrayUtils
import io.reactivex.Observable
import timber.log.Timber

/**
 * Page presenter whose page data type is List<PQueryComment>. Rows in mAdapter.data are
 * CommentItem, CommentChildItem and CommentExtends objects, and every index the click handlers use
 * refers to that list. Several notify calls add headerLayoutCount to turn a data index into an
 * adapter position.
 */
class VideoCommentViewPresenter(model: VideoCommentContract.Model, rootView: VideoCommentContract.View) :
    HLWBasePagePresenter<VideoCommentContract.Model, VideoCommentContract.View, List<PQueryComment>>(model, rootView) {


    /**
     * 视频id
     */
    private var videoId: Int = 0

    /**
     * 每页加载的评论数
     */
    private var loadPageSize = 20

    /**
     * 上次加载返回的最后一条评论id
     */
    internal var requestLastVideoId = 0

    /**
     * 视频评论类型
     */
    private var videoType = 1

    /**
     * 视频作者id
     */
    internal var communityUserId = -1

    /**
     * 标记是否显示评论数量
     */
    private var showCommentInfo: Boolean = false

    /**
     * 添加评论的类型
     */
    private var addCommentType = 1

    /**
     * 是否是作者
     */
    internal var isAuthor: Boolean = false

    /**
     * 请求评论id
     */
    private var videoCommentId: Int = 0

    /**
     * 回复的评论id
     */
    private var replyCommentId: Int = 0

    /**
     * 回复的指定评论的解析数据
     */
    private var replyData: PQueryComment? = null

    /**
     * 评论位置
     */
    private var replyCommentPosition: Int = 0

    /**
     * 记录添加的评论id防止重复添加
     */
    internal var addCommentSet: MutableSet<Int>? = null

    /**
     * Popup service used for the report confirmation and for the loading dialog shown while a
     * comment is submitted.
     */
    private val mPopupWindowService: PopupWindowService

    /**
     * 获取评论的相关操作服务
     */
    private var commentModelService: CommentModelServiceImpl? = null

    init {
        // Looked up once by route path at construction, so it is available before init runs.
        mPopupWindowService =
            ARouterUtils.convertServiceForUri<PopupWindowService>("/dialog/service/PopupWindowService")
    }

    /**
     * 设置加载每一页数据数
     *
     * @param loadPageSize 记载每一页条目数
     */
    fun setLoadPageSize(loadPageSize: Int) {
        // Only has an effect before init, which copies loadPageSize into the page engine once.
        this.loadPageSize = loadPageSize
    }

    override fun init(dataBundle: Bundle?) {
        // A fresh set on each init. It holds ids of comments this presenter added itself, which
        // convertPageData and loadChildComment skip.
        addCommentSet = LinkedHashSet()
        mPageEngine.newBuilder()
            .setPageSize(loadPageSize)
            .builder()
        commentModelService = CommentModelServiceImpl()
        // Bundle.getInt returns 0 for a missing key, so the fallbacks 1 and -1 below apply only
        // when the bundle is null. For example, a bundle without args_video_type gives videoType
        // 0. A nonzero comment id is sent as the query id and makes loadPageEnd expand every
        // group.
        videoCommentId = dataBundle?.getInt("args_video_comment_id") ?: 0
        videoId = dataBundle?.getInt("args_video_id") ?: 0
        videoType = dataBundle?.getInt("args_video_type") ?: 1
        isAuthor = dataBundle?.getBoolean("args_video_is_author") ?: false
        communityUserId = dataBundle?.getInt("args_video_community_user_id") ?: -1
        // Runs after the fields are read, so anything the base init starts already sees them set.
        super.init(dataBundle)
        Timber.tag("Comment").i("videoId: $videoId, videoType: $videoType")
        // The listener is attached after super.init and reads mAdapter at that point.
        addClickListener()
    }

    override fun providerAdapter(): BaseQuickAdapter<*, *>? {
        return ExpandableCommentAdapter(ArrayList())
    }

    private fun addClickListener() {
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Footer row of a parent. currentExpandCount is the number of child rows currently
                // shown between the parent and this footer.
                R.id.ll_item_comment_reply_extends -> {
                    val ce = adapter.data[position] as CommentExtends
                    // Example: parent at 4 with 2 children shown and the footer at 7 gives
                    // firstChildIndex 5 and itemIndex 4.
                    val firstChildIndex = position - ce.currentExpandCount
                    val itemIndex = firstChildIndex - 1
                    val item = adapter.data[itemIndex] as CommentItem
                    // When hasExpand reports false the group is collapsed. Otherwise it is
                    // reopened from cached children if loadFinish is set, or the next page of
                    // children is fetched.
                    if (!ce.hasExpand()) {
                        adapter.collapse(itemIndex, true)
                        ce.collapse()
                        // After collapsing, the footer sits directly below the parent, at
                        // firstChildIndex.
                        adapter.notifyItemRangeChanged(firstChildIndex, 1)
                    } else {
                        if (ce.loadFinish) {
                            // Cached children are reinserted and the count grows by all sub items.
                            // The footer lands at itemIndex + size + 1, so a parent at 4 with 3
                            // children puts it at 8.
                            adapter.expand(itemIndex, true)
                            val size = item.subItems.size
                            ce.addAllCount(size)
                            adapter.notifyItemRangeChanged(itemIndex + size + 1, 1)
                        } else {
                            loadChildComment(ce, item, position)
                        }
                    }
                }
                R.id.ll_item_comment_content -> {
                    val item = adapter.data[position] as CommentItem
                    // replyData, replyCommentId and replyCommentPosition stay set until the next
                    // content click; addComment and notifyCommentUI read them.
                    replyData = item.comment
                    val nickName = replyData?.nickName
                    val hintText = mRootView.hActivity
                        .getString(R.string.cache_reply) + " " + nickName
                    mRootView.showInput(hintText, 2)
                    replyCommentId = item.comment!!.id
                    replyCommentPosition = position
                }
                R.id.ll_item_comment_child_content -> {
                    val item = adapter.data[position] as CommentChildItem
                    replyData = item.comment
                    val nickName = replyData?.nickName
                    val hintText = mRootView.hActivity
                        .getString(R.string.cache_reply) + " " + nickName
                    // Type 3 marks a reply to a child row. notifyCommentUI finds that row's parent
                    // by scanning upward from this position.
                    mRootView.showInput(hintText, 3)
                    replyCommentId = replyData!!.id
                    replyCommentPosition = position
                }
                R.id.ll_item_comment_report -> {
                    // The tag set on the view decides between deleting and reporting the comment.
                    if (view.tag.equals("delete")) {
                        val comment = QQueryComment()
                        val item = adapter.data[position] as CommentItem
                        comment.setBusinessType(videoType)
                        comment.setId(item.comment?.id)
                        comment.setVodId(videoId)
                        mRootView.showLoadingView()
                        commentModelService?.deleteComment(comment, object : NetModelCallback<Boolean> {
                            override fun onSuccess(data: Boolean?) {
                                if (mRootView != null) {
                                    mRootView.hiddenLoading()
                                    // After a delete, the cursor and the skip set are cleared and
                                    // page 1 is reloaded, so the list is rebuilt from the server.
                                    requestLastVideoId = 0
                                    addCommentSet?.clear()
                                    loadData(1)
                                }
                            }

                            override fun onFail(code: String?) {
                                // On failure only the loading view is hidden; the list is left
                                // unchanged.
                                if (mRootView != null) {
                                    mRootView.hiddenLoading()
                                }
                            }
                        })
                    } else {
                        mPopupWindowService.centerPopupConfirm(
                            AppManager.getAppManager().topActivity,
                            mRootView.hActivity.getString(R.string.dialog_is_report_comment)
                        ) {
                            // The row is looked up when the user confirms, using the position
                            // captured at click time.
                            val item = adapter.data[position] as CommentItem
                            reportComment(item.comment!!.id)
                        }
                    }
                }
                R.id.ll_item_comment_child_report -> {
                    // Same flow as the parent branch above, applied to a child row.
                    if (view.tag.equals("delete")) {
                        val comment = QQueryComment()
                        val item = adapter.data[position] as CommentChildItem
                        comment.setBusinessType(videoType)
                        comment.setId(item.comment?.id)
                        comment.setVodId(videoId)
                        mRootView.showLoadingView()
                        commentModelService?.deleteComment(comment, object : NetModelCallback<Boolean> {
                            override fun onSuccess(data: Boolean?) {
                                if (mRootView != null) {
                                    mRootView.hiddenLoading()
                                    requestLastVideoId = 0
                                    addCommentSet?.clear()
                                    loadData(1)
                                }

                            }

                            override fun onFail(code: String?) {
                                if (mRootView != null) {
                                    mRootView.hiddenLoading()
                                }
                            }
                        })
                    } else {
                        mPopupWindowService.centerPopupConfirm(
                            AppManager.getAppManager().topActivity,
                            mRootView.hActivity.getString(R.string.dialog_is_report_comment),
                            object : OnConfirm {
                                override fun onConfirm() {
                                    val item = adapter.data[position] as CommentChildItem
                                    reportComment(item.comment!!.id)
                                }
                            })
                    }
                }
                R.id.ll_item_comment_is_like -> {
                    // Parent and child rows both go through likeComment with their own row
                    // position.
                    val item = adapter.data[position] as CommentItem
                    val comment = item.comment
                    likeComment(item.comment!!.id, comment!!, position)
                }
                R.id.ll_item_comment_child_is_like -> {
                    val item = adapter.data[position] as CommentChildItem
                    val comment = item.comment
                    likeComment(item.comment!!.id, comment!!, position)
                }
            }
        }
    }

    override fun exePageRequest(): Observable<*>? {
        val comment = QQueryComment()
        // The id is the comment id from the bundle, 0 when none was given. lastId is 0 on the
        // first request and after a delete, otherwise the id of the last converted comment.
        comment.setId(videoCommentId)
        comment.setBusinessType(videoType)
        comment.setVodId(videoId)
        comment.setLastId(requestLastVideoId)
        mPageEngine.setParam(comment)
        // The safe call yields null if init has not yet created the service. The page object is
        // cast unchecked to BasePageReq<QQueryComment>.
        return commentModelService?.queryComment(mPageEngine.getmPage() as BasePageReq<QQueryComment>)
    }

    override fun loadPageEnd() {
        super.loadPageEnd()
        // The argument passed to showNoNextPage depends only on whether any rows exist after the
        // page.
        if (mAdapter.data.isEmpty()) {
            mStatusViewUse.showNoNextPage(4)
        } else {
            mStatusViewUse.showNoNextPage(5)
        }
        if (videoCommentId != 0) {
            // Only when a comment id was given are all groups expanded after each page.
            mAdapter.expandAll()
        }
    }

    override fun convertPageData(comments: List<PQueryComment>): List<Any> {
        val list = ArrayList<Any>()
        if (comments.isEmpty()) {
            // An empty page sets the flag and reports a count of 0 to the view.
            showCommentInfo = true
            mRootView.showCommentInfo(0)
        } else {
            for (comment in comments) {
                if (addCommentSet!!.contains(comment.id)) {
                    continue
                }
                val item = CommentItem()
                item.comment = comment
                // Each row gets the author flag and author user id read from the bundle.
                item.comment?.setUp(isAuthor)
                item.comment?.setCommunityUserId(communityUserId)
                val childComment = comment.childComment
                if (childComment != null) {
                    val childItem = CommentChildItem()
                    childItem.comment = childComment
                    childItem.comment?.setUp(isAuthor)
                    childItem.comment?.setCommunityUserId(communityUserId)
                    // The single child delivered with the parent becomes sub item 0, so an
                    // expanded group shows it first.
                    item.addSubItem(0, childItem)
                }
                list.add(item)
                // A footer is appended only when the server reports child comments. A parent
                // without replies gets one later, in notifyCommentUI type 2.
                if (comment.childCommentCount != 0) {
                    val ce = CommentExtends()
                    ce.commentExtendsCount = comment.childCommentCount
                    // The embedded child shows as a row only when loadPageEnd expands the groups.
                    if (childComment != null && videoCommentId != 0) {
                        // These values make the footer count the embedded child as already shown.
                        ce.extendsStatus = 2
                        ce.currentExpandCount = 1
                    }
                    val requestData = QQueryComment()
                    requestData.setId(comment.id)
                    requestData.setBusinessType(videoType)
                    requestData.setVodId(videoId)
                    // The footer keeps a request keyed by the parent id, which loadChildComment
                    // uses to page that parent's replies.
                    ce.setRequestData(requestData)
                    list.add(ce)
                }
                // The cursor ends as the id of the last comment not skipped. For example, ids 50,
                // 48 and 47 with 47 in addCommentSet leave it at 48.
                requestLastVideoId = comment.id
                // The total from the first converted comment is reported once per presenter; later
                // pages do not update it.
                if (!showCommentInfo) {
                    showCommentInfo = true
                    mRootView.showCommentInfo(comment.commentCount)
                }
            }
        }
        return list
    }

    private fun loadChildComment(ce: CommentExtends, commentItem: CommentItem, position: Int) {
        // The old status is kept so a failed request can restore the footer.
        val previousStatus = ce.loadingCommentStatus
        ce.loadingCommentStatus = 1
        mAdapter.notifyItemRangeChanged(position, 1)
        // The footer's request is advanced before it is sent; queryChildComment receives that
        // request object.
        ce.nextPage()
        commentModelService?.queryChildComment(ce.request!!, object : NetModelCallback<List<PQueryComment>> {
            override fun onSuccess(datas: List<PQueryComment>?) {
                ce.loadingCommentStatus = 2
                if (ArrayUtils.isEmpty(datas)) {
                    mAdapter.notifyItemRangeChanged(position, 1)
                } else {
                    val list = ArrayList<CommentChildItem>()
                    for (comment in datas!!) {
                        // Replies this presenter already inserted locally are not added twice.
                        if (addCommentSet!!.contains(comment.id)) {
                            continue
                        }
                        comment.setCommunityUserId(communityUserId)
                        comment.setUp(isAuthor)
                        val item = CommentChildItem()
                        item.comment = comment
                        list.add(item)
                        commentItem.addSubItem(item)
                        // The footer's cursor becomes the id of the last reply added.
                        ce.setLastVideoId(comment.id)
                    }
                    if (!commentItem.isExpanded) {
                        commentItem.setExpanded(true)
                    }
                    // New rows go in at position, the footer's index. They land after the children
                    // already shown and push the footer down by list.size.
                    mAdapter.data.addAll(position, list)
                    ce.addExpandCount(list.size)
                    // A full refresh is used because every index after the footer has shifted.
                    mAdapter.notifyDataSetChanged()
                }
            }

            override fun onFail(code: String?) {
                ce.loadingCommentStatus = previousStatus
                mAdapter.notifyItemRangeChanged(position, 1)
            }
        })
    }

    /**
     * 添加评论至影片
     *
     * @param commentId  评论id
     * @param content    评论内容
     * @param position   位置
     */
    private fun addReplyComment(commentId: Int, content: String, position: Int) {
        // commentId is 0 for a top-level comment and the target comment's id for a reply.
        val comment = QSubmitComment()
        comment.setBusinessType(videoType)
        comment.setVodId(videoId)
        comment.setId(commentId)
        comment.setContent(content)
        mPopupWindowService.showLoading(AppManager.getAppManager().topActivity)
        commentModelService?.submitComment(comment, object : NetModelCallback<PSubmitComment> {
            override fun onSuccess(data: PSubmitComment?) {
                mPopupWindowService.hiddenLoading()
                // The local row is inserted before the id is recorded. data!! throws if the
                // success callback delivers null.
                notifyCommentUI(content, data!!.id, position)
                addCommentSet?.add(data!!.id)
                // The view is told the outcome with 1 on success and 2 on failure.
                mRootView.showAddCommentResult(1)
            }

            override fun onFail(code: String?) {
                mPopupWindowService.hiddenLoading()
                mRootView.showAddCommentResult(2)
            }
        })
    }

    /**
     * 更新评论数据
     *
     * @param content   评论内容
     * @param commentId 评论id
     * @param position  评论位置
     */
    private fun notifyCommentUI(content: String, commentId: Int, position: Int) {
        // The insertion is chosen by the type that addComment stored.
        when (addCommentType) {
            1 -> {
                val item = createReplyMainComment(content, commentId)
                if (mAdapter.data.size == 0) {
                    // With no rows yet, a full refresh is used and the root loading view is
                    // hidden. Otherwise one row is inserted at adapter position headerLayoutCount,
                    // the first position after any headers.
                    mAdapter.data.add(0, item)
                    mAdapter.notifyDataSetChanged()
                    mRootView.hiddenLoading()
                } else {
                    mAdapter.data.add(0, item)
                    mAdapter.notifyItemRangeInserted(mAdapter.headerLayoutCount, 1)
                }
            }
            2 -> {
                // position is the parent row recorded at the content click.
                val item = mAdapter.data[position] as CommentItem
                val size = item.subItems.size
                if (size == 0) {
                    val comment = item.comment
                    // A parent without replies has no footer, so one is created directly after it
                    // before the footer lookup below.
                    if (comment != null && comment.childCommentCount == 0) {
                        val ce = CommentExtends()
                        ce.commentExtendsCount = 0
                        val requestData = QQueryComment()
                        requestData.setId(replyData?.id)
                        requestData.setBusinessType(videoType)
                        requestData.setVodId(videoId)
                        ce.setRequestData(requestData)
                        mAdapter.data.add(position + 1, ce)
                        mAdapter.notifyItemRangeInserted(position + 1 + mAdapter.headerLayoutCount, 1)
                    }
                }
                // Example: parent at 3, expanded with 2 children, puts the footer at 6; collapsed,
                // it is at 4.
                val footerPosition = if (item.isExpanded) size + position + 1 else position + 1
                val ce = mAdapter.data[footerPosition] as CommentExtends
                val replyItem = createReplyChildComment(content, commentId)
                // The reply becomes the first sub item of the parent.
                item.addSubItem(0, replyItem)
                ce.addReplyComment()
                val subItems = item.subItems
                val subItemCount = subItems.size
                if (item.isExpanded) {
                    // Expanded: only the new row is inserted under the parent. Collapsed: the
                    // group is expanded, and every sub item, including the reply, is inserted and
                    // counted.
                    mAdapter.data.add(position + 1, replyItem)
                    ce.showChildLine()
                    mAdapter.notifyItemRangeInserted(position + 1 + mAdapter.headerLayoutCount, 1)
                } else {
                    item.setExpanded(true)
                    mAdapter.data.addAll(position + 1, subItems)
                    ce.addExpandCount(subItemCount)
                    mAdapter.notifyItemRangeInserted(position + 1 + mAdapter.headerLayoutCount, subItemCount)
                }
            }
            3 -> {
                var i = 0
                // Finds the nearest parent above the clicked child. For example, a child at 4 with
                // a parent at 2 gives i = 2; i stays 0 if none is found.
                for (index in position - 1 downTo 0) {
                    if (mAdapter.data[index] is CommentItem) {
                        i = index
                        break
                    }
                }
                val item = mAdapter.data[i] as CommentItem
                val replyItem = createReplyChildComment(content, commentId)
                // Assumes every sub item is shown. A parent at 2 with children at 3 to 5 gives 5,
                // so the footer is at 6.
                val lastChildPosition = item.subItems.size + i
                val ce = mAdapter.data[lastChildPosition + 1] as CommentExtends
                item.addSubItem(replyItem)
                // The reply is appended as the last sub item, and its row takes the footer's
                // index, moving the footer down one.
                mAdapter.data.add(lastChildPosition + 1, replyItem)
                ce.addReplyComment()
                ce.showChildLine()
                // These notify the inserted child row and refresh the footer that moved below it.
                mAdapter.notifyItemRangeInserted(lastChildPosition + 1 + mAdapter.headerLayoutCount, 1)
                mAdapter.notifyItemRangeChanged(lastChildPosition + 2, 1)
            }
            else -> {
            }
        }
    }

    /**
     * 举报评论
     *
     * @param commentId 评论id
     */
    internal fun reportComment(commentId: Int) {
        // A failed report shows nothing to the user.
        commentModelService?.reportComment(commentId, object : NetModelCallback<PReportComment> {
            override fun onSuccess(data: PReportComment?) {
                ToastUtils.showShort(mRootView.hActivity.getString(R.string.success_report))
            }

            override fun onFail(code: String?) {

            }
        })
    }

    /**
     * 点赞评论
     *
     * @param commentId      评论id
     * @param commentContent 评论内容
     */
    private fun likeComment(commentId: Int, commentContent: PQueryComment, position: Int) {
        // The like is applied locally before the request. To undo it, the code repeats likeComment
        // on the same object, so that method is expected to reverse itself.
        commentContent.likeComment()
        mAdapter.notifyItemRangeChanged(position + mAdapter.headerLayoutCount, 1)
        commentModelService?.likeComment(commentId, object : NetModelCallback<PLikeComment> {
            override fun onSuccess(data: PLikeComment?) {
                // data!! throws if success delivers null. A response where isOperate is false
                // rolls back the local like and shows a toast.
                if (!data!!.isOperate()) {
                    ToastUtils.showShort(mRootView.hActivity.getString(R.string.toast_frequent_operations))
                    commentContent.likeComment()
                    mAdapter.notifyItemRangeChanged(position + mAdapter.headerLayoutCount, 1)
                }
            }

            override fun onFail(code: String?) {
                commentContent.likeComment()
                mAdapter.notifyItemRangeChanged(position + mAdapter.headerLayoutCount, 1)
            }
        })
    }

    /**
     * 初始添加回复的数据
     *
     * @param content   评论内容
     * @param commentId 评论id
     * @return 回复的数据
     */
    private fun createReplyComment(content: String, commentId: Int): PQueryComment {
        val sessionUser = SessionManager.getDefault().sessionUser
        val comment = PQueryComment()
        // avatarPath!! throws when there is no session user or no avatar. After it, sessionUser is
        // non-null.
        comment.setAvatarUrl(sessionUser?.avatarPath!!)
        comment.setNickName(sessionUser.nickName)
        comment.setContent(content)
        comment.setCreateTime(System.currentTimeMillis())
        comment.setLikeNum(0)
        comment.setCommentCount(0)
        comment.setId(commentId)
        comment.setUserId(SessionManager.getDefault().getUserId())
        comment.setUp(isAuthor)
        comment.setCommunityUserId(communityUserId)
        comment.setAttestType(sessionUser.attestType)
        // Only a reply to a child row carries the replied-to nickname, which is empty when
        // replyData is null.
        if (addCommentType == 3) {
            comment.setToNickName(replyData?.nickName ?: "")
        }
        return comment
    }

    /**
     * 创建要添加的主回复评论
     *
     * @param content   评论内容
     * @param commentId 评论id
     * @return 父评论的实体数据
     */
    private fun createReplyMainComment(content: String, commentId: Int): CommentItem {
        val item = CommentItem()
        val comment = createReplyComment(content, commentId)
        val sessionUser = SessionManager.getDefault().getSessionUser()
        // Only top-level rows get a vip type, with -1 when there is no session user.
        val vipType = sessionUser?.getVipType() ?: -1
        comment.setVipType(vipType)
        item.comment = comment
        return item
    }

    /**
     * 创建要添加的子级评论
     *
     * @param content   评论内容
     * @param commentId 评论id
     * @return 子评论的实体数据
     */
    private fun createReplyChildComment(content: String, commentId: Int): CommentChildItem {
        val item = CommentChildItem()
        // Child rows reuse the shared builder without setting a vip type.
        item.comment = createReplyComment(content, commentId)
        return item
    }

    /**
     * 发布评论
     *
     * @param comment 内容
     */
    fun addComment(comment: String, addCommentType: Int) {
        this.addCommentType = addCommentType
        // Type 1 posts a top-level comment at position 0. Other types reuse the target id and row
        // position from the last content click, so they must follow one.
        if (addCommentType == 1) {
            addReplyComment(0, comment, 0)
        } else {
            addReplyComment(replyCommentId, comment, replyCommentPosition)
        }
    }

    companion object
}
