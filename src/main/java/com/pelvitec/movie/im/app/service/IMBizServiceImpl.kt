/*
 * Implements the IM business service reachable through ARouter, which sends recommended chats to
 * the popup service and clears IM data through IMService.
 */
package com.pelvitec.movie.im.app.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.commonservice.common.HBizService
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.im.bean.ChatInfo
import com.pelvitec.movie.commonservice.im.service.IMBizService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.im.mvp.model.db.service.IMService

@Route(path = "/chat/service/IMBizServiceImpl")
class IMBizServiceImpl : HBizService(), IMBizService {

    private var mPopupWindowService: PopupWindowService? = null
    private val mIMModelService = IMModelServiceImpl()

    override fun init(context: Context?) {
        super.init(context)
        // Looked up by route. Until init runs, or if the lookup yields null, sayHello still
        // fetches data but shows nothing.
        mPopupWindowService = ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService?
    }

    override fun sayHello() {
        // Only a non-empty recommended list opens the hello view, on whichever activity is
        // currently on top; failures are silently ignored.
        mIMModelService.recommendChatInfoList(object : NetModelCallback<List<ChatInfo>> {
            override fun onSuccess(data: List<ChatInfo>?) {
                if (data != null && data.isNotEmpty()) {
                    mPopupWindowService?.chatHelloView(AppManager.getAppManager().topActivity, data)
                }
            }

            override fun onFail(code: String?) {
            }
        })
    }

    override fun cleanIMCache() {
        IMService.clearIMData()
    }

}
