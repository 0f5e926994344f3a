/*
 * Builds a confirmation dialog on the HDialog base from the dialog_jump layout, with a title, a
 * message, either one wide button or a cancel/confirm pair, and an optional tip line. Each setter
 * stores its value in a field and also pushes it to the view when that view already exists.
 * initView looks the views up and replays every stored value, so configuration works before or
 * after the views are created. The cancel, confirm and tip handlers run the caller's listener, if
 * any, and then dismiss. setCanTouchOutSide adds a dismiss listener that shares the cancelTouch
 * flag with the cancel and confirm buttons.
 */
package com.pelvitec.movie.commonres.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.common.use.util.StringUtils;
import com.jess.arms.utils.ArmsUtils;
import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.view.HDialog;

import io.reactivex.annotations.NonNull;

public class JumpDialog extends HDialog {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tvOneBtn;
    private TextView textTip;

    /**
     * 1 selects the single-button layout; any other value, including the default 2, shows the
     * two-button row.
     */
    private int status = 2;
    private String title;
    private SpannableString spannableString;
    private String content;
    private String leftText;
    private String rightText;
    private String oneText;
    /**
     * Color and background values are resource ids, resolved through ContextCompat or
     * setBackgroundResource when applied; 0 means unset and leaves the layout's own styling. The
     * same convention holds for leftTextColor, rightTextColor and contentColor.
     */
    private int leftTextBg;
    private int leftTextColor;
    private int rightTextColor;
    private int contentColor;
    /**
     * Passed to TextView.setTextSize, which reads a plain number as sp; 0 keeps the layout's size.
     */
    private int size;
    /**
     * initView applies isLeft first and only falls back to isCenter when isLeft is false.
     */
    private boolean isCenter;
    private boolean isLeft;
    private boolean isCancel = true;
    /**
     * Becomes true only in setCanTouchOutSide; while it is true, the dismiss listener installed
     * there forwards the dismissal to onCancelListener.
     */
    private boolean cancelTouch = false;
    private boolean showTitle = true;
    private RelativeLayout mLlTwoBtn;
    private RelativeLayout rlOneBtn;
    private View.OnClickListener onCancelListener;
    private View.OnClickListener onConfirmListener;
    private View.OnClickListener onClickListener;
    private View.OnClickListener onTipClickListener;
    /**
     * An empty tip text keeps whatever text the layout gives the tip view; show controls its
     * visibility and starts hidden.
     */
    private String tipText = "";
    private boolean show = false;

    public JumpDialog(@NonNull Context context) {
        super(context, R.style.Dialog_base);

    }

    public JumpDialog(@NonNull Context context, int status) {
        super(context, R.style.Dialog_base);
        this.status = status;

    }

    public JumpDialog(@NonNull Context context, boolean isCancel) {
        super(context, R.style.Dialog_base);
        this.isCancel = isCancel;

    }

    public JumpDialog(@NonNull Context context, boolean isCancel, boolean showTitle) {
        super(context, R.style.Dialog_base);
        this.isCancel = isCancel;
        this.showTitle = showTitle;

    }

    public void onCancelClickListener(View.OnClickListener onClickListener) {
        this.onCancelListener = onClickListener;
    }

    public void onConfirmClickListener(View.OnClickListener onClickListener) {
        this.onConfirmListener = onClickListener;
    }

    public void onOneCliclistener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * If initView has already found the tip view, the settings are applied at once; otherwise
     * initView applies them.
     */
    public void onTipCliclistener(String tip, boolean show, View.OnClickListener onClickListener) {
        this.show = show;
        this.tipText = tip;
        this.onTipClickListener = onClickListener;
        if (textTip != null) {
            setTipText();
        }
    }

    @Override
    public int contentResId() {
        return R.layout.dialog_jump;
    }


