/*
 * Pager adapter that makes one center-cropped ImageView for each entry in the list and loads it
 * with Glide. Nothing is recycled: a page's view is created on instantiate and removed on destroy.
 */
package com.pelvitec.movie.player.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The pages of the preview dialog: one picture url a page.
 */
public class PreviewHotspotAdapter extends PagerAdapter {
    private final Context context;
    /**
     * Raw List held by reference, with no copy made; it is replaced wholesale by refreshData.
     */
    private List mList;

    public PreviewHotspotAdapter(Context context, List list) {
        this.context = context;
        this.mList = list;
    }

    public void refreshData(List list) {
        this.mList = list;
        // Without this the pager would keep its old count and pages.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the ImageView itself, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // String.valueOf turns any element into a url string; a null element becomes the text
        // "null".
        Glide.with(context).load(String.valueOf(mList.get(position))).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
