package com.pelvitec.movie.user.app.service;

import android.net.Uri;
import android.util.Base64;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.integration.AppManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonres.utils.FileUtil;
import com.pelvitec.movie.commonservice.common.HModelService;
import com.pelvitec.movie.commonservice.user.listener.AvatarListener;
import com.pelvitec.movie.commonservice.user.service.AvatarServiceBizService;
import com.pelvitec.movie.user.mvp.model.api.Api;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

/**
 * Pictures chosen from the phone and sent to the server: a new avatar, or a recharge record for
 * the pay module. The chosen file goes up as Base64 and the listener gets the server's path of it.
 */
@Route(path = "/user/AvatarModelServiceImpl", name = "图片上传")
public class AvatarModelServiceImpl extends HModelService implements AvatarServiceBizService {

    /** Picks one picture and uploads it; the listener gets its server path. */
    @Override
    public void uploadAvatarIcon(AvatarListener listener) {
        pickOne(listener, true);
    }

    /** Picks one picture; the listener gets its path on the phone. */
    @Override
    public void selectRechargeRecord(AvatarListener listener) {
        pickOne(listener, false);
    }

    @Override
    public void uploadRechargePic(AvatarListener listener, String path) {
        String image;
        try {
            image = Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
        } catch (IOException | RuntimeException e) {
            listener.onFail(e.getMessage());
            return;
        }
        getApi(Api.class).uploadImage(convertBaseReq(image))
                .compose(composeNoLoading())
                .subscribe(new ResultHandleSubscriber<String>() {
                    @Override
                    public void onSuccessHandler(String serverPath) {
                        listener.getAvatarPath(serverPath);
                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        super.onErrorHandlerCode(code);
                        listener.onFail(code);
                    }
                });
    }

    private void pickOne(AvatarListener listener, boolean upload) {
        PictureSelector.create(AppManager.getAppManager().getTopActivity())
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        String path = result.get(0).getPath();
                        // a picture of the phone's gallery comes as a content address: its file is read
                        if (PictureMimeType.isContent(path)) {
                            path = FileUtil.getRealPathFromURI(AppManager.getAppManager().getTopActivity(), Uri.parse(path));
                        }
                        if (upload) {
                            uploadRechargePic(listener, path);
                        } else {
                            listener.getAvatarPath(path);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
