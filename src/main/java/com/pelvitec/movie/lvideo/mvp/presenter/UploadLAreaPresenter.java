/*
 * Drives a paged list of user-uploaded area videos, 18 per page, shown in a two-column card
 * adapter. Each page request builds a SortAreaRule from the current index and asks the model for
 * the page held by the page engine. Entries whose show state is 0 are dropped before display. A
 * refresh advances the index, and tapping an item's main layout caches the whole adapter list as
 * JSON in the session and opens the video info screen with the item id, its position and the
 * current rule.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.use.delayclick.AntiShake;
import com.common.use.util.GsonUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.mvp.contract.UploadLAreaContract;
import com.pelvitec.movie.lvideo.mvp.model.entity.SortAreaRule;
import com.pelvitec.movie.lvideo.mvp.ui.adapter.BaseCardAdapter;

import io.reactivex.Observable;

import java.util.List;

@ActivityScope
public class UploadLAreaPresenter extends HLWBasePagePresenter<UploadLAreaContract.Model, UploadLAreaContract.View, List<LVideoPage>> {
    public UploadLAreaPresenter(UploadLAreaContract.Model model, UploadLAreaContract.View rootView) {
        super(model, rootView);
        // The page size is set in the constructor, so it is already in place before any page
        // request this presenter makes.
        mPageEngine
                .newBuilder()
                .setPageSize(18)
                .builder();

    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        return new BaseCardAdapter(2, true);
    }

    // Area rule index, cycled on every refresh
    int index = 0;

    @Override
    protected Observable<List<LVideoPage>> exePageRequest() {
        // The rule is rebuilt from the index on every request, so a load after a refresh uses the
        // newly advanced index.
        mPageEngine.setParam(new SortAreaRule(index));
        return mModel.queryUserUploadArea(mPageEngine.getmPage());
    }

    @Override
    protected List<LVideoPage> convertPageHiddenData(List<LVideoPage> list) {
        // Walks from the end so that removing an element does not shift the positions still to be
        // checked. An empty list skips the loop and is returned as is, and the same list object is
        // changed in place.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getShowState() == 0)
                list.remove(i);
        }
        return list;
    }

    @Override
    public void init(Intent intent) {
        super.init(intent);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int i = view.getId();
            // Repeated taps on the same view id are swallowed here, before any bundle is built or
            // navigation happens.
            if (AntiShake.check(view.getId())) {
                return;
            }
            if (i == R.id.layout_main) {
                Bundle data = new Bundle();
                // The position indexes the adapter's current data, which has already had hidden
                // entries removed, so id and position refer to the same displayed item.
                data.putInt("video_id", ((LVideoPage) mAdapter.getData().get(position)).getId());
                data.putString("type", "queryUserUploadArea");
                data.putInt("position", position);

                // Sends a rule built from the same index that the loaded pages were requested
                // with.
                data.putParcelable("DATA_EX", new SortAreaRule(index));
                // The whole current list, not just the tapped item, is serialised and stored under
                // "tag_list" before navigating.
                SessionManager.getDefault().putCommonCache("tag_list", GsonUtils.toJson(mAdapter.getData()));
                Utils.navigation(AppManager.getAppManager().getTopActivity(), "/little_video/LVideoInfoActivity", data);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Cycles through 0 to 4: from 4, (4 + 1) % 5 gives 0. It is advanced before
        // super.onRefresh() so that any request made during the refresh already sees the new rule.
        index = (index + 1) % 5;
        super.onRefresh();
    }
}
