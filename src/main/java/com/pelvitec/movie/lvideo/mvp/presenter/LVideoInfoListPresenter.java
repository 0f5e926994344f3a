/*
 * Presents a paged grid of one uploader's works or liked videos, depending on the "title"
 * argument, and shows no items whose showState is 0. Tapping an item caches the whole adapter list
 * as JSON under "tag_list" and opens the detail screen with the video id, list type, uploader id
 * and position. LVideoDetaiPresenter reads those values back to resume the same list.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.use.delayclick.AntiShake;
import com.common.use.util.GsonUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.mvp.contract.LVideoInfoListContract;
import com.pelvitec.movie.lvideo.mvp.ui.adapter.BaseCardAdapter;

import io.reactivex.Observable;

import java.util.List;

/**
 * 作品及喜欢的视频列表
 */
@FragmentScope
public class LVideoInfoListPresenter extends HLWBasePagePresenter<LVideoInfoListContract.Model, LVideoInfoListContract.View, List<LVideoPage>> {
    String titleType;
    int upId;
    /**
     * Card layout style passed to BaseCardAdapter. It is replaced by the bundle's "type", which is
     * 0 when that key is absent.
     */
    int showType = 3;

    public LVideoInfoListPresenter(LVideoInfoListContract.Model model, LVideoInfoListContract.View rootView) {
        super(model, rootView);
        mPageEngine.newBuilder().setPageSize(18).builder();
    }

    /**
     * Reads the arguments before the adapter is created. Without a bundle, the title and upId stay
     * unset and exePageRequest returns null.
     */
    @Override
    protected void initParameter(Bundle bundle) {
        super.initParameter(bundle);
        if(bundle==null){
            return;
        }
        showType = bundle.getInt("type");
        titleType = bundle.getString("title");
        upId = bundle.getInt("DATA");
    }

    public int getShowType() {
        return showType;
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        return new BaseCardAdapter(showType,true,true);
    }

    @Override
    protected Observable exePageRequest() {
        // Each request sends the uploader id as its parameter. A titleType that is neither list
        // type yields no request.
        mPageEngine.setParam(upId);
        if("worksVideoList".equals(titleType)){
            return mModel.worksVideoList(mPageEngine.getmPage());
        }
        if("likesVideoList".equals(titleType)){
            return mModel.likesVideoList(mPageEngine.getmPage());
        }
        return null;
    }

    @Override
    protected List convertPageHiddenData(List pageInfo) {
        int size = pageInfo.size();
        List<LVideoPage> convertData = pageInfo;
        // Walks backwards so that removing an index does not shift items that are still to be
        // checked. The page list is changed in place and returned.
        for (int index = size-1; index >=0; index--) {
            LVideoPage lVideoPage =  convertData.get(index);
            if(lVideoPage.getShowState()==0){
                convertData.remove(index);
            }
        }
        return convertData;
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            // Repeated taps on the same view id are ignored while AntiShake reports them.
            if(AntiShake.check(id)) {
                return;
            }
            if(id==R.id.layout_main){
                Bundle mBundle = new Bundle();
                mBundle.putInt("video_id",((LVideoPage) mAdapter.getData().get(position)).getId());
                mBundle.putString("type", titleType);
                mBundle.putInt("DATA", upId);
                mBundle.putInt("position", position);
                // Caches the full adapter data, not just the tapped item. The detail presenter
                // restores it as its first page and locates the item by video_id and position.
                SessionManager.getDefault().putCommonCache("tag_list", GsonUtils.toJson(mAdapter.getData()));
                Utils.navigation(AppManager.getAppManager().getTopActivity(), "/little_video/LVideoInfoActivity", mBundle);
            }
        });
    }

    /**
     * Only the works list is updated, because each of its items shares the one uploader in entity.
     * Items without an up user are skipped.
     */
    public void refreshUpState(ShortAuthorRep entity) {
        if("worksVideoList".equals(titleType)){
            for (int index = 0; index < mAdapter.getData().size(); index++) {
                LVideoPage up = (LVideoPage) mAdapter.getData().get(index);
                if(up.getUpUser()!=null){
                    up.getUpUser().setRelation(entity.getRelation());
                }
            }
        }
    }
}
