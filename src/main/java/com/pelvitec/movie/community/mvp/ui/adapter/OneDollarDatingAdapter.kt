/*
 * Lists one-yuan activity posts. Each bind fills the title, address label, image banner, status
 * panels and theme background, then wires the record link, investing and the countdown. The data
 * index is computed once per bind and captured by every listener, which then reads and writes the
 * adapter's data at that index. Countdown views are kept under the same index so
 * destoryCountDownTimer can stop them. When a countdown finishes, the item is marked ended and
 * rebound, which switches it to the ended layout.
 */
package com.pelvitec.movie.community.mvp.ui.adapter

import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.common.use.delayclick.HOnClickListener
import com.flyco.roundview.RoundLinearLayout
import com.ms.banner.Banner
import com.ms.banner.holder.BannerData
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.common.view.BannerViewHolder
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonres.utils.CountDownManager
import com.pelvitec.movie.commonres.utils.TimesUtils
import com.pelvitec.movie.commonservice.community.bean.rep.OneDollarResponse
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.mvp.ui.widget.ActivityEndView
import com.pelvitec.movie.community.mvp.ui.widget.AmountInvestedView
import com.pelvitec.movie.community.mvp.ui.widget.CountDownView
import com.pelvitec.movie.community.mvp.ui.widget.OneYuanProgressView

/**
 * description： 1元约战的帖子列表
 */
