/*
 * A NestedScrollView that can cap its measured height and reports when scrolling has fully
 * stopped. It swaps in its own OverScroller and reads the private drag flag through reflection.
 * Both onTouchEvent and computeScroll run checkScrollStop, which fires stopScroller once the
 * finger is up, no drag is in progress and any fling has finished.
 */
package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.pelvitec.movie.commonres.R;

import java.lang.reflect.Field;

public class HLWNestedScrollView extends NestedScrollView {

    private ScrollListener mScrollListener;
    private boolean mInTouch = false;
    private boolean mScrollActive = false;
    private OverScroller mScroller;

    /**
     * Replaced in initView by the maxHeight attribute, which defaults to 0; any value of 0 or less
     * leaves the height uncapped.
     */
    private int maxHeight = -1;

    public HLWNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public HLWNestedScrollView(@NonNull Context context) {
        this(context, null);
    }

    public HLWNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // E.g. maxHeight 300 with an EXACTLY 500 spec becomes AT_MOST 300, while an AT_MOST 200
        // spec passes through unchanged.
        int newHeightMeasureSpec = 0;
        // With a limit, AT_MOST maxHeight is used unless the parent already bounds the height lower.
        if (maxHeight > 0 && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getSize(heightMeasureSpec) > maxHeight))
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        else
            newHeightMeasureSpec = heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void initView(Context context, AttributeSet attrs) {
        mScroller = new OverScroller(getContext());
        // 反射替换NestedScrollView内部的mScroller，以便判断滚动是否结束
        setField(this, "androidx.core.widget.NestedScrollView", "mScroller", mScroller);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightNestedScrollView);
        // 获取自定义属性maxHeight
        maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightNestedScrollView_maxHeight, 0);
        a.recycle();
    }

    public void setScrollListener(ScrollListener listener) {
        mScrollListener = listener;
    }

    /**
     * Reports a stop only on the change from active to idle: mScrollActive is cleared after the
     * callback so later idle calls stay silent, and any sign of motion sets it again.
     */
    private void checkScrollStop(){
        boolean isDraggErd = (boolean) getField(this, "androidx.core.widget.NestedScrollView", "mIsBeingDragged");

        if (mScroller.isFinished() && !isDraggErd && !mInTouch) {
            if (mScrollActive && mScrollListener != null) {
                mScrollListener.stopScroller();
            }
            mScrollActive = false;
        } else {
            mScrollActive = true;
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The parent handles the event first. Down or move marks the view as touched and active,
        // and up or cancel runs the stop check at once, so a release with no fling is reported
        // right away while a fling is reported later from computeScroll.
        boolean br = super.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                mInTouch = true;
                mScrollActive = true;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mInTouch = false;
                checkScrollStop();
                break;
            }
        }

        return br;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Runs on each draw; the listener is called only once after each stop.
        checkScrollStop();
    }


    public interface ScrollListener{
        void stopScroller();
    }

    /**
     * Looks the field up on the named class rather than on obj's runtime class, which makes
     * private NestedScrollView fields reachable; on any lookup or access error it prints the stack
     * trace and returns null.
     */
    public Object getField(Object obj,String className,String fileName) {
        try {
            final Field field = Class.forName(className).getDeclaredField(fileName);
            field.setAccessible(true);
            return field.get(obj);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same lookup as getField; returns true when the value was written and false after
     * printing the error.
     */
    public boolean setField(Object obj,String className,String fileName,Object value) {
        try {
            final Field field = Class.forName(className).getDeclaredField(fileName);
            field.setAccessible(true);
            field.set(obj,value);
            return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return false;
    }
}
