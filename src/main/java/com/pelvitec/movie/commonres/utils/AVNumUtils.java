package com.pelvitec.movie.commonres.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvitec.movie.commonres.R;

/**
 * Titles of video cards.
 */
public class AVNumUtils {

    /**
     * Shows the title; a non-empty titleIcon (the film number, for example) comes first, in the
     * theme colour and followed by a space.
     */
    public static void setTitle(Context context, TextView textView, String titleIcon, String title) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (titleIcon != null && !titleIcon.isEmpty()) {
            sb.append(titleIcon).append(' ');
            sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_main)), 0, titleIcon.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        sb.append(title == null ? "" : title);
        textView.setText(sb);
    }
}
