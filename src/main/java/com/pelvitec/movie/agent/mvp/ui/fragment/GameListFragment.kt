/*
 * Shows one game category as a two-column grid, built from the GameCenterListp that newInstance
 * stores in the arguments under "args_data". initWidget sets up the grid and adapter first, then
 * showGameView reads the arguments and fills the adapter. Item clicks are passed on to the
 * listener given to setOnItemClick. refreshHistory replaces the grid's data from an event-bus
 * post, but only in the fragment whose list has platformCode "history".
 */
package com.pelvitec.movie.agent.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.common.use.util.SizeUtils
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.agent.R
import com.pelvitec.movie.agent.mvp.adapter.GameTypeListAdapter
import com.pelvitec.movie.common.base.CommonPresenter
import com.pelvitec.movie.common.base.HLWBaseFragment
import com.pelvitec.movie.commonres.listener.OnItemClickListener
import com.pelvitec.movie.commonres.recyclerview.PullToRefreshRecyclerView
import com.pelvitec.movie.commonres.recyclerview.decoration.GridDecoration
import com.pelvitec.movie.commonservice.wallet.bean.GameCenterListp
import com.pelvitec.movie.commonservice.wallet.bean.Gamep
import org.simple.eventbus.Subscriber

class GameListFragment : HLWBaseFragment<CommonPresenter>() {

    private lateinit var ptr_recycler_view: PullToRefreshRecyclerView
    private var gameCenterList: GameCenterListp? = null

    private var gameTypeListAdapter: GameTypeListAdapter? = null
    /**
     * Read only when an item is tapped, so it can be set before or after the view is built. While
     * it is null, taps do nothing.
     */
    private var onItemClick: OnItemClickListener<Gamep>? = null

    fun setOnItemClick(onItemClick: OnItemClickListener<Gamep>?) {
        this.onItemClick = onItemClick
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_game_center_list, container, false)
    }

    override fun initWidget() {
        super.initWidget()
        ptr_recycler_view = findViewById(R.id.ptr_recycler_view)

        ptr_recycler_view.recyclerView.apply {
            // The span count of 2 must match the first argument of the GridDecoration below, so
            // the spacing lines up with the columns.
            layoutManager = GridLayoutManager(this@GameListFragment.context, 2)
            setHasFixedSize(true)
            gameTypeListAdapter = GameTypeListAdapter()
            setHasFixedSize(true)
            addItemDecoration(
                GridDecoration(
                    2, SizeUtils.sp2px(12f), SizeUtils.sp2px(12f), 0, 0
                )
            )
            adapter = gameTypeListAdapter
            gameTypeListAdapter?.setOnItemClickListener { adapter, view, position ->
                val gamep = gameTypeListAdapter?.data?.get(position)
                onItemClick?.onItemClick(view, position, gamep)
            }

        }
        // This runs last, because the adapter must already exist for showGameView to fill it.
        showGameView()
    }

    //显示数据
    private fun showGameView() {
        // Needs arguments set by newInstance. Without them gameCenterList stays null, and the grid
        // and the history check in refreshHistory both see no list.
        gameCenterList = arguments?.getParcelable("args_data")
        gameTypeListAdapter?.setNewData(gameCenterList?.games)
    }

    companion object {
        fun newInstance(data: GameCenterListp) = GameListFragment().apply {
            arguments = Bundle().apply {
                putParcelable("args_data", data)
            }
        }
    }

    override fun setData(data: Any?) {

    }

    @Subscriber(tag = "bus_event_refresh_history")
    fun refreshHistory(gameCenter: GameCenterListp) {
        // The check uses the list from the arguments. Replacing the adapter's data below does not
        // change gameCenterList, so this fragment keeps answering to later "history" refreshes.
        if (gameCenterList?.platformCode != "history") return
        gameTypeListAdapter?.setNewData(gameCenter.games)
        gameTypeListAdapter?.notifyDataSetChanged()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {

    }
}
