package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelvitec.movie.commonres.R;

/**
 * One field of a payment form: a title and an input (its title and hint from the bv_title and
 * bv_hint attributes). A picked value (a bank, an area) is shown in the input with setTextView;
 * the text-change listener hears whether the input holds text.
 */
public class BuyView extends LinearLayout {

    private final TextView tvTitle;
    private final EditText etContent;
    private TextChangeListener textChangeListener;

    public BuyView(Context context) {
        this(context, null);
    }

    public BuyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad, 0, pad, 0);
        tvTitle = new TextView(context);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.text_33));
        tvTitle.setMinWidth(pad * 7);
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        etContent = new EditText(context);
        etContent.setSingleLine(true);
        etContent.setBackground(null);
        addView(etContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BuyView);
        tvTitle.setText(a.getString(R.styleable.BuyView_bv_title));
        etContent.setHint(a.getString(R.styleable.BuyView_bv_hint));
        a.recycle();
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangeListener != null) {
                    textChangeListener.onTextChange(s.toString().trim().length() > 0);
                }
            }
        });
    }

    /** The input's text, trimmed. */
    public String getEditText() {
        return etContent.getText().toString().trim();
    }

    public EditText getEditTextView() {
        return etContent;
    }

    /** A row with a click listener is a picker: its input takes no typing and a tap anywhere on the row goes to the listener. */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        etContent.setFocusable(false);
        etContent.setOnClickListener(v -> performClick());
    }

    /** Shows a picked value in the input. */
    public void setTextView(String text) {
        etContent.setText(text);
    }

    public void setTextChangeListener(TextChangeListener listener) {
        textChangeListener = listener;
    }

    public interface TextChangeListener {
        void onTextChange(boolean hasText);
    }
}
