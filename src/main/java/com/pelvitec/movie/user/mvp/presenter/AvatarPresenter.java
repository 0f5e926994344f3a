/*
 * Presenter for a paged avatar picker. Pages come from the model's queryUserAvatar and pass
 * through convertPageData, which puts a placeholder item at index 0 and marks the item matching
 * the session user's avatar id as in use. Tapping index 0 starts an upload through the avatar
 * service, and the returned path goes to setUserAvatar. Tapping any other item that is not in use
 * marks it selected and enables the right button. On success setUserAvatar updates and saves the
 * session user, posts an avatar_url event, tells the live service, shows a message and closes the
 * view.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonres.image.HImageConfig;
import com.pelvitec.movie.commonservice.cache.AvatarInfoCache;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.live.service.LiveBizService;
import com.pelvitec.movie.commonservice.user.bean.Avatarp;
import com.pelvitec.movie.commonservice.user.listener.AvatarListener;
import com.pelvitec.movie.commonservice.user.service.AvatarServiceBizService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.mvp.adapter.AvatarAdapter;
import com.pelvitec.movie.user.mvp.contract.AvatarContract;

import io.reactivex.Observable;

import java.util.List;

import org.simple.eventbus.EventBus;

@ActivityScope
public class AvatarPresenter extends HLWBasePagePresenter<AvatarContract.Model, AvatarContract.View, List<Avatarp>> {

    //头像适配器
    private AvatarAdapter mAvatarAdapter;
    private LiveBizService mLiveBizService;
    /**
     * Looked up by route path when the presenter is created.
     */
    AvatarServiceBizService mAvatarModelService = (AvatarServiceBizService) ARouterUtils.convertServiceForUri("/user/AvatarModelServiceImpl");

    public AvatarPresenter(AvatarContract.Model model, AvatarContract.View rootView) {
        super(model, rootView);
        // mLiveBizService stays null when live is off, which is why the success handler checks it
        // before use.
        if (ChannelInfoMgr.getIsOpenLive()) {
            mLiveBizService = (LiveBizService) ARouterUtils.convertServiceForUri("/live/service/LiveBizServiceImpl");
        }
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        mAvatarAdapter = new AvatarAdapter();
        mAvatarAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Index 0 is the placeholder that convertPageData inserts, so it acts as the upload
            // slot rather than a real avatar.
            if (position == 0) {
                mAvatarModelService.uploadAvatarIcon(new AvatarListener() {
                    @Override
                    public void getAvatarPath(String path) {
                        setUserAvatar(path);
                    }

                    // A failed upload is ignored, leaving the list and the right button as they
                    // were.
                    @Override
                    public void onFail(String msg) {
                    }
                });
            } else {
                // Tapping the avatar already in use changes nothing, so the right button stays
                // disabled after a fresh load.
                if (mAvatarAdapter.getData().get(position).isUsing()) {
                    return;
                } else {
                    mRootView.setRightEnable(true);
                    // Clears every select flag before setting one, so at most one item is selected
                    // and getSelectAvatarPosition finds it.
                    handleData(mAvatarAdapter.getData(), position);
                    mAvatarAdapter.notifyDataSetChanged();
                }
            }
        });
        return mAvatarAdapter;
    }

    @Override
    protected Observable exePageRequest() {
        return mModel.queryUserAvatar();
    }

    @Override
    public void init(Intent intent) {
        super.init(intent);

    }

    public void handleData(List<Avatarp> datasAvatarps, int position) {
        clearSelect(datasAvatarps);
        datasAvatarps.get(position).setSelect(true);
    }

    public List<Avatarp> clearSelect(List<Avatarp> datasAvatarps) {
        for (int i = 0; i < datasAvatarps.size(); i++) {
            if (datasAvatarps.get(i).isSelect()) {
                datasAvatarps.get(i).setSelect(false);
            }
        }
        return datasAvatarps;
    }

    /**
     * usingAvatarId is a list index, as returned by getUsingAvatarId, not an avatar id; -1 means
     * no match, so nothing is marked.
     */
    public void initData(List<Avatarp> mAvatarps, int usingAvatarId) {
        if (usingAvatarId != -1) {
            Avatarp avatarp = mAvatarps.get(usingAvatarId);
            avatarp.setUsing(true);
        }
    }

    public void setUserAvatar(Object path) {
        //用户没有选择和上传头像
        if (path == null) {
            // A null path shows a prompt and sends no request.
            mRootView.showMessage(mRootView.getHActivity().getString(R.string.user_select_avatar));
            return;
        }
        //请求Mode网络去修改用户头像
        mModel.setUserAvatar(path)
                .compose(composeHasLoading(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<Object>(mApplication) {
                    @Override
                    public void onSuccessHandler(Object isSuccess) {
                        SessionUser loginUser = SessionManager.getDefault().getSessionUser();
                        String imgPath = "";
                        // A String path means an uploaded image: the server result becomes the
                        // image path and avatar id 0. If the result is null, imgPath stays empty
                        // and the session user is saved and posted unchanged.
                        if (path instanceof String) {
                            if (isSuccess != null) {
                                imgPath = HImageConfig.getImgUrlOutside((String) isSuccess);
                                loginUser.setAvatarPath(imgPath);
                                loginUser.setAvatarId(0L);
                            }
                        } else {
                            // Any other path means a listed avatar was chosen, so the URL and id
                            // come from the selected adapter item.
                            imgPath = getSelectAvatarUrl();
                            loginUser.setAvatarPath(imgPath);
                            loginUser.setAvatarId(getSelectAvatarId());
                        }
                        SessionManager.getDefault().setSessionUser(loginUser);
                        EventBus.getDefault().post(loginUser, "avatar_url");
                        if (mLiveBizService != null && ChannelInfoMgr.getIsOpenLive()) {
                            mLiveBizService.onUpdateUserAvatar(mRootView.getHActivity(),imgPath);
                        }
                        AvatarInfoCache.INSTANCE.setUploadAvatar(true);
                        mRootView.showMessage(mRootView.getHActivity().getString(R.string.success_set_avatar));
                        mRootView.killMyself();
                    }
                });
    }

    @Override
    protected List<Avatarp> convertPageData(List<Avatarp> avatarps) {
        // Disabled on every page load until the user taps an avatar that is not in use.
        mRootView.setRightEnable(false);
        Avatarp avatarp = new Avatarp();
        avatarp.setFirstIcon(true);
        // Inserting the placeholder shifts every server item up by one, so the index found next
        // already counts it.
        avatarps.add(0, avatarp);
        SessionUser userHttp = SessionManager.getDefault().getSessionUser();
        int index = getUsingAvatarId(userHttp.getAvatarId(), avatarps);
        initData(avatarps, index);
        return avatarps;
    }

    //获取正在使用的头像
    public int getUsingAvatarId(Long avatarId, List<Avatarp> mAvatarps) {
        // Returns the first index whose id equals avatarId, else -1. For example, session id 7
        // with server ids [3, 7] gives [placeholder, 3, 7] and returns 2. A null avatarId would
        // throw when unboxed.
        for (int i = 0; i < mAvatarps.size(); i++) {
            if (mAvatarps.get(i).getAvatarId() == avatarId.longValue()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取选中头像的位置
     */
    public int getSelectAvatarPosition() {
        // Falls back to 0, the placeholder, when no item is selected or the adapter does not exist
        // yet.
        int position = 0;
        if (mAvatarAdapter != null) {
            for (int i = 0; i < mAvatarAdapter.getData().size(); i++) {
                if (mAvatarAdapter.getData().get(i).isSelect()) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    public Long getSelectAvatarId() {
        // Returns 0L when the adapter has not been created; otherwise it reads the item at the
        // selected position.
        return mAvatarAdapter != null ? mAvatarAdapter.getData().get(getSelectAvatarPosition()).getAvatarId() : 0L;
    }

    public String getSelectAvatarUrl() {
        // Returns an empty string when the adapter has not been created; otherwise it passes the
        // selected item's path through getImgUrlOutside.
        return mAvatarAdapter != null ? HImageConfig.getImgUrlOutside(mAvatarAdapter.getData().get(getSelectAvatarPosition()).getAvatarPath()) : "";
    }

    @Override
    protected void loadPageEnd() {
        super.loadPageEnd();
        //加载更多无数据
        mStatusViewUse.showNoNextPage(4);
    }
}
