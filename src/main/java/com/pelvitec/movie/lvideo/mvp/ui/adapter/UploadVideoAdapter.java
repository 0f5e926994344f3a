/*
 * Binds rows of the upload list: a poster decoded from a local file, duration, title, type or
 * tags, a progress bar, and uploaded and total sizes. Each bind also calls uploadVideo, which
 * registers a new callback with the routed upload service and captures that row's holder and task.
 * The row button either toggles edit selection or, for a failed task, marks it as uploading again
 * and asks the service to restart it.
 */
package com.pelvitec.movie.lvideo.mvp.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.TimeUtils;
import com.pelvitec.movie.common.helper.HEditHelper;
import com.pelvitec.movie.common.mvp.model.entity.HEditBean;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonservice.lvideo.service.DownloadCallBack;
import com.pelvitec.movie.commonservice.lvideo.service.UploadService;
import com.pelvitec.movie.commonservice.lvideo.service.UploadTask;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.lvideo.R;

import java.util.List;

import org.simple.eventbus.EventBus;

public class UploadVideoAdapter extends HLWBaseAdapter<HEditBean<UploadTask>, HLWBaseViewHolder> {
    private HEditHelper hEditHelper;

    public UploadVideoAdapter() {
        super(R.layout.item_upload_video);
    }

    public void sethEditHelper(HEditHelper hEditHelper) {
        this.hEditHelper = hEditHelper;
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, HEditBean item) {
        UploadTask uploadTask = (UploadTask) item.getData();

        if (hEditHelper != null) {
            ImageView uploadEdit = helper.getView(R.id.img_edit);
            hEditHelper.bindItemView(uploadEdit, item);
            helper.getView(R.id.rl_user_download).setOnClickListener(new HOnClickListener(100) {
                @Override
                public void onMultiClick(View v) {
                    // In edit mode a tap only changes selection; otherwise it acts only on status
                    // 3 and ignores every other status.
                    if (hEditHelper.isEdit()) {
                        hEditHelper.onEditOnClick(uploadEdit, item);
                    } else {
                        //上传失败时
                        if (uploadTask.getStatus() == 3) {
                            // Status 2 is written to the task of the tapped row.
                            uploadTask.setStatus(2);
                            //恢复正在上传显示状态
                            helper.setText(R.id.tv_user_status, "");
                            //重新上传该上传失败的Task
                            mUploadService.resetUpload(uploadTask);
                        }
                    }
                }
            });
        }
        uploadVideo(helper, uploadTask);
        // The poster is decoded from the task's local image path on every bind; if decoding fails,
        // decodeFile returns null and the ImageView is cleared.
        Bitmap bitmap = BitmapFactory.decodeFile(uploadTask.getImgLocalUrl());
        ImageView img = (ImageView) helper.getView(R.id.iv_poster);
        img.setImageBitmap(bitmap);
        helper.setText(R.id.tv_card_video_duration, TimeUtils.stringForTime(uploadTask.getDuration() * 1000));
        helper.setText(R.id.tv_title, uploadTask.getTitle());
        // Long videos show their type-name text; other uploads show their tags joined by getTags.
        if (uploadTask.isLongVideo()) {
            helper.setText(R.id.tv_type, uploadTask.getVodTypeNameList());
        } else {
            helper.setText(R.id.tv_type, getTags(uploadTask.getTags()));
        }
        helper.setProgress(R.id.pb_user, uploadTask.getProgress());
        //已上传文件大小
        helper.setText(R.id.tv_new_size, Formatter.formatShortFileSize(mContext, uploadTask.getUploadSize()));
        helper.setText(R.id.tv_total_size, "/" + Formatter.formatShortFileSize(mContext, uploadTask.getTotalSize()));
    }


    /**
     * This is a field initializer, so the service lookup runs when the adapter is constructed,
     * before convert can call setListener or resetUpload.
     */
    UploadService mUploadService = (UploadService) ARouterUtils.convertServiceForUri("/upload/service/UploadServiceImpl");

    /**
     * Called from convert for each bound row; the callback writes into the holder and task it was
     * created with.
     */
    public void uploadVideo(HLWBaseViewHolder helper, UploadTask uploadTask) {
        ProgressBar progressBar = (ProgressBar) helper.getView(R.id.pb_user);
        mUploadService.setListener(new DownloadCallBack() {
            @Override
            public void success(String url) {
                EventBus.getDefault().post(uploadTask.getType(), "upload_success");
            }

            @Override
            public void onProgress(int progress) {
                // Status 2 is written to the first item in the list whichever row this callback
                // belongs to; an empty or null list skips the update.
                if (getData() == null || getData().size() == 0) return;
                getData().get(0).getData().setStatus(2);
                helper.setProgress(R.id.pb_user, progress);
                // The uploaded size is estimated from the percentage: progress 40 with a total of
                // 1,000,000 bytes shows 400,000 bytes, formatted short.
                helper.setText(R.id.tv_new_size, Formatter.formatShortFileSize(mContext, progress * uploadTask.getTotalSize() / 100L));
                progressBar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bar_color_blue));
            }


            @Override
            public void workOrdersuccess(UploadTask uploadTask) {
            }

            @Override
            public void onFail(String msg) {
                // On failure, the first item is marked status 3, the row shows the error text in
                // the running colour with the orange bar, and the bar returns to the task's stored
                // progress.
                if (getData() == null || getData().size() == 0) return;
                getData().get(0).getData().setStatus(3);
                helper.setText(R.id.tv_user_status, mContext.getString(R.string.error_video_upload_delete));
                helper.setTextColor(R.id.tv_user_status, ContextCompat.getColor(mContext, R.color.down_progress_running));
                helper.setProgress(R.id.pb_user, R.color.down_progress_running);
                progressBar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bar_color_orange));
                helper.setProgress(R.id.pb_user, uploadTask.getProgress());
            }
        });
    }

    /**
     * Joins the tags with commas and no trailing separator, so [a, b] gives "a,b" and an empty
     * list gives an empty string; each element is cast to String.
     */
    public String getTags(List list){
        String names="";
        for(int i=0;i<list.size();i++){
            if(i==list.size()-1){
                names= names+(String) list.get(i);
            }else{
                names= names+(String) list.get(i)+",";
            }
        }
        return names;
    }
}
