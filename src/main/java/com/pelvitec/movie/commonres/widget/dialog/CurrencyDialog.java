/*
 * Builds a two-button question on SimpleDialog: title and content lines, then a horizontal row
 * with cancel and OK of equal width. Each button dismisses the dialog, then calls the matching
 * DialogCallBack method if one is set; with none set, a tap only closes it. The button texts start
 * as the platform's cancel and OK strings.
 */
package com.pelvitec.movie.commonres.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvitec.movie.commonres.R;

/**
 * Question with two answers: a title, a text, a cancel button (which may be hidden) and an OK
 * button. Either button closes the dialog and tells the callback.
 */
public class CurrencyDialog extends SimpleDialog {

    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvCancel;
    private final TextView tvOk;
    private DialogCallBack callBack;

    public CurrencyDialog(Context context) {
        super(context);
        tvTitle = addLine(R.color.text_title, 16);
        tvContent = addLine(R.color.text_33, 14);
        // A horizontal row inside the vertical root, so the two buttons sit side by side.
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons);
        tvCancel = new TextView(context);
        tvCancel.setText(android.R.string.cancel);
        tvCancel.setGravity(android.view.Gravity.CENTER);
        // Half of SimpleDialog's pad above and below makes each button taller than its text.
        tvCancel.setPadding(0, pad / 2, 0, pad / 2);
        // Width 0 with weight 1 on both buttons splits the row evenly; when cancel is hidden, OK
        // takes the whole row.
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        tvOk = new TextView(context);
        tvOk.setText(android.R.string.ok);
        tvOk.setGravity(android.view.Gravity.CENTER);
        tvOk.setTextColor(context.getResources().getColor(R.color.color_main));
        tvOk.setPadding(0, pad / 2, 0, pad / 2);
        buttons.addView(tvOk, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        tvCancel.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so it is already closing when
            // onCancel or onSure is called.
            dismiss();
            if (callBack != null) {
                callBack.onCancel();
            }
        });
        tvOk.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.onSure();
            }
        });
    }

    public void setTitle(String title) {
        showText(tvTitle, title);
    }

    public void setContent(String content) {
        showText(tvContent, content);
    }

    public void setCancelText(String text) {
        tvCancel.setText(text);
    }

    public void setOkText(String text) {
        tvOk.setText(text);
    }

    /** Leaves only the OK button. */
    public void disLeftBtnHidden() {
        // Only hides the cancel button; its listener stays attached and nothing else changes.
        tvCancel.setVisibility(View.GONE);
    }

    public void setOnDialogCallBack(DialogCallBack callBack) {
        this.callBack = callBack;
    }

    public interface DialogCallBack {
        void onCancel();

        void onSure();
    }
}
