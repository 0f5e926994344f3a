/*
 * Drives one chat screen. It reads the other user's uid, nickname and a flavour flag from the
 * launching Intent, then builds a matching ChatMgr and IMChatService pair. Results come back from
 * ChatMgr through the IChatMsgListener callbacks, which insert, append, update or remove MsgInfo
 * rows in the ChatAdapter and steer the view. initParameter must run before loadData, replyMsg or
 * blackout; until then the manager and service are null and those safe calls do nothing. chatId,
 * fromAvatar and the server nickname are filled only once enterChat reports status 3.
 */
package com.pelvitec.movie.im.mvp.presenter

import android.content.Intent
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.commonservice.ad.service.PlayerBizService
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.im.bean.ChatInfo
import com.pelvitec.movie.commonservice.im.service.ImageSelectCallBack
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.im.R
import com.pelvitec.movie.im.app.service.IMChatService
import com.pelvitec.movie.im.app.service.IMModelLfServiceImpl
import com.pelvitec.movie.im.app.service.IMModelServiceImpl
import com.pelvitec.movie.im.app.service.IUploadManager
import com.pelvitec.movie.im.mvp.contract.ChatContract
import com.pelvitec.movie.im.mvp.model.db.listener.IChatMsgListener
import com.pelvitec.movie.im.mvp.model.db.mrg.ChatMgr
import com.pelvitec.movie.im.mvp.model.db.service.IMService
import com.pelvitec.movie.im.mvp.model.entity.rep.MsgOrderInfo
import com.pelvitec.movie.im.mvp.model.entity.req.MsgInfo
import com.pelvitec.movie.im.mvp.ui.adapter.ChatAdapter
import io.reactivex.Observable

