/*
 * Shows a centred greeting popup with up to three avatar-and-name slots filled from
 * helloChatInfoList, and a button that sends a hello to every listed user. init binds the views,
 * looks up the IM service through ARouterUtils, and draws the slots in the same pass. So the list
 * must be assigned before init runs, and changing it afterwards does not redraw. sayHello gathers
 * each entry's otherUid, sends them in one sayHello call, and closes the popup whether that call
 * succeeds or fails.
 */
package com.pelvitec.movie.dialog.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.common.use.delayclick.HOnClickListener
import com.flyco.roundview.RoundTextView
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.core.CenterPopupView
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.im.bean.ChatInfo
import com.pelvitec.movie.commonservice.im.service.IMModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.dialog.R
import de.hdodenhof.circleimageview.CircleImageView

class ChatHelloView(context: Context) : CenterPopupView(context) {

    private var mHImageConfig: HImageConfig? = null
    private var mIMModelService: IMModelService? = null
    /**
     * Read twice: once in init to pick the slot layout, and again on click to build the uid list.
     * Later edits therefore change who is greeted but not what is shown.
     */
    var helloChatInfoList: MutableList<ChatInfo>? = null
    private var actorOneContainer: LinearLayout? = null
    private var actorTwoContainer: LinearLayout? = null
    private var actorThreeContainer: LinearLayout? = null
    private var actorOneAvatar: CircleImageView? = null
    private var actorTwoAvatar: CircleImageView? = null
    private var actorThreeAvatar: CircleImageView? = null
    private var actorSay: RoundTextView? = null
    private var actorOneName: TextView? = null
    private var actorTwoName: TextView? = null
    private var actorThreeName: TextView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.m_chat_hello
    }

    override fun init() {
        super.init()
        actorOneContainer = findViewById<LinearLayout>(R.id.ll_chat_hello_actor_one_container)
        actorOneAvatar = findViewById<CircleImageView>(R.id.civ_chat_hello_actor_one_avatar)
        actorOneName = findViewById<TextView>(R.id.tv_chat_hello_actor_one_name)
        actorTwoContainer = findViewById<LinearLayout>(R.id.ll_chat_hello_actor_two_container)
        actorTwoAvatar = findViewById<CircleImageView>(R.id.civ_chat_hello_actor_two_avatar)
        actorTwoName = findViewById<TextView>(R.id.tv_chat_hello_actor_two_name)
        actorThreeContainer =
            findViewById<LinearLayout>(R.id.ll_chat_hello_actor_three_container)
        actorThreeAvatar =
            findViewById<CircleImageView>(R.id.civ_chat_hello_actor_three_avatar)
        actorThreeName = findViewById<TextView>(R.id.tv_chat_hello_actor_three_name)
        actorSay = findViewById<RoundTextView>(R.id.rtv_chat_hello_say)
        actorSay?.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(view: View?) {
                sayHello()
            }
        })
        // Created after the views are bound and before drawActorView, which loads every avatar
        // through this config.
        mHImageConfig = HImageConfig(context)
        mIMModelService =
            ARouterUtils.convertServiceForUri("/chat/service/IMModelServiceImpl") as (IMModelService?)
        drawActorView()
    }

    private fun sayHello() {
        val targetUidList = mutableListOf<Int>()
        helloChatInfoList?.let {
            for (chatInfo in it) {
                targetUidList.add(chatInfo.otherUid)
            }
        }
        // With no target uids there is nothing to send, so the popup just closes.
        if (targetUidList.isEmpty()) {
            dismiss()
            return
        }
        // If the service lookup returned null this call is skipped and the popup stays open;
        // otherwise it closes on either callback.
        mIMModelService?.sayHello(targetUidList, object : NetModelCallback<Any> {
            override fun onSuccess(data: Any?) {
                dismiss()
            }

            override fun onFail(code: String?) {
                dismiss()
            }
        })
    }

    private fun drawActorView() {
        helloChatInfoList?.let {
            if (it.isNotEmpty()) {
                // Slots are chosen by count. One entry uses only the middle slot, two use the
                // outer slots, and three or more fill all three, ignoring entries past the third.
                // An empty or null list leaves the layout's own visibilities untouched.
                when (it.size) {
                    2 -> {
                        showTwoActor()
                    }
                    1 -> {
                        showOneActor()
                    }
                    else -> {
                        showThreeActor()
                    }
                }
            }
        }
    }

    private fun showOneActor() {
        actorOneContainer?.visibility = View.GONE
        actorTwoContainer?.visibility = View.VISIBLE
        actorThreeContainer?.visibility = View.GONE
        helloChatInfoList?.let {
            if (it.size >= 1) {
                showSingleActor(it[0], actorTwoAvatar, actorTwoName)
            }
        }
    }

    private fun showTwoActor() {
        actorOneContainer?.visibility = View.VISIBLE
        actorTwoContainer?.visibility = View.GONE
        actorThreeContainer?.visibility = View.VISIBLE
        // The casts require both outer containers to sit in a RelativeLayout, or they throw. The
        // 40dp margins move the two outer slots in from the edges while the middle one is hidden.
        // Example: a list of two puts entry 0 in slot one and entry 1 in slot three.
        val params: RelativeLayout.LayoutParams =
            actorOneContainer?.layoutParams as RelativeLayout.LayoutParams
        params.leftMargin = ArmsUtils.dip2px(context, 40f);
        actorOneContainer?.layoutParams = params
        val params1: RelativeLayout.LayoutParams =
            actorThreeContainer?.layoutParams as RelativeLayout.LayoutParams
        params1.rightMargin = ArmsUtils.dip2px(context, 40f);
        actorThreeContainer?.layoutParams = params1
        helloChatInfoList?.let {
            if (it.size >= 2) {
                showSingleActor(it[0], actorOneAvatar, actorOneName)
                showSingleActor(it[1], actorThreeAvatar, actorThreeName)
            }
        }
    }

    private fun showThreeActor() {
        actorOneContainer?.visibility = View.VISIBLE
        actorTwoContainer?.visibility = View.VISIBLE
        actorThreeContainer?.visibility = View.VISIBLE
        helloChatInfoList?.let {
            if (it.size >= 3) {
                showSingleActor(it[0], actorOneAvatar, actorOneName)
                showSingleActor(it[1], actorTwoAvatar, actorTwoName)
                showSingleActor(it[2], actorThreeAvatar, actorThreeName)
            }
        }
    }

    private fun showSingleActor(
        chatInfo: ChatInfo?,
        actorAvatar: ImageView?,
        actorName: TextView?
    ) {
        // A null entry yields an empty URL and name rather than skipping the slot, and the avatar
        // view must be non-null or the !! throws.
        val avatarUrl = chatInfo?.avatarUrl ?: ""
        val userName = chatInfo?.nickName ?: ""
        mHImageConfig?.providerPlaceholderAvatar()
        mHImageConfig?.loadImg(actorAvatar!!, avatarUrl, true)
        actorName?.text = userName
    }
}
