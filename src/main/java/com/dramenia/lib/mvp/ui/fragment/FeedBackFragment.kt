/*
 * Builds the feedback home screen from three parts: a category list, the latest feedback orders
 * and a common-question list, all filled by FeedBackPresenter through the IFeedBackView callbacks.
 * The presenter is created in setupFragmentComponent, and the view binding in initView; every
 * callback that writes to the layout depends on that binding. User actions flow back out: a
 * category click goes to the presenter's feedBackQuestion, a question or order click opens another
 * page through FBSdk.startFBPage, and returning to the screen lets the presenter decide whether to
 * reload. The title bar takes its back-button variant only when the has_activity argument is true.
 */
package com.dramenia.lib.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dramenia.FBSdk
import com.dramenia.lib.R
import com.dramenia.lib.base.mvp.FBaseFragment
import com.dramenia.lib.data.FBSession
import com.dramenia.lib.databinding.ActivityFeedbackFbBinding
import com.dramenia.lib.feedback.bean.MyListBean
import com.dramenia.lib.mvp.contract.IFeedBackView
import com.dramenia.lib.mvp.presenter.FeedBackPresenter
import com.dramenia.lib.net.entity.biz.FeedBackHistoryPageInfo
import com.dramenia.lib.net.entity.biz.QuestionQAp
import com.dramenia.lib.net.entity.biz.Questionp
import com.dramenia.lib.widget.adapter.QuestionAdapter
import com.dramenia.lib.widget.feedback.FeedBackQAListener
import com.dramenia.lib.widget.feedback.FeedbackOrderView
import com.dramenia.lib.widget.personview.PersonalNewView

open class FeedBackFragment : FBaseFragment<FeedBackPresenter>(), IFeedBackView,
    PersonalNewView.OnFeedBackListener {
    private lateinit var binding: ActivityFeedbackFbBinding
    private var layoutManager: LinearLayoutManager? = null

    //fragment 是否有父activity
    private var hasActivity: Boolean = false
    /**
     * Created on first use in initRecyclerView; setQuestionData later feeds this same instance.
     */
    private val questionAdapter by lazy {
        QuestionAdapter()
    }

    override fun addRedPoint(workCode: String?) {
        binding.feedbackOrderView.addRedPoint(workCode)
    }

    override fun asActivity(): Boolean {
        return true
    }

    override fun hasCreateAnim(): Boolean {
        return true
    }

    override fun hiddenLoading() {
        mLoadingDialog.hiddenDialog()
    }

    /*初始化常见问题列表view*/
    fun initRecyclerView() {
        layoutManager = LinearLayoutManager(hActivity)
        binding.questionRecyclerView.layoutManager = layoutManager
        binding.questionRecyclerView.adapter = questionAdapter
        // A tapped question is passed on as is, possibly null, to the question detail page opened
        // over hActivity.
        questionAdapter.setFeedBackQAListener(object : FeedBackQAListener {
            override fun getFeedBackQAData(question: Questionp?) {
                FBSdk.startFBPage.startQuestionDetail(hActivity, question)
            }
        })
    }

    override fun initTitleBarView() {
        // A missing arguments bundle or a missing key both give false, so the bar is built without
        // the back variant; either way the right text is the feedback history title.
        hasActivity = arguments?.getBoolean("has_activity") ?: false

        //初始化标题
        val title = FBSession.getClientChannel()?.feedBackNewTitle
            ?: getString(R.string.common_service)
        if (hasActivity) mTitleBarView.hasBackAndTitleAndRTxt(
            title,
            getString(R.string.user_feedback_history_title)
        ) else mTitleBarView.hasTitleAndRTxt(
            title,
            getString(R.string.user_feedback_history_title)
        )

        mTitleBarView.isLine(true)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, so the root is only returned here and not added to
        // container.
        binding = ActivityFeedbackFbBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun initWidget() {
        super.initWidget()
        //初始化loading 框
        initLoadingView()

        //初始化默认分类
        binding.personalNewView.showTitle(false)
        binding.personalNewView.showLine(false)
        binding.personalNewView.setBackgroundResource(R.color.white_quantum)

        /**
         * 常见问题列表
         */
        initRecyclerView()
    }

    /**
     * 是否显示问题
     *
     * @param show
     */
    override fun showQuestion(show: Boolean) {
        binding.questionRecyclerView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onFeedBackQuestion(title: String, cfKey: String, qaId: Int) {
        mPresenter?.feedBackQuestion(title, cfKey, qaId)
    }

    override fun onLeftTitleClick() {
        activity?.onBackPressed()
    }

    override fun onLoadRetry() {
        //点击重试
        mPresenter?.retry()
    }

    override fun onResume() {
        super.onResume()

        // The presenter hears about the resume first and is then asked needsReload; reload runs
        // only on an explicit true, and a null presenter skips all three calls.
        mPresenter?.onViewResumed()

        if (mPresenter?.needsReload() == true) {
            mPresenter?.reload()
        }
    }

    override fun onRightTitleClick() {
        FBSdk.startFBPage.startFeedBackHistory(hActivity)
    }

    override fun setData(datas: MutableList<MyListBean>?) {
        // The category container is revealed only once data arrives, and the listener is set after
        // the data so category clicks reach onFeedBackQuestion.
        binding.personalNewContainer.visibility = View.VISIBLE
        //加载分类数据
        binding.personalNewView.setData(datas)

        //设置监听
        binding.personalNewView.setOnFeedBackListener(this)
    }

    override fun setFeedBackHistoryRedPoint(num: Int) {
        mTitleBarView.setRightRedPoint(num)
    }

    /**
     * 上次反馈单
     *
     * @param datas 反馈单数据
     */
    override fun setFeedBackOrder(datas: MutableList<FeedBackHistoryPageInfo>) {
        // An empty list hides the order view and returns before any click listener is attached.
        if (datas.isEmpty()) {
            binding.feedbackOrderView.visibility = View.GONE
            return
        }
        binding.feedbackOrderView.visibility = View.VISIBLE

        //初始化view
        binding.feedbackOrderView.setData(datas)

        // Replaces any listener from an earlier call, so only the latest one handles clicks.
        binding.feedbackOrderView.onFeedBackOrderItemOnClick = object :FeedbackOrderView.OnFeedBackOrderItemOnClick{
            override fun startChatOrder(code: String, position: Int) {
                //去对话页
                FBSdk.startFBPage.startChatOrder(hActivity, code)

                //清除数据改变状态，去掉红点
                binding.feedbackOrderView.removeRedPointData(position)
            }

            override fun startHistoryOrder() {
                //跳转到反馈历史
                FBSdk.startFBPage.startFeedBackHistory(hActivity)
            }
        }

    }

    override fun setQuestionData(datas: MutableList<QuestionQAp>?) {
        // Null or empty input hides the list; for example, a list with one question makes the list
        // visible with one row.
        if (datas == null || datas.size < 1) {
            showQuestion(false)
            return
        }
        // Copies the items into a new list, so the adapter holds a separate list from the one the
        // presenter passed in.
        val myQuestions = mutableListOf<QuestionQAp>()
        for (question in datas) {
            myQuestions.add(question)
        }
        //展示view
        showQuestion(true)
        //设置数据
        questionAdapter.setNewData(myQuestions)
    }

    override fun setupFragmentComponent() {
        mPresenter = FeedBackPresenter(this)
    }

    override fun showLoadingView() {
        mLoadingDialog.showDialog()
    }
}
