/*
 * Shows the paged list of system messages in a MyRecyclerView and opens a message's link when its
 * row is tapped. setupFragmentComponent builds the component with a SystemMessageModule wrapping
 * this fragment, so the presenter is injected before initWidget uses it. initWidget prepares the
 * presenter, list and empty view but sends no request; loading starts only when firstRequest is
 * called. The presenter answers through setData, setMoreData, showError and showLoadingView. The
 * list's refresh callbacks come back here and become getMessageInfo calls with different
 * first-page and loading flags.
 */
package com.pelvitec.movie.user.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.use.util.StringUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.pelvitec.movie.common.base.HLWBaseFragment;
import com.pelvitec.movie.commonres.recyclerview.MyRecyclerView;
import com.pelvitec.movie.commonres.utils.WebViewUtils;
import com.pelvitec.movie.commonservice.user.bean.MessageListp;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.di.component.DaggerSystemMessageComponent;
import com.pelvitec.movie.user.di.module.SystemMessageModule;
import com.pelvitec.movie.user.mvp.adapter.SystemMessageAdapter;
import com.pelvitec.movie.user.mvp.contract.SystemMessageContract;
import com.pelvitec.movie.user.mvp.presenter.SystemMessagePresenter;

import java.util.List;

/**
 * 消息列表
 */
public class SystemMessageFragment extends HLWBaseFragment<SystemMessagePresenter> implements SystemMessageContract.View, MyRecyclerView.OnRefreshListener {
    MyRecyclerView rvUserMessage;
    private RecyclerView.LayoutManager mLayoutManager;
    private SystemMessageAdapter mSystemMessageAdapter;
    /**
     * Starts true and is cleared on the first firstRequest call, so the initial load runs once per
     * fragment instance.
     */
    private boolean isFirstRequest = true;


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSystemMessageComponent
                .builder()
                .appComponent(appComponent)
                .systemMessageModule(new SystemMessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasBackAndTitle(ArmsUtils.getString(getActivity(),R.string.user_system_message));
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.activity_system_message, viewGroup, false);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        rvUserMessage = (MyRecyclerView) findViewById(R.id.rv_user_message);
        // initService runs before initRecyerView attaches this fragment as the refresh listener,
        // so no list callback can reach the presenter earlier.
        mPresenter.initService();
        initRecyerView();
        initEmpty();
    }

    /**
     * Only the first call per instance loads the first page with loading shown; later calls do
     * nothing.
     */
    public void firstRequest() {
        if (isFirstRequest) {
            isFirstRequest = false;
            initRequest(true, true);
        }
    }

    /**
     * Every load in this fragment goes through here, handing both flags to the presenter
     * unchanged.
     */
    public void initRequest(boolean isFirstPage, boolean isShowLoading) {
        mPresenter.getMessageInfo(isFirstPage, isShowLoading);
    }

    public void initRecyerView() {
        mSystemMessageAdapter = new SystemMessageAdapter(R.layout.item_system_message);
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvUserMessage.setLayoutManager(mLayoutManager);
        rvUserMessage.setAdapter(mSystemMessageAdapter);
        rvUserMessage.setPageNum(10);
        rvUserMessage.setListener(this);
        // Only a click on the child view ll_user_layout opens a page. It uses the notice URL of
        // the adapter item at the clicked position, passed through StringUtils.emptyString,
        // together with the error text WebViewUtils receives for a bad URL.
        mSystemMessageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId() == R.id.ll_user_layout){
                WebViewUtils.startWebViewActivity(getActivity(),StringUtils.emptyString(mSystemMessageAdapter.getData().get(position).getNoticeUrl()),getString(R.string.dialog_toast_url_error));
            }
        });
    }

    public void initEmpty() {
        rvUserMessage.showBtnEmpty(false);
    }

    /**
     * Receives a first-page result from the presenter and hands it to the list; the raw List type
     * is why unchecked warnings are suppressed.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void setData(List _list) {
        rvUserMessage.setData(_list);
    }

    /**
     * Receives a following page from the presenter, which the list's own setMoreData handles.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void setMoreData(List _list) {
        rvUserMessage.setMoreData(_list);
    }

    @Override
    public void showError() {
        // Errors and loading both go through the list's showEmptyView, with code 3 here and code 1
        // in showLoadingView.
        rvUserMessage.showEmptyView(3);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void hiddenLoading() {

    }

    /**
     * Pull-to-refresh asks for data with isFirstPage false and loading shown, while load-more
     * passes false for both.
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
     * The no-data and error states reload the first page with loading shown, the same request that
     * firstRequest makes.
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
