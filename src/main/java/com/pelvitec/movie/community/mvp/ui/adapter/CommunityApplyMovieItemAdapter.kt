/*
 * Binds each ApplyMoviePage to a CommunityApplyMovieItemView and turns the view's clicks into
 * like, follow, chat, reward and detail-screen actions. The community, video and popup services
 * are looked up by route through ARouterUtils on first use and kept in fields. Their calls go
 * through ?. so a failed lookup leaves that action doing nothing. A successful like updates both
 * the converted PageResponse and the adapter's list entry at the clicked position, then refreshes
 * the view. A reward runs as a chain: the payment password check first, then the reward popup,
 * then an automatic like if the item is not liked yet.
 */
package com.pelvitec.movie.community.mvp.ui.adapter

import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.common.Transformer
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.community.bean.OperationRep
import com.pelvitec.movie.commonservice.community.bean.rep.ApplyMoviePage
import com.pelvitec.movie.commonservice.community.bean.rep.PageResponse
import com.pelvitec.movie.commonservice.community.listener.RewardListener
import com.pelvitec.movie.commonservice.community.service.CommunityModelService
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService
import com.pelvitec.movie.commonservice.pay.listener.PayPwListener
import com.pelvitec.movie.commonservice.pay.service.PayPwService
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.mvp.ui.widget.CommunityApplyMovieItemView
import com.pelvitec.movie.community.mvp.ui.widget.CommunityItemView
import com.pelvitec.movie.community.mvp.ui.widget.listener.CommunityItemApplyClickListener
import com.pelvitec.movie.community.mvp.ui.widget.listener.CommunityItemClickListener

class CommunityApplyMovieItemAdapter : HLWBaseAdapter<ApplyMoviePage, HLWBaseViewHolder>(R.layout.item_apply_movie_item) {

    private var operaService: CommunityModelService? = null
    private var popupWindowService: PopupWindowService? = null
    private var lVideoModelService: LVideoModelService? = null
    /**
     * Unlike the nullable services below, this one is cast to a non-null type and resolved once,
     * on first access, by Kotlin's lazy delegate.
     */
    private val payPwService: PayPwService by lazy {
        ARouterUtils.convertServiceForUri("/pay/service/PayPwServiceImpI") as PayPwService
    }
    /**
     * Records the layoutPosition of the item most recently opened in the detail screen.
     */
    private var currentPosition: Int = 0
    /**
     * Every bind installs new listeners that capture this holder and model, so
     * holder.layoutPosition is read when the click happens rather than when the row is bound.
     */
    override fun convert(holder: HLWBaseViewHolder, model: ApplyMoviePage) {
        val itemView = holder.getView<CommunityApplyMovieItemView>(R.id.item)
        itemView.setData(model)
        itemView.setApplyMovieListener(object : CommunityItemApplyClickListener {

            override fun onLikeClick() {
                // The PageResponse form carries the like flag and id for the request, and the
                // original page is passed as well so its like count can be updated.
                doLike(model.convertPageResponse(), model, itemView, holder.layoutPosition)
            }

            override fun onShowTotalBounty() {
                currentPosition = holder.layoutPosition
                StartActivityUtils.startCommunityApplyMovieDetail(model.id, holder.layoutPosition)
            }

            override fun onAppendMoneyClick() {
                pay(model, model.id, itemView, holder.layoutPosition)
            }

            override fun onDetailClick() {
                currentPosition = holder.layoutPosition
                StartActivityUtils.startCommunityApplyMovieDetail(model.id, holder.layoutPosition)
            }
        })
        itemView.setItemClickListener(object : CommunityItemClickListener {
            override fun onAllMovie() {
                currentPosition = holder.layoutPosition
                StartActivityUtils.startCommunityApplyMovieDetail(model.id, holder.layoutPosition)
            }

            override fun onFellowClick() {
                // A null userVo counts as not followed.
                doFellow(model.userVo?.checkFellow() ?: false, model.convertPageResponse(), itemView)
            }

            override fun onMessageClick() {
                model.userVo?.apply {
                    // Chat opens only when both userVo and upUid are non-null, and upUid is
                    // narrowed to Int.
                    upUid?.let { StartActivityUtils.startChatSession(it.toInt()) }
                }
            }

            override fun onDetailClick() {
                currentPosition = holder.layoutPosition
                StartActivityUtils.startCommunityApplyMovieDetail(model.id, holder.layoutPosition)
            }

            override fun onPlayerDetail() {
            }

            override fun onMoneyClick() {

            }

            override fun onLikeClick() {
            }

            override fun onShareClick() {
            }

            override fun onCommentClick() {

            }
        })
    }

