/*
 * Shows a centered confirm dialog built on the XPopup center popup, with a message, a confirm
 * button and a cancel button. The setters only store values in fields, and init() reads them once
 * when the popup builds its views, so callers must set everything before the dialog is shown. Each
 * button runs its own optional callback and then dismisses the dialog.
 */
package com.pelvitec.movie.dialog.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.common.use.delayclick.HOnClickListener;
import com.lxj.xpopup.core.CenterPopupView;
import com.pelvitec.movie.commonservice.lvideo.service.OnConfirm;
import com.pelvitec.movie.dialog.R;

public class CenterPopupDialog extends CenterPopupView {
    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView textContent;
    private String cancelText;
    private String confirmText;
    private String content;
    private boolean highLight;
    private boolean oneButton;
    private View viewExtra;
    private OnConfirm confirmListener;
    /**
     * Drawable resource for the confirm background; 0 is the int default and means the layout's
     * own background is kept.
     */
    private int confirmBgResId;
    /**
     * Holds a color resource ID, not a color value, because init() resolves it through
     * ContextCompat.getColor; 0 leaves the layout color.
     */
    private int confirmTextcolor;
    private int cancelBgResId;
    private int cancelTextcolor;
    private boolean isConfirmBold;
    private boolean isCancelBold;
    /**
     * Called when the cancel (left) button is clicked, before the dialog dismisses.
     */
    private OnConfirm leftConfirmListener;

    public CenterPopupDialog(@NonNull Context context) {
        super(context);
    }

    public CenterPopupDialog setConfirmListener(OnConfirm listener) {
        this.confirmListener = listener;
        return this;
    }
    public CenterPopupDialog setLeftConfirmListener(OnConfirm listener) {
        this.leftConfirmListener = listener;
        return this;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.m_comment_report;
    }
    /**
     * Views are looked up and the stored settings applied only here, so a setter called after the
     * popup is built has no effect on the views already shown.
     */
    protected void init() {
        super.init();
        textContent = findViewById(R.id.text_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        viewExtra = findViewById(R.id.view_extra);
        tvCancel.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The callback runs first and the dismiss follows even when no callback is set, so
                // a tap on either button always closes the dialog.
                if (null != leftConfirmListener) {
                    leftConfirmListener.onConfirm();
                }
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (null != confirmListener) {
                    confirmListener.onConfirm();
                }
                dismiss();
            }
        });
        if (null != cancelText) {
            tvCancel.setText(cancelText);
        }
        if (null != confirmText) {
            tvConfirm.setText(confirmText);
        }
        if (null != content) {
            textContent.setText(content);
        }
        // Highlight is applied before the custom background, color and bold settings, so those
        // override it; for example setConfirmLight() plus setConfirmBg(x) ends with background x,
        // not the highlight drawable.
        if (highLight) {
            tvConfirm.setBackgroundResource(R.drawable.btn_white_nomal);
            tvConfirm.setTypeface(Typeface.DEFAULT_BOLD);
            tvConfirm.setTextColor(ContextCompat.getColor(getContext(), R.color.text_button_change));
        }
        // Hides both the cancel button and the extra view next to it, which leaves confirm as the
        // only button.
        if (oneButton) {
            viewExtra.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        }
        // Each custom style is applied only when it was set, so any one of them can be changed
        // without touching the others.
        if (confirmBgResId != 0) {
            tvConfirm.setBackgroundResource(confirmBgResId);
        }
        if (cancelBgResId != 0) {
            tvCancel.setBackgroundResource(cancelBgResId);
        }
        if (confirmTextcolor != 0) {
            tvConfirm.setTextColor(ContextCompat.getColor(getContext(), confirmTextcolor));
        }
        if (cancelTextcolor != 0) {
            tvCancel.setTextColor(ContextCompat.getColor(getContext(), cancelTextcolor));
        }
        if (isConfirmBold) {
            tvConfirm.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (isCancelBold) {
            tvCancel.setTypeface(Typeface.DEFAULT_BOLD);
        }

    }

    /**
     * Only sets a flag that init() reads, so it must be called before the dialog is shown.
     */
    public void showOneButton() {
        oneButton = true;
    }

    public void setTextContent(String text) {
        this.content = text;
    }

    public void setCancelText(String text) {
        this.cancelText = text;
    }

    public void setConfirmText(String text) {
        this.confirmText = text;
    }

    public void setConfirmLight() {
        highLight = true;
    }

    public void setConfirmBg(int confirmBgResId) {
        this.confirmBgResId = confirmBgResId;
    }

    public void setConfirmTextColor(int confirmTextcolor) {
        this.confirmTextcolor = confirmTextcolor;
    }

    public void setCancelBg(int cancelBgResId) {
        this.cancelBgResId = cancelBgResId;
    }

    public void setCancelTextColor(int cancelTextcolor) {
        this.cancelTextcolor = cancelTextcolor;
    }

    public void setConfirmBold(boolean confirmBold) {
        isConfirmBold = confirmBold;
    }

    public void setCancelBold(boolean cancelBold) {
        isCancelBold = cancelBold;
    }
}
