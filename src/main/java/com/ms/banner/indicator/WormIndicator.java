/*
 * Draws a row of equal circles plus one pill that stretches from the previous dot toward the
 * target dot and then contracts onto it, all in a single color. The caller drives it through
 * setProgress with the previous position, the target position and a progress value; the view only
 * stores them and redraws, and runs no animation itself. drawWorm turns those three values into
 * the pill's left and right edges on a fixed slot grid, then draws a circle on each slot the pill
 * does not cover.
 */
package com.ms.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 蠕虫指示器
 */
public class WormIndicator extends View {
    private int mPageCount;// 页数
    private int mCurrentPosition;// 当前页码
    private int mLastPosition;// 上一页码
    /**
     * Defaults from init are 8 for the radius and 32 for the pill width until setIndicatorConfig
     * replaces them.
     */
    private int mIndicatorRadius;// 原始圆半径
    private int mIndicatorSelectedWidth;// 蠕虫最大宽度
    private int mIndicatorPadding;// 指示器间距
    private int mIndicatorColor;// 指示器颜色
    private Paint mPaint;// 画笔
    private float mAnimatedValue = 0f;// 动画值

    // 使用RectF避免每次onDraw都创建新对象
    private final RectF mRectF = new RectF();

    public WormIndicator(Context context) {
        this(context, null);
    }

    public WormIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WormIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // 初始化指示器
    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndicatorRadius = 8;// 原始圆半径
        mIndicatorSelectedWidth = 32;// 蠕虫最大宽度
        mIndicatorPadding = 16;// 指示器间距
        mIndicatorColor = Color.WHITE;// 指示器颜色
        mPaint.setColor(mIndicatorColor);// 设置画笔颜色
    }

    /**
     * 设置指示器配置
     * @param indicatorRadius 指示器半径
     * @param selectedWidth 选中指示器宽度
     * @param indicatorPadding 指示器间距
     * @param indicatorColor 指示器颜色
     */
    public void setIndicatorConfig(int indicatorRadius, int selectedWidth, int indicatorPadding, int indicatorColor) {
        this.mIndicatorRadius = indicatorRadius;
        this.mIndicatorSelectedWidth = selectedWidth;
        this.mIndicatorPadding = indicatorPadding;
        this.mIndicatorColor = indicatorColor;
        mPaint.setColor(mIndicatorColor);
        requestLayout();
    }

    /**
     * 设置页面数量
     * @param pageCount 页面数量
     */
    public void setPageCount(int pageCount) {
        mPageCount = pageCount;
        // Positions and progress are kept, so they should stay below the new count.
        requestLayout();
    }

    /**
     * 设置滑动进度
     * @param lastPosition 上一页码
     * @param currentPosition 当前页码
     * @param progress 从上一页到当前页的进度，0到1
     */
    public void setProgress(int lastPosition, int currentPosition, float progress) {
        mLastPosition = lastPosition;
        mCurrentPosition = currentPosition;
        // Not clamped; the edge formulas in drawWorm use it as given.
        mAnimatedValue = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mPageCount > 0) {
            // Example with defaults and 3 pages: 32 + 3*16 + 2*16 = 112 wide, 16 high.
            int measuredWidth = mIndicatorSelectedWidth + mPageCount * (mIndicatorPadding) + (mPageCount - 1) * 2 * mIndicatorRadius;
            int measuredHeight = 2 * mIndicatorRadius;
            setMeasuredDimension(measuredWidth, measuredHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPageCount <= 1) return;
        drawWorm(canvas);
    }

    // 绘制蠕虫
    private void drawWorm(Canvas canvas) {
        float moveLeft;
        float moveRight;
        float circleW = mIndicatorRadius * 2;// 原始圆直径
        // Each slot starts at index * (padding + diameter); with defaults, slot 2 starts at 64.
        float offsetLeft = mLastPosition * (mIndicatorPadding + circleW);// 上一个点的左位置
        float offset = mCurrentPosition * (mIndicatorPadding + circleW);// 当前点的左位置
        // How far the pill stretches beyond one circle; 32 - 16 = 16 with defaults.
        float crowdDegree = mIndicatorSelectedWidth - circleW;// 最大应变量
        // Example moving right from 0 to 1 with defaults at progress 0.25: normalize 0.5, left 0,
        // right 0 + 16 + 8 = 24.
        if (mAnimatedValue <= .5f) {// 当动画进度为0%~50%时
            moveLeft = offsetLeft;// 左边不变
            float normalize = mAnimatedValue * 2;// 归一化
            if (mCurrentPosition > mLastPosition) {// 当前点大于上一个点,向右移动
                moveRight = offsetLeft + circleW + normalize * crowdDegree;
            } else {// 当前点小于上一个点,向左移动
                moveRight = offsetLeft + circleW;
                moveLeft = offsetLeft - normalize * crowdDegree;
            }
        } else {// 当动画进度为50%~100%时
            // Example moving right from 0 to 1 at progress 0.75: normalize 0.5, offset 32, left 32
            // - 8 = 24, right 48.
            moveRight = offset + circleW;// 右边不变
            float normalize = (mAnimatedValue - .5f) * 2;// 归一化
            if (mCurrentPosition > mLastPosition) {// 当前点大于上一个点,左边向右移动
                moveLeft = offset + (normalize - 1) * crowdDegree;
            } else {// 当前点小于上一个点,向左移动
                moveLeft = offset;
                // At normalize 1 this is offset + circleW, so the pill ends exactly on the target
                // circle.
                moveRight = mIndicatorSelectedWidth + offset - normalize * crowdDegree;
            }
        }
        // The pill is one diameter high with corner radius equal to the circle radius.
        mRectF.set(moveLeft, 0, moveRight, circleW);
        canvas.drawRoundRect(mRectF, mIndicatorRadius, mIndicatorRadius, mPaint);

        // 绘制静止时的圆形
        for (int i = 0; i < mPageCount; i++) {
            // The current slot and, until the midpoint, the last slot are not drawn again as circles.
            if (i != mCurrentPosition && (i != mLastPosition || mAnimatedValue > .5f)) {
                // Uses the same slot grid as the pill edges, so the circles line up with where the
                // pill starts and ends.
                float offsetLeftTmp = i * (mIndicatorPadding + circleW);
                mRectF.set(offsetLeftTmp, 0, offsetLeftTmp + circleW, circleW);
                canvas.drawRoundRect(mRectF, mIndicatorRadius, mIndicatorRadius, mPaint);
            }
        }
    }
}
