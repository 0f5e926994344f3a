/*
 * Builds the tabbed "works" screen and tracks one pending upload alongside it. init reads "from"
 * and "type" from the intent; when the upload service's isUploadTask returns false, the view gets
 * the first queued task and this presenter registers for upload events. It then adds one fragment
 * per recognized title and hands the fragments and titles to the view. mFragmentTypes runs
 * parallel to mFragments, recording 1, 2 or 3 per tab, so getCurrentPosition can turn the
 * requested type into a tab index. Cancel, retry and onDestroy all act on the same shared upload
 * service.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.EditorBaseFragment;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.commonres.utils.TitleUtils;
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog;
import com.pelvitec.movie.commonservice.lvideo.service.DownloadCallBack;
import com.pelvitec.movie.commonservice.lvideo.service.UploadService;
import com.pelvitec.movie.commonservice.lvideo.service.UploadTask;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.mvp.contract.WorksListNewContract;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.MyLVideoWorksFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

@FragmentScope
public class WorksListNewPresenter extends HLWBasePresenter<WorksListNewContract.Model, WorksListNewContract.View> {

    /**
     * Titles that match none of the three known strings get no fragment, so mFragments can be
     * shorter than this array.
     */
    private String[] titles;
    private int type, from;
    /**
     * Fragments are added in title order, and the type at each index of mFragmentTypes describes
     * the fragment at the same index here.
     */
    private List mFragments = new ArrayList();
    private List mFragmentTypes = new ArrayList();

    /**
     * Looked up by route path when the presenter is constructed; every upload-related method in
     * this class goes through this one instance.
     */
    UploadService mUploadService = (UploadService) ARouterUtils.convertServiceForUri("/upload/service/UploadServiceImpl");
    JumpDialog mJumpDialog;

    /**
     * Written by whichever of the long- and short-video titles is matched last in initViewPager.
     */
    private boolean isOnlyShortVideo = false;


    @Inject
    public WorksListNewPresenter(WorksListNewContract.Model model, WorksListNewContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Intent intent) {
        super.init(intent);
        // initIntent runs first so that type and from are already set when the tabs are built.
        initIntent(intent);
        initViewPager();
    }

    public void initIntent(Intent intent) {
        from = intent.getIntExtra("from", 0);
        type = intent.getIntExtra("type", 0);
        // Only in this branch does the view receive a task and the upload listener get attached.
        if (!mUploadService.isUploadTask()) {
            UploadTask uploadTask = mUploadService.getUploadTask().get(0);
            mRootView.setData(uploadTask);
            initUploadData();
        }
    }

    public void initViewPager() {
        titles = TitleUtils.INSTANCE.providerMyWorkTitles(mRootView.getHActivity(), R.array.works_title);
        for (int i = 0; i < titles.length; i++) {
            if (titles[i].equals(mRootView.getHActivity().getString(R.string.common_lvideo))) {
                MyLVideoWorksFragment mFragment = new MyLVideoWorksFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("video_type", 1);
                // Each kind of fragment gets position 1 when the upload view is shown and 0
                // otherwise.
                bundle.putInt("position", isShowUploadView() ? 1 : 0);
                mFragment.setArguments(bundle);
                mFragments.add(mFragment);
                mFragmentTypes.add(1);
                isOnlyShortVideo = false;
            } else if (titles[i].equals(mRootView.getHActivity().getString(R.string.common_svideo))) {
                MyLVideoWorksFragment mFragment = new MyLVideoWorksFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("video_type", 2);
                bundle.putInt("position", isShowUploadView() ? 1 : 0);
                mFragment.setArguments(bundle);
                mFragments.add(mFragment);
                mFragmentTypes.add(2);
                isOnlyShortVideo = true;
            } else if (titles[i].equals(mRootView.getHActivity().getString(R.string.svideo_post))) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", isShowUploadView() ? 1 : 0);
                // The post tab comes from an ARouter route rather than a constructor, and is
                // recorded as type 3.
                EditorBaseFragment baseFragment = (EditorBaseFragment) ARouter.getInstance().build("/community/CommunityEditFragment").navigation();
                baseFragment.setArguments(bundle);
                mFragments.add(baseFragment);
                mFragmentTypes.add(3);
            }
        }
        mRootView.setViewPager(mFragments, titles);
    }

    public boolean isShortVideo() {
        return type == 2;
    }

    public int getCurrentPosition() {
        // The int is boxed, so indexOf compares by value. For example, types [1, 2, 3] with type 2
        // give index 1. A missing "type" extra defaults to 0, which is not found, so -1 becomes
        // the first tab.
        int position = mFragmentTypes.indexOf(type);
        return position < 0 ? 0 : position;
    }


    @Subscriber(tag = "upload_edit")
    public void refreshEdit(boolean flag) {
        // The flag is ignored; every event tagged "upload_edit" calls setStatus(false, false).
        mRootView.setStatus(false, false);
    }

    /**
     * 初始化上传服务
     */
    public void initUploadData() {
        // Success shows a one-button confirmation dialog and then calls setSuccess; progress
        // values go straight to the view's bar.
        mUploadService.setListener(new DownloadCallBack() {

            @Override
            public void success(String main) {
                mJumpDialog = new JumpDialog(mRootView.getHActivity(), true, false);
                mJumpDialog.setContent(mRootView.getHActivity().getString(R.string.success_upload_video_list));
                mJumpDialog.setStatus(1);
                mJumpDialog.setOneBtnText(mRootView.getHActivity().getString(R.string.dialog_sure));
                mJumpDialog.setGravLeft(true);
                mJumpDialog.show();
                mRootView.setSuccess();
            }

            @Override
            public void onProgress(int progress) {
                mRootView.setBarProgress(progress);
            }

            @Override
            public void onFail(String content) {
                // If a failure arrives with an empty queue, the view is left as it is; otherwise
                // the view is shown the head task again.
                if (mUploadService.getUploadTask().size() > 0) {
                    UploadTask uploadTask = mUploadService.getUploadTask().get(0);
                    mRootView.setData(uploadTask);
                }
            }

            @Override
            public void workOrdersuccess(UploadTask uploadTask) {
            }
        });
    }

    /**
     * 取消上传
     */
    public void cancelUpload() {
        // The running upload is cancelled before the queue is cleared, and the upload view is
        // hidden afterwards.
        mUploadService.cancelUploadTask(); //取消用户上传
        mUploadService.deleteAllTask();
        mRootView.showUploadView(false);
    }

    /**
     * 重新上传
     */
    public void retryUpload() {
        // An empty queue makes retry a no-op.
        if (mUploadService.getUploadTask().size() == 0)
            return;
        UploadTask uploadTask = mUploadService.getUploadTask().get(0);
        // The head task is marked with status 2 and stored back before resetUpload is called, and
        // resetUpload runs only while isUploadTask reports false.
        uploadTask.setStatus(2);
        mUploadService.setUploadTask(uploadTask);
        if (!mUploadService.isUploadTask())
            mUploadService.resetUpload(uploadTask);
    }

    /**
     * This is the same test initIntent uses before it shows a task, so the tab position arguments
     * agree with the upload view.
     */
    public boolean isShowUploadView() {
        return !mUploadService.isUploadTask();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the callback keeps later upload events from reaching a view that has been
        // destroyed.
        if (null != mUploadService)
            mUploadService.removeCallBack();
    }

    /**
     * Returns the live list, so changes made by callers affect this presenter's fragments.
     */
    public List getFragments() {
        return mFragments;
    }
}
