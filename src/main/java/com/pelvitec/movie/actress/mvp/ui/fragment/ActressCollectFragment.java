/*
 * Hosts the collected-actress grid and passes edit state between its parent and the HEditListView
 * bar. The parent's boolean arrives through setData and shows or cancels edit mode. The presenter
 * connects its HEditHelper through setEditOperation and asks for showItemSelectState after taps
 * and page loads. helvEditView is only set in initWidget, so these calls need that to have run.
 */
package com.pelvitec.movie.actress.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.actress.R;
import com.pelvitec.movie.actress.di.component.DaggerActressCollectComponent;
import com.pelvitec.movie.actress.mvp.contract.ActressCollectContract;
import com.pelvitec.movie.actress.mvp.presenter.ActressCollectPresenter;
import com.pelvitec.movie.common.base.HLWBasePageFragment;
import com.pelvitec.movie.common.view.HEditListView;
import com.pelvitec.movie.commonsdk.core.RouterHub;

/**
 * The Actresses tab of My likes (MyCollectFragment): the actresses the user collected, three to a
 * row, and the edit mode that the title's Edit turns on (setData).
 */
@Route(path = RouterHub.ACTRESS_COLLECT_FRAGMENT)
public class ActressCollectFragment extends HLWBasePageFragment<ActressCollectPresenter> implements ActressCollectContract.View {

    /**
     * The edit bar from fragment_video_collect; null until initWidget.
     */
    private HEditListView helvEditView;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component and injects the presenter, with this fragment as the view the
        // presenter talks to.
        DaggerActressCollectComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_collect, container, false);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // super runs first so the base page setup is in place before the bar is looked up.
        helvEditView = (HEditListView) findViewById(R.id.helv_view);
    }

    @Override
    protected void initRecyclerView() {
        // Replaces the base list setup with a GridLayoutManager of three columns.
        ptrRecyclerView.configRecyclerView(new GridLayoutManager(mContext, 3));
    }

    /**
     * data is the edit flag that MyCollectFragment.setStatus sends; null is ignored.
     */
    @Override
    public void setData(@Nullable Object data) {
        if (data == null) {
            return;
        }
        // The unboxing cast throws for anything but a Boolean, so callers may pass only true,
        // false or null.
        if ((boolean) data) {
            helvEditView.showEdit();
        } else {
            helvEditView.cancelEdit();
        }
    }

    @Override
    public void setEditOperation(HEditListView.IEditOperation editOperation) {
        // The presenter's HEditHelper becomes the bar's operation, so the bar's delete and refresh
        // actions reach the helper's listener.
        helvEditView.setEditOperation(editOperation);
    }

    @Override
    public void showItemSelectState() {
        // Called by the presenter after each item tap and each page load.
        helvEditView.showSelectView();
    }
}
