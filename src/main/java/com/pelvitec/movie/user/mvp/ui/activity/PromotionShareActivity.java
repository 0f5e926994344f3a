/*
 * Shows the promotion-code screen: a custom status bar as the title, a credit panel, a daily-task
 * list, a function list, and copy-link and scan buttons. initWidget finds the views, sets up the
 * title, the click handlers and both lists, and only then asks the presenter for user info and
 * daily tasks. The presenter answers through setData, setTaskData, setPercent, refreshData and
 * shareUrl. Copying the link passes the site URL to the presenter; shareUrl is the view callback
 * that turns a URL into share text and puts it on the clipboard.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.delayclick.HOnClickListener;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.commonres.utils.CopyUtils;
import com.pelvitec.movie.commonres.utils.HLWurlUtils;
import com.pelvitec.movie.commonres.utils.ShareUtils;
import com.pelvitec.movie.commonres.widget.PromotionLevelPanelView;
import com.pelvitec.movie.commonres.widget.StatusBar;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.di.component.DaggerPromotionShareComponent;
import com.pelvitec.movie.user.di.module.PromotionShareModule;
import com.pelvitec.movie.user.mvp.adapter.EveryDayTaskAdapter;
import com.pelvitec.movie.user.mvp.adapter.FunctionAdapter;
import com.pelvitec.movie.user.mvp.contract.PromotionShareContract;
import com.pelvitec.movie.user.mvp.model.entity.rep.EveryDayTaskp;
import com.pelvitec.movie.user.mvp.model.entity.rep.FunctionInfop;
import com.pelvitec.movie.user.mvp.presenter.MypromotionPresenter;
import com.pelvitec.movie.user.mvp.presenter.PromotionSharePresenter;
import com.pelvitec.movie.user.mvp.presenter.ShareAccessPrivilegePresenter;

import java.util.List;

/**
 * 推广码
 */
