/*
 * Presents the search result pager. init fetches the brand controller registered for the search
 * package, reads the mode flags from the bundle, shows a title only in activity mode, and then
 * binds the pager. getTitles, getFragmentRouter and isShortVideo all use the controller that init
 * stores.
 */
package com.pelvitec.movie.search.mvp.presenter;

import android.os.Bundle;

import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.search.mvp.contract.SearchResultNewContract;
import com.pelvitec.movie.search.mvp.model.api.MultiBrandCtl;

import java.util.List;

/**
 * @describe 搜索的结果页面
 */
@FragmentScope
public class SearchResultNewPresenter extends HLWBasePresenter<SearchResultNewContract.Model, SearchResultNewContract.View> {
    private int type;
    private boolean isActivity;
    private MultiBrandCtl pMultiBrandCtl;
    private int searchType=0;

    public SearchResultNewPresenter(SearchResultNewContract.Model model, SearchResultNewContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The controller must be stored before bindViewPager and before any call to getTitles,
        // getFragmentRouter or isShortVideo.
        pMultiBrandCtl = (MultiBrandCtl)RunEnv.getInstance().fetchMultiBrandCtl("com.pelvitec.movie.search");
        isActivity = savedInstanceState.getBoolean("search_as_activity");
        // Missing keys default to 0 for both type and searchType.
        type = savedInstanceState.getInt("type",0);
        searchType = savedInstanceState.getInt("search_type",0);
        if (isActivity) {
            mRootView.showTitle(savedInstanceState);
        }
        mRootView.bindViewPager();

    }

    /**
     * 获取搜索标题
     * @return
     */
    public String[] getTitles() {
        return pMultiBrandCtl.provideSearchTitles(mRootView.getHActivity());
    }

    /**
     * 获取搜索页面路由
     * @return
     */
    public List<String> getFragmentRouter() {
        return pMultiBrandCtl.provideSearchFragmentRouters();
    }


    /**
     * 是否短视频搜索
     * @return
     */
    public boolean isShortVideo(){
        // All three conditions must hold. For example, type 6 with searchType 0 and a brand that
        // has long video gives true, while any non-zero searchType gives false.
        if(type == 6&&searchType == 0&&pMultiBrandCtl.hasLongVideo()){
            return true;
        }
        return false;
    }

    public boolean isActivity() {
        return isActivity;
    }


}
