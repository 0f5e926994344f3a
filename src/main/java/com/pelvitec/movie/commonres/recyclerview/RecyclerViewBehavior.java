/*
 * CoordinatorLayout behaviour that keeps a PullToRefreshRecyclerView directly below any
 * LinearLayout sibling and moves it as that sibling moves.
 */
package com.pelvitec.movie.commonres.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class RecyclerViewBehavior extends CoordinatorLayout.Behavior<PullToRefreshRecyclerView> {

    public RecyclerViewBehavior() {
    }

    public RecyclerViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //依赖链接布局变化的回调
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, PullToRefreshRecyclerView child, View dependency) {
        //依赖布局上下移动的距离
        float translationY = dependency.getHeight() + dependency.getTranslationY();

        // For example, a dependency of height 200 with translationY -250 gives -50, which is
        // clamped to 0 so the list never goes above the parent's top.
        if (translationY < 0) {
            translationY = 0;
        }

        //移动RecyclerView
        child.setY(translationY);

        // Returning true tells CoordinatorLayout that the child's position changed.
        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, PullToRefreshRecyclerView child, View dependency) {
        // 希望recyclerview能跟随另一个 view的变化而变化，则返回true， 并重写{@link #onDependentViewChanged(CoordinatorLayout,
        // View, View)}方法
        return dependency instanceof LinearLayout;
    }
}
