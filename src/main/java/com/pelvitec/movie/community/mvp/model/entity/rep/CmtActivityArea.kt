/*
 * Holds one community banner as a Parcelable record and converts it into the shared PBootADs type,
 * so banners can go wherever ads are handled; relative target values become full H5 urls during
 * that conversion.
 */
package com.pelvitec.movie.community.mvp.model.entity.rep

import android.annotation.SuppressLint
import android.os.Parcelable

import com.common.use.util.StringUtils
import com.pelvitec.movie.commonservice.ad.bean.PBootADs
import com.pelvitec.movie.commonservice.cache.session.SessionManager

import kotlinx.parcelize.Parcelize

/**
 * 社区Banner
 *
 * @Parcelize 自动实现序列化
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class CmtActivityArea(
    // 子项目id
    var brandId: Int,

    var gmtCreate: String,

    var gmtModified: String,

    // banner 的id
    var id: Int,

    //Banner图的url
    var imgUrl: String,

    // 排序
    var orderNum: Int,

    // 参数开关
    var paramsSwitch: Int,

    // 上下线状态
    var state: Int,

    // 跳转类型
    var targetType: Int,

    // 跳转的页面
    var targetValue: String,

    // 标题
    var title: String
) : Parcelable {

    /**
     * 转换为 通用的 PBootADs
     */
    fun toPBootADs(): PBootADs {

        // Only id, the target fields, paramsSwitch and title carry over; imgUrl, orderNum, state,
        // brandId and the timestamps are dropped.
        val pBootADs = PBootADs()
        pBootADs.id = id
        pBootADs.targetType = targetType
        pBootADs.targetValue = targetValue
        pBootADs.androidUrl = getH5Url(targetValue)
        pBootADs.paramsSwitch = paramsSwitch
        pBootADs.title = title
        pBootADs.setNoRecord(true)
        return pBootADs
    }

    /**
     * 组装H5的url
     *
     * @param url
     * @return
     */
    private fun getH5Url(url: String?): String? {
        var result = url
        // A target not starting with http is treated as relative and prefixed with the session
        // brand's h5DownUrl, so "detail/5" becomes h5DownUrl + "detail/5"; one starting with http
        // is kept as it is.
        if (!StringUtils.emptyString(url).startsWith("http")) {
            result = SessionManager.getDefault()
                .sessionBrand?.h5DownUrl.toString() + url
        } else if (null == result) {
            result = ""
        }
        return result
    }

}
