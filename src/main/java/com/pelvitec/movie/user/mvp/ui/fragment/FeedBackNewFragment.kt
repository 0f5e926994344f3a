/*
 * Runs a feedback screen on top of a presenter: categories are tapped in one view, open tickets
 * are listed in another, and a common question is shown in a list. The presenter pushes results
 * back through the contract callbacks, such as the category list, the ticket list, the question
 * list and the red-point count. Taps are routed the other way: each category callback sends a
 * fixed numeric code to the presenter. The three views are lateinit and are bound in initWidget,
 * so each callback that touches them needs initWidget to have run first.
 */
package com.pelvitec.movie.user.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseFragment
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.entity.MyListBean
import com.pelvitec.movie.commonres.widget.FeedbackOrderView
import com.pelvitec.movie.commonres.widget.PersonalNewView
import com.pelvitec.movie.commonservice.user.bean.FeedBackHistoryPageInfo
import com.pelvitec.movie.commonservice.user.bean.QuestionQAp
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.di.component.DaggerFeedBackNewComponent
import com.pelvitec.movie.user.di.module.FeedBackNewModule
import com.pelvitec.movie.user.mvp.adapter.QuestionAdapter
import com.pelvitec.movie.user.mvp.contract.FeedBackNewContract
import com.pelvitec.movie.user.mvp.presenter.FeedBackNewPresenter

/**
 * 新版留言反馈页面
 */
