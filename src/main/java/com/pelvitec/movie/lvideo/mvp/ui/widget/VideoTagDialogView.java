/*
 * Wraps a VideoTagView and delegates tag data, type and selection to it. Tapping the tag view
 * opens a tag-input popup through the PopupWindowService looked up by ARouter path, with this view
 * as the TagInputListener. The text entered arrives in getInputData and is passed to
 * VideoTagView.setNewData. "More" taps are forwarded to the listener set with setOnMoreListener.
 */
package com.pelvitec.movie.lvideo.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.commonres.widget.dialog.TagInputDialog;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.dialog.service.TagInputListener;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.mvp.model.entity.TagBean;

import java.util.ArrayList;
import java.util.List;

public class VideoTagDialogView extends LinearLayout implements TagInputListener {
    private VideoTagView mVideoTagView;
    private View.OnClickListener onClickListener;
    private View.OnClickListener onMoreListener;
    private TagInputDialog tagInputView;

    PopupWindowService mPopupWindowService;
    public VideoTagDialogView(Context context) {
        this(context,null);
    }

    public VideoTagDialogView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public VideoTagDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        // The service is looked up after initView, which is fine because the click lambda reads
        // mPopupWindowService only when tapped.
        mPopupWindowService = (PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");
    }

    public void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.widget_tag_dialog_view,null,false);
        v.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
        addView(v);
        mVideoTagView = v.findViewById(R.id.video_tag_view);
        initListener();
        // Built against the top activity during construction, so an activity must be on top when
        // this view is created. Its input also comes back through getInputData.
        tagInputView = new TagInputDialog(AppManager.getAppManager().getTopActivity());
        tagInputView.setTagInputListener(this);
    }

    public void initListener(){
        mVideoTagView.setOnClickListener(v -> {
            mPopupWindowService.tagInputView(AppManager.getAppManager().getTopActivity(),this);
        });
        mVideoTagView.setOnMoreClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read when clicked, so setOnMoreListener can be called at any time after
                // construction.
                if(onMoreListener != null) onMoreListener.onClick(v);
            }
        });
    }

    public void setOnMoreListener(View.OnClickListener onMoreListener) {
        this.onMoreListener = onMoreListener;
    }

    public void setSelectTagsListener(VideoTagView.SelectTagsListener selectTagsListener) {
        mVideoTagView.setSelectTagsListener(selectTagsListener);
    }

    public void addViewListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void getInputData(String s) {
        mVideoTagView.setNewData(s);
    }

    public ArrayList<TagBean> getSelectTagBean(){
        return mVideoTagView.getSelectTags();
    }

    public void setType(int type, boolean isEdit) {
        mVideoTagView.setType(type, isEdit);
    }

    public void setDatas(List<TagBean> datas) {
        mVideoTagView.setDatas(datas);
    }

    public void addDatas(List data) {
        mVideoTagView.addData(data);
    }
}
