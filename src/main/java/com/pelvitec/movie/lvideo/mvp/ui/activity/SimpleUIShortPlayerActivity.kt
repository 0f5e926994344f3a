/*
 * Hosts the shared player view held in ShortPlayerShareUtils.mPlayer in a full-screen layout and
 * shows the cover from the "cover_img" extra until playback begins. initWidget binds views, builds
 * the gesture detector, moves the player into fl_player, wires its callbacks and then loads the
 * cover. The player's onPlayNow callback hides the cover, and an automatic completion shows it
 * again. A fling, the exit button or the player's touchMove callback each finish with the same
 * alpha transition, and onPause and onResume forward to the player so playback follows the
 * activity lifecycle.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity

import android.animation.Animator
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.common.use.delayclick.HOnClickListener
import com.flyco.roundview.RoundTextView
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.utils.AnimationUtil
import com.pelvitec.movie.lvideo.R
import com.pelvitec.movie.lvideo.di.component.DaggerSimpleUIShortPlayerComponent
import com.pelvitec.movie.lvideo.di.module.SimpleUIShortPlayerModule
import com.pelvitec.movie.lvideo.mvp.contract.SimpleUIShortPlayerContract
import com.pelvitec.movie.lvideo.mvp.mgr.LVideoPlayerManager
import com.pelvitec.movie.lvideo.mvp.model.data.ShortPlayerShareUtils
import com.pelvitec.movie.lvideo.mvp.presenter.SimpleUIShortPlayerPresenter
import com.pelvitec.movie.lvideo.mvp.view.LVideoView

@Route(path = "/little_video/SimpleUIShortPlayerActivity")
class SimpleUIShortPlayerActivity : HLWBaseActivity<SimpleUIShortPlayerPresenter>(),
    SimpleUIShortPlayerContract.View {
    private lateinit var fl_player: FrameLayout
    private lateinit var img_thumb: ImageView
    private lateinit var tv_exit: RoundTextView
    var hImageConfig: HImageConfig? = null
    var thumbImgUrl: String? = null
    /**
     * Despite its name this holds a GestureDetector. onTouchEvent feeds it events, and a fling in
     * any direction or at any speed closes the screen.
     */
    var onGestureListener: GestureDetector? = null
    var lvideoView: LVideoView? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSimpleUIShortPlayerComponent.builder().appComponent(appComponent)
            .simpleUIShortPlayerModule(SimpleUIShortPlayerModule(this)).build().inject(this)
    }

    override fun initTitleBarView() {
        mTitleBarView.hasNoTitle()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_simple_ui_short_player
    }

    /**
     * Views must be bound before addPlayer and listener use them. hImageConfig must exist before
     * setImgThumb, otherwise the cover URL falls back to an empty string.
     */
    override fun initWidget() {
        super.initWidget()
        initFindViewById()
        hImageConfig = HImageConfig(this)
        onGestureListener = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                this@SimpleUIShortPlayerActivity.finish()
                // Called right after finish so the fade animations replace the default exit
                // transition.
                this@SimpleUIShortPlayerActivity.overridePendingTransition(
                    R.anim.activity_short_video_alpha_in,
                    R.anim.activity_short_video_alpha_out
                )
                return true
            }
        })
        addPlayer()
        listener()
        // A missing extra becomes an empty string, so setImgThumb always receives a non-null
        // value.
        var imgUrl = intent.getStringExtra("cover_img")
        setImgThumb(imgUrl ?: "")
    }

    fun listener() {
        tv_exit.setOnClickListener(object : HOnClickListener() {
            public override fun onMultiClick(view: View) {
                finish()
                overridePendingTransition(
                    R.anim.activity_short_video_alpha_in,
                    R.anim.activity_short_video_alpha_out
                )
            }
        })
    }

    /**
     * When mPlayer is null nothing is attached or started. A view can have only one parent, so the
     * shared player is removed from its previous container first, because addView would otherwise
     * throw IllegalStateException.
     */
    fun addPlayer() {
        lvideoView = ShortPlayerShareUtils.mPlayer
        if (lvideoView != null) {
            var parent = lvideoView!!.parent
            // 被父控件放开
            if (parent != null && parent is ViewGroup) {
                (lvideoView!!.parent as ViewGroup).removeView(lvideoView!!)
            }
            var layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            lvideoView!!.showNormalSeekUi(false)
            fl_player.addView(lvideoView!!, layoutParams)
            // If playback is already running, the cover is hidden at once and the seek listener is
            // attached. Otherwise the cover stays until onPlayNow.
            if (lvideoView!!.isPlaying()) {
                img_thumb.visibility = View.GONE
                lvideoView!!.setSeekListener()
            }
            lvideoView!!.setVideoActionCallBack(object : LVideoView.LVideoActionCallBack {
                override fun onCompletion(isAutoCompletion: Boolean) {
                    // Only a completion the player reports as automatic shows the cover again.
                    if (isAutoCompletion) {
                        img_thumb.visibility = View.VISIBLE
                    }
                }

                override fun showCatonChangeLine() {
                }

                override fun onPlayError() {
                }

                override fun onPlayNow() {
                    startPlayNowAnimation()
                }

                override fun onReloadAndPlay() {
                }

                override fun touchMove() {
                    finish()
                    overridePendingTransition(
                        R.anim.activity_short_video_alpha_in,
                        R.anim.activity_short_video_alpha_out
                    )
                }

                override fun touchDoubleUp(x: Float, y: Float) {
                }

                override fun startTrackingTouch() {
                }

                override fun stopTrackingTouch() {
                }

            })
        }
        // Start is called only when the player is not already playing.
        if (lvideoView != null && !lvideoView!!.isPlaying()) {
            lvideoView?.start()
        }
    }

    /**
     * Activity.onTouchEvent receives only touches that no view consumed. It returns false when the
     * detector is null.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return onGestureListener?.onTouchEvent(event) ?: false
    }

    override fun onPause() {
        super.onPause()
        lvideoView?.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        lvideoView?.onVideoResume();
    }

    /**
     * The scale type is chosen only when LVideoPlayerManager.SHOW_FULL is set, so otherwise the
     * layout's setting stays. A 720x1280 frame has width less than height and gets CENTER_CROP. A
     * 1280x720 or 1080x1080 frame gets FIT_CENTER and is shown whole.
     */
    fun setImgThumb(mThumbImgUrl: String) {
        thumbImgUrl = mThumbImgUrl
        var imageUrl = hImageConfig?.getImgUrl(thumbImgUrl) ?: ""
        Glide.with(img_thumb.context).asBitmap().load(imageUrl)
            .into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    if (LVideoPlayerManager.SHOW_FULL) {
                        if (bitmap.width < bitmap.height) {
                            // 图片过长的时候才采用居中裁剪的方式
                            img_thumb.scaleType = ImageView.ScaleType.CENTER_CROP
                        } else {
                            // 图片宽不小于高的时候，采用完全显示的方式
                            img_thumb.scaleType = ImageView.ScaleType.FIT_CENTER
                        }
                    }
                    val bd = BitmapDrawable(bitmap)
                    img_thumb.setImageDrawable(bd)
                }
            })
    }

    // 播放立即动画
    private fun startPlayNowAnimation() {
        // After the first loop the cover is hidden at once without a fade. The change is posted to
        // the main looper so it runs on the UI thread.
        if (lvideoView != null && !lvideoView!!.isFirstLoop()) {
            Handler(Looper.getMainLooper()).post { img_thumb.visibility = View.GONE }
            return
        }
        // Fades the cover from alpha 1 to 0 over 500 ms.
        AnimationUtil.doActionListener(
            img_thumb, "Alpha", 1f, 0f, 500,
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    // Alpha is reset to 1 before hiding, so a later VISIBLE after automatic
                    // completion shows the cover fully opaque rather than transparent.
                    img_thumb.alpha = 1f
                    img_thumb.visibility = View.GONE
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
    }


    private fun initFindViewById() {
        fl_player = findViewById(R.id.fl_player)
        img_thumb = findViewById(R.id.img_thumb)
        tv_exit = findViewById(R.id.tv_exit)
    }
}
