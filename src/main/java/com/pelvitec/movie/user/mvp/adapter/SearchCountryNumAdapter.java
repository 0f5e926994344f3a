/*
 * A plain RecyclerView adapter for a calling-code picker. setData copies the entries into the
 * adapter's own list and redraws. onBindViewHolder splits each entry on commas to fill the row and
 * wire its tap. The listener from setOnItemClickListener receives the chosen code.
 */
package com.pelvitec.movie.user.mvp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitec.movie.user.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The country calling codes, one row a country. An entry is "name,english name,ISO code,calling
 * code" (the assets' country lists); a tapped row hands on "calling code,ISO code", e.g. "86,CN".
 */
public class SearchCountryNumAdapter extends RecyclerView.Adapter<SearchCountryNumAdapter.Holder> {

    public interface OnItemClickListener {
        void OnItemClickListener(String country);
    }

    private final Context mContext;
    /**
     * The adapter's own copy of the entries, which setData replaces whole, so later changes to the
     * caller's list do not reach the rows until setData runs again.
     */
    private final List<String> mData = new ArrayList<>();
    /** Section titles by the position of their first row (drawn by FloatingItemDecoration). */
    private LinkedHashMap<Integer, String> mPosKey = new LinkedHashMap<>();
    private OnItemClickListener mListener;
    private boolean mForceLightText;

    public SearchCountryNumAdapter(Context context) {
        this.mContext = context;
    }

    /** White text, for a picker drawn on a dark sheet. */
    public void setForceLightText(boolean forceLightText) {
        this.mForceLightText = forceLightText;
    }

    public void setPosKey(LinkedHashMap<Integer, String> posKey) {
        this.mPosKey = posKey;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * A null list empties the picker instead of failing, and the full redraw follows in either
     * case.
     */
    public void setData(List<String> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_search_country_num, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Every comma splits, so a name that itself holds a comma gives more than four fields and
        // falls to the plain branch below.
        String[] fields = mData.get(position).split(",");
        // An entry without exactly four fields, e.g. a lone word, is shown as it stands with an
        // empty code and no tap. Clearing the listener matters because a recycled holder may still
        // carry a handler from an earlier row.
        if (fields.length != 4) {
            holder.tvName.setText(mData.get(position));
            holder.tvCode.setText("");
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.tvName.setText(fields[0]);
        holder.tvCode.setText("+" + fields[3]);
        if (mForceLightText) {
            holder.tvName.setTextColor(Color.WHITE);
            holder.tvCode.setTextColor(Color.WHITE);
        }
        // The lambda captures this row's own fields, and mListener is read at tap time, so a
        // listener set after binding still receives taps.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.OnItemClickListener(fields[3] + "," + fields[2]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvCode;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_country_name);
            tvCode = itemView.findViewById(R.id.tv_country_code);
        }
    }
}
