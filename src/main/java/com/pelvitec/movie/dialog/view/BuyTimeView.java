package com.pelvitec.movie.dialog.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.BottomListPopupView;
import com.pelvitec.movie.commonservice.dialog.service.OnTimeListener;
import com.pelvitec.movie.commonservice.pay.bean.rep.Buytimep;
import com.pelvitec.movie.dialog.R;

import java.util.List;
import java.util.Objects;

/**
 * Bottom list of the time ranges of the account records. The range whose time equals the current
 * one is checked; a tap reports the chosen range's time and name and closes the list.
 */
public class BuyTimeView extends BottomListPopupView {

    private final List<Buytimep> mList;
    private OnTimeListener mListener;

    public BuyTimeView(@NonNull Context context, List<Buytimep> list, Integer viewId) {
        super(context);
        this.mList = list;
        String[] names = new String[list.size()];
        int checked = -1;
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getName();
            if (Objects.equals(list.get(i).getTime(), viewId)) {
                checked = i;
            }
        }
        setStringData(null, names, null);
        setCheckedPosition(checked);
        setOnSelectListener((position, text) -> {
            if (mListener != null) {
                mListener.onTime(mList.get(position).getTime(), text);
            }
        });
    }

    public void setOnclickListener(OnTimeListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void init() {
        bindLayout(R.layout.m_resolution);
        bindItemLayout(R.layout.m_bottom_item);
        super.init();
    }
}
