/*
 * Builds, entirely in code, a list item with a video poster (title, play icon, price bar, play
 * count, duration) above a 50dp info row (uploader avatar and badge, name, official flag, follow
 * label, comment count, share icon). An UpPlayerVideoView is created hidden inside the poster area
 * and registered with this view as its UpPlayerControl, so the player's fullScreen, complete and
 * buyComplete callbacks pass through here to the VideoOperationListener the caller sets. bindData
 * stores the UpFilePoster as the view tag, and changeBuyStatus, changeFellow, isFellow, complete
 * and getModel read it back from there, so bindData must run first. doPlay shows the player and
 * finishPlay releases and hides it; changeUrl sets a one-shot flag that stops the next complete
 * from hiding it.
 */
package com.pelvitec.movie.home.mvp.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.common.use.util.TimeUtils
import com.jess.arms.utils.ArmsUtils
import com.pelvitec.movie.commondata.entity.rep.UpFilePoster
import com.pelvitec.movie.commonres.R
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonsdk.RunEnv
import com.pelvitec.movie.commonservice.cache.entity.SessionUser
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.player.mvp.ui.widget.listener.PlayerStatesListener
import com.pelvitec.movie.player.mvp.ui.widget.player.UpPlayerControl
import com.pelvitec.movie.player.mvp.ui.widget.player.UpPlayerVideoView
import com.pelvitec.movie.player.mvp.ui.widget.player.VideoOperationListener

/**
 * The attribute set is only handed to RelativeLayout; every child view is built and positioned in
 * init rather than inflated from XML.
 */
class VideoPlayerView(context: Context, val attr: AttributeSet?) : RelativeLayout(context, attr), UpPlayerControl {
    private val mContext: Context = context
    private lateinit var rlPoster: RelativeLayout
    lateinit var ivPoster: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var ivPlay: ImageView

    private lateinit var llPrice: LinearLayout
    private lateinit var llPriceInfo: LinearLayout
    private lateinit var tvPriceName: TextView
    private lateinit var tvPrice: TextView
    private lateinit var tvPriceInfo: TextView
    private lateinit var tvPlayTimes: TextView
    private lateinit var tvTimes: TextView
    private lateinit var rlInfoContainer: RelativeLayout
    private lateinit var rlUpHeader: RelativeLayout
    lateinit var ivUp: ImageView
    lateinit var ivUpVip: ImageView
    lateinit var tvUpName: TextView
    lateinit var ivUpOfficialFlag: ImageView
    @Deprecated("replace with @ivUpOfficialFlag")
    lateinit var ivCreatorFlag: ImageView
    lateinit var tvFellow: TextView
    lateinit var ivShare: ImageView
    private lateinit var tvComment: TextView
    lateinit var ivComment: ImageView

    private var operationListener: VideoOperationListener? = null
    /**
     * Set by changeUrl and cleared at the end of complete; while it is true, complete leaves the
     * player visible.
     */
    private var isChangeUrl = false
    var position = -1

    /**
     * Created in init inside rlPoster; finishPlay and resetPlay act only while rlPoster is still
     * its parent, so once a caller moves it elsewhere those calls do nothing to it.
     */
    lateinit var videoView: UpPlayerVideoView

    init {
        val posterParams: RelativeLayout.LayoutParams
        rlPoster = RelativeLayout(mContext)
        // The poster block is 211dp tall; the poster image, its cover and the player all fill this
        // height. The generated id lets rlInfoContainer be placed BELOW it.
        posterParams = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ArmsUtils.dip2px(mContext, 211f))
        rlPoster.setId(generateViewId())
        addView(rlPoster, posterParams)

