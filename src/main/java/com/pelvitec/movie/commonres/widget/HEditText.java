/*
 * An EditText that reports back-key releases to a listener before the input method handles them,
 * and keeps a keyboard-shown flag in a keyed view tag.
 */
package com.pelvitec.movie.commonres.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvitec.movie.commonres.R;

@SuppressLint("AppCompatCustomView")
public class HEditText extends EditText {

    public static final Integer TAG_KEYBOARD_HIDDEN = 0;
    public static final Integer TAG_KEYBOARD_SHOW = 1;

    private BackListener listener;

    public HEditText(Context context) {
        super(context);
    }

    public HEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBackListener(BackListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Fires only on key release, so one press gives one callback; returning false still passes
        // the back key on to the input method and normal handling, e.g. to close the keyboard.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (listener != null) {
                listener.back(this);
            }
        }
        return false;
    }

    public void markKeyboardShown() {
        setTag(R.id.view_tag_key_keyboard, TAG_KEYBOARD_SHOW);
    }

    /**
     * True only when the tag holds TAG_KEYBOARD_SHOW; a missing tag or any other value counts as
     * hidden.
     */
    public boolean isShowKeyboard() {
        Object obj = getTag(R.id.view_tag_key_keyboard);
        if (obj == null) return false;
        int tag = (Integer) obj;
        return tag == TAG_KEYBOARD_SHOW;
    }

    public interface BackListener {
        void back(TextView tv);
    }
}
