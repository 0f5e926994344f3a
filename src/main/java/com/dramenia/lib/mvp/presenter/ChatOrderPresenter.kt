/*
 * Runs a work-order chat screen. It loads the opening conversation and older pages through
 * ChatOrderMgr, and its listener methods turn the MsgOrderInfo records that come back into MsgInfo
 * rows for the chat adapter. Outgoing text, image and video messages are built in sendChatMessage,
 * either directly or from upload callbacks. Their send-status callbacks are matched back to the
 * right adapter row through sendingRows. Clicks inside rows open image or video previews or resend
 * a failed message, and workCode, read in init(dataIntent), is shared by loading, sending and
 * uploading.
 */
package com.dramenia.lib.mvp.presenter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dramenia.lib.R
import com.dramenia.lib.base.mvp.FBasePagePresenter
import com.dramenia.lib.popup.PopupWindowService2
import com.dramenia.lib.client.model.FeedbackModel
import com.dramenia.lib.core.NetCallback
import com.dramenia.lib.data.comm.FBSessionManager
import com.dramenia.lib.data.db.entity.EnterChatOrder
import com.dramenia.lib.data.db.entity.MsgInfo
import com.dramenia.lib.data.db.entity.MsgOrderInfo
import com.dramenia.lib.data.db.listener.IChatOrderMsgListener
import com.dramenia.lib.data.db.mrg.ChatOrderMgr
import com.dramenia.lib.im.IUploadManager
import com.dramenia.lib.im.ImageViewProvider
import com.dramenia.lib.im.UploadListener
import com.dramenia.lib.im.adapter.ChatAdapter
import com.dramenia.lib.mvp.contract.IChatOrderView
import com.dramenia.lib.net.entity.biz.UploadTokenFeedBackResponse
import com.dramenia.lib.utils.AppConfig
import com.dramenia.lib.utils.DensityUtils
import com.dramenia.lib.utils.MultiClickListener
import com.dramenia.lib.widget.WorkOrderHeadView
import io.reactivex.Observable
import java.util.IdentityHashMap

/**
 * 聊天
 */
