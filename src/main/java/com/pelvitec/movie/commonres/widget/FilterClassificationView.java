/*
 * Wraps a GridViewPager that pages a grid of classification items. setDatas builds the adapter
 * with transparent spacing and installs a click handler. The handler drops clicks within 200 ms of
 * the last accepted one, refuses new selections once maxNum are selected, toggles the item, tells
 * the listener and redraws the pager. setDatas must run before isMaxNum, getDatas or
 * getSelectData, because they all read the adapter.
 */
package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.adapter.FilterClassificationAdapter;
import com.pelvitec.movie.commonres.recyclerview.decoration.RvDivider;
import com.pelvitec.movie.commonres.utils.FilterUtils;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.lvideo.bean.SearchTypep;

import java.util.List;

public class FilterClassificationView extends LinearLayout {

    private GridViewPager mGridViewPager;
    private FilterClassificationAdapter mFilterClassificationAdapter;
    /**
     * Starts at 0, so the first click always passes the 200 ms check.
     */
    private long lastClickTime;
    private long offset = 200L;
    /**
     * Defaults to 5; setMaxNum changes it, and the new value applies from the next click.
     */
    private int maxNum = 5;

    private SelectTypeListener selectListener;

    public FilterClassificationView(Context context) {
        this(context, null);
    }

    public FilterClassificationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterClassificationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public void initView(AttributeSet attrs) {
        // The styled attributes are recycled without being read.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FilterClassification);
        typedArray.recycle();
        View v = LayoutInflater.from(getContext()).inflate(R.layout.header_filter_classification, null, false);
        v.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(v);
        mGridViewPager = (GridViewPager) v.findViewById(R.id.gp_list);
    }

    public void setDatas(List<SearchTypep> typepList) {
        // Each call makes a new adapter, which replaces the previous one along with its click
        // handler.
        mFilterClassificationAdapter = new FilterClassificationAdapter(R.layout.item_filter_classification, typepList);
        RvDivider rvDivider1 = new RvDivider.Builder(getContext())
                .color(Color.TRANSPARENT)
                .widthDp(10)
                .type(RvDivider.DividerType.TYPE_WITH_START_END)
                .build();
        mFilterClassificationAdapter.setItemDecoration(rvDivider1);
        mGridViewPager.setGVPAdapter(mFilterClassificationAdapter);
        mFilterClassificationAdapter.setOnItemClickListener((View view, int position, SearchTypep searchTypep) -> {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime >= offset) {
                lastClickTime = currentTime;
                // Only turning an item on is limited; turning one off always goes through.
                if (!searchTypep.isSelect()) {
                    if (isMaxNum()) {
                        ToastUtils.showShort(String.format(AppManager.getAppManager().getTopActivity().getString(R.string.search_most_select), maxNum));
                        return;
                    }
                }
                // The new flag is the inverse of the clicked item's flag, written to the adapter's
                // item at the same position.
                mFilterClassificationAdapter.getDatas().get(position).setSelect(!searchTypep.isSelect());
                if (null != selectListener) {
                    selectListener.onChangeSearchType(mFilterClassificationAdapter.getDatas().get(position), position);
                }
                // The pager is asked to redraw, because the adapter is not notified directly.
                mGridViewPager.onDataChanged();
            }
        });
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public boolean isMaxNum() {
        int num = 0;
        for (int i = 0; i < mFilterClassificationAdapter.getDatas().size(); i++) {
            if (mFilterClassificationAdapter.getDatas().get(i).isSelect()) {
                num++;
            }
        }
        // Uses >=, so lowering the limit below the current count still blocks new picks; for
        // example, with 4 selected, setMaxNum(3) makes this true.
        if (num >= maxNum) {
            return true;
        } else {
            return false;
        }
    }

    public List<SearchTypep> getDatas() {
        return mFilterClassificationAdapter.getDataList();
    }

    /**
     * Passes the adapter's current list to FilterUtils to pick out the selected items.
     */
    public List<SearchTypep> getSelectData() {
        return FilterUtils.getSelectClassificationInfo(getDatas());
    }

    public void setSelectListener(SelectTypeListener listener) {
        selectListener = listener;
    }

    public interface SelectTypeListener {

        void onChangeSearchType(SearchTypep searchTypeCheckBean, int type);
    }
}
