package com.pelvitec.movie.lvideo.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.mvp.model.entity.TagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags an upload can carry, as chips that are picked and unpicked by a tap. An "add" chip
 * opens the tag input (this view's click listener); a "more" chip, shown for hot tags
 * (type 1) while more can be loaded, asks for the rest.
 */
public class VideoTagView extends FlexboxLayout {

    private final List<TagBean> tags = new ArrayList<>();
    private SelectTagsListener selectTagsListener;
    private View.OnClickListener onMoreClickListener;
    private View.OnClickListener onAddClickListener;
    private int type;
    private boolean showMore;

    public VideoTagView(Context context) {
        this(context, null);
    }

    public VideoTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
        render();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        this.onAddClickListener = l;
    }

    public void setOnMoreClickListener(View.OnClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    public void setSelectTagsListener(SelectTagsListener selectTagsListener) {
        this.selectTagsListener = selectTagsListener;
    }

    /** type 1: hot tags, with a "more" chip while isEdit says more can be loaded. */
    public void setType(int type, boolean isEdit) {
        this.type = type;
        this.showMore = type == 1 && isEdit;
        render();
    }

    public void setDatas(List<TagBean> datas) {
        tags.clear();
        if (datas != null) tags.addAll(datas);
        render();
        notifySelect();
    }

    /** Appends the rest of the tags; the "more" chip is gone once they are shown. */
    public void addData(List data) {
        if (data != null) {
            for (Object o : data) {
                if (o instanceof TagBean) tags.add((TagBean) o);
            }
        }
        showMore = false;
        render();
    }

    /** A tag the user typed: added picked, unless a tag of that name is there already (it is then picked). */
    public void setNewData(String name) {
        if (name == null || name.trim().isEmpty()) return;
        String trimmed = name.trim();
        for (TagBean tag : tags) {
            if (trimmed.equals(tag.getName())) {
                tag.setSelect(true);
                render();
                notifySelect();
                return;
            }
        }
        TagBean tag = new TagBean();
        tag.setName(trimmed);
        tag.setSelect(true);
        tags.add(tag);
        render();
        notifySelect();
    }

    public ArrayList<TagBean> getSelectTags() {
        ArrayList<TagBean> selected = new ArrayList<>();
        for (TagBean tag : tags) {
            if (tag.isSelect()) selected.add(tag);
        }
        return selected;
    }

    private void notifySelect() {
        if (selectTagsListener != null) selectTagsListener.onSelectTags(getSelectTags());
    }

    private void render() {
        removeAllViews();
        for (TagBean tag : tags) {
            TextView chip = chip("#" + tag.getName());
            chip.setSelected(tag.isSelect());
            chip.setOnClickListener(v -> {
                tag.setSelect(!tag.isSelect());
                v.setSelected(tag.isSelect());
                notifySelect();
            });
            addView(chip);
        }
        if (showMore) {
            TextView more = chip(getContext().getString(R.string.svideo_tag_more));
            more.setId(R.id.tv_tag_more);
            more.setOnClickListener(v -> {
                if (onMoreClickListener != null) onMoreClickListener.onClick(v);
            });
            addView(more);
        }
        TextView add = chip(getContext().getString(R.string.svideo_tag_add));
        add.setId(R.id.tv_tag_add);
        add.setOnClickListener(v -> {
            if (onAddClickListener != null) onAddClickListener.onClick(this);
        });
        addView(add);
    }

    private TextView chip(String text) {
        TextView chip = new TextView(getContext());
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        chip.setPadding(pad * 2, pad, pad * 2, pad);
        chip.setText(text);
        chip.setBackgroundResource(R.drawable.lvideo_tag_bg);
        chip.setTextColor(getResources().getColorStateList(R.color.lvideo_tag_text));
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, pad, pad);
        chip.setLayoutParams(lp);
        return chip;
    }

    public interface SelectTagsListener {
        void onSelectTags(List<TagBean> tags);
    }
}
