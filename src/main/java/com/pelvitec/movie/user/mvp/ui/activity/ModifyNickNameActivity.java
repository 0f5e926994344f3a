/*
 * Lets the user change their nickname. The current nickname is read from the session and shown.
 * The edit field is capped at 16 characters and gets a filter that depends on the run environment,
 * and a clear icon is visible only while the field has text. The right title button sends the
 * trimmed text to the presenter. The presenter answers through modifyNicknameSuccess and the two
 * loading callbacks.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.StringUtils;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.commonres.utils.FilterUtils;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.di.component.DaggerModifyNickNameComponent;
import com.pelvitec.movie.user.mvp.contract.ModifyNickNameContract;
import com.pelvitec.movie.user.mvp.presenter.ModifyNickNamePresenter;

/**
 * 修改昵称
 */
public class ModifyNickNameActivity extends HLWBaseActivity<ModifyNickNamePresenter> implements
		ModifyNickNameContract.View {

	/**
	 * Shows the current nickname; modifyNicknameSuccess replaces it with the new value.
	 */
	TextView tvNickname;

	EditText etNickname;

	ImageView ivClearInfo;


	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		DaggerModifyNickNameComponent
				.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_modify_nick_name;
	}

	@Override
	protected void initTitleBarView() {
		mTitleBarView.hasBackAndTitleAndRTxt(getString(R.string.user_modify_nick_name),
				getString(R.string.dialog_commit));
		mTitleBarView.chooseWhiteTheme();
	}

	@Override
	protected void onRightTitleClick() {
		// Only surrounding spaces are removed, so "  ab " becomes "ab". Any other checking is left
		// to the presenter.
		mPresenter.setRightTitleClick(etNickname.getText().toString().trim());
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		tvNickname = (TextView) findViewById(R.id.tv_nickname);
		etNickname = (EditText) findViewById(R.id.et_nickname);
		ivClearInfo = (ImageView) findViewById(R.id.iv_clear_info);
		initLoading();
		// The label starts from the nickname stored in the session user, passed through
		// StringUtils.emptyString.
		tvNickname.setText(StringUtils.emptyString(SessionManager.getDefault().getSessionUser().getNickName()));
		//修改昵称动态监听输入框
		initNicknameView();

		// Both branches use the same limit of 16. The lambda returns null, which under the
		// InputFilter contract keeps every typed character unchanged. The other branch hands the
		// field to FilterUtils' Chinese-character filter instead.
		if (RunEnv.getInstance().isLanguage()) {
			FilterUtils.setFilterEditText((source, start, end, dest, dstart, dend) -> null, 16, etNickname);
		} else {
			FilterUtils.setFilterChineseCharacter(16, etNickname);
		}

		ivClearInfo.setOnClickListener(new HOnClickListener() {
			@Override
			public void onMultiClick(View v) {
				// Clearing the text fires the watcher, which then hides this icon.
				etNickname.setText("");
			}
		});
	}

	public void initNicknameView() {
		etNickname.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The icon follows the text: typing "a" shows it, and deleting back to "" hides
				// it.
				ivClearInfo.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
			}
		});
	}

	@Override
	public void modifyNicknameSuccess(String result) {
		// The new nickname comes from the result. Clearing the input also hides the clear icon
		// through the watcher.
		tvNickname.setText(result);
		etNickname.setText("");
		showMessage(getString(R.string.success_nickname_modify));
	}

	@Override
	public void showLoadingView() {
		mLoadingDialog.showDialog();
	}

	@Override
	public void hiddenLoading() {
        mLoadingDialog.hiddenDialog();
	}
}
