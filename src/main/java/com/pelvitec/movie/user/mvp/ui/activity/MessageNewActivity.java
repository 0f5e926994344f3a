/*
 * Runs a three-tab message screen whose ViewPager pages are the user, system and feedback message
 * lists. Dagger injects the presenter first; then initWidget calls initView, which builds the
 * fragments in the same order as the position constants and the titles array. A page listener
 * calls firstRequest on the system or feedback fragment when that tab is selected. The contract's
 * red-dot callbacks have empty bodies here, so they change nothing on screen.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.commonres.adapter.HistoryFragmentAdapter;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.di.component.DaggerMessageNewComponent;
import com.pelvitec.movie.user.mvp.contract.MessageNewContract;
import com.pelvitec.movie.user.mvp.presenter.MessageNewPresenter;
import com.pelvitec.movie.user.mvp.ui.fragment.FeedBackFragment;
import com.pelvitec.movie.user.mvp.ui.fragment.SystemMessageFragment;
import com.pelvitec.movie.user.mvp.ui.fragment.UserMessageFrament;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter registers this screen under this path, so other modules can open it by the string alone.
 */
@Route(path = "/user/MessageNewActivity")
@Deprecated
public class MessageNewActivity extends HLWBaseActivity<MessageNewPresenter> implements
		MessageNewContract.View {

	//用户消息
	public static final int USER_MESSAGE = 0;
	//系统消息
	public static final int SYSTEM_MESSAGE = 1;
	//客户反馈
	public static final int FEEDBACK_MESSAGE = 2;

	//标题
	private String[] titles = {"用户消息",
			"系统消息",
			"客户反馈"};

	/**
	 * Stays null until initView runs from initWidget.
	 */
	ViewPager viewpagerCollection;

	/**
	 * List index is the page position: 0 user, 1 system, 2 feedback. It must stay in step with
	 * titles and the three position constants.
	 */
	private List<Fragment> mFragmentList;
	//用户消息
	private UserMessageFrament mUserMessageFrament;
	//系统消息
	private SystemMessageFragment mSystemMessageFragment;
	//客户反馈
	private FeedBackFragment mFeedBackFragment;

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		// The builder gets the app component and this activity as the view, and then injects this
		// instance.
		DaggerMessageNewComponent//如找不到该类,请编译一下项目
				.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_message_new;
	}

	@Override
	protected void initTitleBarView() {
		// The right-hand text starts empty; updateRightTitle can fill it in later.
		mTitleBarView.hasBackAndTitleAndRTxt("我的消息", "");
		mTitleBarView.chooseWhiteTheme();
	}

	@Override
	protected void onRightTitleClick() {
		super.onRightTitleClick();
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		// Runs after the base class has finished its own widget setup.
		initView();
	}

	/**
	 * A contract callback that is a no-op here, so no badge appears for any tab.
	 */
	@Override
	public void showUserMessagePoint(boolean isShowPoint) {
	}

	@Override
	public void showSystemMessagePoint(boolean isShowPoint) {
	}

	@Override
	public void showFeedBackMessagePoint(boolean isShowPoint) {

	}

	public void initView() {
		viewpagerCollection = findViewById(R.id.viewpager_collection);
		//添加Fragment
		mUserMessageFrament = new UserMessageFrament();
		mSystemMessageFragment = new SystemMessageFragment();
		mFeedBackFragment = new FeedBackFragment();

		// The add order sets each page's position. Reordering the adds without also changing the
		// constants would make onPageSelected refresh the wrong fragment.
		mFragmentList = new ArrayList<>();
		mFragmentList.add(mUserMessageFrament);
		mFragmentList.add(mSystemMessageFragment);
		mFragmentList.add(mFeedBackFragment);
		// The adapter takes the fragment manager, the pages and the titles; titles[i] labels page
		// i.
		HistoryFragmentAdapter mAdapter = new HistoryFragmentAdapter(getSupportFragmentManager(), mFragmentList, titles);

		viewpagerCollection.setAdapter(mAdapter);
		// With only three pages, a limit of 3 keeps every page inside the retained range, so none
		// of the fragments is torn down by swiping.
		viewpagerCollection.setOffscreenPageLimit(3);
		// the system and feedback lists load their first page when their tab is turned to
		viewpagerCollection.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Position 0 triggers nothing. Each time tab 1 or 2 is selected, firstRequest runs
				// again: going 1, 0, 1 calls the system fragment twice.
				if (position == SYSTEM_MESSAGE) systemMessageRequest();
				else if (position == FEEDBACK_MESSAGE) feedBackRequest();
			}
		});
	}

	public void updateRightTitle(String rightTitle) {
		// Replaces only the right-hand text of the title bar.
		mTitleBarView.updateRightTxt(rightTitle);
	}

	public void systemMessageRequest() {
		// Requires that initView has already run; before that the field is null.
		mSystemMessageFragment.firstRequest();
	}

	public void feedBackRequest() {
		mFeedBackFragment.firstRequest();
	}
}
