/*
 * A two-button prompt with a title line, built from dialog_login when it is first created. Text
 * set through setText and setLeftText is kept in fields and written to the views then, or at once
 * if the views already exist. The right button always keeps its layout text. Either button
 * dismisses the dialog first and then calls its listener.
 */
package com.pelvitec.movie.commonres.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.StringUtils;
import com.pelvitec.movie.commonres.R;

public class LoginDialog extends Dialog {

    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvTitle;
    private String text;
    private String leftText;
    private View.OnClickListener mLeftOnClickListener;
    private View.OnClickListener mRightOnClickListener;

    public LoginDialog(Context context) {
        super(context, R.style.Dialog_base);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login);
        // An outside touch closes the dialog without calling either listener.
        setCanceledOnTouchOutside(true);
        initView();


    }

    public void initView() {
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        tvTitle = findViewById(R.id.tv_title);
            // The title is always written, even when no text was set. The left label is written
            // only when non-empty; otherwise the layout's label stays.
            tvTitle.setText(StringUtils.emptyString(text));
        if (!TextUtils.isEmpty(leftText)) {
            tvLeft.setText(StringUtils.emptyString(leftText));
        }

        // dismiss() runs before the callback, so the listener runs with the dialog already closing
        // and may open another dialog.
        tvLeft.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
                if (mLeftOnClickListener != null) {
                    mLeftOnClickListener.onClick(v);
                }
            }
        });

        tvRight.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
                if (mRightOnClickListener != null) {
                    mRightOnClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * Before onCreate the views are null, so the text is only stored for initView.
     */
    public void setText(String text) {
        this.text = text;
        if (tvTitle != null) {
            tvTitle.setText(StringUtils.emptyString(text));
        }
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
        if (tvLeft != null) {
            tvLeft.setText(StringUtils.emptyString(leftText));
        }
    }

    public void setLeftOnClickListener(View.OnClickListener leftOnClickListener) {
        mLeftOnClickListener = leftOnClickListener;
    }

    public void setRightOnClickListener(View.OnClickListener rightOnClickListener) {
        mRightOnClickListener = rightOnClickListener;
    }


    @Override
    public void show() {
        // Passing a new Throwable to Log.d puts the caller's stack trace in the log, which shows
        // the code path that opened the dialog.
        Log.d("LoginDialog", "====== show() 被调用 ======", new Throwable()); // 打印堆栈
        super.show();
    }
}
