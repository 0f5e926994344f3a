/*
 * Shows a bottom popup listing transaction types in a three-column grid that doesn't scroll, with
 * an optional title and a cancel button. Tapping an item sends it and its position to the
 * listener, then dismisses the popup. The list given to the constructor goes unchanged to the
 * adapter during init.
 */
package com.pelvitec.movie.dialog.view;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.use.util.StringUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.pelvitec.movie.commonservice.dialog.service.TransactionTypeListener;
import com.pelvitec.movie.commonservice.pay.bean.rep.TransactionTypep;
import com.pelvitec.movie.dialog.R;
import com.pelvitec.movie.dialog.mvp.adapter.TransactionTypeAdapter;

import java.util.List;

public class TransactionTypeView extends BottomPopupView {

    private RecyclerView mRvList;
    private RecyclerView.LayoutManager mLayoutManager;

    private TransactionTypeListener mTransactionTypeListener;

    private TransactionTypeAdapter mTransactionTypeAdapter;

    private TextView tvCancel, tvTitle;

    private String title;

    /**
     * The list is a raw List with no checked element type; its items reach the listener exactly as
     * stored in the adapter.
     */
    public TransactionTypeView(Context context, String title, List list) {
        super(context);
        this.title = title;
        this.transactionTypeps = list;
    }

    private List transactionTypeps;

    @Override
    protected int getImplLayoutId() {
        return R.layout.m_transaction_type_list;
    }

    @Override
    protected void init() {
        super.init();

        mRvList = findViewById(R.id.rv_list);
        tvCancel = findViewById(R.id.tv_cancel);
        tvTitle = findViewById(R.id.tv_title);

        initRecyclerView();

        tvCancel.setOnClickListener(view -> dismiss());

        // An empty title leaves the text the layout provides.
        if (StringUtils.isNotEmpty(title)){
            tvTitle.setText(title);
        }

    }

    public void initRecyclerView() {
        // Three columns with scrolling turned off in both directions; for example, 7 items fill
        // rows of 3, 3 and 1.
        mLayoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvList.setLayoutManager(mLayoutManager);
        mTransactionTypeAdapter = new TransactionTypeAdapter();

        mRvList.setAdapter(mTransactionTypeAdapter);
        mTransactionTypeAdapter.setNewData(transactionTypeps);
        // i indexes the adapter's current data. The listener is checked at tap time, so
        // setListener may come after show, and the popup dismisses whether or not a listener is
        // set.
        mTransactionTypeAdapter.setOnItemClickListener((baseAdapter, view, i) -> {
            if (mTransactionTypeListener != null) {
                mTransactionTypeListener.setTransactionPostion(mTransactionTypeAdapter.getData().get(i), i);
            }
            dismiss();
        });

    }

    public void setListener(TransactionTypeListener transactionTypeListener){
        this.mTransactionTypeListener = transactionTypeListener;
    }
}
