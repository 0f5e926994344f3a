package com.pelvitec.movie.agent.mvp.adapter;

import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvitec.movie.agent.R;
import com.pelvitec.movie.agent.mvp.model.req.MultiTypeData;
import com.pelvitec.movie.commonservice.utils.MoneyUtils;
import com.pelvitec.movie.commonservice.wallet.bean.QuotaConversionWalletp;

import java.util.ArrayList;

/**
 * The wallets of the quota conversion screen: the main wallet first (posterType 3, with the
 * one-click recycling and the automatic recycling switch), then one row a game wallet
 * (posterType 4, with refresh, transfer in and transfer out). platformId is the game the screen
 * was opened for; its row is marked.
 */
public class QuotaConversionAdapter extends BaseMultiItemQuickAdapter<MultiTypeData, BaseViewHolder> {

    public interface OnRecyClingClickListener {
        void onRecyclingData(int platformId, int operateType);

        void onSwitchData(boolean isCheck);
    }

    private final OnRecyClingClickListener listener;
    private final int platformId;

    public QuotaConversionAdapter(OnRecyClingClickListener listener, int platformId) {
        super(new ArrayList<>());
        this.listener = listener;
        this.platformId = platformId;
        addItemType(3, R.layout.item_quota_conversion_balance);
        addItemType(4, R.layout.item_quota_conversion_game);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiTypeData item) {
        QuotaConversionWalletp wallet = (QuotaConversionWalletp) item.getData();
        if (item.getPosterType() == 3) {
            helper.setText(R.id.tv_quota_balance, MoneyUtils.getRealMoneyCent(wallet.getBalance()));
            helper.setOnClickListener(R.id.tv_quota_recycle, v -> listener.onRecyclingData(0, 2));
            CompoundButton auto = helper.getView(R.id.cb_quota_auto_transfer);
            auto.setOnCheckedChangeListener(null);
            auto.setChecked(wallet.isAutoTransfer());
            // The switch shows the stored state; the presenter decides and redraws it.
            auto.setOnClickListener(v -> {
                auto.setChecked(wallet.isAutoTransfer());
                listener.onSwitchData(wallet.isAutoTransfer());
            });
        } else {
            helper.setText(R.id.tv_quota_platform_name, wallet.getPlatformName() + (wallet.getPlatformId() == platformId ? " *" : ""));
            helper.setText(R.id.tv_quota_game_balance, wallet.isRefreshError() ? "--" : MoneyUtils.getRealMoneyCent(wallet.getBalance()));
            helper.addOnClickListener(R.id.iv_refresh, R.id.tv_transfer_into, R.id.tv_transfer_out);
        }
    }
}
