/*
 * Opens picture and video pickers for callers in other modules and turns the picked result into a
 * file path. The single-picture overloads funnel into the three-argument selectPic, which sets up
 * PicManager against the current top activity and registers a listener that chooses the cut,
 * compressed or original path. The multi-picture and video methods share one ChoosePictureMedia
 * created in init, so init must run before them. Each of those calls sets the list, limit and
 * callback again before opening the chooser. changeVideoCover hands the bitmap to VideoCtlManager
 * and returns the cover path it reports.
 */
package com.pelvitec.movie.uploadfilm.app.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.util.ArrayUtils;
import com.jess.arms.integration.AppManager;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvitec.movie.commonres.utils.FileUtil;
import com.pelvitec.movie.commonservice.common.HBizService;
import com.pelvitec.movie.commonservice.lvideo.service.SelectPicCallBack;
import com.pelvitec.movie.commonservice.lvideo.service.SelectPicService;
import com.pelvitec.movie.commonservice.uploadfile.bean.PhoneMedia;
import com.pelvitec.movie.commonservice.uploadfile.service.CallbackSelectMedia;
import com.pelvitec.movie.uploadfilm.app.utils.VideoCtlManager;
import com.pelvitec.movie.uploadfilm.mvp.model.data.PicManager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/upload/service/SelectPicServiceImpl", name = "图片选择")
public class SelectPicServiceImpl extends HBizService implements SelectPicService {


    /**
     * Created once in init and shared by every chooser call; its settings persist between calls,
     * which is why each call sets them again before opening.
     */
    private ChoosePictureMedia mChoosePictureMedia;

    @Override
    public void init(Context context) {
        super.init(context);
        mChoosePictureMedia = new ChoosePictureMedia();
    }

    /**
     * 选择本地图片
     */
    @Override
    public void selectPic(SelectPicCallBack selectPicCallBack) {
        // Delegates with false, so neither showing the camera nor cropping is requested.
        selectPic(false, selectPicCallBack);
    }

    /**
     * 选择本地图片，同一个值同时用于两个选择参数
     */
    @Override
    public void selectPic(Boolean onlyCamera, SelectPicCallBack selectPicCallBack) {
        selectPic(onlyCamera, onlyCamera, selectPicCallBack);
    }

    @Override
    public void selectPic(Boolean isShowCamera, boolean isNeedCrop, SelectPicCallBack selectPicCallBack) {
        // The picker is set up over whichever activity is on top right now; the chosen item comes
        // back through the listener registered next.
        PicManager.getInstance().initPicSelectInfo(AppManager.getAppManager().getTopActivity(), isShowCamera, isNeedCrop);

        //选择图片
        PicManager.getInstance().setPicListener(new PicManager.SelectPicListener() {
            @Override
            public void getSelectData(LocalMedia result) {
                // Path choice: cut but not compressed uses the cut path, any compressed item uses
                // the compressed path whether cut or not, and neither uses the original path; e.g.
                // isCut=true with isCompressed=true skips the first branch and takes
                // getCompressPath.
                String path = "";
                if (result.isCut() && !result.isCompressed()) {
                    // 裁剪过
                    path = result.getCutPath();
                } else if (result.isCompressed() || (result.isCut() && result.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = result.getCompressPath();
                } else {
                    // 原图
                    path = result.getPath();
                }
                // Conversion applies only when the item was neither cut nor compressed, that is
                // when path came from getPath; a content URI is then resolved to a filesystem path
                // through the top activity, while cut or compressed paths pass through unchanged.
                if (PictureMimeType.isContent(path) && !result.isCut() && !result.isCompressed()) {
                    path = FileUtil.getRealPathFromURI(AppManager.getAppManager().getTopActivity(), Uri.parse(path));
                }
                // The callback receives one path per selected item.
                selectPicCallBack.getPicPath(path);
            }

            @Override
            public void cancel() {
                // Cancellation is forwarded to the caller unchanged.
                selectPicCallBack.cancel();
            }
        });
    }

    @Override
    public void selectPicture(int maxNum, List<PhoneMedia> mediaList, CallbackSelectMedia callbackSelectMedia) {
        // When mediaList is empty by ArrayUtils' check, a new ArrayList is stored instead of the
        // caller's list.
        if (ArrayUtils.isEmpty(mediaList)) {
            ArrayList<PhoneMedia> phoneMediaArrayList = new ArrayList<>();
            mChoosePictureMedia.setPhoneMedias(phoneMediaArrayList);
        } else {
            mChoosePictureMedia.setPhoneMedias(mediaList);
        }
        // The limit and callback are set before openChooseMedia so the chooser opens with this
        // call's values rather than the previous call's.
        mChoosePictureMedia.setSelectNum(maxNum);
        mChoosePictureMedia.setCallbackSelectMedia(callbackSelectMedia);
        mChoosePictureMedia.openChooseMedia(1);
    }

    /**
     * Same steps as the overload above, but isCompress is passed through to openChooseMedia.
     */
    @Override
    public void selectPicture(int maxNum, boolean isCompress, List<PhoneMedia> mediaList, CallbackSelectMedia callbackSelectMedia) {
        if (ArrayUtils.isEmpty(mediaList)) {
            ArrayList<PhoneMedia> phoneMediaArrayList = new ArrayList<>();
            mChoosePictureMedia.setPhoneMedias(phoneMediaArrayList);
        } else {
            mChoosePictureMedia.setPhoneMedias(mediaList);
        }
        mChoosePictureMedia.setSelectNum(maxNum);
        mChoosePictureMedia.setCallbackSelectMedia(callbackSelectMedia);
        mChoosePictureMedia.openChooseMedia(1,isCompress);
    }

    @Override
    public void selectVideo(PhoneMedia defaultMeia, CallbackSelectMedia callbackSelectMedia) {
        // The callback is set before the video chooser opens so the result reaches this caller;
        // defaultMeia is passed straight through.
        mChoosePictureMedia.setCallbackSelectMedia(callbackSelectMedia);
        mChoosePictureMedia.openVideoMedia(defaultMeia);
    }

    @Override
    public String changeVideoCover(Bitmap bitmap) {
        // The cover is changed before its path is read, so the returned path is read only after
        // this bitmap has been handed over.
        VideoCtlManager.INSTANCE.changeCoverVideo(bitmap);
        return VideoCtlManager.INSTANCE.getCoverVideoPath();
    }
}