    /**
     * Reads contentView and the text views directly, so it can only be called after initView has
     * run. Only the background, the content color and the single-button color change.
     */
    public void themeDark() {
        contentView.setBackgroundResource(R.drawable.dl_jump_bg_dark);
        tvContent.setTextColor(ArmsUtils.getColor(getContext(), R.color.white_transparent_90));
        tvOneBtn.setTextColor(ArmsUtils.getColor(getContext(), R.color.white_transparent_90));
    }

    @Override
    public void initView() {
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        noCancel(isCancel);

        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvOneBtn = findViewById(R.id.tv_one_btn);
        textTip = findViewById(R.id.text_tip);
        mLlTwoBtn = findViewById(R.id.ll_two_btn);
        rlOneBtn = findViewById(R.id.rl_one_btn);

        // The views are null until this point, so values from setters called earlier are replayed
        // here. Null or empty strings keep the layout's own text.
        if (tvTitle != null && !TextUtils.isEmpty(title))
            tvTitle.setText(title);
        showTitle(showTitle);
        if (tvContent != null && !TextUtils.isEmpty(content))
            tvContent.setText(content);

        // Applied after the plain content, so the spannable wins when both are set.
        if (tvContent != null && !TextUtils.isEmpty(spannableString))
            tvContent.setText(spannableString);

        if (tvContent != null && size != 0)
            tvContent.setTextSize(size);

        if (tvContent != null && contentColor != 0)
            tvContent.setTextColor(ContextCompat.getColor(getContext(), contentColor));

        if (tvCancel != null && !TextUtils.isEmpty(leftText))
            tvCancel.setText(leftText);
        if (tvConfirm != null && !TextUtils.isEmpty(rightText))
            tvConfirm.setText(rightText);
        if (tvOneBtn != null && !TextUtils.isEmpty(oneText))
            tvOneBtn.setText(oneText);

        if (leftTextColor != 0)
            tvCancel.setTextColor(ContextCompat.getColor(getContext(), leftTextColor));
        if (leftTextBg != 0)
            tvCancel.setBackgroundResource(leftTextBg);
        if (rightTextColor != 0)
            tvConfirm.setTextColor(ContextCompat.getColor(getContext(), rightTextColor));
        setTipText();
        tvCancel.setOnClickListener(v -> {
            if (onCancelListener != null)
                onCancelListener.onClick(v);
            // Cleared so the dismiss listener of setCanTouchOutSide does not report it again.
            cancelTouch = false;
            dismiss();
        });

        tvConfirm.setOnClickListener(v -> {
            if (onConfirmListener != null)
                onConfirmListener.onClick(v);
            cancelTouch = false;
            dismiss();
        });

        // Unlike the pair, this button does not dismiss when a listener is set, so the listener
        // must close the dialog itself. Only the no-listener case dismisses.
        tvOneBtn.setOnClickListener(v -> {
            if (onClickListener != null)
                onClickListener.onClick(v);
            else
                dismiss();
        });

        // For example, the default status 2 hides rlOneBtn and shows the row holding tvCancel and
        // tvConfirm.
        showOneBtn(status == 1);
        noCancel(this.isCancel);

        if (isLeft) {
            setGravLeft(isLeft);
        } else if (isCenter) {
            setGravCenter(isCenter);
        }
    }

    /**
     * Passing false records the flag but leaves the current gravity untouched.
     */
    public void setGravLeft(boolean isLeft) {
        this.isLeft = isLeft;
        if (tvContent != null && isLeft)
            tvContent.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }


    public void setGravCenter(boolean isCenter) {
        this.isCenter = isCenter;
        if (tvContent != null && isCenter)
            tvContent.setGravity(Gravity.CENTER);
    }

