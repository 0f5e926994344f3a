/*
 * Is the game search screen reached by its router path, with a custom search bar instead of the
 * title bar and dark status-bar icons. Dagger injects the presenter. initWidget binds the views
 * and then wires the listeners. The search button and the keyboard's search action both pass the
 * typed text to the presenter's searchText. The presenter's isBigIcon picks a two- or three-column
 * grid, and onResume calls exitRecord whenever isLoginGame reports true.
 */
package com.pelvitec.movie.game.mvp.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.delayclick.HOnClickListener
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBasePageActivity
import com.pelvitec.movie.game.R
import com.pelvitec.movie.game.di.component.DaggerSearchGameComponent
import com.pelvitec.movie.game.di.module.SearchGameModule
import com.pelvitec.movie.game.mvp.contract.SearchGameContract
import com.pelvitec.movie.game.mvp.presenter.SearchGamePresenter

@Route(path = "/game/SearchGameActivity")
class SearchGameActivity : HLWBasePageActivity<SearchGamePresenter>(),SearchGameContract.View{

    /**
     * This and the other lateinit views are bound in initFindViewById; reading them before
     * initWidget throws.
     */
    private lateinit var iv_back: ImageView

    private lateinit var et_search: EditText

    private lateinit var iv_cancel: ImageView

    private lateinit var tv_search: TextView
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSearchGameComponent
            .builder()
            .appComponent(appComponent)
            .searchGameModule(SearchGameModule(this))
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_game
    }

    override fun initTitleBarView() {
        mTitleBarView.hasNoTitle()
        ImmersionBar.with(this)
            .statusBarDarkFont(true,0.2f)
            .init()
    }

    override fun killMyself() {
        finish()
    }

    override fun initWidget() {
        super.initWidget()
        // Must run before initListener, because the listeners are attached to the lateinit views
        // bound here.
        initFindViewById()
        initListener()
    }

    override fun initRecyclerView() {
        // Big icons give a 2-column grid, otherwise 3 columns.
        val manager = GridLayoutManager(hActivity, if (mPresenter?.isBigIcon()!!) 2 else 3)
        ptrRecyclerView.configRecyclerView(manager)

    }

    private fun initListener() {

        tv_search.setOnClickListener(object : HOnClickListener(){
            override fun onMultiClick(v: View?) {
                // Sends the raw text, even when it is empty, and leaves any handling of that to
                // the presenter.
                mPresenter?.searchText(et_search.text.toString())
            }

        })
        iv_back.setOnClickListener { killMyself() }

        //搜索事件
        et_search.setOnEditorActionListener(object :TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action triggers a search, yet true is returned for every action,
                // so all editor actions count as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索
                    mPresenter?.searchText(et_search.text.toString())
                }
                return true
            }

        })
        et_search.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only while there is text; the cancel click's setText("")
                // runs this watcher again and hides the icon.
                if (s != null && s.isNotEmpty()) {
                    iv_cancel.visibility = View.VISIBLE
                } else {
                    iv_cancel.visibility = View.GONE
                }
            }
        })
        iv_cancel.setOnClickListener { et_search.setText("")}
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, whenever the presenter
        // reports isLoginGame.
        if(mPresenter!!.isLoginGame()){
            mPresenter?.exitRecord()
        }
    }

    private fun initFindViewById() {
        iv_back = findViewById(R.id.iv_back)
        et_search = findViewById(R.id.et_search)
        iv_cancel = findViewById(R.id.iv_cancel)
        tv_search = findViewById(R.id.tv_search)
    }

}
