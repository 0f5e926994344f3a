/*
 * Shows the detail screen for one ask post and its list of replies, driven by an injected
 * presenter. initWidget binds the views, puts the post item and a comment title into the header of
 * the reply list, and wires the apply button and the reply-count listener. The presenter then
 * delivers an ApplyMoviePage to setDetailData, which enables the button, prepares the video and
 * reply list, and attaches the item's listeners. Later results, such as bounty list pages, like
 * counts, added money and load status, come back through the contract View methods and go straight
 * to the item view. For fullscreen, the video view is moved into a separate container and the
 * screen is forced to landscape; the presenter handles back presses until the video is restored.
 */
package com.pelvitec.movie.community.mvp.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.delayclick.HOnClickListener
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonservice.community.bean.rep.ApplyMoviePage
import com.pelvitec.movie.commonservice.community.bean.rep.AskVideoItemp
import com.pelvitec.movie.commonservice.player.PlayerManager
import com.pelvitec.movie.commonservice.search.bean.RankDataHelper
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.di.component.DaggerCommunityApplyMovieDetailComponent
import com.pelvitec.movie.community.di.module.CommunityApplyMovieDetailModule
import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieDetailContract
import com.pelvitec.movie.community.mvp.presenter.CommunityApplyMovieDetailPresenter
import com.pelvitec.movie.community.mvp.ui.adapter.content.MovieAdapterProvider
import com.pelvitec.movie.community.mvp.ui.widget.CommunityApplyMovieItemView
import com.pelvitec.movie.community.mvp.ui.widget.CommunityMovieItemView
import com.pelvitec.movie.community.mvp.ui.widget.StatusView
import com.pelvitec.movie.community.mvp.ui.widget.applymoive.VideoApplyMovieView
import com.pelvitec.movie.community.mvp.ui.widget.listener.CommunityItemApplyClickListener
import com.pelvitec.movie.community.mvp.ui.widget.listener.CommunityItemClickListener
import com.pelvitec.movie.player.mvp.ui.playercontroller.page.PlayerPageManager
import com.pelvitec.movie.player.mvp.ui.widget.player.UpPlayerVideoView
import com.pelvitec.movie.player.mvp.ui.widget.player.VideoOperationListener

import org.simple.eventbus.Subscriber

/**
 * Other modules can open this screen by this route path string, without referencing the class.
 */
@Route(path = "/community/CommunityApplyMovieDetailActivity")
class CommunityApplyMovieDetailActivity : HLWBaseActivity<CommunityApplyMovieDetailPresenter>(), CommunityApplyMovieDetailContract.View, VideoOperationListener {

    /**
     * These lateinit views are bound in initWidget; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var civ_community_item: CommunityApplyMovieItemView
    private lateinit var vam_community: VideoApplyMovieView
    private lateinit var tv_detail_comment: TextView
    private lateinit var tv_apply_mv: TextView
    private lateinit var rl_community_player_container: RelativeLayout
    private lateinit var fl_apply_mv: FrameLayout

    private var hasPlayerMovie = false
    private var totalCommentCount = 0


    /**
     * Builds the Dagger component from the app component and a module that receives this activity
     * as the contract View, then injects it, which fills mPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerCommunityApplyMovieDetailComponent.builder()
                .appComponent(appComponent)
                .communityApplyMovieDetailModule(CommunityApplyMovieDetailModule(this))
                .build()
                .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_community_apply_movie_detail
    }

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.community_ask_detail))
        mTitleBarView.chooseWhiteTheme()
        mTitleBarView.isLine(true)
    }

    /**
     * Header views come from the inflated header layout, not the activity layout, so they must be
     * looked up on headView before it is added to the list.
     */
    override fun initWidget() {
        super.initWidget()

        // The ask item and the comment title live in the list header
        val headView = LayoutInflater.from(this).inflate(R.layout.widget_apply_movie_detail, null, false)
        civ_community_item = headView.findViewById(R.id.civ_community_item)
        tv_detail_comment = headView.findViewById(R.id.tv_detail_comment)
        vam_community = findViewById(R.id.vam_community)
        tv_apply_mv = findViewById(R.id.tv_apply_mv)
        fl_apply_mv = findViewById(R.id.fl_apply_mv)
        rl_community_player_container = findViewById(R.id.rl_community_player_container)

        vam_community.addHeaderView(headView)
        civ_community_item.detailOperation()
        // The apply button starts disabled; setDetailData enables it only when the post is not
        // finished.
        setApplyMovieBtn(false)

        tv_apply_mv.setOnClickListener(object : HOnClickListener(1000) {
            override fun onMultiClick(view: View) {
                // Both ids fall back to 0 while there is no presenter.
                onApplyMovieClick(mPresenter?.upId ?: 0, mPresenter?.id ?: 0)
            }
        })

        vam_community.setApplyMovieViewListener(object : VideoApplyMovieView.OnApplyMovieViewListener {
            // A new reply count is written in three places: the header title, the presenter and
            // the item view, so they show the same number.
            override fun showCommentInfo(count: Int) {
                tv_detail_comment.text = getString(R.string.community_all_pull_film) + "（$count)"
                mPresenter?.refreshApplyMovieNum(count)
                civ_community_item.setApplyMovieNum(count)
            }
        })

        civ_community_item.setDetailActivity(true)
    }

