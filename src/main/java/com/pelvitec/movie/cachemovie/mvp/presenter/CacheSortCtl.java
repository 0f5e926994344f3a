package com.pelvitec.movie.cachemovie.mvp.presenter;

import android.content.Context;

import com.pelvitec.movie.cachemovie.R;
import com.pelvitec.movie.commonservice.pay.bean.rep.TransactionTypep;

import java.util.ArrayList;
import java.util.List;

/**
 * The sort orders of the cached films (newest or oldest added, biggest or smallest, longest or
 * shortest) as the sort picker lists them, and the chosen one applied to a list of tasks. The
 * choice starts at the order given (0 = newest added first).
 */
public class CacheSortCtl {

    private static final int[] NAMES = {R.string.cache_sort_new, R.string.cache_sort_old, R.string.cache_sort_big,
            R.string.cache_sort_small, R.string.cache_sort_long, R.string.cache_sort_short};

    private final Context mContext;
    private final MovieSort mMovieSort = new MovieSort();
    private int sortPosition;

    public CacheSortCtl(Context context, int sortPosition) {
        this.mContext = context;
        this.sortPosition = sortPosition;
    }

    public void setSortPosition(int sortPosition) {
        this.sortPosition = sortPosition;
    }

    public String curSortTypeName() {
        return mContext.getString(NAMES[sortPosition]);
    }

    public List<TransactionTypep> getTransactionTypes() {
        List<TransactionTypep> types = new ArrayList<>();
        for (int name : NAMES) {
            TransactionTypep type = new TransactionTypep();
            type.setName(mContext.getString(name));
            types.add(type);
        }
        return types;
    }

    public void sortTask(List list) {
        switch (sortPosition) {
            case 1:
                mMovieSort.sortToAddTimeToNew(list);
                break;
            case 2:
                mMovieSort.sortToSizeToBig(list);
                break;
            case 3:
                mMovieSort.sortToSizeToSmall(list);
                break;
            case 4:
                mMovieSort.sortToTimeToLong(list);
                break;
            case 5:
                mMovieSort.sortToTimeToShort(list);
                break;
            default:
                mMovieSort.sortToAddTimeToOld(list);
                break;
        }
    }
}
