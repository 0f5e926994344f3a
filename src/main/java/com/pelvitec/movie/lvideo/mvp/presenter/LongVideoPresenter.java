/*
 * Loads a paged list of videos from the model into an editable grid and runs a guarded batch
 * delete. The base page presenter drives paging: initParameter reads two bundle flags,
 * loadPageBefore builds the edit helper and links it to the view and adapter, exePageRequest picks
 * the model call, and convertPageData passes each page through the helper. A delete request goes
 * through verifyPw (password keyboard), then deleteTips (confirm dialog), then deleteData (collect
 * ids), then deleteVideoInfo (request, then drop selected items from the adapter data).
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.common.helper.HEditHelper;
import com.pelvitec.movie.common.mvp.model.adapter.BaseEditLongVideoAdapter;
import com.pelvitec.movie.common.mvp.model.entity.HEditBean;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.content.bean.HistoryVideoPage;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.pay.listener.PayPwListener;
import com.pelvitec.movie.commonservice.pay.service.PayPwService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.mvp.contract.LongVideoContract;
import com.pelvitec.movie.lvideo.mvp.ui.adapter.ShortVideoAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * @Description 长视频管理 编辑/删除
 */
@FragmentScope
public class LongVideoPresenter extends HLWBasePagePresenter<LongVideoContract.Model, LongVideoContract.View, List> {
    /**
     * Chooses the adapter, the model request, the column count, and is passed to the delete
     * request.
     */
    private boolean isLongVideo;
    /**
     * The initial true is overwritten in initParameter, and Bundle.getBoolean gives false when
     * "DATA" is absent, so a bundle without it yields false.
     */
    private boolean isPaid = true;
    /**
     * Rebuilt by initEditHelper; convertPageData dereferences it, so it must be set before any
     * page data arrives.
     */
    private HEditHelper hEditHelper;
    /**
     * Looked up on the first verifyPw call and reused after that.
     */
    private PayPwService payPwService;

    public LongVideoPresenter(LongVideoContract.Model model, LongVideoContract.View rootView) {
        super(model, rootView);
        // Each page request asks for 24 items.
        mPageEngine.newBuilder().setPageSize(24).builder();
    }

    @Override
    protected void initParameter(Bundle bundle) {
        super.initParameter(bundle);
        // A missing key gives false, which selects the short-video adapter and 3 columns.
        isLongVideo = bundle.getBoolean("video_type");
        isPaid = bundle.getBoolean("DATA");
    }

    @Override
    protected boolean loadPageBefore() {
        // Builds the helper before the base class's pre-load check, so the helper exists when
        // convertPageData runs.
        initEditHelper();
        return super.loadPageBefore();
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        if (isLongVideo) {
            return new BaseEditLongVideoAdapter(false);
        } else {
            return new ShortVideoAdapter();
        }
    }

    @Override
    protected Observable exePageRequest() {
        // setData(1) is called only when isPaid is false; otherwise the request goes out without
        // that call.
        BasePageReq mRequest = mPageEngine.getmPage();
        if (!isPaid) {
            mRequest.setData(1);
        }
        if (isLongVideo) {
            return mModel.buyLongVideo(mRequest);
        } else {
            return mModel.buyVideo(mRequest);
        }
    }

    @Override
    protected List convertPageData(List list) {
        List mData;
        // A first load or refresh replaces the helper's data; any other request type appends to
        // it.
        if (requestDataType == REQUEST_FIRST || requestDataType == REQUEST_REFRESH) {
            mData = hEditHelper.convertData(list);
        } else {
            mData = hEditHelper.addConvertData(list);
        }
        return mData;
    }

    public int getShowNum() {
        if (isLongVideo) {
            // 长视频 2列
            return 2;
        } else {
            // 短視頻 3列
            return 3;
        }
    }

    public boolean isLongVideo() {
        return isLongVideo;
    }

