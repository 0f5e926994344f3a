/*
 * Shows a customer service screen with up to three cards, each opening a chat through ChatUitls
 * when tapped. initWidget drives the setup: it binds the views, shows the error view if the
 * session reports no system startup, and otherwise shows or hides the dedicated and pt cards from
 * channel info, fills both time labels and sizes the cards. From the error state, onLoadRetry
 * waits one second on handler and then runs initWidget again. onDestroy cancels that pending run.
 */
package com.pelvitec.movie.user.mvp.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.delayclick.HOnClickListener
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.common.base.HLWBaseFragment
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.common.utils.ChatUitls
import com.pelvitec.movie.commonres.utils.TimeManager
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.di.component.DaggerMyCustomerServiceComponent
import com.pelvitec.movie.user.di.module.MyCustomerServiceModule
import com.pelvitec.movie.user.mvp.contract.MyCustomerServiceContract
import com.pelvitec.movie.user.mvp.presenter.MyCustomerServicePresenter

/**
 * 我的客服
 */
@Route(path = "/user/MyCustomerServiceFragment")
@Deprecated("")
class MyCustomerServiceFragment : HLWBaseFragment<MyCustomerServicePresenter>(), MyCustomerServiceContract.View {
    /**
     * Handler() with no arguments uses the looper of the thread that builds the fragment, so the
     * delayed retry runs on that thread.
     */
    var handler = Handler()
    private lateinit var fl_dedicated_service: FrameLayout
    private lateinit var fl_normal_service: FrameLayout
    private lateinit var fl_pt: FrameLayout
    private lateinit var ll_data: LinearLayout
    private lateinit var tv_dedicated_time: TextView
    private lateinit var tv_pt_time: TextView

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this fragment as the module's view, then injects this
        // fragment's dependencies.
        DaggerMyCustomerServiceComponent.builder()
            .appComponent(appComponent)
            .myCustomerServiceModule(MyCustomerServiceModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_my_customer, container, false)
    }

    override fun initTitleBarView() {
        // A back button is added only when the "is_activity" argument is true. With no bundle or
        // no key, the branch without it runs. Both branches set the same title and right-hand
        // text.
        if (arguments != null && arguments!!.getBoolean("is_activity")) {
            mTitleBarView.hasBackAndTitleAndRTxt(
                getString(R.string.user_mine_service), getString(R.string.user_history_feedback_list)
            )
        } else {
            mTitleBarView.hasTitleAndRTxt(
                getString(R.string.user_mine_service), getString(R.string.user_history_feedback_list)
            )
        }
        mTitleBarView.chooseWhiteTheme()
    }

    override fun initWidget() {
        super.initWidget()
        initFindViewById()
        // Views are bound before this check because showErrorView writes to ll_data.
        if (!SessionManager.getDefault().isSystemStartup) {
            showErrorView()
            return
        }
        val isShowDedicatedService = ChannelInfoMgr.getChannelInfo().isShowDedicatedService;
        // The dedicated and pt cards share one switch, so they are either both visible or both
        // gone. The normal card's visibility is not changed here.
        if (isShowDedicatedService) {//开启专属客服
            fl_dedicated_service.visibility = View.VISIBLE
            fl_pt.visibility = View.VISIBLE
        } else {
            fl_dedicated_service.visibility = View.GONE
            fl_pt.visibility = View.GONE
        }
        setServiceTime();
        initViewHeight()
        fl_dedicated_service.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View?) {
                ChatUitls.setDedicatedServiceChat(1, null);
            }
        })
        fl_normal_service.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View?) {
                ChatUitls.setServiceChat(1, true);
            }

        })
        // randomPrivilegePT is read from channel info when the card is tapped, not when the
        // listener is set.
        fl_pt.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View?) {
                ChatUitls.setServiceShowPt(
                    ChannelInfoMgr.getChannelInfo().randomPrivilegePT, 1, null
                )
            }
        })
    }


    override fun setData(data: Any?) {
    }

    override fun asActivity(): Boolean {
        return true
    }

    override fun onRightTitleClick() {
    }

    override fun providerPageId(): Int {
        return 15
    }

    private fun initViewHeight(){
        // Card width is the screen width minus 4dp on each side, and the height keeps a 367:228
        // ratio. Example: at 1080px and 3px per dp, 1080 − 24 = 1056, and 1056 × 228 / 367 = 656
        // with integer division.
        val screenWidth = (DeviceUtils.getScreenWidth(activity) - DeviceUtils.dpToPixel(activity, 4f) * 2).toInt()
        val height = (screenWidth * 228) / 367
        // All three cards share this one params object, so they all get the same height.
        val params =  LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        fl_dedicated_service.layoutParams = params
        fl_normal_service.layoutParams = params
        fl_pt.layoutParams = params
    }

    private fun setServiceTime() {
        val sessionUser = SessionManager.getDefault().sessionUser
        val startAnaEndBigCustomerTime = sessionUser?.startAnaEndBigCustomerTime
        // Both labels are formatted from the same session user time value.
        tv_dedicated_time.setText(TimeManager.getServiceTime(startAnaEndBigCustomerTime!!))
        tv_pt_time.setText(TimeManager.getServiceTime(startAnaEndBigCustomerTime))
    }

    override fun hasCreateAnim(): Boolean {
        return true
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        // After the loading view shows, the runnable runs 1000 ms later.
        showLoadingView()
        handler.postDelayed(runnable,1000)
    }

    /**
     * Makes ll_data visible again after showErrorView hid it, then reruns all of initWidget. If
     * the session still reports no startup, initWidget hides ll_data again.
     */
    private val  runnable = Runnable{
        ll_data.visibility = View.VISIBLE
        initWidget()
    }

    override fun showErrorView() {
        // Runs the base fragment's error view first, then hides the data container.
        super<HLWBaseFragment>.showErrorView()
        ll_data.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any pending retry so initWidget cannot run after the fragment is destroyed.
        handler.removeCallbacks(runnable)
    }

    private fun initFindViewById() {
        ll_data = findViewById(R.id.ll_data)
        fl_dedicated_service = findViewById(R.id.fl_dedicated_service)
        tv_dedicated_time = findViewById(R.id.tv_dedicated_time)
        fl_pt = findViewById(R.id.fl_pt)
        tv_pt_time = findViewById(R.id.tv_pt_time)
        fl_normal_service = findViewById(R.id.fl_normal_service)
    }
}
