package com.pelvitec.movie.im.mvp.presenter

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.common.helper.HEditHelper
import com.pelvitec.movie.common.mvp.model.entity.HEditBean
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonservice.im.bean.ChatInfo
import com.pelvitec.movie.im.R
import com.pelvitec.movie.im.app.service.IMModelServiceImpl
import com.pelvitec.movie.im.mvp.contract.ChatListContract
import com.pelvitec.movie.im.mvp.model.ChatMsgHelper
import com.pelvitec.movie.im.mvp.model.db.service.IMService
import com.pelvitec.movie.im.mvp.ui.adapter.ChatUserAdapter
import io.reactivex.Observable

class ChatListPresenter constructor(rootView: ChatListContract.View) :
    HLWBasePagePresenter<ChatListContract.Model, ChatListContract.View, List<ChatInfo>>(null, rootView) {

    /**
     * Polling runs on the main thread: fetchNewChat, then refreshChatList, then cycleNewChat posts
     * this runnable, which fetches again.
     */
    private val watchMsgHandler = Handler(Looper.getMainLooper())
    /**
     * With zero delay, the next poll is queued as soon as each result is handled, so the interval
     * is the network round trip.
     */
    private val watchMsgTimeout = 0
    private val watchNewChatRunnable = WatchNewChatRunnable()
    private val mIMModelServiceImpl = IMModelServiceImpl()
    private val mChatMsgHelper = ChatMsgHelper()
    /*存放编辑*/
    private var mHEditHelper: HEditHelper<ChatInfo>? = null


    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)

        // 初始化分页
        mPageEngine.newBuilder()
            .setPageSize(20)
            .setDefaultPage(1)
            .builder()
    }


    override fun providerAdapter(): BaseQuickAdapter<*, *> {
        return ChatUserAdapter()
    }

    override fun loadPageBefore(): Boolean {
        //初始化编辑
        initEditHelper()
        return super.loadPageBefore()
    }

    override fun exePageRequest(): Observable<*> {

        return mIMModelServiceImpl.chatList(mPageEngine.getmPage())
    }

    override fun convertPageData(l: List<ChatInfo>): List<*> {
        // request types 1 and 2 rebuild the edit list, any other type appends to it
        if (requestDataType == REQUEST_FIRST || requestDataType == REQUEST_REFRESH) {
            return mHEditHelper!!.convertData(l).toMutableList()
        }
        return mHEditHelper!!.addConvertData(l).toMutableList()
    }

    fun fetchNewChat() {
        mIMModelServiceImpl
            .getUserLastMsgTime(composeNoLoading<BaseRep<Int>>(),
                object : com.pelvitec.movie.commonservice.common.NetModelCallback<Int> {
                    override fun onSuccess(data: Int?) {
                        // A null time counts as 0. Failure also passes 0, so the polling loop
                        // keeps going after errors.
                        refreshChatList(data ?: 0)
                    }

                    override fun onFail(code: String?) {
                        refreshChatList(0)
                    }
                })
    }

    fun refreshChatList(newChatTime: Int) {
        val data = mAdapter?.data
        // If the adapter data is missing or not edit beans, it compares against an empty list.
        val hasNewMsg = mChatMsgHelper.compareMsgInfoTime(newChatTime, data as? MutableList<HEditBean<ChatInfo>> ?: arrayListOf())
        Log.i("Chat", "hasNewMsg: $hasNewMsg")
        if (hasNewMsg) {
            loadFirstData()
        } else {
            val readMsgCount = IMService.readMsgCount()
            if (readMsgCount > 0) {
                val uid = IMService.readMsgMapKey()
                data?.let {
                    for ((index, item) in it.withIndex()) {
                        val chatInfo = (item as HEditBean<*>).data as ChatInfo
                        if (chatInfo.otherUid == uid) {
                            // The unread count is lowered only when it stays at zero or above. The
                            // row is refreshed either way.
                            if (chatInfo.noReadCount - readMsgCount >= 0) chatInfo.noReadCount -= readMsgCount
                            mAdapter?.notifyItemChanged(index)
                            // The read-count map is cleared only when a matching row is found;
                            // otherwise it stays for the next poll.
                            IMService.cleanReadMsgMap()
                            break
                        }
                    }
                }
            }
        }
        cycleNewChat()
    }

    private fun cycleNewChat() {
        watchMsgHandler.postDelayed(watchNewChatRunnable, watchMsgTimeout.toLong())
    }

    private fun initEditHelper() {
        // This replaces any earlier helper, so the view, listener and adapter are all rebound to
        // the new instance.
        mHEditHelper = HEditHelper()
        mRootView.setEditOperation(mHEditHelper!!)
        mHEditHelper?.setEditListener(object : HEditHelper.IEditListener {
            override fun deleteAll(list: List<HEditBean<Any>>?) {
                // A null or empty selection sends no delete request.
                if (list == null || list.isEmpty()) return
                val ids: MutableList<String> = arrayListOf()
                var i = list.size - 1
                while (i >= 0) {
                    val code = (list[i].data as ChatInfo).chatId
                    ids.add(code)
                    i--
                }

                deleteChatSession(ids)

            }

            override fun refresh() {
                mAdapter.notifyDataSetChanged()
            }
        })

        mHEditHelper?.setOnItemClick {
            mRootView.showSelectView()

        }

        // The cast relies on providerAdapter returning a ChatUserAdapter.
        val chatAdapter = mAdapter as ChatUserAdapter
        chatAdapter.sethEditHelper(mHEditHelper!!)
    }

    fun deleteChatSession(chatIds: MutableList<String>) {
        mRootView.showLoadingView()
        mIMModelServiceImpl
            .removeChat(chatIds, object : com.pelvitec.movie.commonservice.common.NetModelCallback<Any> {
                override fun onSuccess(data: Any?) {
                    ToastUtils.showShort(mRootView.hActivity.getString(R.string.success_delete_video))
                    // On success the list reloads from page 1. On failure only the loading view is
                    // hidden.
                    loadFirstData()
                    mRootView.showDeleteSuccess()
                    mRootView.hiddenLoading()
                }

                override fun onFail(code: String?) {
                    mRootView.hiddenLoading()
                }
            })
    }

    inner class WatchNewChatRunnable : Runnable {
        override fun run() {
            fetchNewChat()
        }

    }


}
