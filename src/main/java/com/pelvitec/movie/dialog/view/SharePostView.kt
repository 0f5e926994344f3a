/*
 * Shows a centered popup where the user types text about a video and sends it through the
 * community service. The secondary constructor stores the title, video type and video id. init
 * then binds the views and picks a layout: a non-empty title gives share mode (title left-aligned,
 * release button), and an empty title gives post mode (share title and divider hidden, centered
 * heading, confirm button). A text watcher keeps the character counter in step with the input.
 * Confirm builds a PostContent and calls quickShareSave, with a loading dialog shown until the
 * callback answers, and the popup closes on success.
 */
package com.pelvitec.movie.dialog.view

import com.pelvitec.movie.commonservice.api.BaseRep
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.flyco.roundview.RoundTextView
import com.jess.arms.utils.DeviceUtils
import com.lxj.xpopup.core.CenterPopupView
import com.pelvitec.movie.common.Transformer
import com.pelvitec.movie.commonres.widget.dialog.LoadingDialog
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.community.bean.PostContent
import com.pelvitec.movie.commonservice.community.service.CommunityModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.dialog.R

/**
 * 分享入口
 */
class SharePostView constructor(context: Context) : CenterPopupView(context) {
    /**
     * Created in initDialog, so it stays null until init runs; every use goes through a safe call.
     */
    private var loadingNetDialog: LoadingDialog? = null
    /**
     * Selects the mode in init: null or empty picks the post view, and any other text picks the
     * share view and becomes the heading.
     */
    var title: String? = ""
    var ll_line: LinearLayout? = null
    /**
     * Only 1 is special: quickShareSave maps 1 to vodType 2 and every other value to vodType 1.
     */
    var videoType = 0
    var moveId = 0
    /**
     * Resolved by route path on first access, which is the first confirm tap; the cast throws if
     * that route yields another type.
     */
    private val communityModelService: CommunityModelService by lazy {
        ARouterUtils.convertServiceForUri("/community/CommunityModelServiceImpl") as CommunityModelService
    }

    protected override fun getImplLayoutId(): Int {
        return R.layout.m_share_post
    }

    /**
     * init reads title, so these fields must be set before init runs.
     */
    constructor(context: Context, videoType: Int, moveId: Int, title: String?) : this(context) {
        this.videoType = videoType
        this.moveId = moveId
        this.title = title
    }

    override fun init() {
        super.init()
        // Must run before showShareView, showPostView and initView, which all touch lateinit views
        // and would throw if those were still unassigned.
        initFindViewById()
        // Bound apart from the other views and kept nullable, so showPostView hides it with a safe
        // call.
        ll_line = findViewById<View>(R.id.ll_line) as LinearLayout?
        if (!TextUtils.isEmpty(title)) {
            showShareView()
        } else {
            showPostView()
        }
        initView()
        initDialog()
        // Seeds the counter with 0, because the watcher only fires once the text changes.
        tv_num.text = String.format(context.getString(R.string.dialog_share_video_content_size), 0)
    }

    private fun initDialog() {
        loadingNetDialog = LoadingDialog(context, LoadingDialog.ICON_LOADING_NORMAL)
    }

    fun initView() {
        //输入监听
        et_input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    tv_num.text = String.format(context.getString(R.string.dialog_share_video_content_size), s.length)
                }
            }
        })
        //取消
        tv_cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })
        //发布
        tv_confirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                //发布
                quickShareSave()
            }
        })
    }


    override fun dismiss() {
        Transformer.getInstance().unDispose()
        super.dismiss()
    }


    fun showShareView() {
        // Edits the existing layout params in place, with no new params object; share mode uses a
        // 16dp top margin, while post mode uses 24dp.
        var inputLayoutParams = ll_num.getLayoutParams() as LinearLayout.LayoutParams
        var margin = DeviceUtils.dpToPixel(context, 16f).toInt()
        inputLayoutParams.setMargins(
            margin, DeviceUtils.dpToPixel(context, 16f).toInt(),
            margin, DeviceUtils.dpToPixel(context, 8f).toInt()
        )
        tv_title.setText(title ?: "")
        tv_title.setGravity(Gravity.LEFT)
        tv_confirm.setText(context.getString(R.string.dialog_release))
    }

    fun showPostView() {
        tv_share_title.visibility = View.GONE
        ll_line?.visibility = View.GONE
        // The same margin edit as share mode, but with a 24dp top margin because the share title
        // above is hidden.
        var inputLayoutParams = ll_num.getLayoutParams() as LinearLayout.LayoutParams
        var margin = DeviceUtils.dpToPixel(context, 16f).toInt()
        inputLayoutParams.setMargins(
            margin, DeviceUtils.dpToPixel(context, 24f).toInt(),
            margin, DeviceUtils.dpToPixel(context, 8f).toInt()
        )
        tv_title.setText(context.getString(R.string.dialog_psot_comm))
        tv_title.setGravity(Gravity.CENTER)
        tv_confirm.setText(context.getString(R.string.common_confirm))
    }

    /**
     * 分享到动态
     */
    fun quickShareSave() {
        // TextUtils.isEmpty only rejects zero-length text, so input made only of spaces still gets
        // posted.
        var text = et_input.text.toString()
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort(context.getString(R.string.dialog_share_empty))
            return
        }
        var postContent = PostContent()
        postContent.postsContent = text
        postContent.vodId = moveId
        // Example: videoType 1 sends vodType 2, while videoType 0 or 3 sends vodType 1.
        if (videoType == 1) {
            postContent.vodType = 2
        } else {
            postContent.vodType = 1
        }
        // Each callback below hides this dialog again, on success and on failure.
        loadingNetDialog?.showDialog()
        var transformer = Transformer.getInstance().composeNoLoading<BaseRep<Int>>()
        communityModelService.quickShareSave(transformer, object : NetModelCallback<Int?> {
            override fun onSuccess(t: Int?) {
                loadingNetDialog?.hiddenDialog()
                ToastUtils.showShort(context.getString(R.string.dialog_share_success))
                // Goes through the overridden dismiss, so unDispose runs before the popup closes.
                dismiss()

            }

            // Failure only hides the loading dialog; the popup and the typed text stay, so the
            // user can tap confirm again.
            override fun onFail(code: String?) {
                loadingNetDialog?.hiddenDialog()
            }
        }, postContent)
    }

    private lateinit var tv_share_title: TextView
    private lateinit var tv_title: TextView
    private lateinit var ll_num: LinearLayout
    private lateinit var tv_num: TextView
    private lateinit var et_input: EditText
    private lateinit var tv_cancel: RoundTextView
    private lateinit var tv_confirm: RoundTextView

    /**
     * Each ID must exist in m_share_post, or the lateinit field gets a null from findViewById and
     * fails.
     */
    private fun initFindViewById() {
        tv_share_title = findViewById<TextView>(R.id.tv_share_title)
        tv_title = findViewById<TextView>(R.id.tv_title)
        ll_num = findViewById<LinearLayout>(R.id.ll_num)
        tv_num = findViewById<TextView>(R.id.tv_num)
        et_input = findViewById<EditText>(R.id.et_input)
        tv_cancel = findViewById<RoundTextView>(R.id.tv_cancel)
        tv_confirm = findViewById<RoundTextView>(R.id.tv_confirm)
    }
}
