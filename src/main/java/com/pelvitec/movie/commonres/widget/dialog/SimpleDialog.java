/*
 * Builds a plain vertical dialog body for subclasses to fill with lines. The constructor installs
 * a white, padded LinearLayout as the content view. addLine appends a centered TextView in the
 * given color and size, and showText hides a line whose text is null or empty. Subclasses call
 * addLine from their own constructors after super, so lines appear in the order of the calls.
 */
package com.pelvitec.movie.commonres.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvitec.movie.commonres.R;

/**
 * Base of the small message dialogs: a white card of lines laid out top to bottom.
 */
abstract class SimpleDialog extends Dialog {

    protected final LinearLayout root;
    protected final int pad;

    SimpleDialog(Context context) {
        super(context, R.style.Dialog_base);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(ContextCompat.getColor(context, R.color.public_white));
        // pad is 16dp in pixels, so at density 2.0 it is 32 px, and the minimum width is 32 * 17 =
        // 544 px.
        pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.setMinimumWidth(pad * 17);
        setContentView(root);
    }

    protected TextView addLine(int colorRes, float sizeSp) {
        TextView tv = new TextView(getContext());
        tv.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        tv.setTextSize(sizeSp);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, pad / 4, 0, pad / 4);
        root.addView(tv);
        return tv;
    }

    protected static void showText(TextView tv, CharSequence text) {
        tv.setText(text);
        tv.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
