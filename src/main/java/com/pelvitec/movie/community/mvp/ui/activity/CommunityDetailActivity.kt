/*
 * Shows one community post with its comment list, an embedded video player and a bottom reply bar.
 * initWidget inflates the post header and attaches it to the comment view, so it must run before
 * setDetailData. setDetailData then applies the comment switch, wires the post's click callbacks
 * and starts the comment list. The addCommentType field is shared state: each path that opens the
 * input dialog sets it, and clickSendComment passes it to the comment view. Full screen moves the
 * video view into a container, and the title bar's visibility doubles as the full-screen flag that
 * onBackPressed checks.
 */
package com.pelvitec.movie.community.mvp.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.delayclick.HOnClickListener
import com.common.use.util.StringUtils
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.pelvitec.movie.comment.view.VideoCommentView
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.utils.NumberUtils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.community.bean.rep.PageResponse
import com.pelvitec.movie.commonservice.player.PlayerManager
import com.pelvitec.movie.commonservice.search.bean.RankDataHelper
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.di.component.DaggerCommunityDetailComponent
import com.pelvitec.movie.community.di.module.CommunityDetailModule
import com.pelvitec.movie.community.mvp.contract.CommunityDetailContract
import com.pelvitec.movie.community.mvp.model.entity.rep.PostsMenuRep
import com.pelvitec.movie.community.mvp.presenter.CommunityDetailPresenter
import com.pelvitec.movie.community.mvp.ui.adapter.content.MovieAdapterProvider
import com.pelvitec.movie.community.mvp.ui.widget.CommunityItemView
import com.pelvitec.movie.community.mvp.ui.widget.CommunityMovieItemView
import com.pelvitec.movie.community.mvp.ui.widget.listener.BookMenuClickListener
import com.pelvitec.movie.community.mvp.ui.widget.listener.CommunityItemClickListener
import com.pelvitec.movie.player.mvp.ui.playercontroller.page.PlayerPageManager
import com.pelvitec.movie.player.mvp.ui.widget.player.UpPlayerVideoView
import com.pelvitec.movie.player.mvp.ui.widget.player.VideoOperationListener

@Route(path = "/community/CommunityDetailActivity")
class CommunityDetailActivity : HLWBaseActivity<CommunityDetailPresenter>(), CommunityDetailContract.View, BookMenuClickListener, VideoOperationListener {

    /**
     * Last post given to setDetailData; it stays null until then, and onResume treats null as a
     * reason to resume playback.
     */
    private var pageResponse: PageResponse? = null

    // 发送帖子评论或者二级评论
    private var addCommentType = 1
    /**
     * Reply count reported by the comment view and raised locally after each successful send, so
     * the header label and the post's counter stay in step without a reload.
     */
    private var totalCommentCount = 0
    /**
     * -1 means not captured yet. applyCommentSwitch records the comment view's bottom margin only
     * on its first call, so it can restore it after zeroing it. For example, 48 is captured,
     * disabling sets 0 and enabling puts 48 back.
     */
    private var originalCommentBottomMargin = -1
    /**
     * Negation of the post's commentSwitch; it gates the comment-click and showInput paths.
     */
    private var commentDisabled = false

