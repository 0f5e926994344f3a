/*
 * A dialog with a title, a single-line text field capped at MAX_LENGTH characters and a confirm
 * line. Confirming trims the text and ignores the tap when nothing is left; otherwise it passes
 * the text to the listener, clears the field and dismisses.
 */
package com.pelvitec.movie.commonres.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonservice.dialog.service.TagInputListener;

/**
 * Asks for a new tag: the text typed is passed to the listener when confirmed (an empty text is
 * not).
 */
public class TagInputDialog extends SimpleDialog {

    public static final int MAX_LENGTH = 10;
    private final EditText editText;
    private TagInputListener listener;

    public TagInputDialog(Context context) {
        super(context);
        TextView title = addLine(R.color.text_title, 16);
        title.setText(R.string.common_tag_input_title);
        editText = new EditText(context);
        editText.setSingleLine(true);
        // The length filter limits what can be typed or pasted to 10 characters, counted before
        // trimming.
        editText.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(MAX_LENGTH)});
        root.addView(editText);
        TextView ok = addLine(R.color.color_main, 15);
        ok.setText(R.string.common_confirm);
        ok.setOnClickListener(v -> {
            String text = editText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            if (listener != null) {
                listener.getInputData(text);
            }
            // The field is cleared before dismissing, so a reused dialog opens empty.
            editText.setText("");
            dismiss();
        });
    }

    public void setTagInputListener(TagInputListener listener) {
        this.listener = listener;
    }
}
