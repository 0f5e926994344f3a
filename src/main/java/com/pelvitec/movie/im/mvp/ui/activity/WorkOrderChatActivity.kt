/*
 * Screen of a support work-order chat that shares the one-to-one chat's layout. initWidget wires
 * the send, more and log buttons to ChatOrderPresenter. The presenter answers through the View
 * methods, which title the screen with the work code, scroll the list or close input once the
 * order is finished.
 */
package com.pelvitec.movie.im.mvp.ui.activity

import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBasePageActivity
import com.pelvitec.movie.im.R
import com.pelvitec.movie.im.di.component.DaggerWorkOrderChatComponent
import com.pelvitec.movie.im.mvp.contract.ChatOrderContract
import com.pelvitec.movie.im.mvp.contract.WorkOrderChatContract
import com.pelvitec.movie.im.mvp.model.entity.rep.IMOrderInfo
import com.pelvitec.movie.im.mvp.presenter.ChatOrderPresenter

/**
 * The chat of a support work order (extra args_order_chat_session_work_code): the order at the
 * top, its messages, a text field that sends over the chat socket, the picture/video button and
 * the button that sends the app's log.
 */
@Route(path = "/chat/OrderChatActivity")
class WorkOrderChatActivity : HLWBasePageActivity<ChatOrderPresenter>(), WorkOrderChatContract.View,
    ChatOrderContract.View {

    private lateinit var ll_chat_input: View
    private lateinit var et_chat_input: EditText

    override fun getLayoutId() = R.layout.activity_chat

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle("")
    }

    /**
     * The presenter assigned after inject is the one the screen uses.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWorkOrderChatComponent.create().inject(this)
        mPresenter = ChatOrderPresenter(null, this)
    }

    override fun initWidget() {
        super.initWidget()
        ll_chat_input = findViewById(R.id.ll_chat_input)
        et_chat_input = findViewById(R.id.et_chat_input)
        // The layout is shared with ChatActivity, and only this screen makes the log button
        // visible.
        findViewById<View>(R.id.tv_chat_log).visibility = View.VISIBLE
        findViewById<View>(R.id.tv_chat_send).setOnClickListener {
            val text = et_chat_input.text.toString().trim()
            // Input is trimmed first, so blank input sends nothing and stays in the field;
            // otherwise the field is cleared after sending.
            if (text.isNotEmpty()) {
                mPresenter?.replyMsg(text, 0)
                et_chat_input.setText("")
            }
        }
        findViewById<View>(R.id.tv_chat_more).setOnClickListener { mPresenter?.sendPicOrVideo() }
        findViewById<View>(R.id.tv_chat_log).setOnClickListener { mPresenter?.uploadLogInfo() }
    }

    override fun isOrderChatActivity() = true

    override fun showOrderInfo(orderInfo: IMOrderInfo) {
        // An order without a work code leaves the title empty.
        mTitleBarView.updateTitle(orderInfo.workCode ?: "")
    }

    override fun showFinishOrderView() {
        // Nothing in this class shows the input row again once it is hidden.
        ll_chat_input.visibility = View.GONE
    }

    override fun showMsgListPosition(msgPosition: Int) {
        ptrRecyclerView.scrollToPosition(msgPosition)
    }
}
