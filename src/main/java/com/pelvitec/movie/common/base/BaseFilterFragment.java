/*
 * Base fragment for filterable video lists. It builds a MyRecyclerView of BaseLongVideoAdapter
 * rows whose headers hold filter label rows, a classification picker and a layout-switch icon. It
 * also shows a floating filter bar once the list scrolls past its header. initWidget must run
 * first because it creates every view the other methods touch. Subclasses feed data through
 * refreshTabDataSuccess and setClassificationDatas and receive tab clicks in setSearchInfo. A map
 * of chosen values keyed by row index drives the summary text in the floating bar.
 */
package com.pelvitec.movie.common.base;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.StringUtils;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.DeviceUtils;
import com.pelvitec.movie.common.R;
import com.pelvitec.movie.common.mvp.model.adapter.BaseLongVideoAdapter;
import com.pelvitec.movie.commonres.adapter.FilterTypeAdapter;
import com.pelvitec.movie.commonres.recyclerview.MyRecyclerView;
import com.pelvitec.movie.commonres.recyclerview.decoration.RvDivider;
import com.pelvitec.movie.commonres.utils.AnimationUtil;
import com.pelvitec.movie.commonres.utils.FilterUtils;
import com.pelvitec.movie.commonres.widget.FilterClassificationNewView;
import com.pelvitec.movie.commonres.widget.filter.FilterLabelAdapter;
import com.pelvitec.movie.commonres.widget.filter.FilterLabelView;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.content.bean.VideoDataBean;
import com.pelvitec.movie.commonservice.lvideo.bean.SearchTypep;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseFilterFragment<P extends IPresenter> extends HLWBaseFragment<P> implements MyRecyclerView.OnRefreshListener {

    public MyRecyclerView rvList;//recycleview

    public RecyclerView mClassificationRecyclerView;//分类

    private LinearLayout mLlFilter;
    private View header;

    public BaseLongVideoAdapter mMovieAdapter;

    /**
     * Running sum of every dy since the last reset, compared against the header height to decide
     * when the floating bar appears. It goes back to 0 whenever the list is sent to the top.
     */
    public int distance = 0;//首次滑动的距离
    /**
     * True while the floating bar mLlFilter is shown, so the show or hide animation does not
     * restart on every scroll event.
     */
    boolean visible = false;//header是否隐藏
    private TextView mTvFilter;//筛选标签
    private FilterTypeAdapter mFilterTypeAdapter;

    private boolean showType;//展现类型 true为大图
    public FilterLabelView flvAvFilter;//筛选布局
    public FilterLabelView flvAvMoreFilter;//更多布局
    private FilterClassificationNewView headClassificationNewView;
    private TextView tvMore;
    private RelativeLayout rlClassification;
    /**
     * True means the more-filter row is collapsed: the first tvMore click flips this to false and
     * reveals that row.
     */
    private boolean showMore = true;//默认展开更多筛选
    private LinearLayout view;//放到分类筛选布局之后的空位
    public ImageView showIcon;
    public View flShowModuleView;
    /**
     * Row index to chosen value. It is null until initMap runs, so calling setFilterInfo before
     * the tab data arrives would throw.
     */
    private Map map;


    @Override
    public void initWidget() {
        super.initWidget();
        mTvFilter = (TextView) findViewById(R.id.tv_filter);
        rvList = (MyRecyclerView) findViewById(R.id.recycler_new_view);
        rvList.setPageNum(12);  // 设置默认的页数
        mClassificationRecyclerView = (RecyclerView) findViewById(R.id.rv_classification);
        mLlFilter = (LinearLayout) findViewById(R.id.ll_filter);
        rlClassification = (RelativeLayout) findViewById(R.id.rl_classification);

        // Order matters here. The header views and their listeners come first, the chip adapter
        // exists before any classification selection can call into it, and initIcon needs the
        // showIcon created by showModuleView.
        initHeadView();// 头部筛选

        initClassificationView();// 分类布局

        initPlaceHolder();//占位

        initFilterTypeRecyclerView();//选中分类recyclerview

        mLlFilter.setOnClickListener(view -> {
            //滚动到顶部
            rvList.getListview().smoothScrollToPosition(0);
            // The smooth scroll is followed by an immediate jump, so the list lands at the top at
            // once. distance is zeroed because the running sum no longer matches the position.
            rvList.getListview().scrollToPosition(0);
            distance = 0;
        });

        initRecyclerView();
        showModuleView(); //显示切换布局
        initIcon();
    }

    /**
     * 初始化列表
     */
    protected void initRecyclerView() {
        rvList.setLayoutManager(getLayoutManager());
        //影视通用图集
        mMovieAdapter = new BaseLongVideoAdapter(25);
        // The value 25 given to the adapter is the same key used with SessionManager in initIcon
        // and the icon click; keep them equal when changing either.
        rvList.setAdapter(mMovieAdapter);

        rvList.setHeaderAndEmpty(true);
        rvList.getListview().setHasFixedSize(true);
        rvList.setListener(this);

        rvList.setScrollMode(false);

        rvList.showBtnEmpty(false);

        rvList.getListview().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // Without a head view there is no height to compare against, so the bar is
                    // left as it is.
                    if (rvList.getHeadView() == null)
                        return;
                    float height = rvList.getHeadView().getHeight();
                    distance += dy;

                    // Example: with a header 300 px tall, scrolls of 200 then 150 give a distance
                    // of 350, which shows the bar; scrolling back 100 gives 250 and hides it. A
                    // distance exactly equal to the height changes nothing.
                    if (distance > height && !visible) {
                        visible = true;
                        mLlFilter.setVisibility(View.VISIBLE);
                        AnimationUtil.setStartAlphaAnimation(mLlFilter);

                    } else if (distance < height && visible) {
                        visible = false;
                        mLlFilter.setVisibility(View.GONE);
                        AnimationUtil.setStopAlphaAnimation(mLlFilter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 添加头部
     */
    public void addAvHeadHeader() {
        // Header order in the list is the filter rows, then the classification picker, then the
        // layout-switch row; addSVideoHeader adds the same three in the same order.
        rvList.addHeader(header);
        rvList.addHeader(headClassificationNewView);  // 添加的分类布局
        rvList.addHeader(flShowModuleView);
        tvMore.setVisibility(View.VISIBLE);
    }

    public void addSVideoHeader() {
        rvList.addHeader(header);
        rvList.addHeader(headClassificationNewView);
        rvList.addHeader(flShowModuleView);
        tvMore.setVisibility(View.VISIBLE);
    }

    /**
     * 可以进行不同的设置，一般就是分为stage 瀑布流的布局和普通的线性列表布局
     *
     * @return 列表的布局方式
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    /**
     * 筛选分类
     */
    public void initFilterTypeRecyclerView() {
        RecyclerView.LayoutManager layoutManager = provideLayoutManager();
        this.mClassificationRecyclerView.setLayoutManager(layoutManager);
        this.mFilterTypeAdapter = new FilterTypeAdapter();
        // Puts transparent 10 dp gaps between chips, and also before the first chip and after the
        // last.
        RvDivider rvDivider = new RvDivider.Builder(getContext())
                .color(Color.TRANSPARENT)
                .widthDp(10)
                .type(RvDivider.DividerType.TYPE_WITH_START_END)
                .build();
        mClassificationRecyclerView.addItemDecoration(rvDivider);
        mClassificationRecyclerView.setAdapter(mFilterTypeAdapter);
        // Tapping a chosen-classification chip only returns the list to the top and resets
        // distance; it does not change the selection.
        mFilterTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            //滚动到顶部
            rvList.getListview().smoothScrollToPosition(0);
            rvList.getListview().scrollToPosition(0);
            distance = 0;
        });
    }


    /**
     * 加载头部
     */
    public void initHeadView() {
        //筛选项
        header = LayoutInflater.from(getActivity()).inflate(R.layout.include_filter_header, null, false);
        // Both label views live inside the inflated header, so they exist only after this method
        // has run.
        flvAvFilter = (FilterLabelView) header.findViewById(R.id.flv_movie_filter);
        flvAvMoreFilter = (FilterLabelView) header.findViewById(R.id.flv_new_movie_filter);
        tvMore = (TextView) header.findViewById(R.id.tv_more_filter);

        initFilterListener();
    }

    public void initFilterListener() {
        /**
         * 筛选点击监听
         */
        flvAvFilter.setOnTabClickListener((type, position, value) -> setSearchInfo(type, position, value));
        /**
         *更多
         */
        flvAvMoreFilter.setOnTabClickListener(new FilterLabelAdapter.ClickListener() {
            // The + 2 lines up with the map keys only when the main filter has two rows, because
            // refreshTabDataSuccess appends the more rows after the main ones.
            @Override
            public void onItemCLickListener(int type, int position, String value) {
                // 更多筛选的类型下标接在前面的筛选之后，所以加2
                setSearchInfo(type + 2, position, value);
            }
        });
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showMore true means collapsed. Clicking sets it to false, switches the label to
                // the fold text and shows the more row; the else branch reverses all three.
                if (showMore) {
                    showMore = false;
                    tvMore.setText(R.string.search_video_fold);
                    showMoreFilter(!showMore);
                } else {
                    showMore = true;
                    tvMore.setText(R.string.search_video_more_filter);
                    showMoreFilter(!showMore);
                }
                // showMore true picks the unfold icon, and false picks the up icon.
                showIcon(tvMore, showMore);
            }
        });
    }

    /**
     * 展示更多筛选
     *
     * @param show 是否显示
     */
    public void showMoreFilter(Boolean show) {
        flvAvMoreFilter.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置展开/收起图标
     *
     * @param show 是否显示展开图标
     */
    public void showIcon(TextView tv, Boolean show) {
        // Sets the drawable on the left side and clears the other three sides; the padding is 4 dp
        // converted to pixels.
        tv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), show ? R.mipmap.commu_req_fliter_unfold : R.mipmap.commu_req_fliter_up), null, null, null);
        tv.setCompoundDrawablePadding((int) DeviceUtils.dpToPixel(getActivity(), 4));
    }

    public void initPlaceHolder() {
        view = new LinearLayout(getActivity());
        // Full-width spacer 8 dp tall.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) DeviceUtils.dpToPixel(getActivity(), 8));
        view.setLayoutParams(params);
    }

    public void initClassificationView() {
        headClassificationNewView = new FilterClassificationNewView(getActivity());
        // Stays hidden until setClassificationDatas supplies data.
        headClassificationNewView.setVisibility(View.GONE);
        headClassificationNewView.setSelectListener((typep, index) -> {
            // A non-empty selection shows the chip row and loads it with the selected items, while
            // an empty or null selection hides the row. The hook below receives the selection
            // either way, null included.
            if (headClassificationNewView.getSelectData() != null && headClassificationNewView.getSelectData().size() > 0) {
                rlClassification.setVisibility(View.VISIBLE);
                mFilterTypeAdapter.setNewData(headClassificationNewView.getSelectData());
            } else {
                rlClassification.setVisibility(View.GONE);
            }
            setClassificationValue(headClassificationNewView.getSelectData());
        });
    }

    /**
     * 设置分类数据
     * @param typeps 分类数据
     */
    public void setClassificationDatas(List<SearchTypep> typeps) {
        headClassificationNewView.setVisibility(View.VISIBLE);
        headClassificationNewView.setData(typeps);
    }

    /**
     * 添加筛选布局
     * @param datas 筛选布局数据
     * @param moreData 更多筛选布局数据
     */
   public void refreshTabDataSuccess(List<List<String>> datas,List<List<String>> moreData) {
        header.setVisibility(View.VISIBLE);

        flvAvFilter.setDataList(datas);
        flvAvMoreFilter.setDataList(moreData);
        // Appends the more rows onto the caller's own datas list. Afterwards datas holds the main
        // rows followed by the more rows, so the more rows get indices starting at the original
        // size of datas.
        datas.addAll(moreData);
        initMap(datas);
    }

    /**
     * 初始化类型map
     * @param datas 筛选数据
     */
    public void initMap(List<List<String>> datas) {
        // Each row's first entry is taken as its starting value. Example: rows [All, Action] and
        // [Any, HD] give {0: All, 1: Any}. An empty row would throw at get(0).
        map = new HashMap();
        for (int i = 0; i < datas.size() ; i++) {
            map.put(i, datas.get(i).get(0));
        }
        mTvFilter.setText(FilterUtils.getFilterValue(map));
    }

    /**
     * 修改筛选
     */
    public void setFilterText() {
        mTvFilter.setText(StringUtils.emptyString(FilterUtils.getFilterValue(map)));
    }

    /**
     * 添加筛选条件
     */
    public void setFilterInfo(int index,String value) {
        map.put(index,value);
        setFilterText();
    }

    /**
     *
     * @return 设置recyclerview的布局方式
     */
    public RecyclerView.LayoutManager provideLayoutManager() {
        // Horizontal list with vertical scrolling turned off.
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }


    /**
     * 加载切换view布局
     */
    public void showModuleView() {
        flShowModuleView = LayoutInflater.from(getActivity()).inflate(R.layout.include_filter_text, null, false);
        showIcon = (ImageView) flShowModuleView.findViewById(R.id.iv_icon);
        // A click flips the stored show type for key 25, reads it back into the icon, then rebinds
        // the list.
        showIcon.setOnClickListener(new HOnClickListener(1000) {
            @Override
            public void onMultiClick(View view) {
                // 切换展现类型
                SessionManager.getDefault().negateShowType(25);
                // 图标显示变化
                initIcon();
                showType();
            }
        });
    }

    /**
     * 根据type判断显示哪张图标
     */
    public void initIcon() {
        // The field is refreshed from SessionManager on every call, so it follows the stored
        // setting after each toggle.
        showType = SessionManager.getDefault().getShowType(25);
        if (showType) {
            showIcon.setImageResource(R.mipmap.common_nav_module_abbre);
        } else {
            showIcon.setImageResource(R.mipmap.common_nav_module_list);
        }

    }

    /**
     * 刷新类型
     */
    public void showType() {
        List<VideoDataBean> data =mMovieAdapter.getData();
        // Hands the adapter its own current list so every row is bound again after a show-type
        // change.
        mMovieAdapter.setNewData(data);
    }



    /**
     * 设置筛选接口
     */
    protected abstract void setSearchInfo(int type, int position, String value);

    /**
     * Called after every classification selection with the current selection, which may be null or
     * empty; it does nothing unless a subclass overrides it.
     */
    public void setClassificationValue(List<SearchTypep> list) {

    }
}
