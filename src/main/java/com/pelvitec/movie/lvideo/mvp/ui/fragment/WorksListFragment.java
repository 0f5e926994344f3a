/*
 * Shows a paged list with an upload button, a search box and an edit view. A parent configures it
 * through setType, setStatusAndTop and setRefreshListener. type selects the empty-state text. For
 * type 0 it also enables a "top" state that notifies the presenter and hides the upload button.
 * Search input goes to mPresenter.searchText. The parent's RefreshTotalNumListener is stored here
 * and returned to the presenter through getRefreshTotalNumListener. Upload clicks call
 * mPresenter.uploadConfig, but only when StartActivityUtils.isLogin() returns true.
 */
package com.pelvitec.movie.lvideo.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.use.delayclick.HOnClickListener;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePageFragment;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.common.view.HEditListView;
import com.pelvitec.movie.commonres.listener.RefreshTotalNumListener;
import com.pelvitec.movie.commonres.loading.LoadEntity;
import com.pelvitec.movie.commonres.widget.SearchBtnView;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.search.service.SearchListener;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.di.component.DaggerWorksListComponent;
import com.pelvitec.movie.lvideo.mvp.contract.WorksListContract;
import com.pelvitec.movie.lvideo.mvp.presenter.WorksListPresenter;

public class WorksListFragment extends HLWBasePageFragment<WorksListPresenter> implements WorksListContract.View {

    TextView tvUpdata;
    HEditListView helvEditView;
    LinearLayout rlContent;
    SearchBtnView searchBtnView;
    /**
     * Read by setStatusAndTop and initLoadingStatusViewIfNeed. Values 0 and 1 have their own empty
     * texts, and any other value falls back to the video_type argument.
     */
    int type;
    /**
     * Records that the type-0 top state was entered, so the restore branch in setStatusAndTop runs
     * only once after it.
     */
    private boolean isOldTop;
    private int position = 0;
    private RefreshTotalNumListener refreshListener;

    /**
     * Holds the last query passed through the searchText callback.
     */
    private String searchText = "";

    public WorksListFragment() {
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerWorksListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_works_list, container, false);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initWidget() {
        super.initWidget();
        initFindViewById();
        // HOnClickListener delivers the click through onMultiClick. Nothing happens unless isLogin
        // returns true.
        tvUpdata.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!StartActivityUtils.isLogin()) return;
                mPresenter.uploadConfig();
            }
        });
        ptrRecyclerView.clipPaddingTop(8);
        // The upload button is visible only when the session brand's isVideoUpFlag is set. The
        // same test comes back when top or edit mode ends.
        tvUpdata.setVisibility(SessionManager.getDefault().getSessionBrand().isVideoUpFlag() ? View.VISIBLE : View.GONE);
        searchBtnView.setListener(new SearchListener() {
            @Override
            public void searchText(String s) {
                searchText = s;
                mPresenter.searchText(s);
            }

            @Override
            public void searchEmpty() {
                mPresenter.searchText("");
            }
        });
    }


    public void setType(int type) {
        this.type = type;
    }

    /**
     * 设置编辑模式
     * type == 0 && isTop 时不显示上传按钮;
     */
    public void setStatusAndTop(boolean isEdit, boolean isTop) {
        // For type 0, entering top mode returns early, and so does leaving it after isOldTop was
        // set. In both cases isEdit is ignored. For example, type 1 with isTop true skips both
        // branches and only applies isEdit.
        if (isTop && type == 0) {
            isOldTop=true;
            mPresenter.setTop(true);
            tvUpdata.setVisibility(View.GONE);
            return;
        } else if (!isTop && type == 0 && isOldTop) {
            isOldTop=false;
            mPresenter.setTop(false);
            tvUpdata.setVisibility(SessionManager.getDefault().getSessionBrand().isVideoUpFlag() ? View.VISIBLE : View.GONE);
            return;
        }
        if (isEdit) {
            helvEditView.showEdit();
        } else {
            helvEditView.cancelEdit();
        }
        // Edit mode hides the upload button. Leaving edit mode restores it according to the
        // session brand flag.
        if (isEdit) {
            tvUpdata.setVisibility(View.GONE);
        } else {
            tvUpdata.setVisibility(SessionManager.getDefault().getSessionBrand().isVideoUpFlag() ? View.VISIBLE : View.GONE);
        }
    }

    public int getDataSize() {
        // Counts the items currently held by the base class's adapter.
        return mAdapter.getData().size();
    }

    public void refreshList() {
        mPresenter.refreshList();
    }

    @Override
    public void setEditOperation(HEditListView.IEditOperation operation) {
        if (operation == null) return;
        helvEditView.setEditOperation(operation);
    }

    @Override
    public void showDeleteSuccess() {
        // Keeps the edit view in edit mode after a delete. Unlike MyLikeLVideoFragment, it shows
        // no success message.
        helvEditView.showEdit();
    }

    @Override
    public void showItemSelectState() {
        helvEditView.showSelectView();
    }

    @Override
    public RefreshTotalNumListener getRefreshTotalNumListener() {
        return refreshListener;
    }

    @Override
    public void showSearchText() {
        searchBtnView.setVisibility(View.VISIBLE);
    }


    /**
     * The base class may not create a loading holder. getArguments() must be non-null when type is
     * neither 0 nor 1. The empty view covers the list only: upload, search and edit stay in reach.
     */
    @Override
    protected void initLoadingStatusViewIfNeed() {
        initLoadingStatusViewIfNeed(ptrRecyclerView);
        if (mGloadingHolder != null) {
            if (type == 0)
                mGloadingHolder.withData(new LoadEntity(getString(R.string.nodata_work)));
            else if (type == 1)
                mGloadingHolder.withData(new LoadEntity(getString(R.string.nodata_video_wait_audit)));
            else {
                // A video_type of 1 selects the nodata_takedown_lvideo text. Any other value
                // selects nodata_takedown_svideo, including a missing key, because Bundle.getInt
                // returns 0 by default.
                if (getArguments().getInt("video_type") == 1) {
                    mGloadingHolder.withData(new LoadEntity(getString(R.string.nodata_takedown_lvideo)));
                } else {
                    mGloadingHolder.withData(new LoadEntity(getString(R.string.nodata_takedown_svideo)));
                }

            }

        }
    }

    /**
     * The stored listener is what getRefreshTotalNumListener hands back. It stays null until this
     * is called.
     */
    public void setRefreshListener(RefreshTotalNumListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Looks up the edit view, content layout, upload button and search box in the inflated layout.
     * initWidget calls it before wiring the listeners.
     */
    private void initFindViewById() {
        this.helvEditView = (HEditListView) this.findViewById(R.id.helv_edit_view);
        this.rlContent = (LinearLayout) this.findViewById(R.id.rl_content);
        this.tvUpdata = (TextView) this.findViewById(R.id.tv_updata);
        this.searchBtnView = (SearchBtnView) findViewById(R.id.search_text);
    }
}
