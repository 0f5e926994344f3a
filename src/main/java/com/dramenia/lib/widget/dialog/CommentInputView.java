/*
 * Shows a bottom input popup with the keyboard opened, a send icon and an optional attach icon. It
 * reports the entered text through the confirm listener, or through the cancel listener when the
 * popup closes without the send icon. init() applies the values from the chained setters, then
 * attaches a watcher that caps the length in code points and keeps the send icon's selected state
 * matched to whether there is text. isClickSendBtn links the send icon to onDismiss, and hiding
 * the soft keyboard dismisses the popup.
 */
package com.dramenia.lib.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dramenia.lib.R;
import com.dramenia.lib.utils.MultiClickListener;
import com.dramenia.lib.utils.StringUtils;
import com.dramenia.lib.utils.ToastUtils2;
import com.dramenia.lib.widget.HEditText;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnInputCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/**
 * 描述：输入弹窗
 */

public class CommentInputView extends BottomPopupView {
    /**
     * Only the keyboard's send action is throttled with this interval; the send icon does not use
     * it.
     */
    private static final int MIN_CLICK_DELAY_TIME = 500; //间隔 500 毫秒，允许点击
    /**
     * Only the send icon sets this flag and nothing resets it; once it is true, onDismiss skips
     * the cancel callback.
     */
    private boolean isClickSendBtn = false;
    private boolean isAddFile = false;

    /**
     * Time in milliseconds of the last accepted keyboard send; it starts at 0, so the first press
     * always passes.
     */
    private long lastClickTime;


    /**
     * The limit counts Unicode code points, not chars, and the watcher reads it live, so a change
     * applies from the next edit.
     */
    private int inputMaxLength = 60;
    HEditText commentInput;

    ImageView tvSend;
    ImageView ivAddFile;
    OnCommentInput onCommentInput;

    OnInputConfirmListener confirmListener;
    OnInputCancelListener cancelListener;
    String content;
    private String hintInputText;

    Context mContext;

    public CommentInputView(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.m_bottom_comment_fb;
    }

    @Override
    protected void init() {
        super.init();

        commentInput = findViewById(R.id.edit_comment);

        commentInput.showKeyboard();
        tvSend = findViewById(R.id.tv_send);
        ivAddFile = findViewById(R.id.iv_add_file);


        commentInput.setSingleLine(false);

        ivAddFile.setVisibility(isAddFile ? View.VISIBLE : View.GONE);
        // Prefilled text puts the caret at the end and marks the send icon selected, the same
        // state the watcher sets for non-empty text.
        if (StringUtils.hasText(content)) {
            commentInput.setText(content);
            commentInput.setSelection(content.length());
            tvSend.setSelected(true);
        }

        if (StringUtils.hasText(hintInputText)) {
            commentInput.setHint(hintInputText);
        }

        initInputListener();
        ivAddFile.setOnClickListener(new MultiClickListener() {

            @Override
            public void onMultiClick(View view) {
                if (onCommentInput != null) {
                    onCommentInput.onAddFile();
                }
            }
        });
        tvSend.setOnClickListener(new MultiClickListener() {

            @Override
            public void onMultiClick(View view) {

                // When StringUtils.isEmpty reports the text empty, nothing is sent and the popup
                // stays open.
                String content = commentInput.getText().toString();
                if (StringUtils.isEmpty(content)) {
                    return;
                }
                // The flag is set before dismiss() so that onDismiss does not also fire the cancel
                // listener.
                isClickSendBtn = true;
                if (confirmListener != null) {
                    confirmListener.onConfirm(content);
                }
                dismiss();
            }
        });


    }

    public void initInputListener() {
        commentInput.addTextChangedListener(new TextWatcher() {
            // Holds the text from before each edit, so an edit that goes over the limit can be
            // rolled back to it.
            String oldTextString = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                oldTextString = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                // Counting code points makes a surrogate pair such as an emoji count as one; with
                // a limit of 60, pasting 5 characters into a 58-character text gives 63, and the
                // whole paste is reverted to the 58-character text.
                if (!oldTextString.equals(s)) {
                    int count = Character.codePointCount(s, 0, s.length());
                    if (count > inputMaxLength) {
                        String tempStr = oldTextString;
                        // This setText runs the watcher again; the restored text is within the
                        // limit, so that nested pass does not revert anything.
                        commentInput.setText(tempStr);
                        commentInput.setSelection(tempStr.length());
                        ToastUtils2.show(String.format(getContext().getString(R.string.dialog_toast_max_num), inputMaxLength));
                    }
                }
                // isEmpty is true when there is text, and it drives both the send icon's selected
                // state and setBtnStatus.
                boolean isEmpty = !editable.toString().isEmpty();
                tvSend.setSelected(isEmpty);
                if (onCommentInput != null) {
                    onCommentInput.setBtnStatus(isEmpty);
                }


            }
        });

        commentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = commentInput.getText().toString();
                    //防止用户重复点击虚拟键盘中的"发送"按钮
                    long curClickTime = System.currentTimeMillis();
                    // For example, presses at 1000 ms and 1300 ms are 300 ms apart, so the second
                    // press is swallowed and lastClickTime stays at 1000.
                    if ((curClickTime - lastClickTime) < MIN_CLICK_DELAY_TIME) {
                        return true;
                    }
                    lastClickTime = curClickTime;

                    // Returning true consumes the action; after a send, false is returned so the
                    // editor's default handling still runs, and the popup is neither dismissed nor
                    // flagged as sent.
                    if (StringUtils.isEmpty(content)) {
                        return true;
                    }
                    if (confirmListener != null) {
                        confirmListener.onConfirm(content);
                    }
                }
                return false;
            }
        });


    }

    public CommentInputView isAddFile(boolean isAddFile) {
        this.isAddFile = isAddFile;
        return this;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (!isClickSendBtn) {//点击非发送按钮时才回调
            // The text is read from the box at dismiss time, so the cancel listener receives
            // whatever was left typed.
            String content = commentInput.getText().toString();
            if (cancelListener != null) {
                cancelListener.onCancel(content);
            }
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onSoftInputHide() {
        // Closing the keyboard closes the popup, and that close then reaches onDismiss.
        dismiss();
    }


    public CommentInputView setCancelListener(OnInputCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }


    public CommentInputView setConfirmListener(OnInputConfirmListener inputConfirmListener) {
        this.confirmListener = inputConfirmListener;
        return this;
    }

    /*设置初始的内容*/
    public CommentInputView setContent(String content) {
        this.content = content;
        return this;
    }


    /*设置输入框的提示*/
    public CommentInputView setHintText(String hintInputText) {
        // An empty hint is ignored, so a hint set earlier is kept.
        if (StringUtils.isEmpty(hintInputText)) {
            return this;
        }
        this.hintInputText = hintInputText;
        return this;
    }


    //设置输入框限制字数
    public CommentInputView setInputMaxLength(int inputMaxLength) {
        this.inputMaxLength = inputMaxLength;
        return this;
    }

    /**
     * 输入框内容的改变事件
     **/
    public CommentInputView setOnCommentInput(OnCommentInput onCommentInput) {
        this.onCommentInput = onCommentInput;
        return this;
    }


    /**
     * setBtnStatus receives true when the box has text; onAddFile fires from the attach icon,
     * which is shown only when isAddFile(true) is called before init().
     */
    public interface OnCommentInput {
        void setBtnStatus(boolean enable);

        void onAddFile();

    }
}
