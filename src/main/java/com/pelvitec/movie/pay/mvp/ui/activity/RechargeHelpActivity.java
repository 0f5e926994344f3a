/*
 * Shows a static recharge help page from a layout, with a back-only title bar. The flow is fixed:
 * the day or night theme is chosen first, then the content view is set, the views are looked up
 * and the title bar is styled.
 */
package com.pelvitec.movie.pay.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvitec.movie.commonres.theme.HThemeCompat;
import com.pelvitec.movie.commonres.widget.StatusBar;
import com.pelvitec.movie.pay.R;

@Route(path = "/pay/RechargeHelpActivity")
public class RechargeHelpActivity extends AppCompatActivity {
    StatusBar sbUserTitle;
    TextView tvName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        loadingCurrentTheme();//设置主题需要放到super.onCreate()前面
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_help);

        // Lookups must follow setContentView, because before it findViewById has no layout to
        // search and returns null.
        initFindViewById();
        initTitle();
    }

    /**
     * Depends on initFindViewById having filled sbUserTitle. Calling it earlier throws a
     * NullPointerException. The back icon simply finishes the activity.
     */
    public void initTitle() {
        sbUserTitle.setWhiteToBlackImmersive(this);
        sbUserTitle.setTitleColor(R.color.text_title);
        sbUserTitle.setImageResId(R.mipmap.common_nav_back_black);
        sbUserTitle.setLeftOnClickListener(v -> RechargeHelpActivity.this.finish());
    }

    /**
     * Chooses the light style when HThemeCompat reports day mode and the dark style otherwise.
     */
    protected void loadingCurrentTheme() {
        if (HThemeCompat.INSTANCE.isThemeDay()) {
            this.setTheme(com.pelvitec.movie.common.R.style.them_light);
        } else {
            this.setTheme(com.pelvitec.movie.common.R.style.them_dark);
        }
    }

    private void initFindViewById() {
        sbUserTitle = findViewById(R.id.sb_user_title);
        tvName = findViewById(R.id.tv_name);
    }
}
