/*
 * Drives a paged list of one-yuan dating and activity entries. init reads the screen mode from the
 * bundle, starts the first page load and adds a header row, and exePageRequest picks which
 * community query feeds each page. Rows come from OneDollarDatingAdapter, whose invest listener
 * leads through pay and payActivityMoney, which charges the chosen amount and then patches the
 * row's amounts in place. Countdown timers owned by the adapter are stopped before each new page
 * is converted and again on destroy. A popup menu offers description dialogs and navigation to
 * related screens.
 */
package com.pelvitec.movie.community.mvp.presenter

import com.pelvitec.movie.commonservice.api.BaseRep
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyco.roundview.RoundLinearLayout
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.community.bean.ActivityMarqueep
import com.pelvitec.movie.commonservice.community.bean.rep.OneDollarResponse
import com.pelvitec.movie.commonservice.community.service.CommunityModelService
import com.pelvitec.movie.commonservice.dialog.service.ActivityMoreListener
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.pay.bean.req.PayActivityMoneyq
import com.pelvitec.movie.commonservice.pay.listener.PayPwListener
import com.pelvitec.movie.commonservice.pay.service.PayModelService
import com.pelvitec.movie.commonservice.pay.service.PayPwService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.mvp.contract.OneDollarDatingContract
import com.pelvitec.movie.community.mvp.ui.adapter.OneDollarDatingAdapter
import com.pelvitec.movie.community.mvp.ui.widget.AmountInvestedView
import com.pelvitec.movie.community.mvp.ui.widget.CountDownView

import io.reactivex.Observable

/**
 * 1元约会
 */