class ChatOrderPresenter(rootView: IChatOrderView?) :
    FBasePagePresenter<IChatOrderView, MutableList<MsgInfo>>(rootView), IChatOrderMsgListener {

    /**
     * Created on first use and shared by the image preview, the row video preview and the header
     * video preview.
     */
    private val popupWindowService by lazy { PopupWindowService2() }

    /**
     * providerAdapter hands this instance to the base presenter, and enterChat sets
     * isOrderFinished on it when the order is finished.
     */
    val chatAdapter: ChatAdapter by lazy { ChatAdapter() }

    /**
     * 发送状态需要更新的消息位置
     */
    private var selectedPosition = 0

    /**
     * 重新发送的消息位置
     */
    private var sendingPosition = 0

    /**
     * 已发送、未收到结果的消息所在的行
     */
    private val sendingRows = IdentityHashMap<MsgOrderInfo, MsgInfo>()

    /**
     * 当前工单号
     */
    private var workCode = ""

    /**
     * 聊天管理类
     */
    private var chatOrderMgr = ChatOrderMgr()

    /**
     * 上传类
     */
    private val uploadManager: IUploadManager = IUploadManager(mRootView.hActivity)

    private val feedbackModel by lazy { FeedbackModel() }

    /**
     * List<MsgOrderInfo?> -> MutableList<MsgInfo>
     */
    private fun toMsgInfoList(list: List<MsgOrderInfo?>?): MutableList<MsgInfo> {
        // Null entries are dropped before conversion, and the result is a new mutable list so
        // callers can append the finish row or flag rows.
        return chatOrderMgr.mChatMsgHelper.orderInfoList2MsgInfoLit(list?.filterNotNull()).toMutableList()
    }

    override fun init() {
        super.init()
        // Click handling is attached only after the base init has run.
        setupItemChildClick()
    }

    override fun init(dataIntent: Intent?) {
        // 立即刷新
        FBSessionManager.getDefault().putCacheSP("feedback_order_refresh", true)
        // Pages start at page 1 with 20 items; enterChat later raises the size to 30.
        mPageEngine.newBuilder().setPageSize(20).setDefaultPage(1).builder()
        // Falls back to "" when the intent or the extra is missing.
        workCode = dataIntent?.getStringExtra("args_order_chat_session_work_code") ?: ""
        // 初始化上传监听器
        registerUpload()
        // Runs last, after workCode and the upload listener are already in place.
        super.init(dataIntent)
    }

    /**
     * Type 1 opens the chat, with this presenter passed to startChat as its listener, and type 2
     * asks for older messages; any other value is stored but starts nothing.
     */
    override fun loadData(requestDataType: Int) {
        this.requestDataType = requestDataType
        when (requestDataType) {
            1 -> chatOrderMgr.startChat(workCode, this)
            2 -> chatOrderMgr.chatOldMsg()
        }
    }

    /**
     * Sorts in place by ascending msgId; lists of zero or one item come back unchanged, and null
     * stays null.
     */
    override fun convertPageData(list: MutableList<MsgInfo>?): MutableList<MsgInfo>? {
        return list?.apply {
            if (size > 1) {
                sortBy { it.msgId }
            }
        }
    }

    /**
     * 重载方法，不使用
     */
    override fun exePageRequest(): Observable<*>? {
        // Returns null; data arrives through loadData and the manager's listener callbacks.
        return null
    }

    /**
     * Status 1 shows loading, 2 shows the error view and 3 fills the list; other values are
     * ignored.
     */
    override fun enterChat(requestStatus: Int, enterChatOrder: EnterChatOrder?) {
        when (requestStatus) {
            1 -> mRootView?.showLoadingView()
            2 -> mRootView?.showErrorView()
            3 -> {
                // The header is added before any rows, so row positions are offset by the header
                // count from here on.
                addOrderHeader(enterChatOrder)
                enterChatOrder?.orderVo?.let { mRootView.showOrderInfo(it) }
                val orderInfos = enterChatOrder?.lastMsgList
                val msgInfoList = toMsgInfoList(orderInfos)
                enterChatOrder?.orderVo?.let {
                    // For a finished order, a finish row is appended after the history, so 5
                    // messages become 6 rows, and the adapter is marked finished.
                    if (it.workStatus == 4) {
                        msgInfoList?.add(MsgInfo().addFinishMsg())
                        chatAdapter.isOrderFinished = true
                        mRootView.showFinishOrderView()
                    }
                    // Every row is flagged, including a finish row added just above.
                    if (it.isExpiredOrder()) {
                        msgInfoList?.forEach { item ->
                            item.isExpiredMsg = true
                        }
                    }
                }
                handlerResponse(requestDataType, msgInfoList)
                mRootView?.hiddenLoading()
                // Once the chat is open, later pages use 30 items instead of 20.
                mPageEngine.getmPage().setPageSize(30)
                mStatusViewUse.showNoNextPage(6)
                if (!orderInfos.isNullOrEmpty()) {
                    // Scrolls to the last row only when the server returned messages; with 10 rows
                    // and 1 header the target position is 10.
                    mRootView.showMsgListPosition(toAdapterPosition(mAdapter.data.size - 1))
                }
            }
        }
    }

    /**
     * 结束聊天
     */
    override fun finishOrderChat() {
        // The finish row always goes to the end of the list.
        mAdapter.addData(MsgInfo().addFinishMsg())
        mRootView.showFinishOrderView()
    }

    /**
     * 接收新消息
     */
    override fun newMsgChat(requestStatus: Int, msgInfos: MutableList<MsgOrderInfo>?) {
        when (requestStatus) {
            3 -> {
                // Only non-empty batches with status 3 are appended, followed by a scroll to the
                // newest row.
                if (!msgInfos.isNullOrEmpty()) {
                    addAdapterData(toMsgInfoList(msgInfos))
                    mRootView.showMsgListPosition(toAdapterPosition(mAdapter.data.size - 1))
                    mRootView.hiddenLoading()
                }
            }
            else -> {}
        }
    }

    /**
     * 历史消息
     */
    override fun oldMsgChat(requestStatus: Int, msgInfos: MutableList<MsgOrderInfo>?) {
        // Statuses 2, 3 and 4 only update the paging footer; the messages below are inserted
        // whatever the status.
        when (requestStatus) {
            2,
            3,
            4 -> mStatusViewUse.showNoNextPage(6)
            else -> {}
        }
        if (!msgInfos.isNullOrEmpty()) {
            // Sorting changes the caller's list; it puts the batch in ascending msgId order before
            // the whole batch is inserted at index 0, above the existing rows.
            msgInfos?.apply {
                if (size > 1) {
                    sortBy { it.msgId }
                }
            }
            addAdapterData(0, toMsgInfoList(msgInfos))
        }
    }

    /**
     * Status handling is posted through runOnUiThread because it changes adapter rows and notifies
     * the list.
     */
    override fun sendMsgChat(requestStatus: Int, msgInfo: MsgOrderInfo?) {
        // 消息状态
        mRootView.hActivity.runOnUiThread { handleSendStatus(msgInfo, requestStatus) }
    }

    /**
     * Removes only the first row whose msgId matches, and stops right away so the loop never reads
     * indices shifted by the removal; when nothing matches, nothing changes.
     */
    override fun removeMsgChat(msgId: Int) {
        mAdapter.data.apply {
            for (i in 0 until size) {
                val item = mAdapter.data[i] as MsgInfo
                if (msgId == item.msgId) {
                    mAdapter?.remove(i)
                    break
                }
            }
        }
    }

    /**
     * Each id is removed on its own; a null list does nothing.
     */
    override fun removeMsgChat(msgId: MutableList<Int>?) {
        msgId?.forEach {
            removeMsgChat(it)
        }
    }

    override fun providerAdapter(): BaseQuickAdapter<*, *> {
        return chatAdapter
    }

    /**
     * 定位
     */
    fun toAdapterPosition(position: Int): Int {
        // Turns a data index into an adapter position by adding the header count, so index 3 with
        // 1 header becomes 4.
        return position + mAdapter.headerLayoutCount
    }

    /**
     * 跟新头部信息
     */
    private fun addOrderHeader(order: EnterChatOrder?) {
        // A null order adds no header, while each non-null call adds another header view, with
        // 12dp margins on the sides and top and 16dp below.
        order?.run {
            // 添加头部
            val headView = WorkOrderHeadView(mRootView.hActivity)
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val spacing = DensityUtils.dipToPx(
                mRootView.hActivity,
                12f
            )
            lp.setMargins(
                spacing, spacing, spacing,
                DensityUtils.dipToPx(mRootView.hActivity, 16f)
            )
            headView.layoutParams = lp
            headView.setData(orderVo)
            mAdapter.addHeaderView(headView)
            headView.setVideoOnClickListener(object : MultiClickListener() {
                override fun onMultiClick(view: View?) {
                    // Previews the order's own video, using "" when it has none.
                    popupWindowService.showVideoPreview(
                        orderVo?.vodPath ?: "",
                        view as ImageView
                    )
                }
            })
        }
    }

    /**
     * 初始化事件
     */
    private fun setupItemChildClick() {
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    /**
     * 图片预览
     * 聊天时：我的消息类型 -> rciv_chat_me_img；对方的消息类型 ->rciv_chat_from_img
     *
     * @param imageViewId  image/ImageView
     * @param position     当前点击图片的位置
     */
    private fun showChatImage(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        imageViewId: Int,
        position: Int
    ) {
        val list: List<Any?> = adapter.data

        // Collects the imgPath of every image row (type 1) in list order, with null paths turned
        // into "".
        val imageBrowserList = list.filter { (it as MsgInfo).type == 1 }
            .map { (it as MsgInfo).imgPath ?: "" }.toList()

        val orderImgPosition = mutableListOf<Int>()
        list.forEachIndexed { index, any ->
            if ((any as MsgInfo).type == 1) {
                orderImgPosition.add(index)
            }
        }

        var positionIndex = 0
        val imgUrl = (adapter.data[position] as MsgInfo).imgPath
        // The last equal URL wins, so for images [A, B, A] a click on either A opens index 2; when
        // nothing matches, index 0 is kept.
        imageBrowserList.forEachIndexed { index, s ->
            if (s == imgUrl) {
                positionIndex = index
            }
        }

        // findViewById on the clicked view with its own id returns that view.
        val imageView: ImageView = view.findViewById(imageViewId)

        popupWindowService.showImagePreview(
            mRootView.hActivity,
            imageView,
            positionIndex,
            ArrayList(imageBrowserList),
            false,
            object : ImageViewProvider {
                // Every gallery position maps to the clicked ImageView.
                override fun getImageView(position: Int): ImageView {
                    return imageView
                }
            })
    }

    /**
     * 播放视频
     * 聊天时：我的消息类型 -> rciv_chat_me_video；对方的消息类型 ->rciv_chat_from_video
     *
     * @param viewId video/ImageView
     */
    private fun playVideo(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        viewId: Int,
        position: Int
    ) {
        val imageView: ImageView = view.findViewById(viewId)
        val msgInfo = adapter.data[position] as MsgInfo
        popupWindowService.showVideoPreview(msgInfo.vodPath ?: "", imageView)
    }

    /**
     * 接收到的Item点击事件
     */
    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            // Only a row whose status is 3 (failed) is resent; sendingPosition lets status 1 in
            // handleSendStatus reuse that row instead of appending a new one.
            R.id.iv_chat_me_msg_status -> { // 我的消息重发按钮点击
                val item = adapter.data[position] as MsgInfo
                if (item.msgSendStatus == 3) {
                    sendingPosition = position
                    chatOrderMgr.sendMsg(item.toMsgOrderInfo(workCode))
                }
            }
            R.id.rciv_chat_me_video -> playVideo(adapter, view, view.id, position)
            R.id.rciv_chat_me_img -> showChatImage(adapter, view, view.id, position)
            R.id.rciv_chat_from_video -> playVideo(adapter, view, view.id, position)
            R.id.rciv_chat_from_img -> showChatImage(adapter, view, view.id, position)
        }
    }


    /**
     * 消息发送状态处理
     * status
     * 1、消息状态设为 1，非重发消息时添加到 adapter.data
     * 2、消息状态设为 -> 3
     * 3、重新设置id、消息状态设为 -> 2
     *
     * @param cmMsgInfo 发送的消息
     */
    private fun handleSendStatus(
        cmMsgInfo: MsgOrderInfo?,
        status: Int,
    ) {
        cmMsgInfo?.let {
            // The location type from the cached upload token is added as a query suffix to image
            // paths, and video paths also get "/index.m3u8" before it.
            val token = "?type=${AppConfig.uploadTokenResponse()?.locationType}"
            when (it.type) {
                1 -> it.imgPath = it.imgPath + token
                2 -> {
                    it.imgPath = it.imgPath + token // 缩略图
                    it.vodPath = it.vodPath + "/index.m3u8" + token // 视频
                }
            }
        }
        when (status) {
            // A fresh message is appended as a new row, while a resend of a failed message (old
            // status 3) keeps its existing row at sendingPosition.
            1 -> {
                val oldMsgSendStatus = cmMsgInfo?.msgSendStatus
                cmMsgInfo?.msgSendStatus = 1
                if (oldMsgSendStatus != 3) {
                    cmMsgInfo?.let { mAdapter?.addData(it.toMsgInfo()) }
                }
                // The row is kept by message, so its later status 2 or 3 callback updates this row
                // even when another send starts before it reports back.
                selectedPosition =
                    if (oldMsgSendStatus == 3) sendingPosition else mAdapter.data.size - 1
                // The message object, compared by identity, is linked to its row so the later
                // callback finds it even if rows have shifted.
                cmMsgInfo?.let { sendingRows[it] = mAdapter.data[selectedPosition] as MsgInfo }
                mRootView.showMsgListPosition(toAdapterPosition(selectedPosition))
            }
            2 -> {
                // Status 2 finds the row by identity and marks it failed (3), which enables the
                // resend button.
                selectedPosition = sendingRows.remove(cmMsgInfo).let { row -> mAdapter.data.indexOfFirst { it === row } }
                (mAdapter?.data?.get(selectedPosition) as MsgInfo).msgSendStatus = 3
            }
            3 -> {
                // Status 3 copies the msgId from the send result into the row, using 0 when the
                // message is null, and marks it sent (2).
                selectedPosition = sendingRows.remove(cmMsgInfo).let { row -> mAdapter.data.indexOfFirst { it === row } }
                (mAdapter?.data?.get(selectedPosition) as MsgInfo).msgId = cmMsgInfo?.msgId ?: 0
                (mAdapter?.data?.get(selectedPosition) as MsgInfo).msgSendStatus = 2
            }
            else -> return
        }
        // Notifies the header-adjusted position; unknown statuses returned earlier without a
        // refresh.
        mAdapter?.notifyItemChanged(toAdapterPosition(selectedPosition))
    }

    /**
     * 检测token是否存在
     */
    fun checkTokenAndUpload() {
        // A missing or empty token is fetched first behind the loading view; the popup opens only
        // on success, and a failure just hides the loading view.
        val uploadToken = AppConfig.uploadTokenResponse().token
        if (TextUtils.isEmpty(uploadToken ?: "")) {
            mRootView.showLoadingView()
            feedbackModel.requestUploadToken(composeNoLoading(), object :
                NetCallback<UploadTokenFeedBackResponse> {
                override fun onSuccess(response: UploadTokenFeedBackResponse?) {
                    mRootView.hiddenLoading()
                    openUploadPopup()
                }

                override fun onFail(msg: String?) {
                    mRootView.hiddenLoading()
                }
            })
        } else {
            openUploadPopup()
        }
    }


    /**
     * 弹出图片或视频底部弹窗
     */
    fun openUploadPopup() {
        uploadManager.showSelectPopup()
    }

    /**
     * 按工单号上传
     */
    fun uploadWorkCode() {
        // Uploads are tied to the current work code.
        uploadManager.uploadDescribedPost(workCode)
    }

    /**
     * 注册上传监听器 -> 获取上传的结果
     */
    private fun registerUpload() {
        // Upload errors are sent as a text message (type 0) with a localized prefix, videos as
        // type 2 with their thumbnail, and images as type 1.
        uploadManager.setWorkCodeInfoCallback(object : UploadListener {
            override fun onUploadError(error: String?) {
                sendChatMessage(
                    "${mRootView.hActivity.getString(R.string.im_upload_log)}:$error",
                    0
                )
            }

            override fun onVideoUploaded(videoUrl: String?, videoImgUrl: String?) {
                sendChatMessage(videoUrl ?: "", 2, videoImgUrl ?: "")
            }

            override fun onImageUploaded(imageUrl: String?) {
                sendChatMessage(imageUrl ?: "", 1)
            }
        })
    }

    /**
     * 发送消息
     */
    fun sendChatMessage(
        msg: String,
        type: Int,
        vodThumbnailImgPath: String = ""
    ) {
        // The message starts with send status 0; msg is the image path for type 1 or the video
        // path for type 2, where the thumbnail goes into imgPath, and the text content for any
        // other type.
        val msgOrderInfo = MsgOrderInfo().apply {
            this.isMe = true
            this.workCode = this@ChatOrderPresenter.workCode
            this.type = type
            this.msgSendStatus = 0
            this.sendTime = System.currentTimeMillis()
            when (type) {
                1 -> this.imgPath = msg
                2 -> {
                    this.vodPath = msg
                    this.imgPath = vodThumbnailImgPath
                }
                else -> this.content = msg
            }
        }
        // Send progress comes back through sendMsgChat, and handleSendStatus then adds the row or
        // updates it.
        chatOrderMgr.sendMsg(msgOrderInfo)
    }
}
