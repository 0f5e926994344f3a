/*
 * Runs a work-order chat screen by driving a ChatOrderMgr and mirroring its listener callbacks
 * into a ChatAdapter list. initParameter reads the work code and wires the upload callbacks.
 * loadData(REQUEST_FIRST) then starts the chat, and enterChat fills the header and first page;
 * REQUEST_REFRESH fetches older messages, which oldMsgChat prepends, while newMsgChat appends
 * incoming ones. Outgoing messages flow through replyMsg to sendMsg, and sendMsgChat follows each
 * one's row in sendingRows from start to failure or success. Adapter data indexes are shifted by
 * the header count in getItemPosition before scrolling or notifying.
 */
package com.pelvitec.movie.im.mvp.presenter

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.use.delayclick.HOnClickListener
import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.commonres.utils.data.UploadFeedBackInfoUtils
import com.pelvitec.movie.commonservice.ad.service.PlayerBizService
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.im.service.ImageSelectCallBack
import com.pelvitec.movie.commonservice.im.service.WorkCodeInfoCallBack
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.im.R
import com.pelvitec.movie.im.app.service.IUploadManager
import com.pelvitec.movie.im.mvp.contract.ChatContract
import com.pelvitec.movie.im.mvp.contract.ChatOrderContract
import com.pelvitec.movie.im.mvp.model.db.listener.IChatOrderMsgListener
import com.pelvitec.movie.im.mvp.model.db.mrg.ChatOrderMgr
import com.pelvitec.movie.im.mvp.model.entity.rep.EnterChatOrder
import com.pelvitec.movie.im.mvp.model.entity.rep.MsgOrderInfo
import com.pelvitec.movie.im.mvp.model.entity.req.MsgInfo
import com.pelvitec.movie.im.mvp.ui.adapter.ChatAdapter
import com.pelvitec.movie.im.mvp.ui.view.WorkOrderHeadView
import io.reactivex.Observable
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import timber.log.Timber
import java.util.IdentityHashMap

