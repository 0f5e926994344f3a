/*
 * Attached menu offering three actions on a chat partner: view profile, report, and a blackout
 * switch whose change is reported only when the popup closes. setBlackout must be called before
 * init, which copies the starting state into the switch and into isBlackoutChange. The switch
 * listener then tracks the pending value, and dismiss compares the two.
 */
package com.pelvitec.movie.dialog.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.common.use.delayclick.HOnClickListener
import com.lxj.xpopup.core.AttachPopupView
import com.pelvitec.movie.commonres.widget.SwitchButton
import com.pelvitec.movie.commonservice.dialog.service.ChatMoreListener
import com.pelvitec.movie.dialog.R

class ChatMorePopView(context: Context) : AttachPopupView(context) {
    var tvChatMoreFromUser: TextView? = null
    var tvChatMoreReport: TextView? = null
    var sbChatMoreBlackout: SwitchButton? = null
    private var isBlackout: Boolean = false
    private var isBlackoutChange: Boolean = false
    var chatMoreListener: ChatMoreListener? = null

    fun setBlackout(isBlackout: Boolean) {
        this.isBlackout = isBlackout
    }

    fun setBlackoutChange(isBlackoutChange: Boolean) {
        this.isBlackoutChange = isBlackoutChange
    }

    override fun getImplLayoutId(): Int {
        return R.layout.m_attach_popup_chat_more
    }

    override fun init() {
        super.init()
        tvChatMoreFromUser = findViewById<TextView>(R.id.tv_chat_more_from_user)
        sbChatMoreBlackout = findViewById<SwitchButton>(R.id.sb_chat_more_blackout)
        tvChatMoreReport = findViewById<TextView>(R.id.tv_chat_more_report)
        sbChatMoreBlackout?.setChecked(isBlackout)
        // Resetting here discards any earlier setBlackoutChange value, so the pending state starts
        // equal to the current one.
        isBlackoutChange = isBlackout
        tvChatMoreFromUser?.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(view: View?) {
                chatMoreListener?.viewUser()
                dismiss()
            }
        })
        sbChatMoreBlackout?.setOnCheckedChangeListener { view, isChecked ->
            isBlackoutChange = isChecked
        }
        tvChatMoreReport?.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(view: View?) {
                chatMoreListener?.reportUser()
                dismiss()
            }
        })
    }

    override fun dismiss() {
        super.dismiss()
        // Only a net change fires. Starting false and toggling on gives toBlackoutUser(true),
        // while toggling on then off gives no call. The profile and report items also close
        // through dismiss, so a pending toggle is sent then too.
        if (isBlackout != isBlackoutChange) {
            chatMoreListener?.toBlackoutUser(!isBlackout)
        }
    }
}
