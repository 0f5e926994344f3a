/*
 * Builds a toast at the top of the screen from a NoticeInfo, showing its name, content and icon,
 * and lasting 6000 ms. The constructor inflates the view and fills it, builds the touch listener,
 * then builds the XToast. Tapping runs the optional click listener and cancels the toast. Dragging
 * vertically more than 50 pixels from the touch-down point also cancels it.
 */
package com.pelvitec.movie.dialog.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.use.util.StringUtils;
import com.hjq.xtoast.XToast;
import com.pelvitec.movie.commonservice.im.bean.NoticeInfo;
import com.pelvitec.movie.dialog.R;

public class NoticeToastView {
    private Activity context;
    private XToast xToast;
    private TextView textView;
    private TextView tvContent;
    private LinearLayout mLinearLayout;
    private ImageView ivIcon;
    private View.OnClickListener onClickListener;
    private XToast.OnTouchListener mOnTouchListener;

    private NoticeInfo noticeInfo;

    private int lastX = 0;
    private int lastY = 0;

    /**
     * noticeInfo must be non-null, and getIcon must return a drawable resource id, because it is
     * passed straight to setImageResource.
     */
    public NoticeToastView(Activity context, NoticeInfo noticeInfo) {
        this.context = context;
        this.noticeInfo = noticeInfo;

        View view = LayoutInflater.from(context).inflate(R.layout.m_notice_view,null);
        textView = (TextView) view.findViewById(R.id.tv_name);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        mLinearLayout = (LinearLayout) view.findViewById(R.id.ll_layout);
        ivIcon = (ImageView) view.findViewById(R.id.iv_icon);

        textView.setText(StringUtils.emptyString(noticeInfo.getName()));
        tvContent.setText(StringUtils.emptyString(noticeInfo.getContent()));
        ivIcon.setImageResource(noticeInfo.getIcon());

        // Must run before the XToast builder below, because setOnTouchListener reads
        // mOnTouchListener when the builder runs; in the opposite order it would register null.
        initLisetener();

        xToast = new XToast<>(context)
                .setDuration(6000)
                .setView(view)
                .setAnimStyle(R.style.notice_animation)//设置动画
                .setGravity(Gravity.TOP)
                .setOnClickListener(new XToast.OnClickListener<View>() {
                    @Override
                    public void onClick(XToast<?> toast, View view) {
                        // onClickListener is read at tap time, so setOnClickListener may be called
                        // after construction.
                        if(onClickListener!=null){
                            onClickListener.onClick(view);
                        }
                        hiddenToast();
                    }
                })
                .setOnTouchListener(mOnTouchListener);//滑动关闭
    }

    public void show(){
        xToast.show();
    }
    public void hiddenToast() {
        xToast.cancel();
    }

    public void initLisetener(){
        mOnTouchListener = new XToast.OnTouchListener() {
            @Override
            public boolean onTouch(XToast toast, View view, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Only the vertical distance counts. For example, touch-down at y=20 followed by a
                // move to y=75 gives 55, which exceeds 50 and cancels the toast. A move to y=60
                // gives 40 and keeps it.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                       break;
                    case MotionEvent.ACTION_DOWN:
                        lastX = x;
                        lastY = y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int distance = Math.abs(y - lastY);
                        if(distance>50){
                            lastX = 0;
                            lastY = 0;
                            xToast.cancel();
                        }
                        break;
                }
                // Returning false doesn't mark the event as consumed, so the toast's own click
                // handling can still see it.
                return false;
            }
        };
    }

    public void setOnClickListener(View.OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
}
