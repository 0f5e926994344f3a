/*
 * Shows a bottom-sheet comment box with a text field, a send button and an optional add-file icon,
 * built on the XPopup bottom popup. Fluent setters store the initial text, hint, length limit and
 * listeners, which init() applies when the views are built. A text watcher caps the input at
 * inputMaxLength code points and keeps the send button's selected state and style in step with
 * whether the text is empty. Both the send button and the keyboard's send action pass the text to
 * confirmListener. Any dismiss that did not come from the send button reports the current text to
 * cancelListener.
 */
package com.pelvitec.movie.dialog.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;

import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.StringUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnInputCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.pelvitec.movie.commonres.widget.HEditText;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.dialog.R;

import org.simple.eventbus.EventBus;

public class CommentInputView extends BottomPopupView {
    Context mContext;
    HEditText commentInput;
    TextView tvSend;
    ImageView ivAddFile;
    OnInputConfirmListener confirmListener;
    OnInputCancelListener cancelListener;
    OnCommentInput onCommentInput;
    String content;
    /**
     * Set only by the send button, so that onDismiss() does not also report the text as cancelled.
     */
    private boolean isClickSendBtn = false;
    /**
     * Time of the last keyboard send action, used to drop repeats within 500 ms.
     */
    private long lastClickTime;
    private boolean isAddFile = false;// 默认不显示添加文件
    /**
     * Limit counted in Unicode code points, not chars, so an emoji made of a surrogate pair counts
     * as one.
     */
    private int inputMaxLength = 60;
    private String hintInputText;//显示默认输入框文字

    public CommentInputView(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.m_bottom_comment;
    }

    public CommentInputView setConfirmListener(OnInputConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public CommentInputView setCancelListener(OnInputCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public CommentInputView setOnCommentInput(OnCommentInput onCommentInput) {
        this.onCommentInput = onCommentInput;
        return this;
    }

    public CommentInputView setContent(String content) {
        this.content = content;
        return this;
    }

    public CommentInputView isAddFile(boolean isAddFile) {
        this.isAddFile = isAddFile;
        return this;
    }

    public CommentInputView setInputMaxLength(int maxLength) {
        this.inputMaxLength = maxLength;
        return this;
    }

    public CommentInputView setHintText(String hintText) {
        // An empty hint is ignored, which keeps any hint set earlier or the layout's own hint.
        if (StringUtils.isEmpty(hintText)) return this;
        this.hintInputText = hintText;
        return this;
    }


    protected void init() {
        super.init();
        EventBus.getDefault().register(this);
        commentInput = findViewById(R.id.edit_comment);
        commentInput.markKeyboardShown();
        tvSend = findViewById(R.id.tv_send);
        ivAddFile = findViewById(R.id.iv_add_file);
        commentInput.setSingleLine(false);
        if (isAddFile) {
            ivAddFile.setVisibility(View.VISIBLE);
        } else {
            ivAddFile.setVisibility(View.GONE);
        }

        // Prefilled text is inserted before the watcher is attached, so it is not checked against
        // inputMaxLength; the cursor goes to its end and the send button starts as
        // enabled-looking.
        if (StringUtils.isNotEmpty(content)) {
            commentInput.setText(content);
            commentInput.setSelection(content.length());
            tvSend.setSelected(true);
            sendBtnStyle(true);
        }
        //动态显示输入框文字
        if (StringUtils.isNotEmpty(hintInputText)) {
            commentInput.setHint(hintInputText);
        }
        initInputListener();

        ivAddFile.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onCommentInput != null) {
                    onCommentInput.onAddFile();
                }
            }
        });
        tvSend.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                String commentText = commentInput.getText().toString();
                // Empty text is ignored and the box stays open.
                if (StringUtils.isEmpty(commentText))
                    return;
                // Marked before dismiss() so that onDismiss() skips the cancel callback.
                isClickSendBtn = true;
                if (null != confirmListener) {
                    confirmListener.onConfirm(commentText);
                }
                dismiss();
            }
        });
    }


    public void initInputListener() {
        commentInput.addTextChangedListener(new TextWatcher() {
            // Holds the text as it was just before each edit, so an edit that goes over the limit
            // can be reverted.
            String oldTextString = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                oldTextString = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String newTextString = s.toString();
                boolean isContentEquals = oldTextString.equals(newTextString);
                // Example: with the limit at 60, pasting text that makes 61 code points triggers
                // the revert below, while 60 is accepted.
                int newTextLength = Character.codePointCount(newTextString, 0, newTextString.length());
                // 超出最大长度时恢复为原内容
                if (!isContentEquals && (newTextLength > inputMaxLength)) {
                    newTextString = oldTextString;
                    commentInput.setText(newTextString);
                    commentInput.setSelection(newTextString.length());
                    ToastUtils.showShort(String.format(getContext().getString(R.string.dialog_toast_max_num), inputMaxLength));
                }
                // The send button looks selected only while the field holds text.
                boolean sendBtnFlag = s.toString().length() > 0;
                tvSend.setSelected(sendBtnFlag);
                sendBtnStyle(sendBtnFlag);
            }

        });
        commentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String commentText = commentInput.getText().toString();
                    long clickTime = System.currentTimeMillis();
                    // Example: a send at 1000 ms and another at 1300 ms differ by 300, under 500,
                    // so the second is consumed and ignored.
                    if (clickTime - lastClickTime < 500) {
                        return true;
                    }
                    // Updated before the empty check, so an empty send also restarts the 500 ms
                    // window.
                    lastClickTime = clickTime;
                    if (StringUtils.isEmpty(commentText)) {
                        return true;
                    }
                    // Unlike the send button, this path does not dismiss the box or set
                    // isClickSendBtn, so a later dismiss still calls the cancel listener.
                    if (null != confirmListener) {
                        confirmListener.onConfirm(commentText);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onSoftInputHide() {
        dismiss();
    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Dismissing without the send button hands the current text to the cancel listener.
        if (!isClickSendBtn) {
            String commentText = commentInput.getText().toString();
            if (null != cancelListener) {
                cancelListener.onCancel(commentText);
            }
        }
    }

    private void sendBtnStyle(boolean flag) {
        // Switches the send button between two text appearances depending on whether there is text
        // to send.
        int resId = flag ? R.style.text_btn_12_regular : R.style.text_black_12_regular;
        TextViewCompat.setTextAppearance(tvSend, resId);
    }

    public interface OnCommentInput {
        void onAddFile();
    }

}
