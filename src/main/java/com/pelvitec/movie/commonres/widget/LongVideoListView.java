/*
 * Stacks a cover image, the name and a TagView vertically, all created in code. setData fills them
 * from a VideoDataBean, loading the bean's horizontal large image through HImageConfig. Tag taps
 * are passed on through OnItemClick. Subclasses change the tag row limit by overriding
 * maxTagLines.
 */
package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.image.HImageConfig;
import com.pelvitec.movie.commonres.widget.tag.TagView;
import com.pelvitec.movie.commonservice.content.bean.VideoDataBean;

/**
 * A film in a search result: its cover, its name and its category tags; a tap on a tag reports the
 * tag and its place.
 */
public class LongVideoListView extends LinearLayout {

    private final ImageView cover;
    private final TextView name;
    private final TagView tagView;
    /**
     * Stays null until it is set; tag taps before then are dropped.
     */
    private OnItemClick onItemClick;

    public LongVideoListView(Context context) {
        this(context, null);
    }

    public LongVideoListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 180dp high, scaled by the screen density.
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (180 * getResources().getDisplayMetrics().density)));
        name = new TextView(context);
        TextViewCompat.setTextAppearance(name, R.style.text_main_16_regular);
        addView(name, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tagView = new TagView(context);
        // Called from the constructor, so an override runs before the subclass's own fields are
        // assigned and must not depend on them.
        tagView.setMaxLine(maxTagLines());
        addView(tagView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The cast fixes TagView's label type to String, matching the second parameter of
        // OnItemClick.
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
        name.setText(bean == null ? null : bean.getName());
        String image = bean == null || bean.getVodImgRs() == null ? null : bean.getVodImgRs().getHorizontalLarge();
        // A null bean, or one without images, sends an empty path instead of null to the loader.
        new HImageConfig(getContext()).loadImg(cover, image == null ? "" : image, false);
        // setLabels receives null when there is no bean or isEdit is true, whatever the bean's
        // list holds.
        tagView.setLabels(bean == null || isEdit ? null : bean.getTypeNameList());
    }


    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        /**
         * The three arguments come straight from TagView's label listener, in the same order.
         */
        void onItemClick(View view, String bean, int position);
    }
}
