/*
 * Shows a game list screen whose title bar has a back button and a search icon. Dagger injects the
 * presenter, which then calls showBigIconFragment or showSmallIconFragment to put a list fragment
 * into ll_fragment and updateTitle to set the title. The search icon only shows a loading toast
 * until one of those show methods has run. After that, it opens the search screen with the type,
 * bookmark id and group id.
 */
package com.pelvitec.movie.game.mvp.ui.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.commonsdk.utils.Utils
import com.pelvitec.movie.game.R
import com.pelvitec.movie.game.di.component.DaggerGameCenterHorizontalComponent
import com.pelvitec.movie.game.di.module.GameCenterHorizontalModule
import com.pelvitec.movie.game.mvp.contract.GameCenterHorizontalContract
import com.pelvitec.movie.game.mvp.presenter.GameCenterHorizontalPresenter
import com.pelvitec.movie.game.mvp.ui.fragment.GameCenterSecondBigPicListFragment
import com.pelvitec.movie.game.mvp.ui.fragment.GameCenterSecondListFragment

@Route(path = "/game/GameCenterHorizontalActivity")
class GameCenterHorizontalActivity : HLWBaseActivity<GameCenterHorizontalPresenter>(),GameCenterHorizontalContract.View {

    /**
     * Set only by showSmallIconFragment so getGroupId can read its group; the big-icon path uses a
     * local and leaves this as it was (null if never set).
     */
    private var fragment : GameCenterSecondListFragment? = null
    /**
     * Becomes true once either list fragment is committed and is never set back to false.
     */
    private var isEnableSearchBtn = false//页面正在加载时不能点击搜索按钮

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerGameCenterHorizontalComponent
            .builder()
            .appComponent(appComponent)
            .gameCenterHorizontalModule(GameCenterHorizontalModule(this))
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_game_center_horizontal
    }

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndRIcon(R.mipmap.common_nav_search_black)
        mTitleBarView.chooseWhiteTheme()
    }

    override fun killMyself() {
        finish()
    }

    /**
     * 跳转到搜索游戏页面
     */
    override fun onRightTitleClick() {
        if (isEnableSearchBtn) {
            val bundle = Bundle()
            // With no presenter the bundle gets type 5 and bookmark id 0.
            bundle.putInt("type", mPresenter?.getType() ?: 5)
            bundle.putInt("game_book_mark_id", mPresenter?.getBookMarkId() ?: 0)
            bundle.putInt("game_group_type_id", getGroupId())
            // Navigates from the app manager's top activity rather than from this instance.
            Utils.navigation(AppManager.getAppManager().topActivity, "/game/SearchGameActivity", bundle)
            return
        }
        showMessage(getString(R.string.toast_data_loading_tips))
    }

    /**
     * 展示大图游戏列表界面
     */
    override fun showBigIconFragment(bookMarkId: Int) {
        val fragment = GameCenterSecondBigPicListFragment()
        val b = Bundle()
        b.putInt("game_book_mark_id", bookMarkId)
        fragment.arguments = b
        // replace keeps one list in ll_fragment, and commitAllowingStateLoss lets the commit run
        // even after state has been saved.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.ll_fragment, fragment)
            .commitAllowingStateLoss()
        isEnableSearchBtn = true
    }

    /**
     * 展示小图游戏列表界面
     */
    override fun showSmallIconFragment(bookMarkId: Int) {
        fragment = GameCenterSecondListFragment()
        val b = Bundle()
        b.putInt("game_book_mark_id", bookMarkId)
        fragment?.arguments = b
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.ll_fragment, fragment!!)
            .commitAllowingStateLoss()
        isEnableSearchBtn = true
    }

    private fun getGroupId():Int{
        //类型为5时不区分分组
        if(mPresenter?.getType() == 5) return -1
        // Returns 0 when no small-icon fragment was created, e.g. when only the big-icon list has
        // been shown.
        return fragment?.getGroupId()?:0
    }

    override fun updateTitle(title: String) {
        mTitleBarView.updateTitle(title)
    }
}
