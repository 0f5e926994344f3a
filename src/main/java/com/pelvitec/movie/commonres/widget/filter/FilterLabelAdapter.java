/*
 * Adapts a list of label rows to a RecyclerView. Each adapter item is one horizontally scrolling
 * row of TextViews, and a parallel list holds the chosen index for each row. setDataList resets
 * every row's choice to 0. A tap or a call to choose updates that index, rebinds only that row and
 * reports the row index, label index and label text to the listener. Binding recreates the row's
 * labels each time and colors the chosen one.
 */
package com.pelvitec.movie.commonres.widget.filter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitec.movie.commonres.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of filter labels, one row per filter; each row has one label chosen (the first at start).
 * Choosing another label reports its row, its place in the row and its text.
 */
public class FilterLabelAdapter extends RecyclerView.Adapter<FilterLabelAdapter.RowHolder> {

    private final List<List<String>> rows = new ArrayList<>();
    /**
     * chosen.get(i) is the chosen label index of rows.get(i); the two lists stay the same size
     * because setDataList fills both together.
     */
    private final List<Integer> chosen = new ArrayList<>();
    private ClickListener clickListener;

    public void setDataList(List<List<String>> data) {
        rows.clear();
        chosen.clear();
        if (data != null) {
            for (List<String> row : data) {
                // A null row becomes an empty row, so binding and the bounds checks never see
                // null; it still gets a chosen index of 0 even though it has no labels.
                rows.add(row == null ? new ArrayList<>() : row);
                chosen.add(0);
            }
        }
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** Chooses the label at position of row type, as a tap on it would. */
    public void choose(int type, int position) {
        // Out-of-range calls are ignored; this also drops the NO_POSITION (-1) that
        // getAdapterPosition returns for a holder that is no longer bound.
        if (type < 0 || type >= rows.size() || position < 0 || position >= rows.get(type).size()) {
            return;
        }
        chosen.set(type, position);
        // Only the changed row is rebound, and the listener is told even when the label was
        // already chosen.
        notifyItemChanged(type);
        if (clickListener != null) {
            clickListener.onItemCLickListener(type, position, rows.get(type).get(position));
        }
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.setHorizontalScrollBarEnabled(false);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        scroll.addView(row);
        scroll.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(scroll, row);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // Holders are recycled, so the old labels are removed before the row is rebuilt.
        holder.row.removeAllViews();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        List<String> labels = rows.get(position);
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(context);
            label.setText(labels.get(i));
            label.setGravity(Gravity.CENTER);
            label.setPadding(pad, pad / 2, pad, pad / 2);
            boolean selected = chosen.get(position) == i;
            label.setSelected(selected);
            label.setTextColor(ContextCompat.getColor(context, selected ? R.color.color_main : R.color.text_66));
            final int index = i;
            // The row is read from the holder at tap time rather than from the bound position, so
            // it stays right if rows move.
            label.setOnClickListener(v -> choose(holder.getAdapterPosition(), index));
            holder.row.addView(label);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final LinearLayout row;

        RowHolder(HorizontalScrollView itemView, LinearLayout row) {
            super(itemView);
            this.row = row;
        }
    }

    public interface ClickListener {
        void onItemCLickListener(int type, int position, String value);
    }
}