class ChatPresenter constructor(model: ChatContract.Model?, rootView: ChatContract.View)
    : HLWBasePagePresenter<ChatContract.Model, ChatContract.View, MutableList<MsgInfo>>(model, rootView), IChatMsgListener {
    /**
     * Set in initParameter together with mChatMgr, so blackout sends nothing before that.
     */
    private var mIMModelServiceImpl: IMChatService? = null

    private var mChatMgr: ChatMgr? = null

    /**
     * Cached block state, where null means not yet read. getBlackout fills it from the enter-chat
     * result, and a successful blackout call overwrites it.
     */
    var isBlackout: Boolean? = null
    fun getMChatMgr() = mChatMgr
    /**
     * If the enter-chat result is not there yet, isBlackout stays null and false is returned, so a
     * later call reads the result again.
     */
    fun getBlackout(): Boolean {
        if (isBlackout == null) {
            isBlackout = mChatMgr?.getEnterChatResult()?.block
        }
        return isBlackout ?: false
    }

    /**
     * 拉黑
     * @param add Boolean
     */
    fun blackout(add: Boolean) {
        // Sends block or unblock for chatUid. The local flag and the enter-chat result change only
        // in onSuccess, so a failed request leaves both as they were.
        mIMModelServiceImpl?.blockUser(chatUid, add, object : NetModelCallback<Any> {
            override fun onSuccess(data: Any?) {
                // The cached flag is set from add, so it matches the state just sent.
                isBlackout = add
                // Writing the new state into the enter-chat result keeps later reads through that
                // result in step with the cached flag.
                mChatMgr?.getEnterChatResult()?.let {
                    it.block = isBlackout!!
                }
            }

            override fun onFail(errorCode: String?) {

            }
        })
    }

    /**
     * Empty until enterChat status 3 copies the server chat id, so a reply sent earlier carries an
     * empty id.
     */
    private var chatId = ""
    /**
     * Uid of the other party, read from the Intent; it is 0 when the extra is missing.
     */
    private var chatUid = 0

    private var fromAvatar = ""

    /**
     * Row of the failed message last tapped for resend. sendMsgChat status 1 reuses this row for
     * the resend instead of appending a new one.
     */
    private var clickResetPosition = 0

    private var chatToNickname = ""
    /**
     * Row of the message currently being sent. sendMsgChat sets it and uses it to scroll and
     * redraw.
     */
    private var sendMsgPosition = 0

    /**
     * 是否是楼凤
     */
    private var isLf = false


    /**
     * Built when the presenter is constructed, so mRootView must already be able to return its
     * activity at that point.
     */
    private val iUploadManager: IUploadManager = IUploadManager(mRootView.getHActivity())

    override fun initParameter(dataBundle: Intent?) {
        super.initParameter(dataBundle)
        // A null Intent or a missing extra counts as false.
        isLf = dataBundle?.getBooleanExtra("is_loufeng", false) ?: false
        // Paging starts at page 1 with 20 rows. enterChat raises the page size to 30 after the
        // first load.
        mPageEngine
                .newBuilder()
                .setPageSize(20)
                .setDefaultPage(1)
                .builder()
        chatUid = dataBundle?.getIntExtra("args_chat_session_from_uid", 0) ?: 0
        chatToNickname = dataBundle?.getStringExtra("args_chat_to_nickname") ?: ""
        // A blank nickname leaves the title empty until enterChat fills it from the server result.
        if (chatToNickname.isNotBlank()) {
            mRootView.showChatNickname(chatToNickname)
        }

        // ChatMgr(2) is paired with IMModelLfServiceImpl, and ChatMgr(1) with IMModelServiceImpl.
        if (isLf) {
            mChatMgr = ChatMgr(2)
            mIMModelServiceImpl = IMModelLfServiceImpl()
        } else {
            mChatMgr = ChatMgr(1)
            mIMModelServiceImpl = IMModelServiceImpl()
        }
    }

    override fun init() {
        super.init()
        addItemClickListener()
    }

    override fun providerAdapter(): BaseQuickAdapter<*, *>? {
        return ChatAdapter()
    }

    /**
     * Resolved through the router on first use only, so a chat without image taps never looks it
     * up.
     */
    private val mPopupWindowService by lazy {
        ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService
    }

    private val mPlayerBizService by lazy {
        ARouterUtils.convertServiceForUri("/player/service/PlayerBizService") as PlayerBizService
    }

    /**
     * requestDataType is stored so enterChat can pass it to handlerResponse. Only REQUEST_FIRST
     * and REQUEST_REFRESH act here; any other type does nothing.
     */
    override fun loadData(requestDataType: Int) {
        this.requestDataType = requestDataType
        val chatInfo = ChatInfo()
        chatInfo.otherUid = chatUid
        when (requestDataType) {
            REQUEST_FIRST -> {
                // initChat registers this presenter as the listener before enterChat starts, so
                // the callbacks can reach it.
                mChatMgr?.initChat(chatInfo,this)
                mChatMgr?.enterChat()
                IMService.startChatWithAnyone(chatInfo)
            }
            REQUEST_REFRESH -> {
                // Older history arrives through oldMsgChat, not through the return value.
                mChatMgr?.chatOldMsg()
            }
        }
    }


    private fun addItemClickListener() {
        // Inside run, a bare data refers to the adapter's list.
        mAdapter.run {
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.iv_chat_me_msg_status -> {
                        val data = adapter.data[position] as MsgInfo
                        // Only failed messages are resent. clickResetPosition is set first so that
                        // sendMsgChat status 1 updates this row rather than appending a new one.
                        if (data.msgSendStatus == MsgOrderInfo.MSG_SEND_STATUS_FAIL) {
                            clickResetPosition = position
                            mChatMgr?.sendMsg(data)
                        }
                    }

                    R.id.rciv_chat_me_img -> {
                        val imgList = data as MutableList<MsgInfo>
                        // The gallery holds every type 1 row in list order, with null paths turned
                        // into "". The start index is the last entry equal to the tapped path, or
                        // 0 if none matches. For example, paths [a, b, a] with a tapped give kk =
                        // 2.
                        val imgUrlList = imgList.filter { it.type == 1 }.map { it.imgPath ?: "" }.toMutableList()
                        val clickPath = (adapter.data[position] as MsgInfo).imgPath
                        var kk = 0
                        imgUrlList.forEachIndexed { index, s ->
                            if (s == clickPath) {
                                kk = index
                            }
                        }
                        // This view shadows the clicked view. The ImageView inside it serves as
                        // the anchor and is also returned for every gallery position.
                        val view = view.findViewById<ImageView>(R.id.rciv_chat_me_img)
                        val s = mutableListOf<Any?>(*imgUrlList.toTypedArray())
                        mPopupWindowService.largeImageViewerPopupView(
                            mRootView.getHActivity(), view,
                            kk, s, false, object : ImageSelectCallBack {
                                override fun getCurrentImageView(position: Int): ImageView? {
                                    return view
                                }
                            })
                    }

                    R.id.rciv_chat_me_video ->{
                        val view = view.findViewById<ImageView>(R.id.rciv_chat_me_video)
                        // A null vodPath is passed on as an empty string.
                        mPlayerBizService.showPlayerViewer(
                            (adapter.data[position] as MsgInfo).vodPath?:"",view
                        )
                    }

                    R.id.rciv_chat_from_img ->{

                        // Builds the same gallery as for your own images, anchored on the received
                        // image view.
                        val imgList = data as MutableList<MsgInfo>
                        val imgUrlList = imgList.filter { it.type == 1 }.map { it.imgPath ?: "" }.toMutableList()
                        val clickPath = (adapter.data[position] as MsgInfo).imgPath
                        var kk = 0
                        imgUrlList.forEachIndexed { index, s ->
                            if (s == clickPath) {
                                kk = index
                            }
                        }
                        val view = view.findViewById<ImageView>(R.id.rciv_chat_from_img)
                        val s = mutableListOf<Any?>(*imgUrlList.toTypedArray())
                        mPopupWindowService.largeImageViewerPopupView(
                            mRootView.getHActivity(), view,
                            kk, s, false, object : ImageSelectCallBack {
                                override fun getCurrentImageView(position: Int): ImageView? {
                                    return view
                                }
                            })
                    }

                    R.id.rciv_chat_from_video ->{
                        val view = view.findViewById<ImageView>(R.id.rciv_chat_from_video)
                        mPlayerBizService.showPlayerViewer(
                            (adapter.data[position] as MsgInfo).vodPath?:"",view
                        )
                    }
                }
            }
        }
    }


    fun replyMsg(msg: String, contentType: Int,vodThumbnailImgPath:String="") {
        // Builds an outgoing message from the session user to chatUid, stamped with the current
        // time. Type 1 stores msg as the image path. Type 2 stores msg as the video path and the
        // thumbnail as the image path. Every other type stores msg as text.
        val msgInfo = MsgInfo()
        msgInfo.chatId = chatId
        msgInfo.toUid = chatUid
        msgInfo.dataType = contentType
        msgInfo.fromUid = SessionManager.getDefault().userId
        msgInfo.avatarUrl = SessionManager.getDefault().sessionUser?.avatarPath ?: ""
        // A NORMAL status makes sendMsgChat status 1 treat the message as new and append a row for
        // it.
        msgInfo.msgSendStatus = MsgOrderInfo.MSG_SEND_STATUS_NORMAL
        msgInfo.sendTime = System.currentTimeMillis()
        when (contentType) {
            1 -> msgInfo.imgPath = msg
            2 -> {
                msgInfo.vodPath=msg
                msgInfo.imgPath=vodThumbnailImgPath
            }
            3 -> msgInfo.content = msg
            0 -> msgInfo.content = msg
            else -> msgInfo.content = msg
        }
        mChatMgr?.sendMsg(msgInfo)
    }


    /**
     * 进入聊天界面
     * @param requestStatus Int
     * @param msgInfos MutableList<MsgInfo>?
     */
    override fun enterChat(requestStatus: Int, msgInfos: MutableList<MsgInfo>?) {
        // Status 1 shows loading and status 2 shows the error view. Status 3 delivers the data,
        // and any other value is ignored.
        when (requestStatus) {
            1 -> {
                mRootView?.showLoadingView()
            }
            2 -> {
                mRootView?.showErrorView()
            }
            3 -> {
                // Fills the list according to the stored request type. After this first load, the
                // page size becomes 30 and the no-next-page footer is shown.
                handlerResponse(requestDataType, msgInfos)
                mRootView?.hiddenLoading()
                mPageEngine.getmPage().setPageSize(30)
                mStatusViewUse.showNoNextPage(6)
                if (!msgInfos.isNullOrEmpty()) {
                    // Scrolls to the last row only when messages came back.
                    mRootView.showMsgListPosition(mAdapter.data.size - 1)
                }
                mChatMgr?.getEnterChatResult()?.systemTip?.let {
                    mRootView.showNotice(it)
                }
                // Missing fields in the enter-chat result become empty strings.
                fromAvatar = mChatMgr?.getEnterChatResult()?.avatarUrl ?: ""
                chatToNickname = mChatMgr?.getEnterChatResult()?.nickName ?: ""
                mRootView.showChatNickname(chatToNickname)
                chatId = mChatMgr?.getEnterChatResult()?.chatId ?: ""
            }
        }
    }

    override fun onBlockState(isBlock: Boolean) {
        mRootView.setEndView(isBlock)
    }

    override fun oldMsgChat(requestStatus: Int, msgInfos: MutableList<MsgInfo>?) {
        // Statuses 2, 3 and 4 all show the no-next-page footer. A non-empty list is still inserted
        // whatever the status.
        when (requestStatus) {
            2 -> {
                mStatusViewUse.showNoNextPage(6)
            }
            4 ->{
                mStatusViewUse.showNoNextPage(6)
            }
            3 -> {
                mStatusViewUse.showNoNextPage(6)
            }
        }
        if (!msgInfos.isNullOrEmpty()) {
            // Sorted by ascending msgId and inserted at index 0, so older history sits above the
            // rows already shown. For example, ids [7, 5, 6] become [5, 6, 7] ahead of the
            // existing rows.
            if (msgInfos.size > 1) {
                msgInfos.sortBy { it.msgId }
            }
            addAdapterData(0,msgInfos)
        }
    }

    /**
     * 有新的消息到来
     * @param requestStatus Int
     * @param msgInfos MutableList<MsgInfo>?
     */
    override fun newMsgChat(requestStatus: Int, msgInfos: MutableList<MsgInfo>?) {
        // Only status 3 with a non-empty list appends the rows, scrolls to the end and hides
        // loading.
        when (requestStatus) {
            3 -> {
                if (!msgInfos.isNullOrEmpty()) {
                    addAdapterData(msgInfos)
                    mRootView.showMsgListPosition(mAdapter.data.size - 1)
                    mRootView.hiddenLoading()
                }
            }
        }
    }

    override fun sendMsgChat(requestStatus: Int, msgInfo: MsgInfo?) {
        // Callbacks may arrive on another thread, so adapter changes are posted to the UI thread.
        mRootView.getHActivity().runOnUiThread {
            when (requestStatus) {
                1 -> {

                    // The old status is read before it is overwritten with SENDING, because it
                    // decides between appending a row and reusing one.
                    val status = msgInfo?.msgSendStatus
                    msgInfo?.msgSendStatus = MsgOrderInfo.MSG_SEND_STATUS_SENDING
                    if (status != MsgOrderInfo.MSG_SEND_STATUS_FAIL && msgInfo != null) mAdapter?.addData(msgInfo)
                    // A resend of a failed message keeps its existing row at clickResetPosition; a
                    // new message is the row just appended at the end. Later status 2 and 3
                    // callbacks look up the message's own row again.
                    sendMsgPosition = if (status == MsgOrderInfo.MSG_SEND_STATUS_FAIL) clickResetPosition else mAdapter.data.size - 1
                    mRootView.showMsgListPosition(sendMsgPosition)
                    mAdapter?.notifyItemChanged(sendMsgPosition)
                }
                2 -> {
                    // Marking the message failed lets a tap on its status icon resend it.
                    sendMsgPosition = mAdapter.data.indexOf(msgInfo)
                    msgInfo?.msgSendStatus = MsgOrderInfo.MSG_SEND_STATUS_FAIL
                    mAdapter?.notifyItemChanged(sendMsgPosition)
                }
                3 -> {
                    // Status 3 copies the server msgId onto this message's own row, found anew as
                    // another send may have moved sendMsgPosition since this message started.
                    sendMsgPosition = mAdapter.data.indexOf(msgInfo)
                    val msgEntity = mAdapter?.data?.get(sendMsgPosition) as MsgInfo
                    msgEntity.msgId = msgInfo?.msgId ?: 0
                    msgInfo?.msgSendStatus = MsgOrderInfo.MSG_SEND_STATUS_SUCCESS
                    mAdapter?.notifyItemChanged(sendMsgPosition)
                }
            }
        }
    }


    fun sendPicOrVideo(){
        // The picked image or video is handled by IUploadManager.
        iUploadManager.addImageOrCamera()
    }

    /**
     * 删除本地的消息
     */
    override fun removeMsgChat(msgId:Int){
        // Removes the first row whose msgId matches and stops there; if nothing matches, the list
        // is unchanged.
        val indexCount = mAdapter.data.size
        for (i in 0 until indexCount){
            val msgInfo = mAdapter.data[i] as MsgInfo
            if (msgId == msgInfo.msgId){
                mAdapter?.remove(i)
                break
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The chat manager is cleared after the base teardown.
        mChatMgr?.clear()
    }

    /**
     * Returns null because paging runs through the ChatMgr callbacks started in loadData.
     */
    override fun exePageRequest(): Observable<*>? {
        return null
    }


    override fun convertPageData(data: MutableList<MsgInfo>?): MutableList<MsgInfo>? {
        // Sorts in place by ascending msgId. Lists of zero or one item, and null, are returned as
        // they are.
        if (data != null && data.size > 1) {
            data.sortBy { it.msgId }
        }
        return data
    }

    companion object

}
