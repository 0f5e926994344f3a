/*
 * Chat screen for a human customer-service order, built on the paged list base page.
 * getContentView inflates the binding, and initWidget then wires the input field, the send button
 * and the send-order button. Typed text is edited in a popup from PopupWindowService2 and mirrored
 * back into the field. Sending goes through the presenter and then resets the input row. The
 * presenter drives the screen back through showFinishOrderView and showMsgListPosition.
 */
package com.dramenia.lib.mvp.ui.activity

import android.view.View
import com.dramenia.lib.R
import com.dramenia.lib.base.mvp.FBasePageActivity
import com.dramenia.lib.popup.PopupWindowService2
import com.dramenia.lib.data.FBSession
import com.dramenia.lib.data.db.entity.IMOrderInfo
import com.dramenia.lib.databinding.ActivityChatOrderFbBinding
import com.dramenia.lib.mvp.contract.IChatOrderView
import com.dramenia.lib.mvp.presenter.ChatOrderPresenter
import com.dramenia.lib.utils.MultiClickListener
import com.dramenia.lib.utils.StringUtils
import com.dramenia.lib.widget.dialog.listener.OnInputCallBack

/**
 * 人工客服 接单状态 聊天页面
 */
class ChatOrderActivity : FBasePageActivity<ChatOrderPresenter>(), IChatOrderView {

    /**
     * Assigned only in getContentView, so any view access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityChatOrderFbBinding
    /**
     * Created on the first showInputDialog call and reused for every popup after that.
     */
    private val mPopupWindowService: PopupWindowService2 by lazy { PopupWindowService2() }

    private fun initClickListeners() {
        // Tapping the field opens the input popup with the default hint rather than relying on
        // direct typing here.
        binding.etInput.setOnClickListener(object : MultiClickListener() {
            override fun onMultiClick(view: View) {
                showInputDialog(getString(R.string.im_input_msg))
            }
        })
        // Whitespace-only or empty text is ignored, so nothing reaches the presenter and the field
        // is left as is.
        binding.tvSend.setOnClickListener(object : MultiClickListener() {
            override fun onMultiClick(view: View?) {
                val inputContent = binding.etInput.text.toString()
                if (inputContent.isNotBlank()) {
                    sendMessage(inputContent)
                }
            }

        })
        // The bottom send-order action is handed entirely to the presenter's token check and
        // upload.
        binding.tvSendOrder.setOnClickListener(object : MultiClickListener() {
            override fun onMultiClick(view: View?) {
                mPresenter?.checkTokenAndUpload()
            }
        })
    }

    /**
     * If the field already holds text, the popup gets that text and an empty hint. Otherwise the
     * field's own hint is set to hintText, and the popup gets it too. For example, a field holding
     * "hi" gives ("hi", ""), while an empty field gives ("", hintText).
     */
    fun showInputDialog(hintText: String) {
        var realHint = hintText
        val inputContent = binding.etInput.text.toString()
        if (inputContent.isNotBlank()) {
            realHint = ""
        } else {
            binding.etInput.setHint(realHint)
        }

        mPopupWindowService.showInputPopup(
            this, inputContent, realHint,
            200,
            false,
            false,
            object : OnInputCallBack {
                // Cancelling keeps the draft by copying the popup's text back into the field. The
                // send button is marked selected only when StringUtils judges the text valid.
                override fun onCancel(content: String) {
                    binding.etInput.setText(content)
                    binding.tvSend.isSelected = StringUtils.isValid(content)
                }

                // Confirm sends whatever the popup returns, then leaves the field empty with the
                // default hint and an unselected send button.
                override fun onConfirm(content: String) {
                    sendMessage(content)
                    binding.etInput.setText("")
                    binding.etInput.setHint(getString(R.string.im_input_msg))
                    binding.tvSend.isSelected = false
                }

                // Lets the popup toggle the send button's selected look while the user types.
                override fun setBtnStatus(status: Boolean) {
                    binding.tvSend.isSelected = status
                }
            }
        )
    }

    /**
     * speakerId defaults to 0 when callers pass only content. The field is cleared, the hint
     * restored and the send button deselected even if mPresenter is null.
     */
    fun sendMessage(content: String, speakerId: Int = 0) {
        mPresenter?.sendChatMessage(content, speakerId)
        binding.etInput.setText("")
        binding.etInput.setHint(getString(R.string.im_input_msg))
        binding.tvSend.isSelected = false
    }

    override fun getContentView(): View? {
        binding = ActivityChatOrderFbBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initTitleBarView() {
        // The right text, which uploads the log through onRightTitleClick, only appears when the
        // channel has showUploadLogBtn set.
        if (FBSession.getClientChannel().showUploadLogBtn) {
            mTitleBarView.hasBackAndTitleAndRTxt(
                getString(R.string.im_offic_service),
                getString(R.string.im_send_msg)
            )
        } else {
            mTitleBarView.hasBackAndTitle(getString(R.string.im_offic_service))
        }
        mTitleBarView.chooseWhiteTheme()
    }

    override fun initWidget() {
        super.initWidget()
        ptrRecyclerView.clipPaddingBottom(16)
        initClickListeners()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Reachable only when initTitleBarView showed the right text, and hidden again by
     * showFinishOrderView.
     */
    override fun onRightTitleClick(rightView: View?) {
        mPresenter?.uploadWorkCode()
    }

    override fun setupActivityComponent() {
        // The presenter is built with this activity as its view, so presenter callbacks land in
        // the IChatOrderView overrides below.
        mPresenter = ChatOrderPresenter(this)
    }

    override fun showFinishOrderView() {
        // Once the order is finished, hiding the bottom bar and the right text removes both
        // message input and work-code upload from this screen.
        binding.llBottom.visibility = View.GONE
        mTitleBarView.updateRightTxt("")
        mTitleBarView.showRightText(false)
    }

    override fun showMsgListPosition(msgPosition: Int) {
        // The position comes from the presenter and indexes the list shown by ptrRecyclerView.
        ptrRecyclerView.scrollToPosition(msgPosition)
    }

    override fun showOrderInfo(orderInfo: IMOrderInfo) {
        orderInfo.workStatus
    }

}
