/*
 * Hosts an HEditListView over the paged list that the base page fragment manages. A parent
 * switches edit mode through setData with a Boolean. The presenter, through the contract's View
 * methods, hands over an HEditHelper, asks for the selection view and reports deletions.
 * initWidget binds the edit view and adds spacing to the list.
 */
package com.pelvitec.movie.community.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.common.base.HLWBasePageFragment
import com.pelvitec.movie.common.helper.HEditHelper
import com.pelvitec.movie.common.view.HEditListView
import com.pelvitec.movie.commonres.utils.GridLayoutDecoration
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.di.component.DaggerCommunityLikeEditComponent
import com.pelvitec.movie.community.di.module.CommunityLikeEditModule
import com.pelvitec.movie.community.mvp.contract.CommunityLikeEditContract
import com.pelvitec.movie.community.mvp.presenter.CommunityLikeEditPresenter

@Route(path = "/community/CommunityLikeEditFragment")
class CommunityLikeEditFragment : HLWBasePageFragment<CommunityLikeEditPresenter>(), CommunityLikeEditContract.View {
    private lateinit var helv_edit_view: HEditListView
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerCommunityLikeEditComponent
            .builder()
            .appComponent(appComponent)
            .communityLikeEditModule(CommunityLikeEditModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.activity_community_like_edit, container, false)
    }

    override fun setData(data: Any?) {
        // Null is ignored; any other value is cast to Boolean, so a non-Boolean throws
        // ClassCastException. True shows edit mode, false cancels it, and both need initWidget to
        // have run.
        if (data == null) {
            return
        }

        val isEdit = data as Boolean
        if (isEdit) {
            helv_edit_view.showEdit()
        } else {
            helv_edit_view.cancelEdit()
        }
    }

    /**
     * Left empty, so no title bar setup is done here.
     */
    override fun initTitleBarView() {

    }

    override fun initWidget() {
        super.initWidget()
        helv_edit_view = requireView().findViewById(R.id.helv_edit_view)
        // ptrRecyclerView comes from the base class and may be null, in which case no spacing is
        // added; 8dp becomes pixels, for example 16px at density 2.
        ptrRecyclerView?.addItemDecoration(
            GridLayoutDecoration(0, 1, DeviceUtils.dpToPixel(context, 8f).toInt())
        )
    }

    fun getDataSize(): Int {
        // Number of items currently held by the base class's mAdapter.
        return mAdapter.data.size
    }

    override fun setEditOperation(hEditHelper: HEditHelper<Any>) {
        helv_edit_view.setEditOperation(hEditHelper)
    }

    override fun showItemSelectState() {
        helv_edit_view.showSelectView()
    }

    override fun showDeleteSuccess() {
        // After a deletion the view goes back to edit mode rather than leaving it.
        helv_edit_view.showEdit()
    }
}
