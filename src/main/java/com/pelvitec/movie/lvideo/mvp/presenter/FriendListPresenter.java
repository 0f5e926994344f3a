/*
 * Pages through user records for the session user, 20 per page, and picks the query by a type read
 * from the init bundle. The session user's id is set as the page parameter on every request.
 * Tapping an item's follow control sends that item to LVideoModelService, and the returned record
 * replaces it in place. Tapping the avatar opens that user's page with the stored record. Tourist
 * sessions are sent to login before any follow request.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.mvp.contract.FriendListContract;
import com.pelvitec.movie.lvideo.mvp.ui.adapter.FriendListAdapter;

import java.util.List;

@FragmentScope
public class FriendListPresenter extends HLWBasePagePresenter<FriendListContract.Model, FriendListContract.View, List<ShortAuthorRep>> {

    @Override
    protected BaseQuickAdapter providerAdapter() {
        return new FriendListAdapter();
    }

    @Override
    protected io.reactivex.Observable exePageRequest() {
        int currentUserId = SessionManager.getDefault().getSessionUser().getUserId();
        mPageEngine.setParam(currentUserId);
        // type 0 uses queryFollowerList and every other value uses queryFansList. With a null
        // bundle or a missing key, type is 0.
        if (type == 0) {
            return mModel.queryFollowerList(mPageEngine.getmPage());
        } else {
            return mModel.queryFansList(mPageEngine.getmPage());
        }
    }


    @Override
    protected boolean loadPageBefore() {
        return true;
    }

    @Override
    protected List<ShortAuthorRep> convertPageData(List<ShortAuthorRep> data) {
        return data;
    }

    /**
     * Looked up by route path in the constructor rather than injected, and shared by every follow
     * request from this list.
     */
    protected LVideoModelService mLVideoModelService;

    private int type = 0;

    @Override
    public void init(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
        }
        super.init(savedInstanceState);
        // The service is given the repository manager, injected after the constructor, before
        // any subscribe call uses it.
        mLVideoModelService.initModelService(mRepositoryManager);
        loadFirstData();
        initOnClick();
    }

    public FriendListPresenter(FriendListContract.Model model, FriendListContract.View rootView) {
        super(model, rootView);
        //根据路由获取
        mLVideoModelService = (LVideoModelService) ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl");
        // Page size 20 is set before loadFirstData in init makes the first request.
        mPageEngine.newBuilder().setPageSize(20).builder();
    }

    /**
     * 订阅up主
     */
    public void subscribeUpUser(int position) {
        // Tourist users are sent to login and no request is made.
        if (SessionManager.getDefault().isTouristUser()) {
            StartActivityUtils.isLogin();
            return;
        }

        // The record at this position is read at tap time and passed along with the base compose
        // transformer.
        mLVideoModelService.subscribeUpUser(compose(mApplication, mRootView), (ShortAuthorRep) mAdapter.getData().get(position), new NetModelCallback<ShortAuthorRep>() {
            @Override
            public void onSuccess(ShortAuthorRep authorRep) {
                // The reply replaces the item only while the position is still inside the list.
                // refreshAttention receives the same position either way.
                if (position < mAdapter.getData().size()) {
                    mAdapter.getData().set(position, authorRep);
                }
                ((FriendListAdapter) mAdapter).refreshAttention(position);
            }

            @Override
            public void onFail(String msg) {
                // On failure the service's message is shown and the item stays as it was.
                ToastUtils.showShort(msg);
            }
        });
    }

    private void initOnClick() {
        ((FriendListAdapter) mAdapter).setOnClickCallBack(new FriendListAdapter.OnClickCallBack() {

            @Override
            public void OnLike(int position) {
                subscribeUpUser(position);
            }

        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_head) {
                Bundle bundle = new Bundle();
                // The stored record is passed as-is under "DATA", with no fetch beforehand.
                bundle.putParcelable("DATA", (ShortAuthorRep) mAdapter.getData().get(position));
                StartActivityUtils.upInfo(bundle);
            }
        });
    }

}
