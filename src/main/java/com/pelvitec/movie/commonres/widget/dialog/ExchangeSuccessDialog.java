package com.pelvitec.movie.commonres.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import com.pelvitec.movie.commonres.R;

/**
 * Tells that a code was redeemed: a title, what was gained, and a button that closes it.
 */
public class ExchangeSuccessDialog extends SimpleDialog {

    private final TextView tvTitle;
    private final TextView tvContent;

    public ExchangeSuccessDialog(Context context) {
        super(context);
        tvTitle = addLine(R.color.text_title, 16);
        tvContent = addLine(R.color.text_33, 14);
        TextView ok = addLine(R.color.color_main, 15);
        ok.setText(R.string.common_confirm);
        ok.setOnClickListener(v -> dismiss());
    }

    public void setTitle(String title) {
        showText(tvTitle, title);
    }

    public void setContent(String content) {
        showText(tvContent, content);
    }
}
