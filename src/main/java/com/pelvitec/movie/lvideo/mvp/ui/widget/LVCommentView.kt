/*
 * Shows a bottom popup with a video's comment list and an input bar. On init it binds its views,
 * looks up the popup service by route, passes the video and author settings to VideoCommentView
 * and wires the controls. Text is entered in a separate input dialog from that service. Confirming
 * sends the text with the current addCommentType, and cancelling keeps the draft in the bar. The
 * comment view reports counts and add results through its listener, and these update the count
 * label and are posted on EventBus under lvideo_comment_change.
 */
package com.pelvitec.movie.lvideo.mvp.ui.widget

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.common.use.delayclick.HOnClickListener
import com.common.use.util.StringUtils
import com.lxj.xpopup.core.BottomPopupView
import com.pelvitec.movie.comment.view.VideoCommentView
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.lvideo.service.OnInputCallBack
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.lvideo.R

import org.simple.eventbus.EventBus

/**
 * 评论view
 */
class LVCommentView(context: Context) : BottomPopupView(context) {

    private lateinit var iv_comment_reply_close: ImageView
    private lateinit var tv_comment_reply_input: TextView
    private lateinit var tv_comment_reply_send: TextView
    private lateinit var tv_comment_reply_count: TextView
    private lateinit var vcv_comment_container: VideoCommentView

    /**
     * videoId, videoCommentId, authorUserId and isAuthor are read only when init loads the
     * comments, so they have to be set before the popup initialises.
     */
    var videoId = 0
    var videoCommentId = 0
    var commentReplyCount = 0
    /**
     * This type is passed to addComment on send. It is 1 after a tap on the input bar, and
     * otherwise it is whatever type the comment view last asked for through showInput.
     */
    var addCommentType = 1
    var authorUserId = -1
    private var isAuthor: Boolean = false

    private var mPopupWindowService: PopupWindowService? = null

    fun setAuthor(isAuthor: Boolean) {
        this.isAuthor = isAuthor
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_comment_reply
    }

    /**
     * The order matters: views are bound before loadComment and initView use them, and the service
     * is resolved before any input dialog can open.
     */
    override fun init() {
        super.init()
        initFindViewById()
        mPopupWindowService = ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService?
        loadComment()
        initView()
    }

    /**
     * 加载评论信息
     */
    private fun loadComment(){
        val bundle = Bundle()
        bundle.putInt("args_video_id", videoId)
        // The video type is fixed at 1 for this popup.
        bundle.putInt("args_video_type", 1)
        bundle.putInt("args_video_comment_id", videoCommentId)
        bundle.putInt("args_video_community_user_id", authorUserId)
        bundle.putBoolean("args_video_is_author", isAuthor)
        vcv_comment_container.initData(bundle)
    }

    private fun initView(){
        this.showReplyCommentCount()
        iv_comment_reply_close.setOnClickListener {
            dismiss()
        }
        tv_comment_reply_input.setOnClickListener(object :HOnClickListener(){
            override fun onMultiClick(view: View) {
                addCommentType = 1
                val guideTip = context.getString(R.string.svideo_comment_guide_tip)
                dialogInputView(guideTip)
            }
        })
        tv_comment_reply_send.setOnClickListener(object :HOnClickListener(){
            override fun onMultiClick(v: View?) {
                // Sends the bar's text as it stands, which is the draft the input dialog wrote
                // back in onCancel.
                val trim = tv_comment_reply_input.text.toString()
                clickSendComment(trim)
            }
        })
        vcv_comment_container.setCommentViewListener(object : VideoCommentView.OnCommentViewListener{
            override fun showCommentInfo(replyCount: Int) {
                commentReplyCount = replyCount
                showReplyCommentCount()
            }

            override fun showInput(hintText: String, addType: Int) {
                dialogInputView(hintText)
                addCommentType = addType
            }

            // Only status 1 counts as success: the count goes up by one, and the bar, its hint and
            // the send button return to their empty state. Any other status changes nothing.
            override fun addCommentResult(addStatus: Int) {
                if (addStatus == 1){
                    commentReplyCount += 1
                    showReplyCommentCount()
                    tv_comment_reply_input.text = ""
                    tv_comment_reply_send.isSelected = false
                    TextViewCompat.setTextAppearance(tv_comment_reply_send, R.style.text_black_12_regular)
                    val guideTip = context.getString(R.string.svideo_comment_guide_tip)
                    tv_comment_reply_input.hint = guideTip
                }
            }
        })
    }

    /**
     * 显示回复评论
     */
    private fun showReplyCommentCount(){
        // Each call also posts the current count on EventBus, so listeners receive it once at init
        // and again on every count report or successful add.
        tv_comment_reply_count.text = commentReplyCount.toString() + context.getString(R.string.svideo_num_comment)
        EventBus.getDefault().post(commentReplyCount,"lvideo_comment_change")
    }

    fun dialogInputView(hintText: String) {
        var sessionUser = SessionManager.getDefault().sessionUser
        // A session user with forbiddenState 1 gets a toast and no dialog. When there is no
        // session user, the dialog still opens.
        if(sessionUser != null && sessionUser.forbiddenState == 1){
            ToastUtils.showShort(context.getString(R.string.toast_np_speak))
            return
        }


        val currentContent = tv_comment_reply_input.text.toString()

        var inputHint = hintText
        // With a non-blank draft the dialog gets an empty hint, since the draft is prefilled. With
        // a blank draft the bar's own hint also changes to hintText.
        if(!currentContent.isBlank()){
            inputHint = ""
        }else{
            tv_comment_reply_input.hint = hintText
        }

        mPopupWindowService!!.commentInput(context, currentContent, inputHint, object :
            OnInputCallBack {
            override fun onConfirm(content: String) {
                clickSendComment(content)
            }

            // The send button is selected and styled as active only when the returned draft is
            // non-empty. For example, an empty string leaves it unselected in the black style.
            override fun onCancel(content: String) {
                tv_comment_reply_input.text = content
                tv_comment_reply_send.isSelected = StringUtils.isNotEmpty(content)
                TextViewCompat.setTextAppearance(tv_comment_reply_send,if(StringUtils.isNotEmpty(content)) R.style.text_btn_12_regular else R.style.text_black_12_regular)
            }
        })
    }

    /**
     * 点击发送评论
     */
    fun clickSendComment(content: String){
        vcv_comment_container.addComment(content, addCommentType)
    }

    /**
     * 初始化视图
     */
    private fun initFindViewById(){
        iv_comment_reply_close = findViewById(R.id.iv_comment_reply_close)
        tv_comment_reply_count = findViewById(R.id.tv_comment_reply_count)
        tv_comment_reply_input = findViewById(R.id.tv_comment_reply_input)
        tv_comment_reply_send = findViewById(R.id.tv_comment_reply_send)
        vcv_comment_container = findViewById(R.id.vcv_comment_container)
    }
}
