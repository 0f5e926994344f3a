/*
 * Drives the shared widgets the way screens use them: the loading status views, the title bar,
 * paged lists, the address picker and other dialogs, the bottom bar, the share sheet, the switch
 * and marquee, touch handling on a vertical list, tag rows and sticky headers. Most checks find a
 * control by its visible text with findText and click it. Checks that rely on time or layout
 * advance Robolectric's main looper or measure the views, and the sticky header check draws into a
 * bitmap with native graphics and reads back pixels.
 */
package com.pelvitec.movie.commonres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.pelvitec.movie.commonres.entity.MyListBean;
import com.pelvitec.movie.commonres.adapter.MyListAdapter;
import com.pelvitec.movie.commonres.loading.Gloading;
import com.pelvitec.movie.commonres.loading.GlobalViewAdapter;
import com.pelvitec.movie.commonres.loading.LoadEntity;
import com.pelvitec.movie.commonres.recyclerview.MyRecyclerView;
import com.pelvitec.movie.commonres.utils.ShareUtils;
import com.pelvitec.movie.commonres.widget.SwitchButton;
import com.pelvitec.movie.commonres.widget.TitleBarView;
import com.pelvitec.movie.commonres.widget.TitleTheme;
import com.pelvitec.movie.commonres.widget.VerticalRecyclerView;
import com.pelvitec.movie.commonres.widget.bottomnavigationviewex.BottomNavigationViewEx;
import com.pelvitec.movie.commonres.widget.dialog.AddressDialog;
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog;
import com.pelvitec.movie.commonres.widget.marquee.MarqueeLayout;
import com.pelvitec.movie.commonres.widget.stickyview.StickyItemDecoration;
import com.pelvitec.movie.commonres.widget.tag.TagView;
import com.pelvitec.movie.commonres.widget.titlebar.widget.CommonTitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The shared widgets as the screens drive them. */
@RunWith(RobolectricTestRunner.class)
public class CommonWidgetsTest {

    private Activity activity;