@FragmentScope
class OneDollarDatingPresenter(model: OneDollarDatingContract.Model, rootView: OneDollarDatingContract.View)
    : HLWBasePagePresenter<OneDollarDatingContract.Model, OneDollarDatingContract.View,List<OneDollarResponse>>(model, rootView) {
    /**
     *  2:我参与的
     *  3:我下注的
     *  4:期满
     */
    private var type: Int = 0

    /**
     * 全部/未生效,全部/生效中
     * 陪玩赚钱--我下注的
     */
    private var status: Int = 1

    /**
     * 是否是1元的页面 1为1元的页面，其他为活动页面
     */
    private var fromType:Int = 2

    /**
     * Each service is looked up through ARouterUtils by its route path the first time it is used,
     * then reused for the life of the presenter.
     */
    private val communityModelService: CommunityModelService
            by lazy { ARouterUtils.convertServiceForUri("/community/CommunityModelServiceImpl") as CommunityModelService }

    private val popupWindowService: PopupWindowService
            by lazy { ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService }


    private val payModelService: PayModelService
            by lazy { ARouterUtils.convertServiceForUri("/pay/service/PayModelServiceImpl") as PayModelService }

    private val payPwService: PayPwService
            by lazy { ARouterUtils.convertServiceForUri("/pay/service/PayPwServiceImpI") as PayPwService }

    private val oneDollarDatingAdapter: OneDollarDatingAdapter by lazy { OneDollarDatingAdapter() }

    /**
     * Created on first use with the host activity and reused for every text shown by
     * showSessionDialog.
     */
    private val mJumpDialog:JumpDialog by lazy {
        JumpDialog(mRootView.getHActivity(), true, false)
    }

    /**
     * Only one of imageView and llHeader is built, depending on fromType; the other stays null, so
     * the safe calls in loadPageEnd skip it.
     */
    private var imageView: ImageView? = null


    private var llHeader: RoundLinearLayout? = null

    override fun init(dataBundle: Bundle?) {
        super.init(dataBundle)
        // Bundle.getInt returns 0 for a missing key, so these fallbacks only apply when the whole
        // bundle is null; a bundle without "type" gives type 0, which exePageRequest treats like
        // type 1.
        type = dataBundle?.getInt("type") ?: 1
        status = dataBundle?.getInt("DATA") ?: 1
        fromType = dataBundle?.getInt("from") ?: 2
        loadFirstData()
        // Only fromType 1 loads the marquee and gets the tall image header; every other value gets
        // the thin colored strip.
        if(fromType==1){
            queryCycleThrough()
            addOneDollarHeader()
        }else{
            addOtherHeader()
        }
    }

    private fun queryCycleThrough(){
        communityModelService.queryCycleThrough(composeNoLoading<BaseRep<MutableList<ActivityMarqueep>>>(), object : NetModelCallback<List<ActivityMarqueep>>{
            override fun onSuccess(data: List<ActivityMarqueep>?) {
                mRootView.setMarqueeData(data)
            }

            // A failed marquee query is ignored, leaving whatever the view already shows.
            override fun onFail(code: String?) {

            }

        })
    }

    private fun addOneDollarHeader() {
        imageView = ImageView(mRootView.getHActivity())
        // Full-width header 160dp tall; the bundled mipmap stays unless the theme supplies a
        // non-empty actImg, which is then loaded over it.
        val layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DeviceUtils.dpToPixel(mRootView.getHActivity(), 160f).toInt())
        imageView?.layoutParams = layoutParams
        imageView?.setImageResource(R.mipmap.oneyuan_bg)
        val actImg = ChannelInfoMgr.getInstance().getsActThemeInfo().actImg
        if(actImg.length>0){
            val hImageConfig = HImageConfig(mRootView.getHActivity())
            hImageConfig.loadImg(imageView!!,actImg)
        }
        imageView?.scaleType = ImageView.ScaleType.CENTER
        oneDollarDatingAdapter.addHeaderView(imageView)
    }

    private fun addOtherHeader(){
        llHeader = RoundLinearLayout(mRootView.getHActivity())
        // A 16dp full-width strip whose background is the gradient style when the theme color is
        // empty, otherwise the theme color string parsed by Color.parseColor.
        val layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DeviceUtils.dpToPixel(mRootView.getHActivity(), 16f).toInt())
        llHeader?.layoutParams = layoutParams
        val bgColor = ChannelInfoMgr.getInstance().getsActThemeInfo().bgColor
        if(bgColor.length==0){
            llHeader?.delegate?.setGradient(R.style.gradient_1yuan_bg)
        }else{
            llHeader?.delegate?.backgroundColor = Color.parseColor(bgColor)
        }
        oneDollarDatingAdapter.addHeaderView(llHeader)
    }

    override fun providerAdapter(): BaseQuickAdapter<*, *>? {
        // Each row's AmountInvestedView reports the chosen amount and the row's data index, which
        // are passed on unchanged to pay.
        oneDollarDatingAdapter.investListener = (object : AmountInvestedView.InvestListener{
            override fun investMoney(money: Int, position: Int) {
               pay(money, position)
            }
        })

        return oneDollarDatingAdapter
    }

    private fun pay(money: Int, position:Int){
        // The charge request runs only when payPwService calls back pay(); if that callback never
        // fires nothing is charged.
        payPwService.onPwOnClick(mRootView?.getHActivity(), object : PayPwListener {
            override fun pay() {
                payActivityMoney(money, position)
            }
        })
    }

    override fun exePageRequest(): Observable<*> {
        // Types 1, 2 and 4 pass the page request as is; type 3 first stores status as the page
        // parameter, so status only matters there, and any other type, including 0, falls back to
        // the type 1 query.
        return when (type) {
            1 -> communityModelService.queryNotOrIngActivity(mPageEngine.getmPage())
            /**生效中*/
            2 -> communityModelService.queryMyInActivity(mPageEngine.getmPage())
            3 -> {
                /**生效中/未生效/期满*/
                mPageEngine.setParam(status)
                communityModelService.queryMyBettingActivity(mPageEngine.getmPage() as BasePageReq<Int>)
            }
            /**期满*/
            4 -> communityModelService.queryExpiredActivity(mPageEngine.getmPage())
            else -> {

                communityModelService.queryNotOrIngActivity(mPageEngine.getmPage())
            }
        }
    }

    override fun convertPageData(l: List<OneDollarResponse>): MutableList<OneDollarResponse> {
        // The current time goes into the shared session cache under "countdown_time" and the
        // adapter's running timers are stopped before the new page's rows are converted, so timers
        // from earlier rows do not keep running.
        SessionManager.getDefault().putCommonCache("countdown_time", System.currentTimeMillis())
        oneDollarDatingAdapter.destoryCountDownTimer()
        return super.convertPageData(l) as MutableList<OneDollarResponse>
    }


    override fun loadPageEnd() {
        super.loadPageEnd()
        val data = oneDollarDatingAdapter.data
        // With no rows the header is hidden, so an empty list does not show a lone banner or
        // strip.
        val boolean = data == null || data!!.isEmpty()
        imageView?.visibility= if (boolean) View.GONE else View.VISIBLE
        llHeader?.visibility= if (boolean) View.GONE else View.VISIBLE
        /**未生效页面空页面做替换*/

        if(type== 1)
            mStatusViewUse.showNoNextPage(6)
    }

    override fun loadPageBefore(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        oneDollarDatingAdapter.destoryCountDownTimer()
    }

    fun showActivityMore(view: View) {
        popupWindowService.activityMoreView(mRootView.getHActivity(), view, object : ActivityMoreListener {
            // Shows the theme description, or the bundled play description string when the theme
            // text is empty.
            override fun playDes() {
                val des = ChannelInfoMgr.getInstance().getsActThemeInfo().desc
                if(des.length==0){
                    showSessionDialog(mRootView.getHActivity().getString(R.string.community_play_des))
                }else{
                    showSessionDialog(des)
                }
            }

            override fun pastActivity() {
                startHisRecord()
            }

            override fun myInvest() {
                StartActivityUtils.startMyInvest()
            }

            override fun sessionDefinition() {
                val brand = SessionManager.getDefault().sessionBrand
                // Shows an empty dialog body when there is no session brand or it has no actField.
                showSessionDialog(brand?.actField?:"")
            }

        })
    }

    fun startHisRecord() {
        StartActivityUtils.startOneDollerDating(4, 1)
    }

    fun showSessionDialog(des:String) {
        // State is set on the shared dialog before every show, so content from an earlier call is
        // always replaced.
        mJumpDialog.setContent(des)
        mJumpDialog.setStatus(1)
        mJumpDialog.setOneBtnText(mRootView.getHActivity().getString(R.string.dialog_sure) )
        mJumpDialog.setGravLeft(true)
        mJumpDialog.show()
    }


    fun payActivityMoney(money: Int, position: Int) {
        /**  activityId 活动ID amount 充值金额*/
        val activityId = oneDollarDatingAdapter.data[position].id
        val payActivityMoneyq = PayActivityMoneyq(activityId, money)
        // The loading indicator is shown here and hidden on both success and failure.
        mRootView.showNewLoading()
        payModelService.payActivityMoney(composeNoLoading<BaseRep<Int>>(), object : NetModelCallback<Int> {
            override fun onSuccess(data: Int?) {
                mRootView.showMessage(mRootView.getHActivity().getString(R.string.success_put_money) )
                mRootView.hiddenNewLoading()
                /**本地同步押注金额和活动金额*/
                oneDollarDatingAdapter.data[position].bettingAmount = oneDollarDatingAdapter.data[position].bettingAmount + money * 100
                oneDollarDatingAdapter.data[position].actAmount = oneDollarDatingAdapter.data[position].actAmount + money * 100
                val countDownView = oneDollarDatingAdapter.countDownViews.get(position) as CountDownView
                // The row's running countdown is stopped before the row is redrawn.
                countDownView.destroyCountDownTime()
                // Adding headerLayoutCount turns the data index back into an adapter position:
                // with one header, data index 2 is refreshed at adapter position 3.
                oneDollarDatingAdapter.notifyItemChanged(position + oneDollarDatingAdapter.headerLayoutCount)
            }

            override fun onFail(code: String?) {
                mRootView.hiddenNewLoading()
            }

        }, payActivityMoneyq)
    }
}
