package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that ends with "…" when it needs more lines than allowed; isMaxlines tells whether it was
 * cut.
 */
public class EllipsizeTextView extends AppCompatTextView {

    public EllipsizeTextView(Context context) {
        this(context, null);
    }

    public EllipsizeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /** Whether the text fills the allowed lines and does not fit in them. */
    public boolean isMaxlines() {
        Layout layout = getLayout();
        if (layout == null || getText() == null) {
            return false;
        }
        int lines = layout.getLineCount();
        if (lines == 0 || lines < getMaxLines()) {
            return false;
        }
        return layout.getEllipsisCount(lines - 1) > 0 || layout.getLineEnd(lines - 1) < getText().length();
    }
}