    /**
     * 编辑 helper
     */
    private void initEditHelper() {
        // Each call makes a new helper and registers it again with the view and the adapter.
        hEditHelper = new HEditHelper();
        mRootView.setEditOperation(hEditHelper);
        hEditHelper.setEditListener(new HEditHelper.IEditListener() {
            @Override
            public void deleteAll(List dataList) {
                // A batch delete does not go straight to the model; it first needs the password
                // check and the confirm dialog.
                verifyPw(dataList);
            }

            /**
             * 批量删除后刷新
             */
            @Override
            public void refresh() {
                // Runs after a batch delete; once the adapter holds no items, shows the empty view
                // and posts the refresh event.
                mAdapter.notifyDataSetChanged();
                if (mAdapter.getData().size() == 0) {
                    mRootView.showEmptyView();
                    setStatus();
                }
            }
        });
        // 单个
        hEditHelper.setOnItemClick(new HEditHelper.IOnItemClick() {
            @Override
            public void onItemClick() {
                mRootView.showItemSelectState();
            }
        });
        // Only these two adapter types receive the helper; any other adapter is left without it.
        if (mAdapter instanceof BaseEditLongVideoAdapter) {
            ((BaseEditLongVideoAdapter) mAdapter).sethEditHelper(hEditHelper);
        } else if (mAdapter instanceof ShortVideoAdapter) {
            ((ShortVideoAdapter) mAdapter).sethEditHelper(hEditHelper);
        }
    }

    /**
     * 删除视频信息
     *
     * @param ids
     */
    private void deleteVideoInfo(List ids) {
        // The third argument is the inverse of isPaid; composeHasLoading shows loading while the
        // request runs.
        mModel.deleteBuyVideo(ids, isLongVideo, !isPaid)
                .compose(composeHasLoading(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<String>(mApplication) {
                    @Override
                    public void onSuccessHandler(String result) {
                        ToastUtils.showShort(mRootView.getHActivity().getString(R.string.success_delete_video));
                        mRootView.showDeleteSuccess();
                        // 从adapter中删除
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            HEditBean hEditBean = (HEditBean) mAdapter.getData().get(i);
                            if (hEditBean.isSelect()) {
                                mAdapter.getData().remove(i);
                                i--;
                            }
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        super.onErrorHandlerCode(code);
                    }
                });
    }

    /**
     * 删除视频
     * @param list
     */
    public void deleteData(List list) {
        // A null or empty selection sends no request.
        if (list == null || list.size() == 0) {
            return;
        }
        List arrayList = new ArrayList();
        // Each element must be an HEditBean. Only HistoryVideoPage and LVideoPage payloads add an
        // id. Any other payload, or a null one, adds nothing because instanceof is false.
        for (HEditBean hEditBean : (List<HEditBean>) list) {
            if (hEditBean.getData() instanceof HistoryVideoPage) {
                // 短视频
                HistoryVideoPage hVideoPage = (HistoryVideoPage) hEditBean.getData();
                if (hVideoPage != null) {
                    arrayList.add(hVideoPage.getId());
                }
            } else if (hEditBean.getData() instanceof LVideoPage) {
                // 长视频
                LVideoPage lVideoPage = (LVideoPage) hEditBean.getData();
                if (lVideoPage != null) {
                    arrayList.add(lVideoPage.getId());
                }
            }
        }
        // Called even when no id was collected, so a request is sent with an empty list.
        deleteVideoInfo(arrayList);
    }

    public void verifyPw(List list) {
        if (payPwService == null)
            payPwService = (PayPwService) ARouterUtils.
                    convertServiceForUri("/pay/service/PayPwServiceImpI");
        // 展示密码键盘
        payPwService.showPasswordKeyboard(AppManager.getAppManager().getTopActivity(), new PayPwListener() {
            @Override
            public void pay() {
                deleteTips(list);
            }
        });
    }

    /**
     * 删除提示
     */
    public void deleteTips(List list) {
        // All dialog text comes from the view's activity resources, and the content is shown in
        // red.
        JumpDialog dialog = new JumpDialog(mRootView.getHActivity());
        dialog.setTtitle(mRootView.getHActivity().getString(R.string.dialog_delete_video_title));
        dialog.setContent(mRootView.getHActivity().getString(R.string.dialog_delete_video_content));
        dialog.setContentColor(R.color.text_red);
        dialog.setGravCenter(true);
        dialog.setLeftText(mRootView.getHActivity().getString(R.string.dialog_cancel));
        dialog.setRightText(mRootView.getHActivity().getString(R.string.dialog_delete_video_btn));
        dialog.show();
        // The listener is attached after show(); only the confirm button leads to deleteData.
        dialog.onConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteData(list);
            }
        });
    }

    public void setStatus() {
        // Posts 0 with the tag "buy_refresh" on the default EventBus.
        EventBus.getDefault().post(0, "buy_refresh");
    }

    @Override
    protected void loadPageEnd() {
        super.loadPageEnd();
        // After each page load, the view refreshes its selection state to match the new data.
        mRootView.showItemSelectState();
    }
}
