package com.pelvitec.movie.commonres.widget.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.pelvitec.movie.commonres.R;

/**
 * Waits for the result of a payment made outside the app: it counts the seconds waited, and
 * setFinish shows the result (1 paid, 2 failed) and lets the user close it. After
 * {@link #WAIT_SECONDS} without a result it tells the user to check the order later.
 */
public class BuyDialog extends SimpleDialog {

    public static final int WAIT_SECONDS = 60;
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAIL = 2;
    private final TextView tvState;
    private final TextView tvTime;
    private final TextView tvClose;
    private CountDownTimer timer;

    public BuyDialog(Context context) {
        super(context);
        setCancelable(false);
        tvState = addLine(R.color.text_title, 16);
        tvTime = addLine(R.color.text_99, 13);
        tvClose = addLine(R.color.color_main, 15);
        tvClose.setText(R.string.common_confirm);
        tvClose.setOnClickListener(v -> dismiss());
    }

    public void showDialog() {
        tvState.setText(R.string.common_pay_waiting);
        tvTime.setText("");
        show();
    }

    public void startTimer() {
        cancelTimer();
        timer = new CountDownTimer(WAIT_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText(getContext().getString(R.string.common_pay_waited, WAIT_SECONDS - (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                tvState.setText(R.string.common_pay_timeout);
                tvTime.setText("");
            }
        };
        timer.start();
    }

    public void setFinish(int result) {
        cancelTimer();
        tvTime.setText("");
        tvState.setText(result == RESULT_SUCCESS ? R.string.common_pay_success : R.string.common_pay_fail);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void dismiss() {
        cancelTimer();
        super.dismiss();
    }
}
