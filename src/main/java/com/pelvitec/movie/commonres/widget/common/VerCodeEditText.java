/*
 * Verification code field that uses the number input class and accepts at most MAX_LENGTH (6)
 * characters.
 */
package com.pelvitec.movie.commonres.widget.common;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * @Description: //验证码输入框
 */
public class VerCodeEditText extends AppCompatEditText {

    private static final int MAX_LENGTH = 6;

    public VerCodeEditText(Context context) {
        super(context);
        init();
    }

    public VerCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Replaces any filters set from XML, so only this length limit applies; pasted text longer
        // than six characters is cut to six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
    }
}
