/*
 * List of the user's chats, driven by ChatListPresenter. The title's right text toggles edit mode
 * on the HEditListView. The presenter supplies the edit helper and calls back when rows are
 * selected or deleted.
 */
package com.pelvitec.movie.im.mvp.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBasePageActivity
import com.pelvitec.movie.common.helper.HEditHelper
import com.pelvitec.movie.common.view.HEditListView
import com.pelvitec.movie.commonservice.im.bean.ChatInfo
import com.pelvitec.movie.im.R
import com.pelvitec.movie.im.di.component.DaggerChatMainComponent
import com.pelvitec.movie.im.mvp.contract.ChatListContract
import com.pelvitec.movie.im.mvp.contract.ChatMainContract
import com.pelvitec.movie.im.mvp.presenter.ChatListPresenter

/**
 * The user's chats, newest first; a row opens the chat. The title's right text switches the list
 * into editing, where chats are selected and removed.
 */
@Route(path = "/chat/ChatMainActivity")
class ChatMainActivity : HLWBasePageActivity<ChatListPresenter>(), ChatMainContract.View,
    ChatListContract.View {

    private lateinit var helv_edit_view: HEditListView
    /**
     * Mirrors whether the list is in edit mode; it starts false and changes only in
     * onRightTitleClick.
     */
    private var isEdit = false

    override fun getLayoutId() = R.layout.activity_chat_main

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitleAndRTxt(getString(R.string.im_chat_list), getString(R.string.im_edit))
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // The presenter set here replaces whatever the component injected, since it is assigned
        // after inject.
        DaggerChatMainComponent.create().inject(this)
        mPresenter = ChatListPresenter(this)
    }

    override fun initWidget() {
        super.initWidget()
        helv_edit_view = findViewById(R.id.helv_edit_view)
    }

    override fun onRightTitleClick() {
        isEdit = !isEdit
        if (isEdit) helv_edit_view.showEdit() else helv_edit_view.cancelEdit()
        // The right text names the next action: im_cancel while editing, im_edit otherwise.
        mTitleBarView.updateRightTxt(getString(if (isEdit) R.string.im_cancel else R.string.im_edit))
    }

    override fun setEditOperation(hEditHelper: HEditHelper<ChatInfo>) {
        helv_edit_view.setEditOperation(hEditHelper)
    }

    override fun showSelectView() {
        helv_edit_view.showSelectView()
    }

    /**
     * After a delete the list goes back to edit mode, so isEdit stays true and the title still
     * offers cancel.
     */
    override fun showDeleteSuccess() {
        helv_edit_view.showEdit()
    }
}
