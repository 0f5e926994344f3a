/*
 * Binds the rows of a community post list: ad rows get a title, an image and a tap that hands the
 * ad to the ad service, and post rows get a CommunityItemView whose taps this adapter answers
 * itself. Like, follow and share go through services looked up by route. The row's PageResponse
 * and view change only once the request succeeds. The page id set by the host and the row's
 * position at tap time travel with each detail launch, so the host should call setPageId before
 * any tap, or -1 is sent.
 */
package com.pelvitec.movie.community.mvp.ui.adapter.item

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.pelvitec.movie.common.Transformer
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonres.utils.HLWurlUtils
import com.pelvitec.movie.commonres.utils.ShareUtils
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.ad.bean.PBootADs
import com.pelvitec.movie.commonservice.ad.service.ADBizService
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.community.bean.OperationRep
import com.pelvitec.movie.commonservice.community.bean.rep.PageResponse
import com.pelvitec.movie.commonservice.community.listener.RewardListener
import com.pelvitec.movie.commonservice.community.service.CommunityModelService
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService
import com.pelvitec.movie.commonservice.pay.listener.PayPwListener
import com.pelvitec.movie.commonservice.pay.service.PayPwService
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.app.service.PostsSessionSingleton
import com.pelvitec.movie.community.mvp.ui.widget.CommunityItemView
import com.pelvitec.movie.community.mvp.ui.widget.listener.CommunityItemClickListener

/**
 * The rows of a post list (CommunityItemHelper): type 1 a post in a CommunityItemView, type 2 the
 * flow ad (PBootADs) after it. A tap on a post opens its detail with this list's page id and row,
 * so the detail can hand changes back (RefreshPageResponse).
 */
class CommunityItemAdapter : BaseMultiItemQuickAdapter<MultiTypeItem, HLWBaseViewHolder>(ArrayList()) {
    /**
     * Passed to every bound item view; true unless the host turns it off.
     */
    private var showUserInfo = true
    /**
     * Stays -1 until setPageId; it goes with each detail launch as the list's id.
     */
    private var pageId = -1
    /**
     * Created on the first share and kept for later shares from this adapter.
     */
    private var shareUtils: ShareUtils? = null

    init {
        // Each row type has its own layout; convert picks its branch by the same numbers.
        addItemType(1, R.layout.item_community_list)
        addItemType(2, R.layout.item_community_flow_ad)
    }

    fun showUserInfo(showUserInfo: Boolean) {
        this.showUserInfo = showUserInfo
    }

    fun setPageId(pageId: Int) {
        this.pageId = pageId
    }

    override fun convert(holder: HLWBaseViewHolder, item: MultiTypeItem) {
        // A type-2 row may carry no ad; then the title is empty, no image is loaded and a tap does
        // nothing.
        if (item.itemType == 2) {
            val ad = item.data as PBootADs?
            holder.setGone(R.id.iv_ad, ad != null)
            holder.setText(R.id.tv_ad_title, ad?.title ?: "")
            ad?.let { holder.mHImageConfig?.loadImg(holder.getView<ImageView>(R.id.iv_ad), it.img ?: "") }
            holder.itemView.setOnClickListener {
                ad?.let { a -> ARouterUtils.convertServiceForUri<ADBizService>("/ad/service/ADService")?.doAdsNavigation(mContext, a) }
            }
            return
        }
        // Every row not of type 2 must hold a PageResponse, or this cast throws.
        val data = item.data as PageResponse
        val view = holder.getView<CommunityItemView>(R.id.civ_community_item)
        view.bindData(data, showUserInfo)
        view.setItemClickListener(object : CommunityItemClickListener {
            override fun onDetailClick() {
                // layoutPosition is read at tap time, so it is the row's current place even if
                // rows moved after binding.
                StartActivityUtils.startCommunityDetail(data.id, data, pageId, holder.layoutPosition)
            }

            override fun onPlayerDetail() {
                // Type 3 opens the short player and type 4 the long one; other types do nothing,
                // and a missing vodId is sent as 0.
                if (data.postsMsgType == 3) {
                    StartActivityUtils.playerActivity(data.vodId ?: 0, false, 0, 10)
                } else if (data.postsMsgType == 4) {
                    StartActivityUtils.openLVideoPlayerActivity(data.vodId ?: 0, 0)
                }
            }

            override fun onFellowClick() = doFellow(data, view)

            override fun onMessageClick() {
                // No chat opens when the author or its id is missing.
                data.userVo?.upUid?.let { StartActivityUtils.startChatSession(it) }
            }

            override fun onLikeClick() = doLike(data, view)

            override fun onCommentClick() = onDetailClick()

            override fun onShareClick() {
                if (shareUtils == null) shareUtils = ShareUtils()
                shareUtils!!.Share(mContext, ShareUtils.getShareCommunityContent(data.postsLess, HLWurlUtils.getCommunityWebSiteUrl(data.id)))
                // The share is reported after the share sheet is opened; success needs nothing,
                // and a failure only shows a toast.
                operaService()?.operation(false, Transformer.getInstance().composeNoLoading<BaseRep<Int>>(), callback { }, OperationRep(data.id, 0, 1))
            }

            override fun onMoneyClick() {
                // Without an author id there is no one to reward, so nothing opens.
                val upUid = data.userVo?.upUid ?: return
                ARouterUtils.convertServiceForUri<PayPwService>("/pay/service/PayPwServiceImpI")?.onPwOnClick(object : PayPwListener {
                    override fun pay() {
                        ARouterUtils.convertServiceForUri<PopupWindowService>("/dialog/service/PopupWindowService")
                            ?.rewardView(mContext, upUid, data.id, object : RewardListener {
                                // The amount from the popup is multiplied by 100 before the view
                                // adds it: 5 becomes 500.
                                override fun rewardSuccess(amount: Int) = view.addReward(amount * 100)
                                override fun rewardFailed(msg: String) {}
                            })
                    }
                })
            }
        })
    }

