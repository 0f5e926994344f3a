/*
 * Loads feedback order lists for a config key. It pages through one of three remote services and
 * converts each service's records into the feedback library's FeedBackOrderInfo. refreshData and
 * loadMoreData map a key to a fetcher and say whether paging restarts. The fetcher sends
 * currentPage, hands the converted results to the caller's NetCallback, and moves to the next page
 * after a successful reply. All fetchers share the one currentPage counter, so a refresh must come
 * before loading more whenever the key changes.
 */
package com.pelvitec.movie.fb.sdkimpl.loader

import com.dramenia.lib.core.NetCallback
import com.dramenia.lib.core.OrderDataLoader
import com.dramenia.lib.feedback.bean.FeedBackOrderInfo
import com.pelvitec.movie.common.Transformer
import com.pelvitec.movie.commonservice.user.bean.BaseJcData
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonres.utils.TimesUtils
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.game.service.GameModelService
import com.pelvitec.movie.commonservice.pay.service.PayModelService
import com.pelvitec.movie.commonservice.user.bean.OrderPaymentp
import com.pelvitec.movie.commonservice.user.service.UserModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.commonservice.utils.MoneyUtils

class FBOrderDataRefreshLoader: OrderDataLoader {
    companion object

    private val userModelService by lazy {
        ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl") as UserModelService
    }
    private val mPayModelService by lazy {
        (ARouterUtils.convertServiceForUri("/pay/service/PayModelServiceImpl") as PayModelService)
    }
    private val gameModelService by lazy {
        (ARouterUtils.convertServiceForUri("/game/service/GameModelServiceImpl") as GameModelService)
    }
    /**
     * Next page to request, shared by every fetcher. A refresh resets it to 1, and each successful
     * reply raises it by one, even when that page came back empty. A failure leaves it unchanged,
     * so the same page is asked for again. Example: a refresh asks for page 1 and leaves the
     * counter at 2, and the next loadMoreData asks for page 2.
     */
    var currentPage: Int = 1

    override fun refreshData(typeCfKey: String, callback: NetCallback<List<FeedBackOrderInfo>>) {
        // Keys 40001 and 40003 use the pay service with type 1 or 2, and 40002 uses the user order
        // list. Keys 90001 and 90002 use the game exchange query with type 1 or 2. Any other key
        // matches no branch, and the callback is never called.
        when(typeCfKey){
            "40001" -> feedbackFindOrders(1, true, callback)
            "40002" -> getOrderList(true, callback)
            "40003" -> feedbackFindOrders(2, true, callback)
            "90001" -> queryExchangeOrderPage(1,true, callback)
            "90002" -> queryExchangeOrderPage(2,true, callback)
        }
    }

    /**
     * Same key mapping as refreshData, but it continues from currentPage instead of resetting it.
     */
    override fun loadMoreData(typeCfKey: String, callback: NetCallback<List<FeedBackOrderInfo>>) {
        when(typeCfKey){
            "40001" -> feedbackFindOrders(1, false, callback)
            "40002" -> getOrderList(false, callback)
            "40003" -> feedbackFindOrders(2, false, callback)
            "90001" -> queryExchangeOrderPage(1,false, callback)
            "90002" -> queryExchangeOrderPage(2,false, callback)
        }
    }

    fun getOrderList(isRefresh: Boolean, callback: NetCallback<List<FeedBackOrderInfo>>?) {
        if (isRefresh) currentPage = 1
        userModelService.getOrderList(Transformer.getInstance().composeNoLoading<BaseJcData<List<OrderPaymentp>>>(),
            object : NetModelCallback<List<OrderPaymentp>> {
                override fun onSuccess(data: List<OrderPaymentp>?) {
                    // A null or empty page is reported to the caller as an empty list, not as a
                    // failure.
                    if (data == null || data.isEmpty()) {
                        callback?.onSuccess(ArrayList<FeedBackOrderInfo>())
                    } else {
                        callback?.onSuccess(orderPaymentToOrderInfo(data))
                    }
                    currentPage++
                }

                override fun onFail(code: String?) {
                    callback?.onFail(code)
                }
                // Transport errors reach the caller through onFail with the throwable's message,
                // which may be null.
                override fun onError(code: Throwable?) {
                    callback?.onFail(code?.message)
                }
            }, currentPage)
    }

