/*
 * A paged video grid with two columns. It adds Dagger injection, its own layout and the grid setup
 * to the paging base class, and setData ignores its argument.
 */
package com.pelvitec.movie.lvideo.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePageFragment;
import com.pelvitec.movie.commonres.adapter.VideoGridInset;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.di.component.DaggerTagListComponent;
import com.pelvitec.movie.lvideo.mvp.contract.TagListContract;
import com.pelvitec.movie.lvideo.mvp.presenter.TagListPresenter;

public class TagListFragment extends HLWBasePageFragment<TagListPresenter> implements TagListContract.View {

    /**
     * A public no-argument constructor lets the framework recreate the fragment after a
     * configuration change or process restore.
     */
    public TagListFragment() {
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerTagListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tag_list, container, false);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected void initRecyclerView() {
        // canScrollVertically is overridden to return true unconditionally, so the grid reports it
        // can scroll vertically whatever the default would say.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        ptrRecyclerView.configRecyclerView(manager);
        // The inset decoration is built for the same two columns that the layout manager uses.
        ptrRecyclerView.addItemDecoration(new VideoGridInset(2, 2, mContext));
        ptrRecyclerView.enableScrollTop();
    }

    @Override
    public void initWidget() {
        super.initWidget();

    }

}
