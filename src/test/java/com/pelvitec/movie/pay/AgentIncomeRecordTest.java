package com.pelvitec.movie.pay;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvitec.movie.agent.mvp.ui.activity.PaymentDetailActivity;
import com.pelvitec.movie.agent.mvp.ui.fragment.IncomeRecordFragment;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.content.ContentTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.Server;
import stub.server.Store;

/**
 * The agent's income record screen (agent PaymentDetailActivity with its IncomeRecordFragment),
 * whose days come through pay's PayModelService: it lives beside pay's tests as it needs pay/**.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentIncomeRecordTest {

    private static Server server;

    @BeforeClass
    public static void start() throws Exception {
        server = ContentTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        ContentTestSupport.initApp();
    }

    @Test
    public void theIncomeRecordListsTheDaysOfJoinedUsersUnderItsHeader() throws Exception {
        Store.User me = server.store.user(SessionManager.getDefault().getUserId());
        Store.User friend = server.store.register(0, "86", "1391000" + (System.nanoTime() % 100000), "friend2", "");
        friend.inviterCode = me.invitationCode;

        PaymentDetailActivity screen = Robolectric.buildActivity(PaymentDetailActivity.class, new Intent()).setup().get();
        IncomeRecordFragment records = (IncomeRecordFragment) screen.getSupportFragmentManager().findFragmentByTag("content_fragement");
        BaseQuickAdapter days = ((HLWBasePagePresenter) ContentTestSupport.presenter(records)).getAdapter();
        ContentTestSupport.await(() -> !days.getData().isEmpty());
        assertEquals(View.VISIBLE, records.getView().findViewById(com.pelvitec.movie.agent.R.id.ll_head).getVisibility());
    }
}
