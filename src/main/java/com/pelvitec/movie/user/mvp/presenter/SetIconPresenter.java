/*
 * Presents icon selection for SetIconActivity. The static startActivity opens that screen, and the
 * two instance methods pass selection state to the view through mRootView.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.content.Context;
import android.content.Intent;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.user.mvp.contract.SetIconContract;
import com.pelvitec.movie.user.mvp.ui.activity.SetIconActivity;

@ActivityScope
public class SetIconPresenter extends HLWBasePresenter<SetIconContract.Model, SetIconContract.View> {
    public SetIconPresenter(SetIconContract.Model model, SetIconContract.View rootView) {
        super(model, rootView);
    }
    /**
     * Static, so callers can open the icon screen without a presenter instance. It builds an
     * explicit intent for SetIconActivity and starts it from the given context.
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context, SetIconActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init(Intent extras) {
        super.init(extras);
    }

    public void setSelectIcon(int position) {
        mRootView.setSelectIcon(position);
    }

    /**
     * Resets indexes 0 through count-1 to the normal icon. For example, count 3 calls
     * setNormalIcon(0), (1) and (2), while a count of 0 or less calls nothing.
     */
    public void setSelectNormalStatus(int count) {
        for (int i = 0; i < count; i++) {
            mRootView.setNormalIcon(i);
        }
    }
}
