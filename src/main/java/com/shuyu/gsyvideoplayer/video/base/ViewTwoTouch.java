/*
 * Handles two-finger pinch zoom and pan for a GSYVideoView. Events are handled only while
 * isTwoTouchScale is set. The scale of the texture container changes with the distance between the
 * fingers and is clamped to the range 1 to 5. When zoomed in, finger movement shifts the view's
 * pivot to pan. When a non-first finger lifts, the zoom can snap back to 1, after which touch
 * events are swallowed for 500 ms.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

public class ViewTwoTouch {

    public static final String TAG = "ViewTwoTouch";

    /**
     * Upper and lower limits for the scale applied to the texture container.
     */
    private static final float SCALE_MAX = 5;

    private static final float SCALE_MIN = 1;
    /**
     * 是否处于双指动画事件中
     */
    private boolean isTwoTouchScale = false; //两只手手势进行中
    /**
     * 两指放下，是否回弹
     */
    private boolean isFinishNoScale = true;

    private double oldDist = 0; //两指触屏时，两点间距离

    private double moveDist = 0; //移动时，两点间距离

    private float downX1 = 0; //第一个手指x_DOWN

    private float downX2 = 0; //第二个手指x_DOWN

    private float downY1 = 0; //第一个手指y_DOWN

    private float downY2 = 0; //第二个手指y_DOWN

    /**
     * Time the zoom last snapped back; 0 means no cooldown is active.
     */
    private long twoTouchTime = 0L;
    private static final int MAX_DURATION_TIME = 500;

    private GSYVideoView mGSYVideoView;


    public ViewTwoTouch(GSYVideoView gsyVideoView) {
        mGSYVideoView = gsyVideoView;
    }


    /**
     * 获取在执行双指动画事件的状态
     */
    public boolean isTwoTouchScale() {
        return isTwoTouchScale;
    }

    /**
     * 设置在执行双指动画事件的状态
     */
    public void setTwoTouchScale(boolean twoTouchScale) {
        isTwoTouchScale = twoTouchScale;
    }

    /**
     * 获取双指状态时，是否取消时回弹
     */
    public boolean isFinishNoScale() {
        return isFinishNoScale;
    }

    /**
     * 设置双指状态时，是否取消时回弹
     */
    public void setFinishNoScale(boolean finishNoScale) {
        isFinishNoScale = finishNoScale;
    }

    /**
     * 双指动画事件
     * @param event 触摸事件
     */
    public boolean onAnimaTouchEventInternal(@NonNull MotionEvent event) {
        if (!isTwoTouchScale) { //是否再双指事件中
            return false;
        }
        final int pointerCount = event.getPointerCount(); //触摸事件触发的手指个数
        // Within 500 ms of a snap-back, every event is reported as handled and otherwise ignored;
        // after that the timer is cleared and normal handling resumes.
        if (twoTouchTime > 0) {
            //双指结束后500毫秒内忽略触摸事件
            if (System.currentTimeMillis() - twoTouchTime > MAX_DURATION_TIME) {
                twoTouchTime = 0;
            } else {
                return true;
            }
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP: //最后一个手指离开了屏幕
                if (pointerCount == 2) {
                    downX1 = 0;
                    downY1 = 0;
                    downX2 = 0;
                    downY2 = 0;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP: //第一个手指以外其它手指离开屏幕
                // Snap-back happens only when isFinishNoScale is set; otherwise the zoom stays as
                // it is after the fingers lift.
                if (isFinishNoScale) {
                    setInitScale();
                    twoTouchTime = System.currentTimeMillis();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN: //第一个手指以外其它手指触碰了屏幕
                // Start positions and distance are taken only when exactly two fingers are down;
                // later moves are measured against them.
                if (pointerCount == 2) { //两个点
                    downX1 = event.getX(0);
                    downX2 = event.getX(1);
                    downY1 = event.getY(0);
                    downY2 = event.getY(1);
                    oldDist = spacing(event);  //手指按在屏幕上 获取两点间距离
                }
                break;
            case MotionEvent.ACTION_MOVE: //手指有移动
                if (pointerCount == 2) { //双指触摸
                    float moveX_0 = event.getX(0);
                    float moveX_1 = event.getX(1);
                    float moveY_0 = event.getY(0);
                    float moveY_1 = event.getY(1);

                    // Displacement of each finger from where it went down, used below for panning.
                    double Ly0 = moveY_0 - downY1;
                    double Ly1 = moveY_1 - downY2;

                    double Lx0 = moveX_0 - downX1;
                    double Lx1 = moveX_1 - downX2;

                    // Panning applies only when zoomed in; the pivot moves against the average
                    // finger displacement, e.g. both fingers 40 px right and 10 px down give a
                    // pivot shift of (-40, -10).
                    if (mGSYVideoView.getmTextureViewContainer().getScaleX() > 1) {
                        setSelfPivot((float) -((Lx0 / 2) + (Lx1 / 2)), (float) -((Ly0 / 2) + (Ly1 / 2)));
                    }


                    moveDist = spacing(event); //两指触摸移动的两点间距离

                    //增量缩放因子 = 移动距离增量/View宽度
                    double increasescaleFactor = ((moveDist - oldDist) / mGSYVideoView.getWidth());
                    float scaleFactor = (float) (mGSYVideoView.getmTextureViewContainer().getScaleX() + increasescaleFactor);

                    if (scaleFactor < SCALE_MIN) {
                        setScale(SCALE_MIN);
                    } else if (scaleFactor > SCALE_MAX) {
                        setScale(SCALE_MAX);
                    } else {
                        setScale(scaleFactor);
                    }
                }
                break;
        }
        // Only events with exactly two pointers count as handled; one or three or more fingers
        // return false.
        return pointerCount == 2; //多个手指触摸屏幕时
    }

    private void setSelfPivot(float x, float y) { //平移公式
        // The new pivot is clamped to the view's bounds by quadrant, e.g. (-10, -5) becomes (0,
        // 0), and (1200, -5) in a 1000 px wide view becomes (1000, 0).
        float pivotX = mGSYVideoView.getPivotX() + x;
        float pivotY = mGSYVideoView.getPivotY() + y;
        if (pivotX < 0 && pivotY < 0) {
            pivotX = 0;
            pivotY = 0;
        } else if (pivotX > 0 && pivotY < 0) {
            if (pivotX > mGSYVideoView.getWidth()) {
                pivotX = mGSYVideoView.getWidth();
            }
            pivotY = 0;
        } else if (pivotX < 0 && pivotY > 0) {
            if (pivotY > mGSYVideoView.getHeight()) {
                pivotY = mGSYVideoView.getHeight();
            }
            pivotX = 0;
        } else if (pivotX > mGSYVideoView.getWidth() || pivotY > mGSYVideoView.getHeight()) {
            if (pivotX > mGSYVideoView.getWidth()) {
                pivotX = mGSYVideoView.getWidth();
            }
            if (pivotY > mGSYVideoView.getHeight()) {
                pivotY = mGSYVideoView.getHeight();
            }
        }
        setPivot(pivotX, pivotY);
    }

    private double spacing(MotionEvent event) {
        // Straight-line distance between pointers 0 and 1, e.g. 3 px apart in x and 4 px in y
        // gives 5; any other pointer count gives 0.
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return Math.sqrt(x * x + y * y);
        } else {
            return 0;
        }
    }

    /**
     * 设置中心点
     * @param x 横向
     * @param y 竖向
     */
    public void setPivot(float x, float y) {
        // The pivot is set on the GSYVideoView itself, while the scale is set on its texture
        // container.
        mGSYVideoView.setPivotX(x);
        mGSYVideoView.setPivotY(y);
    }

    /**
     * 设置缩放因子
     * @param scale 因子
     */
    public void setScale(float scale) {
        mGSYVideoView.getmTextureViewContainer().setScaleX(scale);
        mGSYVideoView.getmTextureViewContainer().setScaleY(scale);
    }

    /**
     * 恢复到1的条件下视为缩放恢复成功
     */
    public void setInitScale() {
        mGSYVideoView.getmTextureViewContainer().setScaleX(1);
        mGSYVideoView.getmTextureViewContainer().setScaleY(1);
        // Integer division centres the pivot, e.g. a width of 1081 gives an x of 540.
        setPivot(mGSYVideoView.getWidth() / 2, mGSYVideoView.getHeight() / 2);
    }
}
