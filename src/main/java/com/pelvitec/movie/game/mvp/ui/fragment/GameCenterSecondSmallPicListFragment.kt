/*
 * A paged fragment that shows its list as a three-column grid. Its presenter is injected through a
 * Dagger component, and every time the fragment resumes it has the presenter record an exit if the
 * game login check passes.
 */
package com.pelvitec.movie.game.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBasePageFragment
import com.pelvitec.movie.game.R
import com.pelvitec.movie.game.di.component.DaggerGameCenterSecondSmallPicListComponent
import com.pelvitec.movie.game.di.module.GameCenterSecondSmallPicListModule
import com.pelvitec.movie.game.mvp.contract.GameCenterSecondSmallPicListContract
import com.pelvitec.movie.game.mvp.presenter.GameCenterSecondSmallPicListPresenter

/**
 * 游戏中心 二级页面 图片列表
 */
class GameCenterSecondSmallPicListFragment : HLWBasePageFragment<GameCenterSecondSmallPicListPresenter>()
    , GameCenterSecondSmallPicListContract.View{
    /**
     * Gives the module this fragment as its view, so the injected presenter can call back into it.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
         DaggerGameCenterSecondSmallPicListComponent.builder()
            .appComponent(appComponent)
            .gameCenterSecondSmallPicListModule(GameCenterSecondSmallPicListModule(this))
            .build()
            .inject(this)
    }

    override fun setData(data: Any?) {
    }

    override fun initRecyclerView() {
        // Runs the base setup first, then configures the grid.
        super.initRecyclerView()
        // Uses three columns, one more than the big-picture list.
        val gridLayoutManager = GridLayoutManager(activity, 3)
        ptrRecyclerView.configRecyclerView(gridLayoutManager)

    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_game_center_second_small_pic_list, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The non-null assertion throws if injection has not happened. The check repeats on every
        // resume.
        if (mPresenter!!.isLoginGame()){
            mPresenter?.exitRecord()
        }
    }

}