@Route(path = "/user/PromotionShareActivity")
@Deprecated
public class PromotionShareActivity extends HLWBaseActivity<PromotionSharePresenter> implements
		PromotionShareContract.View {


	StatusBar sbUserTitle;
	TextView tvUserTipsPerson;
	PromotionLevelPanelView pvUserView;
	RecyclerView rvUserTask;
	LinearLayout llUserDayTask;
	RecyclerView rvUserFunction;
	NestedScrollView svUserPromotion;
	TextView ivCopyLink;
	TextView ivScanCode;
	/**
	 * Wraps the daily-task list; setTaskData hides it when there are no tasks.
	 */
	LinearLayout llUserTask;
	/**
	 * Visible only when the channel's invitation watch maximum is non-zero.
	 */
	TextView mTvWatchMax;

	/**
	 * Created in initRecyclerView; setData needs it to exist.
	 */
	private FunctionAdapter mFunctionAdapter;
	private RecyclerView.LayoutManager mFunctionManager;

	private EveryDayTaskAdapter mEveryDayTaskAdapter;
	private RecyclerView.LayoutManager mEveryDayManager;

	/**
	 * Holds the session user captured by the most recent setPromotionUI call.
	 */
	private SessionUser mSessionUser;

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		// The module is given this activity, which makes it the presenter's view.
		DaggerPromotionShareComponent //如找不到该类,请编译一下项目
				.builder()
				.appComponent(appComponent)
				.promotionShareModule(new PromotionShareModule(this))
				.build()
				.inject(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_promotion_share;
	}

	@Override
	protected void initTitleBarView() {
		// The standard title bar is turned off; sbUserTitle is used as the title instead.
		mTitleBarView.hasNoTitle();
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		// super.onCreate runs initWidget before onCreate's own lookup: the views are needed here.
		initFindViewById();
		// Turns off nested scrolling on the outer scroll view.
		svUserPromotion.setNestedScrollingEnabled(false);
		initTitle();
		initData();
		initRecyclerView();
		// Requests go out last, so the adapters already exist when setData or setTaskData are
		// called back.
		initRequest();
	}

	public void initTitle() {
		sbUserTitle.setImmersive(this);
		sbUserTitle.setRightOnClickListener((v) -> {
			// The right button opens the my-promotion screen through
			// MypromotionPresenter.startActivity.
			MypromotionPresenter.startActivity(this);
		});
		sbUserTitle.setLeftOnClickListener((v) -> {
			onBackPressed();
		});
		// Applied after setImmersive, followed by black title and right-hand text.
		sbUserTitle.setWhiteToBlackImmersive(this);
		sbUserTitle.setTitleColor(R.color.black);
		sbUserTitle.setRightTextColor(R.color.black);
	}

	public void initRequest() {
		mPresenter.getUserInfo();
		mPresenter.getEveryDayTaskInfo();//每日任务
	}

	public void initRecyclerView() {
		mEveryDayManager = new LinearLayoutManager(this);
		mFunctionManager = new LinearLayoutManager(this);

		((LinearLayoutManager) mEveryDayManager).setSmoothScrollbarEnabled(true);
		((LinearLayoutManager) mFunctionManager).setSmoothScrollbarEnabled(true);

		mFunctionAdapter = new FunctionAdapter(R.layout.item_function);
		mEveryDayTaskAdapter = new EveryDayTaskAdapter(R.layout.item_everyday_task);

		rvUserTask.setLayoutManager(mEveryDayManager);
		rvUserTask.setHasFixedSize(true);
		// Both lists have nested scrolling turned off, so the outer NestedScrollView handles the
		// scrolling and the lists scroll with the page.
		rvUserTask.setNestedScrollingEnabled(false);
		rvUserTask.setAdapter(mEveryDayTaskAdapter);

		rvUserFunction.setLayoutManager(mFunctionManager);
		rvUserFunction.setHasFixedSize(true);
		rvUserFunction.setNestedScrollingEnabled(false);
		rvUserFunction.setAdapter(mFunctionAdapter);
	}

	public void initData() {
		setPromotionUI();
		//第一次打开，让飞色从0拉回数据
		pvUserView.setCreditValueWithAnim(0, 0);
		ivScanCode.setOnClickListener(new HOnClickListener() {
			@Override
			public void onMultiClick(View v) {
				// The scan button opens the share access privilege screen.
				ShareAccessPrivilegePresenter.startActivity(PromotionShareActivity.this);
			}
		});
		ivCopyLink.setOnClickListener(new HOnClickListener() {
			@Override
			public void onMultiClick(View v) {
				showLocationShare();
			}
		});
	}

	public void setPromotionUI() {
		mSessionUser = SessionManager.getDefault().getSessionUser();
		// For example, a watch maximum of 0 hides the label and 5 shows it.
		mTvWatchMax.setVisibility(ChannelInfoMgr.getChannelInfo().getInvitationWatchMax() == 0 ? View.GONE : View.VISIBLE);
	}

	private void showLocationShare() {
		String shareAddr = HLWurlUtils.getWebSiteUrl();
		// The site URL from HLWurlUtils is what the presenter is asked to resolve.
		mPresenter.queryShareAddr(shareAddr);
	}

	/*复制分享内容到剪贴板*/
	@Override
	public void shareUrl(String url) {
		// ShareUtils builds the share text around the URL, and CopyUtils copies it along with a
		// confirmation message.
		String content = ShareUtils.getShareContent(url);

		CopyUtils.copyText(this, content, "复制成功，您可以发给好友了");
	}

	@Override
	public void setData(List<FunctionInfop> data) {
		mFunctionAdapter.setNewData(data);
	}

	@Override
	public void refreshData() {
		// Re-reads the session user and updates the watch-max label's visibility.
		setPromotionUI();
	}

	@Override
	public void setPercent(int per, int total) {
		// The panel animates to per out of total.
		pvUserView.setCreditValueWithAnim(per, total);
	}

	@Override
	public void setTaskData(List<EveryDayTaskp> data) {
		// A null or empty list hides the whole task section. Three tasks show the section and
		// replace the adapter's list with those three.
		if (data!=null && data.size()>0) {
			llUserTask.setVisibility(View.VISIBLE);
			mEveryDayTaskAdapter.setNewData(data);
		} else {
			llUserTask.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigns the same view fields again, after initWidget has already set them during the
		// base onCreate.
		initFindViewById();
	}

	private void initFindViewById() {
		sbUserTitle = (StatusBar) findViewById(R.id.sb_user_title);
		tvUserTipsPerson = (TextView) findViewById(R.id.tv_user_tips_person);
		pvUserView = (PromotionLevelPanelView) findViewById(R.id.pv_user_view);
		rvUserTask = (RecyclerView) findViewById(R.id.rv_user_task);
		llUserDayTask = (LinearLayout) findViewById(R.id.ll_user_day_task);
		rvUserFunction = (RecyclerView) findViewById(R.id.rv_user_function);
		svUserPromotion = (NestedScrollView) findViewById(R.id.sv_user_promotion);
		ivCopyLink = (TextView) findViewById(R.id.iv_copy_link);
		ivScanCode = (TextView) findViewById(R.id.iv_scan_code);
		llUserTask = (LinearLayout) findViewById(R.id.ll_user_task);
		mTvWatchMax = (TextView) findViewById(R.id.tv_watch_max);
	}
}