    /**
     * Exactly one of the two button rows is visible. Before initView both views are null and
     * nothing happens; the status field covers that case.
     */
    public void showOneBtn(boolean show) {
        if (rlOneBtn != null && mLlTwoBtn != null) {
            rlOneBtn.setVisibility(show ? View.VISIBLE : View.GONE);
            mLlTwoBtn.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    public void setStatus(int status) {
        this.status = status;
        showOneBtn(status == 1);
    }

    /**
     * Not stored, so a call made before initView has no lasting effect. The same holds for
     * showRightView and showTitle.
     */
    public void showLeftView(boolean show) {
        if (tvCancel != null)
            tvCancel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Outside-touch and back-key cancelling are set to the same value.
     */
    public void noCancel(boolean isCancel) {

        this.setCanceledOnTouchOutside(isCancel);
        this.setCancelable(isCancel);
    }

    /**
     * Every dismissal except through confirm and the cancel button, including outside touches and
     * the tip, calls onCancelListener with tvOneBtn as the view; the cancel button calls it once,
     * itself. Replaces any earlier dismiss listener.
     */
    public void setCanTouchOutSide() {
        // Android's Dialog turns cancelable back on when outside-touch cancelling is enabled, so
        // after this call the back key also dismisses.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(true);
        cancelTouch = true;
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (cancelTouch && onCancelListener != null) {
                    onCancelListener.onClick(tvOneBtn);
                }
            }
        });
    }

    private void setTipText() {
        // Visibility is reapplied from show on every call. The click handler dismisses even when
        // no tip listener is set.
        textTip.setVisibility(show ? View.VISIBLE : View.GONE);
        if (StringUtils.isNotEmpty(tipText)) {
            textTip.setText(tipText);
        }
        textTip.setOnClickListener(v -> {
            if (onTipClickListener != null)
                onTipClickListener.onClick(v);
            dismiss();
        });
    }

    public void showRightView(boolean show) {
        if (tvConfirm != null)
            tvConfirm.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Hiding the title is not stored, so it only takes effect once initView has found the views.
     */
    public void setOnlyContent(String content) {
        setContent(content);
        if (tvTitle != null)
            tvTitle.setVisibility(View.GONE);
    }

    public String getTtitle() {
        return title;
    }

    /**
     * An empty title is stored, but the view keeps its current text.
     */
    public void setTtitle(String title) {
        this.title = title;
        if (tvTitle != null && !TextUtils.isEmpty(title))
            tvTitle.setText(title);
    }

    public void showTitle(boolean show) {
        if (tvTitle != null)
            tvTitle.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        if (tvContent != null && !TextUtils.isEmpty(content))
            tvContent.setText(content);
    }

    /**
     * Kept apart from content; initView applies it last, so it takes precedence.
     */
    public void setContentSpannable(SpannableString content) {
        spannableString = content;
        if (tvContent != null && !TextUtils.isEmpty(content))
            tvContent.setText(content);
    }

    public void setContentSize(int size) {
        this.size = size;

        if (tvContent != null && size != 0)
            tvContent.setTextSize(size);
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;

        if (tvContent != null && contentColor != 0)
            tvContent.setTextColor(ContextCompat.getColor(getContext(), contentColor));
    }

    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
        if (tvCancel != null && !TextUtils.isEmpty(leftText))
            tvCancel.setText(leftText);
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        if (tvConfirm != null && !TextUtils.isEmpty(rightText))
            tvConfirm.setText(rightText);
    }

    public void setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
        if (tvConfirm != null && rightTextColor != 0)
            tvConfirm.setTextColor(ContextCompat.getColor(getContext(), rightTextColor));
    }

    public void setLeftTextBg(int leftTextBg) {
        this.leftTextBg = leftTextBg;
        if (tvCancel != null && leftTextBg != 0)
            tvCancel.setBackgroundResource(leftTextBg);
    }

    public void setLeftTextColor(int leftTextColor) {
        this.leftTextColor = leftTextColor;
        if (tvCancel != null && leftTextColor != 0)
            tvCancel.setTextColor(ContextCompat.getColor(getContext(), leftTextColor));
    }

    public void setOneBtnText(String oneText) {
        this.oneText = oneText;
        if (tvOneBtn != null && !TextUtils.isEmpty(oneText))
            tvOneBtn.setText(oneText);
    }


}
