/*
 * Shows a bottom sheet of share targets. setShareItems rebuilds one tappable row per item, with
 * its name and, when it has an image, an icon; onItemClick acts on the tapped item and then
 * dismisses the sheet. An item whose id is COPY_LINK_ID has its content copied. Any other item
 * starts its intent if it has one, and otherwise the tap only closes the sheet. Rows are rebuilt
 * from scratch on each setShareItems call, so calling it again replaces the list.
 */
package com.pelvitec.movie.commonres.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.entity.ShareItemBean;
import com.pelvitec.movie.commonres.utils.CopyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Share sheet listing the items of ShareUtils.getShareList. Tapping the copy-link entry copies its
 * text; tapping an app starts that app's share intent. Either closes the sheet.
 */
public class SystemShareDialog extends Dialog {

    public static final String COPY_LINK_ID = "copy.link";
    private final LinearLayout container;
    private List<ShareItemBean> shareItems = new ArrayList<>();

    public SystemShareDialog(Context context) {
        super(context, R.style.Dialog_base);
        ScrollView scrollView = new ScrollView(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(context.getResources().getColor(R.color.public_white));
        scrollView.addView(container);
        setContentView(scrollView);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public void setShareItems(List<ShareItemBean> items) {
        // A null list is stored as an empty list, so getShareItems never returns null and the loop
        // below adds no rows.
        shareItems = items == null ? new ArrayList<>() : items;
        container.removeAllViews();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getContext().getResources().getDisplayMetrics());
        for (ShareItemBean item : shareItems) {
            TextView row = new TextView(getContext());
            row.setText(item.getName());
            row.setPadding(pad, pad, pad, pad);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setCompoundDrawablePadding(pad);
            if (item.getImg() != null) {
                BitmapDrawable icon = new BitmapDrawable(getContext().getResources(), item.getImg());
                // The icon is drawn at three times the 12dp padding, 36dp square, whatever the
                // bitmap's own size.
                icon.setBounds(0, 0, pad * 3, pad * 3);
                row.setCompoundDrawables(icon, null, null, null);
            }
            // The lambda captures this row's item, so each row reports its own item.
            row.setOnClickListener(v -> onItemClick(item));
            container.addView(row);
        }
    }

    public List<ShareItemBean> getShareItems() {
        return shareItems;
    }

    void onItemClick(ShareItemBean item) {
        if (COPY_LINK_ID.equals(item.getId())) {
            CopyUtils.copyText(getContext(), item.getContent());
        } else if (item.getIntent() != null) {
            getContext().startActivity(item.getIntent());
        }
        dismiss();
    }
}
