/*
 * Draws a row of rounded page dots in which the selected dot widens into a pill that fills from
 * left to right with the selected color over a timed linear progress animation. onPageSelected
 * records the previous and new position, cancels the running animators, then starts a 350 ms shape
 * animation and a progress animation whose end runs a caller-supplied action. The animators only
 * write mShapeChangeValue or mProgressValue and invalidate, and onDraw reads those fields to lay
 * the dots out left to right. Sizes and paint colors stay zero until setIndicatorConfig is called.
 */
package com.ms.banner.indicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * 描述: 进度指示器
 *
 * <p>功能特性：</p>
 * <ul>
 *   <li>形状变化动画：使用ValueAnimator控制选中项宽度变化</li>
 *   <li>进度动画：使用ValueAnimator绘制，线性进度</li>
 *   <li>动画监听：支持回调监听形状变化动画结束</li>
 * </ul>
 *
 */
public class ProgressIndicator2 extends View {

    /**
     * Zero or less falls back to default measuring, and one or fewer pages draws nothing.
     */
    private int mPageCount;// 页数
    private int mCurrentPosition = 0;// 当前页码
    /**
     * The dot that shrinks back while the shape animation runs; it equals mCurrentPosition after
     * the first selection.
     */
    private int mLastPosition = 0;// 上一页码

    /**
     * Also the view height and the corner diameter, so every dot and pill has radius
     * mIndicatorWidth / 2.
     */
    private int mIndicatorWidth; // 未选中：宽度=高度(圆形)
    /**
     * Width the selected pill reaches when mShapeChangeValue is 1.
     */
    private int mIndicatorSelectedWidth;// 选中时的宽度
    private int mIndicatorPadding;// 指示器间距
    private int mIndicatorSelectedColor;// 选中指示器颜色
    private int mIndicatorUnselectedColor;// 未选中指示器颜色

    private Paint mSelectedPaint;// 选中状态画笔
    private Paint mUnselectedPaint;// 未选中状态画笔

    // 使用RectF避免每次onDraw都创建新对象
    private final RectF mRectF = new RectF();

    // ValueAnimator用于进度填充动画
    private ValueAnimator mProgressAnimator;
    // ValueAnimator用于形状变化动画
    private ValueAnimator mShapeChangeAnimator;

    /**
     * 0 shows only the grey track of the selected pill, and 1 fills it entirely.
     */
    private float mProgressValue; // 进度动画值 0-1
    /**
     * Starts at 1 so the selected dot draws at full width before any animation, and is put back to
     * 1 when a running shape animation is cancelled.
     */
    private float mShapeChangeValue = 1f; // 形状变化值 0-1，用于控制宽度
    private OnShapeChangeListener onShapeChangeListener;
    /**
     * Read by the end listener at the moment it fires, so it runs whatever action is stored then.
     */
    private Runnable mProgressAnimationEndRunnable;
    /**
     * True until the first onPageSelected after construction or setPageCount, so that call takes
     * its position as the start point.
     */
    private boolean isFirst = true;

    public ProgressIndicator2(Context context) {
        this(context, null);
    }

