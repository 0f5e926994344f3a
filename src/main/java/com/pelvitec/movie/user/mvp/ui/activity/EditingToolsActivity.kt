/*
 * Hosts the editing tools page. It injects the presenter with this activity as its view, supplies
 * the layout and sets up a white title bar with a back button and a title. killMyself lets the
 * presenter close the screen by finishing the activity.
 */
package com.pelvitec.movie.user.mvp.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBasePageActivity
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.di.component.DaggerEditingToolsComponent
import com.pelvitec.movie.user.di.module.EditingToolsModule
import com.pelvitec.movie.user.mvp.contract.EditingToolsContract
import com.pelvitec.movie.user.mvp.presenter.EditingToolsPresenter

@Route(path = "/user/EditingToolsActivity")
class EditingToolsActivity : HLWBasePageActivity<EditingToolsPresenter>(), EditingToolsContract.View {

    /**
     * The module receives this activity so that the presenter can call back into it through
     * EditingToolsContract.View.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerEditingToolsComponent.builder()
                .appComponent(appComponent)
                .editingToolsModule(EditingToolsModule(this))
                .build()
                .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_editing_tools
    }

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.user_clip_tools_title))
        mTitleBarView.chooseWhiteTheme()
        mTitleBarView.isLine(true)
    }

    override fun killMyself() {
        finish()
    }

}
