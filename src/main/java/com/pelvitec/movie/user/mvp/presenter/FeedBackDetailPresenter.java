/*
 * Drives a feedback form: it offers ten fixed problem categories, tracks which are checked, and
 * turns a submission into an upload task handed to an upload service looked up by route path
 * through ARouterUtils. On init it applies the cached upload limits to one shared PhoneMedia,
 * pushes that to the view, then requests fresh limits and overwrites them on success. Checked
 * categories come only from the beans stored by initData. Progress, success and failure reach the
 * view through a listener attached 300 ms after the upload starts, and onDestroy detaches it and
 * removes a still pending attachment.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.common.use.util.StringUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonres.utils.data.UploadFeedBackInfoUtils;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.community.bean.PostContent;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.lvideo.service.ConversionRenameService;
import com.pelvitec.movie.commonservice.lvideo.service.DownloadCallBack;
import com.pelvitec.movie.commonservice.lvideo.service.UploadService;
import com.pelvitec.movie.commonservice.lvideo.service.UploadTask;
import com.pelvitec.movie.commonservice.uploadfile.bean.PhoneMedia;
import com.pelvitec.movie.commonservice.user.bean.FeedBackDetailBean;
import com.pelvitec.movie.commonservice.user.bean.UploadTokenFeedBackResponse;
import com.pelvitec.movie.commonservice.user.service.UserModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.user.mvp.contract.FeedBackDetailContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
@Deprecated
public class FeedBackDetailPresenter extends HLWBasePresenter<FeedBackDetailContract.Model, FeedBackDetailContract.View> {
    /**
     * Set by the factory through FeedBackDetailPresenter_MembersInjector alongside the base fields
     * of the same names, and cleared in onDestroy.
     */
    AppManager mAppManager;
    Application mApplication;
    ImageLoader mImageLoader;
    RxErrorHandler mErrorHandler;

    /**
     * Parallel to types: the label at index i maps to the code at types index i. For example,
     * index 7, "代理充值", sends 8, and index 9, "其他", sends 7. Both lists must keep the same length
     * and order.
     */
    private List datas = Arrays.asList("无法播放", "标题与内容不符", "充值不成功", "无法缓存", "无字幕或声音", "播放速度慢", "播放卡顿", "代理充值", "在线充值", "其他");
    private List types = Arrays.asList( 0,1,2,3,4,5,6,8,9,7);
    /**
     * beans holds the rows built by initData, whose checked flags sendPost reads; list holds the
     * type codes gathered by the last sendPost.
     */
    private List list;
    private List beans;
    /**
     * Written only by setUserFeedBackTextNum; true once the feedback text length is non-zero.
     */
    private boolean isSubmit = false;

    /**
     * A single object: both the cached and the fetched limits are written into it, and the view
     * receives the same reference each time.
     */
    private PhoneMedia mPhoneMedia = new PhoneMedia();

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Cached limits are applied first so the view has values before the network reply; the
        // request then overwrites them.
        initPhoneMedia();
        getFeedbackUploadToken();
    }
    public void initPhoneMedia() {
        UploadTokenFeedBackResponse bean = UploadFeedBackInfoUtils.INSTANCE.getUploadConfig();
        mPhoneMedia.setMaxDuration(bean.getUploadMaxDuration());
        mPhoneMedia.setMinDuration(bean.getUploadMinDuration());
        mPhoneMedia.setFileMaxSize(bean.getUploadMaxSize());

        mRootView.setPhoneMedia(mPhoneMedia);
    }

    public void getFeedbackUploadToken() {
        mRootView.showNewLoading();
        // composeNoLoading is used because this method shows and hides the view's own loading
        // indicator; on failure the cached limits stay in place.
        mUserModelService.getFeedbackUploadToken(composeNoLoading(), new NetModelCallback<UploadTokenFeedBackResponse>() {
            @Override
            public void onSuccess(UploadTokenFeedBackResponse response) {
                mRootView.hiddenNewLoading();
                mPhoneMedia.setMaxDuration(response.getUploadMaxDuration());
                mPhoneMedia.setMinDuration(response.getUploadMinDuration());
                mPhoneMedia.setFileMaxSize(response.getUploadMaxSize());

                mRootView.setPhoneMedia(mPhoneMedia);

            }

            @Override
            public void onFail(String message) {
                mRootView.hiddenNewLoading();
            }
        });
    }

    public FeedBackDetailPresenter(FeedBackDetailContract.Model model, FeedBackDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Creates one unchecked bean per label, so each call resets every selection; the list kept in
     * beans is the same one returned to the view.
     */
    public List initData() {
        List list = new ArrayList();
        for (int i = 0; i < datas.size(); i++) {
            FeedBackDetailBean bean = new FeedBackDetailBean();
            bean.setText((String) datas.get(i));
            bean.setChecked(false);
            list.add(bean);
        }
        beans = list;
        return list;
    }

    /**
     * Only a length of zero counts as empty; any other length enables submission.
     */
    public void setUserFeedBackTextNum(int length) {
        if (length == 0) {
            isSubmit = false;
        } else {
            isSubmit = true;
        }
    }

    /**
     * Resolved in an instance initializer, which runs after the superclass constructor and before
     * the constructor body, so the service is ready by init.
     */
    private UserModelService mUserModelService;
    {
        mUserModelService = (UserModelService) ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl");
    }
    /**
     * Services are looked up by route path when the presenter is created; a cast fails at once if
     * the service at a path is of another type.
     */
    private UploadService uploadService  = (UploadService) ARouterUtils.convertServiceForUri("/upload/service/UploadServiceImpl");
    private PopupWindowService mPopupWindowService = (PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");
    private ConversionRenameService mConversionRenameService = (ConversionRenameService) ARouterUtils.convertServiceForUri("/upload/service/ConversionRenameServiceImpl");
    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates the
     * presenter, so delayed posts run there.
     */
    private Handler mHandler = new Handler();

    /**
     * Copies the media fields of content into a new UploadTask, adds the view's feedback text and
     * the checked type codes, registers and starts the task, then shows a progress popup.
     */
    public void sendPost(PostContent content) {
        UploadTask task = new UploadTask();
        task.setDimension(content.getDimension());
        task.setDuration(content.getDuration());
        task.setRotate(content.getRotate());
        task.setTotalSize(content.getSize());
        task.setLocalImages(content.getImgs());
        task.setVideoLocalUrl(content.getVodPath());
        // Every feedback upload gets these same fixed codes.
        task.setFromType(104);
        task.setType(5);
        task.setFeedbackContent(mRootView.getEtUserFeedBackText());
        // The types of the checked categories, in the order of datas.
        list = new ArrayList();
        // Index i of beans matches index i of datas and types, so checking rows 0 and 9 gives [0,
        // 7]; if initData never ran, beans is null and the list stays empty.
        for (int i = 0; beans != null && i < beans.size(); i++) {
            if (((FeedBackDetailBean) beans.get(i)).isChecked()) list.add(types.get(i));
        }
        // An empty selection is still sent, as an empty string.
        if(list == null || list.size() == 0){
            task.setTypeList("");
        }else {
            task.setTypeList(StringUtils.listToString(list));
        }
        uploadService.setUploadTask(task);
        uploadService.startUploadVideo(task);

        // A click on the popup opens a confirmation. Confirming cancels the running task, deletes
        // every queued task, hides the popup and reports the cancellation; the second action does
        // nothing.
        mPopupWindowService.uploadProgressBar(mRootView.getHActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindowService.cancelUploadView(mRootView.getHActivity(), () -> {
                    uploadService.cancelUploadTask();
                    uploadService.deleteAllTask();

                    mPopupWindowService.hiddenUploadLoading();
                    mRootView.showMessage("已取消上传");
                }, () -> {

                });
            }
        });

        // the upload listener is attached shortly after the upload has been started
        initRunabale();
        // The runnable waits 300 ms on mHandler; onDestroy removes it if it has not yet run.
        mHandler.postDelayed(mRunnable, 300);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        if (uploadService != null) {
            uploadService.removeCallBack();
        }
        if (mHandler != null) {
            if (mRunnable != null) {
                mHandler.removeCallbacks(mRunnable);
            }

        }
    }

    /**
     * Assigned by initRunabale and null until the first sendPost; each sendPost replaces it.
     */
    private Runnable mRunnable;


    /**
     * Only builds the runnable; the listener is attached when mHandler runs it.
     */
    public void initRunabale() {
        mRunnable = new Runnable() {
            @Override
            public void run() {
                uploadService.setListener(new DownloadCallBack() {
                    @Override
                    public void success(String url) {
                        // Sets progress to 100 before hiding the popup, then shows the message and
                        // closes the screen.
                        mPopupWindowService.setUploadProgress(100, 3);
                        mPopupWindowService.hiddenUploadLoading();
                        mRootView.showMessage("提交成功");
                        mRootView.killMyself();
                    }

                    @Override
                    public void workOrdersuccess(UploadTask task) {

                    }

                    @Override
                    public void onProgress(int progress) {
                        // Progress values are passed through unchanged, with 1 as the second
                        // argument where success uses 3.
                        mPopupWindowService.setUploadProgress(progress, 1);
                    }

                    @Override
                    public void onFail(String msg) {
                        // On failure the popup is hidden, every task is dropped, and the message
                        // is shown when it is not empty.
                        mPopupWindowService.hiddenUploadLoading();
                        uploadService.cancelUploadTask();
                        uploadService.deleteAllTask();
                        if (!TextUtils.isEmpty(msg)) {
                            mRootView.showMessage(msg);
                        }
                    }
                });
            }
        };
    }

    /**
     * presenter must be assigned before a result arrives; on success the view is closed first and
     * the message shown after.
     */
    static class SubmitFeedBackSubscriber extends ResultHandleSubscriber {
        FeedBackDetailPresenter presenter;

        @Override
        public void onSuccessHandler(Object o) {
            presenter.mRootView.killMyself();
            presenter.mRootView.showMessage("提交成功");
        }
    }

    /**
     * Both fields must be set before use. On success the stored postContent is uploaded and the
     * data argument is not read; an empty failure message is not shown.
     */
    static class SendPostCallback implements NetModelCallback<PostContent> {
        FeedBackDetailPresenter presenter;
        PostContent postContent;
        @Override
        public void onSuccess(PostContent data) {
            presenter.sendPost(postContent);

        }

        @Override
        public void onFail(String msg) {
            if(!TextUtils.isEmpty(msg))
                presenter.mRootView.showMessage(msg);
        }
    }

}
