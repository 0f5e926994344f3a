/*
 * A paged list page that holds its kind in the "type" argument and gets its presenter from
 * DaggerFriendListComponent, with this fragment as the view. The fragment supplies only the layout
 * and the wiring; the injected presenter drives the list.
 */
package com.pelvitec.movie.lvideo.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePageFragment;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.di.component.DaggerFriendListComponent;
import com.pelvitec.movie.lvideo.mvp.contract.FriendListContract;
import com.pelvitec.movie.lvideo.mvp.presenter.FriendListPresenter;

/**
 * The user's follows (argument "type" 0) or fans (any other type), a tab of
 * AttentionAndFanFragment.
 */
public class FriendListFragment extends HLWBasePageFragment<FriendListPresenter> implements FriendListContract.View {

    /**
     * The type goes into the arguments rather than a field, because Android keeps arguments when
     * it re-creates a fragment. A field set by a constructor would be lost.
     */
    public static FriendListFragment newInstance(int type) {
        FriendListFragment fragment = new FriendListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide graph and this view, then injects the presenter
        // field that the page base class uses.
        DaggerFriendListComponent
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
}