    override fun setDetailData(data: ApplyMoviePage) {

        // A non-empty m3u8Format is what marks the post as having a playable video; the video
        // callback below is registered only in that case.
        hasPlayerMovie = !TextUtils.isEmpty(data.m3u8Format)
        setApplyMovieBtn(!data.isFinish)

        // The header count is read from index 1 of communityData and shows 0 when the list is
        // null.
        tv_detail_comment.text = getString(R.string.community_all_pull_film) + "（${data.communityData?.get(1) ?: 0}）"

        if (!TextUtils.isEmpty(data.m3u8Format)) {
            civ_community_item.setVideoViewInitCallback(object : MovieAdapterProvider.VideoInitCallBack {
                // Once the item's video view is ready, it is handed to the presenter, and this
                // activity is registered as its operation listener, so onPlay, onFullScreen and
                // backViewToListView are called back here.
                override fun onVideoInitSuccess(movieView: CommunityMovieItemView) {
                    movieView.getVideoView().setNormal(true)
                    mPresenter?.initPlayer(movieView)
                    mPresenter?.setOperaListener(this@CommunityApplyMovieDetailActivity)
                }
            })
        }
        initApplyMovieView(data)

        civ_community_item.setItemClickListener(object : CommunityItemClickListener{
            override fun onPlayerDetail() {
            }

            override fun onFellowClick() {
                // Passes the current follow state, which is false when userVo is null, plus the
                // item view so the presenter can update it.
                mPresenter?.doFellow(data.userVo?.checkFellow() ?: false, data, civ_community_item)
            }

            override fun onAllMovie() {
            }

            override fun onMessageClick() {
                // Nothing happens when userVo or upUid is null.
                data.userVo?.upUid?.let { StartActivityUtils.startChatSession(it.toInt()) }
            }

            override fun onCommentClick() {
            }

            override fun onShareClick() {
            }

            override fun onLikeClick() {
            }

            override fun onDetailClick() {
            }

            override fun onMoneyClick() {
            }
        })

        civ_community_item.setApplyMovieListener(object : CommunityItemApplyClickListener{
            override fun onLikeClick() {
                mPresenter?.doLike()
            }

            override fun onDetailClick() {
            }

            override fun onShowTotalBounty() {
                // Every tap toggles the bounty view, but only the first tap loads the list,
                // because the presenter's isFirst flag is cleared here; a null presenter loads
                // nothing.
                onClickTotalBounty()
                if(mPresenter?.isFirst?:false) {
                    mPresenter?.isFirst = false
                    mPresenter?.queryAskVideoItemList()
                }
            }

            override fun onAppendMoneyClick() {
                mPresenter?.pay(data.id)
            }

        })

        civ_community_item.setMoneyListener(object : StatusView.RefreshDataListener {
            // Both a retry after failure and paging ask the presenter for the next bounty list
            // request.
            override fun loadFailure() {
                mPresenter?.queryAskVideoItemList()
            }

            override fun loadMore() {
                mPresenter?.queryAskVideoItemList()
            }

        })

        // setData runs last, so every listener and the video callback are already attached when
        // the item is bound.
        civ_community_item.setData(data)
    }

    /**
     * Scrolls the reply list to the top and reloads it for this post id, passed under the
     * "args_video_id" key.
     */
    fun initApplyMovieView(data: ApplyMoviePage) {
        vam_community.fullScrollTop()
        val bundle = Bundle()
        bundle.putInt("args_video_id", data.id)
        vam_community.initData(bundle)
        // A null endTime counts as 0, which gives a negative remaining time, so only askStatus
        // decides. For example, an endTime 1000 ms in the past gives -1000, and with askStatus 3
        // modification is allowed.
        val remainTime: Long = (data.endTime ?: 0L) - System.currentTimeMillis()
        val canModifyMovie = data.askStatus != null && data.askStatus == 3 && remainTime <= 0
        vam_community.setBestId(data.replyId ?: 0, canModifyMovie)
    }

    /**
     * A view can have only one parent, so the video view is removed from its list parent before it
     * is added to the fullscreen container.
     */
    private fun addVideo2FullScreen(videoView: UpPlayerVideoView) {
        titleView.visibility = View.GONE
        fl_apply_mv.visibility = View.GONE
        (videoView.getParent() as ViewGroup).removeView(videoView)
        rl_community_player_container.visibility = View.VISIBLE
        rl_community_player_container.addView(videoView)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        videoView.onFullScreen()
        videoView.setIfCurrentIsFullscreen(true)
    }


