/*
 * Draws grouped-list decorations for a vertical RecyclerView: a thin divider above ordinary rows
 * and a rounded title bar above each row whose adapter position is a key in the title map.
 * getItemOffsets reserves the space above each child (title height or divider height), onDraw
 * fills that space through drawVertical, and onDrawOver paints a pinned copy of the current
 * group's title at the top. The pinned title is pushed upward as the next group's first row comes
 * near. The title map and title height are shared state set through setKeys and setmTitleHeight,
 * so offsets and drawing agree only when both are set before layout.
 */
package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.use.util.Utils;
import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.theme.HThemeCompat;

import java.util.HashMap;
import java.util.Map;

public class FloatingItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = FloatingItemDecoration.class.getSimpleName();
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Context mContext;

    /**
     * Maps an adapter position to the title shown above that row; a position missing from the map
     * belongs to the group of the nearest earlier key.
     */
    private Map<Integer, String> keys = new HashMap<>();

    private Paint mBackgroundPaint;
    /**
     * Height in pixels of each title bar; it stays 0 until setmTitleHeight is called, so no title
     * space is reserved before then.
     */
    private int mTitleHeight;
    private float mTextHeight;
    private float mTextBaselineOffset;
    private Paint mTextPaint;

    // 是否悬浮
    private boolean showFloatingHeaderOnScrolling = true;

    private Drawable mDivider;
    private int dividerHeight;
    private int dividerWidth;

    private onScrollListener mScrollListener;

    /**
     * Reads the theme's listDivider drawable and uses its intrinsic size as the divider thickness.
     */
    public FloatingItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        dividerHeight = mDivider.getIntrinsicHeight(); // 获取Divider的高度，我们以此作为条目分割的高度
        dividerWidth = mDivider.getIntrinsicWidth(); // 获取Divider的宽度，我们以此作为条目分割的宽度
        init(context);
    }

    // 通过资源文件获得Drawable
    public FloatingItemDecoration(Context context, @DrawableRes int resId) {
        mDivider = ContextCompat.getDrawable(context, resId); // 获取drawable对象
        dividerHeight = mDivider.getIntrinsicHeight();
        dividerWidth = mDivider.getIntrinsicWidth();
        init(context);
    }

    // 通过颜色和大小构造Drawable
    public FloatingItemDecoration(Context context, @ColorInt int color, @Dimension float width, @Dimension float height) {
        mDivider = new ColorDrawable(color);
        // Converts dp to pixels and truncates, e.g. 0.5dp at density 3 gives 1.5, which is stored
        // as 1 px.
        dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, context.getResources().getDisplayMetrics());
        dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, context.getResources().getDisplayMetrics());
        init(context);
    }

    public void setOnScrollListener(onScrollListener listener) {
        mScrollListener = listener;
    }

    private void init(Context context) {
        mContext = context;

        // 分组头部信息画笔
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, mContext.getResources().getDisplayMetrics()));
        int textColor = HThemeCompat.INSTANCE.getThemeColor(R.attr.text_66);
        mTextPaint.setColor(HThemeCompat.INSTANCE.getThemeColor(R.attr.text_66));
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // Text height spans the font's top to bottom metrics; the bottom metric is kept so the
        // baseline can sit that far above the lower edge of the text box when centring.
        mTextHeight = fontMetrics.bottom - fontMetrics.top;
        mTextBaselineOffset = fontMetrics.bottom;
        // 分组头部背景画笔
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setColor(HThemeCompat.INSTANCE.getThemeColor(R.attr.bg_color));

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawVertical(c, parent);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (!showFloatingHeaderOnScrolling)
            return;
        // The cast requires a LinearLayoutManager; NO_POSITION means nothing is laid out, so
        // nothing is pinned.
        int firstPos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (firstPos == RecyclerView.NO_POSITION)
            return;
        // The group of the first visible row is found by walking back to the nearest key; without
        // a title no pinned bar is drawn.
        String title = getTitle(firstPos);
        if (TextUtils.isEmpty(title))
            return;

        // The listener receives the current group title on every over-draw pass, not only when the
        // title changes.
        mScrollListener.onScrollPos(title);
        boolean flag = false;
        // When the next row starts a different group, the first visible row is the last of its
        // group, and the pinned bar has to slide up with it.
        if ((getTitle(firstPos + 1) != null) && !title.equals(getTitle(firstPos + 1))) {  //每组最后一个要被顶起的悬浮条
            View child = parent.findViewHolderForAdapterPosition(firstPos).itemView;
            // If that row's bottom edge is higher than the bar's height, the canvas shifts up by
            // the gap. For example, top -30 and height 80 give a bottom of 50, so with a 60 px bar
            // the bar moves up 10 px; flag pairs this save with the restore below.
            if (child.getTop() + child.getMeasuredHeight() < mTitleHeight) {
                c.save();//保存画布当前的状态
                flag = true;
                c.translate(0, child.getTop() + child.getMeasuredHeight() - mTitleHeight);//负的，上移  // 现绘制区域处于可绘制区域的最上方
            }
        }

        // Despite the names, bottom is the bar's upper edge at the top padding and top is its
        // lower edge, mTitleHeight below it.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int bottom = parent.getPaddingTop();
        int top = bottom + mTitleHeight;
        RectF rectF = new RectF();
        rectF.left = left;
        rectF.right = right;
        rectF.top = bottom;
        rectF.bottom = top;

        c.drawRoundRect(rectF, 10, 10, mBackgroundPaint);
        // 要往右移动的距离，我们设定的固定值21dp
        float leftSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 21, mContext.getResources().getDisplayMetrics());
        // 要往下移动的距离，保持居中
        float centreY = top - (mTitleHeight - mTextHeight) / 2.0f - mTextBaselineOffset;
        // The x position uses the full device screen width, not the list width, so the
        // left-aligned text starts half of 21dp to the left of the screen centre.
        c.drawText(title, getScreenWidth() / 2 - leftSize / 2.0f, centreY, mTextPaint);

        if (flag) {
            c.restore();//恢复画布到之前保存的状态
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Rows whose adapter position is a key get room for a title bar above them and all other
        // rows get room for a divider; drawVertical paints into exactly these spaces.
        int childPosition = parent.getChildViewHolder(view).getAdapterPosition();
        if (keys.containsKey(childPosition)) {
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            // item顶部偏移dividerHeight的高度
            outRect.set(0, dividerHeight, 0, 0); //左上右下
        }
    }

    /**
     * Walks back from position to 0 and returns the first title found, or null when no key lies at
     * or before position; e.g. position 5 with keys {3, 8} gives the title of key 3.
     */
    private String getTitle(int position) {
        for (int i = position; i >= 0; i--) {
            if (keys.containsKey(i)) {
                return keys.get(i);
            }
        }
        return null;
    }

    /**
     * For each attached child, fills the offset space above it to match getItemOffsets: a divider
     * for plain rows, or a rounded title bar holding that row's own title for key rows.
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();

            if (!keys.containsKey(params.getViewLayoutPosition())) {
                // top说明：getTop()为item的顶部位置，减去params.topMargin(item之间的margin值)得到绘制区域的最顶端了，再减去dividerHeight确定我们绘制区域的左上角位置
                final int top = child.getTop() - params.topMargin - dividerHeight;
                // 以left,top,rightAndBottom构建一个矩形区域
                final int bottom = top + dividerHeight;
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);    //小分隔条
            } else {
                // The bar spans mTitleHeight above the child's top margin; e.g. child top 200,
                // margin 0 and bar height 60 give a bar from 140 to 200, with bottom holding the
                // upper edge here.
                int bottom = child.getTop() - params.topMargin - mTitleHeight;
                int top = bottom + mTitleHeight;
                RectF rectF = new RectF();
                rectF.left = left;
                rectF.right = right;
                rectF.top = bottom;
                rectF.bottom = top;

                c.drawRoundRect(rectF, 10, 10, mBackgroundPaint);
                // 要往右移动的距离，我们设定的固定值21dp
                float leftSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 21, mContext.getResources().getDisplayMetrics());
                // 要往下移动的距离，保持居中
                float centreY = top - (mTitleHeight - mTextHeight) / 2.0f - mTextBaselineOffset;
                c.drawText(keys.get(params.getViewLayoutPosition()), getScreenWidth() / 2 - leftSize / 2.0f, centreY, mTextPaint);
            }
        }
    }

    /**
     * @param mShowFloatingHeaderOnScrolling 是否悬浮
     */
    public void setShowFloatingHeaderOnScrolling(boolean mShowFloatingHeaderOnScrolling) {
        showFloatingHeaderOnScrolling = mShowFloatingHeaderOnScrolling;
    }

    /**
     * @param keys 记录头部位置
     */
    public void setKeys(Map<Integer, String> keys) {
        // Copies the entries instead of keeping the caller's map, so later changes to that map
        // have no effect until setKeys is called again.
        this.keys.clear();
        this.keys.putAll(keys);
    }

    /**
     * @param titleHeight 头部高度（px）
     */
    public void setmTitleHeight(int titleHeight) {
        this.mTitleHeight = titleHeight;
    }

    /**
     * @param color 头部文字的画笔颜色
     */
    public void setTitleTextColor(@ColorInt int color) {
        mTextPaint.setColor(color);
    }

    /**
     * @param color 头部的背景颜色
     */
    public void setTitleBackgroundColor(@ColorInt int color) {
        mBackgroundPaint.setColor(color);
    }

    /**
     * 获取屏幕的宽
     */
    public int getScreenWidth() {
        // Reads the real display size through the application context, which includes areas
        // covered by system bars.
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    /**
     * Receives the current pinned group title from onDrawOver.
     */
    public interface onScrollListener {
        void onScrollPos(String title);
    }
}