        ivPoster = ImageView(mContext)
        ivPoster.setId(generateViewId())
        val videoImgParams = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ArmsUtils.dip2px(mContext, 211f))
        rlPoster.addView(ivPoster, videoImgParams)

        val videoImgCoverParams: RelativeLayout.LayoutParams
        val ivPosterCover: ImageView = ImageView(mContext)
        ivPosterCover.setId(generateViewId())
        videoImgCoverParams = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ArmsUtils.dip2px(mContext, 211f))
        // Added after ivPoster, so RelativeLayout draws the cover on top of the poster image.
        ivPosterCover.setImageResource(R.drawable.video_up_poster_cover)
        rlPoster.addView(ivPosterCover, videoImgCoverParams)

        val titleParams: RelativeLayout.LayoutParams
        tvTitle = TextView(mContext)
        titleParams = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        tvTitle.setPadding(ArmsUtils.dip2px(mContext, 12f), ArmsUtils.dip2px(mContext, 8f), ArmsUtils.dip2px(mContext, 12f), 0)
        // Title keeps the default top-left position, limited to two lines with an ellipsis at the
        // end.
        TextViewCompat.setTextAppearance(tvTitle, R.style.text_white_16_bold_shadow)
        rlPoster.addView(tvTitle, titleParams)
        tvTitle.setMaxLines(2)
        tvTitle.setEllipsize(TextUtils.TruncateAt.END)

        val ivPlayParams: RelativeLayout.LayoutParams
        ivPlay = ImageView(mContext)
        // The id is needed because llPrice is anchored BELOW the play icon, 12dp under it.
        ivPlay.setId(generateViewId())
        ivPlayParams = RelativeLayout.LayoutParams(ArmsUtils.dip2px(mContext, 32f), ArmsUtils.dip2px(mContext, 32f))
        ivPlayParams.addRule(CENTER_IN_PARENT, TRUE)
        ivPlay.setImageResource(R.mipmap.home_lv_ic_play)
        rlPoster.addView(ivPlay, ivPlayParams)


        val llPriceParams: RelativeLayout.LayoutParams
        llPrice = LinearLayout(mContext)
        llPriceParams = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        llPriceParams.setMargins(0, ArmsUtils.dip2px(mContext, 12f), 0, 0)
        llPriceParams.addRule(BELOW, ivPlay.getId())
        llPriceParams.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE)
        // With upShowMoney the price row sits above the free-duration line; otherwise tvPriceInfo
        // sits beside the price on one line. The same flag also sets llPriceInfo's width and
        // gravity and tvPriceInfo's gravity below, so all four checks must agree.
        if (RunEnv.getInstance().upShowMoney()) {
            llPrice.setOrientation(LinearLayout.VERTICAL)
        }else{
            llPrice.setOrientation(LinearLayout.HORIZONTAL)
        }
        llPrice.setBackgroundResource(com.pelvitec.movie.home.R.drawable.bg_home_up_price)
        rlPoster.addView(llPrice, llPriceParams)

        val llPriceInfoParams: RelativeLayout.LayoutParams
        llPriceInfo = LinearLayout(mContext)
        llPriceInfoParams = if (RunEnv.getInstance().upShowMoney()) {
            RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }else{
            RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        llPriceInfo.setOrientation(LinearLayout.HORIZONTAL)
        llPriceInfoParams.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE)
        if (RunEnv.getInstance().upShowMoney()) {
            llPriceInfo.gravity = Gravity.CENTER
        }
        llPrice.addView(llPriceInfo, llPriceInfoParams)

        tvPriceName = TextView(mContext)
        TextViewCompat.setTextAppearance(tvPriceName, R.style.text_theme2_14_bold)
        // The trailing space separates the label from the price text that follows in tvPrice.
        tvPriceName.setText(context.getString(R.string.home_buy_full_videp_one) + " ")
        tvPriceName.setGravity(Gravity.CENTER_VERTICAL)
        llPriceInfo.addView(tvPriceName)

        tvPrice = TextView(mContext)
        tvPrice.setGravity(Gravity.CENTER_VERTICAL)
        var drawablePrice: Drawable? =
            ContextCompat.getDrawable(context, R.mipmap.common_coin)
        // getDrawable can return null, hence the check. Bounds must be set because
        // setCompoundDrawables, unlike its IntrinsicBounds variant, draws with the drawable's own
        // bounds; here a 16dp square coin 4dp left of the price.
        if (drawablePrice != null) {
            drawablePrice.setBounds(
                0,
                0,
                ArmsUtils.dip2px(context, 16f),
                ArmsUtils.dip2px(context, 16f)
            )
        }
        tvPrice.compoundDrawablePadding = ArmsUtils.dip2px(context, 4f)
        tvPrice.setCompoundDrawables(drawablePrice, null, null, null)
        TextViewCompat.setTextAppearance(tvPrice, R.style.text_theme2_14_bold)
        llPriceInfo.addView(tvPrice)

        tvPriceInfo = TextView(mContext)
        if (RunEnv.getInstance().upShowMoney()) {
            tvPriceInfo.setGravity(Gravity.CENTER_HORIZONTAL)
        }else{
            tvPriceInfo.setGravity(Gravity.CENTER_VERTICAL)
        }
        TextViewCompat.setTextAppearance(tvPriceInfo, R.style.text_theme2_14_bold)
        llPrice.addView(tvPriceInfo)

        // Play count sits bottom-left of the poster, 12dp from the start and 8dp from the bottom.
        tvPlayTimes = TextView(mContext)
        var tvPlayTimesParams = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        tvPlayTimesParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, TRUE)
        tvPlayTimesParams.setMargins(ArmsUtils.dip2px(mContext, 12f), 0, 0, ArmsUtils.dip2px(mContext, 8f))
        TextViewCompat.setTextAppearance(tvPlayTimes, R.style.text_white_10_bold_shadow)
        rlPoster.addView(tvPlayTimes, tvPlayTimesParams)

        tvTimes = TextView(mContext)
        // A new params object for tvTimes reuses the variable; the duration goes bottom-right with
        // the same 12dp and 8dp margins.
        tvPlayTimesParams = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        tvPlayTimesParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, TRUE)
        tvPlayTimesParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, TRUE)
        tvPlayTimesParams.setMargins(0, 0, ArmsUtils.dip2px(mContext, 12f), ArmsUtils.dip2px(mContext, 8f))
        TextViewCompat.setTextAppearance(tvTimes, R.style.text_white_10_regular)
        tvTimes.setBackgroundResource(com.pelvitec.movie.home.R.drawable.bg_home_up_time)
        rlPoster.addView(tvTimes, tvPlayTimesParams)

        val rlInfoParams: RelativeLayout.LayoutParams
        rlInfoContainer = RelativeLayout(mContext)
        // The info row is a fixed 50dp, vertically centring its children, with 12dp side padding.
        rlInfoParams = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ArmsUtils.dip2px(mContext, 50f))
        rlInfoParams.addRule(BELOW, rlPoster.getId())
        rlInfoContainer.setGravity(Gravity.CENTER_VERTICAL)
        rlInfoContainer.setPadding(ArmsUtils.dip2px(mContext, 12f), 0, ArmsUtils.dip2px(mContext, 12f), 0)
        addView(rlInfoContainer, rlInfoParams)

        val rlUpHeaderParams: RelativeLayout.LayoutParams
        rlUpHeader = RelativeLayout(mContext)
        rlUpHeader.setId(generateViewId())
        // The 36x54dp header holds a 32dp avatar centred (spanning 11 to 43dp vertically) and a
        // 36x20dp badge at the bottom (34 to 54dp), so the badge overlaps the lower 9dp of the
        // avatar.
        rlUpHeaderParams = RelativeLayout.LayoutParams(ArmsUtils.dip2px(mContext, 36f), ArmsUtils.dip2px(mContext, 54f))
        rlUpHeaderParams.addRule(RelativeLayout.CENTER_VERTICAL)
        rlInfoContainer.addView(rlUpHeader, rlUpHeaderParams)

        val ivUpParams: RelativeLayout.LayoutParams
        ivUp = ImageView(mContext)
        ivUp.setId(generateViewId())
        ivUpParams = RelativeLayout.LayoutParams(ArmsUtils.dip2px(mContext, 32f), ArmsUtils.dip2px(mContext, 32f))
        ivUpParams.addRule(CENTER_IN_PARENT)
        rlUpHeader.addView(ivUp, ivUpParams)

        val ivUpVipLogoParams: RelativeLayout.LayoutParams
        ivUpVip = ImageView(mContext)
        ivUpVip.id = View.generateViewId()
        ivUpVip.setImageResource(R.mipmap.common_tag_svip)
        ivUpVipLogoParams = RelativeLayout.LayoutParams(ArmsUtils.dip2px(mContext, 36f), ArmsUtils.dip2px(mContext, 20f))
        ivUpVipLogoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        ivUpVipLogoParams.addRule(CENTER_HORIZONTAL)
        rlUpHeader.addView(ivUpVip, ivUpVipLogoParams)

        val tvUpNameParams: RelativeLayout.LayoutParams
        tvUpName = TextView(mContext)
        tvUpName.id = View.generateViewId()
        tvUpNameParams = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // The left side chains rightward: name right of the header, official flag right of the
        // name, follow label right of the flag with a 15dp start margin.
        tvUpNameParams.addRule(RIGHT_OF, rlUpHeader.id)
        tvUpNameParams.addRule(CENTER_VERTICAL)
        tvUpNameParams.marginStart = ArmsUtils.dip2px(mContext, 6f)
        TextViewCompat.setTextAppearance(tvUpName, R.style.text_main_13_bold)
        rlInfoContainer.addView(tvUpName, tvUpNameParams)

        val ivUpOfficialFlagParams: RelativeLayout.LayoutParams
        ivUpOfficialFlag = ImageView(mContext)
        ivUpOfficialFlag.id = View.generateViewId()
        ivUpOfficialFlag.setImageResource(R.mipmap.common_tag_official)
        ivUpOfficialFlagParams = RelativeLayout.LayoutParams(ArmsUtils.dip2px(mContext, 16f), ArmsUtils.dip2px(mContext, 16f))
        ivUpOfficialFlagParams.addRule(RIGHT_OF, tvUpName.id)
        ivUpOfficialFlagParams.addRule(CENTER_VERTICAL)
        ivUpOfficialFlagParams.marginStart = ArmsUtils.dip2px(mContext, 4f)
        rlInfoContainer.addView(ivUpOfficialFlag, ivUpOfficialFlagParams)
        // Hidden until bindData shows it for uploaders whose isCreateFlag is true.
        ivUpOfficialFlag.setVisibility(GONE)

        val ivCreatorFlagParams: RelativeLayout.LayoutParams
        ivCreatorFlag = ImageView(mContext)
        ivCreatorFlag.id = View.generateViewId()
        ivCreatorFlagParams = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        ivCreatorFlagParams.addRule(RIGHT_OF, tvUpName.id)
        ivCreatorFlagParams.addRule(CENTER_VERTICAL)
        ivCreatorFlagParams.marginStart = ArmsUtils.dip2px(mContext, 6f)
        rlInfoContainer.addView(ivCreatorFlag, ivCreatorFlagParams)
        ivCreatorFlag.setVisibility(GONE)

        val tvFellowParams: RelativeLayout.LayoutParams
        tvFellow = TextView(mContext)
        tvFellow.id = View.generateViewId()
        tvFellowParams = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        tvFellowParams.setMarginStart(ArmsUtils.dip2px(mContext, 15f))
        tvFellowParams.addRule(RIGHT_OF, ivUpOfficialFlag.id)
        tvFellowParams.addRule(CENTER_VERTICAL)
        TextViewCompat.setTextAppearance(tvFellow, R.style.text_theme1_13_bold)
        // Default label; checkFellow sets the same text and style for the unfollowed case.
        tvFellow.setText("+" + context.getString(R.string.common_attention))
        rlInfoContainer.addView(tvFellow, tvFellowParams)

        val ivShareParams: RelativeLayout.LayoutParams
        ivShare = ImageView(mContext)
        ivShare.id = View.generateViewId()
        ivShareParams = RelativeLayout.LayoutParams(ArmsUtils.dip2px(mContext, 24f), ArmsUtils.dip2px(mContext, 24f))
        ivShareParams.addRule(ALIGN_PARENT_RIGHT)
        ivShareParams.addRule(CENTER_VERTICAL)
        ivShare.setImageResource(R.mipmap.home_lv_ic_share)
        rlInfoContainer.addView(ivShare, ivShareParams)

        val tvCommentParams: RelativeLayout.LayoutParams
        tvComment = TextView(mContext)
        tvComment.id = View.generateViewId()
        tvCommentParams = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        tvCommentParams.setMarginEnd(ArmsUtils.dip2px(mContext, 8f))
        // The right side chains leftward from the edge: share icon at parent right, comment count
        // LEFT_OF it with 8dp end margin, comment icon LEFT_OF the count.
        tvCommentParams.addRule(LEFT_OF, ivShare.id)
        tvCommentParams.addRule(CENTER_VERTICAL)
        TextViewCompat.setTextAppearance(tvComment, R.style.text_66_11_regular)
        rlInfoContainer.addView(tvComment, tvCommentParams)

        val ivCommentParams: RelativeLayout.LayoutParams
        ivComment = ImageView(mContext)
        ivCommentParams = RelativeLayout.LayoutParams(ArmsUtils.dip2px(mContext, 24f), ArmsUtils.dip2px(mContext, 24f))
        ivCommentParams.addRule(LEFT_OF, tvComment.id)
        ivCommentParams.addRule(CENTER_VERTICAL)
        ivComment.setImageResource(R.mipmap.home_lv_ic_comment)
        rlInfoContainer.addView(ivComment, ivCommentParams)

        // Added last to rlPoster so that, once visible, it covers the poster, title, play icon and
        // price bar; setPlayerControl(this) routes the player's callbacks to the overrides below.
        videoView = UpPlayerVideoView(mContext)
        videoView.setPlayerControl(this)
        videoView.visibility = View.GONE
        val playerParams = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        rlPoster.addView(videoView, playerParams)

    }

    /**
     * Re-attaches the player with default params; ViewGroup.addView throws if the player still has
     * a parent, so this only works after a caller has detached it.
     */
    fun addPlayerView() {
        rlPoster.addView(videoView)
    }

    fun setOperationListener(operationListener: VideoOperationListener) {
        this.operationListener = operationListener
    }

    /**
     * Hands the player itself to the listener; nothing happens if no listener has been set.
     */
    override fun fullScreen() {
        videoView?.let {
            operationListener?.onFullScreen(it)
        }
    }

    /**
     * Passes the listener straight to the player without keeping a reference here.
     */
    fun setStatusListener(listener: PlayerStatesListener) {
        videoView?.setStatusListener(listener)
    }

    /**
     * Releases and hides the player only while it is inside rlPoster, uncovering the poster again.
     */
    fun finishPlay() {
        videoView?.let {
            if (it.parent == rlPoster) {
                it.release()
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Hides the player without releasing it; called only from complete.
     */
    private fun resetPlay() {
        videoView?.let {
            if (it.parent == rlPoster) {
                it.visibility = View.GONE
            }
        }
    }

    fun changeUrl() {
        isChangeUrl = true
    }

    /**
     * Reapplies checkBuy to the stored model, for example after its purchase state changes; does
     * nothing before bindData.
     */
    fun changeBuyStatus() {
        if (getTag() != null) {
            val info = getTag() as UpFilePoster
            checkBuy(info)
        }
    }

    /**
     * Unless changeUrl was called since the last completion, the player is hidden. The model id
     * and the finished position go to the listener either way, and the flag is then cleared so it
     * affects one completion only. The tag cast requires bindData to have run.
     */
    override fun complete(position: Long) {
        if (!isChangeUrl) {
            resetPlay()
        }
        val info = getTag() as UpFilePoster
        operationListener?.onClosePlay(info.getId(), position)
        isChangeUrl = false
    }

    /**
     * Passes this item view rather than the player, so the listener can reach the model and call
     * changeBuyStatus.
     */
    override fun buyComplete() {
        videoView?.let {
            operationListener?.buyComplete(this)
        }
    }

    /**
     * Tells the player whether the video is free, then makes it visible over the poster.
     */
    fun doPlay(isFree: Boolean) {
        videoView?.let {
            Log.e("lifeCycle", isFree.toString())
            it.isFree(isFree)
            it.visibility = View.VISIBLE
        }
    }

    /**
     * The model goes into the tag first so the other methods can read it back. Avatar URL and name
     * fall back to an empty string when getUpIdInfo is null; a fresh HImageConfig is built per
     * image because the two placeholders differ.
     */
    fun bindData(model: UpFilePoster) {
        setTag(model)
        tvTitle.setText(model.getName())
        tvUpName.setText(model.getUpIdInfo()?.getUpName() ?: "")
        var builder = HImageConfig(mContext)
        builder.providerPlaceholderAvatar()
        builder.loadImg(ivUp, model.getUpIdInfo()?.getUpAvatar() ?: "", true)
        builder = HImageConfig(mContext)
        builder.providerPlaceholderPosterHorizontal()
        builder.loadImg(ivPoster, model.getVodImgRs().getHorizontalLarge())
        checkFellow(model)
        checkBuy(model)
        ivUpOfficialFlag.setVisibility(if (model.getUpIdInfo()?.isCreateFlag() == true) VISIBLE else GONE)
        // The duration is scaled by 1000 before formatting; a duration of 95 is passed as 95000.
        tvTimes.setText(TimeUtils.stringForTime(model.getDuration() * 1000))
        tvPlayTimes.setText(model.getHandleTotalPlayNum())
        tvComment.setText(model.getRealCommentCount().toString())

    }

    /**
     * isMine compares the session user's id with the uploader's uid, and the follow label is
     * hidden for one's own video. With no session user and no uploader info both sides are null,
     * so isMine is true and the label is hidden.
     */
    private fun checkBuy(data: UpFilePoster) {
        val sessionUser: SessionUser? = SessionManager.getDefault().getSessionUser()
        val myId = sessionUser?.getUserId()
        val isMine = myId == data.getUpIdInfo()?.getUpUid()
        tvFellow.setVisibility(if (isMine) GONE else VISIBLE)
        tvPrice.setText(data.getRealPrice())
        // A free duration of 0 hides the extra line; any other value is scaled by 1000 and
        // formatted into the string, e.g. 30 becomes 30000.
        if (data.getFreeDuration() == 0) {
            tvPriceInfo.setVisibility(GONE)
        } else{
            tvPriceInfo.setVisibility(VISIBLE)
            tvPriceInfo.text = (String.format(context.getString(R.string.home_buy_full_videp_two), TimeUtils.stringForTime(data.getFreeDuration() * 1000)))
        }
        // Price bar only for paid videos (isFree == 2) that have not been bought yet
        llPrice.setVisibility(if (data.getIsFree() == 2 && !data.isHasBuy()) VISIBLE else GONE)
    }

    private fun checkFellow(data: UpFilePoster) {
        // Relation 1 or 3 shows the grey followed text; any other value, or missing uploader info,
        // shows the '+' label. isFellow uses the same test, so the two must change together.
        if ((data.getUpIdInfo() != null && data.getUpIdInfo().getRelation() == 1) || (data.getUpIdInfo() != null && data.getUpIdInfo().getRelation() == 3)) {
            TextViewCompat.setTextAppearance(tvFellow, R.style.text_cc_13_bold)
            tvFellow.setText(context.getString(R.string.common_followed))
        } else {
            TextViewCompat.setTextAppearance(tvFellow, R.style.text_theme1_13_bold)
            tvFellow.setText("+" + context.getString(R.string.common_attention))
        }
    }

    /**
     * Returns false before bindData has stored a model.
     */
    fun isFellow(): Boolean {
        if (getTag() != null) {
            val data = getTag() as UpFilePoster
            return (data.getUpIdInfo() != null && data.getUpIdInfo().getRelation() == 1) || (data.getUpIdInfo() != null && data.getUpIdInfo().getRelation() == 3)
        }
        return false
    }

    /**
     * Reads the position straight from the player, whether or not it is visible.
     */
    fun getPlayPosition(): Int {
        return videoView.getCurPosition()
    }

    /**
     * Reapplies checkFellow to the stored model after a caller updates its relation; does nothing
     * before bindData.
     */
    fun changeFellow() {
        if (getTag() != null) {
            val info = getTag() as UpFilePoster
            checkFellow(info)
        }
    }

    /**
     * Throws if bindData has not stored a model, since the cast does not accept a null tag.
     */
    fun getModel(): UpFilePoster {
        return getTag() as UpFilePoster
    }

    /**
     * Type 0 uses INVISIBLE rather than GONE, so the badge keeps its space; 1, 2 and 3 show the
     * vip, svip and ssvip badges; any other value leaves the badge as it was, which starts as the
     * svip image set in init.
     */
    fun setUserType(userType: Int) {
        ivUpVip?.apply {
            when (userType) {
                0 -> setVisibility(INVISIBLE)
                1 -> {
                    visibility = VISIBLE
                    setImageResource(R.mipmap.common_tag_vip)
                }
                2 -> {
                    visibility = VISIBLE
                    setImageResource(R.mipmap.common_tag_svip)
                }
                3 -> {
                    visibility = VISIBLE
                    setImageResource(R.mipmap.common_tag_ssvip)
                }
                else -> {}
            }
        }
    }
}
