/*
 * Shows a title line and a horizontally scrolling list of classification items that the user can
 * toggle on and off. It has two modes, and both reuse one RecyclerView: setData builds a flat
 * single-row list, and initVertcalRecyclerview shows the items grouped. In both modes a click is
 * ignored if it comes within 200 ms of the last accepted one, and a new selection is refused once
 * maxNum items are selected. An accepted click flips the item's flag, reports it to the listener
 * and refreshes the list. getSearchType and getSearchTypes convert between a flat list and groups
 * of three.
 */
package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.adapter.FilterClassificationHorizontalAdapter;
import com.pelvitec.movie.commonres.adapter.FilterClassificationVertcalAdapter;
import com.pelvitec.movie.commonres.utils.FilterUtils;
import com.pelvitec.movie.commonres.utils.TextStyleUtils;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.lvideo.bean.SearchTypep;

import java.util.ArrayList;
import java.util.List;

public class FilterClassificationNewView extends LinearLayout {

    RecyclerView rvList;
    private FilterClassificationHorizontalAdapter mFilterClassificationHorizontalAdapter;
    private FilterClassificationVertcalAdapter mFilterClassificationVertcalAdapter;
    /**
     * Shared by both click handlers. For example, with a click accepted at 1000 ms, a click at
     * 1150 ms is dropped and one at 1200 ms is accepted.
     */
    private long lastClickTime = 0;
    private long offset = 200L;
    /**
     * This class has no setter for the limit, so it stays at 5.
     */
    private int maxNum = 5;
    /**
     * Kept by setData; getSelectData checks it only to decide whether the horizontal adapter
     * exists.
     */
    private List<SearchTypep> mTypepList;
    private SelectTypeListener selectListener;
    TextView tvText;

    public FilterClassificationNewView(Context context) {
        this(context, null);
    }

    public FilterClassificationNewView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterClassificationNewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public void initView(AttributeSet attrs) {
        // The attributes are obtained and recycled straight away; no value is read from them.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FilterClassification);
        typedArray.recycle();
        View v = LayoutInflater.from(getContext()).inflate(R.layout.header_filter_classifcation_new, null, false);
        v.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(v);
        // Both views must be found before setText, which writes to tvText.
        rvList = (RecyclerView) v.findViewById(R.id.rv_list);
        tvText = (TextView) v.findViewById(R.id.tv_text);
        setText();
    }

    public void setText() {
        // Clearing first keeps repeated calls from appending the title twice.
        tvText.setText("");
        tvText.append(TextStyleUtils.specifyColorAndBoldAndSizeStyle(getContext(), getContext().getString(R.string.dialog_class), R.color.text_title, 16));
        tvText.append(TextStyleUtils.specifyColorAndSizeStyle(getContext(), getContext().getString(R.string.search_filter_class_tips), R.color.text_title, 12));
    }

    public void setData(List<SearchTypep> typepList) {
        mTypepList = typepList;
        // A null or empty list installs no adapter, but it still overwrites mTypepList, so
        // getSelectData then falls back to an empty list.
        if (null != typepList && typepList.size() > 0) {
            initHorizontalRecyclerview(typepList);
        }
    }