@Route(path = "/user/FeedBackNewFragment")
@Deprecated(message = "")
class FeedBackNewFragment : HLWBaseFragment<FeedBackNewPresenter>(), FeedBackNewContract.View,
    PersonalNewView.OnFeedBackListener {
    /**
     * Lateinit and assigned in initFindViewById, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fov_order: FeedbackOrderView
    var layoutManager: LinearLayoutManager? = null
    private lateinit var pnv_feedback: PersonalNewView
    private lateinit var rv_question: RecyclerView
    /**
     * Created on first access, which is in initRecyclerView; setQuestionData later fills this same
     * instance.
     */
    private val questionAdapter by lazy { QuestionAdapter() }
    /**
     * Set from the arguments in initTitleBarView; true gives the title bar a back button, false
     * gives title and right text only.
     */
    var isActivity = true

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerFeedBackNewComponent.builder().appComponent(appComponent)
            .feedBackNewModule(FeedBackNewModule(this)).build().inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.activity_feedbacknew, container, false)
    }

    override fun initTitleBarView() {
        // A missing "is_activity" key or null arguments both yield false.
        isActivity = arguments?.getBoolean("is_activity", false) ?: false
        if (isActivity) {
            mTitleBarView.hasBackAndTitleAndRTxt(
                getString(R.string.user_suggest_back),
                getString(R.string.user_history_feedback_list)
            )
        } else {
            mTitleBarView.hasTitleAndRTxt(
                getString(R.string.user_suggest_back),
                getString(R.string.user_history_feedback_list)
            )
        }
        mTitleBarView.chooseWhiteTheme()
        mTitleBarView.isLine(true)
    }

    /**
     * Finishes the whole host activity rather than popping only this fragment.
     */
    override fun onLeftTitleClick() {
        killMyself()
    }

    override fun onRightTitleClick() {
        StartActivityUtils.startFeedBackHistory()
    }

    /**
     * The count goes straight to the right-hand text's red point; the fragment keeps no copy of
     * it.
     */
    override fun setFeedBackHistoryRedPoint(num: Int) {
        mTitleBarView.setRightRedPoint(num)
    }

    override fun setFeedBackOrder(datas: List<FeedBackHistoryPageInfo>) {
        // An empty list hides the ticket view and returns before binding data or a listener; any
        // other list shows it.
        if (datas.isEmpty()) {
            fov_order.visibility = View.GONE
            return
        } else {
            fov_order.visibility = View.VISIBLE
        }
        fov_order.setData(datas)
        // A new click listener replaces the old one on every call.
        fov_order.setOnFeedBackOrderItemOnClick(object :
            FeedbackOrderView.OnFeedBackOrderItemOnClick {
            override fun startChatOrder(workCode: String, position: Int) {
                StartActivityUtils.startChatOrder(workCode)
                // Clears the red point of the tapped ticket at its adapter position after the chat
                // screen is launched.
                fov_order.removeRedPointData(position)
            }

            override fun startHistoryOrder() {
                StartActivityUtils.startFeedBackHistory()
            }

        })
    }

    override fun initWidget() {
        super.initWidget()
        // Must come first: the calls after it use the lateinit views this assigns.
        initFindViewById()
        initLoadingView()
        pnv_feedback.showTitle(false)
        pnv_feedback.showLine(false)
        pnv_feedback.setBackgroundResource(R.color.public_white)
        initRecyclerView()
    }

    override fun setData(data: Any?) {

    }

    override fun setData(datas: List<MyListBean>?) {
        pnv_feedback.setData(datas)
        // The fragment registers as the listener; the onFeedBack callbacks below handle the taps.
        pnv_feedback.setOnFeedBackListener(this)
    }

    override fun setQuestionData(datas: List<QuestionQAp>?) {
        // Null or empty input returns without touching the adapter, so any previously shown
        // question stays.
        if (datas.isNullOrEmpty() || datas.size < 1) {
            return
        }
        // Only the first item is kept; a list of three questions gives the adapter a one-element
        // list holding datas[0].
        val questionQAp = datas[0]
        val data = mutableListOf<QuestionQAp?>()
        data.add(questionQAp)
        questionAdapter.setNewData(data)
    }

    override fun showQuestion(show: Boolean) {
        rv_question.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun initFindViewById() {
        pnv_feedback = findViewById(R.id.pnv_feedback) as PersonalNewView
        fov_order = findViewById(R.id.fov_order) as FeedbackOrderView
        rv_question = findViewById(R.id.rv_question) as RecyclerView
    }

    fun initRecyclerView() {
        layoutManager = LinearLayoutManager(activity)
        rv_question.layoutManager = layoutManager
        rv_question.adapter = questionAdapter
    }

    override fun killMyself() {
        activity?.finish()
    }

    /**
     * Each category sends its title along with a fixed code: upload 2, promotion 3, recharge 4,
     * withdraw 5, movie 7, live 8, game 9, other 10.
     */
    override fun onFeedBackUpload(title: String) {
        mPresenter?.showFeedBackDialog(2, title)
    }

    override fun onFeedBackRecharge(title: String) {
        mPresenter?.showFeedBackDialog(4, title)
    }

    override fun onFeedBackMovie(title: String) {
        mPresenter?.showFeedBackDialog(7, title)
    }

    override fun onFeedBackWithDraw(title: String) {
        mPresenter?.showFeedBackDialog(5, title)
    }

    override fun onFeedBackGame(title: String) {
        mPresenter?.showFeedBackDialog(9, title)
    }

    override fun onFeedBackLive(title: String) {
        mPresenter?.showFeedBackDialog(8, title)
    }

    override fun onFeedBackPromotion(title: String) {
        mPresenter?.showFeedBackDialog(3, title)
    }

    override fun onFeedBackOther(title: String) {
        mPresenter?.showFeedBackDialog(10, title)
    }

    override fun onPageResume() {
        super.onPageResume()
        // Switches to dark status bar text to suit the white title theme, then asks the presenter
        // to refresh the red point.
        mImmersionProxy.statusBarDarkFont()
        mPresenter?.refreshFeedbackRedPoint()
    }

    override fun asActivity() = true

    override fun hasCreateAnim() = true

    override fun providerPageId() = 21

    override fun showLoadingView() = loadingDialog.showDialog()

    override fun hiddenLoading() = loadingDialog.hiddenDialog()

    override fun onResume() {
        super.onResume()
        // 是否刷新留言工单列表
        if (mPresenter?.isRefreshFeedbackOrder == true) {
            mPresenter?.queryIndexWork()
        }
    }
}
