/*
 * Shows a list of MyListBean items in a four-column grid inside a compound LinearLayout view.
 * Every constructor chains to the three-argument one, which calls initView. initView inflates the
 * layout, finds the RecyclerView and builds the adapter and grid, so setData works once
 * construction returns. The grid cannot scroll in either direction, so its rows are laid out
 * inside whatever scrolls around this view. setListener only stores a callback with four actions.
 */
package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.adapter.MyListAdapter;
import com.pelvitec.movie.commonres.entity.MyListBean;

import java.util.List;

public class MyListView extends LinearLayout {
    private MyListAdapter mMyListAdapter;
    private RecyclerView rvList;
    private RecyclerView.LayoutManager mLayoutManager;
    private OnPersonItemListener onPersonItemListener;
    private long time;

    public MyListView(Context context) {
        this(context, null);
    }

    public MyListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // Inflated with no parent and not attached, so the root's XML layout params are ignored;
        // the next line sets MATCH_PARENT in both directions before adding it.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.widget_my_list_view, null, false);
        v.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(v);

        // Must be found before initRecyclerView, which uses rvList directly.
        rvList = v.findViewById(R.id.rv_list);
        initRecyclerView();
    }

    public void initRecyclerView() {
        mMyListAdapter = new MyListAdapter(1);
        // Four spans per row: six items give one full row of four and a second row of two.
        mLayoutManager = new GridLayoutManager(getContext(), 4) {
            /**
             *  禁止横向滚动
             */
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
            /**
             *  禁止纵向滚动
             */
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(mMyListAdapter);
    }


    public void setData(List<MyListBean> list) {
        mMyListAdapter.setNewData(list);
    }


    public interface OnPersonItemListener {
        void onCache();

        void onPlayRecord();

        void onCollect();

        void myBuyVideo();
    }

    public void setListener(OnPersonItemListener onPersonItemListener) {
        this.onPersonItemListener = onPersonItemListener;
    }
}