    public ProgressIndicator2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressIndicator2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // 初始化指示器
    private void init() {
        mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mUnselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * 设置指示器配置
     * @param indicatorWidth 指示器未选中宽度
     * @param selectedWidth 指示器选中宽度
     * @param indicatorPadding 指示器间距
     * @param selectedColor 指示器选中颜色
     * @param unselectedColor 指示器未选中颜色
     */
    public void setIndicatorConfig(int indicatorWidth, int selectedWidth, int indicatorPadding, int selectedColor, int unselectedColor) {
        mIndicatorWidth = indicatorWidth;
        mIndicatorSelectedWidth = selectedWidth;
        mIndicatorPadding = indicatorPadding;
        this.mIndicatorSelectedColor = selectedColor;
        this.mIndicatorUnselectedColor = unselectedColor;
        mSelectedPaint.setColor(this.mIndicatorSelectedColor);
        mUnselectedPaint.setColor(this.mIndicatorUnselectedColor);
        // Sizes change the measured width and height, so layout is requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    /**
     * 设置页面数量
     * @param pageCount 页面数量
     */
    public void setPageCount(int pageCount) {
        mPageCount = pageCount;
        // The next selection is treated as the first, so no previous dot shrinks after the page
        // count changes.
        isFirst = true;
        stopAllAnimations();
        requestLayout();
        invalidate();
    }

    /**
     * 页面选中回调
     * @param position 当前页面索引
     * @param delay 动画时长
     */
    public void onPageSelected(int position, long delay, Runnable endAction) {
        // The first call aligns last and current so nothing shrinks; later calls that reselect the
        // same position return early, leaving running animations alone and never running
        // endAction.
        if (isFirst) {
            mCurrentPosition = position;
            mLastPosition = position;
            isFirst = false;
        } else {
            if (mCurrentPosition == position){
                return;
            }
            mLastPosition = mCurrentPosition;
            mCurrentPosition = position;
        }
        // 停止所有动画
        stopAllAnimations();
        // 启动形状变化动画
        startShapeChangeAnimation();
        // 启动进度动画
        startProgressAnimation(delay,endAction);
    }

    /**
     * 启动进度动画，控制绘制值从0到1
     */
    public void startProgressAnimation(long delay,Runnable endAction) {
        // ValueAnimator.cancel also delivers onAnimationEnd, so cancelling a running animation
        // here runs the previously stored action before it is replaced.
        stopProgressAnimation();
        mProgressAnimationEndRunnable = endAction;
        mProgressAnimator = ValueAnimator.ofFloat(0f, 1f);
        // delay is the duration in milliseconds, and with the linear interpolator the fill moves
        // at a constant rate.
        mProgressAnimator.setDuration(delay);
        mProgressAnimator.setInterpolator(new LinearInterpolator());
        mProgressAnimator.addUpdateListener(animation -> {
            mProgressValue = (float) animation.getAnimatedValue();
            invalidate();
        });
        mProgressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A null endAction is allowed; then nothing runs at the end.
                if (mProgressAnimationEndRunnable != null) {
                    mProgressAnimationEndRunnable.run();
                }
            }
        });
        mProgressAnimator.start();
    }

    /**
     * 启动形状变化动画，形状变化值从0到1
     */
    private void startShapeChangeAnimation() {
        if (mShapeChangeAnimator != null && mShapeChangeAnimator.isRunning()) {
            mShapeChangeAnimator.cancel();
        }
        // Set to 0 at once so frames drawn before the first update show the new pill at dot width,
        // not full width.
        mShapeChangeValue = 0f;
        mShapeChangeAnimator = ValueAnimator.ofFloat(0f, 1f);
        // Fixed at 350 ms whatever the progress duration is; the decelerate curve makes the width
        // change fast at first, then slow.
        mShapeChangeAnimator.setDuration(350);
        mShapeChangeAnimator.setInterpolator(new DecelerateInterpolator());
        mShapeChangeAnimator.addUpdateListener(animation -> {
            mShapeChangeValue = (float) animation.getAnimatedValue();
            invalidate();
        });
        mShapeChangeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onShapeChangeListener != null) {
                    onShapeChangeListener.onShapeChangeEnd();
                }
            }
        });
        mShapeChangeAnimator.start();
    }

    /**
     * 停止进度动画并重置绘制值
     */
    public void stopProgressAnimation() {
        if (mProgressAnimator != null && mProgressAnimator.isRunning()) {
            mProgressAnimator.cancel();
        }
        // Reset even when nothing was running, so the next draw shows an empty track.
        mProgressValue = 0f;
    }

    /**
     * 停止所有动画
     */
    public void stopAllAnimations() {
        stopProgressAnimation();
        if (mShapeChangeAnimator != null && mShapeChangeAnimator.isRunning()) {
            mShapeChangeAnimator.cancel();
            // Snaps to 1 only if an animation was running, so a redraw shows the finished widths
            // rather than a half-resized pair.
            mShapeChangeValue = 1f;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mPageCount > 0) {
            // 宽度 = 1个选中宽度 + (总数-1)个普通宽度 + 间距
            int contentWidth = mIndicatorSelectedWidth + (mPageCount - 1) * (mIndicatorWidth) + (mPageCount - 1) * mIndicatorPadding;
            int measuredWidth = contentWidth;
            // The measure specs are ignored while there are pages; the height is one dot diameter.
            int measuredHeight = mIndicatorWidth;
            setMeasuredDimension(measuredWidth, measuredHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A single page draws nothing, though onMeasure still reserves its size.
        if (mPageCount <= 1) return;
        final float radius = mIndicatorWidth / 2f;
        float left = 0;
        for (int i = 0; i < mPageCount; i++) {
            final boolean isSelected = (i == mCurrentPosition);
            final boolean isLast = (i == mLastPosition);

            float indicatorWidth = mIndicatorWidth;
            if (isSelected) {
                // 当前选中项：先画轨道，再画进度条
                // 使用形状变化值控制宽度动画
                indicatorWidth = mIndicatorWidth + mShapeChangeValue * (mIndicatorSelectedWidth - mIndicatorWidth);

                // 先绘制轨道背景
                mRectF.set(left, 0, left + indicatorWidth, mIndicatorWidth);
                canvas.drawRoundRect(mRectF, radius, radius, mUnselectedPaint);

                // Example: a 30 px pill at progress 0.25 fills up to 7.5 px past its left edge.
                final float progressRight = left + indicatorWidth * mProgressValue;
                // Skipped at zero progress so no zero-width rounded rect is drawn.
                if (progressRight > left) {
                    mRectF.set(left, 0, progressRight, mIndicatorWidth);
                    canvas.drawRoundRect(mRectF, radius, radius, mSelectedPaint);
                }
                // The next dot starts after the animated width, so the dots that follow slide
                // smoothly as the pill grows.
                left += indicatorWidth + mIndicatorPadding;
            } else if (isLast && mShapeChangeValue < 1f) {
                // 上一个选中的项目正在形状变化动画中：逐渐缩小
                float currentIndicatorWidth = mIndicatorSelectedWidth - mShapeChangeValue * (mIndicatorSelectedWidth - mIndicatorWidth);

                // 绘制该位置逐渐收缩的指示器
                mRectF.set(left, 0, left + currentIndicatorWidth, mIndicatorWidth);
                canvas.drawRoundRect(mRectF, radius, radius, mUnselectedPaint);
                left += currentIndicatorWidth + mIndicatorPadding;
            } else {
                // 其他所有未选中项使用未选中颜色
                mRectF.set(left, 0, left + indicatorWidth, mIndicatorWidth);
                canvas.drawRoundRect(mRectF, radius, radius, mUnselectedPaint);
                left += indicatorWidth + mIndicatorPadding;
            }
        }
    }

    /**
     * The listener is also called when a running shape animation is cancelled, since cancel
     * delivers onAnimationEnd.
     */
    public void setOnShapeChangeListener(OnShapeChangeListener listener) {
        this.onShapeChangeListener = listener;
    }

    /**
     * 形状变化动画监听
     */
    public interface OnShapeChangeListener {
        /**
         * 形状变化动画结束
         */
        void onShapeChangeEnd();
    }
}
