/*
 * Pages through promotion entries (Promotionp) on top of HLWBasePagePresenter. It supplies a
 * MyPromotionAdapter built with the item_my_promotion layout, and for each page request it asks
 * the model for promotion info at the page engine's current page. A static helper opens
 * MypromotionActivity.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.content.Context;
import android.content.Intent;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonservice.pay.bean.rep.Promotionp;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.mvp.adapter.MyPromotionAdapter;
import com.pelvitec.movie.user.mvp.contract.MypromotionContract;
import com.pelvitec.movie.user.mvp.model.MypromotionModel;
import com.pelvitec.movie.user.mvp.ui.activity.MypromotionActivity;

import io.reactivex.Observable;

@ActivityScope
public class MypromotionPresenter extends HLWBasePagePresenter<MypromotionContract.Model, MypromotionContract.View, Promotionp> {


    public MypromotionPresenter(MypromotionModel model, MypromotionContract.View rootView) {
        super(model, rootView);
    }


    @Override
    protected HLWBaseAdapter providerAdapter() {
        return new MyPromotionAdapter(R.layout.item_my_promotion);
    }

    /**
     * Reads the page number from mPageEngine at call time, so the page fetched depends on how the
     * base class has moved the engine.
     */
    @Override
    protected Observable exePageRequest() {
        return mModel.getPromotionInfo(mPageEngine.getmPage());
    }

    /**
     * Opens MypromotionActivity with an intent that carries no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MypromotionActivity.class);
        context.startActivity(intent);
    }
}
