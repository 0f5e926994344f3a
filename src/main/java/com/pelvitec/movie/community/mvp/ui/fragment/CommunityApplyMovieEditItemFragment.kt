/*
 * Shows one page of the apply-movie edit pager: a paged list with an edit bar from HEditListView
 * and an upload button whose visibility follows the session brand's isVideoUpFlag. The parent
 * calls setType with the tab index, which picks the empty-state text, and pushes edit mode in
 * through setData. The presenter drives the edit bar through setEditOperation, showItemSelectState
 * and showDeleteSuccess, and taps on tv_updata go to its uploadConfig.
 */
package com.pelvitec.movie.community.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.common.use.delayclick.HOnClickListener
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.common.base.HLWBasePageFragment
import com.pelvitec.movie.common.helper.HEditNewHelper
import com.pelvitec.movie.common.view.HEditListView
import com.pelvitec.movie.commonres.loading.LoadEntity
import com.pelvitec.movie.commonres.utils.GridLayoutDecoration
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.di.component.DaggerCommunityApplyMovieEditItemComponent
import com.pelvitec.movie.community.di.module.CommunityApplyMovieEditItemModule
import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieEditItemContract
import com.pelvitec.movie.community.mvp.presenter.CommunityApplyMovieEditItemPresenter

class CommunityApplyMovieEditItemFragment :
    HLWBasePageFragment<CommunityApplyMovieEditItemPresenter>(),
    CommunityApplyMovieEditItemContract.View {
    /**
     * Tab index set by the parent; 0 and 1 choose an empty-state message, and any other value
     * keeps the base one.
     */
    private var type = 0
    private lateinit var tv_updata: TextView
    fun setType(type: Int) {
        this.type = type
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerCommunityApplyMovieEditItemComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .communityApplyMovieEditItemModule(CommunityApplyMovieEditItemModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater!!.inflate(R.layout.activity_community_apply_movie_edit_item, container, false)
    }

    override fun setData(data: Any?) {
        if (data == null) {
            return
        }
        // Needs initWidget to have bound the views first, or the lateinit fields throw. Edit mode
        // hides tv_updata, and leaving it shows tv_updata only when isVideoUpFlag allows it.
        val isEdit = data as Boolean
        if (isEdit) {
            helv_edit_view.showEdit()
        } else {
            helv_edit_view.cancelEdit()
        }
        tv_updata.visibility = if (!isEdit && SessionManager.getDefault().sessionBrand?.isVideoUpFlag == true) View.VISIBLE else View.GONE
    }

    override fun initWidget() {
        super.initWidget()
        helv_edit_view = requireView().findViewById(R.id.helv_edit_view)
        tv_updata = requireView().findViewById(R.id.tv_updata)
        // Taps pass through HOnClickListener with 1000; each accepted click asks the presenter for
        // uploadConfig, and nothing happens while the presenter is null.
        tv_updata.setOnClickListener(object : HOnClickListener(1000) {
            override fun onMultiClick(v: View) {
                mPresenter?.uploadConfig()
            }
        })
        // Adds an 8 dp spacing decoration to the list when the list exists.
        ptrRecyclerView?.addItemDecoration(
            GridLayoutDecoration(
                0, 1,
                DeviceUtils.dpToPixel(context, 8f).toInt()
            )
        )
       // The initial visibility uses the flag alone, because no edit state has been pushed yet.
       tv_updata.visibility =  if (SessionManager.getDefault().sessionBrand!!.isVideoUpFlag)  View.VISIBLE else View.GONE
    }

    private lateinit var helv_edit_view: HEditListView
    /**
     * Requires the base class to have created mAdapter, and returns the number of rows currently
     * loaded.
     */
    fun getDataSize(): Int {
        return mAdapter!!.data.size
    }

    override fun initTitleBarView() {}

    override fun initLoadingStatusViewIfNeed() {
        super.initLoadingStatusViewIfNeed()
        // Reads type, so setType must run before this hook for the matching message to appear:
        // type 0 gets nodata_post_not_over and type 1 gets nodata_post_over.
        if (type == 0) {
            if (mGloadingHolder != null) {
                mGloadingHolder!!.withData(LoadEntity(getString(R.string.nodata_post_not_over)))
            }
        } else if (type == 1) {
            if (mGloadingHolder != null) {
                mGloadingHolder!!.withData(LoadEntity(getString(R.string.nodata_post_over)))
            }
        }
    }

    /**
     * Does nothing until the presenter has been injected.
     */
    fun refreshList() {
        if (mPresenter != null) {
            mPresenter.refreshList()
        }
    }

    /**
     * After a delete the edit bar is shown again, so the page stays in edit mode.
     */
    override fun showDeleteSuccess() {
        helv_edit_view.showEdit()
    }

    override fun setEditOperation(hEditHelper: HEditNewHelper) {
        helv_edit_view.setEditOperation(hEditHelper)
    }

    override fun showItemSelectState() {
        helv_edit_view.showSelectView()
    }
}
