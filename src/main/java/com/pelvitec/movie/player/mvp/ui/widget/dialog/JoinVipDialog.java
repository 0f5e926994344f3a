/*
 * Asks the user to join VIP. Cancel only closes the dialog. Confirm closes it and, if a CallBack
 * is set, calls onGoUser. A non-empty title replaces the layout's heading when the views are set
 * up.
 */
package com.pelvitec.movie.player.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelvitec.movie.commonres.view.HDialog;
import com.pelvitec.movie.player.R;

public class JoinVipDialog extends HDialog {
     private TextView tvTitle, tvCancel, tvConfirm;
     private String title;

     @Override
     public int contentResId() {
          return R.layout.dialog_join_vip;
     }
     @Override
     public void initView() {
          tvTitle = findViewById(R.id.tv_title);
          tvCancel = findViewById(R.id.tv_cancel);
          tvConfirm = findViewById(R.id.tv_confirm);
          setupView();
          getWindow().setWindowAnimations(com.pelvitec.movie.commonres.R.style.dialogWindowAnim);
     }



     private void setupView() {
          // The title is applied once, during setup. A null or empty title keeps the layout's own
          // text.
          if (title != null && !title.equals("")) {
               tvTitle.setText(title);
          }
          tvCancel.setOnClickListener(view -> dismiss());
          tvConfirm.setOnClickListener(view -> {
               dismiss();
               if (onCallBack != null) {
                    onCallBack.onGoUser();
               }
          });
     }

     /**
      * When this is null, confirm only dismisses.
      */
     CallBack onCallBack;

     public JoinVipDialog(Context context) {
          super(context);
     }

     public interface CallBack {
          void onGoUser();
     }

}
