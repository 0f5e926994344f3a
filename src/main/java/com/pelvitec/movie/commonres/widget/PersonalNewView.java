/*
 * Lays out a bold title, a four-column grid that does not scroll, and a one-pixel divider
 * vertically. A tap looks up the entry in the adapter's data, and onEntry passes the entry's id to
 * every listener that is set. The personal, feedback and ranking ids overlap (1 is cache, film
 * feedback and the money ranking), so a view with more than one listener set fires all of them for
 * one tap. setData replaces the entries.
 */
package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.adapter.MyListAdapter;
import com.pelvitec.movie.commonres.entity.MyListBean;

import java.util.List;

/**
 * A titled grid of entries (see {@link MyListBean}). A tap on an entry goes, by the entry's id,
 * to the listener that was set: the personal page's functions, the feedback categories, or the
 * creator rankings.
 */
public class PersonalNewView extends LinearLayout {

    // personal page entries
    public static final int ITEM_CACHE = 1;
    public static final int ITEM_HISTORY = 2;
    public static final int ITEM_LIKE = 3;
    public static final int ITEM_BUY = 4;
    public static final int ITEM_WORKS = 5;
    public static final int ITEM_PROXY = 6;
    public static final int ITEM_APPLY_MOVIE = 7;
    public static final int ITEM_CREATOR = 8;
    /**
     * A second range of personal ids starts at 100; an id in neither range does nothing in
     * personEntry.
     */
    public static final int ITEM_GAME = 100;
    public static final int ITEM_MAKE_MONEY = 101;
    public static final int ITEM_PROMOTION = 102;
    public static final int ITEM_LIVE = 103;
    public static final int ITEM_LOU_FENG = 104;
    public static final int ITEM_DRIVER = 105;
    public static final int ITEM_IDENTIFY_CARD = 106;
    // feedback categories
    public static final int FEEDBACK_MOVIE = 1;
    public static final int FEEDBACK_UPLOAD = 2;
    public static final int FEEDBACK_GAME = 3;
    public static final int FEEDBACK_RECHARGE = 4;
    public static final int FEEDBACK_WITHDRAW = 5;
    public static final int FEEDBACK_PROMOTION = 6;
    /**
     * Has no case of its own: it reaches onFeedBackOther through the default branch, as any
     * unmatched id does.
     */
    public static final int FEEDBACK_OTHER = 7;
    public static final int FEEDBACK_LIVE = 8;
    // creator rankings
    public static final int RANK_MAKE_MONEY = 1;
    public static final int RANK_LOCAL_TYCOON = 2;
    public static final int RANK_FANS = 3;
    public static final int RANK_POPULARITY = 4;

    private final TextView tvTitle;
    private final View line;
    /**
     * Holds the entries; the click handler reads the tapped entry back from it.
     */
    private final MyListAdapter adapter = new MyListAdapter(1);
    /**
     * The three listeners are independent; any mix may be set, and each one that is not null gets
     * every tap.
     */
    private OnPersonItemListener personItemListener;
    private OnFeedBackListener feedBackListener;
    private OnCeatorListener creatorListener;

    public PersonalNewView(Context context) {
        this(context, null);
    }

