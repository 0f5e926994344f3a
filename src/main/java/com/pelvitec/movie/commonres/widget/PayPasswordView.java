/*
 * Places a transparent, cursorless EditText under a row of six boxes. Typing changes the field,
 * and its TextWatcher redraws the dots and notifies the listener. Tapping the row focuses the
 * field and asks for the soft keyboard. getEditContent, setEditText and clearData all act on the
 * field's text, so setEditText and clearData also pass through the same watcher.
 */
package com.pelvitec.movie.commonres.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Six boxes for a six-digit pay password, typed through a hidden field; each box shows a dot
 * once filled. The listener hears when all six digits are in and when the input is incomplete
 * again.
 */
public class PayPasswordView extends FrameLayout {

    public static final int LENGTH = 6;
    private final EditText editText;
    /**
     * Box i shows a dot when the text is longer than i.
     */
    private final TextView[] boxes = new TextView[LENGTH];
    private InputCompleteListener listener;

    public PayPasswordView(Context context) {
        this(context, null);
    }

    public PayPasswordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        // Requests a numeric keyboard and treats the text as a password.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Input past six characters is cut off; TextView applies this filter to setText as well,
        // so setEditText cannot exceed six either.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        editText.setCursorVisible(false);
        // Transparent text and no background keep the typed digits out of sight; only the boxes
        // show.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackground(null);
        // Added first, so the row added later is drawn above it.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setBackgroundColor(0xFFF2F2F2);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, size, 1);
            // A margin of a tenth of the box height on each side, about 4.4dp for a 44dp box.
            lp.setMargins(size / 10, 0, size / 10, 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The row covers the field and takes the tap, so it has to focus the field and raise the
        // keyboard itself.
        row.setOnClickListener(v -> showSoftInputFromWindow());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with three digits, boxes 0 to 2 show a dot and boxes 3 to 5 are blank.
                for (int i = 0; i < LENGTH; i++) {
                    boxes[i].setText(i < s.length() ? "●" : "");
                }
                if (listener != null) {
                    // inputComplete fires each time the text reaches six; every other change,
                    // including deletes and clearData, fires invalidContent.
                    if (s.length() == LENGTH) {
                        listener.inputComplete();
                    } else {
                        listener.invalidContent();
                    }
                }
            }
        });
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    public void setEditText(String text) {
        editText.setText(text);
        // Moves the cursor to the end so further typing appends.
        editText.setSelection(editText.getText().length());
    }

    public void clearData() {
        // Goes through the watcher, so the boxes clear and the listener hears invalidContent.
        editText.setText("");
    }

    public void showSoftInputFromWindow() {
        editText.requestFocus();
        // Only a context that is itself an Activity gets the window's soft input mode changed.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // requestFocus comes first so that the field is the focused view the keyboard is shown
            // for.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
