/*
 * Drives a post detail screen. It reads the post and its ids from the launching Intent, refreshes
 * the post from the model, loads the full text when only an excerpt is held, and then hands the
 * result to the view. It also owns one inline video item at a time: it parses the post's stream
 * formats for playback, answers the player's callbacks and releases the player when the item is
 * replaced. User actions (like, follow, share, reward, comment input, VIP prompt) go through
 * services looked up by route path. On success they update the shared PageResponse or the item
 * view. initParameter must run first, because it resolves the services and sets the ids that the
 * later calls read.
 */
package com.pelvitec.movie.community.mvp.presenter

import com.pelvitec.movie.commonservice.api.BaseRep
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.common.use.util.GsonUtils
import com.common.use.util.StringUtils
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.common.Transformer
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.net.ResultHandleSubscriber
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.utils.HLWurlUtils
import com.pelvitec.movie.commonres.utils.ShareUtils
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.ad.bean.PVideoDetail
import com.pelvitec.movie.commonservice.ad.bean.ResourceEntity
import com.pelvitec.movie.commonservice.ad.bean.VideoType
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.community.bean.OperationRep
import com.pelvitec.movie.commonservice.community.bean.rep.ApplyMoviePage
import com.pelvitec.movie.commonservice.community.bean.rep.PageResponse
import com.pelvitec.movie.commonservice.community.bean.rep.RefreshPageResponse
import com.pelvitec.movie.commonservice.community.listener.RewardListener
import com.pelvitec.movie.commonservice.community.service.CommunityModelService
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.lvideo.service.FileCacheService
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService
import com.pelvitec.movie.commonservice.lvideo.service.OnInputCallBack
import com.pelvitec.movie.commonservice.operation.bean.PlayLog
import com.pelvitec.movie.commonservice.pay.listener.PayPwListener
import com.pelvitec.movie.commonservice.pay.service.PayPwService
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.app.service.PostsSessionSingleton
import com.pelvitec.movie.community.mvp.contract.CommunityDetailContract
import com.pelvitec.movie.community.mvp.model.entity.rep.PostsMenuRep
import com.pelvitec.movie.community.mvp.ui.widget.CommunityItemView
import com.pelvitec.movie.community.mvp.ui.widget.CommunityMovieItemView
import com.pelvitec.movie.player.mvp.ui.widget.listener.PlayerStatesAdapter
import com.pelvitec.movie.player.mvp.ui.widget.player.FinishScreenListener
import com.pelvitec.movie.player.mvp.ui.widget.player.VideoOperationListener
import com.pelvitec.movie.player.mvp.uitls.ResolutionUtils

import org.simple.eventbus.EventBus

/**
 * Holds per-screen state: the current post in mPageResponse, the active video item, and the parsed
 * stream formats that the player listener reads back when it needs a URL.
 */
