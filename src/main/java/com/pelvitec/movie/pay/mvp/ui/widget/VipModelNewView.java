package com.pelvitec.movie.pay.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitec.movie.commonservice.pay.bean.rep.VIPInfop;
import com.pelvitec.movie.commonservice.pay.bean.rep.VIPListInfop;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.mvp.ui.adapter.VipBuyNewAdapter;

import java.util.List;

/**
 * The VIP cards of the purchase page, side by side: the first is chosen when the list arrives,
 * a tap chooses another, and each choice goes to the listener. The rights line below opens the
 * rights page through the click listener.
 */
public class VipModelNewView extends LinearLayout {
    private final VipBuyNewAdapter adapter = new VipBuyNewAdapter();
    private final TextView tvRights;
    private OnVipListener onVipListener;

    public VipModelNewView(Context context) {
        this(context, null);
    }

    public VipModelNewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        RecyclerView rvList = new RecyclerView(context);
        rvList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvList.setAdapter(adapter);
        tvRights = new TextView(context);
        tvRights.setText(R.string.pay_vip_rights);
        addView(rvList);
        addView(tvRights);
        adapter.setOnItemClickListener((a, view, position) -> select(position));
    }

    public void setVipListener(OnVipListener onVipListener) {
        this.onVipListener = onVipListener;
    }

    public void setmOnClickListener(OnClickListener listener) {
        tvRights.setOnClickListener(listener);
    }

    /** Shows the offered VIP cards; none leaves the list empty. */
    public void setData(VIPListInfop info) {
        List<VIPInfop> list = info == null ? null : info.getVipDTOList();
        adapter.setNewData(list);
        if (list != null && !list.isEmpty()) {
            select(0);
        }
    }

    private void select(int position) {
        List<VIPInfop> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelect(i == position);
        }
        adapter.notifyDataSetChanged();
        if (onVipListener != null) {
            onVipListener.onVipSelectData(data.get(position));
        }
    }

    /** Called when the page goes away; this view runs no countdown, so nothing is left to stop. */
    public void destoryTimer() {
    }

    public interface OnVipListener {
        void onVipSelectData(VIPInfop vipInfoBean);
    }
}