    /**
     * Looked up on each call; when the route gives no service, the request is skipped with no
     * message.
     */
    private fun operaService(): CommunityModelService? = ARouterUtils.convertServiceForUri("/community/CommunityModelServiceImpl")

    /**
     * Adapts a success lambda to NetModelCallback; every failure shows the server's error as a
     * toast.
     */
    private fun <T> callback(success: (T?) -> Unit) = object : NetModelCallback<T> {
        override fun onSuccess(data: T?) = success(data)
        override fun onFail(error: String?) {
            ToastUtils.showShort(error)
        }
    }

    /** Likes the post, or takes the like back; slot 0 of communityData is the like count. */
    private fun doLike(info: PageResponse, view: CommunityItemView) {
        // The state is read before the request, so the success branch flips from it rather than
        // from whatever the post holds later.
        val isLike = info.isLike() == 1
        operaService()?.operation(isLike, Transformer.getInstance().composeNoLoading<BaseRep<Int>>(), callback<Int> {
            info.setLike(if (isLike) 0 else 1)
            if (info.communityData.isNotEmpty()) {
                // The count moves by one and never goes below zero: 5 on an unliked post becomes
                // 6, and 0 on a liked post stays 0.
                info.communityData[0] = maxOf(0, info.communityData[0] + if (isLike) -1 else 1)
            }
            // Stored after the local change, so PostsSessionSingleton holds the same like state
            // and count as the view.
            PostsSessionSingleton.putSessionData(info)
            view.changeLike()
        }, OperationRep(info.id, 0, 0))
    }

    private fun doFellow(model: PageResponse, view: CommunityItemView) {
        // A guest is sent to sign in, and no request is made.
        if (SessionManager.getDefault().isTouristUser) {
            StartActivityUtils.isLogin()
            return
        }
        val userVo = model.userVo ?: return
        // Read before the request, like isLike in doLike; it picks both the new relation and the
        // toast.
        val isFellow = userVo.checkFellow()
        val source = ShortAuthorRep(userVo.avatarUrl, userVo.upUid ?: 0, userVo.nickName)
        // A missing relation is sent as 0.
        source.relation = userVo.relation ?: 0
        ARouterUtils.convertServiceForUri<LVideoModelService>("/lvideo/service/LVideoModelServiceImpl")
            ?.subscribeUpUser(Transformer.getInstance().composeNoLoading(), source, callback<ShortAuthorRep> {
                // relation becomes 1 after following and 0 after unfollowing.
                userVo.relation = if (isFellow) 0 else 1
                ToastUtils.showShort(mContext.getString(if (isFellow) R.string.community_cancel_attention else R.string.community_attention_success))
                view.changeFellow()
            })
    }
}
