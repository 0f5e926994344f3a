/*
 * Looks up an invite record by code from a search box. When the keyboard's search action fires
 * with some text, it hides the keyboard and asks UserModelService for the record matching that
 * code. A record with an invitation code is shown, and one without is shown as empty. The service
 * is resolved lazily by route path.
 */
package com.pelvitec.movie.user.mvp.presenter

import android.content.Intent
import android.text.TextUtils
import android.view.inputmethod.EditorInfo

import com.common.use.util.KeyboardUtils
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.pay.bean.rep.Promotionp
import com.pelvitec.movie.commonservice.user.service.UserModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.user.mvp.contract.MySearchPromotionContract

@FragmentScope
class MySearchPromotionPresenter(model: MySearchPromotionContract.Model, rootView: MySearchPromotionContract.View) : HLWBasePresenter<MySearchPromotionContract.Model, MySearchPromotionContract.View>(model, rootView) {

    private val userModelService: UserModelService by lazy {
        ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl")
    }

    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)
    }

    /**
     * Returns true for every search action, so the caller treats the event as handled even when
     * the text is empty and no query is sent. Other actions return false.
     */
    fun isActionSearch(actionId: Int, searchText: String): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(searchText)) {
                KeyboardUtils.hideSoftInput(mRootView!!.hActivity)
                queryUserVipInviteLogForCode(searchText)
            }
            true
        } else {
            false
        }
    }

    private fun queryUserVipInviteLogForCode(code: String) {
        userModelService.queryUserVipInviteLogForCode(composeHasLoading(mRootView), object : NetModelCallback<Promotionp?> {
            override fun onSuccess(data: Promotionp?) {
                // A null result changes nothing on the view.
                if (data != null) {
                    if (!TextUtils.isEmpty(data.invitationCode)) {
                        mRootView!!.showData(data)
                    } else {
                        mRootView!!.showEmpty()
                    }
                }
            }

            // Failures are not passed to the view, so the screen keeps its previous state.
            override fun onFail(code: String?) {
            }
        }, code)
    }

}
