/*
 * Shows a creator centre page inside a fragment. The Dagger component injects the presenter, and
 * the presenter then calls back through the View methods to fill four custom widgets: the creator
 * rank panel, the strategy tips, the user's own creation summary and the creation list. An
 * "is_activity" argument decides whether the title bar has a back button and whether that button
 * finishes the host activity. Rank and strategy taps open other screens through route paths, with
 * the rank passed as a bundle string. After an error, a retry waits one second before the
 * presenter loads again, and onDestroy cancels that pending retry.
 */
package com.pelvitec.movie.user.mvp.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseFragment
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.entity.MyListBean
import com.pelvitec.movie.commonres.widget.PersonalNewView
import com.pelvitec.movie.commonsdk.RunEnv
import com.pelvitec.movie.commonsdk.utils.Utils
import com.pelvitec.movie.commonservice.user.bean.CreationInfo
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.di.component.DaggerCreationCenterComponent
import com.pelvitec.movie.user.di.module.CreationCenterModule
import com.pelvitec.movie.user.mvp.contract.CreationCenterContract
import com.pelvitec.movie.user.mvp.model.entity.rep.MakeMoneyp
import com.pelvitec.movie.user.mvp.presenter.CreationCenterPresenter
import com.pelvitec.movie.user.widget.CreationListView
import com.pelvitec.movie.user.widget.CreationStrategyView
import com.pelvitec.movie.user.widget.MyCreationView

/**
 * desc: 创作中心
 */
