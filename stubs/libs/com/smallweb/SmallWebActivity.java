// Stand-in for the applet ("small web", mini-program) engine's page at /smallweb/SmallWebActivity: the engine that
// runs the agents' pay and customer applets, games and H5 applets is a host that cannot be had here. This page runs
// no applet and takes no payment: it shows which applet it was asked to open, from its callers' bundle, with a way back.
package com.smallweb;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.lang.reflect.Field;
import java.util.Map;

@Route(path = "/smallweb/SmallWebActivity")
public class SmallWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        page.setPadding(pad, pad, pad, pad);
        line(page, "Applet (type " + extras.getInt("type") + ")");
        if (extras.containsKey("work_path_key")) {
            line(page, "H5 applet: " + extras.getString("work_path_key"));
            line(page, "Parameters: " + params(extras.get("init_params")));
        } else {
            line(page, "Applet: " + extras.getString("alias", ""));
        }
        if (extras.containsKey("price")) {
            line(page, "Price " + extras.getInt("price") + ", goods " + extras.getInt("goods_id")
                    + (extras.containsKey("buy_num") ? ", amount " + extras.getInt("buy_num") : "") + ": not paid");
        }
        line(page, "No applet engine runs here.");
        Button back = new Button(this);
        back.setText("Back");
        back.setOnClickListener(v -> finish());
        page.addView(back);
        setContentView(page);
    }

    private static void line(LinearLayout page, String text) {
        TextView view = new TextView(page.getContext());
        view.setText(text);
        view.setTextSize(16);
        page.addView(view);
    }

    /** The H5 applet's start parameters: a map, or the map that the callers' serializable holder carries. */
    private static Object params(Object holder) {
        if (holder == null || holder instanceof Map) return holder;
        for (Field field : holder.getClass().getDeclaredFields()) {
            if (Map.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                try {
                    return field.get(holder);
                } catch (IllegalAccessException e) {
                    return holder;
                }
            }
        }
        return holder;
    }
}
