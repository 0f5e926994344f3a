/*
 * Builds a success dialog on SimpleDialog's root: an icon slot at the top, then title, content and
 * info lines, then a confirm line that closes it. The setters fill the lines through showText and
 * the icon through setIvIcon.
 */
package com.pelvitec.movie.commonres.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvitec.movie.commonres.R;

/**
 * Tells that a purchase went through: the product's icon, its name, a text and what it gives,
 * and a button that closes it.
 */
public class BuySuccessDialog extends SimpleDialog {

    private final ImageView ivIcon;
    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvInfo;

    public BuySuccessDialog(Context context) {
        super(context);
        ivIcon = new ImageView(context);
        ivIcon.setVisibility(View.GONE);
        // Added before the lines so the icon sits above the title; it stays hidden until setIvIcon
        // gets a non-zero id.
        root.addView(ivIcon);
        tvTitle = addLine(R.color.text_title, 16);
        tvContent = addLine(R.color.text_33, 14);
        tvInfo = addLine(R.color.text_99, 13);
        TextView ok = addLine(R.color.color_main, 15);
        ok.setText(R.string.common_confirm);
        ok.setOnClickListener(v -> dismiss());
    }

    /** 0 shows no icon. */
    public void setIvIcon(int resId) {
        // Android never uses 0 as a resource id, so 0 means "no icon" and also hides an icon set
        // earlier.
        if (resId == 0) {
            ivIcon.setVisibility(View.GONE);
        } else {
            ivIcon.setImageResource(resId);
            ivIcon.setVisibility(View.VISIBLE);
        }
    }

    public void setTitle(String title) {
        showText(tvTitle, title);
    }

    public void setContent(CharSequence content) {
        showText(tvContent, content);
    }

    public void setInfo(CharSequence info) {
        showText(tvInfo, info);
    }
}
