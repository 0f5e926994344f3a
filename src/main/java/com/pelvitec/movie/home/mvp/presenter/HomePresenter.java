/*
 * Drives the home screen's column tabs. init looks up the marquee and advert services, starts
 * loading the columns and reads the column_plate_id argument, which decides between showing the
 * top notice and the second page. When the column request succeeds, the columns go through
 * PlateColumnManager, advert columns from the CHANNEL_TAGS key are inserted by their order number,
 * and the merged list goes to the view and is kept in plateColumnList. selectTab, columnPosition
 * and the plate-type checks all index or read that merged list, so its positions must stay in step
 * with the tabs. Event-bus handlers keyed by string tags rebuild the tabs, reload the notice or
 * switch game mode.
 */
package com.pelvitec.movie.home.mvp.presenter;

import android.os.Bundle;
import android.view.View;

import com.common.use.util.ArrayUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commondata.entity.PlateColumnManager;
import com.pelvitec.movie.commondata.entity.rep.PlateColumn;
import com.pelvitec.movie.commonres.image.HImageConfig;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.ad.service.ADBizService;
import com.pelvitec.movie.commonservice.ad.service.MarqueeService;
import com.pelvitec.movie.commonservice.cache.entity.SessionNotice;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.home.mvp.contract.HomeContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * desc   : 首页板块处理类
 */
@FragmentScope
public class HomePresenter extends HLWBasePresenter<HomeContract.Model, HomeContract.View> {

    /**
     * Set by columnPosition after the tabs are built, or directly through setLastPlateColumn, and
     * read by fromUpPlate.
     */
    private PlateColumn lastPlateColumn; //上一个页面来源
    /**
     * Column of the tab last chosen through selectTab; it stays null until then, and
     * getContentType treats that as content type 1.
     */
    private PlateColumn curPlateColumn;

