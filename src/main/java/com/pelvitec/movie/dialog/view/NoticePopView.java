/*
 * Shows a centered popup that displays an image from a URL. Tapping the close icon runs the
 * optional close listener, and tapping the image runs the optional click listener. Both taps then
 * dismiss the popup. A tap on the image with a click listener set also raises NoticePopManager's
 * new-group flag.
 */
package com.pelvitec.movie.dialog.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.common.use.delayclick.HOnClickListener;
import com.lxj.xpopup.core.CenterPopupView;
import com.pelvitec.movie.commonres.image.HImageConfig;
import com.pelvitec.movie.commonservice.ad.service.NoticePopManager;
import com.pelvitec.movie.commonservice.dialog.service.CloseListener;
import com.pelvitec.movie.commonservice.dialog.service.NormalListener;
import com.pelvitec.movie.dialog.R;

public class NoticePopView extends CenterPopupView {
    private String mImgUrl;
    private NormalListener mNormalListener;

    private CloseListener mCloseListener;

    private ImageView ivNoticePop;

    public NoticePopView(Context context, String img) {
        super(context);
        mImgUrl = img;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.m_notice_pop;
    }

    @Override
    protected void init() {
        super.init();

        ivNoticePop = findViewById(R.id.iv_notice_pop);

        findViewById(R.id.iv_notice_pop_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCloseListener != null) {
                    mCloseListener.onClose();
                }
                dismiss();
            }
        });

        ivNoticePop.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The flag is set only when a click listener exists; without one, the tap just
                // dismisses.
                if (mNormalListener != null) {
                    mNormalListener.onClick();
                    NoticePopManager.getInstance().setHasNewGroupPop(true);
                }
                dismiss();
            }
        });

        // The image is loaded once, in init, from the URL given to the constructor, after the grey
        // background option is applied.
        HImageConfig config = new HImageConfig(getContext());
        config.providerMyGreyColorBg();
        config.loadAutoImgSize(ivNoticePop, mImgUrl);
    }

    /**
     * Both listeners are read at tap time, so they may be set before or after the popup is shown.
     */
    public void setmNormalListener(NormalListener mNormalListener) {
        this.mNormalListener = mNormalListener;
    }

    public void setmCloseListener(CloseListener mCloseListener) {
        this.mCloseListener = mCloseListener;
    }
}
