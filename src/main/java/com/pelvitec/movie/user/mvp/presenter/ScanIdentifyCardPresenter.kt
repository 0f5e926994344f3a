/*
 * Presenter for the identity-card scan screen. init resolves five services through ARouter and
 * sets the title from an intent flag. The lateinit service fields cannot be used until init has
 * run. scanView is internal and mLVideoModelService is public, so the separate channel callback
 * and dialog listener can reach the view and clear video data. initPic starts picture selection
 * through the picture service.
 */
package com.pelvitec.movie.user.mvp.presenter

import android.content.Intent

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService
import com.pelvitec.movie.commonservice.lvideo.service.SelectPicCallBack
import com.pelvitec.movie.commonservice.lvideo.service.SelectPicService
import com.pelvitec.movie.commonservice.systemsetting.service.SystemSettingModelService
import com.pelvitec.movie.commonservice.user.service.ScanBizService
import com.pelvitec.movie.commonservice.user.service.UserModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.mvp.contract.ScanIdentifyCardContract

@ActivityScope
class ScanIdentifyCardPresenter(
    model: ScanIdentifyCardContract.Model,
    rootView: ScanIdentifyCardContract.View
) : HLWBasePresenter<ScanIdentifyCardContract.Model, ScanIdentifyCardContract.View>(
    model,
    rootView
) {

    /**
     * True when launched for identity-card login. It stays false when the intent lacks the extra
     * or sets it to false.
     */
    private var isIdentify = false

    /**
     * Assigned in init; reading any of these lateinit fields earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSystemSettingModelService: SystemSettingModelService
    private lateinit var userModelService: UserModelService
    lateinit var mLVideoModelService: LVideoModelService
    private lateinit var scanBizService: ScanBizService
    private lateinit var selectPicService: SelectPicService

    // Gives the callbacks of this package access to the protected root view
    internal val scanView: ScanIdentifyCardContract.View
        get() = mRootView

    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)

        // Each cast is to a non-null type, so a lookup that returns null or the wrong type throws
        // and aborts init.
        selectPicService =
            ARouterUtils.convertServiceForUri("/upload/service/SelectPicServiceImpl") as SelectPicService
        userModelService =
            ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl") as UserModelService
        mSystemSettingModelService =
            ARouterUtils.convertServiceForUri("/system_setting/service/SystemSettingModelServiceImpl") as SystemSettingModelService
        mLVideoModelService = ARouterUtils.convertServiceForUri(
            "/lvideo/service/LVideoModelServiceImpl"
        ) as LVideoModelService
        scanBizService =
            ARouterUtils.convertServiceForUri("/user/ScanModelServiceImpl") as ScanBizService

        // The !! throws when the intent is null; an intent without the extra leaves the title
        // unchanged.
        if (dataIntent?.hasExtra("is_identify_card_login")!!) {
            isIdentify = dataIntent.getBooleanExtra("is_identify_card_login", false)
            // The flag picks between the login title and the find title strings.
            if (isIdentify) {
                mRootView.setTitle(mRootView.getHActivity().getString(R.string.user_login_identify_card))
            } else {
                mRootView.setTitle(mRootView.getHActivity().getString(R.string.user_identify_card_find))
            }
        }
    }


    /**
     * Relies on init having assigned selectPicService.
     */
    fun initPic() {

        selectPicService.selectPic(object : SelectPicCallBack {

            override fun cancel() {

            }

            override fun getPicPath(path: String) {

            }
        })
    }
}
