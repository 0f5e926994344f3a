/*
 * Drives the video-upload panel, which switches between an "add video / add image" placeholder and
 * a preview of one chosen video. setShowVideo(url) stores the url, takes the first-frame bitmap
 * from VideoPicManager, reads the duration through LocalVideoInfo, switches to the preview and
 * tells the listener. The delete area switches back and tells the listener false. Tapping the
 * preview opens SelectPicActivity from the top activity with the url and position, so its result
 * goes to that activity with request code 1001. setTips builds the upload-limits text from
 * UploadInfoConfig and resizes the add-video frame for long or short video.
 */
package com.pelvitec.movie.lvideo.mvp.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.TimeUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.DeviceUtils;
import com.pelvitec.movie.commonres.utils.TextStyleUtils;
import com.pelvitec.movie.commonservice.lvideo.bean.LocalVideoInfo;
import com.pelvitec.movie.commonservice.lvideo.bean.UploadInfoConfig;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.mvp.model.data.VideoPicManager;
import com.pelvitec.movie.lvideo.mvp.ui.activity.SelectPicActivity;

public class UpLoadVideoView extends LinearLayout {
    TextView tvAddVideo,tvPlayTime,tvAddImg,tvTips;
    FrameLayout flAddVideo,flVedio,rlImg,flAddImg;
    RelativeLayout rlVideoDel;
    ImageView ivVideoImg,ivVideoDel,ivImg;
    /**
     * Mirrors which state is showing. showVideo itself never writes it, so the delete handler and
     * setShowVideo set it alongside their showVideo calls.
     */
    private boolean isShowVideo = false;
    private Bitmap mBitmap;
    /**
     * Passed unchanged as the "position" extra when the preview is tapped.
     */
    private int position;
    private String url;
    private UpLoadVideoListener upLoadVideoListener;
    public UpLoadVideoView(Context context) {
        this(context,null);
    }

