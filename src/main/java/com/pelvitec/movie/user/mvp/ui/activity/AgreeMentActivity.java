/*
 * Shows an agreement page with a status-bar title whose back icon finishes the activity. The day
 * or night style comes from HThemeCompat before the base onCreate runs.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvitec.movie.commonres.theme.HThemeCompat;
import com.pelvitec.movie.commonres.widget.StatusBar;
import com.pelvitec.movie.user.R;

/**
 * 协议页面
 */

public class AgreeMentActivity extends AppCompatActivity {
  StatusBar sbUserTitle;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Called before super.onCreate and setContentView so that the chosen style applies to the
    // inflated layout.
    loadingCurrentTheme();
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_vip_service_agreement);
    // Binding must come before initTitle, which dereferences sbUserTitle.
    initFindViewById();
    initTitle();
  }

  public void initTitle() {
    sbUserTitle.setImmersive(this);
    sbUserTitle.setTitleColor(R.color.text_title);
    sbUserTitle.setImageResId(R.mipmap.common_nav_back_black);
    sbUserTitle.setLeftOnClickListener(v -> finish());
  }

  protected void loadingCurrentTheme() {
    if (HThemeCompat.INSTANCE.isThemeDay()) {
      setTheme(com.pelvitec.movie.common.R.style.them_light);
    } else {
      setTheme(com.pelvitec.movie.common.R.style.them_dark);
    }
  }

  private void initFindViewById() {
    sbUserTitle = (StatusBar) findViewById(R.id.sb_user_title);
  }
}
