/*
 * Hosts a list screen with an edit mode. The fragment is injected through a Dagger component built
 * with its own module, inflates its layout, binds its two views and wires tv_updata to the
 * presenter's uploadConfig. The presenter drives the HEditListView through the contract methods,
 * and setData switches between edit and normal mode.
 */
package com.pelvitec.movie.lvideo.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.common.use.delayclick.HOnClickListener
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBasePageFragment
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.common.view.HEditListView
import com.pelvitec.movie.lvideo.R
import com.pelvitec.movie.lvideo.di.component.DaggerUploadVideoComponent
import com.pelvitec.movie.lvideo.di.module.UploadVideoModule
import com.pelvitec.movie.lvideo.mvp.contract.UploadVideoContract
import com.pelvitec.movie.lvideo.mvp.presenter.UploadVideoPresenter

class UploadVideoFragment : HLWBasePageFragment<UploadVideoPresenter>(), UploadVideoContract.View {

    private lateinit var tv_updata: TextView
    private lateinit var helv_edit_view: HEditListView

    /**
     * Must run before any click, because injection fills the mPresenter that the tv_updata handler
     * calls.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerUploadVideoComponent
            .builder()
            .appComponent(appComponent)
            .uploadVideoModule(UploadVideoModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View { // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_upload_video, container, false)
    }

    /**
     * initFindViewById has to come first, because the listener below and later setData calls use
     * the lateinit views.
     */
    override fun initWidget() {
        super.initWidget()
        initFindViewById()
        tv_updata.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(view: View) {
                // The presenter is asked for uploadConfig only when isLogin returns true;
                // otherwise the click does nothing here.
                if (StartActivityUtils.isLogin()) {
                    mPresenter!!.uploadConfig()
                }
            }
        })
        ptrRecyclerView.clipPaddingTop(8)
    }

    /**
     * A null argument leaves the current mode as it is. Otherwise the value is read as an edit
     * flag: true shows the edit controls and hides tv_updata, and false cancels editing and shows
     * tv_updata again.
     */
    override fun setData(data: Any?) {
        if (data == null) return
        val isEdit = data as Boolean
        if (isEdit) {
            helv_edit_view.showEdit()
        } else {
            helv_edit_view.cancelEdit()
        }
        tv_updata.visibility = if (isEdit) View.GONE else View.VISIBLE
    }

    override fun setEditOperation(editOperation: HEditListView.IEditOperation) {
        helv_edit_view.setEditOperation(editOperation)
    }

    /**
     * After a delete the list is put back into edit mode.
     */
    override fun showDeleteSuccess() {
        helv_edit_view.showEdit()
    }

    override fun showItemSelectState() {
        helv_edit_view.showSelectView()
    }

    private fun initFindViewById() {
        tv_updata = findViewById(R.id.tv_updata)
        helv_edit_view = findViewById(R.id.helv_edit_view)
    }
}
