/*
 * Paged list presenter for the user's codes, built on the hooks of HLWBasePagePresenter.
 * providerAdapter supplies the list adapter, exePageRequest fetches a page by number, and
 * convertPageData sorts each page by exchange value. After the base init, initListener wires each
 * row's copy button to copy that row's code. A "refresh_userInfo" event with flag 5 calls
 * onRefresh.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.commonres.utils.CopyUtils;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.mvp.adapter.RedemptionMyCodeAdapter;
import com.pelvitec.movie.user.mvp.contract.RedemptionMyCodeContract;
import com.pelvitec.movie.user.mvp.model.entity.rep.RedemptionMyCodep;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.simple.eventbus.Subscriber;

@FragmentScope
public class RedemptionMyCodePresenter extends HLWBasePagePresenter<RedemptionMyCodeContract.Model, RedemptionMyCodeContract.View, List<RedemptionMyCodep>> {

    /**
     * Assigned in providerAdapter; initListener runs after super.init and uses this field, so
     * providerAdapter must have run by then.
     */
    private RedemptionMyCodeAdapter redemptionMyCodeAdapter;

    public RedemptionMyCodePresenter(RedemptionMyCodeContract.Model model, RedemptionMyCodeContract.View rootView) {
        super(model, rootView);
        // Pages hold 10 items and numbering starts at 1, so the first request asks for page 1.
        mPageEngine.newBuilder().setPageSize(10).setDefaultPage(1).builder();
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        redemptionMyCodeAdapter = new RedemptionMyCodeAdapter(R.layout.item_redemption_my_code);
        return redemptionMyCodeAdapter;
    }

    @Override
    protected Observable exePageRequest() {

        // Sends the engine's current page number to the model.
        return mModel.queryUserAgentCodes(mPageEngine.getmPage());
    }

    @Override
    protected List<RedemptionMyCodep> convertPageData(List<RedemptionMyCodep> redemptionMyCodeps) {
        //按 exchange 升序排序
        Collections.sort(redemptionMyCodeps, new Comparator<RedemptionMyCodep>() {
            @Override
            public int compare(RedemptionMyCodep o1, RedemptionMyCodep o2) {
                // Subtraction gives ascending exchange order, for example 0 before 1; the list is
                // sorted in place and the same list is returned.
                return o1.getExchange() - o2.getExchange();
            }
        });
        return redemptionMyCodeps;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        super.init(savedInstanceState);
        initListener();
    }

    public void initListener() {
        redemptionMyCodeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current data, so it follows the sorted order
            // produced in convertPageData.
            RedemptionMyCodep redemptionMyCodep = redemptionMyCodeAdapter.getData().get(position);
            //复制
            if (view.getId() == R.id.tv_copy) {
                CopyUtils.copyText(mApplication, redemptionMyCodep.getCode());
            }

        });

    }

    /**
     * Receives events posted with this tag; any flag other than 5 is ignored.
     */
    @Subscriber(tag = "refresh_userInfo")
    public void refreshCode(int flag) {
        //5 时刷新列表
        if (5 == flag) {
            onRefresh();
        }
    }
}