class OneDollarDatingAdapter :
    HLWBaseAdapter<OneDollarResponse, HLWBaseViewHolder>(R.layout.item_onedollardating) {
    /**
     * Receives the chosen amount together with the row's data index, not the index reported by
     * AmountInvestedView.
     */
    var investListener: AmountInvestedView.InvestListener? = null  //投资金额监听
    var countDownViews: java.util.ArrayList<CountDownView> =
        java.util.ArrayList() //在recyclerview中，需要保存下所有的countDownView进行销毁
        private set

    override fun convert(holder: HLWBaseViewHolder?, data: OneDollarResponse) {
        holder?.setText(R.id.tv_title, data.actName ?: "")
        holder?.setGone(R.id.rv_lable, !data.actAddr.isNullOrEmpty())
        holder?.setText(R.id.rv_lable, data.actAddr ?: "")

        initBanner(holder, data)
        setStatus(holder, data)

        //修改1元活动主题
        val rl_layout = holder?.getView<RoundLinearLayout>(R.id.rl_layout)
        // An empty theme colour falls back to the gradient style; otherwise the string goes to
        // Color.parseColor, for example "#FF8800".
        val colorStr = ChannelInfoMgr.getInstance().getsActThemeInfo().bgColor
        if (colorStr.isEmpty()) {
            rl_layout?.delegate?.setGradient(R.style.gradient_1yuan_bg)
        } else {
            rl_layout?.delegate?.setBackgroundColor(Color.parseColor(colorStr))
        }

        //添加下划线
        val tv_record = holder?.getView<TextView>(R.id.tv_record)
        // Assigning flags replaces every paint flag, so anti-aliasing has to be switched on again
        // right after.
        tv_record?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        tv_record?.paint?.isAntiAlias = true

        //查看参与记录
        val layoutPosition = holder?.layoutPosition!!
        // Subtracts header rows. For example, with one header, layoutPosition 3 gives data index
        // 2.
        val position = layoutPosition - headerLayoutCount
        holder?.setOnClickListener(R.id.tv_record, object : HOnClickListener() {
            override fun onMultiClick(v: View) {
                // Uses the index captured at bind time, not the holder's position at click time.
                StartActivityUtils.startInvestRecord(this@OneDollarDatingAdapter.data[position])
            }
        })

        //金额进度条
        val aiv_view = holder?.getView<AmountInvestedView>(R.id.aiv_view)
        aiv_view?.setmInvestListener(object : AmountInvestedView.InvestListener {
            override fun investMoney(money: Int, index: Int) {
                investListener?.investMoney(money, position)
            }
        })

        //倒计时
        val cdv_time = holder?.getView<CountDownView>(R.id.cdv_time)
        cdv_time?.let {
            // A rebind at an index already held replaces that entry; otherwise the view is
            // appended to the end.
            if (countDownViews!!.size - 1 >= position) {
                countDownViews[position] = cdv_time
            } else {
                countDownViews!!.add(cdv_time)
            }
        }

        holder?.getView<CountDownView>(R.id.cdv_time)?.setListener(object :
            CountDownManager.TimeClickListener {
            override fun getTime(time: Long) {
                // Writes each tick's remaining time onto the item at the captured index.
                this@OneDollarDatingAdapter.data[position].remainingSeconds = time
            }

            override fun countDownCompelete() {
                this@OneDollarDatingAdapter.data[position].aptStatus = OneDollarResponse.ACTIVITY_END
                // Posting to the main looper makes notifyItemChanged run on the main thread,
                // whichever thread delivers this callback.
                Handler(Looper.getMainLooper()).post { notifyItemChanged(holder?.layoutPosition!!)}
            }

        })


    }

    /**
     * description： 初始化轮播图
     */
    private fun initBanner(holder: HLWBaseViewHolder?, data: OneDollarResponse) {
        val list = ArrayList<String>()
        val pics = data.imgsPath ?: arrayListOf()
        val bannerList = ArrayList<BannerData<String>>()
        for (bannerUrl in pics) {
            list.add("")
            val banner = BannerData<String>()
            banner.bannerUrl = bannerUrl
            banner.title = ""
            banner.data = ""
            // For coming-soon items, each picture is replaced by the theme's not-started image, or
            // by the local placeholder with an empty URL when the theme has none. The page count
            // still follows imgsPath.
            if (data.aptStatus == OneDollarResponse.ACTIVITY_COMING_SOON) {
                val imgUrl = ChannelInfoMgr.getInstance().getsActThemeInfo().noStartImg
                if (imgUrl.isEmpty()) {
                    banner.placeholderResId = R.mipmap.oneyuan_comingsoon_bg;
                    banner.bannerUrl = ""
                } else {
                    banner.bannerUrl = HImageConfig.getImgUrlOutside(imgUrl)
                }
            }
            bannerList.add(banner)
        }


        // The offscreen limit equals the picture count, so every page stays loaded. The click
        // listener does nothing.
        holder?.getView<Banner>(R.id.banner)?.setBannerTitles(list)
            ?.setAutoPlay(true)
            ?.setOffscreenPageLimit(pics.size)
            ?.setPages(bannerList, BannerViewHolder())
            ?.setIndicatorGravity(6)
            ?.setOnBannerClickListener{_,_ ->
            }?.start()

    }

    /**
     * description： 帖子状态的处理
     */
    private fun setStatus(holder: HLWBaseViewHolder?, data: OneDollarResponse) {
        val activityEndView = holder?.getView<ActivityEndView>(R.id.aev_view)
        val oneYuanProgressView = holder?.getView<OneYuanProgressView>(R.id.oyp_progress)
        oneYuanProgressView?.setAmount(data.actAmount / 100, data.baseAmount / 100)

        // Every panel is first put into a default state, so a recycled row from another status is
        // reset before the branch for this status adjusts it.
        activityEndView?.visibility = View.VISIBLE
        activityEndView?.setType(data.aptStatus)

        holder?.setGone(R.id.tv_record, true)
        holder?.setGone(R.id.aev_view, true)
        holder?.setGone(R.id.aiv_view, false)
        holder?.setGone(R.id.cdv_time, false)
        holder?.setGone(R.id.oyp_progress, true)
        //即将开始的
        if (data.aptStatus == OneDollarResponse.ACTIVITY_COMING_SOON) {
            // Coming soon shows the start time, with a missing startTime treated as 0.
            activityEndView?.setStartTime(TimesUtils.getHMSTime(data.startTime ?: 0L))
            holder?.setGone(R.id.tv_record, false)
            holder?.setGone(R.id.oyp_progress, false)
        } else if (data.aptStatus == OneDollarResponse.ACTIVITY_AWARD) {
            // Award shows the invitation code, or an empty string when none is set.
            activityEndView?.setInvacationData("${data.invitationCode ?: ""}")
        }
        //退款的
        else if (data.aptStatus == OneDollarResponse.ACTIVITY_REFUND) {

        }
        //进行中的
        else if (data.aptStatus == OneDollarResponse.ACTIVITY_PROCESSING) {
            // Processing hides the end view and starts the countdown from endTime minus now. For
            // example, an endTime 10,000 ms ahead starts a 10-second countdown.
            activityEndView?.visibility = View.GONE
            holder?.setGone(R.id.aev_view, false)
            holder?.setGone(R.id.cdv_time, true)
            holder?.setGone(R.id.aiv_view, true)
            holder?.getView<CountDownView>(R.id.cdv_time)
                ?.startCountDownTime((data.endTime ?: 0L) - System.currentTimeMillis())
            holder?.getView<AmountInvestedView>(R.id.aiv_view)?.setTotalInvestedMoney(
                data.actAmount,
                data.bettingAmount
            )


        }
        //结束的
        else if (data.aptStatus == OneDollarResponse.ACTIVITY_END) {

        }
    }

    override fun setNewData(newData: MutableList<OneDollarResponse>?) {
        // Runs after the data is replaced, emptying the countdown list so the binds that follow
        // rebuild it under the new indices.
        super.setNewData(newData)
        if (countDownViews==null||countDownViews.isNullOrEmpty()){
            countDownViews=ArrayList()
        }else{
            countDownViews.clear()
        }
    }

    /**
     * description： 销毁倒计时
     */
    fun destoryCountDownTimer(){
        // Stops every countdown view recorded since the last setNewData.
        for (countDowwView in countDownViews){
            countDowwView.destroyCountDownTime()
        }
    }
}