    fun feedbackFindOrders(type: Int, isRefresh: Boolean, callback: NetCallback<List<FeedBackOrderInfo>>?) {
        if (isRefresh) currentPage = 1
        mPayModelService.feedbackFindOrders(currentPage, type, Transformer.getInstance().composeNoLoading<BaseRep<List<com.pelvitec.movie.commonservice.pay.bean.req.FeedBackOrderInfo>>>(),
            object : NetModelCallback<List<com.pelvitec.movie.commonservice.pay.bean.req.FeedBackOrderInfo>> {
                override fun onSuccess(data: List<com.pelvitec.movie.commonservice.pay.bean.req.FeedBackOrderInfo>?) {

                    if (data == null || data.isEmpty()) {
                        callback?.onSuccess(ArrayList<FeedBackOrderInfo>())
                    } else {
                        callback?.onSuccess(orderPaymentToNewOrderInfo(data))
                    }
                    currentPage++
                }

                override fun onFail(code: String?) {
                    callback?.onFail(code)
                }
            })
    }

    fun queryExchangeOrderPage(type: Int, isRefresh: Boolean, callback: NetCallback<List<FeedBackOrderInfo>>?) {
        if (isRefresh) currentPage = 1
        // Unlike the other two fetchers, this call leaves the response type for the compiler to
        // infer from the callback.
        gameModelService.queryExchangeOrderPage(currentPage, type, Transformer.getInstance().composeNoLoading(),
            object : NetModelCallback<List<com.pelvitec.movie.commonservice.pay.bean.req.FeedBackOrderInfo>> {
                override fun onSuccess(data: List<com.pelvitec.movie.commonservice.pay.bean.req.FeedBackOrderInfo>?) {

                    if (data == null || data.isEmpty()) {
                        callback?.onSuccess(ArrayList<com.dramenia.lib.feedback.bean.FeedBackOrderInfo>())
                    } else {
                        callback?.onSuccess(orderPaymentToNewOrderInfo(data))
                    }
                    currentPage++
                }

                override fun onFail(code: String?) {
                    callback?.onFail(code)
                }
            })
    }

    /**
     * Maps user-service payments to feedback orders. createTime is formatted by
     * TimesUtils.getHMSTime, and amount goes through MoneyUtils.getRealMoneyCent. A missing name
     * or id becomes an empty string, and the status is always 1.
     */
    fun orderPaymentToOrderInfo(data: List<OrderPaymentp>?):List<com.dramenia.lib.feedback.bean.FeedBackOrderInfo>{
        val list = ArrayList<com.dramenia.lib.feedback.bean.FeedBackOrderInfo>()
        data?.let {
            for (paymentp in it){
                val createTime = TimesUtils.getHMSTime(paymentp.createTime)
                list.add(com.dramenia.lib.feedback.bean.FeedBackOrderInfo(
                    paymentp.skuName?:"",
                    MoneyUtils.getRealMoneyCent(paymentp.amount),
                    paymentp.id?:"",
                    createTime,
                    1
                ))
            }
        }
        return list
    }

    /**
     * Maps pay and game service records field by field. A null name, amount or id becomes an empty
     * string, and a null order time becomes 0. orderStatusInt is passed through unchanged.
     */
    fun orderPaymentToNewOrderInfo(data: List<com.pelvitec.movie.commonservice.pay.bean.req.FeedBackOrderInfo>?):List<com.dramenia.lib.feedback.bean.FeedBackOrderInfo>{
        val list = ArrayList<com.dramenia.lib.feedback.bean.FeedBackOrderInfo>()
        data?.let {
            for (info in it) {
                list.add(com.dramenia.lib.feedback.bean.FeedBackOrderInfo(
                    info.name?:"",
                    info.orderAmount?:"",
                    info.orderId?:"",
                    info.orderTime?:0L,
                    info.orderStatusInt
                ))
            }
        }
        return list
    }

}
