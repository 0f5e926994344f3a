/*
 * Opens the agent module's income screens against the shared test server after each test's
 * initApp. Each test registers a new user whose inviter code is the session user's invitation
 * code, so the server has a joined user to report. Each test builds the activity with Robolectric,
 * takes the adapter of its page presenter and waits until it holds rows, then checks the heading
 * views. The screensClosed rule wraps every test.
 */
package com.pelvitec.movie.pay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvitec.movie.agent.mvp.ui.activity.AgentIncomeActivity;
import com.pelvitec.movie.agent.mvp.ui.activity.PaymentDetailActivity;
import com.pelvitec.movie.agent.mvp.ui.fragment.IncomeRecordFragment;
import com.pelvitec.movie.app.AppStartTest;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.commonres.widget.PersonalNewView;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.content.ContentTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import static org.robolectric.Shadows.shadowOf;

import stub.server.Server;
import stub.server.Store;

/**
 * The agent's income record screen (agent PaymentDetailActivity with its IncomeRecordFragment),
 * whose days come through pay's PayModelService: it lives beside pay's tests as it needs pay/**.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentIncomeRecordTest {

    /**
     * Started once for the class; its store is used to look up the session user and register
     * invited users.
     */
    private static Server server;

    @BeforeClass
    public static void start() throws Exception {
        // Started before any test, so initApp in setUp can reach it.
        server = ContentTestSupport.startServer();
    }

    @Rule
    public final TestRule screensClosed = ContentTestSupport.screensClosed();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts from a freshly set-up app.
        ContentTestSupport.initApp();
    }

    @Test
    public void theIncomeRecordListsTheDaysOfJoinedUsersUnderItsHeader() throws Exception {
        // The session user's record in the server's store, whose invitation code the new user
        // takes.
        Store.User me = server.store.user(SessionManager.getDefault().getUserId());
        // The phone number ends in nanoTime mod 100000, so repeated runs register different
        // numbers. For example, a nanoTime of 123456789 leaves 56789 and the number 139100056789;
        // a smaller remainder gives a shorter number.
        Store.User friend = server.store.register(0, "86", "1391000" + (System.nanoTime() % 100000), "friend2", "");
        // Joining with the session user's code makes the friend count toward the session user's
        // income days.
        friend.inviterCode = me.invitationCode;

        // Built with an empty Intent and carried through create, start and resume by setup.
        PaymentDetailActivity screen = Robolectric.buildActivity(PaymentDetailActivity.class, new Intent()).setup().get();
        // The fragment is found by the tag "content_fragement", spelled as the activity adds it;
        // any other spelling returns null here.
        IncomeRecordFragment records = (IncomeRecordFragment) screen.getSupportFragmentManager().findFragmentByTag("content_fragement");
        BaseQuickAdapter days = ((HLWBasePagePresenter) ContentTestSupport.presenter(records)).getAdapter();
        // The days come from the server after the screen opens, so the test waits until the
        // adapter holds at least one row.
        ContentTestSupport.await(() -> !days.getData().isEmpty());
        // The heading over the list must be visible once days are present.
        assertEquals(View.VISIBLE, records.getView().findViewById(com.pelvitec.movie.agent.R.id.ll_head).getVisibility());
    }

    @Test
    public void theMeTabsAgentEntryOpensTheAgentIncomePageWithItsColumnsNamed() throws Exception {
        // The app's main screen, whose Me tab holds the agent entry.
        Activity main = AppStartTest.mainScreen().get();
        Store.User me = server.store.user(SessionManager.getDefault().getUserId());
        // A fixed phone number, registered again on each run, invited with the session user's
        // code.
        server.store.register(0, "86", "13910000042", "friend3", "").inviterCode = me.invitationCode;
        // Tapping the proxy item must start AgentIncomeActivity, which is read back as the next
        // started intent below.
        ContentTestSupport.tapMeTabEntry(main, PersonalNewView.ITEM_PROXY);

        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(AgentIncomeActivity.class.getName(), open.getComponent().getClassName());
        // The intent the tap produced is used to build the income screen, so its extras match a
        // real open.
        AgentIncomeActivity income = Robolectric.buildActivity(AgentIncomeActivity.class, open).setup().get();
        BaseQuickAdapter days = ((HLWBasePagePresenter) ContentTestSupport.presenter(income)).getAdapter();
        // Waits until the agent income page has loaded at least one day before checking the
        // heading.
        ContentTestSupport.await(() -> !days.getData().isEmpty());
        // the heading row over the days names each column
        View list = income.findViewById(com.pelvitec.movie.agent.R.id.ptr_recycler_view);
        // The heading is the first child of the list's parent, so it is the row laid out above the
        // recycler in the same container.
        ViewGroup heading = (ViewGroup) ((ViewGroup) list.getParent()).getChildAt(0);
        ContentTestSupport.assertOnScreen(heading);
        int[] names = {com.pelvitec.movie.agent.R.string.agent_income_date, com.pelvitec.movie.agent.R.string.agent_income_people,
                com.pelvitec.movie.agent.R.string.agent_income_total, com.pelvitec.movie.agent.R.string.agent_income_mine};
        // The four heading cells must read, in this order, date, people, total and mine.
        for (int i = 0; i < names.length; i++) {
            assertEquals(income.getString(names[i]), ((TextView) heading.getChildAt(i)).getText().toString());
        }
    }
}
