/*
 * Shows posters on a 12-span grid, always as a standalone page, with a right title icon that
 * switches between two layouts. The layout choice is a flag stored in SessionManager under key 21.
 * initTitleBarView and showRightPic read that flag to pick the icon. The right title click flips
 * the flag, updates the icon, rebuilds the grid and then asks the presenter to reload through
 * refreshType. The presenter supplies the real title through showTitle.
 */
package com.pelvitec.movie.home.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.adapter.multi.MultiTypePoster;
import com.pelvitec.movie.common.adapter.multi.MultiTypePosterHelper;
import com.pelvitec.movie.common.base.HLWBasePageFragment;
import com.pelvitec.movie.common.hview.PosterRecyclerViewScrollListener;
import com.pelvitec.movie.commondata.entity.rep.PosterInfo;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.home.R;
import com.pelvitec.movie.home.di.component.DaggerGroupMoreFlowComponent;
import com.pelvitec.movie.home.mvp.contract.GroupMoreFlowContract;
import com.pelvitec.movie.home.mvp.presenter.GroupMoreFlowPresenter;

import java.util.List;

@Route(path = "/home/GroupMoreflowFragment")
public class GroupMoreFlowFragment extends HLWBasePageFragment<GroupMoreFlowPresenter> implements GroupMoreFlowContract.View {

    public static GroupMoreFlowFragment newInstance() {
        GroupMoreFlowFragment fragment = new GroupMoreFlowFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected boolean asActivity() {
        // Always true, so this page never runs embedded.
        return true;
    }

    @Override
    protected boolean useEnterNewPage() {
        return true;
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerGroupMoreFlowComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_moreflow, container, false);
    }

    @Override
    protected void initTitleBarView() {
        super.initTitleBarView();
        final boolean showType = SessionManager.getDefault().getShowType(21);
        // The title starts as a single space until showTitle replaces it, and the right icon
        // reflects the stored flag for key 21.
        mTitleBarView.hasBackAndTitleAndRIcon(" ", showType ? R.mipmap.common_nav_module_abbre : R.mipmap.common_nav_module_list);
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Reads the flag again so the icon matches it once the widgets are set up.
        showRightPic();
    }

    @Override
    protected void onRightTitleClick() {
        super.onRightTitleClick();
        //修改本地显示类型
        SessionManager.getDefault().negateShowType(21);
        // The flag is flipped first so that showRightPic picks the icon for the new value; calling
        // it before the flip would show the old icon.
        showRightPic();
        //recyclerView更换布局，等待刷新
        initRecyclerView();
        // The presenter reloads only after the new layout manager is in place.
        mPresenter.refreshType();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 12);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                final int spanCount = layoutManager.getSpanCount();

                if (mAdapter == null) return spanCount;

                List posterList = mAdapter.getData();
                if (posterList == null || posterList.size() == 0) {
                    return spanCount;
                }

                MultiTypePoster typePoster = (MultiTypePoster) posterList.get(position);
                if (typePoster == null) return spanCount;
                int posterType = typePoster.getPosterType();
                // Type 4 uses the avatar width, and any type other than 3 fills the row, for
                // example 12 of 12 spans.
                if (posterType == 4) {
                    return MultiTypePosterHelper.getAvatarArrangement();
                } else if (posterType != 3) {
                    return spanCount;
                }

                PosterInfo movie = typePoster.getPosterMovie();
                if (movie == null) return spanCount;
                int coverType = movie.getCoverType();
                // Here the cover-type mapping also receives true and key 21, the same key the
                // title icon reads.
                int layoutType = MultiTypePosterHelper.convertPosterType(coverType, true, 21);

                return MultiTypePosterHelper.getFilmArrangement(layoutType);
            }
        });
        ptrRecyclerView.configRecyclerView(layoutManager);
        ptrRecyclerView.addOnScrollListener(PosterRecyclerViewScrollListener.getInstance());
        ptrRecyclerView.enableScrollTop();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showTitle(String title) {
        // Replaces the single-space title set in initTitleBarView.
        mTitleBarView.updateTitle(title);
    }

    public void showRightPic() {
        // Maps the flag for key 21 to an icon: true gives common_nav_module_abbre and false gives
        // common_nav_module_list.
        final boolean showType = SessionManager.getDefault().getShowType(21);
        mTitleBarView.updateRightIcon(showType ? R.mipmap.common_nav_module_abbre : R.mipmap.common_nav_module_list);
    }


}
