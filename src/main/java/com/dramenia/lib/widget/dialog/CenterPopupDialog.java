/*
 * Builds a centered confirm dialog with a message, a cancel button and a confirm button. The
 * setters only store values in fields, and init() reads them once to fill and style the views, so
 * a setter takes effect only if it is called before the popup is initialized. Each button runs its
 * optional listener and then dismisses the popup. A null text or a zero resource id leaves the
 * layout's own value in place.
 */
package com.dramenia.lib.widget.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dramenia.lib.R;
import com.dramenia.lib.utils.MultiClickListener;
import com.dramenia.lib.widget.dialog.listener.OnConfirm;
import com.lxj.xpopup.core.CenterPopupView;

public class CenterPopupDialog extends CenterPopupView {
    /**弹出的内容*/
    private String content;
    /**取消文案*/
    private String cancelText;
    /**取消文案是否加粗*/
    private boolean isCancelBold;
    /**取消背景*/
    private int cancelBgResId;
    /**取消文字颜色*/
    private int cancelTextcolor;

    /**确定按钮文案*/
    private String confirmText;
    /**确定按钮文案是否加粗*/
    private boolean isConfirmBold;
    /**确定按钮背景*/
    private int confirmBgResId;
    /**确定按钮文字颜色*/
    private int confirmTextcolor;
    /**是否高亮*/
    private boolean highLight;//主题高亮


    /**
     * These view references are assigned in init() and are null before that.
     */
    private TextView textContent;
    private TextView tvCancel;
    private TextView tvConfirm;
    /**
     * Both listeners are optional; a click with a null listener still dismisses the popup.
     */
    private OnConfirm confirmListener;
    private OnConfirm leftConfirmListener;
    private View viewExtra;
    /**
     * When true, init() hides the cancel button together with view_extra, so only confirm remains.
     */
    private boolean oneButton;


    public CenterPopupDialog(@NonNull Context context) {
        super(context);

    }

    @Override
    protected int getImplLayoutId() {
        // The layout must provide text_content, tv_cancel, tv_confirm and view_extra, which init()
        // looks up by id.
        return R.layout.m_comment_report_fb;
    }

    @Override
    protected void init() {
        super.init();
        textContent = findViewById(R.id.text_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        viewExtra = findViewById(R.id.view_extra);
        // The cancel click runs the left listener before dismiss(), so the listener runs while the
        // dialog is still showing.
        tvCancel.setOnClickListener(new MultiClickListener() {

            @Override
            public void onMultiClick(View view) {
                if (leftConfirmListener != null) {
                    leftConfirmListener.onConfirm();
                }
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new MultiClickListener() {

            @Override
            public void onMultiClick(View view) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            }
        });
        // Null text keeps whatever the layout defines.
        if (cancelText != null) {
            tvCancel.setText(cancelText);
        }
        if (confirmText != null) {
            tvConfirm.setText(confirmText);
        }
        if (content != null) {
            textContent.setText(content);
        }
        // The highlight styling is applied first, so a confirm background, text color or bold flag
        // set through the setters overrides it below.
        if (highLight) {
            tvConfirm.setBackgroundResource(R.drawable.fb_btn_white_nomal);
            tvConfirm.setTypeface(Typeface.DEFAULT_BOLD);
            tvConfirm.setTextColor(ContextCompat.getColor(getContext(), R.color.white_quantum));
        }
        if (oneButton) {
            viewExtra.setVisibility(GONE);
            tvCancel.setVisibility(GONE);
        }
        // A resource id of 0 means the value was never set.
        if (confirmBgResId != 0) {
            tvConfirm.setBackgroundResource(confirmBgResId);//确定按钮背景
        }
        if (cancelBgResId != 0) {
            tvCancel.setBackgroundResource(cancelBgResId);//取消按钮背景
        }
        // The stored value is a color resource id, which is resolved to a color here through
        // ContextCompat.
        if (confirmTextcolor != 0) {
            tvConfirm.setTextColor(ContextCompat.getColor(getContext(), confirmTextcolor));
        }
        if (cancelTextcolor != 0) {
            tvCancel.setTextColor(ContextCompat.getColor(getContext(), cancelTextcolor));
        }
        if (isConfirmBold) {
            tvConfirm.setTypeface(Typeface.DEFAULT_BOLD);//确定按钮加粗
        }
        if (isCancelBold) {
            tvCancel.setTypeface(Typeface.DEFAULT_BOLD);//取消按钮加粗
        }


    }

    /**取消按钮背景*/
    public void setCancelBg(int drawableRes) {
        this.cancelBgResId = drawableRes;
    }

    /**取消按钮文案是否加粗*/
    public void setCancelBold(boolean bold) {
        isCancelBold = bold;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }


    /**取消按钮文案颜色*/
    public void setCancelTextColor(@ColorRes int color) {
        this.cancelTextcolor = color;
    }

    /**确定按钮背景*/
    public void setConfirmBg(int drawableRes) {
        this.confirmBgResId = drawableRes;
    }

    /**确定按钮文案是否加粗*/
    public void setConfirmBold(boolean bold) {
        isConfirmBold = bold;
    }

    /**确定按钮高亮*/
    public void setConfirmLight() {
        highLight = true;
    }

    /**确定按钮监听*/
    public CenterPopupDialog setConfirmListener(OnConfirm confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    /**确定按钮文案*/
    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    /**确定文案颜色*/
    public void setConfirmTextColor(@ColorRes int color) {
        this.confirmTextcolor = color;
    }

    /**取消按钮监听*/
    public CenterPopupDialog setLeftConfirmListener(OnConfirm confirmListener) {
        this.leftConfirmListener = confirmListener;
        return this;
    }

    public void setTextContent(String content) {
        this.content = content;
    }


    /**只显示确定按钮*/
    public void showOneButton() {
        oneButton = true;

    }


}
