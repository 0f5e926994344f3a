package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvitec.movie.commonres.widget.tag.TagView;
import com.pelvitec.movie.commonservice.content.bean.VideoDataBean;

/**
 * A film in a search result: its category tags; a tap on a tag reports the tag and its place.
 */
public class LongVideoListView extends LinearLayout {

    private final TagView tagView;
    private OnItemClick onItemClick;

    public LongVideoListView(Context context) {
        this(context, null);
    }

    public LongVideoListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tagView = new TagView(context);
        tagView.setMaxLine(maxTagLines());
        addView(tagView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tagView.setOnLabelClickListener((TagView.OnLabelClickListener<String>) (label, tag, position) -> {
            if (onItemClick != null) {
                onItemClick.onItemClick(label, tag, position);
            }
        });
    }

    /** Rows of tags shown. */
    protected int maxTagLines() {
        return 2;
    }

    /** Shows the film; a film with a selection check shows none of its tags while editing. */
    public void setData(VideoDataBean bean, boolean isEdit) {
        tagView.setLabels(bean == null || isEdit ? null : bean.getTypeNameList());
    }


    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(View view, String bean, int position);
    }
}
