/*
 * Drives a paged list of payment orders in a fragment tab. init reads the query object and tab
 * index from the bundle and looks up a popup service and a feedback service. exePageRequest hands
 * the query to the page engine and requests the current page from the model. On first-page loads,
 * convertPageData adds a hint footer when rows exist and removes it when none do, using
 * frameLayout as the marker. Event subscribers reload the list when the business type changes for
 * this tab, and patch a single row after a photo upload.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.utils.DeviceUtils;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.pay.bean.req.UploadPreviewBean;
import com.pelvitec.movie.commonservice.user.service.FeedBackServiceBizService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.mvp.contract.OnlineRechargeContract;
import com.pelvitec.movie.pay.mvp.model.entity.rep.GroupPaymentp;
import com.pelvitec.movie.pay.mvp.model.entity.req.OrderRecordq;
import com.pelvitec.movie.pay.mvp.ui.adapter.PurchaseOrderAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

@FragmentScope
public class OnlineRechargePresenter extends HLWBasePagePresenter<OnlineRechargeContract.Model, OnlineRechargeContract.View, List<GroupPaymentp>> {
    /**
     * Query taken from the payment_type bundle entry. refresh changes its business type, and every
     * page request sends it.
     */
    private OrderRecordq orderRecordq;
    private PurchaseOrderAdapter mPurchaseOrderAdapter;
    /**
     * Tab index taken from visible_index. refresh events reload only a matching tab, and the value
     * 1 enables the upload tip and row patching.
     */
    private int mIndex = 0;
    private boolean isFirst = true;
    /**
     * Footer that holds the hint. Non-null means it is attached, which stops convertPageData from
     * adding a second one.
     */
    private FrameLayout frameLayout;
    private PopupWindowService mPopupWindowService;
    private FeedBackServiceBizService feedBackServiceBizService;

    public OnlineRechargePresenter(OnlineRechargeContract.Model model, OnlineRechargeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Bundle bundle) {
        orderRecordq = bundle.getParcelable("payment_type");
        mIndex = bundle.getInt("visible_index");
        mPopupWindowService = (PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");
        feedBackServiceBizService = (FeedBackServiceBizService) ARouterUtils.convertServiceForUri("/user/FeedBackvServiceModelServiceImpl");
        // Runs after the fields above are set; providerAdapter and its click handler read mIndex
        // and both services.
        super.init(bundle);
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        mPurchaseOrderAdapter = new PurchaseOrderAdapter();
        mPurchaseOrderAdapter.setPayResult(mIndex);
        mPurchaseOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_upload_pic) {
                GroupPaymentp groupPaymentp = mPurchaseOrderAdapter.getData().get(position);
                // On tab 1, an order that does not need upload shows a one-button popup with its
                // upPhotoMinutes filled in. Otherwise the order id and deposit type code go to
                // work-order validation.
                if (mIndex == 1 && !groupPaymentp.isNeedUpload()) {
                    String str = String.format(mRootView.getHActivity().getString(R.string.pay_service_order_tips), groupPaymentp.getUpPhotoMinutes());
                    mPopupWindowService.centerPopupOneConfirm(mRootView.getHActivity(),
                            str, mRootView.getHActivity().getString(R.string.dialog_sure), null);
                } else {
                    //校验客服工单接口
                    //工单请求类型 4: 代理充值
                    feedBackServiceBizService.
                            validateWorkOrder(4, mRootView.getHActivity().getString(R.string.agent_recharge),
                                    0, "", groupPaymentp.getOrderId(), groupPaymentp.getDepositTypeCode(), "");
                }
            }
        });
        return mPurchaseOrderAdapter;
    }

    @Override
    protected Observable exePageRequest() {
        // Setting the query on every request means a business type changed by refresh applies to
        // the next request.
        mPageEngine.setParam(orderRecordq);
        return mModel.getPaymentInfo(mPageEngine.getmPage());
    }

    @Override
    protected List convertPageData(List pResults) {
        // Footer changes happen only on first-page loads. For example, reloading into an empty
        // result removes the footer, while later pages leave it alone.
        if (requestDataType == REQUEST_FIRST) {
            if (pResults == null || pResults.size() == 0) {
                if (frameLayout != null) {
                    mPurchaseOrderAdapter.removeFooterView(frameLayout);
                    frameLayout = null;
                }
            } else {//有数据且尚未添加底部提示时添加
                if (pResults.size() > 0 && frameLayout == null)
                    addFooter();
            }
        }
        return super.convertPageData(pResults);
    }

    @Subscriber(tag = "charge_record_refresh")
    public void refresh(Bundle bundle) {
        // Every tab stores the new business type. Only the tab whose mIndex equals the event's
        // index drops its footer, clears its rows and reloads.
        int status = bundle.getInt("business_type");
        int index = bundle.getInt("visible_index");
        orderRecordq.setBussinessType(status);
        if (index == mIndex) {
            if (frameLayout != null) {
                mPurchaseOrderAdapter.removeFooterView(frameLayout);
                frameLayout = null;
            }
            mAdapter.setNewData(new ArrayList<>());
            loadFirstData();
        }
    }

    @Subscriber(tag = "refresh_uplaod_review_data")
    public void refresh(UploadPreviewBean bean) {
        if (mIndex == 1) {
            int pos = bean.getPosition();
            String path = bean.getPath();
            // The event's position indexes the adapter data directly, so it must fall within the
            // current list. Only that row is redrawn.
            mPurchaseOrderAdapter.getData().get(pos).setUpPhoto(path);
            mPurchaseOrderAdapter.getData().get(pos).setUpPhotoSwitch(false);
            mPurchaseOrderAdapter.notifyItemChanged(pos);
        }
    }

    public void addFooter() {
        frameLayout = new FrameLayout(mRootView.getHActivity());
        // Full width and 60 dp tall, converted to pixels for this device.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DeviceUtils.dpToPixel(mRootView.getHActivity(), 60.0F));
        frameLayout.setLayoutParams(layoutParams);
        TextView textView = new TextView(mRootView.getHActivity());
        textView.setText(mRootView.getHActivity().getString(R.string.pay_income_order_info));
        textView.setTextAppearance(mRootView.getHActivity(), R.style.text_99_12_regular);
        textView.setGravity(Gravity.CENTER);
        frameLayout.addView(textView);
        mPurchaseOrderAdapter.addFooterView(frameLayout);
    }
}
