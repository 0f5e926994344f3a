/*
 * Provides a video player view on top of HVideoViewNew whose overlay switches between two layouts
 * chosen by an integer mode: 1 selects the detail layout, and any other value (default 2) selects
 * the column layout. Base-class hooks for normal state, fullscreen, view show state, error UI,
 * start image and sync are forwarded through PlayerModelProxyImpl. That proxy reads playerModel on
 * every call and delegates to DetailModelProxyImpl or ColumnModelProxyImpl. The first mode to
 * initialise builds a buy button container pinned bottom-right, and its bottom padding follows the
 * top bar. Progress updates cache the play position, which goes to UpPlayerControl on completions
 * not caused by the auto-complete callback or a user seek.
 */
package com.pelvitec.movie.player.mvp.ui.widget.player

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.common.use.delayclick.HOnClickListener
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog
import com.pelvitec.movie.commonres.widget.dialog.LoginDialog
import com.pelvitec.movie.commonsdk.utils.Utils
import com.pelvitec.movie.player.R
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack

import org.simple.eventbus.EventBus

/**
 * 自定义播放器
 */
open class UpPlayerVideoView(
    context: Context?,
    attrs: AttributeSet? = null
) : HVideoViewNew(context, attrs) {

    /**
     * These lateinit views are bound by initFindViewById at the start of init, so every later step
     * in init, including modelProxy.initNormalState, can read them.
     */
    private lateinit var layout_main: RelativeLayout
    private lateinit var layout_top: LinearLayout
    private lateinit var back: ImageView
    private lateinit var title_layout: LinearLayout
    private lateinit var tv_video_network: TextView
    private lateinit var tv_video_title: TextView
    private lateinit var ll_right_info: LinearLayout
    private lateinit var img_share: ImageView
    private lateinit var img_error: ImageView
    private lateinit var progress: SeekBar
    private lateinit var iv_right_full_screen: ImageView
    private lateinit var rl_bottom_menu: RelativeLayout
    private lateinit var tv_player_resolution: TextView

    /**
     * Read by ColumnModelProxyImpl.initNormalState and the isFree(Boolean) setter: true shows the
     * buy container, false hides it.
     */
    var isFree = false//是否免费，非免费影片隐藏购买图标

    /**
     * One-shot callback: finishScreen() fires it and then clears it, so repeated calls do nothing
     * until setFinishScreen registers a new one.
     */
    private var finishScreen: FinishScreenListener? = null
    /**
     * Every use goes through ?., so fullscreen, buy and completion events are dropped while no
     * control has been set.
     */
    private var playerControl: UpPlayerControl? = null

    /**
     * Only 1 selects the detail proxy; 2 and every other value select the column proxy.
     */
    private var playerModel: Int = 2//当前播放器播放模式

    private var modelProxy: IPlayerModelProxy

    /**
     * Last currentTime received by setProgressAndTime, in the base class's unit; passed to
     * playerControl.complete when playback ends.
     */
    private var playTime: Long = 0

    //播放暂停按钮
    private var ivUpPlayControl: ImageView ?= null

    /**
     * The dp fields hold pixel sizes computed once in init and stay 0 when the context is null,
     * which collapses the buy button paddings derived from them.
     */
    private var dp20 = 0

    private var dp40 = 0

    private var dp32 = 0

    private var dp92 = 0

    private var dp8 = 0

    /**
     * Null until the first initNormalState of either mode creates them; isFree and setBuyBtnMargin
     * do nothing to the container before that.
     */
    private var llBuyContainer : RelativeLayout? = null
    private var llBuy : LinearLayout? =null

    /**
     * Public aliases of img_error and tv_player_resolution, assigned at the end of init.
     */
    var errorView: View? = null
    var resolutionView: View? = null
    /**
     * Set by the VideoAllCallBack in init, consumed and cleared by onAutoCompletion, and checked
     * by onCompletion to skip reporting.
     */
    var isAutoComplete = false

    override fun getLayoutId(): Int {
        return R.layout.view_video_player
    }

    init {
        // Must run first: the later steps touch the lateinit views and would throw
        // UninitializedPropertyAccessException otherwise.
        initFindViewById()

        modelProxy = PlayerModelProxyImpl()
        playTime = 0
        context?.let { context ->
            dp20 = ArmsUtils.dip2px(context,20f)
            dp40 = ArmsUtils.dip2px(context,40f)
            dp32 = ArmsUtils.dip2px(context,32f)
            dp92 = ArmsUtils.dip2px(context,92f)
            dp8 = ArmsUtils.dip2px(context,8f)
        }
        // Applies the column layout, because playerModel still has its default 2 at this point.
        modelProxy.initNormalState()

        //全屏按钮
        iv_right_full_screen.setOnClickListener(object : HOnClickListener(1000) {
            override fun onMultiClick(v: View) {
                // Routes the tap to playerControl; ignored while none is set.
                playerControl?.fullScreen()
            }
        })

        // Adds a 32dp centred play/pause control; it is only added to layout_main when the context
        // is non-null.
        ivUpPlayControl = ImageView(context)
        context?.let { context ->
            val upPlayLp = RelativeLayout.LayoutParams(ArmsUtils.dip2px(context, 32f), ArmsUtils.dip2px(context, 32f))

            ivUpPlayControl?.isSelected = false
            ivUpPlayControl?.setOnClickListener {
                // After completion a tap restarts playback; otherwise isSelected, which is set
                // true while playing by ColumnModelProxyImpl.updateStartImage, decides between
                // pause and resume.
                if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
                    //如果已播放完成，调用重新开始播放
                    startPlayLogic()
                } else {
                    if (it.isSelected) {
                        onVideoPause()
                    } else {
                        onVideoResume()
                    }
                }
            }
            upPlayLp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            layout_main.addView(ivUpPlayControl, upPlayLp)
        }

        // Runs after initNormalState, so ads start off here even though detail mode would switch
        // them on later.
        isShowPauseAd = false
        isShowAds = false
        setVideoAllCallBack(object : VideoAllCallBack {
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                super.onAutoComplete(url, *objects)
                // Only records that completion came through this callback; onAutoCompletion acts
                // on the flag.
                this@UpPlayerVideoView.isAutoComplete = true
            }
        })

        errorView = img_error
        resolutionView = tv_player_resolution
    }

    /**
     * 设置回调
     */
    fun setFinishScreen(finishString: FinishScreenListener) {
        this.finishScreen = finishString
    }

    /**
     * 设置播放控制器
     */
    fun setPlayerControl(control: UpPlayerControl) {
        this.playerControl = control
    }

    override fun onPrepared() {
        super.onPrepared()
        // The cast button imgClingTV is shown only in fullscreen once the video is prepared.
        if (isIfCurrentIsFullscreen()) {
            imgClingTV?.visibility = View.VISIBLE
        } else {
            imgClingTV?.visibility = View.GONE
        }
    }

    //切换播放模式
    override fun setPlayerModel(playerModel: Int) {
        super.setPlayerModel(playerModel)
        // Stores the mode before refreshing so that getProxy routes the three calls to the new
        // mode's proxy; both proxies' syncState hides all widgets.
        this.playerModel = playerModel
        //刷新状态
        modelProxy.initNormalState()
        modelProxy.updateStartImage()
        modelProxy.syncState()
    }

    override fun updateStartImage() {
        // The base sets its images first, then the current mode overrides them.
        super.updateStartImage()
        modelProxy.updateStartImage()
    }


    /**
     * 关闭暂停广告和中插广告
     */
    fun closeAds() {
        // Hides the ad views, clears all four ad flags, and detaches the progress listener by
        // passing null.
        this.updateOtherAds(View.GONE)
        this.setViewShowState(rlAds, View.GONE)
        isShowPauseAd = false
        isShowAds = false
        otherAdsModel = false
        adModel = false
        setGSYVideoProgressListener(null)
    }


    override fun setTitle(title: String?) {
        // Does not call super: it widens the title to full width with a 12dp left margin and wraps
        // it to at most two lines, ending with an ellipsis.
        val layoutParams = tv_video_title.layoutParams
        val lp = layoutParams as LinearLayout.LayoutParams
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT
        lp.setMargins(ArmsUtils.dip2px(mContext, 12f), 0, 0, 0)
        tv_video_title.layoutParams = lp
        tv_video_title.isSingleLine = false
        tv_video_title.maxLines = 2
        tv_video_title.ellipsize = TextUtils.TruncateAt.END
        tv_video_title.text = title
    }

    override fun onFullScreen() {
        // Cleared before super.onFullScreen runs; the mode proxy then adjusts visibility after the
        // base has switched to fullscreen.
        verticalScreen = false
        super.onFullScreen()
        modelProxy.onFullScreen()
    }

    override fun quiteFullScreen() {
        // Restores the current mode's normal layout; if a cast device is connected, playback is
        // released and this view is hidden.
        super.quiteFullScreen()
        modelProxy.initNormalState()
        if (mClingDeviceCtl != null && mClingDeviceCtl!!.isConnectDevice){
            release()
            visibility = View.GONE
        }
    }

    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)
        if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
            playComplete()
        }
    }

    private fun playComplete() {
    }

    fun finishScreen() {
        // Fires the callback at most once per registration, then clears it.
        finishScreen?.let {
            finishScreen?.finishScreen()
            finishScreen = null
        }
    }

    override fun setViewShowState(view: View, visibility: Int) {
        super.setViewShowState(view, visibility)
        // The base applies the visibility first, then the current mode reacts to which view
        // changed.
        modelProxy.setViewShowState(view, visibility)
    }

    fun setBuyBtnMargin(marginHeight: Int,isShow:Boolean) {
        llBuyContainer?.run {
            // Right padding is dp20 in fullscreen and dp8 otherwise, and bottom padding is
            // marginHeight; for example, portrait mode with the top bar shown gives (0, 0, dp8,
            // dp40).
            val dp = if (isIfCurrentIsFullscreen) dp20 else dp8
            setPadding(0, 0, dp, marginHeight)
            invalidate()
        }
    }

    private fun getBuyBtnAnimStartHeight (): Int {
        // Bottom padding while the top bar is hidden: dp32 in fullscreen, dp20 otherwise.
        return if (isIfCurrentIsFullscreen) dp32 else dp20
    }

    private fun getBuyBtnAnimEndHeight (): Int {
        // Bottom padding while the top bar is shown: dp92 in fullscreen, dp40 otherwise.
        return if (isIfCurrentIsFullscreen) dp92 else dp40
    }

    /**
     * Both delegates are created once and chosen per call, so a mode change takes effect on the
     * next forwarded call without rebuilding anything.
     */
    inner class PlayerModelProxyImpl : IPlayerModelProxy {
        private val detailModel: IPlayerModelProxy = DetailModelProxyImpl()
        private val columnModel: IPlayerModelProxy = ColumnModelProxyImpl()

        //1 详情模式，2 栏目模式
        private fun getProxy(): IPlayerModelProxy {
            // For example, playerModel 1 gives detailModel, while 2, 0 or 3 give columnModel.
            return when (playerModel) {
                1 -> detailModel
                2 -> columnModel
                else -> columnModel
            }
        }

        override fun initNormalState() {
            getProxy().initNormalState()
        }

        override fun onFullScreen() {
            getProxy().onFullScreen()
        }

        override fun setViewShowState(view: View, visibility: Int) {
            getProxy().setViewShowState(view, visibility)
        }

        override fun changeUiToError() {
            getProxy().changeUiToError()
        }

        override fun updateStartImage() {
            getProxy().updateStartImage()
        }

        override fun syncState() {
            getProxy().syncState()
        }


    }

    inner class DetailModelProxyImpl : IPlayerModelProxy {
        /**
         * Detail mode enables pause and insert ads and long click, and shows the bottom menu, back
         * and network views; it hides the fullscreen button and the centre play control.
         */
        override fun initNormalState() {
            this@UpPlayerVideoView.isShowPauseAd = true
            this@UpPlayerVideoView.isShowAds = true
            this@UpPlayerVideoView.enableLongClick()
            rl_bottom_menu.visibility = View.VISIBLE
            title_layout.visibility = View.GONE
            back.visibility = View.VISIBLE
            tv_video_network.visibility = View.VISIBLE
            ll_right_info.visibility = View.VISIBLE
            img_error.visibility = View.VISIBLE
            iv_right_full_screen.visibility = View.GONE
            ivUpPlayControl?.visibility = View.GONE

            //创建购买按钮
            if (llBuyContainer == null) {
                llBuyContainer = RelativeLayout(context)
                var isTopShow = layout_top.visibility==View.VISIBLE
                llBuyContainer!!.setPadding(
                    0,
                    0,
                    dp8,
                    if(isTopShow) dp40 else dp20
                )
                llBuy = LinearLayout(context).apply {
                    gravity = Gravity.CENTER
                    setBackgroundResource(R.drawable.buy_complete_bg)

                    var coin = ImageView(context)
                    coin.setImageResource(R.mipmap.common_coin)
                    val dpLt = DeviceUtils.dpToPixel(context,16f).toInt()
                    coin.layoutParams.apply{
                        width = dpLt
                        height = dpLt
                    }
                    addView(coin)

                    var txt = TextView(context)
                    TextViewCompat.setTextAppearance(txt, com.pelvitec.movie.commonres.R.style.text_theme2_14_bold)
                    txt.gravity = Gravity.CENTER
                    txt.text = context.getString(R.string.home_buy_full_videp)
                    txt.setPadding(ArmsUtils.dip2px(context, 6f), 0, ArmsUtils.dip2px(context, 6f), 0)
                    addView(txt)

                    var lp = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        ArmsUtils.dip2px(context, 28f)
                    )
                    // Each button is 28dp tall and wraps its width to the 16dp coin plus the text.
                    llBuyContainer?.addView(
                        this,
                        lp
                    )
                }

                var lp_rl = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                // Pins the container to the bottom-right corner of layout_main.
                lp_rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE)
                lp_rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE)
                layout_main.addView(llBuyContainer!!,lp_rl)

                llBuy?.setOnClickListener {
                    // A buy tap goes to playerControl.buyComplete, or is dropped when there is no
                    // control.
                    playerControl?.buyComplete()
                }
            }

            img_error.visibility = View.VISIBLE
            img_share.visibility = View.VISIBLE
            // Detail mode keeps the buy container hidden whatever isFree holds.
            llBuyContainer?.visibility = View.GONE
            imgClingTV?.visibility = View.VISIBLE
        }

        override fun onFullScreen() {
            rl_bottom_menu.visibility = View.VISIBLE
            back.visibility = View.VISIBLE
            tv_video_network.visibility = View.VISIBLE
            ll_right_info.visibility = View.VISIBLE
            img_error.visibility = View.VISIBLE
            iv_right_full_screen.visibility = View.GONE
            img_error.visibility = View.GONE
            img_share.visibility = View.VISIBLE
            ivUpPlayControl?.visibility = View.GONE
            imgClingTV?.visibility = View.VISIBLE
        }

        override fun setViewShowState(view: View, visibility: Int) {
            // Ignores which view changed and keeps the centre control hidden.
            ivUpPlayControl?.visibility = View.GONE
        }

        override fun changeUiToError() {
            // In error state, detail mode shows iv_back and hides the buy container.
            findViewById<View>(R.id.iv_back).visibility = View.VISIBLE
            llBuyContainer?.visibility = View.GONE
        }

        override fun updateStartImage() {
            if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
                // The cast assumes mStartButton is an ImageView and throws ClassCastException
                // otherwise; the icon is changed only after completion.
                val imageView = mStartButton as ImageView
                imageView.setImageResource(R.mipmap.home_lv_ic_play)
            }
        }

        override fun syncState() {
            hideAllWidget()
        }
    }

    inner class ColumnModelProxyImpl : IPlayerModelProxy {
        /**
         * Column mode disables ads and long click, hides the bottom menu, back and network views,
         * and shows the title and the fullscreen button.
         */
        override fun initNormalState() {
            this@UpPlayerVideoView.isShowPauseAd = false
            this@UpPlayerVideoView.isShowAds = false
            this@UpPlayerVideoView.disableLongClick()
            rl_bottom_menu.visibility = View.GONE
            title_layout.visibility = View.VISIBLE
            back.visibility = View.GONE
            tv_video_network.visibility = View.GONE
            ll_right_info.visibility = View.VISIBLE
            img_error.visibility = View.GONE
            iv_right_full_screen.visibility = View.VISIBLE
            iv_right_full_screen.setImageResource(com.pelvitec.movie.commonres.R.mipmap.home_lv_ic_fullscreen)
            // The centre control mirrors whatever visibility layout_top has at this moment.
            ivUpPlayControl?.visibility = findViewById<View>(R.id.layout_top).visibility

            if (llBuyContainer == null) {
                llBuyContainer = RelativeLayout(context)
                var isTopShow = layout_top.visibility==View.VISIBLE
                llBuyContainer!!.setPadding(
                    0,
                    0,
                    dp8,
                    if(isTopShow) dp40 else dp20
                )
                // Unlike the detail version, this button has 16dp horizontal padding, sizes the
                // coin after addView, and leaves a 4dp gap before the text.
                val dpLt = DeviceUtils.dpToPixel(context,16f).toInt()
                llBuy = LinearLayout(context).apply {
                    gravity = Gravity.CENTER
                    setBackgroundResource(R.drawable.buy_complete_bg)
                    setPadding(dpLt,0,dpLt,0)

                    var coin = ImageView(context)
                    coin.setImageResource(R.mipmap.common_coin)

                    addView(coin)
                    coin.layoutParams.apply{
                        width = dpLt
                        height = dpLt
                    }

                    var txt = TextView(context)
                    TextViewCompat.setTextAppearance(txt, com.pelvitec.movie.commonres.R.style.text_theme2_14_bold)
                    txt.gravity = Gravity.CENTER
                    txt.text = context.getString(R.string.home_buy_full_videp)
                    txt.setPadding(DeviceUtils.dpToPixel(context,4f).toInt(),0,0,0)
                    addView(txt)

                    var lp = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        ArmsUtils.dip2px(context, 28f)
                    )
                    llBuyContainer?.addView(
                        this,
                        lp
                    )
                }

                var lp_rl = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                lp_rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE)
                lp_rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE)
                layout_main.addView(llBuyContainer!!,lp_rl)

                llBuy?.setOnClickListener {
                    playerControl?.buyComplete()
                }
            }
            // Resets the bottom padding to dp40 whenever column mode reinitialises.
            setBuyBtnMargin(dp40,true)
            // The buy container is shown only when isFree is true.
            llBuyContainer?.visibility = if (isFree) View.VISIBLE else View.GONE
            img_error.visibility = View.GONE
            img_share.visibility = View.GONE
            imgClingTV?.visibility = View.GONE
        }

        override fun onFullScreen() {
            rl_bottom_menu.visibility = View.VISIBLE
            back.visibility = View.VISIBLE
            tv_video_network.visibility = View.VISIBLE
            ll_right_info.visibility = View.VISIBLE
            img_error.visibility = View.VISIBLE
            iv_right_full_screen.visibility = View.GONE
            img_error.visibility = View.VISIBLE
            img_share.visibility = View.GONE
            ivUpPlayControl?.visibility = View.GONE
            imgClingTV?.visibility = View.VISIBLE
            var isTopShow = layout_top.visibility==View.VISIBLE
            // With the top bar visible the bottom padding becomes dp92, otherwise dp32; the right
            // padding becomes dp20 only if the fullscreen flag is already set.
            setBuyBtnMargin(if(isTopShow) dp92 else dp32,isTopShow)
        }

        override fun setViewShowState(view: View, visibility: Int) {
            // Reacts only to layout_top: the centre control follows the top bar outside
            // fullscreen, and the buy button moves to the end height when the bar shows and to the
            // start height when it hides, e.g. dp40 and dp20 in portrait.
            if (view.id == R.id.layout_top){
                if (visibility == VISIBLE){
                    if (!isIfCurrentIsFullscreen){
                        ivUpPlayControl?.visibility = VISIBLE
                    }

                    setBuyBtnMargin(getBuyBtnAnimEndHeight(),true)
                }else{
                    if (!isIfCurrentIsFullscreen){
                        ivUpPlayControl?.visibility = GONE
                    }

                    setBuyBtnMargin(getBuyBtnAnimStartHeight(),false)
                }
            }
        }

        override fun changeUiToError() {
            findViewById<View>(R.id.iv_back).visibility = View.GONE
            llBuyContainer?.visibility = View.GONE
        }

        override fun updateStartImage() {
            // While playing, the pause icon is shown and isSelected becomes true, so the next tap
            // pauses; after completion the replay icons appear and taps restart; any other state
            // shows the play icon with isSelected false.
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> {
                    ivUpPlayControl?.setImageResource(R.mipmap.home_lv_ic_pause)
                    ivUpPlayControl?.isSelected = true
                }
                CURRENT_STATE_AUTO_COMPLETE -> {
                    val imageView = mStartButton as ImageView
                    imageView.setImageResource(R.mipmap.player_ic_replay)
                    ivUpPlayControl?.setImageResource(R.mipmap.home_lv_ic_replay)
                }
                else -> {
                    ivUpPlayControl?.setImageResource(R.mipmap.home_lv_ic_play)
                    ivUpPlayControl?.isSelected = false
                }
            }
        }

        override fun syncState() {
            hideAllWidget()
        }
    }

    override fun onAutoCompletion() {
        super.onAutoCompletion()

        // Forces the auto-complete state only when the callback set the flag, then clears it so a
        // later completion is not mistaken for an auto completion.
        if (isAutoComplete) {
            setStateAndUi(CURRENT_STATE_AUTO_COMPLETE)
            isAutoComplete = false
        }
    }

    override fun setProgressAndTime(progress: Int, secProgress: Int, currentTime: Int, totalTime: Int) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime)
        // Caches the position for the report sent by onCompletion.
        playTime = currentTime.toLong()
    }

    /**
     * True between the start and the end of a seek bar drag.
     */
    private var startUserSeek = false

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        super.onStartTrackingTouch(seekBar)

        startUserSeek = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        super.onStopTrackingTouch(seekBar)
        startUserSeek = false
    }

    override fun onCompletion() {
        super.onCompletion()

        // Reports playTime only for a completion without the auto-complete flag, when the seek bar
        // is not at exactly 100 and the user is not dragging.
        if ( !isAutoComplete ) {    //当前非自动监听的完成

            if (progress.progress == 100){

            }else if (!startUserSeek){
                playerControl?.complete(playTime)
            }
        }
    }
    override fun showUserLoginDialog() {
        // Blocks the pause ad and records whether playback was already paused before pausing
        // through super.onVideoPause.
        isShowPauseAd = false

        isPaused = playerState == CURRENT_STATE_PAUSE
        super.onVideoPause()

        // The dialog is built once and reused; its listeners read isPaused when they fire, so they
        // use the value saved by the latest call.
        if (loginDialog == null) {
            loginDialog = LoginDialog(context)
            with (loginDialog!!) {
                setText(context.getString(R.string.common_first_login))
                setLeftOnClickListener { if (!isPaused) onVideoResume() }
                setRightOnClickListener {
                    // Triggers the back button, then 400ms later opens the login route with type
                    // 1.
                    backButton.callOnClick()
                    backButton.postDelayed({
                        var bundle = Bundle()
                        bundle.putInt("type", 1)
                        Utils.navigation(
                            mContext,
                            "/user/LoginRegisterActivity",
                            bundle
                        )
                    },400)
                }
                setOnCancelListener {
                    // Cancel resumes playback only if it was running before the dialog opened.
                    if (!isPaused)
                        onVideoResume()
                }

                setOnDismissListener {
                    isShowPauseAd = false
                }
            }
        }

        loginDialog?.show()
    }

    //是否免费视频，免费视频显示此按钮
    fun isFree(isFree: Boolean) {
        // Also updates the buy container at once; before the container exists only the flag is
        // stored.
        this.isFree = isFree
        llBuyContainer?.visibility = if (isFree)
            View.VISIBLE
        else
            View.GONE
    }

    override fun changeUiToError() {
        // The base error UI is applied first, then the current mode sets back and buy visibility.
        super.changeUiToError()
        modelProxy.changeUiToError()
    }

    override fun showPromotionShareDialog(text: String?) {
        //弹窗时不显示暂停广告
        isShowPauseAd = false
        // Same pattern as the login dialog: the pause ad is suppressed and the paused state saved
        // before pausing.
        isPaused = playerState == CURRENT_STATE_PAUSE
        super.onVideoPause()
        if (jumpDialog == null) {
            jumpDialog = JumpDialog(context, true,false)
            with (jumpDialog!!) {
                setRightText(context.getString(R.string.dialog_imm_share))
                onCancelClickListener { if (!isPaused) onVideoResume() }
                onConfirmClickListener { StartActivityUtils.userPromotion() }
                // The tip tap posts an empty string with the tag jump_to_vip on the simple
                // EventBus; the pay switch value is passed to the dialog.
                onTipCliclistener(null,ChannelInfoMgr.getPaySwitch()){
                    EventBus.getDefault().post("", "jump_to_vip")
                }
                setOnCancelListener {
                    if (!isPaused)
                        onVideoResume()
                }
                setOnDismissListener {
                    isShowPauseAd = false
                }
            }
        }
        // The dialog is reused, but its content text is replaced on every call.
        jumpDialog?.setOnlyContent(text)
        jumpDialog?.show()
    }

    fun goBackPortraitVip() {
        // 如果已锁屏，则先解锁
        if (mLockCurScreen) {
            // Unlocks the screen first if it is locked, then presses back, then opens the wallet
            // purchase screen 400ms later.
            lockTouchLogic()
        }
        backButton.callOnClick()

        backButton.postDelayed({
            StartActivityUtils.promotionWalletBuy()
        }, 400)

    }

    fun isPlaying():Boolean{
        // Counts preparing and buffering start as playing, so a video still loading returns true.
        return mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PREPAREING
                || mCurrentState== CURRENT_STATE_PLAYING_BUFFERING_START
    }

    private fun initFindViewById() {
        layout_main=findViewById(R.id.layout_main)
        layout_top=findViewById(R.id.layout_top)
        back=findViewById(R.id.back)
        title_layout=findViewById(R.id.title_layout)
        tv_video_network=findViewById(R.id.tv_video_network)
        tv_video_title = findViewById(R.id.tv_video_title)
        ll_right_info=findViewById(R.id.ll_right_info)
        img_share=findViewById(R.id.img_share)
        img_error=findViewById(R.id.img_error)
        progress=findViewById(R.id.progress)
        iv_right_full_screen=findViewById(R.id.iv_right_full_screen)
        rl_bottom_menu=findViewById(R.id.rl_bottom_menu)
        tv_player_resolution=findViewById(R.id.tv_player_resolution)
    }
}
