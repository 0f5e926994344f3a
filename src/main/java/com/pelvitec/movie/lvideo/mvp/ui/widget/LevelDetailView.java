/*
 * A vertical layout that inflates a level table and fills it with rows. The constructor wires the
 * inflated list to a single adapter, and setData hands each new list to that adapter, which
 * replaces the rows shown. The adapter holds all of the data, and the view itself keeps none.
 */
package com.pelvitec.movie.lvideo.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitec.movie.commonservice.lvideo.bean.LevelDataBean;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.mvp.ui.adapter.LevelDetailAdapter;

import java.util.List;

/**
 * The table of the uploaders' levels in the level center: one row a level.
 */
public class LevelDetailView extends LinearLayout {
    private final LevelDetailAdapter adapter = new LevelDetailAdapter();

    public LevelDetailView(Context context) {
        this(context, null);
    }

    public LevelDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Attaches the inflated layout to this view, so the layout must contain rv_level or the
        // next lines fail.
        LayoutInflater.from(context).inflate(R.layout.widget_level_detail, this, true);
        RecyclerView recyclerView = findViewById(R.id.rv_level);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Leaves scrolling to an enclosing scroll container, so the table scrolls with its page
        // rather than on its own.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.bindToRecyclerView(recyclerView);
    }

    public void setData(List<LevelDataBean.LevelListBean> levelList) {
        adapter.setNewData(levelList);
    }
}
