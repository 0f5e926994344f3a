/*
 * Renders a banner carousel of view type 22 from a list of PBootADs in the item's data. Each ad
 * becomes a BannerData holding title, image url and the ad itself, then the Banner is configured
 * and started. A banner tap reads the ad back from the tapped view's tag and posts it on EventBus
 * under "click_boot_ads", the same tag UpAdProvider uses. bannerView holds the view from the
 * latest convert, and initBanner configures only that view.
 */
package com.pelvitec.movie.home.mvp.ui.adapter

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.common.use.delayclick.HOnClickListener
import com.ms.banner.Banner
import com.ms.banner.holder.BannerData
import com.pelvitec.movie.common.view.BannerViewHolder
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.ad.bean.PBootADs
import com.pelvitec.movie.home.R
import org.simple.eventbus.EventBus

class UpBannerItemProvider : BaseItemProvider<MultiTypeItem, HLWBaseViewHolder>() {

    /**
     * Overwritten on every convert call.
     */
    private var bannerView: Banner? = null

    override fun layout(): Int = R.layout.item_adapter_home_up_banner

    override fun convert(helper: HLWBaseViewHolder?, data: MultiTypeItem?, position: Int) {
        bannerView = helper?.getView<Banner>(R.id.banner_ad)
        // The cast checks no element types; an element of another type fails later, when the loop
        // reads it as PBootADs.
        val bannerData = data?.data as List<PBootADs>?
        if (bannerData != null && bannerData.isNotEmpty()) initBanner(bannerData)
    }

    @Suppress("UNCHECKED_CAST")
    private fun initBanner(banner: List<PBootADs>) {
        val beanList = ArrayList<BannerData<PBootADs>>()
        val title = ArrayList<String>()
        // titles and beanList are filled in the same order, one entry per ad.
        for (item in banner) {
            val bannerdata = BannerData<PBootADs>()
            bannerdata.title = item.title
            bannerdata.bannerUrl = item.thumbnailUrl
            bannerdata.data = item
            title.add(item.title)
            beanList.add(bannerdata)
        }
        // Each step is called with ?. on the previous result, so if any step returns null, later
        // steps, including start, are skipped.
        bannerView?.run {
            this.setBannerTitles(title)
                ?.setAutoPlay(true)
                ?.setOffscreenPageLimit(beanList.size)
                ?.setPages(beanList, BannerViewHolder())
                ?.setBannerStyle(5)
                ?.setOnClickBannerListener(object : HOnClickListener(1000) {
                    override fun onMultiClick(view: View?) {
                        // A view without a tag is ignored; a tag of another type throws inside the
                        // try and is only printed, so that tap does nothing.
                        view?.tag?.let {
                            try {
                                val bannerData = (it as BannerData<PBootADs>).data as PBootADs
                                EventBus.getDefault().post(bannerData, "click_boot_ads")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
                ?.start()
        }
    }

    override fun viewType(): Int = 22
}
