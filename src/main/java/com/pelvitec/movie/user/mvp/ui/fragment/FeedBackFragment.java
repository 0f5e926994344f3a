/*
 * Feedback list screen backed by a pull-to-refresh MyRecyclerView. initWidget looks up the list,
 * starts the presenter's service, hides the empty-view button and attaches the adapter, with this
 * fragment as the refresh listener. Every load goes through initRequest, which passes two flags to
 * mPresenter.getMessageInfo. The presenter answers through setData for a fresh page, setMoreData
 * for appended items, showError or showLoadingView. firstRequest starts the first full load only
 * once per instance.
 */
package com.pelvitec.movie.user.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.pelvitec.movie.common.base.HLWBaseFragment;
import com.pelvitec.movie.commonres.recyclerview.MyRecyclerView;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.di.component.DaggerFeedBackComponent;
import com.pelvitec.movie.user.di.module.FeedBackModule;
import com.pelvitec.movie.user.mvp.adapter.FeedBackAdapter;
import com.pelvitec.movie.user.mvp.contract.FeedBackContract;
import com.pelvitec.movie.user.mvp.presenter.FeedBackPresenter;

import java.util.List;

@Deprecated
public class FeedBackFragment extends HLWBaseFragment<FeedBackPresenter> implements FeedBackContract.View, MyRecyclerView.OnRefreshListener {


    MyRecyclerView rvUserFeedback;

    private FeedBackAdapter mFeedBackAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Guards firstRequest; it becomes false on the first call and is never set back.
     */
    private boolean isFirst = true;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

        DaggerFeedBackComponent
                .builder()
                .appComponent(appComponent)
                .feedBackModule(new FeedBackModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasBackAndTitleAndRTxt(ArmsUtils.getString(getActivity(), R.string.user_feedback),
                ArmsUtils.getString(getActivity(), R.string.user_my_feedback));
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_feed_back, container, false);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        rvUserFeedback = (MyRecyclerView) findViewById(R.id.rv_user_feedback);
        mPresenter.initService();
        initEmpty();
        initRecyclerView();
    }

    /**
     * Not called within this class; every call after the first does nothing.
     */
    public void firstRequest() {
        if (isFirst) {
            isFirst = false;
            initRequest(true, true);
        }
    }


    /**
     * The parameter isFirst is separate from the field of the same name. Callers here pass (true,
     * true) for full reloads, (false, true) for pull refresh and (false, false) for load more.
     */
    public void initRequest(boolean isFirst, boolean isPositive) {
        mPresenter.getMessageInfo(isFirst, isPositive);
    }


    public void initRecyclerView() {
        mFeedBackAdapter = new FeedBackAdapter(R.layout.item_feedback, getActivity());
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvUserFeedback.setLayoutManager(mLayoutManager);
        rvUserFeedback.setAdapter(mFeedBackAdapter);
        // Registers this fragment as the list's OnRefreshListener, so the list's callbacks land in
        // the on...Data methods below.
        rvUserFeedback.setListener(this);
    }

    public void initEmpty() {
        rvUserFeedback.showBtnEmpty(false);
    }

    @Override
    protected void onRightTitleClick() {
        super.onRightTitleClick();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setData(List data) {
        rvUserFeedback.setData(data);
    }

    @Override
    public void setMoreData(List data) {
        rvUserFeedback.setMoreData(data);
    }

    @Override
    public void showError() {
        rvUserFeedback.showEmptyView(3);
    }

    @Override
    public void refreshData() {
        initRequest(true, true);
    }


    @Override
    public void onRefreshData() {
        initRequest(false, true);
    }

    @Override
    public void onLoadMoreData() {
        initRequest(false, false);
    }

    /**
     * Retrying from the no-data state, like the error state below, does the same full reload as
     * refreshData.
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
        rvUserFeedback.showEmptyView(1);
    }

    @Override
    public void hiddenLoading() {
    }
}
