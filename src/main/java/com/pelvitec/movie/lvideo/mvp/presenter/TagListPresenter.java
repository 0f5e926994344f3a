/*
 * Loads a paged list of long-video cards for one tag. init reads the sort type and tag name, and
 * each page request wraps them in a SortRule. Returned pages lose entries whose show state is 0,
 * then pass through SVideoAdDataManager. Tapping a card caches the whole list and opens the detail
 * screen.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.use.util.GsonUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.mvp.contract.TagListContract;
import com.pelvitec.movie.lvideo.mvp.model.data.SVideoAdDataManager;
import com.pelvitec.movie.lvideo.mvp.model.entity.SortRule;
import com.pelvitec.movie.lvideo.mvp.ui.adapter.BaseCardAdapter;

import io.reactivex.Observable;

import java.util.List;

@FragmentScope
public class TagListPresenter extends HLWBasePagePresenter<TagListContract.Model, TagListContract.View,List<LVideoPage>> {

    /**
     * Sort type and tag name. They stay at 0 and null when init gets a null Bundle.
     */
    int type;

    String tagName;

    /**
     * Created in init, so page conversion depends on init having run.
     */
    private SVideoAdDataManager sVideoAdDataManager;

    public TagListPresenter(TagListContract.Model model, TagListContract.View rootView) {
        super(model, rootView);
        // Each page requests 10 items.
        mPageEngine.newBuilder()
                .setPageSize(10)
                .builder();
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        return new BaseCardAdapter(2,true);
    }

    @Override
    protected Observable exePageRequest() {
        // The rule is rebuilt on every request, so it reflects the current type and tag name.
        mPageEngine.setParam(new SortRule(type,tagName));
        return mModel.tagVideoList(mPageEngine.getmPage());
    }

    @Override
    protected List convertPageHiddenData(List data) {
        // Walks backward so that removals don't shift unvisited items. For show states [1,0,0],
        // indexes 2 and 1 are removed, leaving one item.
        for (int i = data.size() - 1; i >= 0; i--) {
            if (((LVideoPage) data.get(i)).getShowState() == 0){
                data.remove(i);
            }
        }
        return sVideoAdDataManager.getLVideoAdsVideoData(data);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        sVideoAdDataManager = new SVideoAdDataManager();
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
            tagName = savedInstanceState.getString("DATA");
        }
        super.init(savedInstanceState);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.layout_main) {
                Bundle bundle = new Bundle();
                bundle.putInt("video_id", ((LVideoPage) mAdapter.getData().get(position)).getId());
                bundle.putString("type", "tagVideoList");
                bundle.putInt("position", position);
                bundle.putParcelable("DATA_EX", new SortRule(type,tagName));
                // The full list is cached as JSON under "tag_list" alongside the position, which
                // indexes into that same list.
                SessionManager.getDefault().putCommonCache("tag_list", GsonUtils.toJson(mAdapter.getData()));
                Utils.navigation(AppManager.getAppManager().getTopActivity(), "/little_video/LVideoInfoActivity", bundle);
            }
        });
    }
}
