/*
 * Decides which feedback categories the SDK shows, keyed by the string cfKey. handlerQaTypeList
 * drops an item only when its key is one of five keys and the matching close check returns true.
 * showRechargeExample turns on the recharge example for key 4 only when language mode is off.
 */
package com.pelvitec.movie.fb.sdkimpl.loader

import com.dramenia.lib.core.FeedbackShowLoader
import com.dramenia.lib.feedback.bean.MyListBean
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.commonsdk.RunEnv
import com.pelvitec.movie.commonservice.cache.session.SessionManager

class FBFeedbackRechargeLoader : FeedbackShowLoader{

    override fun showRechargeExample(cfKey: String): Boolean {
        if (RunEnv.getInstance().isLanguage){
            return false
        }
        return cfKey == "4"
    }

    override fun handlerQaTypeList(list: List<MyListBean>): List<MyListBean> {
        // Example: with video upload off in the session brand and live closed, items with keys 2
        // and 8 are removed, while keys 4 and 5 always stay because their checks return false.
        return list.filterNot {
            it.cfKey == "2"  && closeUpload()
        }.filterNot {
            it.cfKey == "4"  && closeRecharge()
        }.filterNot {
            it.cfKey == "5"  && closeWithDraw()
        }.filterNot {
            it.cfKey == "8" && closeLive()
        }.filterNot { it.cfKey == "9" && closeGame()

        }
    }

    /*是否关闭上传--true关闭--false不关闭*/
    fun closeUpload():Boolean{
        val sessionBrand = SessionManager.getDefault().sessionBrand
        // With no session brand, upload is treated as open.
        if (null != sessionBrand) {
            return !sessionBrand.isVideoUpFlag
        }
        return false
    }

    /*是否关闭直播--true关闭--false不关闭*/
    fun closeLive():Boolean{
        return !ChannelInfoMgr.getIsOpenLive()
    }

    /*是否关闭游戏--true关闭--false不关闭*/
    fun closeGame():Boolean{
        return !ChannelInfoMgr.isOpenGamecenter()
    }

    /*是否关闭充值--true关闭--false不关闭*/
    fun closeRecharge():Boolean{
        return false
    }

    /*是否关闭提现--true关闭--false不关闭*/
    fun closeWithDraw():Boolean{
        return false
    }

    companion object
}
