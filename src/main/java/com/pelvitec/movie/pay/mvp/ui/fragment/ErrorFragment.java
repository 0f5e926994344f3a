/*
 * Wallet error page. Tapping its button posts true under the "refresh_wallet" event tag, so that
 * subscribers to that tag can reload the wallet.
 */
package com.pelvitec.movie.pay.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvitec.movie.pay.R;

import org.simple.eventbus.EventBus;

@Deprecated
public class ErrorFragment   extends Fragment {
    private TextView mTvErrorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root =  inflater.inflate(R.layout.view_wallet_error, container, false);
        // The listener is set on each new root view, because onCreateView inflates a fresh layout
        // every time.
        mTvErrorView = root.findViewById(R.id.tv_btn_error);
        mTvErrorView.setOnClickListener(v -> {
            EventBus.getDefault().post(true,"refresh_wallet");
        });
        return root;
    }
}
