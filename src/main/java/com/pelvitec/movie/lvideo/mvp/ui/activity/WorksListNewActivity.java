package com.pelvitec.movie.lvideo.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.EditorBaseFragment;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.commonres.adapter.NormalFragmentAdapter;
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout;
import com.pelvitec.movie.commonservice.lvideo.service.UploadTask;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.di.component.DaggerWorksListNewComponent;
import com.pelvitec.movie.lvideo.mvp.contract.WorksListNewContract;
import com.pelvitec.movie.lvideo.mvp.presenter.WorksListNewPresenter;

import java.util.Arrays;
import java.util.List;

/**
 * My works: a tab for each kind (long videos, short videos, posts), above them the upload that is
 * running, with its progress, retry and cancel. Extras: "type" the kind shown first, "from".
 */
@Route(path = "/little_video/WorksListNewActivity")
public class WorksListNewActivity extends HLWBaseActivity<WorksListNewPresenter> implements WorksListNewContract.View {

    private ViewPager viewPager;
    private SmartTabLayout tabLayout;
    private LinearLayout llUpload;
    private TextView tvUploadTitle;
    private TextView tvUploadStatus;
    private ProgressBar pbUpload;
    private TextView tvRetry;
    private boolean isEdit;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWorksListNewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_works_list_new;
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasBackAndTitleAndRTxt(getString(R.string.svideo_my_works), getString(R.string.common_edit));
    }

    /** Edit / Cancel: edit mode of the pages that have one (long and short videos, posts); a page with nothing to edit is not entered. */
    @Override
    protected void onRightTitleClick() {
        Object page = mPresenter.getFragments().get(viewPager.getCurrentItem());
        if (isEdit || page instanceof EditorBaseFragment && ((EditorBaseFragment) page).getDataSize() > 0) setStatus(!isEdit, true);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.smart_tab_layout);
        llUpload = findViewById(R.id.ll_upload);
        tvUploadTitle = findViewById(R.id.tv_upload_title);
        tvUploadStatus = findViewById(R.id.tv_upload_status);
        pbUpload = findViewById(R.id.pb_upload);
        tvRetry = findViewById(R.id.tv_retry);
        tvRetry.setOnClickListener(v -> mPresenter.retryUpload());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> mPresenter.cancelUpload());
    }

    @Override
    public void setViewPager(List fragments, String[] titles) {
        viewPager.setAdapter(new NormalFragmentAdapter(getSupportFragmentManager(), (List<Fragment>) fragments, Arrays.asList(titles)));
        // every kind keeps its page and view: a Posts view made again would make list pages that the pager never shows
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(mPresenter.getCurrentPosition(), false);
    }

    @Override
    public void setData(UploadTask uploadTask) {
        showUploadView(true);
        tvUploadTitle.setText(uploadTask.getTitle());
        // Status 2 is an upload that failed and can be sent again.
        boolean failed = uploadTask.getStatus() == 2;
        tvUploadStatus.setText(failed ? R.string.svideo_upload_fail : R.string.svideo_uploading);
        tvRetry.setVisibility(failed ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setStatus(boolean isEdit, boolean showUpload) {
        // "upload_edit" comes from any page's tab change (My requests' too): out of edit mode there is nothing to leave
        if (!isEdit && !this.isEdit) return;
        this.isEdit = isEdit;
        mTitleBarView.updateRightTxt(getString(isEdit ? R.string.dialog_cancel : R.string.common_edit));
        // the upload bar is hidden while editing, as My requests does
        showUploadView(!isEdit && showUpload && mPresenter.isShowUploadView());
        // to each kind whose page is made (the pager makes them all at its first layout)
        for (Object page : mPresenter.getFragments()) {
            if (page instanceof EditorBaseFragment && ((EditorBaseFragment) page).getView() != null) ((EditorBaseFragment) page).setData(isEdit);
        }
    }

    @Override
    public void setSuccess() {
        pbUpload.setProgress(100);
        tvUploadStatus.setText(R.string.svideo_upload_success);
        tvRetry.setVisibility(View.GONE);
    }

    @Override
    public void setBarProgress(int progress) {
        pbUpload.setProgress(progress);
    }

    @Override
    public void showUploadView(boolean show) {
        llUpload.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
