package com.pelvitec.movie.commonres.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of an uploader's profile. Each page is told whose works it shows: the uploader's id is
 * put in its arguments under "up_uid" (kept if the page has one already).
 */
public class UpInfoFragmentAdapter extends FragmentPagerAdapter {

    public static final String KEY_UP_UID = "up_uid";
    private final List<? extends Fragment> fragments;
    private final String[] titles;
    private final int upUid;

    public UpInfoFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles, int upUid) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
        this.upUid = upUid;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }
        if (!args.containsKey(KEY_UP_UID)) {
            args.putInt(KEY_UP_UID, upUid);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null || position >= titles.length ? "" : titles[position];
    }
}