    /**
     * Holds the columns with advert columns added, matching the list given to initTabView.
     */
    private List plateColumnList;
    /**
     * Both services are looked up by route path in init, so any method that uses them must run
     * after init.
     */
    private ADBizService mADBizService;
    private MarqueeService mMarqueeService;
    /**
     * Plate id from the column_plate_id argument; 0 means none was given, which keeps the
     * first-page path in init and makes columnPosition do nothing.
     */
    private int columnPlateId = 0;
    /**
     * Raw columns from the last successful queryPlate, before any advert is inserted;
     * handlePlateColumnData works on this list.
     */
    private List<PlateColumn> mPlateColumns;

    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Bundle arguments) {
        super.init(arguments);
        mMarqueeService = (MarqueeService) ARouterUtils.convertServiceForUri("/ad/service/MarqueeServiceImpl");
        mADBizService = (ADBizService) ARouterUtils.convertServiceForUri("/ad/service/ADService");
        loadColumnData();
        if (null != arguments) {
            // Bundle.getInt returns 0 when the key is absent, so a missing key is treated the same
            // as no arguments.
            columnPlateId = arguments.getInt("column_plate_id");
        }
        // With no target plate the marquee notice is loaded; with one, the view switches to its
        // second page instead.
        if (columnPlateId == 0) {
            topNoticeAD();
        } else {
            mRootView.showSecondPage();
        }
    }

    /*******************************广告数据转化*****************************/
    private PlateColumn convertAdToPlateColumn(PBootADs bootADS) {
        // Wraps one advert as a tab column: preset flag 1, plate type 110, the full thumbnail URL
        // stored as the plate name, and the advert itself attached for later use.
        PlateColumn plateColumn = new PlateColumn();
        plateColumn.setPresetFlag(1);
        String path = HImageConfig.getImgUrlOutside(bootADS.getThumbnailUrl());
        plateColumn.setPlateName(path);
        plateColumn.setPlateType(110);
        plateColumn.setBootADs(bootADS);
        return plateColumn;
    }


    /***************************广告标签按排序插入板块列表********************/
    private List convertAllColumn(List<PlateColumn> fetchPlateColumnInfo) {
        // Adverts stored under the CHANNEL_TAGS key become extra tab columns.
        List<PBootADs> listCHANNEL_TAGS = mADBizService.fetchADByKey("CHANNEL_TAGS");
        // Works on a new list, so the caller's list is left as it was; with no adverts the result
        // is just this copy.
        List<PlateColumn> adColumnList = new ArrayList<>(fetchPlateColumnInfo);
        if (ArrayUtils.isEmpty(listCHANNEL_TAGS)) {
            return adColumnList;
        }
        // Sorts the advert list in place by ascending order number, with the higher id first among
        // equal numbers, so the inserts below run from left to right.
        Collections.sort(listCHANNEL_TAGS, new Comparator<PBootADs>() {
            @Override
            public int compare(PBootADs o1, PBootADs o2) {
                int i = Integer.compare(o1.getOrderNum(), o2.getOrderNum());
                if (i != 0) {
                    return i;
                }
                return Integer.compare(o2.getId(), o1.getId());
            }
        });
        // addIndex holds where the previous advert went, and an advert whose order number equals
        // it is pushed one place right. Example with columns A,B,C and adverts X(1), Y(1), Z(3): X
        // goes to 1, giving A,X,B,C; Y's 1 equals addIndex, so it goes to 2, giving A,X,Y,B,C; Z
        // goes to 3, giving A,X,Y,Z,B,C.
        int addIndex = 0;
        for (PBootADs bootADS : listCHANNEL_TAGS) {
            PlateColumn adColumn = convertAdToPlateColumn(bootADS);
            int orderNum = bootADS.getOrderNum();
            // orderNum 有效范围 [0-adColumnList.size()] 异常范围 < 0
            if (orderNum >= 0 && orderNum <= adColumnList.size()) {
                if (addIndex == orderNum) {
                    ++orderNum;
                }
                addIndex = orderNum;
                adColumnList.add(addIndex, adColumn);
            } else if (orderNum < 0) {
                // A negative order number puts the advert at the front, and one beyond the end
                // appends it.
                adColumnList.add(0, adColumn);
            } else {
                adColumnList.add(adColumn);
            }
        }
        return adColumnList;
    }

    /***************************获取板块栏目信息********************/
    public void loadColumnData() {
        // Requests the columns through the model with a loading indicator. On success the manager
        // stores and processes them before the tabs are built; on an error code the view shows its
        // error state.
        mModel.queryPlate()
                .compose(composeHasLoading(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<List<PlateColumn>>(mApplication) {
                    @Override
                    public void onSuccessHandler(List<PlateColumn> plateColumnses) {
                        mPlateColumns = plateColumnses;
                        PlateColumnManager plateColumnManager = PlateColumnManager.INSTANCE;
                        plateColumnManager.savePlateColumnDefaultInfo(mPlateColumns);
                        plateColumnManager.handlePlateColumnData(mPlateColumns);
                        plateColumnManager.saveAllPlate(mPlateColumns);
                        //判断是否是新数据，如果是则刷新下
                        mRootView.showNewData(plateColumnManager.isNewData(mPlateColumns));
                        // The tabs are built from the manager's processed columns rather than the
                        // raw response. An empty result shows the empty view and leaves
                        // plateColumnList unchanged.
                        ArrayList<PlateColumn> columnList = plateColumnManager.fetchPlateColumnInfo();
                        if (ArrayUtils.isEmpty(columnList)) {
                            mRootView.showEmptyView();
                            return;
                        }
                        plateColumnList = convertAllColumn(columnList);
                        // The tabs get the list with adverts added. columnPosition indexes the
                        // same list.
                        mRootView.initTabView(plateColumnList);
                        columnPosition();
                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        mRootView.showErrorView();
                    }
                });

    }

    private void columnPosition() {
        // Selects the tab whose plate id matches columnPlateId; with no list or no target it does
        // nothing.
        if (ArrayUtils.isEmpty(plateColumnList)) {
            return;
        }
        if (columnPlateId == 0) {
            return;
        }
        // Null entries are skipped. If no column matches, position stays 0, so the first tab is
        // shown and recorded as the previous column.
        int position = 0;
        for (int i = 0; i < plateColumnList.size(); i++) {
            PlateColumn columns = (PlateColumn) plateColumnList.get(i);
            if (columns != null) {
                int plateId = columns.getPlateId();
                if (plateId == columnPlateId) {
                    position = i;
                    break;
                }
            }
        }
        lastPlateColumn = (PlateColumn) plateColumnList.get(position);
        mRootView.showColumn(position);

    }


    /*******************************板块数据数据处理*****************************/
    public void handlePlateColumnData() {
        // Does nothing until a column request has succeeded.
        if (null != mPlateColumns) {
            PlateColumnManager.INSTANCE.handleNewData(mPlateColumns);
        }
    }


    /*******************************tab切换页面记录*****************************/
    public void selectTab(int position) {
        // A position rejected by ArrayUtils.hasNotItem is ignored, and the previous selection
        // stays.
        if (ArrayUtils.hasNotItem(plateColumnList, position)) {
            return;
        }
        curPlateColumn = (PlateColumn) plateColumnList.get(position);
    }

    /*******************************跳转页面记录*****************************/
    public void setLastPlateColumn(PlateColumn plateColumn) {
        this.lastPlateColumn = plateColumn;
    }

    public int getContentType() {
        if (null == curPlateColumn) {
            return 1;
        } else {
            return curPlateColumn.getContentType();
        }
    }


    public boolean isUpPlate() {
        // Checks for plate type 4 on the selected column, so selectTab must have set
        // curPlateColumn first.
        return curPlateColumn.getPlateType() == 4;
    }

    public boolean fromUpPlate() {
        // The same check on the column recorded by columnPosition or setLastPlateColumn.
        return lastPlateColumn.getPlateType() == 4;
    }


    /*******************************跑马灯*****************************/
    public void topNoticeAD() {
        // Takes the current marquee entries from the marquee service and passes them to the view
        // as returned.
        List<SessionNotice> data = mMarqueeService.getMarqueeData();
        mRootView.showTopNotice(data);
    }

    /*******************************跑马灯*****************************/
    public void setMarqueeText(SessionNotice sessionNotice, View container) {
        mMarqueeService.setMarqueeText(sessionNotice, container);
    }

    /*******************************跑马灯*****************************/
    public void topNoticeToAD(int adId) {
        mMarqueeService.topNoticeToAD(adId);
    }

    /**
     * The handlers below receive org.simple.eventbus posts with the given tag. A value of 1 turns
     * game mode on, and any other value turns it off.
     */
    @Subscriber(tag = "model")
    public void showGameModel(int color) {
        mRootView.showGameModel(color == 1);
    }

    @Subscriber(tag = "refresh_timber_notice_data")
    public void refreshNotice(int color) {
        // The payload is ignored, and the notice is reloaded from the marquee service.
        topNoticeAD();
    }

    @Subscriber(tag = "refresh_main_channel")
    public void refreshAddChannel(ArrayList<PlateColumn> plateColumns) {
        // Rebuilds the tabs from the posted columns, with adverts inserted the same way as on
        // load.
        mRootView.resetFragment(convertAllColumn(plateColumns));
    }

    @Subscriber(tag = "refresh_main_reset_channel")
    public void refreshResetChannel(boolean isReset) {
        // The flag is ignored, and the manager's default columns replace the tabs with adverts
        // inserted. This local list shadows the field of the same name, so the field is not
        // changed here.
        ArrayList<PlateColumn> plateColumnList = PlateColumnManager.INSTANCE.fetchDefaultPlateColumn();
        mRootView.resetFragment(convertAllColumn(plateColumnList));
    }

    @Subscriber(tag = "refresh_index_channel")
    public void changeItemChannel(String info) {
        // Passes the posted string straight to the view's setCurrentItemToTitle.
        mRootView.setCurrentItemToTitle(info);
    }
}
