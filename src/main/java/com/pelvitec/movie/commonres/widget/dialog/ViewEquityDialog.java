/*
 * Shows a title, a message chosen by type, and a confirm line that dismisses the dialog.
 */
package com.pelvitec.movie.commonres.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import com.pelvitec.movie.commonres.R;

/**
 * Explains the user's viewing rights: 1 free plays, 2 promotion rights, 3 promotion rights that
 * are switched off.
 */
public class ViewEquityDialog extends SimpleDialog {

    public ViewEquityDialog(Context context, int type) {
        super(context);
        TextView title = addLine(R.color.text_title, 16);
        title.setText(R.string.common_equity_title);
        TextView content = addLine(R.color.text_33, 14);
        // Only 1 and 2 have their own messages; any other type, including 3 or 0, gets the
        // switched-off promotion text.
        content.setText(type == 1 ? R.string.common_equity_free : type == 2 ? R.string.common_equity_promotion : R.string.common_equity_promotion_off);
        TextView ok = addLine(R.color.color_main, 15);
        ok.setText(R.string.common_confirm);
        ok.setOnClickListener(v -> dismiss());
    }
}
