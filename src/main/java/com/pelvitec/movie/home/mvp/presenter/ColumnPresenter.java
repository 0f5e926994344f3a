/*
 * Loads one home column's modules a page at a time and turns each page into adapter entries. init
 * reads the column from the bundle, then shows either the empty view or the title and starts the
 * first load. exePageRequest sends the column's plate id with each page request, and
 * convertPageData turns each answer into the entries that the ColumnPosterAdapter from
 * providerAdapter draws. The column read in init is the state that every later request depends on.
 */
package com.pelvitec.movie.home.mvp.presenter;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.use.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.adapter.multi.MultiTypePoster;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.commondata.entity.rep.PlateColumn;
import com.pelvitec.movie.commondata.entity.rep.PosterInfo;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.home.app.service.VideoModelImpl;
import com.pelvitec.movie.home.mvp.contract.ColumnContract;
import com.pelvitec.movie.home.mvp.model.entity.rep.PageItem;
import com.pelvitec.movie.home.mvp.ui.adapter.ColumnPosterAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * One home column (args_column_item), page by page: its banner, then each module's title and
 * posters.
 */
@FragmentScope
public class ColumnPresenter extends HLWBasePagePresenter<ColumnContract.Model, ColumnContract.View, List<PageItem>> {

    /**
     * Set only by init; it is null when the bundle lacks the column, and then init starts no load.
     */
    private PlateColumn mPlateColumn;

    /**
     * Used only to fetch the posters' preview clips, with a null callback, so their answer never
     * comes back to this presenter.
     */
    private final VideoModelImpl mVideoModel = new VideoModelImpl();

    public ColumnPresenter(ColumnContract.Model model, ColumnContract.View rootView) {
        super(model, rootView);
        // Asks the page engine for pages of 12 items for every request of this column.
        mPageEngine.newBuilder().setPageSize(12).builder();
    }

    @Override
    public void init(Bundle bundle) {
        // A page opened without a column has nothing to load.
        mPlateColumn = bundle == null ? null : bundle.getParcelable("args_column_item");
        // Runs before the null check, so the base setup also happens for a page that ends on the
        // empty view.
        super.init(bundle);
        if (mPlateColumn == null) {
            mRootView.showEmptyView();
            return;
        }
        mRootView.updateTitle(mPlateColumn.getPlateName());
        loadFirstData();
    }

    public PlateColumn getmPlateColumn() {
        return mPlateColumn;
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        return new ColumnPosterAdapter();
    }

    @Override
    protected Observable exePageRequest() {
        // Relies on init having found a column. The plate id is set again before each page, so
        // later pages carry the same id as the first.
        mPageEngine.setParam(mPlateColumn.getPlateId());
        return mModel.queryPlateModule(mPageEngine.getmPage());
    }

    /**
     * The page's items as list entries: the banners (type 1, ads of the column) as one banner row
     * on top, each module (type 2) as its title and its films. The posters' preview clips are
     * fetched into PreVideoCache on the way, for the posters that play one.
     */
    @Override
    protected List convertPageData(List<PageItem> data) {
        List<MultiTypePoster> entries = new ArrayList<>();
        List<PBootADs> banners = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        // A null page is read as empty, which gives no entries and no clip request.
        for (PageItem item : data == null ? new ArrayList<PageItem>() : data) {
            // Integer.valueOf(1).equals keeps a null type from throwing; any other type, null
            // included, is handled as a module.
            if (Integer.valueOf(1).equals(item.getType())) {
                PBootADs ad = new PBootADs();
                ad.setTitle(item.getName());
                ad.setThumbnailUrl(item.getImgUrl());
                ad.setTargetType(item.getTargetType());
                ad.setTargetValue(item.getTargetValue());
                ad.setNoRecord(true);
                banners.add(ad);
                continue;
            }
            // The module's videos become PosterInfo by being written out as JSON and read back. A
            // null result becomes an empty list, so the module's title still gets its row.
            List<PosterInfo> posters = GsonUtils.fromJson(GsonUtils.toJson(item.getModuleVods()), new TypeToken<List<PosterInfo>>() {
            }.getType());
            if (posters == null) {
                posters = new ArrayList<>();
            }
            entries.add(new MultiTypePoster(ColumnPosterAdapter.TYPE_MODULE, item));
            entries.addAll(ColumnPosterAdapter.toEntries(posters));
            for (PosterInfo poster : posters) {
                ids.add(String.valueOf(poster.getId()));
            }
        }
        if (!ids.isEmpty()) {
            // One clip request per page holds every poster id of that page; two modules of 12 and
            // 3 posters give 15 ids.
            mVideoModel.queryGifAddrs(ids, null);
        }
        if (!banners.isEmpty()) {
            // Inserted after the loop, so the banner row comes first even when banners follow
            // modules: items [banner A, module M with p1 and p2, banner B] give [banner row (A,
            // B), title M, p1, p2].
            entries.add(0, new MultiTypePoster(ColumnPosterAdapter.TYPE_BANNER, banners));
            mRootView.showBannerView();
        }
        return entries;
    }
}