    /**
     * civ_community_item, tv_detail_comment and tv_comment_disabled live in the inflated header
     * layout; the other views are found in the activity layout.
     */
    private lateinit var civ_community_item: CommunityItemView
    private lateinit var vcv_community_comment: VideoCommentView
    private lateinit var tv_detail_comment: TextView
    private lateinit var tv_comment_disabled: TextView
    private lateinit var tv_comment_reply_input: TextView
    private lateinit var tv_comment_reply_send: TextView
    private lateinit var rl_community_player_container: RelativeLayout
    private lateinit var ll_comment_reply_input: View
    private lateinit var v_comment_reply_line: View

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component with a module bound to this view and injects the presenter
        // into this activity.
        DaggerCommunityDetailComponent
                .builder()
                .appComponent(appComponent)
                .communityDetailModule(CommunityDetailModule(this))
                .build()
                .inject(this)
    }

    override fun getLayoutId() = R.layout.activity_community_detail

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.community_post_detail))
        mTitleBarView.chooseWhiteTheme()
        mTitleBarView.isLine(true)
    }

    override fun isUseBackgroundCheck() = true

    override fun initWidget() {
        super.initWidget()
        val inflater = LayoutInflater.from(this)
        // Inflated without a parent, so its children must be looked up through view rather than
        // the activity; the view becomes the comment list's header below.
        val view = inflater.inflate(R.layout.widget_community_detail, null, false)
        vcv_community_comment = findViewById(R.id.vcv_community_comment)
        civ_community_item = view.findViewById(R.id.civ_community_item)
        tv_detail_comment = view.findViewById(R.id.tv_detail_comment)
        tv_comment_disabled = view.findViewById(R.id.tv_comment_disabled)
        tv_comment_reply_input = findViewById(R.id.tv_comment_reply_input)
        tv_comment_reply_send = findViewById(R.id.tv_comment_reply_send)
        rl_community_player_container = findViewById(R.id.rl_community_player_container)
        ll_comment_reply_input = findViewById(R.id.ll_comment_reply_input)
        v_comment_reply_line = findViewById(R.id.v_comment_reply_line)
        vcv_community_comment.addHeaderView(view)

        civ_community_item.detailOperation()
    }

    override fun setDetailData(pageResponse: PageResponse) {
        this.pageResponse = pageResponse
        // Records the comment view's margin and switches the reply bar and the disabled label
        // before any listener is installed.
        applyCommentSwitch(pageResponse)
        // Only postsType 1 requests the book menu; the answer comes back through setBookMenu.
        if (pageResponse.postsType == 1) {
            mPresenter?.queryBookMenu()
        }
        // Index 1 of communityData is read as the comment count; addCommentResult writes the
        // updated count back to the same index.
        tv_detail_comment.text = getString(R.string.community_all_comments) + "（${pageResponse.communityData[1]}）"
        // Message types 2, 3 and 4 carry a video. Once the movie item view exists, the presenter
        // initializes the player and this activity becomes its operation listener, receiving
        // onFullScreen, backViewToListView and onPlay.
        if (pageResponse.postsMsgType == 2 || pageResponse.postsMsgType == 3 || pageResponse.postsMsgType == 4) {
            civ_community_item.setVideoViewInitCallback(object : MovieAdapterProvider.VideoInitCallBack {
                override fun onVideoInitSuccess(movieView: CommunityMovieItemView) {
                    movieView.videoView.setNormal(true)
                    mPresenter?.initPlayer(movieView)
                    mPresenter?.setOperaListener(this@CommunityDetailActivity)
                }
            })
        }
        initPostView(pageResponse)
        civ_community_item.setItemClickListener(object : CommunityItemClickListener {
            override fun onFellowClick() {
                // Passes the current follow state so the presenter can toggle it; a missing userVo
                // counts as not followed.
                mPresenter?.doFellow(pageResponse.userVo?.checkFellow() ?: false, pageResponse, civ_community_item)
            }

            override fun onMessageClick() {
                pageResponse.userVo?.upUid?.let {
                    // The chat opens only when both userVo and upUid are non-null.
                    StartActivityUtils.startChatSession(it.toInt())
                }
            }

            override fun onAllMovie() {

            }

            override fun onLikeClick() {
                mPresenter?.doLike(pageResponse, civ_community_item)
            }

            override fun onCommentClick() {
                if (commentDisabled) {
                    return
                }
                // Type 1 sends a comment on the post itself rather than a reply.
                addCommentType = 1
                mPresenter?.dialogInputView(getString(R.string.svideo_comment_guide_tip), tv_comment_reply_input.text.toString())
            }

            override fun onShareClick() {
                mPresenter?.doShare(pageResponse, civ_community_item)
            }

            override fun onMoneyClick() {
                pageResponse.userVo?.upUid?.let {
                    mPresenter?.payment(pageResponse.id, it.toInt(), civ_community_item)
                }
            }

            override fun onDetailClick() {

            }

            // Type 3 opens playerActivity and type 4 opens openLVideoPlayerActivity; any other
            // type does nothing, and a null vodId falls back to 0.
            override fun onPlayerDetail() {
                if (pageResponse.postsMsgType == 3) {
                    StartActivityUtils.playerActivity(pageResponse.vodId ?: 0, false, 0, 10)
                } else if (pageResponse.postsMsgType == 4) {
                    StartActivityUtils.openLVideoPlayerActivity(pageResponse.vodId
                            ?: 0, 0)
                }
            }
        })
        civ_community_item.bindData(pageResponse)

        // These listeners are set after initPostView ran above, so they replace the ones installed
        // there, and the input bar opens with the community_comments_tips hint.
        tv_comment_reply_input.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(view: View) {
                addCommentType = 1
                mPresenter?.dialogInputView(getString(R.string.community_comments_tips), tv_comment_reply_input.text.toString())
            }
        })

        tv_comment_reply_send.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(view: View?) {
                clickSendComment(tv_comment_reply_input.text.toString())
            }
        })
    }

    /**
     * Scrolls the comment list to the top and starts loading it for this post, then hooks its
     * callbacks to the header count and the input dialog.
     */
    fun initPostView(pageResponse: PageResponse) {
        vcv_community_comment.fullScrollTop()
        // Keys carry the post id, the poster's id and whether the viewer is the author; type 3 and
        // comment id 0 are passed as they stand.
        vcv_community_comment.initData(Bundle().apply {
            putInt("args_video_id", pageResponse.id)
            putInt("args_video_type", 3)
            putInt("args_video_comment_id", 0)
            putInt("args_video_community_user_id", pageResponse.upId)
            putBoolean("args_video_is_author", pageResponse.isAuthor)
        })
        vcv_community_comment.setCommentViewListener(object : VideoCommentView.OnCommentViewListener {
            // Replaces the running count with the value the comment view reports.
            override fun showCommentInfo(replyCount: Int) {
                totalCommentCount = replyCount
                tv_detail_comment.text = getString(R.string.community_all_comments) + "（$replyCount）"
            }

            override fun addCommentResult(addStatus: Int) {
                // Status 1 is success. For example, a count of 12 becomes 13, the header shows
                // (13), communityData[1] is updated only when the list has at least two entries,
                // and the post's counter is formatted by NumberUtils.formatNumToW. setInputHint
                // then clears the bar.
                if (addStatus == 1) {
                    totalCommentCount += 1
                    tv_detail_comment.text = getString(R.string.community_all_comments) + "（$totalCommentCount）"
                    pageResponse?.communityData?.takeIf { it.size > 1 }?.set(1, totalCommentCount)
                    civ_community_item.findViewById<TextView>(R.id.tv_community_comment).text = NumberUtils.formatNumToW(totalCommentCount)
                    setInputHint(getString(R.string.svideo_comment_guide_tip))
                }
            }

            // Called by the comment view for replies; storing the type makes the next send go out
            // as that kind of comment.
            override fun showInput(hintText: String, addCommentType: Int) {
                if (commentDisabled) {
                    return
                }
                mPresenter?.dialogInputView(hintText, tv_comment_reply_input.text.toString())
                this@CommunityDetailActivity.addCommentType = addCommentType
            }



        })

        tv_comment_reply_input.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(view: View) {
                addCommentType = 1
                mPresenter?.dialogInputView(getString(R.string.svideo_comment_guide_tip), tv_comment_reply_input.text.toString())
            }
        })

        tv_comment_reply_send.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(view: View?) {
                clickSendComment(tv_comment_reply_input.text.toString())
            }
        })
    }

    private fun applyCommentSwitch(pageResponse: PageResponse) {
        val layoutParams = vcv_community_comment.layoutParams
        val marginParams = layoutParams as? ViewGroup.MarginLayoutParams
        // Captured only once, while a MarginLayoutParams is available, so later calls never
        // overwrite it with the zero set below.
        if (originalCommentBottomMargin < 0 && marginParams != null) {
            originalCommentBottomMargin = marginParams.bottomMargin
        }

        commentDisabled = !pageResponse.commentSwitch
        Log.i("LLLL", "commentDisabled commentDisabled commentDisabled:$commentDisabled, pageResponse.commentSwitch:${pageResponse.commentSwitch}")

        if (commentDisabled) {
            tv_comment_disabled.visibility = View.VISIBLE
            ll_comment_reply_input.visibility = View.GONE
            v_comment_reply_line.visibility = View.GONE
            if (marginParams != null) {
                // The reply bar is hidden, so the list no longer needs room below it; the else
                // branch restores the captured margin.
                marginParams.bottomMargin = 0
                vcv_community_comment.setLayoutParams(marginParams)
            }
        } else {
            tv_comment_disabled.visibility = View.GONE
            ll_comment_reply_input.visibility = View.VISIBLE
            v_comment_reply_line.visibility = View.VISIBLE
            if (marginParams != null) {
                marginParams.bottomMargin = originalCommentBottomMargin
                vcv_community_comment.setLayoutParams(marginParams)
            }
        }
    }

    override fun setBookMenu(postsMenuRep: PostsMenuRep) {
        // This activity is passed as the BookMenuClickListener, so onNextClick and onMenuClick
        // receive the menu's clicks.
        civ_community_item.setBookMenu(postsMenuRep, this)
    }

    override fun onNextClick(postsMenuRep: PostsMenuRep) {
        val user = SessionManager.getDefault().sessionUser
        // Both menu actions need a logged-in session user holding the "12" auth; anyone else gets
        // the popup and nothing is queried.
        if (user == null || !user.getAuth("12")) {
            mPresenter?.showPopupWindow(getString(R.string.community_svip_comments))
            return
        }
        mPresenter?.queryNext(postsMenuRep)
    }

    override fun onMenuClick(postsMenuRep: PostsMenuRep) {
        val user = SessionManager.getDefault().sessionUser
        if (user == null || !user.getAuth("12")) {
            mPresenter?.showPopupWindow(getString(R.string.community_svip_comments))
            return
        }
        // Opens StoryMenuActivity with the menu entry as the story_menu_data extra.
        val intent = Intent(this, StoryMenuActivity::class.java)
        intent.putExtra("story_menu_data", postsMenuRep)
        startActivity(intent)
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        // Copies the returned extras into RankDataHelper when a launched activity transitions
        // back.
        val extras = data!!.extras
        RankDataHelper.putBundle(Bundle(extras))
    }

    override fun onFullScreen(videoView: UpPlayerVideoView) {
        addVideo2FullScreen(videoView)
    }

    /**
     * Detaches the player from its list parent, adds it to the full-screen container and forces
     * landscape. The hidden title view is what onBackPressed later reads as the full-screen
     * marker.
     */
    private fun addVideo2FullScreen(videoView: UpPlayerVideoView) {
        titleView.visibility = View.GONE
        (videoView.parent as ViewGroup).removeView(videoView)
        rl_community_player_container.visibility = View.VISIBLE
        rl_community_player_container.addView(videoView)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        videoView.onFullScreen()
        videoView.setIfCurrentIsFullscreen(true)
    }

    /**
     * Reverses addVideo2FullScreen by showing the title, hiding the container and forcing
     * portrait; it does not re-add the video view to any parent here.
     */
    override fun backViewToListView(videoView: UpPlayerVideoView) {
        titleView?.visibility = View.VISIBLE
        (videoView.parent as ViewGroup).removeView(videoView)
        rl_community_player_container.visibility = View.GONE
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        videoView.quiteFullScreen()
        videoView.setIfCurrentIsFullscreen(false)
        videoView.finishScreen()
    }

    override fun onPlay() {
        mPresenter?.initPlay()
    }

    /**
     * Landscape hides the system bars and navigation keys, and portrait restores them; other
     * orientations are ignored.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                setOrientationMode(false)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                setOrientationMode(true)
            }
            else -> {
            }
        }
    }

    /**
     * 控制横竖屏方法
     */
    private fun setOrientationMode(ifFull: Boolean) {
        if (ifFull) { // 全屏
            ArmsUtils.setFullScreen(this)
            ArmsUtils.hideNavKey(this)
        } else { // 使用默认设置
            ArmsUtils.removeFullScreen(this)
            ArmsUtils.showNavKey(this)
            // Re-initializes ImmersionBar so the status bar styling comes back after leaving full
            // screen.
            ImmersionBar.with(this).init()
        }
    }

    override fun onBackPressed() {
        // The player is released before either branch runs, so backing out of full screen also
        // releases it.
        PlayerManager.getInstance().onRelease()
        // A hidden title means the video is full screen, so the presenter handles back; otherwise
        // the activity finishes and PlayerPageManager is told.
        if (titleView?.visibility == View.GONE) {
            mPresenter?.backPressed()
       } else {
           super.onBackPressed()
           PlayerPageManager.getInstance().notUseActivity()
       }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onNormalPause() {
        super.onNormalPause()
        // Playback pauses through the presenter on a normal pause.
        mPresenter?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes unless the loaded post is message type 4. For example, null or type 3 resumes,
        // while type 4 does not.
        if (pageResponse == null ){
            mPresenter?.resume()
        }else if(pageResponse?.postsMsgType != 4){
            mPresenter?.resume()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onClosePlay(i: Int, position: Long) {

    }

    override fun onLeftTitleClick() {
        super.onLeftTitleClick()
        // Releases the player when leaving through the title bar's back button.
        PlayerManager.getInstance().onRelease()
    }

    override fun clickSendComment(content: String) {
        // Sends with whatever addCommentType the last input path set: 1 for the post, or the type
        // supplied by showInput.
        vcv_community_comment.addComment(content, addCommentType)
    }

    override fun onCancel(content: String) {
        // Keeps the cancelled draft in the bar. The send button is selected and styled as a button
        // only when the draft is non-empty.
        tv_comment_reply_input.setText(content)
        tv_comment_reply_send.isSelected = StringUtils.isNotEmpty(content)
        TextViewCompat.setTextAppearance(tv_comment_reply_send, if (StringUtils.isNotEmpty(content)) R.style.text_btn_12_regular else R.style.text_black_12_regular)
    }

    override fun setInputHint(hintText: String) {
        // Clears the text so the new hint becomes visible.
        tv_comment_reply_input.setText("")
        tv_comment_reply_input.hint = hintText
    }
}
