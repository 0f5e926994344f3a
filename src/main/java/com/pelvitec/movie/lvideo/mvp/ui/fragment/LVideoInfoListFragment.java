/*
 * A routed paged grid. The fragment takes its column count from the presenter, spaces the cells to
 * match, and passes follow-state changes on to the presenter through refreshUpState.
 */
package com.pelvitec.movie.lvideo.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePageFragment;
import com.pelvitec.movie.commonres.adapter.VideoGridInset;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.di.component.DaggerLVideoInfoListComponent;
import com.pelvitec.movie.lvideo.mvp.contract.LVideoInfoListContract;
import com.pelvitec.movie.lvideo.mvp.presenter.LVideoInfoListPresenter;

/**
 * A grid of an uploader's short videos or liked videos (arguments: "title" the list,
 * "DATA" the uploader, "type" the columns).
 */
@Route(path = "/little_video/LVideoInfoListFragment")
public class LVideoInfoListFragment extends HLWBasePageFragment<LVideoInfoListPresenter> implements LVideoInfoListContract.View {

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLVideoInfoListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lvideo_list, container, false);
    }

    @Override
    protected void initRecyclerView() {
        // getShowType gives the columns. Math.max keeps the count at 1 or more, which
        // GridLayoutManager requires, so 0 or a negative value gives one column. Reading
        // mPresenter here means injection must come before initRecyclerView.
        int columns = Math.max(1, mPresenter.getShowType());
        ptrRecyclerView.configRecyclerView(new GridLayoutManager(mContext, columns));
        // The same column count goes to VideoGridInset, so its spacing matches the layout.
        ptrRecyclerView.addItemDecoration(new VideoGridInset(2, columns, mContext));
    }

    /** Carries the uploader's follow state to the videos of the list. */
    public void refreshUpState(ShortAuthorRep author) {
        // Before injection the presenter is null and the follow state is dropped rather than kept
        // for later.
        if (mPresenter != null) {
            mPresenter.refreshUpState(author);
        }
    }
}
