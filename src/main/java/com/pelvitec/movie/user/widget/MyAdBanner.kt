/*
 * Shows up to ten ads as an auto-playing image banner and posts the tapped ad on the event bus.
 * initBanner wraps each ad in a BannerData holding its thumbnail URL and the ad itself, then
 * configures and starts the banner. The click listener reads that BannerData back from the clicked
 * view's tag.
 */
package com.pelvitec.movie.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.common.use.delayclick.HOnClickListener
import com.common.use.util.ArrayUtils
import com.ms.banner.Banner
import com.ms.banner.holder.BannerData
import com.pelvitec.movie.common.view.BannerViewHolder
import com.pelvitec.movie.commonservice.ad.bean.PBootADs
import com.pelvitec.movie.user.R
import org.simple.eventbus.EventBus

class MyAdBanner(context: Context,attrs: AttributeSet?): LinearLayout(context,attrs)  {
    lateinit var banner: Banner
    init {
        initView()
    }

    fun initView(){
        // Inflating with this as the parent and attach set to true returns this layout itself. The
        // params below therefore apply to the widget, and banner is found among its children.
        val view = LayoutInflater.from(context).inflate(R.layout.widget_my_ad_banner,this,true)
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT)
        banner = view.findViewById(R.id.banner_ad)
    }

    var time:Long=0;
    fun  initBanner(bannerList:List<Any>) {
        if (ArrayUtils.isEmpty(bannerList)){
            return
        }
        val models = ArrayList<BannerData<Any>>()
        val titles = ArrayList<String>()
        // at most 10 banners are shown
        var num = bannerList.size
        if (num>10){
            num = 10
        }
        // Each element must be a PBootADs, because this cast is outside any try; for example, 14
        // ads make num 10, so ads 10 to 13 are dropped.
        for (i in 0 until num) {
            val bannerData = BannerData<Any>()
            bannerData.title = ""
            bannerData.bannerUrl = (bannerList[i] as PBootADs).thumbnailUrl;
            bannerData.data = bannerList[i]
            // One empty title is added per page, so titles stays the same length as models.
            titles.add("")
            models.add(bannerData)
        }

        //数据设置
        banner.setBannerTitles(titles)
            .setAutoPlay(true)
            .setOffscreenPageLimit(models.size)
            .setPages(models, BannerViewHolder())
            .setBannerStyle(1)
            .setDelayTime(6000)
            .setOnClickBannerListener(object: HOnClickListener(1000) {
                // A null tag ends the click with nothing posted. If the tag is not a BannerData,
                // or its data is not a PBootADs, the exception is caught and printed, and nothing
                // is posted.
                override fun onMultiClick(view: View?) {
                    val tag = view?.tag
                    tag?:return;
                    try {
                        val ads = (tag as BannerData<Any>).data
                        // Subscribers receive the ad under the tag click_boot_ads.
                        EventBus.getDefault().post(ads as PBootADs, "click_boot_ads")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
            .start()
    }
}
