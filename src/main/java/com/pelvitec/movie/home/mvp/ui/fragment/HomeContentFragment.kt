/*
 * Shows one home tab's content as a 12-span grid of multi-type items. newInstance stores the tab
 * in the arguments under "data_list". setContentData receives the built item list through the view
 * contract from the Dagger-injected presenter. initWidget builds the grid, its spacing decoration
 * and the adapter, whose child clicks are handed back to the presenter with the position.
 * dataReady records that a list has arrived, so initPosition scrolls to the top only once there is
 * data.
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
import com.pelvitec.movie.commonres.recyclerview.HBOnItemClickListener
import com.pelvitec.movie.commonres.utils.GridLayoutDecoration
import com.pelvitec.movie.home.R
import com.pelvitec.movie.home.di.component.DaggerHomeContentComponent
import com.pelvitec.movie.home.di.module.HomeContentModule
import com.pelvitec.movie.home.mvp.contract.HomeContentContract
import com.pelvitec.movie.home.mvp.model.entity.rep.HomePageTabRep
import com.pelvitec.movie.home.mvp.presenter.HomeContentPresenter
import com.pelvitec.movie.home.mvp.ui.adapter.content.ContentMultiTypeAdapter
import com.pelvitec.movie.home.mvp.ui.view.DispatchEventRecyclerView
import com.pelvitec.movie.home.mvp.ui.view.IDispatch
import java.util.LinkedList

class HomeContentFragment : HLWBaseFragment<HomeContentPresenter>(), HomeContentContract.View, IDispatch {

    private lateinit var recycler_view: DispatchEventRecyclerView
    private lateinit var contentTypeAdapter: ContentMultiTypeAdapter
    /**
     * Set by the first setContentData and never cleared in this class.
     */
    private var dataReady: Boolean = false
    /**
     * Either the decoration built in initWidget or the one already attached at index 0. It is null
     * when that existing decoration is not a GridLayoutDecoration, and then reset is skipped.
     */
    private var decoration: GridLayoutDecoration? = null

    companion object {
        fun newInstance(data: HomePageTabRep): HomeContentFragment {
            val fragment = HomeContentFragment()
            val bundle = Bundle()
            bundle.putParcelable("data_list", data)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerHomeContentComponent.builder()
            .appComponent(appComponent)
            .homeContentModule(HomeContentModule(this))
            .build()
            .inject(this)
    }



    override fun setData(data: Any?) {}

    override fun setContentData(contentTypeItemLinkedList: LinkedList<MultiTypeItem>) {
        // The decoration is reset before the adapter gets the new list.
        decoration?.reset()
        contentTypeAdapter.setNewData(contentTypeItemLinkedList)
        dataReady = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        contentLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white_quantum))
        return view
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_home_content, container, false)
    }

    override fun initWidget() {
        super.initWidget()
        initFindViewById()
        // Uses 12 spans, the same count handed to the decoration below.
        recycler_view.layoutManager = GridLayoutManager(context, 12)
        // 3 dp in pixels, for example 9 px at a density of 3. The value is used for both spacing
        // arguments.
        val space = DeviceUtils.dpToPixel(context, 3f).toInt()
        val itemDecoration = GridLayoutDecoration(space, 12, space)
        decoration = itemDecoration
        // Adds the decoration only when the RecyclerView has none. Otherwise the existing first
        // decoration is kept as the one to reset, so spacing decorations do not pile up.
        if (recycler_view.itemDecorationCount == 0) {
            recycler_view.addItemDecoration(itemDecoration)
        } else {
            decoration = recycler_view.getItemDecorationAt(0) as? GridLayoutDecoration
        }
        contentTypeAdapter = ContentMultiTypeAdapter()
        contentTypeAdapter.bindToRecyclerView(recycler_view)
        // Child clicks pass the adapter, cast to its concrete item type, and the clicked position
        // to the presenter.
        contentTypeAdapter.setOnItemChildClickListener(object : HBOnItemClickListener() {
            override fun onMultiItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                @Suppress("UNCHECKED_CAST")
                mPresenter?.onItemClick(adapter as BaseQuickAdapter<MultiTypeItem, BaseViewHolder>, position)
            }
        })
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

    override fun provideFragment(): Fragment {
        return this
    }
}