    public void initHorizontalRecyclerview(List<SearchTypep> typepList) {
        // One span in horizontal orientation gives a single row; removing the item animator stops
        // notifyItemChanged from animating a toggle.
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL);
        rvList.setItemAnimator(null);
        rvList.setLayoutManager(mStaggeredGridLayoutManager);
        mFilterClassificationHorizontalAdapter = new FilterClassificationHorizontalAdapter(1);
        rvList.setAdapter(mFilterClassificationHorizontalAdapter);
        mFilterClassificationHorizontalAdapter.setNewData(typepList);
        mFilterClassificationHorizontalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime >= offset) {
                    lastClickTime = currentTime;
                    // The limit is checked only when turning an item on, so deselecting is always
                    // allowed, even at the limit.
                    if (!mFilterClassificationHorizontalAdapter.getData().get(position).isSelect()) {
                        if (isMaxNum()) {
                            ToastUtils.showShort(String.format(AppManager.getAppManager().getTopActivity().getString(R.string.search_most_select), maxNum));
                            return;
                        }
                    }
                    mFilterClassificationHorizontalAdapter.getData().get(position).setSelect(!mFilterClassificationHorizontalAdapter.getData().get(position).isSelect());
                    if (null != selectListener) {
                        // The listener gets the item after its flag has flipped, together with its
                        // flat position.
                        selectListener.onChangeSearchType(mFilterClassificationHorizontalAdapter.getData().get(position), position);
                    }
                    // Only the clicked row is rebound.
                    mFilterClassificationHorizontalAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    public void initVertcalRecyclerview(List<List<SearchTypep>> typepList) {
        // A horizontal linear layout with vertical scrolling turned off.
        RecyclerView.LayoutManager layoutManager = provideLayoutManager();
        rvList.setLayoutManager(layoutManager);
        mFilterClassificationVertcalAdapter = new FilterClassificationVertcalAdapter();
        rvList.setAdapter(mFilterClassificationVertcalAdapter);
        mFilterClassificationVertcalAdapter.setNewData(typepList);
        mFilterClassificationVertcalAdapter.setOnItemFilterClickListener(new FilterClassificationVertcalAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int groupPos, int childPos) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime >= offset) {
                    lastClickTime = currentTime;
                    // The same rule as the flat mode, applied to the child at childPos inside
                    // group groupPos.
                    if (!mFilterClassificationVertcalAdapter.getData().get(groupPos).get(childPos).isSelect()) {
                        if (isVerticalMaxNum()) {
                            ToastUtils.showShort(String.format(AppManager.getAppManager().getTopActivity().getString(R.string.search_most_select), maxNum));
                            return;
                        }
                    }
                    mFilterClassificationVertcalAdapter.getData().get(groupPos).get(childPos).setSelect(!mFilterClassificationVertcalAdapter.getData().get(groupPos).get(childPos).isSelect());
                    if (null != selectListener) {
                        // In this mode the second argument is the group index, not the child's
                        // index.
                        selectListener.onChangeSearchType(mFilterClassificationVertcalAdapter.getData().get(groupPos).get(childPos), groupPos);
                    }
                    // The whole list is refreshed, because the changed item sits inside a group
                    // row.
                    mFilterClassificationVertcalAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Counts the selected items in the horizontal adapter, so setData must have built it. The
     * result is true only when the count equals maxNum; for example, 5 selected out of 8 gives
     * true.
     */
    public boolean isMaxNum() {
        int num = 0;
        for (int i = 0; i < mFilterClassificationHorizontalAdapter.getData().size(); i++) {
            if (mFilterClassificationHorizontalAdapter.getData().get(i).isSelect()) {
                num++;
            }
        }
        if (num == maxNum) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Counts selected items across all groups, using the flat list from getSearchTypes, and
     * compares the count with maxNum by equality.
     */
    public boolean isVerticalMaxNum() {
        int num = 0;
        for (int i = 0; i < getSearchTypes(mFilterClassificationVertcalAdapter.getData()).size(); i++) {
            if (getSearchTypes(mFilterClassificationVertcalAdapter.getData()).get(i).isSelect()) {
                num++;
            }
        }
        if (num == maxNum) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Splits the list into groups of three; a trailing incomplete group is added as the last group.
     */
    public List<List<SearchTypep>> getSearchType(List<SearchTypep> typepList) {
        // mList is the group being filled; it is added to lists when full and then replaced, so no
        // two groups share a list. An empty input returns an empty list.
        List<List<SearchTypep>> lists = new ArrayList<>();
        List<SearchTypep> mList = new ArrayList<>();
        for (int i = 0; i < typepList.size(); i++) {
            mList.add(typepList.get(i));
            // With 7 items the groups are 0-2, 3-5 and 6.
            if ((i + 1) % 3 == 0 || i == typepList.size() - 1) {
                lists.add(mList);
                mList = new ArrayList<>();
            }

        }
        return lists;
    }

    /**
     * Joins the groups in order and skips null or empty ones; for example, [[a,b],[],[c]] gives
     * [a,b,c].
     */
    public List<SearchTypep> getSearchTypes(List<List<SearchTypep>> typepList) {
        List<SearchTypep> lists = new ArrayList<>();
        for (int i = 0; i < typepList.size(); i++) {
            List<SearchTypep> mList = typepList.get(i);
            if (null == mList || mList.size() <= 0) {
                continue;
            }
            for (int j = 0; j < mList.size(); j++) {
                lists.add(mList.get(j));
            }
        }
        return lists;
    }

    public RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    /**
     * Reads only the horizontal adapter. With no stored data, an empty list goes to FilterUtils
     * instead, so the adapter is never touched.
     */
    public List<SearchTypep> getSelectData() {
        if (null != mTypepList && mTypepList.size() > 0) {
            return FilterUtils.getSelectClassificationInfo(mFilterClassificationHorizontalAdapter.getData());
        }
        return FilterUtils.getSelectClassificationInfo(new ArrayList<SearchTypep>());
    }

    public void setSelectListener(SelectTypeListener listener) {
        selectListener = listener;
    }

    /**
     * The second argument is the item position in the flat mode and the group index in the grouped
     * mode.
     */
    public interface SelectTypeListener {

        void onChangeSearchType(SearchTypep searchTypeCheckBean, int type);
    }
}
