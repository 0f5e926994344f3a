// Stand-in for XPopup (impl.BottomListPopupView), not served: a bottom popup listing strings. Its layout
// (bindLayout) holds a RecyclerView with the id "recyclerView" and may hold a TextView "tv_title"; each row
// (bindItemLayout) shows its text in "tv_text" and its icon in "iv_image". Tapping a row reports it to the
// OnSelectListener and closes the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.Arrays;

public class BottomListPopupView extends BottomPopupView {

    protected int bindLayoutId;
    protected int bindItemLayoutId;
    protected CharSequence title;
    protected String[] data = new String[0];
    protected int[] iconIds;
    protected int checkedPosition = -1;
    protected OnSelectListener selectListener;

    public BottomListPopupView(Context context) {
        super(context);
    }

    public BottomListPopupView bindLayout(int layoutId) {
        this.bindLayoutId = layoutId;
        return this;
    }

    public BottomListPopupView bindItemLayout(int itemLayoutId) {
        this.bindItemLayoutId = itemLayoutId;
        return this;
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    /** The row shown as picked; -1 for none. */
    public BottomListPopupView setCheckedPosition(int position) {
        this.checkedPosition = position;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    @Override
    protected void init() {
        super.init();
        TextView titleView = findViewById(id("tv_title"));
        if (titleView != null) {
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            titleView.setText(title);
        }
        RecyclerView recyclerView = findViewById(id("recyclerView"));
        final int textId = id("tv_text");
        final int iconId = id("iv_image");
        EasyAdapter<String> adapter = new EasyAdapter<String>(Arrays.asList(data), bindItemLayoutId) {
            @Override
            protected void bind(final ViewHolder holder, String s, int position) {
                TextView text = holder.getView(textId);
                if (text != null) {
                    text.setText(s);
                }
                ImageView icon = holder.getView(iconId);
                if (icon != null) {
                    boolean hasIcon = iconIds != null && position < iconIds.length;
                    icon.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
                    if (hasIcon) {
                        icon.setImageResource(iconIds[position]);
                    }
                }
                final EasyAdapter<String> self = this;
                holder.itemView.setOnClickListener(v -> itemClick(holder.getAdapterPosition(), self));
                bindItemView(holder, position);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /** Lets a subclass style a row after its text is set. */
    protected void bindItemView(ViewHolder holder, int position) {
    }

    /** Reports the tapped row, marks it when rows are marked, and closes when the popup auto-dismisses. */
    protected void itemClick(int position, EasyAdapter<String> adapter) {
        if (selectListener != null) {
            selectListener.onSelect(position, adapter.getData().get(position));
        }
        if (checkedPosition != -1) {
            checkedPosition = position;
            adapter.notifyDataSetChanged();
        }
        if (popupInfo.autoDismiss) {
            dismiss();
        }
    }
}
