/*
 * Shows the user's paged message list in a MyRecyclerView, with the same presenter round trip as
 * the system message screen. The component gets this fragment through the builder's view method
 * before the presenter is used. initWidget prepares the presenter and asks for the first page at
 * once, before initRecyerView attaches the adapter and the refresh listener. The presenter replies
 * through setData, setMoreData, showError and showLoadingView. Refresh and load-more callbacks are
 * turned into getMessageInfo calls. Rows have no click handling here.
 */
package com.pelvitec.movie.user.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseFragment;
import com.pelvitec.movie.commonres.recyclerview.MyRecyclerView;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.di.component.DaggerUserMessageComponent;
import com.pelvitec.movie.user.mvp.adapter.UserMessageAdapter;
import com.pelvitec.movie.user.mvp.contract.UserMessageContract;
import com.pelvitec.movie.user.mvp.presenter.UserMessagePresenter;

import java.util.List;

/**
 * 消息列表
 */
public class UserMessageFrament extends HLWBaseFragment<UserMessagePresenter> implements UserMessageContract.View, MyRecyclerView.OnRefreshListener {
    MyRecyclerView rvUserMessage;
    private RecyclerView.LayoutManager mLayoutManager;
    private UserMessageAdapter mUserMessageAdapter;



    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerUserMessageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.user_message));
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.activity_user_message, viewGroup, false);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        rvUserMessage = (MyRecyclerView) findViewById(R.id.rv_user_message);
        mPresenter.initService();
        // The first page is requested here, right after initService and before the adapter and
        // listener are set up.
        initRequest(true, true);
        initRecyerView();
    }


    /**
     * Each load from this fragment passes its first-page and loading flags to the presenter
     * unchanged.
     */
    public void initRequest(boolean isFirstPage, boolean isShowLoading) {
        mPresenter.getMessageInfo(isFirstPage, isShowLoading);
    }

    public void initRecyerView() {
        // The empty view's button is hidden before the adapter is created.
        initEmpty();
        mUserMessageAdapter = new UserMessageAdapter(R.layout.item_user_message);
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvUserMessage.setLayoutManager(mLayoutManager);
        rvUserMessage.setAdapter(mUserMessageAdapter);
        rvUserMessage.setPageNum(10);
        rvUserMessage.setListener(this);
    }

    public void initEmpty() {
        rvUserMessage.showBtnEmpty(false);
    }


    /**
     * First-page results arrive from the presenter as a raw List and go to the list's setData.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void setData(List _list) {
        rvUserMessage.setData(_list);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setMoreData(List _list) {
        rvUserMessage.setMoreData(_list);
    }

    /**
     * Error and loading states are both shown by the list's empty view, with code 3 for errors and
     * code 1 for loading.
     */
    @Override
    public void showError() {
        rvUserMessage.showEmptyView(3);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void hiddenLoading() {

    }

    /**
     * Refresh asks with isFirstPage false and loading shown; load-more passes false for both.
     */
    @Override
    public void onRefreshData() {
        initRequest(false, true);
    }

    @Override
    public void onLoadMoreData() {
        initRequest(false, false);
    }

    /**
     * The no-data and error states fall back to a first-page request with loading shown, the same
     * call initWidget makes.
     */
    @Override
    public void onRefreshNoData() {
        initRequest(true, true);
    }

    @Override
    public void onRefreshErrorData() {
        initRequest(true, true);
    }

    @Override
    public void showLoadingView() {
        rvUserMessage.showEmptyView(1);
    }
}