@Route(path = "/user/CreationCenterFragment")
class CreationCenterFragment : HLWBaseFragment<CreationCenterPresenter>(),
    CreationCenterContract.View,
    PersonalNewView.OnCeatorListener,
    CreationStrategyView.CreationStrategyListener {

    /**
     * These lateinit widgets are bound only in initFindViewById, called from initWidget, so any
     * presenter callback that arrives before initWidget throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pnv_info: PersonalNewView
    private lateinit var csv_info: CreationStrategyView
    private lateinit var mcv_info: MyCreationView
    private lateinit var clv_info: CreationListView
    /**
     * When true, the title bar gets a back button and a left click finishes the host activity
     * instead of using the base behaviour.
     */
    private var isActivity: Boolean = false

    override fun setData(data: Any?) {
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerCreationCenterComponent
            .builder()
            .appComponent(appComponent)
            .creationCenterModule(CreationCenterModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_creation_center, container, false)
    }

    override fun initTitleBarView() {
        super.initTitleBarView()
        // The flag is read only when the key is present, so missing arguments or a missing key
        // leave it false and the title bar has no back button.
        if (arguments != null && requireArguments().containsKey("is_activity")) {
            isActivity = requireArguments().getBoolean("is_activity")
        }
        if (isActivity) {
            mTitleBarView.hasBackAndTitleAndRIcon(getString(R.string.main_bottom_creator), R.mipmap.common_nav_upload_black)
        } else {
            mTitleBarView.hasTitleAndRIcon(getString(R.string.main_bottom_creator), R.mipmap.common_nav_upload_black)
        }
        mTitleBarView.chooseWhiteTheme()
        mTitleBarView.isLine(true)
    }

    override fun onPageResume() {
        super.onPageResume()
        mImmersionProxy.statusBarDarkFont()
    }

    override fun onRightTitleClick() {
        // Upload starts only when StartActivityUtils reports a logged-in user, otherwise the click
        // does nothing.
        if (StartActivityUtils.isLogin()) {
            StartActivityUtils.upload()
        }
    }

    override fun onLeftTitleClick() {
        if (isActivity) {
            requireActivity().finish()
        } else {
            super.onLeftTitleClick()
        }
    }

    override fun initWidget() {
        super.initWidget()
        initFindViewById()
        initCreatorRank()
        initCreatorStrategy()
        // The strategy view is hidden when RunEnv reports hasShowCreationCenter as true and is
        // shown otherwise.
        csv_info.visibility = if (RunEnv.getInstance().hasShowCreationCenter()) View.GONE else View.VISIBLE
    }

    private fun initCreatorRank() {
        pnv_info.setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.public_white
            )
        )
        pnv_info.setCreatorTitleView()
        pnv_info.showLine(false)
        pnv_info.setTvTitle(getString(R.string.user_creator_list))
    }

    /**
     * 显示创作者排名信息
     *
     * @param show 是否显示创作者排名
     */
    fun showCreatorRank(show: Boolean) {
        pnv_info.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * This differs from setCreatorInfo only in hiding the rank panel, since both pass the data to
     * the same mcv_info method.
     */
    override fun setNoRankCreationInfo(data: CreationInfo) {
        mcv_info.setNoRankCreationInfo(data)
        showCreatorRank(false)
    }

    private fun initCreatorStrategy() {
        csv_info.setCreationStrategyOnClick(this)
    }

    override fun setCreatorData(datas: ArrayList<MyListBean>) {
        pnv_info.setData(datas)
        // Each call sets the data first and then registers this fragment again as the creator
        // listener, so repeated calls leave a single listener in place.
        pnv_info.setOnCreatorListener(this)
    }

    override fun setCreatorList(datas: List<MakeMoneyp>) {
        // An empty list leaves clv_info as it was, whether that is its layout default or a state
        // shown earlier, so an earlier list stays visible.
        if (datas.isNotEmpty()) {
            clv_info.visibility = View.VISIBLE
            clv_info.setData(datas)
        }
    }

    /**
     * The four rank handlers open the same route and differ only in the args_rank_type value, here
     * MAKE_MONEY.
     */
    override fun onMostMakeMoney() {
        val bundle = Bundle()
        bundle.putString("args_rank_type", "MAKE_MONEY")
        Utils.navigation(activity, "/user/CreatorMostListActivity", bundle)
    }

    override fun onMostLocalTycoon() {
        val bundle = Bundle()
        bundle.putString("args_rank_type", "CONSUMER")
        Utils.navigation(activity, "/user/CreatorMostListActivity", bundle)
    }

    override fun onMostFans() {
        val bundle = Bundle()
        bundle.putString("args_rank_type", "FANS")
        Utils.navigation(activity, "/user/CreatorMostListActivity", bundle)
    }

    override fun onMostPopuLarity() {
        val bundle = Bundle()
        bundle.putString("args_rank_type", "POPULARITY")
        Utils.navigation(activity, "/user/CreatorMostListActivity", bundle)
    }

    override fun setCreatorInfo(data: CreationInfo) {
        mcv_info.setNoRankCreationInfo(data)
        showCreatorRank(true)
    }

    override fun toolOnClick() {
        Utils.navigation(activity, "/user/EditingToolsActivity")
    }

    override fun skillOnClick() {
        Utils.navigation(activity, "/user/EditingSillActivity")
    }

    override fun showErrorView() {
        // The qualifier selects HLWBaseFragment's implementation explicitly, and hiding
        // contentLayout leaves only the error view on screen until mRunnable shows the content
        // again.
        super<HLWBaseFragment>.showErrorView()
        contentLayout.visibility = View.GONE
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        showLoadingView()
        // A retry shows the loading view, and about 1000 ms later mRunnable restores contentLayout
        // and calls the presenter's init with the same arguments.
        mHandler.postDelayed(mRunnable!!, 1000.toLong())
    }

    /**
     * This is a public nullable var, but onLoadRetry dereferences it with !!, so setting it to
     * null makes the next retry throw.
     */
    var mRunnable: Runnable? = Runnable {
        contentLayout.visibility = View.VISIBLE
        mPresenter!!.init(arguments)
    }
    /**
     * Handler() with no arguments binds to the Looper of the thread that creates the fragment, and
     * mRunnable is posted there.
     */
    private var mHandler: Handler = Handler()

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending runnable stops a retry queued shortly before destruction from
        // touching contentLayout or the presenter after onDestroy.
        mHandler?.let {
            mRunnable?.let {
                mHandler.removeCallbacks(mRunnable!!)
            }
        }
    }

    private fun initFindViewById() {
        clv_info = findViewById(R.id.clv_info)
        csv_info = findViewById(R.id.csv_info)
        mcv_info = findViewById(R.id.mcv_info)
        pnv_info = findViewById(R.id.pnv_info)
    }

    override fun asActivity(): Boolean {
        return true
    }

    override fun hasCreateAnim(): Boolean = true

    override fun providerPageId(): Int = 13
}
