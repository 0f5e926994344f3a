/*
 * A paged fragment that shows its list as a two-column grid. Its presenter is injected through a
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
import com.pelvitec.movie.game.di.component.DaggerGameCenterSecondBigPicListComponent
import com.pelvitec.movie.game.di.module.GameCenterSecondBigPicListModule
import com.pelvitec.movie.game.mvp.contract.GameCenterSecondBigPicListContract
import com.pelvitec.movie.game.mvp.presenter.GameCenterSecondBigPicListPresenter

/**
 * 游戏中心 二级页面 图片列表
 */
class GameCenterSecondBigPicListFragment : HLWBasePageFragment<GameCenterSecondBigPicListPresenter>()
    , GameCenterSecondBigPicListContract.View{
    /**
     * Builds the component from the app-wide component and gives the module this fragment as its
     * view, so the injected presenter can call back into it. Nothing touches mPresenter before
     * this runs.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
         DaggerGameCenterSecondBigPicListComponent
            .builder()
            .appComponent(appComponent)
            .gameCenterSecondBigPicListModule(GameCenterSecondBigPicListModule(this))
            .build()
            .inject(this)
    }

    override fun setData(data: Any?) {
    }

    override fun initRecyclerView() {
        // Uses two columns, so each row of the grid holds two items.
        val gridLayoutManager = GridLayoutManager(activity, 2)
        ptrRecyclerView.configRecyclerView(gridLayoutManager)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_game_center_second_big_pic_list, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The non-null assertion throws if injection has not happened. onResume runs on every
        // return to the foreground, so exitRecord may be sent many times while the login check
        // stays true.
        if (mPresenter!!.isLoginGame()){
            mPresenter?.exitRecord()
        }
    }

}
