/*
 * A paged actress list shown as a three-column grid, with its presenter wired in through a Dagger
 * component. The base page fragment calls setupFragmentComponent, initView, initWidget and
 * initRecyclerView, and data loading stays with the presenter. setData does nothing here.
 */
package com.pelvitec.movie.actress.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.actress.R;
import com.pelvitec.movie.actress.di.component.DaggerActressListComponent;
import com.pelvitec.movie.actress.mvp.contract.ActressListContract;
import com.pelvitec.movie.actress.mvp.presenter.ActressListPresenter;
import com.pelvitec.movie.common.base.HLWBasePageFragment;

public class ActressListFragment extends HLWBasePageFragment<ActressListPresenter> implements ActressListContract.View {


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Binds this fragment as the contract view and injects it, which has to happen before the
        // presenter is used.
        DaggerActressListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_actress_list, container, false);
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        ptrRecyclerView.configRecyclerView(layoutManager);
    }

    @Override
    public void setData(Object data) {

    }
}
