/*
 * Shows a bottom list popup in which the last entry acts as a confirm action. Tapping any other
 * entry only marks it checked and redraws the list, and tapping the last entry reports the checked
 * index to the select listener and then dismisses. bindItemView colors each row from
 * checkedPosition, so itemClick only changes state and the adapter refresh updates the rows. With
 * chooseType set to CHOOSE_TYPE_IMG_OR_VIDEO, any tap reports at once and dismisses, and no
 * checked state is kept.
 */
package com.dramenia.lib.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dramenia.lib.R;
import com.dramenia.lib.base.ThemeColors;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.impl.BottomListPopupView;

/**
 * 底部选择菜单
 */
public class BottomSexChooseView extends BottomListPopupView {
    /**
     * 1 selects the default pick-then-confirm mode; the code only tests for
     * CHOOSE_TYPE_IMG_OR_VIDEO, so any other value behaves like 1.
     */
    private int chooseType = 1;
    public static final int CHOOSE_TYPE_IMG_OR_VIDEO = 2;
    /**
     * Only matters for the checked row, since the check mark is hidden on every other row
     * regardless.
     */
    private boolean showImageSelect;//显示选中标记


    public BottomSexChooseView(@NonNull Context context) {
        super(context);
        showImageSelect = true;
    }

    public BottomSexChooseView(@NonNull Context context, boolean showImageSelect) {
        super(context);
        this.showImageSelect = showImageSelect;
    }

    @Override
    protected void bindItemView(ViewHolder holder, int position) {
        TextView textView = holder.getView(R.id.tv_text);
        ImageView checkView = holder.getView(R.id.check_view);


        // When the last row is drawn and nothing is checked, it keeps the main text color.
        if ((data.length - 1) == position && checkedPosition == -1) {
            textView.setTextColor(ThemeColors.colorAttrs.getColor(R.attr.text_main));
            checkView.setVisibility(View.INVISIBLE);
        } else {
            // Returns early, so the CHOOSE_TYPE_IMG_OR_VIDEO reset at the end of this method never
            // reaches this row.
            if ((data.length - 1) == position) { //最后一项且已有选中项
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_theme1));
                checkView.setVisibility(View.INVISIBLE);
                return;
            } else {
                if (checkedPosition == position) {
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_theme1));
                    checkView.setVisibility(showImageSelect ? View.VISIBLE : View.INVISIBLE);
                } else {
                    textView.setTextColor(ThemeColors.colorAttrs.getColor(R.attr.text_main));
                    checkView.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Overrides the coloring above for every row that reaches this point, because this mode
        // keeps no checked state.
        if (chooseType == CHOOSE_TYPE_IMG_OR_VIDEO) {
            textView.setTextColor(ThemeColors.colorAttrs.getColor(R.attr.text_main));
            checkView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected void init() {
        // Custom layouts are bound before super.init(), which sets up the list from them.
        bindLayout(R.layout.m_bottom_list_fb);
        bindItemLayout(R.layout.m_bottom_item_fb);
        super.init();
    }


    @Override
    protected void itemClick(int position, EasyAdapter<String> adapter) {


        if (chooseType == CHOOSE_TYPE_IMG_OR_VIDEO) {
            selectListener.onSelect(position, adapter.getData().get(position));
            dismiss();
        } else {
            // While checkedPosition is still -1, tapping the last row does nothing, so a row has
            // to be picked first.
            if ((data.length - 1) == (position)) {//点击了最后一项
                if (checkedPosition != -1) {
                    // The dismiss is posted with a 100 ms delay before the callback runs, and it
                    // happens only when the popup is configured to auto-dismiss.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (popupInfo.autoDismiss) dismiss();
                        }
                    }, 100);
                    if (null != selectListener) {//回调选中项
                        selectListener.onSelect(checkedPosition, adapter.getData().get(position));
                    }
                }

            } else {
                // A full refresh is used so that the previously checked row is repainted as
                // unchecked too.
                checkedPosition = position;
                adapter.notifyDataSetChanged();

            }
        }
    }

    public void setChooseType(int chooseType) {
        this.chooseType = chooseType;
    }
}