class ChatOrderPresenter constructor(model: ChatContract.Model?, rootView: ChatOrderContract.View) :
        HLWBasePagePresenter<ChatContract.Model, ChatOrderContract.View, MutableList<MsgInfo>>(model, rootView),
        IChatOrderMsgListener {
    /**
     * Data index of the failed row the user tapped to resend; the status-1 branch of sendMsgChat
     * reuses it instead of appending a new row.
     */
    private var clickResetPosition = 0
    /**
     * Data index of the row last touched by sendMsgChat; every status branch overwrites it, so it
     * holds no lasting meaning between callbacks.
     */
    private var sendMsgPosition = 0

    /** The row of each message sent and not answered yet. */
    private val sendingRows = IdentityHashMap<MsgOrderInfo, MsgInfo>()

    /**
     * Resolved by route path on first use, which happens only inside click handlers.
     */
    private val mPopupWindowService by lazy {
        ARouterUtils.convertServiceForUri<PopupWindowService>("/dialog/service/PopupWindowService")
    }

    private val mPlayerBizService by lazy {
        ARouterUtils.convertServiceForUri<PlayerBizService>("/player/service/PlayerBizService")
    }
    /**
     * Stays empty until initParameter reads the intent; every outgoing message and the log upload
     * carry this value.
     */
    private var workCode = ""

    private var mChatOrderMgr = ChatOrderMgr()

    /**
     * Built during construction from mRootView's activity, so the view must be available when the
     * presenter is created.
     */
    private val iUploadManager = IUploadManager(mRootView.hActivity)

    private val chatAdapter by lazy {
        ChatAdapter()
    }


    /**
     * Posts a refresh event, then configures paging to 20 items starting at page 1. It reads the
     * work code and registers the upload callbacks, and must run before loadData so startChat gets
     * the code.
     */
    override fun initParameter(dataBundle: Intent?) {
        super.initParameter(dataBundle)
        EventBus.getDefault().post(true, "refresh_feedback_order")
        mPageEngine.newBuilder()
                .setPageSize(20)
                .setDefaultPage(1)
                .builder()
        // A null intent or a missing extra both leave the work code as an empty string.
        workCode = dataBundle?.getStringExtra("args_order_chat_session_work_code") ?: ""
        Timber.tag("IMOrder").i("enter workCode: $workCode")
        initListener()
    }

    override fun init() {
        super.init()
        // Child click handling is attached after the base init, once mAdapter refers to the
        // adapter from providerAdapter.
        addItemClickListener()
    }

    override fun providerAdapter(): BaseQuickAdapter<*, *> {
        return chatAdapter
    }

    private fun addItemClickListener() {
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_chat_me_msg_status -> {
                    val chatItem = adapter.data[position] as MsgInfo

                    // Only rows marked failed are resent. The position is stored before sendMsg so
                    // that the status-1 callback updates this row rather than appending a
                    // duplicate.
                    if (chatItem.msgSendStatus == MsgOrderInfo.MSG_SEND_STATUS_FAIL) {
                        clickResetPosition = position
                        mChatOrderMgr.sendMsg(chatItem.toMsgOrderInfo(workCode))
                    }
                }

                // Tapping one of my images opens a viewer over every image row (type 1) in the
                // list, starting at the tapped image.
                R.id.rciv_chat_me_img -> {

                    //同一界面多张图片
                    val dataBeans = adapter.data as MutableList<MsgInfo>

                    //只留下图片数据
                    val imgList: MutableList<MsgInfo> = ArrayList()
                    for (item in dataBeans) {
                        if (item.type == 1) {
                            imgList.add(item)
                        }
                    }

                    //图片集合
                    val urlList: MutableList<String> = ArrayList()
                    for (item in imgList) {
                        // A null path becomes an empty string, so urlList keeps one entry per
                        // image row.
                        urlList.add(item.imgPath ?: "")
                    }

                    //处于图片集合中的位置
                    val posList: MutableList<Int> = ArrayList()
                    for (i in dataBeans.indices) {
                        if (dataBeans[i].type == 1) posList.add(i)
                    }

                    //获取当前点击item 的 数据模型
                    val clickedMsg: MsgInfo = adapter.data[position] as MsgInfo
                    val curImgPath = clickedMsg.imgPath

                    //找到当前点击图片 的位置（取最后一个匹配）
                    var i = 0
                    var pos = 0
                    // pos ends as the index of the last URL equal to the tapped path. For example,
                    // URLs [a, b, a] with a tapped give pos 2; no match leaves pos at 0.
                    for (url in urlList) {
                        i++
                        //从0开始数
                        if (url == curImgPath) {
                            pos = i - 1
                        }
                    }

                    var imgView = view.findViewById<ImageView>(R.id.rciv_chat_me_img)

                    val list = ArrayList<Any>().apply {
                        addAll(urlList)
                    }
                    // The callback returns the tapped view for every index, so the viewer always
                    // animates from the clicked thumbnail.
                    mPopupWindowService.largeImageViewerPopupView(mRootView.hActivity,
                            imgView, pos, list, false,
                            object : ImageSelectCallBack {
                                override fun getCurrentImageView(imageIndex: Int): ImageView {
                                    return imgView
                                }

                            })
                }

                R.id.rciv_chat_me_video -> {
                    val imgView = view.findViewById<ImageView>(R.id.rciv_chat_me_video)
                    val video: MsgInfo = adapter.data[position] as MsgInfo

                    // A null video path is passed as an empty string.
                    mPlayerBizService.showPlayerViewer(video.vodPath ?: "", imgView)

                }

                // Same viewer flow as the outgoing-image branch, applied to images from the other
                // side.
                R.id.rciv_chat_from_img -> {

                    //同一界面多张图片
                    val dataBeans = adapter.data as MutableList<MsgInfo>

                    //只留下图片数据
                    val imgList: MutableList<MsgInfo> = ArrayList()
                    for (item in dataBeans) {
                        if (item.type == 1) {
                            imgList.add(item)
                        }
                    }

                    //图片集合
                    val urlList: MutableList<String> = ArrayList()
                    for (item in imgList) {
                        urlList.add(item.imgPath ?: "")
                    }

                    //处于图片集合中的位置
                    val posList: MutableList<Int> = ArrayList()
                    for (i in dataBeans.indices) {
                        if (dataBeans[i].type == 1) posList.add(i)
                    }

                    //获取当前点击item 的 数据模型
                    val clickedMsg: MsgInfo = adapter.data[position] as MsgInfo
                    val curImgPath = clickedMsg.imgPath

                    //找到当前点击图片 的位置（取最后一个匹配）
                    var i = 0
                    var pos = 0
                    for (url in urlList) {
                        i++
                        if (url == curImgPath) {
                            pos = i - 1
                        }
                    }

                    var imgView = view.findViewById<ImageView>(R.id.rciv_chat_from_img)

                    val list = ArrayList<Any>().apply {
                        addAll(urlList)
                    }
                    mPopupWindowService.largeImageViewerPopupView(mRootView.hActivity,
                            imgView, pos, list, false,
                            object : ImageSelectCallBack {
                                override fun getCurrentImageView(imageIndex: Int): ImageView {
                                    return imgView
                                }

                            })

                }

                R.id.rciv_chat_from_video -> {
                    val imgView = view.findViewById<ImageView>(R.id.rciv_chat_from_video)
                    val video: MsgInfo = adapter.data[position] as MsgInfo

                    mPlayerBizService.showPlayerViewer(video.vodPath ?: "", imgView)

                }
            }
        }
    }

    /**
     * The type is stored because enterChat later hands it to handlerResponse.
     */
    override fun loadData(requestDataType: Int) {
        this.requestDataType = requestDataType
        when (requestDataType) {
            // 首次进入
            REQUEST_FIRST -> {
                // The presenter passes itself as the listener, so enterChat and the other
                // callbacks below receive the results.
                mChatOrderMgr.startChat(workCode, this)
            }

            // 加载历史消息
            REQUEST_REFRESH -> {
                mChatOrderMgr.chatOldMsg()
            }
        }
    }

    private fun convertMsgInfo(msgOrderInfoList: MutableList<MsgOrderInfo>?): MutableList<MsgInfo> {
        return mChatOrderMgr.mChatMsgHelper.orderInfoList2MsgInfoLit(msgOrderInfoList)
    }

    /**
     * 回复消息
     */
    fun replyMsg(msg: String, contentType: Int, vodThumbnailImgPath: String = "") {
        // Builds a local outgoing message. Type 1 stores the path as an image, type 2 stores a
        // video with its thumbnail in imgPath, and every other type stores text.
        val orderInfo = MsgOrderInfo()
        orderInfo.isMe = true
        orderInfo.type = contentType
        // A normal (non-failed) status makes the status-1 branch of sendMsgChat append a new row
        // instead of reusing clickResetPosition.
        orderInfo.msgSendStatus = MsgOrderInfo.MSG_SEND_STATUS_NORMAL
        orderInfo.sendTime = System.currentTimeMillis()
        orderInfo.workCode = workCode
        when (contentType) {
            1 -> {
                orderInfo.imgPath = msg
            }
            2 -> {
                orderInfo.vodPath = msg
                orderInfo.imgPath = vodThumbnailImgPath
            }
            0 -> {
                orderInfo.content = msg
            }

            3 -> {
                orderInfo.content = msg
            }
            else -> {
                orderInfo.content = msg
            }
        }
        mChatOrderMgr.sendMsg(orderInfo)
    }


    /**
     * Status 1 shows loading and 2 shows the error view. Status 3 builds the header, order info
     * and first page of messages.
     */
    override fun enterChat(requestStatus: Int, enterChatOrder: EnterChatOrder?) {
        when (requestStatus) {
            // 进入中
            1 -> {
                mRootView?.showLoadingView()
            }

            // 进入失败
            2 -> {
                mRootView?.showErrorView()
            }

            // 进入成功
            3 -> {
                setHeaderView(enterChatOrder)

                enterChatOrder?.orderVo?.let {
                    mRootView.showOrderInfo(it)
                }

                val lastMsgList = enterChatOrder?.lastMsgList
                val msgInfoList = convertMsgInfo(lastMsgList)

                enterChatOrder?.orderVo?.let {
                    // Work status 4 adds a finish row after the history, hides the adapter's text
                    // and shows the finished-order view.
                    if (it.workStatus == 4) {
                        msgInfoList.add(MsgInfo().addFinishMsg())
                        chatAdapter.setHideText(true)
                        mRootView.showFinishOrderView()
                    }
                    // An expired order marks every loaded message as expired, including the finish
                    // row if it was just added.
                    if (it.isExpiredOrder) {
                        msgInfoList.forEach {
                            it.expiredMsg = true
                        }
                    }
                }

                handlerResponse(requestDataType, msgInfoList)
                mRootView?.hiddenLoading()
                // Only the first page uses size 20; later page settings use 30.
                mPageEngine.getmPage().setPageSize(30)
                mStatusViewUse.showNoNextPage(6)
                // Scrolls only when the server returned history. With one header and five rows,
                // data index 4 becomes adapter position 5.
                if (!lastMsgList.isNullOrEmpty()) {
                    mRootView?.showMsgListPosition(getItemPosition(mAdapter.data.size - 1))
                }
            }
        }
    }

    /**
     * A null enterChatOrder adds no header. Otherwise a new header with 12dp left, top and right
     * margins and a 16dp bottom margin is added on each call.
     */
    private fun setHeaderView(enterChatOrder: EnterChatOrder?) {
        enterChatOrder?.let { enterChatOrder ->
            val headView = WorkOrderHeadView(mRootView.hActivity)
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            val topMargin = DeviceUtils.dpToPixel(mRootView.hActivity, 12f).toInt()
            layoutParams.setMargins(topMargin, topMargin,
                    topMargin, DeviceUtils.dpToPixel(mRootView.hActivity, 16f).toInt())
            headView.layoutParams = layoutParams
            headView.setData(enterChatOrder.orderVo)
            mAdapter.addHeaderView(headView)
            headView.setVideoOnClickListener(object : HOnClickListener() {
                override fun onMultiClick(v: View) {
                    // Plays the order's own video, using an empty path when the order or its path
                    // is null.
                    mPlayerBizService.showPlayerViewer(enterChatOrder.orderVo?.vodPath
                            ?: "", v as ImageView)
                }
            })
        }
    }

    /**
     * Statuses 2, 3 and 4 all end paging. Any returned batch is still sorted ascending by msgId
     * and inserted at index 0, so older messages land above the current list.
     */
    override fun oldMsgChat(requestStatus: Int, msgInfos: MutableList<MsgOrderInfo>?) {
        when (requestStatus) {
            2,
            3,
            4 -> {
                mStatusViewUse.showNoNextPage(6)
            }
        }

        if (!msgInfos.isNullOrEmpty()) {
            if (msgInfos.size > 1) {
                msgInfos.sortBy { it.msgId }
            }
            addAdapterData(0, convertMsgInfo(msgInfos))
        }
    }

    override fun newMsgChat(requestStatus: Int, msgInfos: MutableList<MsgOrderInfo>?) {
        // Only status 3 with a non-empty batch appends messages, scrolls to the newest row and
        // hides loading.
        if (requestStatus == 3) {
            if (!msgInfos.isNullOrEmpty()) {
                addAdapterData(convertMsgInfo(msgInfos))
                mRootView?.showMsgListPosition(getItemPosition(mAdapter.data.size - 1))
                mRootView?.hiddenLoading()
            }
        }
    }

    override fun sendMsgChat(requestStatus: Int, msgInfo: MsgOrderInfo?) {
        // Callbacks may arrive off the main thread, and all adapter changes below must run on the
        // UI thread.
        mRootView.hActivity.runOnUiThread {
            msgInfo?.apply {
                val urlSuffixInfo = "?type=${UploadFeedBackInfoUtils.uploadConfig?.locationType}"
                // The suffix is added to msgInfo itself before the status branch, so the row built
                // by toMsgInfo in status 1 carries the changed paths.
                when (type) {
                    1 -> {
                        imgPath += urlSuffixInfo
                    }

                    2 -> {
                        imgPath += urlSuffixInfo
                        vodPath += "/index.m3u8$urlSuffixInfo"
                    }
                }
            }

            when (requestStatus) {
                // 开始发送
                1 -> {
                    // The previous status is read before it is overwritten with SENDING. Null or
                    // not-failed means a new message, which is appended at the last index; failed
                    // means a resend, which reuses clickResetPosition.
                    val resetSuccess = msgInfo?.msgSendStatus

                    msgInfo?.msgSendStatus = MsgOrderInfo.MSG_SEND_STATUS_SENDING
                    if (resetSuccess == null || resetSuccess != MsgOrderInfo.MSG_SEND_STATUS_FAIL) {
                        msgInfo?.let { mAdapter?.addData(it.toMsgInfo()) }
                    }
                    val localSendItemPosition = if (resetSuccess == null || resetSuccess != MsgOrderInfo.MSG_SEND_STATUS_FAIL) {
                        mAdapter.data.size - 1
                    } else {
                        clickResetPosition
                    }
                    // The row is kept by message, so the failure and success branches below update
                    // this message's row even when a second send starts before it reports back.
                    sendMsgPosition = localSendItemPosition
                    // The row object is stored rather than its index, so rows inserted later keep
                    // it findable. For example, a row sent at index 9 is found at 29 after
                    // oldMsgChat prepends 20 messages.
                    msgInfo?.let { sendingRows[it] = mAdapter.data[sendMsgPosition] as MsgInfo }
                    mRootView?.showMsgListPosition(getItemPosition(localSendItemPosition))
                    mAdapter?.notifyItemChanged(getItemPosition(sendMsgPosition))
                }

                // 发送失败
                2 -> {
                    // Removing the entry returns the row recorded at status 1, and indexOf gives
                    // its current index. This depends on the callback passing the same msgInfo
                    // instance used at status 1.
                    sendMsgPosition = mAdapter.data.indexOf(sendingRows.remove(msgInfo))
                    (mAdapter?.data?.get(sendMsgPosition) as MsgInfo).msgSendStatus = MsgOrderInfo.MSG_SEND_STATUS_FAIL
                    mAdapter?.notifyItemChanged(getItemPosition(sendMsgPosition))
                }

                // 发送成功
                3 -> {
                    // The server-assigned msgId is copied onto the row, or 0 when msgInfo is null,
                    // so removeMsgChat can later find it by id.
                    sendMsgPosition = mAdapter.data.indexOf(sendingRows.remove(msgInfo))
                    (mAdapter?.data?.get(sendMsgPosition) as MsgInfo).msgId = msgInfo?.msgId
                            ?: 0
                    (mAdapter?.data?.get(sendMsgPosition) as MsgInfo).msgSendStatus = MsgOrderInfo.MSG_SEND_STATUS_SUCCESS
                    mAdapter?.notifyItemChanged(getItemPosition(sendMsgPosition))
                }
            }
        }
    }

    /**
     * 获取消息列表位置
     */
    fun getItemPosition(position: Int): Int {
        // Converts a data index to an adapter position. With one header, data index 3 becomes
        // position 4.
        return position + mAdapter.headerLayoutCount
    }

    /**
     * Removes only the first row whose msgId matches. The return exits removeMsgChat itself,
     * because forEachIndexed is inline, so iteration stops right after the list changes.
     */
    override fun removeMsgChat(msgId: Int) {
        mAdapter.data.forEachIndexed { index, msgInfo ->
            val need = msgInfo as MsgInfo

            if (msgId == need.msgId) {
                mAdapter?.remove(index)
                return
            }
        }
    }

    /**
     * Each id is narrowed to Int and removed one at a time; a null list does nothing.
     */
    override fun removeMsgChat(msgIds: MutableList<out Number>?) {
        msgIds?.forEach {
            removeMsgChat(it.toInt())
        }
    }

    /**
     * Appends a finish row and shows the finished view, but unlike enterChat it does not change
     * the adapter's hidden-text flag.
     */
    override fun finishOrderChat() {
        val finishItem = MsgInfo().addFinishMsg()
        mAdapter.addData(finishItem)
        mRootView.showFinishOrderView()
    }

    fun sendPicOrVideo() {
        // The chosen file's result comes back through the callback set in initListener, which
        // turns it into a message.
        iUploadManager.addImageOrVideo()
    }

    fun uploadLogInfo() {
        iUploadManager.uploadLog(workCode)
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        // Upload results become outgoing messages: an image as type 1, a video as type 2 with its
        // cover as thumbnail, and a log name as text type 0 prefixed by a string resource.
        iUploadManager.setListener(object : WorkCodeInfoCallBack {
            override fun getImgInfo(img: String?) {
                replyMsg(img ?: "", 1)
            }

            override fun getVideoInfo(videoPath: String?, coverImg: String?) {
                replyMsg(videoPath ?: "", 2, coverImg ?: "")
            }

            override fun getUploadLogName(name: String?) {
                replyMsg(mRootView.hActivity.getString(R.string.im_upload_log) + ":" + name,
                        0)
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The manager is cleared after the base teardown.
        mChatOrderMgr.clear()
    }

    override fun exePageRequest(): Observable<MutableList<MsgInfo>>? {
        // Data reaches this presenter through the listener callbacks, not through a page request
        // Observable.
        return null
    }

    /**
     * Handles the "work_order_close" event tag; the Boolean value is ignored, and every event
     * appends a finish row.
     */
    @Subscriber(tag = "work_order_close")
    fun workOrderClose(close: Boolean) {
        finishOrderChat()
    }

    override fun convertPageData(msgInfos: MutableList<MsgInfo>?): MutableList<MsgInfo>? {
        // Sorts in place by ascending msgId; lists of zero or one item are returned unchanged.
        if (!msgInfos.isNullOrEmpty() && msgInfos.size > 1) {
            msgInfos.sortBy { it.msgId }
        }
        return msgInfos
    }
}
