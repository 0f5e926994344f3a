/*
 * Builds a bottom-anchored dialog in code: a title, a line of dots, a remember checkbox, a forgot
 * link and a three-column key grid. Each key press goes through press, which edits the password
 * string and redraws one dot per digit. When the sixth digit arrives, press calls inputFinish with
 * the checkbox state. The listener receives only that flag and reads the digits through
 * getPassword.
 */
package com.pelvitec.movie.commonres.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.widget.KeyBoardView;

/**
 * Asks for the six-digit pay password on a number pad. When the sixth digit is in, the listener
 * hears it, with whether the user ticked "remember on this phone"; "forgot password" is a link.
 */
public class PasswordKeyboardDialog extends Dialog {

    public static final int LENGTH = 6;
    private final TextView tvDots;
    private final CheckBox cbRemember;
    /**
     * Starts empty and holds at most LENGTH digits; only press changes it.
     */
    private String password = "";
    /**
     * Null until set; without it the forgot link does nothing and a full password is not reported.
     */
    private PasswordKeyBoardListener listener;

    public PasswordKeyboardDialog(Context context) {
        super(context, R.style.Dialog_base);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(context.getResources().getColor(R.color.public_white));
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText(R.string.common_input_pay_password);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        tvDots = new TextView(context);
        tvDots.setGravity(Gravity.CENTER);
        tvDots.setTextSize(24);
        root.addView(tvDots);
        cbRemember = new CheckBox(context);
        cbRemember.setText(R.string.common_remember_pay_password);
        root.addView(cbRemember);
        TextView forget = new TextView(context);
        forget.setText(R.string.common_forget_pay_password);
        forget.setTextColor(context.getResources().getColor(R.color.color_main));
        forget.setGravity(Gravity.END);
        forget.setOnClickListener(v -> {
            if (listener != null) {
                listener.forgetPassword();
            }
        });
        root.addView(forget);
        GridLayout keys = new GridLayout(context);
        keys.setColumnCount(3);
        // Twelve labels fill four rows of three. The empty label is a blank cell under 7, next to
        // 0, and the last label is the delete key.
        String[] labels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", KeyBoardView.DELETE};
        for (String label : labels) {
            TextView key = new TextView(context);
            key.setText(label);
            key.setGravity(Gravity.CENTER);
            key.setTextSize(20);
            // Weight 1 in both specs, together with width 0, makes the three columns share the
            // width equally.
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            lp.width = 0;
            // Each key is three pads high, that is 48dp.
            lp.height = pad * 3;
            // The blank cell gets no listener, so it never reaches press.
            if (!label.isEmpty()) {
                key.setOnClickListener(v -> press(label));
            }
            keys.addView(key, lp);
        }
        root.addView(keys);
        setContentView(root);
        // getWindow can return null, hence the check; bottom gravity puts the dialog at the bottom
        // of the screen.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /** Applies one key press: a digit is added (at most six), the delete key takes the last one off. */
    void press(String key) {
        // For example, with "12345", pressing 6 gives "123456", six dots and an inputFinish call.
        // Pressing 7 after that reaches the return below and changes nothing. Delete on an empty
        // password leaves it empty but still redraws.
        if (KeyBoardView.DELETE.equals(key)) {
            if (!password.isEmpty()) {
                password = password.substring(0, password.length() - 1);
            }
        } else if (password.length() < LENGTH) {
            password = password + key;
        } else {
            // Returning early skips the redraw and stops inputFinish from firing again on extra
            // presses once the password is full.
            return;
        }
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < password.length(); i++) {
            dots.append('●');
        }
        tvDots.setText(dots);
        // Fires each time the length becomes six, so deleting a digit and typing another reports
        // again.
        if (password.length() == LENGTH && listener != null) {
            listener.inputFinish(cbRemember.isChecked());
        }
    }

    /**
     * The digits as typed, from 0 to 6 characters; they are complete only once inputFinish has
     * fired.
     */
    public String getPassword() {
        return password;
    }

    public void setPasswordKeyBoardListener(PasswordKeyBoardListener listener) {
        this.listener = listener;
    }

    public interface PasswordKeyBoardListener {
        void inputFinish(boolean hasPw);

        void forgetPassword();
    }
}
