/*
 * Shows an app-upgrade popup centred by the XPopup library: it inflates m_upgrade, binds its views
 * and routes button clicks to an optional OnUpdateListener. After init, the popup starts in the
 * pre-download state, with the update button shown and the progress row hidden. Callers then pass
 * download progress to setProgress, which reveals the progress row. The version and link values
 * are read during init, so they must be assigned before the popup is shown.
 */
package com.pelvitec.movie.dialog.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jess.arms.integration.AppManager
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.pelvitec.movie.commonres.utils.BitmapUtil
import com.pelvitec.movie.commonres.utils.LayoutToBitmapUtils
import com.pelvitec.movie.commonres.utils.WebViewUtils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.dialog.service.OnUpdateListener
import com.pelvitec.movie.dialog.R

@SuppressLint("ViewConstructor")
class UpgradeView(context: Context) : CenterPopupView(context) {
    private lateinit var llBg: LinearLayout
    private lateinit var tvVersion: TextView
    private lateinit var llUpdate: LinearLayout
    private lateinit var tvUpdataQ: TextView
    private lateinit var llProgress: LinearLayout
    private lateinit var progress: ProgressBar
    private lateinit var tvTips: TextView
    private lateinit var tvIdentifyCard: TextView
    private lateinit var tvNetworkLink: TextView
    private lateinit var ivClose: ImageView
    private lateinit var tvProgress: TextView
    private lateinit var tvRegister: TextView

    private val downloadBefore = 1//下载之前
    private val downloading = 2//正在下载
    private val downloadComplete = 3//下载完成
    private val downloadError = 4//下载失败

    private var isUpdateQ = false//判断是否强制更新
    /**
     * Read once in initView; assigning it after init does not change tvVersion.
     */
    var version: String? = null
    /**
     * Fallback target for the network link when h5DownUrl is null; read only when showCloseBtn
     * runs.
     */
    var link: String? = null
    private var h5DownUrl:String?=null
    private var showRegister:Boolean=true


    override fun getImplLayoutId(): Int {
        return R.layout.m_upgrade
    }

    /**
     * initFindViewById must run before initView, because initView reads the lateinit view fields
     * and would throw if they were still unassigned.
     */
    override fun init() {
        super.init()
        initFindViewById()
        initView()
    }

    private fun initView() {
        tvVersion.setTextColor(ContextCompat.getColor(context, R.color.theme))
        progress.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_bar_bg_new)
        tvNetworkLink.setTextColor(ContextCompat.getColor(context, R.color.theme))

        llBg.setBackgroundResource(R.mipmap.pop_update_bg)
        tvUpdataQ.setBackgroundResource(R.drawable.btn_update_pressed_new)

        tvVersion.text = version
        showDownloadBefore(isUpdateQ)

        setUpdataInfo()
        tvUpdataQ.text=context.getString(R.string.dialog_update_app)

        // Closing notifies the listener first, then dismisses the popup.
        ivClose.setOnClickListener {
            updateListener?.onCloseDialogClick()
            dismiss()
        }
        // Signed-in users, or callers that set showRegister to false, get all three registration
        // views hidden together.
        val registerVisibility = if (SessionManager.getDefault().isLogin()||!showRegister) View.GONE else View.VISIBLE
        tvRegister.visibility = registerVisibility
        tvTips.visibility = registerVisibility
        tvIdentifyCard.visibility = registerVisibility

        tvRegister.setOnClickListener {
            dismiss()
            updateListener?.onRegisterClick()
        }

        // Renders the identity card layout to a bitmap and saves it to the album, using the
        // current top activity as the context.
        tvIdentifyCard.setOnClickListener {
            val topActivity = AppManager.getAppManager().topActivity
            BitmapUtil.save2Album(topActivity, LayoutToBitmapUtils.identifyCardViewToBitmap(context))
        }

    }

    /**
     * Lets the popup's width limit reach the full window width.
     */
    override fun getMaxWidth(): Int {//自定义宽度
        return XPopupUtils.getWindowWidth(context)
    }


    //设置进度
    fun setProgress(progressNum: Int) {
        // Calling this before init throws, because showProgress reads the lateinit llProgress. For
        // example, a value of 42 is passed as the string "42" into the dialog_update_downloading
        // template.
        showProgress(true)
        progress?.progress = progressNum
        val string = context.getString(R.string.dialog_update_downloading)
        val text = String.format(string, "" + progressNum)
        tvProgress?.text = text
    }

    //显示进度条
    private fun showProgress(show: Boolean) {
        llProgress.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showCloseBtn(show: Boolean) {
        ivClose.visibility = if (show) View.VISIBLE else View.GONE
        // The URL is captured when this is called; a later change to h5DownUrl or link does not affect the
        // link text or its click target.
        val website = h5DownUrl ?: link
        tvNetworkLink.text = website
        // Visibility follows showRegister, not the show argument, so the link can remain visible
        // while the close button is hidden.
        tvNetworkLink.visibility = if (showRegister) View.VISIBLE else View.GONE
        tvNetworkLink.setOnClickListener {
            WebViewUtils.startNoInvitationCodeWebViewActivity(context,website,context.getString(R.string.dialog_toast_url_error))
        }

    }

    //显示更新按钮
    private fun showUpdateBtn(show: Boolean) {
        llUpdate.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showDownloadBefore(isForceUpdate: Boolean) {
        showUpdateBtn(true)
        showProgress(false)
        // A forced update hides the close button, so the user cannot dismiss the popup with it.
        showCloseBtn(!isForceUpdate)
        tvUpdataQ.text=context.getString(R.string.dialog_update_app)
        // The click only notifies the listener; the view switches to the progress row only when
        // setProgress is called.
        tvUpdataQ.setOnClickListener {
            updateListener?.onUpdateDownloadClick()
        }
    }

    private fun initFindViewById() {
        llBg = findViewById(R.id.llBg)
        tvVersion = findViewById(R.id.tvVersion)
        llUpdate =  findViewById(R.id.llUpdate)
        tvRegister = findViewById(R.id.tvRegister)
        tvUpdataQ = findViewById(R.id.tvUpdataQ)
        llProgress = findViewById(R.id.llProgress)
        tvProgress = findViewById(R.id.tvProgress)
        progress = findViewById(R.id.progress)
        tvTips = findViewById(R.id.tvTips)
        tvIdentifyCard = findViewById(R.id.tvIdentifyCard)
        tvNetworkLink = findViewById(R.id.tvNetworkLink)
        ivClose = findViewById(R.id.ivClose)
    }




    /**
     * Every callback is invoked with ?., so with a null listener the buttons only do their own
     * dismiss, if they have one.
     */
    var updateListener: OnUpdateListener? = null

    private fun setUpdataInfo() {
    }

}
