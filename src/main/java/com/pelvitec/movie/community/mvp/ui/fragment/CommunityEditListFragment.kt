/*
 * Shows one list page inside the community edit pager, using the adapter and recycler supplied by
 * HLWBasePageFragment. The parent creates it with a state argument, registers itself as the
 * RefreshTotalNumListener, and toggles edit mode through setData. The presenter drives the page
 * through the contract methods such as setEditOperation, setDataCount and showDeleteSuccess. In
 * edit mode the HEditListView shows its edit controls and the publish button is hidden; outside
 * it, the button opens the post-sending screen.
 */
package com.pelvitec.movie.community.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.delayclick.HOnClickListener
import com.flyco.roundview.RoundTextView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.common.base.HLWBasePageFragment
import com.pelvitec.movie.common.helper.HEditHelper
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.common.view.HEditListView
import com.pelvitec.movie.commonres.listener.RefreshTotalNumListener
import com.pelvitec.movie.commonres.utils.GridLayoutDecoration
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.di.component.DaggerCommunityEditListComponent
import com.pelvitec.movie.community.di.module.CommunityEditListModule
import com.pelvitec.movie.community.mvp.contract.CommunityEditListContract
import com.pelvitec.movie.community.mvp.presenter.CommunityEditListPresenter

/**
 * 社区 编辑  审核中等列表
 */
@Route(path = "/community/CommunityEditListFragment")
class CommunityEditListFragment : HLWBasePageFragment<CommunityEditListPresenter>(), CommunityEditListContract.View {

    private lateinit var helv_edit_view : HEditListView

    private lateinit var tv_updata : RoundTextView

    private var refreshListener: RefreshTotalNumListener? = null

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerCommunityEditListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .communityEditListModule(CommunityEditListModule(this))
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_community_edit_list, container, false)
    }

    override fun initWidget() {
        super.initWidget()
        helv_edit_view = requireView().findViewById(R.id.helv_edit_view)
        tv_updata = requireView().findViewById(R.id.tv_updata)
        // Item spacing is 8dp converted to pixels for the current device.
        ptrRecyclerView?.addItemDecoration(GridLayoutDecoration(0, 1, DeviceUtils.dpToPixel(context, 8f).toInt()))

        // HOnClickListener delivers taps through onMultiClick rather than onClick.
        tv_updata.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(view: View) {
                //发布帖子
                StartActivityUtils.communitySendPost(activity)
            }

        })
    }

    override fun setEditOperation(hEditHelper: HEditHelper<Any>) {
        helv_edit_view.setEditOperation(hEditHelper)
    }

    override fun showItemSelectState() {
        helv_edit_view.showSelectView()
    }

    /**
     * Returns the listener set by the parent, or null if setRefreshListener was never called.
     */
    override fun getRefreshTotalNumListener(): RefreshTotalNumListener? {
        return refreshListener
    }

    /**
     * Stores the total in the arguments bundle under "args_community_data_size", creating the
     * bundle first when there is none so the value is not lost.
     */
    override fun setDataCount(totalNum: Int) {
        if(arguments == null){
            arguments = Bundle()
        }
        arguments?.putInt("args_community_data_size",totalNum)
    }

    override fun showDeleteSuccess() {
        // After a successful delete, the edit view is shown again through showEdit.
        helv_edit_view.showEdit()
    }

    /**
     * CommunityEditFragment calls this while building its tabs, before the page is shown.
     */
    fun setRefreshListener(refreshListener: RefreshTotalNumListener) {
        this.refreshListener = refreshListener
    }

    fun refreshList() {
        // mPresenter is null-checked, so nothing happens when no presenter has been injected.
        mPresenter?.refreshList()
    }

    fun getDataSize(): Int {
        // Counts only the items currently held by the adapter, not the total passed to
        // setDataCount.
        return mAdapter.data.size
    }

    override fun setData(data: Any?) {
        // A null value is ignored; any other value must be a Boolean. true shows the edit controls
        // and hides the publish button, and false cancels editing and shows the button again.
        if(data == null) return
        val isEdit = data as Boolean
        if(isEdit){
            helv_edit_view.showEdit()
        }else{
            helv_edit_view.cancelEdit()
        }
        tv_updata.visibility = if (isEdit) View.GONE else View.VISIBLE
    }

    companion object

}
