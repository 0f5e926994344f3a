package com.pelvitec.movie.common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

/**
 * Builds styled text for a TextView a part at a time (text or an image); each style call applies
 * to the part appended last, and create puts the text on the view.
 */
public class SpanUtils {

    private final TextView textView;
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    private int partStart;

    private SpanUtils(TextView textView) {
        this.textView = textView;
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    public SpanUtils append(CharSequence part) {
        partStart = text.length();
        text.append(part == null ? "" : part);
        return this;
    }

    /**
     * An image part; align is ImageSpan's vertical alignment (0 bottom, 1 baseline, 2 center).
     */
    public SpanUtils appendImage(int resId, int align) {
        partStart = text.length();
        text.append(" ");
        text.setSpan(new ImageSpan(textView.getContext(), resId, align), partStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        text.setSpan(new ForegroundColorSpan(color), partStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtils setFontSize(int size, boolean isDp) {
        text.setSpan(new AbsoluteSizeSpan(size, isDp), partStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        if (textView != null) {
            textView.setText(text);
        }
        return text;
    }
}