    @Before
    public void setUp() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        // The theme is set on the activity before setup runs onCreate, so widgets inflated later
        // can resolve its attributes.
        controller.get().setTheme(R.style.them_light);
        activity = controller.setup().get();
    }

    /**
     * Depth first, it returns the first visible TextView whose text equals the given text, or null
     * when there is none. Hidden views are skipped, so a status view that has been hidden no
     * longer matches.
     */
    private static View findText(View root, CharSequence text) {
        if (root instanceof TextView && text.toString().contentEquals(((TextView) root).getText()) && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void loadingStatesCoverTheWrappedViewAndRetry() {
        FrameLayout parent = new FrameLayout(activity);
        TextView content = new TextView(activity);
        parent.addView(content);
        // A one-element array gives the retry lambda a counter it can change.
        int[] retries = {0};
        Gloading.Holder holder = Gloading.from(new GlobalViewAdapter()).wrap(content).withRetry(() -> retries[0]++);
        // The data is set before showEmpty, so the empty view shows its text.
        holder.withData(new LoadEntity("Nothing here"));
        holder.showEmpty();
        // The same status view is used for the empty and failed states, and is the view that is
        // hidden at the end.
        View status = holder.getCurStatusView();
        assertNotNull(findText(status, "Nothing here"));
        holder.showLoadFailed();
        findText(status, activity.getString(R.string.common_retry)).performClick();
        assertEquals(1, retries[0]);
        holder.hiddenView();
        assertEquals(View.GONE, status.getVisibility());
        // Hiding the status leaves the content inside the holder's wrapper.
        assertEquals(content.getParent(), holder.getWrapper());
    }

    @Test
    public void titleBarBackReportsOrFinishes() {
        TitleBarView titleBar = new TitleBarView(activity);
        titleBar.hasBackAndTitle("Settings");
        boolean[] left = {false};
        titleBar.setTitleThemeClick(new TitleTheme.TitleThemeClick() {
            @Override
            public void onLeftClick() {
                left[0] = true;
            }

            @Override
            public void onRightClick(View view) {
            }

            @Override
            public void onRightTxtClick() {
            }

            @Override
            public void onRightIconClick() {
            }
        });
        View view = titleBar.provideTitleBarView();
        CommonTitleBar bar = view.findViewById(R.id.titlebar);
        assertEquals("Settings", bar.getCenterTextView().getText().toString());
        // With a click listener set, the back button reports the click through onLeftClick.
        bar.getLeftImageButton().performClick();
        assertTrue(left[0]);

        CommonTitleBar plain = new CommonTitleBar(activity);
        // A title bar with no listener finishes its activity on back.
        plain.getLeftImageButton().performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pagedListStatesAskTheListenerAgain() {
        MyRecyclerView list = new MyRecyclerView(activity);
        MyListAdapter adapter = new MyListAdapter(1);
        list.setAdapter(adapter);
        List<String> calls = new ArrayList<>();
        list.setListener(new MyRecyclerView.OnRefreshListener() {
            @Override
            public void onRefreshData() {
                calls.add("refresh");
            }

            @Override
            public void onLoadMoreData() {
                calls.add("more");
            }

            @Override
            public void onRefreshNoData() {
                calls.add("empty");
            }

            @Override
            public void onRefreshErrorData() {
                calls.add("error");
            }
        });
        // setMoreData appends to the rows from setData, which makes two.
        list.setData(new ArrayList<>(Arrays.asList(new MyListBean(1, "Cache", 0))));
        list.setMoreData(new ArrayList<>(Arrays.asList(new MyListBean(2, "History", 0))));
        assertEquals(2, adapter.getData().size());
        // An empty list puts the view in the empty state, and its retry button calls
        // onRefreshNoData; in the error state the same button calls onRefreshErrorData.
        list.setData(new ArrayList<>());
        assertEquals(MyRecyclerView.STATE_EMPTY, list.getState());
        findText(list, activity.getString(R.string.common_retry)).performClick();
        list.showEmptyView(MyRecyclerView.STATE_ERROR);
        findText(list, activity.getString(R.string.common_retry)).performClick();
        assertEquals(Arrays.asList("empty", "error"), calls);
        // With the button turned off, the empty view has no visible retry text.
        list.showBtnEmpty(false);
        list.showEmptyView(MyRecyclerView.STATE_EMPTY);
        assertNull(findText(list, activity.getString(R.string.common_retry)));
    }

    @Test
    public void addressPickerReportsTheShownChoice() {
        AddressDialog dialog = new AddressDialog(activity);
        String[] picked = new String[3];
        dialog.setOnCallBack((province, city, area) -> {
            picked[0] = province;
            picked[1] = city;
            picked[2] = area;
        });
        dialog.show();
        // Selects index 1 in the province and city wheels and leaves the third wheel at its
        // default; the expected values are the entries at those positions.
        dialog.wvProvince.setSeletion(1);
        dialog.wvCity.setSeletion(1);
        dialog.findViewById(R.id.tv_address_ok).performClick();
        assertEquals(Arrays.asList("Guangdong", "Shenzhen", "Futian"), Arrays.asList(picked));
        // The title joins the three choices with single spaces.
        assertEquals("Guangdong Shenzhen Futian", dialog.tvTile.getText().toString());
    }

    @Test
    public void theDialogCancelButtonIsReportedOnce() {
        JumpDialog dialog = new JumpDialog(activity);
        int[] cancels = {0};
        dialog.onCancelClickListener(v -> cancels[0]++);
        dialog.setCanTouchOutSide();
        dialog.show();
        dialog.findViewById(R.id.tv_cancel).performClick();
        // Idling runs any work the click posted, so the dismissal has happened and the callback
        // count is final.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(1, cancels[0]);
    }

    @Test
    public void bottomBarSwitchesItemsAndReportsThem() {
        BottomNavigationViewEx bar = new BottomNavigationViewEx(activity);
        bar.getMenu().add(0, 11, 0, "Home");
        bar.getMenu().add(0, 12, 1, "Me");
        List<Integer> selected = new ArrayList<>();
        List<Integer> reselected = new ArrayList<>();
        // add returns true in any case; the "|| true" gives the boolean the listener needs, and
        // true accepts the selection.
        bar.setOnNavigationItemSelectedListener(item -> selected.add(item.getItemId()) || true);
        bar.setOnNavigationItemReselectedListener(item -> reselected.add(item.getItemId()));
        bar.enableShiftingMode(false);
        // Turning shifting mode off is expected to show every item's label.
        assertEquals(LabelVisibilityMode.LABEL_VISIBILITY_LABELED, bar.getLabelVisibilityMode());
        bar.setSelectedItemId(12);
        // Selecting the item that is already selected is reported only to the reselected listener,
        // so each list holds 12 once.
        bar.setSelectedItemId(12);
        assertEquals(12, bar.getSelectedItemId());
        assertEquals(Arrays.asList(12), selected);
        assertEquals(Arrays.asList(12), reselected);
    }

    @Test
    public void shareSheetCopiesTheLink() {
        ShareUtils share = new ShareUtils();
        share.Share(activity, "watch http://a.test/v/1");
        // The copy entry is looked up in the share dialog's own window, not in the activity.
        TextView copy = (TextView) findText(share.systemShareDialog.getWindow().getDecorView(), activity.getString(R.string.dialog_share_copy));
        copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The whole shared text is put on the clipboard, and the sheet closes afterwards.
        assertEquals("watch http://a.test/v/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(share.systemShareDialog.isShowing());
    }

    @Test
    public void switchAndMarqueeReportTheUser() {
        SwitchButton button = new SwitchButton(activity);
        List<Boolean> states = new ArrayList<>();
        button.setOnCheckedChangeListener((view, isChecked) -> states.add(isChecked));
        // Traced: the click turns the switch on (true); setChecked(true) changes nothing because
        // it is already on; the second click turns it off (false).
        button.performClick();
        button.setChecked(true);
        button.performClick();
        assertEquals(Arrays.asList(true, false), states);

        MarqueeLayout<String> marquee = new MarqueeLayout<>(activity);
        // The marquee is attached to a window before its data is set and the looper is run.
        activity.setContentView(marquee);
        List<String> clicked = new ArrayList<>();
        marquee.setItemClick((data, position) -> clicked.add(position + ":" + data));
        marquee.setData(Arrays.asList("first", "second"));
        findText(marquee, "first").performClick();
        // Advancing one INTERVAL moves the marquee on to "second", and clicks report the position
        // of the item shown.
        ShadowLooper.idleMainLooper(MarqueeLayout.INTERVAL, java.util.concurrent.TimeUnit.MILLISECONDS);
        findText(marquee, "second").performClick();
        assertEquals(Arrays.asList("0:first", "1:second"), clicked);
        // the line is taken off the screen and shown again: it goes on turning
        activity.setContentView(new FrameLayout(activity));
        activity.setContentView(marquee);
        ShadowLooper.idleMainLooper(MarqueeLayout.INTERVAL, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNotNull(findText(marquee, "first"));
    }

    @Test
    public void aSidewaysSwipeOnAVerticalListIsLeftToThePagerAroundIt() {
        List<Boolean> disallowed = new ArrayList<>();
        // Records every request the list makes about parent interception, with the last one being
        // the one in force.
        FrameLayout pager = new FrameLayout(activity) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean disallow) {
                disallowed.add(disallow);
            }
        };
        VerticalRecyclerView list = new VerticalRecyclerView(activity, null);
        list.setLayoutManager(new LinearLayoutManager(activity));
        MyListAdapter adapter = new MyListAdapter(1);
        list.setAdapter(adapter);
        List<MyListBean> rows = new ArrayList<>();
        // Thirty rows are enough for the list to scroll inside 300 px, as canScrollVertically
        // confirms.
        for (int i = 0; i < 30; i++) {
            rows.add(new MyListBean(i, "Row " + i, 0));
        }
        adapter.setNewData(rows);
        pager.addView(list, new FrameLayout.LayoutParams(400, 300));
        activity.setContentView(pager);
        ShadowLooper.idleMainLooper();
        assertTrue(list.canScrollVertically(1));
        // The move goes from (300, 100) to (100, 98): dx = -200 and dy = -2, mostly sideways, so
        // the list should end by letting the parent intercept.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 98, 0));
        assertFalse(disallowed.get(disallowed.size() - 1));
    }

    @Test
    public void tagsPastTheRowLimitTakeNoRoom() {
        TagView tags = new TagView(activity);
        // One row at most, and a width of exactly 20 px fits just one tag per row, so only the
        // first tag's height counts.
        tags.setMaxLine(1);
        tags.setLabels(Arrays.asList("comedy", "drama", "action"));
        // a row too narrow for two tags: one tag a row, the first row shown
        tags.measure(View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(tags.getChildAt(0).getMeasuredHeight(), tags.getMeasuredHeight());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scrolledBackUpIntoASectionItsHeaderStaysOnTop() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.addItemDecoration(new StickyItemDecoration());
        // two sections of 20 rows 50 px high, under a red and a blue header
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                // 42 items: positions 0 and 21 give position % 21 == 0 and are headers, each
                // followed by 20 rows, every item 50 px high.
                return 42;
            }

            @Override
            public int getItemViewType(int position) {
                return position % 21 == 0 ? 1 : 0;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(activity);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                // The tag marks a view as a header for StickyItemDecoration; rows get null.
                row.setTag(viewType == 1 ? StickyItemDecoration.STICKY_TAG : null);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                holder.itemView.setBackgroundColor(position == 0 ? Color.RED : position == 21 ? Color.BLUE : Color.WHITE);
            }
        });
        activity.setContentView(list, new ViewGroup.LayoutParams(400, 300));
        ShadowLooper.idleMainLooper();
        Bitmap screen = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // 50 steps of 25 px scroll 1250 px, past the second header at 21 × 50 = 1050 px. Each step
        // is drawn, as a screen would draw each frame.
        for (int i = 0; i < 50; i++) { // down into the second section
            list.scrollBy(0, 25);
            list.draw(new Canvas(screen));
        }
        // y = 10 lies in the top 50 px band, where the pinned header is drawn.
        assertEquals(Color.BLUE, screen.getPixel(200, 10));
        // 14 steps back up leave 1250 − 350 = 900 px scrolled, so position 18 is at the top:
        // inside the first section, 900 px below its header.
        for (int i = 0; i < 14; i++) { // back up into the first one, its header far above
            list.scrollBy(0, -25);
            list.draw(new Canvas(screen));
        }
        assertEquals(Color.RED, screen.getPixel(200, 10));
    }
}
