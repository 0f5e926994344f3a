/*
 * Shows creation entries as image cards and opens a web page when a card is tapped. convert loads
 * each item's imgUrl as a possibly animated image over a slender-rectangle placeholder, then
 * attaches a click handler: items with targetType 1 open through WebViewUtils with a link built by
 * getH5Url, and every other item, including a null one, opens through StartActivityUtils with a
 * link from getUrl and a bundle of display flags. Both builders put the session brand's h5DownUrl
 * in front of any link not starting with "http".
 */
package com.pelvitec.movie.user.mvp.adapter

import android.os.Bundle
import android.widget.ImageView

import com.common.use.util.EncodeUtils
import com.common.use.util.StringUtils
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonres.utils.HLWurlUtils
import com.pelvitec.movie.commonres.utils.WebViewUtils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.sys.SystemConfigMrg
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.mvp.model.entity.rep.MakeMoneyp

//创作列表Adapter
class CreationListAdapter:HLWBaseAdapter<MakeMoneyp,HLWBaseViewHolder>(R.layout.item_creation){



    override fun convert(holder: HLWBaseViewHolder?, item: MakeMoneyp?) {
        val hImageConfig = holder?.getmHImageConfig()//获取配置的实例
        val view = holder?.getView<ImageView>(R.id.iv_card)//获取控件

        hImageConfig?.providerPlaceholderSlenderRectangle()//设置占位图

        hImageConfig?.loadGifImg(view!!, StringUtils.emptyString(item?.imgUrl))//设置网络图片（使用取空
        // 函数防止逻辑失败='')

        holder?.itemView?.setOnClickListener{//跳转操作
            if (item != null && item.targetType == 1){//（判断跳转方式）

                // The activity is looked up when the card is tapped, so the page opens over
                // whatever screen is on top at that moment.
                val activity = AppManager.getAppManager().topActivity//获取当前的activity
                val topActivity =item.targetValue
                val topTitle =item.title

                WebViewUtils.startNoParamsWebViewActivity(activity,getH5Url(topActivity,topTitle),mContext.getString(R.string.dialog_toast_url_error))

            }else{
                val bundle = Bundle()
                bundle.putString("web_url", getUrl(item?.targetValue))
                bundle.putBoolean("is_video_make_money", true)
                bundle.putString("title", item?.title)
                bundle.putBoolean("show_title", false)
                bundle.putBoolean("web_has_right_icon", true)
                StartActivityUtils.normalWebviewActivity(bundle)

            }

            }
    }


    private fun getUrl(url: String?): String {//拼接链接
        val empty = StringUtils.emptyString(url)
        val fullUrl = if (!empty.startsWith("http")) {
            SessionManager.getDefault().sessionBrand?.h5DownUrl + url
        } else {
            url
        }
        // "?" is looked up in the link as passed in, not in the prefixed one
        return if (StringUtils.emptyString(url).contains("?")) {
            "$fullUrl&n=1"
        } else {
            "$fullUrl?n=1"
        }
    }


    /**
     * Unlike getUrl, the "?" check here runs on the prefixed link; lang, the encoded title, the
     * encoded website URL and the invitation code are appended, the code added as it is without
     * encoding.
     */
    private fun getH5Url(url: String, title: String): String {//拼接H5链接url
        var url = url
        val temp = StringUtils.emptyString(url)
        if (!temp.startsWith("http")) {
            url = SessionManager.getDefault().sessionBrand?.h5DownUrl + url
        }
        val encodeH5StartUrl = EncodeUtils.urlEncode(HLWurlUtils.getWebSiteUrl())
        val invitationCode = SessionManager.getDefault().invitationCode
        val encodeTitle = EncodeUtils.urlEncode(title)
        val data1 = StringUtils.emptyString(url)
        return if (data1.contains("?")) {
            url + "&lang=" + SystemConfigMrg.getAppLanguage().appLanguage + "&tit=" + encodeTitle + "&h=" + encodeH5StartUrl + "&c=" + invitationCode
        } else {
            url + "?lang=" + SystemConfigMrg.getAppLanguage().appLanguage + "&tit=" + encodeTitle + "&h=" + encodeH5StartUrl + "&c=" + invitationCode
        }
    }
}
