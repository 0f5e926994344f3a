/*
 * The builder keeps one growing SpannableStringBuilder and the start of the latest part.
 * getBuilder opens it with a first part, and create returns that same object, not a copy.
 */
package com.pelvitec.movie.common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

/**
 * Builds styled text a part at a time: each style call applies to the part appended last.
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder().append(text);
    }

    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        private int partStart;

        public Builder append(CharSequence part) {
            // partStart moves to the old end, so later style calls cover only this part. For
            // example, after "Read " (5 chars), appending "terms" sets partStart to 5, and spans
            // then cover 5 to 10.
            partStart = text.length();
            text.append(part == null ? "" : part);
            return this;
        }

        public Builder setClickSpan(ClickableSpan span) {
            return span(span);
        }

        public Builder setUnderline() {
            return span(new UnderlineSpan());
        }

        public Builder setForegroundColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        private Builder span(Object span) {
            // Exclusive at both ends, so text appended later does not take on this style.
            text.setSpan(span, partStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpannableStringBuilder create() {
            return text;
        }
    }
}
