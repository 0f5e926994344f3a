/*
 * Shows the personalised-channel screen: it inflates its layout, paints the content area white,
 * sets a white title bar with a back button and title, and wires two text buttons to the
 * presenter. The presenter, injected in setupFragmentComponent, reaches the two channel lists
 * through channelView and channelMoreView, and button labels come back through setEditText and
 * setResetText. The views are lateinit and are only found in initWidget, so none of these members
 * may be used before initWidget has run.
 */
package com.pelvitec.movie.home.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseFragment
import com.pelvitec.movie.home.R
import com.pelvitec.movie.home.di.component.DaggerPersonalChannelComponent
import com.pelvitec.movie.home.di.module.PersonalChannelModule
import com.pelvitec.movie.home.mvp.contract.PersonalChannelContract
import com.pelvitec.movie.home.mvp.presenter.PersonalChannelPresenter

@Route(path = "/home/PersonalChannelFragment")
class PersonalChannelFragment : HLWBaseFragment<PersonalChannelPresenter>(), PersonalChannelContract.View {
    private lateinit var tv_edit: TextView
    private lateinit var tv_reduction: TextView
    /**
     * Read on every access rather than cached; it throws UninitializedPropertyAccessException if
     * read before initFindViewById.
     */
    override val channelView: RecyclerView
        get() = rv_my_channel
    private lateinit var rv_my_channel: RecyclerView
    override val channelMoreView: RecyclerView
        get() = rv_channel_more
    private lateinit var rv_channel_more: RecyclerView

    /**
     * Builds the component with a module holding this view and injects the presenter; until then
     * mPresenter is null and the click handlers below do nothing.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPersonalChannelComponent//如找不到該類,請編譯一下項目
            .builder()
            .appComponent(appComponent)
            .personalChannelModule(PersonalChannelModule(this))
            .build()
            .inject(this)
    }

    override fun setData(data: Any?) {}
    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_personalchannel, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val mView = super.onCreateView(inflater, container, savedInstanceState)
        // Runs after the base onCreateView so the layout it builds is already in place.
        contentLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.public_white))
        return mView
    }

    override fun initWidget() {
        super.initWidget()
        initFindViewById()
        initOnClick()
    }

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.home_personalise_channel));
        mTitleBarView.chooseWhiteTheme()
        mImmersionProxy.statusBarDarkFont()
    }


    override fun setEditText(text: String) {
        tv_edit.text = text
    }

    override fun setResetText(text: String) {
        tv_reduction.text = text
    }

    /**
     * Both handlers only forward to the presenter; the fragment keeps no edit state of its own.
     */
    private fun initOnClick() {
        tv_reduction.setOnClickListener {
            //恢复默认频道
            mPresenter?.setResetData()
        }
        tv_edit.setOnClickListener {
            //编辑,完成
            mPresenter?.setEdit()
        }
    }

    /**
     * Routes the contract's close request through onLeftTitleClick.
     */
    override fun killMyself() {
        onLeftTitleClick()
    }

    override fun asActivity(): Boolean = true

    private fun initFindViewById(){
        tv_reduction = findViewById(R.id.tv_reduction) as TextView
        tv_edit = findViewById(R.id.tv_edit) as TextView
        rv_my_channel = findViewById(R.id.rv_my_channel) as RecyclerView
        rv_channel_more = findViewById(R.id.rv_channel_more) as RecyclerView
    }
}
