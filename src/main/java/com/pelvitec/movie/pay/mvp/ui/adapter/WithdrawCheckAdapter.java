/*
 * Array adapter for a list of strings. It inflates the given row layout and writes each string
 * into tv_value. The entry equal to the localized pay_undown string is coloured red, and every
 * other entry takes the theme's text_33 colour.
 */
package com.pelvitec.movie.pay.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvitec.movie.commonres.theme.HThemeCompat;
import com.pelvitec.movie.pay.R;

import java.util.List;

public class WithdrawCheckAdapter extends ArrayAdapter<String> {

    /**
     * Row layout inflated whenever no recycled view is passed in.
     */
    int layoutResourceId;

    public WithdrawCheckAdapter(Context context, int layoutResourceId, List data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        TextView tv = null;
        // A recycled row is reused as is. A new one is inflated through the context's Activity
        // inflater, so the adapter must be built with an Activity context or the cast throws.
        if(convertView == null){
            view = ((Activity)getContext()).getLayoutInflater().inflate(layoutResourceId, parent, false);
            tv = view.findViewById(R.id.tv_value);
        }else{
            tv = view.findViewById(R.id.tv_value);
        }

        // Compared against the localized resource string, so the red highlight follows the current
        // language.
        if(tv.getContext().getString(R.string.pay_undown).equals(getItem(position))){
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        }else{
            tv.setTextColor(HThemeCompat.INSTANCE.getThemeColor(R.attr.text_33));
        }

        tv.setText(getItem(position));

        return view;
    }
}
