/*
 * Binds earning-task cards that show a single image and open a web page on tap. Target type 1
 * builds an H5 URL carrying the title, site URL and invitation code, and opens it from the top
 * activity. Every other type builds a URL with a flag parameter and launches the normal web view
 * without a title bar. Both URL builders prefix the brand's H5 host onto relative targets.
 */
package com.pelvitec.movie.user.mvp.adapter

import android.os.Bundle
import com.common.use.util.EncodeUtils
import com.common.use.util.StringUtils
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonres.utils.HLWurlUtils
import com.pelvitec.movie.commonres.utils.WebViewUtils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.mvp.model.entity.rep.MakeMoneyp

class MakeMoneyAdapter :
    HLWBaseAdapter<MakeMoneyp?, HLWBaseViewHolder?>(R.layout.item_make_money) {
    override fun convert(hlwBaseViewHolder: HLWBaseViewHolder?, data: MakeMoneyp?) {
        // The grey background config is requested before the image URL is set. A null image URL
        // goes through StringUtils.emptyString.
        hlwBaseViewHolder?.getmHImageConfig()
            ?.providerMyGreyColorBg()
        hlwBaseViewHolder?.setImageUrl(
            R.id.iv_img,
            StringUtils.emptyString(data?.imgUrl)
        )

        hlwBaseViewHolder?.itemView?.setOnClickListener {
            if (data?.targetType == 1){
                val topActivity = AppManager.getAppManager().getTopActivity()
                // The error string is passed for WebViewUtils to use when the URL cannot be
                // opened.
                WebViewUtils.startNoParamsWebViewActivity(topActivity, getH5Url(data.targetValue, data.title),
                    mContext.getString(R.string.dialog_toast_url_error))
            }else{
                var bun = Bundle()
                bun.putString("web_url", getUrl(data?.targetValue))
                bun.putBoolean("is_video_make_money", true)
                bun.putString("title", data?.title)
                bun.putBoolean("show_title", false)
                StartActivityUtils.normalWebviewActivity(bun)
            }
        }
    }

    /**
     * Anything not starting with "http" (which also covers "https") is treated as relative. n=1 is
     * then appended with "&" or "?". For example, "page.html" becomes h5DownUrl + "page.html?n=1",
     * and "page.html?a=2" becomes h5DownUrl + "page.html?a=2&n=1".
     */
    private fun getUrl(url: String?): String? {

        var isUrl: String? = StringUtils.emptyString(url)

        // relative paths are resolved against the brand's H5 host
        if (!isUrl?.startsWith("http")!!) {
            isUrl =
                SessionManager.getDefault().sessionBrand?.h5DownUrl + url
        }

        // The "?" check looks at the original url rather than the prefixed one.
        if (StringUtils.emptyString(url)!!.contains("?")) {
            isUrl += "&n=1"
        } else {
            isUrl += "?n=1"
        }
        return isUrl
    }

    /**
     * The relative-path rule matches getUrl. The title and site URL are URL-encoded, but the
     * invitation code is appended as-is. For example, "page.html" with title "Hi" gives h5DownUrl
     * + "page.html?tit=Hi&h=<encoded site>&c=<code>".
     */
    private fun getH5Url(url: String?, title: String?): String? {
        var isUrl: String? = StringUtils.emptyString(url)

        if (!isUrl?.startsWith("http")!!) {
            isUrl = SessionManager.getDefault().sessionBrand?.h5DownUrl + url
        }

        val h = EncodeUtils.urlEncode(HLWurlUtils.getWebSiteUrl())
        val code = SessionManager.getDefault().invitationCode
        val tit = EncodeUtils.urlEncode(title)
        if (StringUtils.emptyString(isUrl)!!.contains("?")) {
            isUrl += "&tit=$tit&h=$h&c=$code"
        } else {
            isUrl += "?tit=$tit&h=$h&c=$code"
        }
        return isUrl
    }


}
