package com.pelvitec.movie.lvideo.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.EditorBaseFragment;
import com.pelvitec.movie.commonres.adapter.NormalFragmentAdapter;
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.di.component.DaggerMyLVideoWorksComponent;
import com.pelvitec.movie.lvideo.mvp.contract.MyLVideoWorksContract;
import com.pelvitec.movie.lvideo.mvp.presenter.MyLVideoWorksPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * The user's works of one kind (argument "video_type": 1 long, 2 short) in three tabs: released,
 * under review, taken down. Argument "position" picks the tab shown first.
 */
@Route(path = "/little_video/MyLVideoWorksFragment")
public class MyLVideoWorksFragment extends EditorBaseFragment<MyLVideoWorksPresenter> implements MyLVideoWorksContract.View {
    /** The tab of the works under review. */
    static final int REVIEW_POSITION = 1;

    private ViewPager viewPager;
    private int position;
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMyLVideoWorksComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_attention_and_fan, container, false);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        viewPager = findViewById(R.id.view_pager);
        SmartTabLayout tabLayout = findViewById(R.id.smart_tab_layout);
        String[] titles = getResources().getStringArray(R.array.works_status);
        // the pages are made once: a view made again shows the same pages, which edit mode reaches
        for (int i = fragments.size(); i < titles.length; i++) {
            WorksListFragment fragment = new WorksListFragment();
            fragment.setType(i);
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            // from the arguments: the presenter reads them only after initWidget
            bundle.putInt("video_type", getArguments() == null ? 0 : getArguments().getInt("video_type"));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        viewPager.setAdapter(new NormalFragmentAdapter(getChildFragmentManager(), fragments, Arrays.asList(titles)));
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(position, false);
        // a tab change leaves edit mode, as Posts does
        tabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                EventBus.getDefault().post(true, "upload_edit");
            }
        });
    }

    /** Edit mode, as My works hands it to each kind: the tabs whose lists are made show or leave it. */
    @Override
    public void setData(Object data) {
        for (Fragment page : fragments) if (page.getView() != null) ((WorksListFragment) page).setStatusAndTop((Boolean) data, false);
    }

    @Override
    public int getDataSize() {
        Fragment page = viewPager == null ? null : fragments.get(viewPager.getCurrentItem());
        return page != null && page.getView() != null ? ((WorksListFragment) page).getDataSize() : 0;
    }

    @Override
    public void initView(int position) {
        this.position = position;
        if (viewPager != null) viewPager.setCurrentItem(position, false);
    }

    @Override
    public void showReviewPosition() {
        initView(REVIEW_POSITION);
    }
}
