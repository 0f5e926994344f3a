/*
 * Binds each edit-wrapped community post to an item_community_edit row and routes the row's
 * actions. The HEditHelper decides the mode each time a click arrives. In edit mode, a row tap
 * goes to the helper together with the row's edit image, and every post action is ignored.
 * Otherwise the actions open the detail or chat screens, follow the author, like, share, tip, or
 * play. Like, share and follow call router-resolved services and update the PageResponse and item
 * view only from their callbacks. sethEditHelper must be called before rows bind, because convert
 * and its click handlers dereference the helper with !!.
 */
package com.pelvitec.movie.community.mvp.ui.adapter

import com.pelvitec.movie.commonservice.api.BaseRep
import android.view.View
import android.widget.ImageView

import com.common.use.delayclick.HOnClickListener
import com.pelvitec.movie.common.Transformer
import com.pelvitec.movie.common.helper.HEditHelper
import com.pelvitec.movie.common.mvp.model.entity.HEditBean
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonres.utils.HLWurlUtils
import com.pelvitec.movie.commonres.utils.ShareUtils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.community.bean.OperationRep
import com.pelvitec.movie.commonservice.community.bean.rep.PageResponse
import com.pelvitec.movie.commonservice.community.service.CommunityModelService
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService
import com.pelvitec.movie.commonservice.pay.listener.PayPwListener
import com.pelvitec.movie.commonservice.pay.service.PayPwService
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.mvp.ui.widget.CommunityEditItemView
import com.pelvitec.movie.community.mvp.ui.widget.CommunityItemView
import com.pelvitec.movie.community.mvp.ui.widget.listener.CommunityItemClickListener
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.community.listener.RewardListener
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.community.app.service.PostsSessionSingleton
import org.simple.eventbus.EventBus

class CommunityEditNormalAdapter : HLWBaseAdapter<HEditBean<PageResponse>, HLWBaseViewHolder>(R.layout.item_community_edit) {
    /**
     * Each service is looked up by router path on first use and then kept; if the lookup does not
     * return the expected type, the cast throws.
     */
    private val operaService: CommunityModelService by lazy {
        ARouterUtils.convertServiceForUri("/community/CommunityModelServiceImpl") as CommunityModelService
    }
    private val lVideoModelService: LVideoModelService by lazy {
        ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl") as LVideoModelService
    }
    private val payPwService: PayPwService by lazy {
        ARouterUtils.convertServiceForUri("/pay/service/PayPwServiceImpI") as PayPwService
    }
    private val popupWindowService: PopupWindowService by lazy {
        ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService
    }


    /**
     * Stays null until sethEditHelper is called; only bindItemView tolerates null here.
     */
    private var hEditHelper: HEditHelper<Any>? = null
    /**
     * Created on the first share and reused for later shares.
     */
    private var shareUtils: ShareUtils? = null
    fun sethEditHelper(hEditHelper: HEditHelper<Any>) {
        this.hEditHelper = hEditHelper
    }

    override fun convert(holder: HLWBaseViewHolder, model: HEditBean<PageResponse>) {
        //编辑
        val imageView = holder.getView<ImageView>(R.id.img_edit)
        hEditHelper?.bindItemView(imageView, model)
        //计算可点击
        val view = holder.getView<View>(R.id.ll_view)
        val communityItemView = holder.getView<CommunityEditItemView>(R.id.civ_community_item)
        val data = model.data
        communityItemView.bindData(data, true)
        communityItemView.showCommunityUser(true)
        // Movie clicks are enabled or disabled from the mode at bind time, while the handlers
        // below read the mode when the click happens.
        communityItemView.setMovieClick(!hEditHelper!!.isEdit)
        view.setOnClickListener(object : HOnClickListener(1000) {
            override fun onMultiClick(v: View) {
                // Outside edit mode a row tap does nothing here, so normal navigation comes only
                // from the item view's own listeners.
                if (hEditHelper!!.isEdit) {
                    hEditHelper!!.onEditOnClick(imageView, model)
                }
            }
        })
        communityItemView.setItemClickListener(object : CommunityItemClickListener {
            override fun onDetailClick() {
                if (!hEditHelper!!.isEdit) {
                    StartActivityUtils.startCommunityDetail(data.id, data)
                }
            }

            override fun onFellowClick() {
                if (!hEditHelper!!.isEdit) {
                    // A post without userVo counts as not followed, so the tap sends a follow
                    // request.
                    doFellow(data.userVo?.checkFellow() ?: false, data, communityItemView)
                }
            }

            override fun onMessageClick() {
                if (!hEditHelper!!.isEdit) {
                    data.userVo?.upUid?.let { it1 ->
                        StartActivityUtils.startChatSession(it1.toInt())
                    }
                }
            }

            override fun onLikeClick() {
                if (!hEditHelper!!.isEdit) {
                    doLike(data, communityItemView)
                }
            }

            override fun onShareClick() {
                if (!hEditHelper!!.isEdit) {
                    doShare(data, communityItemView)
                }
            }

            override fun onMoneyClick() {
                if (!hEditHelper!!.isEdit) {
                    data.userVo?.let { it1 ->
                        it1.upUid?.let { up_uid ->
                            pay(data.id, up_uid.toInt(), communityItemView)
                        }
                    }
                }
            }

            override fun onPlayerDetail() {
                if (!hEditHelper!!.isEdit) {
                    // Type 3 opens the short player and type 4 the long-video player; any other
                    // type does nothing, and a missing vodId becomes 0.
                    if (data.postsMsgType == 3) {
                        StartActivityUtils.playerActivity(data.vodId?.toInt() ?: 0, false, 0, 10)
                    } else if (data.postsMsgType == 4) {
                        StartActivityUtils.openLVideoPlayerActivity(data.vodId?.toInt() ?: 0, 0)
                    }
                }
            }

            override fun onCommentClick() {

            }

            override fun onAllMovie() {

            }
        })

    }

