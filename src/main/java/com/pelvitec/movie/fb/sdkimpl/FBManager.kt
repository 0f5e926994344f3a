/*
 * Wires this app's loader and callback implementations, plus a Glide image loader, into the FBSdk
 * static setters in one call.
 */
package com.pelvitec.movie.fb.sdkimpl

import com.dramenia.FBSdk
import com.dramenia.lib.client.GlideImageLoader
import com.pelvitec.movie.fb.sdkimpl.loader.CommonFeedbackImpl
import com.pelvitec.movie.fb.sdkimpl.loader.FBFeedbackRechargeLoader
import com.pelvitec.movie.fb.sdkimpl.loader.FBMessageLoader
import com.pelvitec.movie.fb.sdkimpl.loader.FBOrderDataRefreshLoader
import com.pelvitec.movie.fb.sdkimpl.loader.FBOrderListDataLoader

object FBManager {
    /**
     * Each line passes a new instance to an FBSdk setter, so calling initSDK again hands the SDK
     * fresh objects.
     */
    fun initSDK(){//用于初始化回调接口
        FBSdk.setImageLoader(GlideImageLoader())
        FBSdk.setOrderDataRefreshLoader(FBOrderDataRefreshLoader())
        FBSdk.setOrderListDataLoader(FBOrderListDataLoader())
        FBSdk.setFeedbackShowLoader(FBFeedbackRechargeLoader())
        FBSdk.setFbMessageCallback(FBMessageLoader())
        FBSdk.setCommonFeedback(CommonFeedbackImpl())
    }
}
