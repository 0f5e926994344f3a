/*
 * Puts a small fragment, Screen, on HLWBaseFragment and records, in a static list, each presenter
 * and page callback the base class makes. The base class calls setupFragmentComponent to create
 * the presenter, initView for the content, initWidget to look up views, and then the presenter's
 * init with the arguments. The test adds, hides, shows and removes the fragment with commitNow,
 * and checks both the sUserVisibleHint flag and the exact order of the recorded calls.
 */
package com.pelvitec.movie.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.common.use.util.Utils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen on the base fragment: its content is found once initWidget runs, its presenter starts
 * with the fragment's arguments after that, page visibility follows hiding and showing, and the
 * presenter is destroyed with the fragment. sUserVisibleHint tells whether the page is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class HLWBaseFragmentTest {

    /**
     * The presenter and page callbacks write here; the list is static so Screen can stay a static
     * class, and it is cleared at the start of the test because its contents would outlast the
     * test.
     */
    static final List<String> calls = new ArrayList<>();

    /**
     * Public and static with the default constructor, as the FragmentManager needs in order to
     * create a fragment again.
     */
    public static class Screen extends HLWBaseFragment<IPresenter> {
        TextView label;

        @Override
        public void setupFragmentComponent(@NonNull AppComponent appComponent) {
            // The presenter is made here, before the content exists; init records whether label
            // was already found, which is how the test checks that initWidget runs before the
            // presenter starts.
            mPresenter = new IPresenter() {
                @Override
                public void init(Bundle bundle) {
                    calls.add("init " + bundle.getString("id") + " label " + (label != null));
                }

                @Override
                public void onDestroy() {
                    calls.add("destroy");
                }
            };
        }

        @Override
        public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            // Given a fixed id so that initWidget can find it again through findViewById.
            view.setId(android.R.id.text1);
            return view;
        }

        @Override
        public void initWidget() {
            // The base class's own setup runs first, then this screen's lookup.
            super.initWidget();
            label = findViewById(android.R.id.text1);
        }

        @Override
        public void onPageResume() {
            calls.add("resume");
        }

        @Override
        public void onPagePause() {
            calls.add("pause");
        }
    }

    @Test
    public void screenStartsItsPresenterAndFollowsItsVisibility() {
        Utils.init(RuntimeEnvironment.getApplication());
        calls.clear();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Screen screen = new Screen();
        Bundle args = new Bundle();
        args.putString("id", "7");
        screen.setArguments(args);
        // commitNow runs the transaction and its lifecycle callbacks synchronously, so the
        // assertions below see their effects.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();

        // The "7" comes from the arguments set above, and "label true" shows the widget was found
        // before init ran.
        assertEquals("init 7 label true", calls.get(0));
        assertTrue(screen.label.getParent() instanceof ViewGroup);
        // no title bar unless the screen sets one up: the content is the page's only child
        assertSame(screen.label, ((ViewGroup) screen.getView()).getChildAt(0));
        assertEquals(1, ((ViewGroup) screen.getView()).getChildCount());

        // The flag follows each visibility change: hiding clears it, showing sets it again, and
        // setUserVisibleHint(false) clears it too.
        assertTrue(screen.sUserVisibleHint);
        activity.getSupportFragmentManager().beginTransaction().hide(screen).commitNow();
        assertFalse(screen.sUserVisibleHint);
        activity.getSupportFragmentManager().beginTransaction().show(screen).commitNow();
        assertTrue(screen.sUserVisibleHint);
        // a pager's page that is not the current one is not visible
        screen.setUserVisibleHint(false);
        assertFalse(screen.sUserVisibleHint);
        activity.getSupportFragmentManager().beginTransaction().remove(screen).commitNow();
        // Traced in order: resume when added, pause on hide, resume on show, pause on
        // setUserVisibleHint(false), and destroy on remove, with no second pause because the page
        // was already paused.
        assertEquals(List.of("init 7 label true", "resume", "pause", "resume", "pause", "destroy"), calls);
    }
}