    /**
     * 点赞
     *
     * @param info
     */
    private fun doLike(info: PageResponse, communityItemView: CommunityItemView) {
        // isLike() == 1 means the post is already liked; this state goes to operation with
        // OperationRep(id, 0, 0).
        val isLike: Boolean = info.isLike() == 1
        val rep = OperationRep(info.id,0,0);
        val composeNoLoading = Transformer.getInstance().composeNoLoading<BaseRep<Int>>()
        operaService.operation(isLike, composeNoLoading, object :NetModelCallback<Int>{
            override fun onFail(error: String?) {
                ToastUtils.showShort(error)
            }

            override fun onSuccess(t: Int?) {
                // The flag and count change only after the server succeeds, so a failed request
                // leaves the UI as it was.
                info.setLike(if (isLike) 0 else 1)
                // communityData[0] holds the like count, which is adjusted and clamped: 5 liked
                // becomes 4, 5 unliked becomes 6, and a liked 0 would give -1, which is stored as
                // 0.
                var llCount = (info.communityData[0] as Number).toInt()
                llCount = if (isLike) llCount - 1 else llCount + 1
                info.communityData[0] = if (llCount <= 0) 0 else llCount
                // The updated post is written to the session cache before the view refreshes.
                PostsSessionSingleton.putSessionData(info)

                communityItemView.changeLike()
                if(info.isLike()!=null&&info.isLike()==0){
                    // Only an unlike posts the community_like_remove event.
                    EventBus.getDefault().post("", "community_like_remove")
                }
            }

        },rep,)
    }

    /**
     * 分享
     *
     * @param data
     */
    private fun doShare(data: PageResponse, communityItemView: CommunityItemView) {
        val communityWebSiteUrl = HLWurlUtils.getCommunityWebSiteUrl(data.id)
        val shareCommunityContent = ShareUtils.getShareCommunityContent(data.postsLess, communityWebSiteUrl)
        if (shareUtils == null) {
            shareUtils = ShareUtils()
        }
        // The share sheet opens before the share is reported, so it shows whether or not the
        // request succeeds.
        shareUtils!!.Share(communityItemView.context, shareCommunityContent)
        // Differs from the like request only in the last argument, which is 1 here, and it is
        // always sent with false.
        val rep = OperationRep(data.id, 0, 1)
        val composeNoLoading = Transformer.getInstance().composeNoLoading<BaseRep<Int>>()
        operaService.operation(false, composeNoLoading, object : NetModelCallback<Int> {
            override fun onSuccess(t: Int?) {

            }

            override fun onFail(error: String?) {
                ToastUtils.showShort(error)
            }

        }, rep)

    }

    /**
     * 关注
     */
    private fun doFellow(isFellow: Boolean, model: PageResponse?, communityItemView: CommunityItemView) {
        // Tourists are sent to login and no request is made.
        if(SessionManager.getDefault().isTouristUser){
            StartActivityUtils.isLogin()
            return
        }
        model?.let { it ->
            val user = it.userVo
            user?.let { userVo ->
                val upUid = userVo.upUid
                // A missing upUid is sent as uid 0, and a null relation as 0.
                val source = ShortAuthorRep(userVo.avatarUrl, upUid?.toInt() ?: 0, userVo.nickName)
                source.relation = userVo.relation ?: 0
                lVideoModelService.subscribeUpUser(Transformer.getInstance().composeNoLoading(),source,object : NetModelCallback<ShortAuthorRep> {
                    override fun onSuccess(t: ShortAuthorRep?) {
                        // The toast is chosen from the state before the request: cancelled if the
                        // author was followed, success otherwise.
                        val message: String = if (isFellow) {
                            mContext.getString(R.string.community_cancel_attention)
                        } else {
                            mContext.getString(R.string.community_attention_success)
                        }
                        // Flips the local relation to match the new state, so the next tap sends
                        // the opposite request.
                        userVo.relation=if(isFellow) 0 else 1
                        ToastUtils.showShort(message)
                        communityItemView.changeFellow()
                    }

                    override fun onFail(error: String?) {
                        // Falls back to the generic failure text when the service gives no
                        // message.
                        ToastUtils.showShort(error?:mContext.getString(R.string.community_attention_fail))
                    }

                })
            }
        }
    }

    fun pay(id:Int,upUid:Int,communityItemView:CommunityItemView){
        // The reward popup opens only after the pay password service calls back pay().
        payPwService.onPwOnClick(object : PayPwListener{
            override fun pay() {
                showRewardView(id,upUid,communityItemView)
            }

        })
    }

    fun showRewardView(id:Int,upUid:Int,communityItemView:CommunityItemView){
        popupWindowService.rewardView(mContext,upUid,id,object : RewardListener{
            override fun rewardSuccess(amount:Int) {
                // The amount from the popup is multiplied by 100 before it is shown, so 5 adds
                // 500.
                communityItemView.addReward(amount*100)
            }

            override fun rewardFailed(msg: String) {
            }

        })
    }
}