@ActivityScope
class CommunityDetailPresenter(model: CommunityDetailContract.Model, rootView: CommunityDetailContract.View) :
    HLWBasePresenter<CommunityDetailContract.Model, CommunityDetailContract.View>(model, rootView) {

    /**
     * Current post shown on the screen. It can be swapped by queryNext, and queryDetail merges
     * into it, so the player and the actions always read the latest object.
     */
    private var mPageResponse: PageResponse? = null
    private var mPopupWindowService: PopupWindowService? = null
    private var fileCacheService: FileCacheService? = null
    private var lVideoModelService: LVideoModelService? = null
    private var operaService: CommunityModelService? = null
    private var shareUtils: ShareUtils? = null
    /**
     * Starts at -1 but is always overwritten in initParameter with a default of 0. The query
     * methods skip their request when this is 0.
     */
    private var communityId = -1
    /**
     * Resolved lazily on first payment, so screens that never tip do not look the service up.
     */
    private val payPwService: PayPwService by lazy {
        ARouterUtils.convertServiceForUri<PayPwService>("/pay/service/PayPwServiceImpI")
    }
    private var mVideoView: CommunityMovieItemView? = null//小视频播放控件
    /**
     * Filled by play() from the post's JSON m3u8Format. The player listener reads it on each
     * resource request, so it stays null until play has parsed a valid format.
     */
    private var m3u8Map: VideoType? = null

    /**
     * pageId and position come from the Intent and are only echoed back in the refresh event, so
     * the list that opened this screen can find the item to update.
     */
    private var pageId: Int = -1
    private var position: Int = -1
    private var showPost = true


    fun getMPageResponse(): PageResponse? {
        return mPageResponse
    }

    fun setMPageResponse(mPageResponse: PageResponse?) {
        this.mPageResponse = mPageResponse
    }

    fun getMVideoView(): CommunityMovieItemView? {
        return mVideoView
    }

    fun getPageId(): Int {
        return pageId
    }

    fun getPosition(): Int {
        return position
    }

    fun getM3u8Map(): VideoType? {
        return m3u8Map
    }


    fun getShowPost(): Boolean {
        return showPost
    }

    /**
     * Resolves every routed service before reading the extras, because the detail queries started
     * at the end already depend on them.
     */
    override fun initParameter(dataBundle: Intent) {
        /**初始化*/
        mPopupWindowService =
            ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService")

        fileCacheService =
            ARouterUtils.convertServiceForUri("/search_like/service/SearchLikeService")

        lVideoModelService =
            ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl")

        operaService =
            ARouterUtils.convertServiceForUri("/community/CommunityModelServiceImpl");

        /**获取参数*/
        mPageResponse = dataBundle.getParcelableExtra("community_detail_data");
        // A missing community_detail_id yields 0. Both query methods then do nothing, so only the
        // passed-in PageResponse (if any) is available.
        pageId = dataBundle.getIntExtra("community_page_id", -1);
        position = dataBundle.getIntExtra("detail_position", -1)
        communityId = dataBundle.getIntExtra("community_detail_id", 0);
        showPost = dataBundle.getBooleanExtra("detail_post", true);

        // showPost picks between a normal post and a request post. It defaults to true when the
        // extra is absent.
        if (showPost) {
            //社区详情
            queryDetail(communityId);
        } else {
            //求番详情
            queryAskDetail(communityId);
        }
    }

    /**
     * Fetches the post and merges it into any copy passed through the Intent instead of replacing
     * it, so local fields such as a postsAddr the caller already set survive. Either way it
     * continues to queryAllText.
     */
    private fun queryDetail(id: Int) {
        if (id != 0) {
            mModel.queryPostsDetail(id)
                .compose(composeHasLoading(mRootView))
                .subscribe(object : ResultHandleSubscriber<PageResponse>() {
                    override fun onSuccessHandler(t: PageResponse) {
                        // With no copy passed in, the fetched post is adopted and marked as an
                        // excerpt, so queryAllText will try to load its full text.
                        if (mPageResponse == null) {
                            mPageResponse = t
                            mPageResponse?.lessFlag = 1
                        }
                        mPageResponse?.isLike = t.isLike
                        mPageResponse?.communityData = t.communityData
                        mPageResponse?.let {
                            it.m3u8Format = t.m3u8Format
                            it.commentSwitch = t.commentSwitch
                            it.communityData = t.communityData
                            // A non-empty postsPath means the full text lives in a separate file.
                            // Setting lessFlag back to 1 forces a reload even if an earlier load
                            // had cleared it.
                            if (StringUtils.isNotEmpty(t.postsPath)) {
                                it.lessFlag = 1
                                it.postsPath = t.postsPath
                            }
                            if (it.userVo == null)
                                it.userVo = t.userVo

                            if (it.postsAddr.isNullOrBlank()) {
                                it.postsAddr = t.postsAddr
                            }
                        }

                        // The event carries the freshly fetched t, not the merged object, together
                        // with the caller's pageId and position, so a listener on
                        // "refresh_community_data" can update that list row.
                        val refreshData = RefreshPageResponse()
                        refreshData.pageId = pageId
                        refreshData.position = position
                        refreshData.pageResponse = t
                        EventBus.getDefault().post(refreshData, "refresh_community_data")
                        queryAllText()
                    }

                    // On error it still renders whatever copy is held, so a post passed through
                    // the Intent is shown even when the refresh fails.
                    override fun onErrorHandlerCode(code: String?) {
                        super.onErrorHandlerCode(code)
                        queryAllText()
                    }

                })
        }
    }

    /**
     * Request-post detail is fetched through the community service with a loading transformer. The
     * callbacks leave the screen state untouched.
     */
    private fun queryAskDetail(id: Int) {
        if (id != 0) {
            operaService?.queryAskDetail(composeHasLoading<BaseRep<ApplyMoviePage>>(mRootView), object : NetModelCallback<ApplyMoviePage> {
                override fun onSuccess(data: ApplyMoviePage?) {

                }

                override fun onFail(code: String?) {

                }
            }, id)
        }
    }

    /**
     * 获取全文
     */
    fun queryAllText() {
        // 判断当前是否是精简的帖子
        mPageResponse?.let { pageResponse ->

            if (pageResponse.lessFlag == 1) {

                // Full text is fetched only when the post is an excerpt and has a path. In every
                // other case the held object is rendered as is.
                if (!TextUtils.isEmpty(pageResponse.postsPath)) {
                    mRootView?.showLoadingView()
                    fileCacheService?.let {
                        it.searchPostsContent(pageResponse.id,
                            pageResponse.postsPath ?: "",
                            composeHasLoading(mApplication, mRootView),
                            object : NetModelCallback<String> {
                                override fun onSuccess(data: String?) {
                                    mRootView?.hiddenLoading()
                                    // Replacing postsLess and clearing lessFlag marks the post as
                                    // complete, so a later call renders it directly without
                                    // fetching again.
                                    pageResponse.postsLess = data
                                    pageResponse.lessFlag = 0
                                    mRootView?.setDetailData(pageResponse)
                                }

                                // Shows the server's code as the message when present, otherwise a
                                // local error string, and still renders the excerpt.
                                override fun onFail(code: String?) {
                                    mRootView?.hiddenLoading()
                                    mRootView?.showMessage(code
                                        ?: mRootView.hActivity.getString(R.string.error_community_content))
                                    //错误下也刷新
                                    mRootView?.setDetailData(pageResponse)
                                }

                            })
                    }

                } else {
                    mRootView?.setDetailData(pageResponse)
                }

            } else {
                //不是精简的直接刷新
                mRootView?.setDetailData(pageResponse)
            }
        }
    }

    /**
     * 获取帖子目录
     */
    fun queryBookMenu() {
        // Needs a current post, because the menu is requested by that post's id. With no post
        // nothing is sent.
        mPageResponse?.let { pageResponse ->
            mModel.queryBookMenu(pageResponse.id)
                .compose(composeHasLoading(mRootView))
                .subscribe(object : ResultHandleSubscriber<PostsMenuRep>() {
                    override fun onSuccessHandler(menuRep: PostsMenuRep) {
                        mRootView?.setBookMenu(menuRep)
                    }
                })
        }
    }

    /**
     * Loads the post after the given menu entry. Only the first returned item is used and becomes
     * the current post. An empty or null list leaves the screen unchanged.
     */
    fun queryNext(postsMenuRep: PostsMenuRep) {
        mModel.queryNext(postsMenuRep.id)
            .compose(composeHasLoading(mRootView))
            .subscribe(object : ResultHandleSubscriber<List<PageResponse>>() {
                override fun onSuccessHandler(pageResponse: List<PageResponse>?) {
                    pageResponse?.let {
                        if (it.isNotEmpty()) {
                            mPageResponse = it[0];
                            queryAllText();
                        }
                    }
                }
            })
    }

    /**
     * 初始化播放器并开始播放
     */
    fun initPlayer(movieView: CommunityMovieItemView) {
        // An earlier item is released first, so two players are never left running for one screen.
        if (mVideoView !== null) {
            finishPlay()
        }
        mVideoView = movieView
        // The listener is attached even when playback is skipped below, so refresh and back
        // handling still work for that item.
        initListener()

        // Posts with postsMsgType 3 or 4 get no automatic playback.
        if (mPageResponse?.postsMsgType == 3 || mPageResponse?.postsMsgType == 4) {
            return
        }

        play(movieView)

    }

    /**
     * 继续播放之前的视频
     */
    fun initPlay() {
        // finishPlay clears mVideoView, so the same item is stored again before the listener and
        // playback are restarted.
        mVideoView?.let { movieView ->
            finishPlay()
            mVideoView = movieView
            initListener()
            play(movieView)
        }
    }

    /**
     * 监听还原列表
     */
    fun setOperaListener(operationListener: VideoOperationListener) {
        mVideoView?.let { movieView ->
            movieView.setOperationListener(operationListener)
        }
    }

    /**
     * 释放播放器
     */
    fun finishPlay() {
        // The player is released only while its parent is still this item view. A player that has
        // been moved elsewhere, for example into a full-screen container, is left alone.
        mVideoView?.let {
            it.getVideoView().let { palyer ->
                if (palyer != null && palyer.parent == it) {
                    palyer.release()
                    palyer.visibility = View.GONE
                }
            }
        }

        mVideoView = null
    }

    /**
     * Builds a title from postsLess and starts playback with the stream list parsed from the
     * post's m3u8Format.
     */
    private fun play(videoPosterView: CommunityMovieItemView) {
        var naem:String
        val post = mPageResponse?.postsLess;
        // The title keeps the first 8 characters and adds "...". For example, "abcdefghijkl"
        // becomes "abcdefgh...", while "short" stays as it is and empty text gives "".
        naem = if(!TextUtils.isEmpty(post)){
            if(post?.length?:0>8){
                 post?.substring(0,8)+"..."
            } else {
                post ?: ""
            }
        }else
            ""

        mPageResponse?.let { it ->

            try {
                // Any parse or list-building error is caught and printed. m3u8Map may still be set
                // from a successful parse, but playback does not start.
                m3u8Map = GsonUtils.fromJson(it.m3u8Format, VideoType::class.java)
                val videoList = m3u8Map!!.createVideoList(null,
                    (mRootView as CommunityDetailContract.View).getHActivity().resources
                        .getStringArray(R.array.video_quality))
                videoPosterView.startPlay(videoList, naem);
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

    }

    /**
     * 判断是否退出全屏播放
     */
    fun backPressed() {
        // Acts only in full screen when landscape is not locked. It simulates the back button, so
        // the exit runs through onBackClick in the listener below.
        mVideoView?.let { movieView ->
            movieView.getVideoView()?.let { videoView ->

                if (videoView.isLockLand || !videoView.isIfCurrentIsFullscreen) {
                    return
                }
                videoView.backButton.callOnClick()
            }
        }
    }

    /**
     * 初始化播放器变化监听回调
     */
    private fun initListener() {
        // One listener is built per item. It closes over player and reads m3u8Map and mVideoView
        // at call time, so it sees later changes made by play or finishPlay.
        mVideoView?.let { movieView ->
            movieView.getVideoView()?.let { player ->
                player.setStatusListener(object : PlayerStatesAdapter() {

                    // Each resource request first logs a play record, then maps the requested
                    // resolution to a format entry and resolves it to a host URL. It returns ""
                    // when no formats have been parsed.
                    override fun provideResource(resolutionType: Int): String {
                        return m3u8Map?.let { it ->
                            addPlayRecord()
                            val resolution = ResolutionUtils.getM3u8FormatByClarity(it,resolutionType)
                            SessionManager.getDefault().getVideoHost(resolution)}
                            ?: ""
                    }

                    override fun getPlayerVideoDetail(): PVideoDetail? {
                        return null
                    }

                    override fun getPlayLog(): PlayLog? {
                        return null
                    }

                    // These answers (no play permission check, every clarity and double speed
                    // allowed, no detail or log object) fix the player's behaviour for posts.
                    override fun isCanPlay(): Boolean {
                        return false
                    }

                    override fun fetchVideoInfo(): String {
                        return m3u8Map?.toString() ?: ""
                    }

                    override fun onCheckClarity(resolution: ResourceEntity): Boolean {
                        return true;
                    }

                    override fun doCheckDoubleSpeed(): Boolean {
                        return true
                    }

                    override fun onBackClick(isFullScreen: Boolean, isLockLand: Boolean) {
                        super.onBackClick(isFullScreen, isLockLand)
                        if (isLockLand)
                            return;
                        // When leaving full screen, the callback puts the player view back into
                        // the item once the screen is finished. The view is also asked to return
                        // the player to the list.
                        if (isFullScreen) {
                            player.setFinishScreen(object : FinishScreenListener {
                                override fun finishScreen() {
                                    mVideoView?.addPlayerView()
                                }
                            })
                            mVideoView?.getVideoView()?.let {
                                mRootView?.backViewToListView(
                                    it
                                )
                            }
                        }
                    }

                    // A refresh from the player repeats the same query that initParameter chose,
                    // using the stored communityId and showPost.
                    override fun onRefresh() {
                        super.onRefresh()
                        if (showPost)
                            queryDetail(communityId);
                        else
                            queryAskDetail(communityId);
                    }
                })

            }
        }
    }

    /***
     * 播放记录
     */
    private fun addPlayRecord(){
        // A play record is sent as operation type 2 with the current post id, or 0 when no post is
        // held. The result is not used.
        val rep = OperationRep(
            id = mPageResponse?.id ?: 0,
            userId = 0,
            type = 2

        )
        operaService?.operation(false, composeNoLoading<BaseRep<Int>>(), object : NetModelCallback<Int> {
            override fun onSuccess(data: Int?) {

            }

            override fun onFail(code: String?) {

            }

        }, rep)
    }

    /**
     * 暂停
     */
    fun pause() {
        // Pause and resume only reach the player of the current item. They do nothing after
        // finishPlay.
        mVideoView?.let {
            it.getVideoView()?.let { it.onVideoPause() }
        }
    }

    /**
     * 继续
     */
    fun resume() {
        mVideoView?.let {
            it.getVideoView()?.let { it.onVideoResume() }
        }
    }

    /**
     * 评论弹出框
     */
    fun dialogInputView(hintText: String, inputText: String) {
        // A user with forbiddenState 1 gets a toast and no input box. A missing session user is
        // allowed through.
        val sessionUser = SessionManager.getDefault().getSessionUser()
        sessionUser?.let{
            if(it.forbiddenState==1){
                ToastUtils.showShort((mRootView as CommunityDetailContract.View).getHActivity().getString(R.string.toast_np_speak));
                return
            }
        }


        // The hint is shown only when there is no draft text. With a draft the hint is emptied, so
        // the box opens with the draft instead.
        var hint = hintText
        if (inputText.isNullOrBlank()) {
            mRootView.setInputHint(hint)
        } else {
            hint = ""
        }

        // Cancel passes the unfinished text back to the view, and confirm passes the text on to be
        // sent as a comment.
        mPopupWindowService!!.commentInput((mRootView as CommunityDetailContract.View).getHActivity(), inputText, hint
            , object : OnInputCallBack {
                override fun onCancel(content: String) {
                    mRootView?.onCancel(content)
                }

                override fun onConfirm(content: String) {
                    mRootView?.clickSendComment(content)
                }
            })
    }

    /**
     * 支付链路
     */
    fun payment(id: Int, upUid: Int, communityItemView: CommunityItemView) {
        // The reward popup opens only after the pay password flow calls pay().
        payPwService.onPwOnClick(object : PayPwListener {
            override fun pay() {
                showRewardView(id, upUid, communityItemView)
            }

        })

    }

    /**
     * 展示打赏页面
     */
    fun showRewardView(id: Int, upUid: Int, communityItemView: CommunityItemView) {
        mPopupWindowService?.rewardView((mRootView as CommunityDetailContract.View).getHActivity(),
            upUid, id,
            object : RewardListener {
                override fun rewardFailed(msg: String) {

                }

                // The amount returned by the popup is multiplied by 100 before it is added to the
                // item, so 5 becomes 500.
                override fun rewardSuccess(money: Int) {
                    communityItemView.addReward(money * 100)
                }

            })
    }

    /**
     * 关注作者
     */
    fun doFellow(isFellow: Boolean, model: PageResponse, communityItemView: CommunityItemView) {
        // Tourist users are sent to login and no request is made.
        if (SessionManager.getDefault().isTouristUser) {
            StartActivityUtils.isLogin();
            return
        }

        val userInfo = model.userVo;
        // Nothing happens when the post has no author. The request is built from the author's
        // avatar, id (0 when null) and current relation.
        userInfo?.let { userInfo ->
            var rep = ShortAuthorRep(
                userInfo.avatarUrl,
                userInfo.upUid ?: 0,
                userInfo.nickName
            )
            rep.relation = userInfo.relation ?: 0
            lVideoModelService?.subscribeUpUser(Transformer.getInstance().composeNoLoading(), rep, object : NetModelCallback<ShortAuthorRep> {
                // isFellow true means the user already followed, so success means unfollowed:
                // relation becomes 0 and the cancel message shows. Otherwise relation becomes 1.
                override fun onSuccess(data: ShortAuthorRep?) {
                    var string =
                        if (isFellow) (mRootView as CommunityDetailContract.View).getHActivity().getString(
                            R.string.community_cancel_attention
                        )
                        else (mRootView as CommunityDetailContract.View).getHActivity().getString(
                            R.string.community_attention_success
                        )
                    userInfo.relation = if (isFellow) 0 else 1;
                    ToastUtils.showShort(string);
                    communityItemView.changeFellow()

                }

                override fun onFail(code: String?) {
                    var string =
                        (code ?: (mRootView as CommunityDetailContract.View).getHActivity().getString(R.string.community_attention_fail));
                    ToastUtils.showShort(string);
                }
            })
        }
    }

    /**
     * 点赞
     */
    fun doLike(model: PageResponse, communityItemView: CommunityItemView) {

        // isAdd is true when the post is already liked. It is passed to the operation and decides
        // which way the local count moves.
        val isAdd: Boolean = (model.isLike == 1);
        val rep = OperationRep(
            id = model.id,
            userId = 0,
            type = 0
        )
        operaService?.operation(isAdd, Transformer.getInstance().composeNoLoading<BaseRep<Int>>(), object : NetModelCallback<Int> {
            override fun onSuccess(data: Int?) {
                model.isLike = if (isAdd) 0 else 1
                // The like count sits at communityData[0]. For example, a liked post at 5 drops to
                // 4 and becomes unliked. Unliking at 0 would give -1 and is clamped to 0.
                var likeNum = model.communityData?.get(0) ?: 0
                likeNum = if (isAdd) --likeNum else ++likeNum
                likeNum = if (likeNum <= 0) 0 else likeNum
                model.communityData?.set(0, likeNum)
                // The updated post is stored in PostsSessionSingleton before the item view is
                // refreshed.
                PostsSessionSingleton.putSessionData(model);
                communityItemView.changeLike();
            }

            override fun onFail(code: String?) {
                ToastUtils.showShort(code);
            }
        }, rep)
    }

    /**
     * 分享
     */
    fun doShare(model: PageResponse, communityItemView: CommunityItemView) {
        // Share content pairs the post text with the post's web URL. ShareUtils is created on
        // first share and then reused.
        val httpUrl = HLWurlUtils.getCommunityWebSiteUrl(model.id)
        val shareMar = ShareUtils.getShareCommunityContent(model.postsLess, httpUrl)
        if (shareUtils == null) {
            shareUtils = ShareUtils()
        }
        shareUtils?.Share(communityItemView.context, shareMar)

        // The community service is looked up again if it is missing, so the share is still
        // recorded as operation type 1.
        if (operaService == null) {
            operaService =
                ARouterUtils.convertServiceForUri("/community/CommunityModelServiceImpl");
        }
        val rep = OperationRep(
            id = model.id,
            userId = 0,
            type = 1
        )
        operaService
            ?.operation(false, Transformer.getInstance().composeNoLoading<BaseRep<Int>>(), object : NetModelCallback<Int> {
            override fun onSuccess(data: Int?) {

            }

            override fun onFail(code: String?) {
                ToastUtils.showShort(code)
            }

        }, rep)
    }

    /**
     * 展示精灵阁购买框
     */
    fun showPopupWindow(data: String) {
        // The popup service is looked up again if it is missing. The dialog is shown on the app's
        // top activity.
        if (mPopupWindowService == null) {
            mPopupWindowService = ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService")
        }
        // Confirm opens the VIP purchase flow. Cancel passes a null listener.
        mPopupWindowService?.let {
            it.centerPopupChoose(
                AppManager.getAppManager().topActivity,
                data,
                (mRootView as CommunityDetailContract.View).getHActivity().getString(R.string.dialog_share_svip_buy),
                { StartActivityUtils.promotionVIPBuy() },(mRootView as CommunityDetailContract.View).getHActivity().getString(R.string.dialog_cancel), null)
        }
    }

}