    /**
     * 点赞
     */
    internal fun doLike(model: PageResponse, applyMoviePage: ApplyMoviePage, communityItemView: CommunityApplyMovieItemView, position: Int) {
        // The looked-up service is cached so later likes skip the router lookup.
        if (operaService == null) {
            operaService = ARouterUtils.convertServiceForUri("/community/CommunityModelServiceImpl") as CommunityModelService?
        }
        // isLike is the state before the request: it is sent with the request and is inverted on
        // success.
        val isLike = model.isLike == 1
        val rep = OperationRep(model.id, 1, 0)
        operaService?.operation(isLike, Transformer.getInstance().composeNoLoading<BaseRep<Int>>(), object : NetModelCallback<Int> {
            override fun onSuccess(data: Int?) {
                model.isLike = (if (isLike) 0 else 1)
                // communityData[0] holds the like count as a Number: a liked item with 5 goes to
                // 4, and an unliked item with 5 goes to 6.
                var likeNum = (applyMoviePage.communityData[0] as Number).toInt()
                if (isLike) {
                    likeNum--
                } else {
                    likeNum++
                }
                // Unliking at a count of 0 would give -1, so the value is held at 0.
                if (likeNum <= 0) likeNum = 0
                applyMoviePage.communityData[0] = likeNum
                communityItemView.setLikeNum((applyMoviePage.communityData[0] as Number).toInt())
                // model is the converted PageResponse, so its new like flag and count are copied
                // back into the adapter's list entry at the clicked position, where a later rebind
                // will read them.
                val dataModel = this@CommunityApplyMovieItemAdapter.data[position] as ApplyMoviePage
                dataModel.communityData = applyMoviePage.communityData
                dataModel.isLike = model.isLike
                communityItemView.setLike(model.isLike == 1)
            }

            // On failure the like flag, the count and the view all stay as they were.
            override fun onFail(code: String?) {
            }
        }, rep)
    }

    /**
     * 关注
     */
    private fun doFellow(isFellow: Boolean, model: PageResponse?, communityItemView: CommunityItemView) {
        // Tourist users are sent to login, and no follow request is made.
        if (SessionManager.getDefault().isTouristUser) {
            StartActivityUtils.isLogin()
            return
        }
        model?.userVo?.also { userVo ->
            val rep = ShortAuthorRep(userVo.avatarUrl, userVo.upUid ?: 0, userVo.nickName)
            rep.relation = (userVo.relation?.toInt() ?: 0)
            if (lVideoModelService == null) {
                lVideoModelService = ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl") as LVideoModelService?
            }
            // rep.relation holds the current relation, and isFellow only decides the toast text
            // and the new relation value after success.
            lVideoModelService?.subscribeUpUser(Transformer.getInstance().composeNoLoading(), rep, object : NetModelCallback<ShortAuthorRep> {
                override fun onSuccess(data: ShortAuthorRep?) {
                    val string: String = if (isFellow) {
                        mContext.getString(R.string.community_cancel_attention)
                    } else {
                        mContext.getString(R.string.community_attention_success)
                    }
                    // relation becomes 0 after an unfollow and 1 after a follow, keeping the list
                    // data in step with the toggled view.
                    userVo.relation = (if (isFellow) 0 else 1)
                    ToastUtils.showShort(string)
                    communityItemView.changeFellow()
                }

                override fun onFail(code: String?) {
                    // A server code, when present, is shown as the toast text in place of the
                    // generic failure string.
                    val string = code
                            ?: mContext.getString(R.string.community_attention_fail)
                    ToastUtils.showShort(string)
                }
            })
        }
    }

    /**
     * The reward popup opens only after the payment password listener's pay() fires.
     */
    fun pay(model: ApplyMoviePage, id: Int, communityItemView: CommunityApplyMovieItemView, position: Int) {
        payPwService.onPwOnClick(object : PayPwListener {
            override fun pay() {
                showRewardView(model, id, communityItemView, position)
            }
        })
    }


    fun showRewardView(model: ApplyMoviePage, id: Int, communityItemView: CommunityApplyMovieItemView, position: Int) {
        if (popupWindowService == null) {
            popupWindowService = ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService?
        }
        popupWindowService?.rewardAppendMoneyView(mContext, id, object : RewardListener {
            override fun rewardSuccess(money: Int) {
                communityItemView.addMoney(money)
                // A successful reward also likes the item, but only when the page is not already
                // marked as liked.
                if (model.isLike != 1) {
                    doLike(model.convertPageResponse(), model, communityItemView, position)
                }
            }

            // A failed reward leaves the amount and the like state unchanged.
            override fun rewardFailed(msg: String) {

            }
        })
    }


}
