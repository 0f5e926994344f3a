package com.pelvitec.movie.mvp.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvitec.movie.commondata.entity.PagerData;

/**
 * Shows one routed page (a fragment) on a screen of its own: the PagerData in "ACTIVITY_DATA"
 * names its path and arguments (MainPresenter, tag "entry_activity").
 */
public class ComponentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PagerData pagerData = getIntent().getParcelableExtra("ACTIVITY_DATA");
        if (savedInstanceState != null || pagerData == null) {
            return;
        }
        Object page = ARouter.getInstance().build(pagerData.getPath()).with(pagerData.getBundle()).navigation();
        if (page instanceof Fragment) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) page).commit();
        } else {
            finish();
        }
    }
}
