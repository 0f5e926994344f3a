/*
 * Shows the user's promotion records on top of the paged-list base activity. Dagger builds the
 * presenter through a module that is given this activity as its view. The widget setup finds the
 * column header views, sets the mobile column label and makes the search box open the promotion
 * search screen. It also attaches this screen's own empty-state content to the loading holder.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.delayclick.HOnClickListener;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePageActivity;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.loading.LoadEntity;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.di.component.DaggerMypromotionComponent;
import com.pelvitec.movie.user.di.module.MypromotionModule;
import com.pelvitec.movie.user.mvp.contract.MypromotionContract;
import com.pelvitec.movie.user.mvp.presenter.MypromotionPresenter;

@Route(path = "/user/MypromotionActivity")
public class MypromotionActivity extends HLWBasePageActivity<MypromotionPresenter> implements
		MypromotionContract.View {


	/**
	 * Column header labels for name, mobile and time, looked up in initFindViewById.
	 */
	TextView tvUserTitleName;
	TextView tvUserTitleMobile;
	TextView tvUserTitleTime;

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		// The module receives this activity, which makes it the view the presenter talks to.
		DaggerMypromotionComponent //如找不到该类,请编译一下项目
				.builder()
				.appComponent(appComponent)
				.mypromotionModule(new MypromotionModule(this))
				.build()
				.inject(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mypromotion;
	}

	@Override
	protected void initTitleBarView() {
		mTitleBarView.hasBackAndTitle(getString(R.string.user_my_promotion));
		mTitleBarView.chooseWhiteTheme();
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		initFindViewById();
		// Must come after initFindViewById; before that call the field is null.
		tvUserTitleMobile.setText(getString(R.string.user_register_or_not));
		findViewById(R.id.fl_search).setOnClickListener(new HOnClickListener() {
			@Override
			public void onMultiClick(View v) {
				// Navigation goes through StartActivityUtils rather than a direct intent.
				StartActivityUtils.mySearchPromotion();
			}
		});
	}

	@Override
	protected void initLoadingStatusViewIfNeed() {
		super.initLoadingStatusViewIfNeed();
		// The holder can still be null after the base call. Only when it exists is this screen's
		// empty-state content for promotions attached.
		if (mGloadingHolder != null) {
			mGloadingHolder.withData(new LoadEntity().providerEmptyMyPromotion());
		}

	}

	private void initFindViewById() {
		tvUserTitleName = findViewById(R.id.tv_user_title_name);
		tvUserTitleMobile = findViewById(R.id.tv_user_title_mobile);
		tvUserTitleTime = findViewById(R.id.tv_user_title_time);
	}
}
