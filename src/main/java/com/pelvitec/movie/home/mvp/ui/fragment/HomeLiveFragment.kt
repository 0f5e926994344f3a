/*
 * Shows the live list as a 12-span grid of multi-type items. It is set up like the content tab but
 * with 8 dp spacing and decoration logging turned on. Items arrive through setLiveList from the
 * Dagger-injected presenter; each call resets the spacing decoration and replaces the adapter's
 * data. Child clicks return to the presenter with the adapter, the clicked view and the position.
 * initPosition scrolls to the top only after the first list has arrived.
 */
package com.pelvitec.movie.home.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.common.base.HLWBaseFragment
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem
import com.pelvitec.movie.commonres.utils.GridLayoutDecoration
import com.pelvitec.movie.home.R
import com.pelvitec.movie.home.di.component.DaggerHomeLiveComponent
import com.pelvitec.movie.home.di.module.HomeLiveModule
import com.pelvitec.movie.home.mvp.contract.HomeLiveContract
import com.pelvitec.movie.home.mvp.presenter.HomeLivePresenter
import com.pelvitec.movie.home.mvp.ui.adapter.live.LiveMultiTypeAdapter
import com.pelvitec.movie.home.mvp.ui.view.DispatchEventRecyclerView
import com.pelvitec.movie.home.mvp.ui.view.IDispatch

class HomeLiveFragment : HLWBaseFragment<HomeLivePresenter>(), HomeLiveContract.View, IDispatch {
    /**
     * Created in initWidget and reset by setLiveList before each new list.
     */
    private var decoration: GridLayoutDecoration? = null

    companion object {
        fun newInstance(): HomeLiveFragment {
            return HomeLiveFragment()
        }
    }

    private lateinit var recycler_view: DispatchEventRecyclerView
    /**
     * Not private, unlike the RecyclerView. It is assigned in initWidget, so reading it before
     * that throws.
     */
    lateinit var homeLiveAdapter: LiveMultiTypeAdapter
    private var dataReady: Boolean = false

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerHomeLiveComponent.builder()
            .appComponent(appComponent)
            .homeLiveModule(HomeLiveModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_home_live, container, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // context!! throws if the fragment has no context when its view is created.
        contentLayout.setBackgroundColor(ContextCompat.getColor(context!!, R.color.white_quantum))
        return view
    }

    override fun initWidget() {
        super.initWidget()
        initFindViewById()
        recycler_view.layoutManager = GridLayoutManager(context, 12)
        // 8 dp in pixels, for example 24 px at a density of 3. The value is used for both spacing
        // arguments.
        val space = DeviceUtils.dpToPixel(context, 8f).toInt()
        decoration = GridLayoutDecoration(space, 12, space)
        decoration?.setLog(true)
        decoration?.let {
            // The decoration is attached only when the RecyclerView has none yet.
            if (recycler_view.itemDecorationCount == 0) {
                recycler_view.addItemDecoration(it)
            }
        }
        homeLiveAdapter = LiveMultiTypeAdapter()
        homeLiveAdapter.bindToRecyclerView(recycler_view)
        // view!! throws if the callback delivers a null view. The adapter is cast to its concrete
        // item type for the presenter.
        homeLiveAdapter.setOnItemChildClickListener { adapter, view, position ->
            @Suppress("UNCHECKED_CAST")
            mPresenter?.onItemClick(
                baseQuickAdapter = adapter as BaseQuickAdapter<MultiTypeItem, BaseViewHolder>,
                view = view!!,
                position = position
            )
        }
    }

    override fun setLiveList(list: List<MultiTypeItem>) {
        decoration?.reset()
        homeLiveAdapter.setNewData(list)
        // Marks data as present so that later initPosition calls scroll to the top.
        dataReady = true
    }

    /**
     * Before any list has arrived this does nothing.
     */
    override fun initPosition() {
        if (dataReady) {
            recycler_view.scrollToPosition(0)
        }
    }

    private fun initFindViewById() {
        recycler_view = findViewById(R.id.recycler_view) as DispatchEventRecyclerView
    }

    override fun setData(data: Any?) {

    }

    override fun provideFragment(): Fragment {
        return this
    }
}
