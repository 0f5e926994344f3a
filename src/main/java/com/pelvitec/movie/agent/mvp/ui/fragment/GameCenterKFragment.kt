/*
 * Shows a game center page with two linked lists: a title list (rvGameTitle) and a game list
 * (rvGame), both filled by the presenter through setTitleData and setCenterData. Tapping a title
 * marks it selected, scrolls the game list to the same index and centres the title. Scrolling the
 * game list by hand selects and centres the title at the first visible index. The isScroll and
 * isGameOnClick flags stop these two paths from fighting each other. The "is_activity" argument
 * switches the title bar, back button and status bar between full-screen and embedded layouts.
 */
package com.pelvitec.movie.agent.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.util.StringUtils
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.agent.R
import com.pelvitec.movie.agent.di.component.DaggerGameCenterKComponent
import com.pelvitec.movie.agent.di.module.GameCenterKModule
import com.pelvitec.movie.agent.mvp.adapter.GameCenterAdapter
import com.pelvitec.movie.agent.mvp.adapter.GameTitleAdapter
import com.pelvitec.movie.agent.mvp.contract.GameCenterKContract
import com.pelvitec.movie.agent.mvp.presenter.GameCenterKPresenter
import com.pelvitec.movie.agent.mvp.view.GameHeadView
import com.pelvitec.movie.common.base.HLWBaseFragment
import com.pelvitec.movie.commonres.loading.LoadEntity
import com.pelvitec.movie.commonservice.game.bean.GameGiftp
import com.pelvitec.movie.commonservice.wallet.bean.Bookmark
import com.pelvitec.movie.commonservice.wallet.bean.GameCenterListp
import com.pelvitec.movie.commonservice.wallet.bean.Gamep
import org.simple.eventbus.EventBus

/**
 * 游戏
 */