    public UpLoadVideoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public UpLoadVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.widget_upload_video,null,false);
        // MATCH_PARENT in both directions (-1, -1), since inflating with a null root drops the XML
        // root's params.
        v.setLayoutParams(new LinearLayout.LayoutParams(-1,-1));
        addView(v);
        tvAddVideo = v.findViewById(R.id.tv_add_video);
        flAddVideo = v.findViewById(R.id.fl_add_video);
        ivVideoImg = v.findViewById(R.id.iv_video_img);
        ivVideoDel = v.findViewById(R.id.iv_video_del);
        tvPlayTime = v.findViewById(R.id.tv_play_time);
        flVedio = v.findViewById(R.id.fl_vedio);
        tvAddImg = v.findViewById(R.id.tv_add_img);
        ivImg = v.findViewById(R.id.iv_img);
        rlImg = v.findViewById(R.id.rl_img);
        flAddImg = v.findViewById(R.id.fl_add_img);
        tvTips = v.findViewById(R.id.tv_tips);
        rlVideoDel = v.findViewById(R.id.rl_video_del);
        // Listeners are wired first, then the panel starts in the placeholder state.
        initVideo();
        showVideo(false);
    }

    public void initVideo(){
        flAddVideo.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
            }
        });
        // Hides the preview and notifies false. The url and bitmap are left in place, so getUrl
        // and getBitmap still return the last video.
        rlVideoDel.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                showVideo(false);
                isShowVideo = false;
                if(upLoadVideoListener != null) upLoadVideoListener.onShowVideo(false);
            }
        });
        // Unlike the no-argument listeners above, this HOnClickListener is built with 2000.
        flVedio.setOnClickListener(new HOnClickListener(2000) {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("DATA",url);
                bundle.putInt("position",position);
                // The activity is launched from whichever activity AppManager reports on top, not
                // from this view's context, so one must be on top when the preview is tapped.
                Intent intent = new Intent(AppManager.getAppManager().getTopActivity(), SelectPicActivity.class);
                intent.putExtras(bundle);
                AppManager.getAppManager().getTopActivity().startActivityForResult(intent,1001);
            }
        });
    }

    /**
     * 上传视频信息配置
     */
    public void setTips(UploadInfoConfig uploadInfoConfig, int ischeck){
        // isLongVideo(ischeck) picks every value, so either all long-video limits or all
        // short-video limits are shown. Numbers become strings by appending "".
        String type = uploadInfoConfig.isLongVideo(ischeck) ? getContext().getString(R.string.common_lvideo) : getContext().getString(R.string.common_svideo);
        String maxSize = uploadInfoConfig.isLongVideo(ischeck) ? uploadInfoConfig.getLongMaxSize() + "" : uploadInfoConfig.getMaxSize() + "";
        String minDuration = uploadInfoConfig.isLongVideo(ischeck) ? uploadInfoConfig.getLongMinDuration() + "" : uploadInfoConfig.getMinDuration() + "";
        String maxDuration = uploadInfoConfig.isLongVideo(ischeck) ? uploadInfoConfig.getLongMaxDuration() + "" : uploadInfoConfig.getMaxDuration() + "";
        String longTip = uploadInfoConfig.isLongVideo(ischeck)? getContext().getString(R.string.svideo_long_text) : getContext().getString(R.string.svideo_short_text);
        // Argument order is type, max size, long/short text, min duration, max duration, and it
        // must match the placeholders in svideo_info_tips. The type word is then coloured red.
        String resourceStr = String.format(getResources().getString(R.string.svideo_info_tips),type,maxSize,longTip,minDuration + "",maxDuration +"");
        SpannableString spannableString = TextStyleUtils.setVipStyleText(getContext(),resourceStr,type, R.color.red);
        tvTips.setText(spannableString);
        setImgVideoSize(ischeck);
    }

    /**
     *长短视频，图片视频尺寸处理
     */
    public void setImgVideoSize(int ischeck){
        // When ischeck is 1 the frame is 134×104 dp, wider than tall. Any other value gives
        // 112×150 dp. The cast requires flAddVideo's parent to use LinearLayout params.
        if(ischeck== 1){
            LayoutParams layoutParams = (LayoutParams) flAddVideo.getLayoutParams();
            layoutParams.height = (int) DeviceUtils.dpToPixel(getContext(),104);
            layoutParams.width = (int) DeviceUtils.dpToPixel(getContext(),134);
        } else {
            LayoutParams layoutParams = (LayoutParams) flAddVideo.getLayoutParams();
            layoutParams.height = (int) DeviceUtils.dpToPixel(getContext(),150);
            layoutParams.width = (int) DeviceUtils.dpToPixel(getContext(),112);
        }
    }

    /**
     * The parameter shadows the field. Only the two pairs of placeholder and content views are
     * toggled.
     */
    public void showVideo(boolean isShowVideo){
        tvAddVideo.setVisibility(isShowVideo?GONE:VISIBLE);
        flVedio.setVisibility(isShowVideo?VISIBLE:GONE);
        tvAddImg.setVisibility(isShowVideo?GONE:VISIBLE);
        rlImg.setVisibility(isShowVideo?VISIBLE:GONE);
    }

    /**
     * A null bitmap is stored, but the image view keeps showing whatever it had before.
     */
    public void setBitmap(Bitmap bitmap){
        this.mBitmap = bitmap;
        if(bitmap != null){ivVideoImg.setImageBitmap(bitmap);}
    }

    public void setDuration(int duration){
        tvPlayTime.setText(TimeUtils.stringForTime(duration));
    }

    public void setPosition(int position){
        this.position = position;
    }

    public String getUrl() {
        return url;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setListener(UpLoadVideoListener upLoadVideoListener) {
        this.upLoadVideoListener = upLoadVideoListener;
    }

    /**
     * The url is stored first so a preview tap carries it. The listener is called last, after
     * every view is updated.
     */
    public void setShowVideo(String url){
        this.url = url;
        setBitmap(VideoPicManager.getInstance().getFirstBitmap(url));
        LocalVideoInfo localVideoInfo = new LocalVideoInfo(url);
        setDuration(localVideoInfo.getDuration());
        isShowVideo = true;
        showVideo(true);
        if(upLoadVideoListener != null) upLoadVideoListener.onShowVideo(true);
    }

    public interface UpLoadVideoListener{
        void onShowVideo(boolean isShow);
    }
}
