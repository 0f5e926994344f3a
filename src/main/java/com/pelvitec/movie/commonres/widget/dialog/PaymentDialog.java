package com.pelvitec.movie.commonres.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelvitec.movie.commonres.R;

/**
 * Confirms a payment whose amount differs from the product's price: a title, the amount, an
 * optional explanation, and a pay button that runs the given action and closes the dialog.
 */
public class PaymentDialog extends SimpleDialog {

    private final TextView tvSubTitle;
    private final TextView tvContent;
    private final TextView tvRight;

    public PaymentDialog(Context context) {
        super(context);
        TextView title = addLine(R.color.text_title, 16);
        title.setText(R.string.common_payment_title);
        tvSubTitle = addLine(R.color.text_33, 14);
        tvContent = addLine(R.color.text_99, 13);
        TextView cancel = addLine(R.color.text_99, 15);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        tvRight = addLine(R.color.color_main, 15);
        tvRight.setText(R.string.common_confirm);
        tvRight.setOnClickListener(v -> dismiss());
    }

    public void setSubTitle(CharSequence text) {
        tvSubTitle.setText(text);
    }

    public void setContent(CharSequence text) {
        tvContent.setText(text);
    }

    public void showContent(boolean show) {
        tvContent.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setOnRightLisentener(View.OnClickListener listener) {
        tvRight.setOnClickListener(v -> {
            dismiss();
            listener.onClick(v);
        });
    }
}
