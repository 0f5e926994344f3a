/*
 * Loads the user's order list page by page through UserModelService. It pushes each page to the
 * view, replacing the list on page 1 and appending after that. currentPage is the shared state:
 * getOrderList resets it to 1 on refresh, sends it with the request and increments it after each
 * successful response. init starts a refresh with the loading view. The first non-empty first page
 * also gets a header and footer note, once, guarded by isFirst, and a failure only shows the error
 * view.
 */
package com.pelvitec.movie.user.mvp.presenter

import com.pelvitec.movie.commonservice.user.bean.BaseJcData
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.user.bean.OrderPaymentp
import com.pelvitec.movie.commonservice.user.service.UserModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.mvp.contract.FeedBackOrderContract

@ActivityScope
class FeedBackOrderPresenter(model: FeedBackOrderContract.Model, rootView: FeedBackOrderContract.View) : HLWBasePresenter<FeedBackOrderContract.Model, FeedBackOrderContract.View>(model, rootView) {
    private var status: Int = 40001
    private val userModelService: UserModelService by lazy {
        ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl")
    }

    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)
        getOrderList(true, true)
    }

    /**
     * Number of the next page to request, starting at 1.
     */
    var currentPage = 1

    /**
     * showLoading only decides whether the loading view is shown first. isRefresh restarts from
     * page 1.
     */
    fun getOrderList(showLoading: Boolean, isRefresh: Boolean) {
        if (isRefresh) currentPage = 1
        if (showLoading) {
            mRootView!!.showLoadingView()
        }
        userModelService.getOrderList(composeNoLoading<BaseJcData<List<OrderPaymentp>>>(), object : NetModelCallback<List<OrderPaymentp>?> {
            override fun onSuccess(data: List<OrderPaymentp>?) {
                // Null and empty results both pass an empty list. On page 1 this clears the shown
                // list, and on later pages it adds nothing.
                if (data.isNullOrEmpty()) {
                    if (currentPage == 1) {
                        mRootView!!.setData(ArrayList())
                    } else {
                        mRootView!!.addData(ArrayList())
                    }
                } else {
                    if (currentPage == 1) {
                        mRootView!!.setData(data)
                    } else {
                        mRootView!!.addData(data)
                    }
                    // isFirst stays false after this, so a later refresh does not add a second
                    // header or footer.
                    if (currentPage == 1 && isFirst) {
                        addHeader()
                        addFooter()
                        isFirst = false
                    }
                }
                // Increments after empty pages too. Example: if page 2 comes back empty, the next
                // load-more asks for page 3.
                currentPage++
            }

            // currentPage is not incremented on failure, so a retry asks for the same page.
            override fun onFail(code: String?) {
                mRootView!!.showError()
            }
        }, currentPage)
    }

    var isFirst = true

    fun addHeader() {
        val header: View? = LayoutInflater.from(mRootView!!.hActivity).inflate(R.layout.header_feedback_order, null, false)
        // The header is 76dp tall, converted to pixels, and is handed to the view rather than to
        // an adapter.
        header!!.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.dpToPixel(mRootView!!.hActivity, 76f).toInt())
        mRootView!!.addHeader(header)
    }

    fun addFooter() {
        val layout = FrameLayout(mRootView!!.hActivity)
        // The footer is a 60dp strip with centred 12sp grey text, passed to the view's addFooter.
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.dpToPixel(mRootView!!.hActivity, 60f).toInt())
        val textView = TextView(mRootView!!.hActivity)
        textView.text = mRootView!!.hActivity.getString(R.string.user_supply_feedback_history_30)
        textView.textSize = 12f
        textView.setTextColor(ContextCompat.getColor(mRootView!!.hActivity, R.color.color_999))
        textView.gravity = Gravity.CENTER
        layout.addView(textView)
        mRootView!!.addFooter(layout)
    }

}
