/*
 * Drives a paged list of CashInOrderp rows. The base page presenter obtains the list adapter from
 * providerAdapter and each page's request from exePageRequest, and calls convertPageHiddenData and
 * loadPageEnd as hooks. Tapping a row's reason view opens a dialog that either shows the row's
 * result message or offers to cancel the order. A confirmed cancel goes through PayModelService
 * and updates that row in place. A footer hint is attached when a first request brings back data.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.DeviceUtils;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.commonres.theme.HThemeCompat;
import com.pelvitec.movie.commonres.utils.TextStyleUtils;
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.pay.service.PayModelService;
import com.pelvitec.movie.commonservice.user.service.DedicatedServiceBizService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.mvp.contract.CashInOderContract;
import com.pelvitec.movie.pay.mvp.model.entity.rep.CashInOrderp;
import com.pelvitec.movie.pay.mvp.ui.activity.CashInOderActivity;
import com.pelvitec.movie.pay.mvp.ui.adapter.CashInOderAdapter;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * 提款订单列表
 */
@ActivityScope
public class CashInOderPresenter extends HLWBasePagePresenter<CashInOderContract.Model, CashInOderContract.View, List<CashInOrderp>> {
    /**
     * Kept next to the base adapter so click handling and cancel success can read and change row
     * data; replaced each time providerAdapter runs.
     */
    private CashInOderAdapter cashInOderAdapter;

    DedicatedServiceBizService mDedicatedServiceBizService = (DedicatedServiceBizService) ARouterUtils.convertServiceForUri("/user/DedicatedServiceModelServiceImpl");

    /**
     * Looked up by route path through ARouterUtils when the presenter is created;
     * cancelOrderForUsdt depends on it.
     */
    PayModelService mPayModelService = (PayModelService) ARouterUtils.convertServiceForUri("/pay/service/PayModelServiceImpl");

    /**
     * Opens CashInOderActivity with the amount stored as a double extra under
     * CashInOderActivity.TOTALDRAW. No FLAG_ACTIVITY_NEW_TASK is added, so the context should be
     * an Activity.
     */
    public static void startActivity(Context context, double drawCost) {
        Intent intent = new Intent(context, CashInOderActivity.class);
        intent.putExtra(CashInOderActivity.TOTALDRAW, drawCost);
        context.startActivity(intent);
    }

    public CashInOderPresenter(CashInOderContract.Model model, CashInOderContract.View rootView) {
        super(model, rootView);
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        // Rows use the item_withdraw_order layout; of the child clicks, only R.id.tv_reason
        // triggers any action.
        cashInOderAdapter = new CashInOderAdapter(R.layout.item_withdraw_order);
        cashInOderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read by the clicked position before the view id is checked, so the
                // position must lie inside the adapter data.
                CashInOrderp bean = cashInOderAdapter.getData().get(position);
                if (view.getId() == R.id.tv_reason) {
                    // isShow is checked first, so a row with both flags set always gets the reason
                    // dialog, never the cancel dialog; a row with neither flag gets no dialog.
                    if (bean.isShow()) {
                        JumpDialog dialog = new JumpDialog(AppManager.getAppManager().getTopActivity());
                        dialog.setTtitle(mRootView.getHActivity().getString(R.string.common_check_reason));
                        dialog.setContent(bean.getResultMsg());
                        dialog.show();
                        dialog.setStatus(1);
                    } else if (bean.isCancel()) {
                        JumpDialog dialog = new JumpDialog(AppManager.getAppManager().getTopActivity());
                        dialog.setTtitle(mRootView.getHActivity().getString(R.string.pay_usdt_cancel_apply));
                        dialog.setContentSize(14);
                        dialog.setContentColor(HThemeCompat.INSTANCE.getThemeColorId(R.attr.text_66));
                        // The row's time is formatted into the tips template, and that same time
                        // substring is then coloured red by TextStyleUtils.
                        String showText = String.format(mRootView.getHActivity().getString(R.string.pay_apply_withdraw_tips), bean.getTime());
                        dialog.setContentSpannable(TextStyleUtils.getSelectStyleText(mRootView.getHActivity(), showText, bean.getTime(), R.color.red));
                        dialog.setLeftText(mRootView.getHActivity().getString(R.string.dialog_shutdown));
                        dialog.setRightText(mRootView.getHActivity().getString(R.string.pay_cancel_apply));
                        dialog.onConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The position captured at click time is passed on, so success
                                // updates that same adapter index.
                                cancelOrderForUsdt(bean.getOrderId(), position);
                            }
                        });
                        dialog.show();
                    }
                }
            }
        });
        return cashInOderAdapter;
    }


    @Override
    protected Observable exePageRequest() {
        mPageEngine.setParam("");
        // Asks the model for whatever page number the page engine holds at this moment.
        return mModel.getCashInOrderInfo(mPageEngine.getmPage());
    }

    @Override
    protected List convertPageHiddenData(List datas) {
        // A footer is added only when a first request returned at least one item. An empty first
        // page adds none, and neither does any later page.
        if (requestDataType == REQUEST_FIRST && datas.size() > 0) {
            addFooter();
        }
        return super.convertPageHiddenData(datas);
    }

    @Override
    protected void loadPageEnd() {
        // Base end-of-pages handling runs first, then the status view shows its no-next-page
        // state.
        super.loadPageEnd();
        mStatusViewUse.showNoNextPage(6);
    }

    public void cancelOrderForUsdt(String id, int position) {

        // TextUtils.isEmpty treats null and empty alike, so either one shows an error message and
        // makes no service call.
        if (TextUtils.isEmpty(id)) {
            mRootView.showMessage(mRootView.getHActivity().getString(R.string.error_order_id));
            return;
        }
        // The value from composeHasLoading(mRootView) goes first, then the callback, then the
        // order id.
        mPayModelService.cancelOrderForUsdt(composeHasLoading(mRootView), new NetModelCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // On success the row gets state 4 and its cancel flag is cleared, so a later tap
                // on its reason view no longer opens the cancel dialog. For example, confirming on
                // row 2 changes and redraws only index 2.
                cashInOderAdapter.getData().get(position).setState(4);
                cashInOderAdapter.getData().get(position).setCancel(false);
                cashInOderAdapter.notifyItemChanged(position);
                mRootView.showMessage(mRootView.getHActivity().getString(R.string.success_cancel_apply));
            }

            @Override
            public void onFail(String msg) {

            }
        }, id);


    }

    /**
     * 添加底部提示
     */
    public void addFooter() {
        // Without the base adapter there is nothing to attach the footer to.
        if (mAdapter == null) {
            return;
        }

        // The footer is a full-width frame 60 dp tall, converted to pixels by DeviceUtils, holding
        // a centred 12sp grey hint.
        FrameLayout foot = new FrameLayout(mRootView.getHActivity());

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) DeviceUtils.dpToPixel(mRootView.getHActivity(), 60));
        foot.setLayoutParams(lp);

        TextView header = new TextView(mRootView.getHActivity());
        header.setText(mRootView.getHActivity().getString(R.string.pay_record_10));
        header.setTextSize(12);
        header.setTextColor(ContextCompat.getColor(mRootView.getHActivity(), R.color.color_999));
        header.setGravity(Gravity.CENTER);
        foot.addView(header);
        // Each call appends another footer view; the caller decides when it runs.
        mAdapter.addFooterView(foot);
    }
}
