/*
 * Screen of a one-to-one chat. initWidget finds the views and wires the send and more buttons to
 * ChatPresenter. The presenter answers through the View methods, which set the title, scroll the
 * list, show a notice or switch to the blocked state. The presenter is built directly in
 * setupActivityComponent.
 */
package com.pelvitec.movie.im.mvp.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBasePageActivity
import com.pelvitec.movie.im.R
import com.pelvitec.movie.im.mvp.contract.ChatContract
import com.pelvitec.movie.im.mvp.presenter.ChatPresenter

/**
 * A chat with another user (extras args_chat_session_from_uid, is_loufeng): its messages, a text
 * field that sends over the chat socket, and the picture/video button.
 */
@Route(path = "/chat/ChatActivity")
class ChatActivity : HLWBasePageActivity<ChatPresenter>(), ChatContract.View {

    /**
     * Set in initWidget; a View callback that ran before it would throw on these lateinit fields.
     */
    private lateinit var tv_chat_notice: TextView
    private lateinit var tv_chat_end: TextView
    private lateinit var ll_chat_input: View
    private lateinit var et_chat_input: EditText

    override fun getLayoutId() = R.layout.activity_chat

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle("")
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        mPresenter = ChatPresenter(null, this)
    }

    override fun initWidget() {
        super.initWidget()
        tv_chat_notice = findViewById(R.id.tv_chat_notice)
        tv_chat_end = findViewById(R.id.tv_chat_end)
        ll_chat_input = findViewById(R.id.ll_chat_input)
        et_chat_input = findViewById(R.id.et_chat_input)
        findViewById<View>(R.id.tv_chat_send).setOnClickListener {
            // Input is trimmed first: "  hi " is sent as "hi" and the field is cleared, while
            // blank input sends nothing and stays in the field.
            val text = et_chat_input.text.toString().trim()
            if (text.isNotEmpty()) {
                mPresenter?.replyMsg(text, 0)
                et_chat_input.setText("")
            }
        }
        findViewById<View>(R.id.tv_chat_more).setOnClickListener { mPresenter?.sendPicOrVideo() }
    }

    override fun isChatActivity() = true

    /**
     * true puts the blocked text in place of the input row, so nothing more can be typed; false
     * brings the input row back.
     */
    override fun setEndView(show: Boolean) {
        tv_chat_end.text = getString(R.string.im_blocked)
        tv_chat_end.visibility = if (show) View.VISIBLE else View.GONE
        ll_chat_input.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun showChatNickname(nickName: String) {
        mTitleBarView.updateTitle(nickName)
    }

    override fun showMsgListPosition(msgPosition: Int) {
        ptrRecyclerView.scrollToPosition(msgPosition)
    }

    override fun showNotice(noticeMsg: String) {
        tv_chat_notice.text = noticeMsg
        // A blank notice, such as spaces only, hides the bar rather than leaving an empty strip.
        tv_chat_notice.visibility = if (noticeMsg.isBlank()) View.GONE else View.VISIBLE
    }
}