@Route(path = "/agent/GameCenterKFragment")
class GameCenterKFragment : HLWBaseFragment<GameCenterKPresenter>(), GameCenterKContract.View {
    private lateinit var v_status: View
    /**
     * Read from the "is_activity" argument in initTitleBarView and false when the argument is
     * absent. It picks the title bar style, what the back click does and how the status bar is
     * padded.
     */
    private var isActivity: Boolean = false
    private lateinit var rl_bg: FrameLayout
    private lateinit var ghv_head: GameHeadView
    lateinit var gameCenterAdapter: GameCenterAdapter
    private lateinit var rvGame: RecyclerView
    private lateinit var rvGameTitle: RecyclerView
    var gameTitleAdapter: GameTitleAdapter? = null
    /**
     * The same lazy manager is set on rvGameTitle and passed to titleScrollCenter, so centring
     * works on the manager the title list really uses.
     */
    private val mLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(activity) }
    /**
     * False while a tap-driven scroll is running, which stops onScrolled from overwriting the
     * tapped selection.
     */
    var isScroll: Boolean = true
    var isGameOnClick: Boolean = false
    /**
     * The last first-visible game index synced to the titles; the presenter can read and reset it
     * through getPosition and setPosition.
     */
    var oldPosition = 0
    /**
     * Builds the Dagger component with this fragment as the contract view, which injects
     * mPresenter; everything below that calls the presenter depends on this.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerGameCenterKComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .gameCenterKModule(GameCenterKModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.activity_game_center_k, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Runs after super so that contentLayout already exists when the background is set.
        contentLayout.setBackgroundResource(R.drawable.game_search_bg)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The presenter gets the arguments before initWidget, because initWidget starts the first
        // query.
        mPresenter.init(arguments)
        initWidget()
    }

    override fun useLoadingView(): Boolean {
        return false
    }

    override fun initTitleBarView() {
        if (arguments != null && requireArguments().containsKey("is_activity")) {
            isActivity = arguments?.getBoolean("is_activity")!!
        }
        if (isActivity) {
            mTitleBarView.hasBackAndTitle(getString(R.string.agent_game))
            mTitleBarView.chooseTransparentTheme()
        }  else {
            mTitleBarView.hasNoTitle()
        }
    }

    override fun onLeftTitleClick() {
        if (isActivity){
            activity?.finish()
        }else{
            super.onLeftTitleClick()
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        if (isActivity) {
            mImmersionProxy.statusBarWhiteFont()
        } else {
            // Pads the embedded layout's v_status view; v_status must already be bound by
            // initWidget at this point.
            mImmersionProxy.statusBarWhiteFont(v_status!!)
        }
    }

    override fun initLoadingStatusViewIfNeed(view: View) {
        super.initLoadingStatusViewIfNeed(view)
        // Sets the empty-state text shown by the loading holder.
        mGloadingHolder?.withData(LoadEntity(getString(R.string.nodata_game)))
    }

    override fun initWidget() {
        super.initWidget()
        v_status = findViewById(R.id.v_status)
        rl_bg = findViewById(R.id.rl_bg)
        rvGame = findViewById(R.id.rvGame)
        rvGameTitle = findViewById(R.id.rvGameTitle)
        ghv_head = findViewById(R.id.ghv_head)
        initGameCenterRecyclerview()
        initGameTitleRecyclerView()
        initScrollListener()

        initLoadingView()
        // The loading and empty states are attached to rl_bg, so they cover only that container.
        initLoadingStatusViewIfNeed(rl_bg)
        mPresenter?.queryHomeGameGiftList()
        if (isActivity) mTitleBarView.updateTitleResIdBg(R.drawable.game_search_bg)
    }




    private fun initGameCenterRecyclerview() {
        gameCenterAdapter = GameCenterAdapter()
        rvGame.layoutManager = LinearLayoutManager(activity)
        rvGame.setHasFixedSize(true)//让安卓识别他未来不会改变
        rvGame.adapter = gameCenterAdapter
        // A game click asks the presenter for that game's wallet. A gift click converts the gift
        // and posts it on EventBus with the tag "click_boot_ads"; a null gift or a null conversion
        // posts nothing.
        gameCenterAdapter.setOnChildItemClickListener(object : GameCenterAdapter.OnChildItemClickListener {
            override fun getGameData(gamep: Gamep) {
                mPresenter?.queryGameWallet(gamep)
            }

            override fun getGameGifts(gifts: GameGiftp?) {
                val bean = gifts?.toPBootADs()
                if (bean != null) {
                    EventBus.getDefault().post(bean, "click_boot_ads")
                }
            }
        })
    }

    /**
     * Index of the last tapped title; addGameHistoryListData scrolls to the item just after it.
     */
    var selectPosition = 0

    private fun initGameTitleRecyclerView() {
        gameTitleAdapter = GameTitleAdapter()
        rvGameTitle.layoutManager = mLayoutManager
        rvGameTitle.setHasFixedSize(true)//让安卓识别他未来不会改变
        rvGameTitle.adapter = gameTitleAdapter
        // Title index and game index are treated as the same, since the tapped position is used
        // directly on gameCenterAdapter's data. Selection flags are cleared on all games, then set
        // on the tapped one, and the titles are redrawn.
        gameTitleAdapter?.setOnItemClickListener { adapter, view, position ->
            selectPosition = position
            isGameOnClick = true
            mPresenter?.clearSelectData(gameCenterAdapter.getData())
            mPresenter?.setSelectPositionData(gameCenterAdapter.getData(), position)
            gameTitleAdapter?.notifyDataSetChanged()
            //点击滚动到当前位置
            mPresenter?.smoothMoveToPosition(rvGame, position)
            //点击当前item居中
            mPresenter?.titleScrollCenter(mLayoutManager, rvGameTitle, position)

        }
    }

    private fun initScrollListener() {
        rvGame.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // For example, if hand scrolling moves the first visible game from 2 to 3, title 3
                // is centred and selected once. Further scroll events at 3 are ignored until the
                // index changes.
                val layoutManager = rvGame.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                if (oldPosition != firstVisibleItemPosition && isScroll) {
                    oldPosition = firstVisibleItemPosition
                    mPresenter?.titleScrollCenter(mLayoutManager, rvGameTitle, firstVisibleItemPosition)
                    mPresenter?.clearSelectData(gameCenterAdapter.getData())
                    mPresenter?.setSelectPositionData(gameCenterAdapter.getData(), firstVisibleItemPosition)
                    gameTitleAdapter?.notifyDataSetChanged()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // After a tap, the first non-idle state sets isScroll to false. The IDLE state at
                // the end restores isScroll and clears isGameOnClick, so hand-scroll syncing
                // resumes only after the tap-driven scroll stops.
                if (isGameOnClick) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            if (!isScroll) {
                                isScroll = true
                                isGameOnClick = false
                            }
                        }
                        else -> {
                            //UI渲染滚动和UI渲染结束后都进入这儿
                            if (isScroll) {
                                isScroll = false
                            }
                        }
                    }
                }
                // 停止滚动后，继续滚动到待定的目标位置
                if (mPresenter.mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                    // The flag is cleared before the call, so a single IDLE event starts at most
                    // one follow-up move to mToPosition.
                    mPresenter.mShouldScroll = false
                    mPresenter.smoothMoveToPosition(rvGame!!, mPresenter.mToPosition)
                }
            }

        })
    }


    override fun setCenterData(data: MutableList<GameCenterListp?>) {
        // Replaces the whole game list; titles are set separately through setTitleData.
        gameCenterAdapter.setNewData(data)
    }

    override fun setTitleData(data: MutableList<GameCenterListp?>) {
        gameTitleAdapter?.setNewData(data)
    }

    //体育书签列表数据
    override fun setSportBookmarkData(data: List<Bookmark>?) {
        // this page has no sport bookmark header (the presenter calls this on every load)
    }

    override fun setData(data: Any?) {
    }

    override fun onResume() {
        super.onResume()
        // On the first resume after a game was opened, the exit is recorded once and the flag is
        // reset, so later resumes do not record it again.
        if (mPresenter?.isJumpGame == true) {
            mPresenter?.exitRecord()
            mPresenter?.isJumpGame = false
        }
    }

    override fun hiddenDialog() {
        loadingDialog!!.hiddenDialog()
    }

    override fun showDialog() {
        loadingDialog!!.showDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Reloads the game list each time the fragment becomes visible again.
            mPresenter?.queryGameList()
        }
    }

    override fun getPosition(): Int {
        return oldPosition
    }

    override fun setPosition(p: Int) {
        oldPosition = p
    }

    override fun smoothMoveToTop() {
        // Jumps to the top without animation.
        rvGame.scrollToPosition(0)
    }

    override fun onLoadRetry() {
        mPresenter?.queryHomeGameGiftList()

    }


    override fun getItemNum(): Int {
        // Returns 0 when the title adapter or its data is null.
        return gameTitleAdapter?.data?.size ?: 0
    }

    //添加title数据
    override fun addTitleData(data: GameCenterListp) {
        // The check uses the first game item. When it is "game_ad", the new title goes at index 1
        // so the ad stays first; otherwise it goes at index 0. An empty game list adds nothing.
        if (gameCenterAdapter.data.size > 0) {
            if (StringUtils.emptyString(gameCenterAdapter.data[0].platformCode) == "game_ad") {
                gameTitleAdapter?.data?.add(1, data)
                gameTitleAdapter?.notifyDataSetChanged()
            } else {
                gameTitleAdapter?.data?.add(0, data)
                gameTitleAdapter?.notifyDataSetChanged()
            }

        }
    }

    //添加游戏历史数据
    override fun addGameHistoryListData(data: GameCenterListp) {
        // The data argument is not used here; the list is redrawn and then scrolled to
        // selectPosition + 1.
        gameCenterAdapter.notifyDataSetChanged()
        mPresenter.smoothScrollTo1Position(rvGame, selectPosition + 1)
    }

    //替换游戏历史数据
    override fun setGameHistoryListData(data: GameCenterListp) {
        // Replaces the first slot that is not the ad. For example, with [game_ad, history, …]
        // index 1 is replaced, and with [history, …] index 0 is replaced; only that one row is
        // redrawn.
        if (gameCenterAdapter.data.size > 0) {
            if (StringUtils.emptyString(gameCenterAdapter.data[0].platformCode) == "game_ad") {
                gameCenterAdapter.data[1] = data
                gameCenterAdapter.notifyItemChanged(1)
            } else {
                gameCenterAdapter.data[0] = data
                gameCenterAdapter.notifyItemChanged(0)
            }
        }

    }

    //获取title数据
    override fun getTitleData(): MutableList<GameCenterListp?> {
        // Throws if the title adapter has not been created by initWidget yet.
        return gameTitleAdapter!!.data
    }


    override fun asActivity(): Boolean {
        return true
    }

    override fun providerPageId(): Int {
        return 10
    }

}