    /**
     * Undoes addVideo2FullScreen: it restores the title and bottom bar, takes the video view out
     * of its current parent, hides the container and returns to portrait.
     */
    override fun backViewToListView(videoView: UpPlayerVideoView) {
        titleView?.visibility = View.VISIBLE
        fl_apply_mv.visibility = View.VISIBLE
        (videoView.getParent() as ViewGroup).removeView(videoView)
        rl_community_player_container.visibility = View.GONE
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        videoView.quiteFullScreen()
        videoView.setIfCurrentIsFullscreen(false)
        videoView.finishScreen()
    }

    /**
     * Presenter results in this block are forwarded unchanged to the item view, and nullable lists
     * are passed through as they are.
     */
    override fun addMoney(money: Int) {
        civ_community_item.addMoney(money)
    }

    override fun setAskVideoItem(data: MutableList<AskVideoItemp>?) {
        civ_community_item.setAskVideoItemData(data)
    }

    override fun addAskVideoItem(data: MutableList<AskVideoItemp>?) {
        civ_community_item.addAskVideoItemData(data)
    }


    override fun setLikeNum(num: Int, isLike: Boolean) {
        civ_community_item.setLikeNum(num)
        civ_community_item.setLike(isLike)
    }

    fun onClickTotalBounty(){
        civ_community_item.onClickTotalBounty()
    }

    /**
     * Load states map to item status codes: loadMore 0, loadFailure 1, loadIng 2, loadSuccess 3.
     */
    override fun loadSuccess() {
        civ_community_item.setStatus(3)
    }

    override fun loadMore() {
        civ_community_item.setStatus(0)
    }

    override fun loadFailure() {
        civ_community_item.setStatus(1)
    }

    override fun loadIng() {
        civ_community_item.setStatus(2)
    }

    override fun addHeadData(askVideoItemp: AskVideoItemp) {
        civ_community_item.addHeadAskVideoItemData(askVideoItemp)
    }

    private fun onApplyMovieClick(upId: Int, objId: Int) {
        vam_community.setApplyMovieBtn(this, upId, objId)
    }

    override fun onPlay() {
        mPresenter?.initPlay()
    }

    /**
     * Reacts to the orientation change that addVideo2FullScreen and backViewToListView request.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                setOrientationMode(true)
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                setOrientationMode(false)
            }
        }
    }

    private fun setOrientationMode(ifFull: Boolean) {
        if (ifFull) {
            ArmsUtils.setFullScreen(this)
            ArmsUtils.hideNavKey(this)
        } else {
            ArmsUtils.removeFullScreen(this)
            ArmsUtils.showNavKey(this)
            // Leaving landscape restores system bars and reapplies the ImmersionBar setup.
            ImmersionBar.with(this)
                    .init()
        }
    }

    override fun onBackPressed() {
        // The player is released before the check, so it happens on both paths.
        PlayerManager.getInstance().onRelease()
        // A hidden title means the video is fullscreen. The presenter handles that case and the
        // activity stays open.
        if (titleView?.visibility == View.GONE) {
            mPresenter?.backPressed()
            return
        }
        super.onBackPressed()
        PlayerPageManager.getInstance().notUseActivity()
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        RankDataHelper.putBundle(Bundle(data!!.extras))
    }

    override fun onFullScreen(videoView: UpPlayerVideoView) {
        addVideo2FullScreen(videoView)
    }

    /**
     * The text stays white in both states; only the background and the enabled flag change.
     */
    fun setApplyMovieBtn(enable: Boolean) {
        tv_apply_mv.setTextColor(ContextCompat.getColor(this, R.color.color_text_white))
        tv_apply_mv.setBackgroundResource(if (enable) R.drawable.btn_white_nomal else R.drawable.btn_white_enable_nomal)
        tv_apply_mv.isEnabled = enable
    }

    /**
     * Any event posted with this tag reloads the reply list.
     */
    @Subscriber(tag = "refresh_apply_movie_comment_data")
    fun refreshApplyMovie(refresh: Boolean) {
        vam_community.refreshApplyMovieData()
    }

    override fun onClosePlay(position: Int, lastpos: Long) {

    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Presenter pausing is tied to the base class's onNormalPause hook, not to onPause, which only
     * calls super.
     */
    override fun onNormalPause() {
        super.onNormalPause()
        mPresenter?.pause()
    }

    override fun onResume() {
        super.onResume()
        mPresenter?.resume()
    }

    /**
     * The presenter is destroyed after the base class teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.destroy()
    }

    override fun isUseBackgroundCheck(): Boolean {
        return true
    }

}