    public PersonalNewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 12dp in pixels for the current density, used for the title's padding.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        tvTitle = new TextView(context);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.text_title));
        // Half the padding below the title, so it sits closer to the grid.
        tvTitle.setPadding(pad, pad, pad, pad / 2);
        addView(tvTitle);
        RecyclerView recyclerView = new RecyclerView(context);
        // Four entries per row; vertical scrolling is turned off so the grid does not scroll on
        // its own, and its rows take their full height within the page.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        line = new View(context);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e5e5e5));
        // A divider one pixel high.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        // The entry is looked up by position in the adapter's current data when the tap arrives.
        adapter.setOnItemClickListener((a, view, position) -> onEntry(adapter.getData().get(position)));
    }

    public void setData(List<MyListBean> list) {
        adapter.setNewData(list);
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    public void showTitle(boolean show) {
        tvTitle.setVisibility(show ? VISIBLE : GONE);
    }

    public void showLine(boolean show) {
        line.setVisibility(show ? VISIBLE : GONE);
    }

    /** The title in the style of the creator page: larger, without a top gap. */
    public void setCreatorTitleView() {
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        // Only the top padding is set to 0; the side and bottom padding stay as they were.
        tvTitle.setPadding(tvTitle.getPaddingLeft(), 0, tvTitle.getPaddingRight(), tvTitle.getPaddingBottom());
    }

    public void setListener(OnPersonItemListener listener) {
        personItemListener = listener;
    }

    public void setOnFeedBackListener(OnFeedBackListener listener) {
        feedBackListener = listener;
    }

    public void setOnCreatorListener(OnCeatorListener listener) {
        creatorListener = listener;
    }

    /**
     * There is no else between the checks: with the personal and creator listeners both set, id 1
     * calls onCache and onMostMakeMoney.
     */
    void onEntry(MyListBean item) {
        int id = item.getId();
        if (personItemListener != null) {
            personEntry(id);
        }
        if (feedBackListener != null) {
            feedBackEntry(id, item.getName());
        }
        if (creatorListener != null) {
            creatorEntry(id);
        }
    }

    private void personEntry(int id) {
        // Reached only after a null check, so l is never null here.
        OnPersonItemListener l = personItemListener;
        switch (id) {
            case ITEM_CACHE: l.onCache(); break;
            case ITEM_HISTORY: l.onRecordHistory(); break;
            case ITEM_LIKE: l.onLike(); break;
            case ITEM_BUY: l.onBuy(); break;
            case ITEM_WORKS: l.onWorks(); break;
            case ITEM_PROXY: l.onProxy(); break;
            case ITEM_APPLY_MOVIE: l.onApplyMovie(); break;
            case ITEM_CREATOR: l.onCreator(); break;
            case ITEM_GAME: l.onGame(); break;
            case ITEM_MAKE_MONEY: l.onMakeMoney(); break;
            case ITEM_PROMOTION: l.onPromotion(); break;
            case ITEM_LIVE: l.onLive(); break;
            case ITEM_LOU_FENG: l.onLouFeng(); break;
            case ITEM_DRIVER: l.onDriver(); break;
            case ITEM_IDENTIFY_CARD: l.onIdentifyCard(); break;
            // Unknown ids are ignored.
            default: break;
        }
    }

    private void feedBackEntry(int id, String title) {
        OnFeedBackListener l = feedBackListener;
        switch (id) {
            // Each feedback callback gets the entry's name unchanged.
            case FEEDBACK_MOVIE: l.onFeedBackMovie(title); break;
            case FEEDBACK_UPLOAD: l.onFeedBackUpload(title); break;
            case FEEDBACK_GAME: l.onFeedBackGame(title); break;
            case FEEDBACK_RECHARGE: l.onFeedBackRecharge(title); break;
            case FEEDBACK_WITHDRAW: l.onFeedBackWithDraw(title); break;
            case FEEDBACK_PROMOTION: l.onFeedBackPromotion(title); break;
            case FEEDBACK_LIVE: l.onFeedBackLive(title); break;
            // Unlike the other two dispatches, unmatched ids are not dropped: 7, or for example
            // 100, calls onFeedBackOther with the entry's name.
            default: l.onFeedBackOther(title); break;
        }
    }

    private void creatorEntry(int id) {
        OnCeatorListener l = creatorListener;
        switch (id) {
            case RANK_MAKE_MONEY: l.onMostMakeMoney(); break;
            case RANK_LOCAL_TYCOON: l.onMostLocalTycoon(); break;
            case RANK_FANS: l.onMostFans(); break;
            case RANK_POPULARITY: l.onMostPopuLarity(); break;
            // Ids other than 1 to 4 are ignored.
            default: break;
        }
    }

    /**
     * One callback per ITEM_ id; personEntry picks it.
     */
    public interface OnPersonItemListener {
        void onCache();

        void onRecordHistory();

        void onLike();

        void onBuy();

        void onWorks();

        void onProxy();

        void onApplyMovie();

        void onCreator();

        void onGame();

        void onMakeMoney();

        void onPromotion();

        void onLive();

        void onLouFeng();

        void onDriver();

        void onIdentifyCard();
    }

    /**
     * Each callback gets the tapped entry's name.
     */
    public interface OnFeedBackListener {
        void onFeedBackMovie(String title);

        void onFeedBackUpload(String title);

        void onFeedBackGame(String title);

        void onFeedBackRecharge(String title);

        void onFeedBackWithDraw(String title);

        void onFeedBackPromotion(String title);

        void onFeedBackLive(String title);

        void onFeedBackOther(String title);
    }

    /**
     * One callback per RANK_ id; creatorEntry picks it.
     */
    public interface OnCeatorListener {
        void onMostMakeMoney();

        void onMostLocalTycoon();

        void onMostFans();

        void onMostPopuLarity();
    }
}
