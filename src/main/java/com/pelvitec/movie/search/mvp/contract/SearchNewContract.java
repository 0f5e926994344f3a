package com.pelvitec.movie.search.mvp.contract;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.ArrayList;

/**
 * The search screen: the search box, its suggestions, and the history or result page below it.
 */
public interface SearchNewContract {

    interface View extends IView {
        void showCancelText(boolean isShow);

        void onNewLeftTitleClick();

        void hideSoftInput();

        String getSearchText();

        String getSearchHitText();

        void showResultFragment(String searchTag, FragmentTransaction ft, int searchType);

        void setSearchText(String text);

        void setSearchHotText(String text);

        void clearFocusHideKeyBoard();

        void showContentView(boolean isSearch);

        boolean isShowContentView();

        void setDatas(ArrayList<String> datas);

        void setContentData(String keyWord);

        void initShowSoftInput();

        /** The fragment whose child pages the presenter replaces. */
        default Fragment getFragment() {
            return (Fragment) this;
        }
    }

    interface Model extends IModel {
    }
}
