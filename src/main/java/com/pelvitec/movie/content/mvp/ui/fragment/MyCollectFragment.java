/*
 * Hosts the collection tabs in a ViewPager, with the tab fragments and titles supplied by the
 * MultiBrandCtl that RunEnv provides for this package. The title bar's right text toggles edit
 * mode: setStatus updates the label and forwards the flag to the current tab through
 * BaseFragment.setData. Switching tabs saves the index in the session config and leaves edit mode.
 * A touch listener registered on the host activity by reflection hides the soft keyboard when a
 * finger lifts, and onDestroy unregisters it under the same key. initWidget must run before any
 * title click or event, because every edit-mode path reads mFragmentList.
 */
package com.pelvitec.movie.content.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.util.KeyboardUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseFragment;
import com.pelvitec.movie.common.base.HLWBasePageFragment;
import com.pelvitec.movie.commonres.adapter.HistoryFragmentAdapter;
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.commonsdk.utils.ReflectUtils;
import com.pelvitec.movie.commonservice.app.bean.DispatchOnTouchListener;
import com.pelvitec.movie.commonservice.cache.entity.SessionSysConfig;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.content.R;
import com.pelvitec.movie.content.di.component.DaggerMyCollectComponent;
import com.pelvitec.movie.content.mvp.contract.MyCollectContract;
import com.pelvitec.movie.content.mvp.model.api.MultiBrandCtl;
import com.pelvitec.movie.content.mvp.presenter.MyCollectPresenter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

@Route(path = "/content/MyCollectFragment")
public class MyCollectFragment extends HLWBaseFragment<MyCollectPresenter> implements MyCollectContract.View {

    public static MyCollectFragment newInstance() {
        MyCollectFragment fragment = new MyCollectFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private ViewPager viewPager;
    private List<Fragment> mFragmentList;
    /**
     * Index of the visible tab into mFragmentList. It changes only in onPageSelected, so it stays
     * 0 when there is no tab strip.
     */
    private int position;
    private SmartTabLayout viewpagertab;

    private MultiBrandCtl pMultiBrandCtl;//多品牌
    private SessionSysConfig sessionSysConfig;

    private HLWBasePageFragment actressCollectFragment;
    private HLWBasePageFragment longCollectFragment;
    private HLWBasePageFragment shortCollectFragment;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMyCollectComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_collect, container, false);
    }

    private void registerTouchListener() {
        // The array is passed as the reflected method's argument list: a key, then the listener.
        // The key must match the one in onDestroy.
        Object[] objs = new Object[2];
        objs[0] = "key_touch_my_like";
        //键盘
        objs[1] = new DispatchOnTouchListener() {
            @Override
            public boolean onTouch(MotionEvent ev) {
                if(ev.getAction() == MotionEvent.ACTION_UP) {
                    if(KeyboardUtils.isSoftInputVisible(getHActivity())){
                        KeyboardUtils.hideSoftInput(getHActivity());
                    }

                }
                // Returning false leaves the event unconsumed, so normal touch handling still
                // runs.
                return false;
            }
        };
        // Failure is only printed, so an activity without this method still shows the page, just
        // without keyboard hiding.
        try {
            ReflectUtils
                    .reflect(getActivity())
                    .method("registerOnTouchListener", objs)
                    .get();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasBackAndTitleAndRTxt(getString(R.string.svideo_my_like), getString(R.string.common_edit));
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    protected void onRightTitleClick() {
        // An empty current tab can't enter edit mode, but it can still leave it, so the title
        // button never gets stuck on the cancel label.
        if (initNodataStatus() && !getEdit()) {
            return;
        }
        // The flag is toggled first, so setStatus receives the new state.
        setEdit(!getEdit());
        setStatus(getEdit());
    }


    @Override
    public void initWidget() {
        viewPager = (ViewPager) getView().findViewById(R.id.viewpager_collection);
        viewpagertab = (SmartTabLayout) getView().findViewById(R.id.viewpagertab);

        pMultiBrandCtl = (MultiBrandCtl) RunEnv.
                getInstance().
                fetchMultiBrandCtl("com.pelvitec.movie.content");
        sessionSysConfig = SessionManager.getDefault().getSessionSysConfig();

        mFragmentList = new ArrayList<>();
        mFragmentList.addAll(pMultiBrandCtl.
                providerTabFragments());

        String[] titles = pMultiBrandCtl.
                providerTitles(getActivity());

        HistoryFragmentAdapter adapter = new HistoryFragmentAdapter(getChildFragmentManager(), mFragmentList, titles);
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side alive, so tab fragments and their lists aren't
        // rebuilt on every switch.
        viewPager.setOffscreenPageLimit(3);
        initTabView();

        registerTouchListener();
    }

    private void initTabView() {

        // With a single-page brand, the tab strip is hidden and the edit label blanked, and no
        // page listener is attached.
        if(!pMultiBrandCtl.providerHasTab()) {
            viewpagertab.setVisibility(View.GONE);
            mTitleBarView.updateRightTxt("");
            return;
        }

        viewpagertab.setViewPager(viewPager);
        viewpagertab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                MyCollectFragment.this.position = position;

                // The selected tab is written back to the session so the chosen collection type
                // persists.
                sessionSysConfig.setCollectType(position);
                SessionManager
                        .getDefault()
                        .setSessionSysConfig(sessionSysConfig);

                // Each tab switch ends edit mode and pushes false to the newly selected fragment.
                setStatus(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private boolean isEdit;

    public void setStatus(boolean editStatus) {
        isEdit = editStatus;
        if (editStatus) {
            mTitleBarView.updateRightTxt(getString(R.string.dialog_cancel));
        } else {
            mTitleBarView.updateRightTxt(getString(R.string.common_edit));
        }

        ((BaseFragment) mFragmentList.get(position)).setData(isEdit);
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public boolean getEdit() {
        return this.isEdit;
    }

    public boolean initNodataStatus() {
        // True only when the current page is an HLWBasePageFragment with zero items; other
        // fragment types count as having data.
        Fragment fragment = mFragmentList.get(position);
        if (fragment instanceof HLWBasePageFragment && ((HLWBasePageFragment) fragment).getItemCount() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Data isn't used here; edit flags flow downward to the tabs instead.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Any post with this tag drops edit mode; the int payload is ignored.
     */
    @Subscriber(tag = "collect_refresh")
    public void refreshCollect(int temp) {
        setStatus(false);
    }

    @Override
    protected boolean asActivity() {
        return true;
    }

    public MyCollectFragment() {}
    @Override
    public void onDestroy() {
        try {
            ReflectUtils.reflect(getActivity())
                    .method("unregisterOnTouchListener", "key_touch_my_like")
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
