/*
 * Hosts either a tabbed pager of child fragments or a single child fragment, whichever the
 * presenter requests through setViewPager or setFragment. The two containers are shown one at a
 * time. The title bar's right text toggles edit mode. That state is forwarded to the tab at
 * position whenever that tab is a LongVideoFragment. Changing tabs or receiving a "buy_refresh"
 * event turns edit mode off. position indexes mPresenter.mFragments, so it must track the pager
 * for the forwarding to reach the right child.
 */
package com.pelvitec.movie.lvideo.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseFragment;
import com.pelvitec.movie.commonres.adapter.NormalFragmentAdapter;
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.di.component.DaggerMyPurchaseComponent;
import com.pelvitec.movie.lvideo.mvp.contract.MyPurchaseContract;
import com.pelvitec.movie.lvideo.mvp.presenter.MyPurchasePresenter;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class MyPurchaseFragment extends HLWBaseFragment<MyPurchasePresenter> implements MyPurchaseContract.View {

    SmartTabLayout stWorks;
    ViewPager vpWorks;
    LinearLayout llLayout;
    LinearLayout llFragment;

    NormalFragmentAdapter adapter;

    /**
     * Current edit state. setStatus keeps it in line with the right title text and with the
     * current child.
     */
    private boolean isEdit=false;

    /**
     * Index of the selected tab. It follows the pager's current item.
     */
    public int position=0;
    @Override
    protected boolean asActivity() {
        return true;
    }

    @Override
    protected void initTitleBarView() {
        // The right text starts as the edit label. setStatus later swaps it for the cancel label
        // while editing.
        mTitleBarView.hasBackAndTitleAndRTxt(getString(R.string.svideo_my_buy),getString(R.string.common_edit));
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMyPurchaseComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_my_purchase, container, false);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initFindViewById();
    }

    @Override
    protected void onRightTitleClick() {
        super.onRightTitleClick();
        // When the current tab's list is empty, the tap does nothing, so edit mode cannot be
        // entered with nothing to edit.
        if (initNodataStatus()) return;
        isEdit = !isEdit;
        setStatus(isEdit);
    }

    /**
     * Returns true only when position falls inside mFragments and that entry is a
     * LongVideoFragment with zero items. With an empty fragment list and position 0, the size
     * check returns false before any lookup.
     */
    public boolean initNodataStatus(){
        if (mPresenter.mFragments.size() <= position) return false;
        Fragment fragment = mPresenter.mFragments.get(position);
        if (fragment instanceof LongVideoFragment) {
            if (((LongVideoFragment) fragment).getItemCount() == 0)
                return true;
        }
        return false;
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * The title text is updated even when no fragment exists at position. Only the forwarding to
     * the child is skipped by the range check below.
     */
    public void setStatus(boolean isEdit){
        this.isEdit = isEdit;
        if (isEdit) {
            mTitleBarView.updateRightTxt(getString(R.string.dialog_cancel));
        } else {
            mTitleBarView.updateRightTxt(getString(R.string.common_edit));
        }
        if (mPresenter.mFragments.size()<=position)return;
        Fragment fragment = mPresenter.mFragments.get(position);
        if (fragment instanceof LongVideoFragment) {
            ((LongVideoFragment) fragment).setData(this.isEdit);
        }
    }


    @Override
    public void setViewPager(List fragmentList, List tabsList,int type) {
        // Shows the tab-and-pager container and hides the single-fragment container. setFragment
        // does the reverse.
        llLayout.setVisibility(View.VISIBLE);
        llFragment.setVisibility(View.GONE);
        adapter = new NormalFragmentAdapter(getChildFragmentManager(), fragmentList, tabsList);
        vpWorks.setAdapter(adapter);
        stWorks.setViewPager(vpWorks);
        // A type of 2 opens the second tab, and any other type opens the first. For example, type
        // 2 selects item 1, and position becomes 1 below.
        if (type==2) {
            vpWorks.setCurrentItem(1);
        } else {
            vpWorks.setCurrentItem(0);
        }
        position = vpWorks.getCurrentItem();
        // The listener is attached after the initial item is chosen. That first choice does not
        // pass through onPageSelected, so position is taken from the pager directly.
        vpWorks.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // The parameter shadows the field, so the outer field is named explicitly.
                // setStatus(false) then leaves edit mode and sends false to the newly selected
                // child.
                MyPurchaseFragment.this.position = position;
                setStatus(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void setFragment(Fragment fragment) {
        // Hides the pager and shows the container that receives the single child fragment.
        llLayout.setVisibility(View.GONE);
        llFragment.setVisibility(View.VISIBLE);
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.ll_fragment,fragment);
        transaction.show(fragment);
        // commitAllowingStateLoss lets the add go through even after the host's state has been
        // saved. The cost is that this transaction may be missing after a state restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Handles events tagged buy_refresh. The int payload is not used, and edit mode is reset to
     * off.
     */
    @Subscriber(tag = "buy_refresh")
    public void refreshBuy(int type){
        setStatus(false);
    }

    /**
     * Looks up the pager, tab strip and both containers in the inflated layout. initWidget calls
     * it.
     */
    private void initFindViewById() {
        this.stWorks = (SmartTabLayout) this.findViewById(R.id.st_works);
        this.vpWorks = (ViewPager) this.findViewById(R.id.vp_works);
        this.llLayout = (LinearLayout) this.findViewById(R.id.ll_layout);
        this.llFragment = (LinearLayout) this.findViewById(R.id.ll_fragment);
    }
}
