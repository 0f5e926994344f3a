/*
 * Binds a conversation list row from an HEditBean that wraps ChatInfo: avatar, nickname, last
 * message, a time text from NumberUtils.getTimeByNow and an unread badge. Tapping the row opens
 * the chat session with the other user and passes isLf, unless an attached HEditHelper is in edit
 * mode. In edit mode the check area hands the tap to that helper. Rows bound before sethEditHelper
 * is called get no check binding.
 */
package com.pelvitec.movie.im.mvp.ui.adapter

import android.view.View
import android.widget.ImageView
import com.common.use.delayclick.HOnClickListener
import com.pelvitec.movie.common.helper.HEditHelper
import com.pelvitec.movie.common.mvp.model.entity.HEditBean
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonres.utils.NumberUtils
import com.pelvitec.movie.commonservice.im.bean.ChatInfo
import com.pelvitec.movie.im.R

class ChatUserAdapter : HLWBaseAdapter<HEditBean<ChatInfo>, HLWBaseViewHolder> {

    private var mHEditHelper: HEditHelper<ChatInfo>? = null
    /**
     * Passed on to startChatSession; it stays false unless the Boolean constructor is used.
     */
    private var isLf = false

    constructor():super(R.layout.item_chat_user)

    constructor(isLf: Boolean) : this() {
        this.isLf = isLf
    }

    fun sethEditHelper(hEditHelper: HEditHelper<ChatInfo>) {
        this.mHEditHelper = hEditHelper
    }

    override fun convert(helper: HLWBaseViewHolder?, editBean: HEditBean<ChatInfo>?) {
        val chatInfo = editBean?.data
        //更换默认 头像
        helper?.mHImageConfig?.providerPlaceholderAvatar()
        helper?.setImageUrl(R.id.civ_chat_user_avatar, chatInfo?.getAvatarUrl() ?: "",true)
        //昵称
        helper?.setText(R.id.tv_chat_user_nickname,chatInfo?.getNickName())
        //消息内容
        helper?.setText(R.id.tv_chat_user_content,chatInfo?.lastMsg())

        //时间
        val timeText = NumberUtils.getTimeByNow(chatInfo?.getLastMsgTime() ?: 0)
        helper?.setText(R.id.tv_chat_user_time,timeText)

        //未读消息数
        val count = chatInfo?.getNoReadCount() ?: 0
        // A zero count hides the badge, but its text is still set.
        helper?.setVisible(R.id.tv_chat_user_msg_count, count != 0)
        helper?.setText(R.id.tv_chat_user_msg_count, count.toString())

        // Listeners are replaced on each bind, so a recycled row opens the conversation it now
        // shows; a null uid becomes 0.
        helper?.setOnClickListener(R.id.rl_chat_user_container,object :HOnClickListener(1000){
            override fun onMultiClick(v: View?) {
                if(mHEditHelper != null && mHEditHelper?.isEdit()!!) return
                StartActivityUtils.startChatSession(chatInfo?.getOtherUid() ?: 0, isLf)
            }
        })


        val checkView = helper?.getView<ImageView>(R.id.iv_chat_user_check)
        mHEditHelper?.bindItemView(checkView, editBean)
        helper?.setOnClickListener(R.id.ll_chat_user_check){
            // Outside edit mode, or with no helper, taps on the check area do nothing.
            if(mHEditHelper != null && mHEditHelper?.isEdit()!!) {
                mHEditHelper?.onEditOnClick(checkView, editBean)
            }
        }
    }
}
