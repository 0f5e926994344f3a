/*
 * Drives a detail screen for one profile passed in through an Intent, in one of three modes chosen
 * by moduleType. Modes 8 and 9 show showMCNIntro or showUpIntro and are then refreshed by
 * queryModuleUpInfo; any other value shows showAVIntro, refreshed by queryFemaleById. init must
 * run first, because it fills pActress, moduleType and cusModuleType, which later methods read.
 * The follow button takes one of two paths: mode 2 toggles a like through the content service, and
 * other modes toggle a subscription through the long-video service, using the data field that
 * queryModuleUpInfo stores. App bar scroll offsets restyle the title bar, and cusModuleType keys a
 * per-mode display setting kept in SessionManager.
 */
package com.pelvitec.movie.actress.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.common.use.util.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.actress.R;
import com.pelvitec.movie.actress.mvp.contract.ActressDetailContract;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonservice.actress.bean.PActress;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.bean.DeleteLikeq;
import com.pelvitec.movie.commonservice.content.bean.Likeq;
import com.pelvitec.movie.commonservice.content.bean.McnInfoDetailInfop;
import com.pelvitec.movie.commonservice.content.bean.McnInfoDetailInfoq;
import com.pelvitec.movie.commonservice.content.service.ContentModelService;
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;

import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

@FragmentScope
public class ActressDetailPresenter extends HLWBasePresenter<ActressDetailContract.Model, ActressDetailContract.View> {
    /**
     * Looked up by route in the constructor; init hands it mRepositoryManager before the first
     * request goes out.
     */
    private ContentModelService mContentModelService;
    private PActress            pActress;
    /**
     * Reply from queryModuleUpInfo. It stays null in modes other than 8 and 9, and until that
     * reply arrives; doFellow and attentionChange do nothing while it is null.
     */
    private McnInfoDetailInfop  data;
    private int                 moduleType;//2=女优榜 8=MCN 9=UP主
    /**
     * Key for the show-type setting in SessionManager. It is 22, 23 or 24 once showAvIntro has
     * run, and 0 before that.
     */
    private int cusModuleType;
    /**
     * Used only by doFellow to change a subscription.
     */
    private LVideoModelService lVideoModelService;


    public ActressDetailPresenter(ActressDetailContract.Model model, ActressDetailContract.View view) {
        super(model, view);
        mContentModelService = (ContentModelService) ARouterUtils.convertServiceForUri("/content/ContentModelService");
        lVideoModelService = (LVideoModelService) ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl");
    }

    @Override
    public void init(Intent intent) {
        super.init(intent);
        // With no Intent nothing is loaded and pActress stays null, so later methods that read
        // pActress without a check rely on this having filled it.
        if (intent == null) {
            return;
        }

        pActress = intent.getParcelableExtra("args_actress_info");
        // Must come before showAvIntro, which sends the first content-service request.
        mContentModelService.initModelService(mRepositoryManager);
        moduleType = pActress.getModuleType();
        // cusModuleType is still 0 here, so this icon comes from the default key; the showIcon
        // call after showAvIntro repeats the lookup once the real key is set.
        refreshShowType();
        Timber.tag("TTT").i("name:" + pActress.getName());
        showAvIntro(pActress);
        // Reads the setting again now that showAvIntro has set cusModuleType to 22, 23 or 24.
        mRootView.showIcon(SessionManager.getDefault().getShowType(cusModuleType));
    }

    /**
     * Shows the intro from the passed object straight away, then asks the server for fuller data
     * that redraws the intro when it arrives; the parameter shadows the pActress field.
     */
    public void showAvIntro(PActress pActress) {
        switch (moduleType) {
            //MCN
            case 8:
                mRootView.showMCNIntro(pActress.toMcnInfo());
                mRootView.setSearchHit(mRootView.getHActivity().getString(R.string.actress_mcn_input_content));
                // Type 1 makes queryModuleUpInfo redraw with showMCNIntro; mode 9 below passes
                // type 2 for showUpIntro.
                queryModuleUpInfo(pActress.getId(), 1);
                cusModuleType = 22;
                break;
            //UP主
            case 9:
                mRootView.showUpIntro(pActress.toMcnInfo());
                mRootView.setSearchHit(mRootView.getHActivity().getString(R.string.actress_up_input_content));
                queryModuleUpInfo(pActress.getId(), 2);
                cusModuleType = 23;
                break;
            // Every moduleType other than 8 and 9, including 2, takes this path.
            default:
                mRootView.showAVIntro(pActress);
                mRootView.setSearchHit(mRootView.getHActivity().getString(R.string.actress_input_content));
                queryFemaleById(pActress.getId());
                cusModuleType = 24;
                break;
        }
    }


    /**
     * 关注或取消关注女优
     */
    public void collectActress() {
        if (pActress == null) {
            return;
        }

        // Tourist accounts are sent to the login check, and nothing changes.
        if (SessionManager.getDefault().isTouristUser()) {
            StartActivityUtils.isLogin();
            return;
        }

        // Mode 2 toggles a like on pActress. Every other mode goes through doFellow, which needs
        // the data field from queryModuleUpInfo, so in modes outside 2, 8 and 9 it stops at its
        // null check.
        if (moduleType == 2) {//女优榜
            if (SessionManager.getDefault().isLogin()) {
                // The local isIsLike flag chooses the request, and each success callback flips it,
                // so the flag tracks the last confirmed state.
                if (pActress.isIsLike()) {
                    removeLike();
                } else {
                    addLike();
                }
            }
        } else {
            doFellow(data);
        }
    }

    public void removeLike() {
        // Wraps the single id in a one-element list for DeleteLikeq; likes type 3 matches the type
        // addLike sends.
        List<Integer> ids = Arrays.asList(pActress.getId());
        DeleteLikeq deleteLikeq = new DeleteLikeq();
        deleteLikeq.setId(ids);
        deleteLikeq.setLikesType(3);
        mContentModelService.deleteCollect(compose(mApplication, mRootView), new NetModelCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean rep) {

                // Local state and the button change only after the server confirms; the empty
                // onFail leaves both as they were. Posts 1 under the collect tag for any
                // subscribers.
                pActress.setIsLike(false);
                showCollectStatus(false);
                EventBus.getDefault().post(1, "collect_action_actress_page");
            }

            @Override
            public void onFail(String message) {

            }
        }, deleteLikeq);
    }

    public void addLike() {
        Likeq likeq = new Likeq();
        if (pActress != null) {
            // The id is left unset when pActress is null.
            likeq.setId(pActress.getId());
        }
        likeq.setLikesType(3);
        mContentModelService.addCollect(compose(mApplication, mRootView), new NetModelCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {

                pActress.setIsLike(true);
                showCollectStatus(true);
                EventBus.getDefault().post(1, "collect_action_actress_page");
            }

            @Override
            public void onFail(String message) {

            }
        }, likeq);
    }

    public void queryFemaleById(int id) {
        mModel.queryFemaleById(id).compose(compose(mApplication, mRootView)).subscribe(new ResultHandleSubscriber<PActress>(mApplication) {
            @Override
            public void onSuccessHandler(PActress result) {
                // Copies the module type from the object the screen opened with onto the fetched
                // one before replacing the field, so the replacement keeps it.
                result.setModuleType(pActress.getModuleType());
                pActress = result;
                mRootView.showAVIntro(result);
            }
        });
    }

    public void queryModuleUpInfo(int id, int type) {
        McnInfoDetailInfoq mcnInfoDetailInfoq = new McnInfoDetailInfoq();
        mcnInfoDetailInfoq.setObjId(id);
        // Query type is fixed at 1; only type varies, 1 for the MCN view and 2 for the UP view.
        mcnInfoDetailInfoq.setQueryType(1);
        mcnInfoDetailInfoq.setType(type);
        mContentModelService.queryModuleUpInfo(composeNoLoading(), new NetModelCallback<McnInfoDetailInfop>() {
            @Override
            public void onSuccess(McnInfoDetailInfop data) {
                // Stored for doFellow and attentionChange. Type comes from the enclosing call, and
                // any value other than 1 or 2 is only stored.
                ActressDetailPresenter.this.data = data;
                if (type == 1) {
                    mRootView.showMCNIntro(data);
                } else if (type == 2) {
                    mRootView.showUpIntro(data);
                }
            }

            @Override
            public void onFail(String message) {

            }
        }, mcnInfoDetailInfoq);
    }

    /**
     * remaining = totalScrollRange − |i| chooses the style. When 0 < remaining < 300 the title
     * fades with alpha remaining/300; for example, a range of 600 with i = −450 gives remaining
     * 150 and alpha 0.5. At 0 the bar is collapsed and shows a solid white title. From 300 upward
     * only alpha is reset to 1.
     */
    public void setScrollChange(AppBarLayout appBarLayout, int i, int titleBackgroundResId) {
        if ((appBarLayout.getTotalScrollRange() - Math.abs(i)) < 300 && appBarLayout.getTotalScrollRange() - Math.abs(i) != 0) {

            float alpha = ((float) (appBarLayout.getTotalScrollRange() - Math.abs(i))) / 300;
            mRootView.showSearchBtn(false);
            mRootView.setTitleBackgroundResource(titleBackgroundResId);
            mRootView.setTitleAlpha(alpha);
            // In the fading band the title is the mode label from getTitle; the collapsed style
            // below shows the name instead.
            mRootView.setTitleText(getTitle());
            mRootView.showLine(false);
            mRootView.setActressBackgroundColor(ContextCompat.getColor(mRootView.getActivity(), R.color.bg_color));
            mRootView.setTitleWhiteColor();
            mRootView.setBackWhiteIcon();
        } else if ((appBarLayout.getTotalScrollRange() - Math.abs(i) == 0)) {
            mRootView.showSearchBtn(true);
            mRootView.setTitleBackgroundColor(mRootView.getActivity().getResources().getColor(R.color.public_white));
            mRootView.setTitleAlpha(1f);
            mRootView.showLine(true);
            mRootView.setActressBackgroundColor(ContextCompat.getColor(mRootView.getActivity(), R.color.public_white));
            // Reads pActress without a null check, so init must have loaded it.
            mRootView.setTitleText(StringUtils.valueOrEmpty(pActress.getName()));
            mRootView.setTitleBlackColor();
            mRootView.setBackBlackIcon();
        } else {
            mRootView.setTitleAlpha(1f);
        }
    }

    /**
     * 关注按钮
     */
    public void doFellow(McnInfoDetailInfop data) {
        // Nothing is sent until queryModuleUpInfo has stored its reply.
        if (data == null) {
            return;
        }
        if (SessionManager.getDefault().isTouristUser()) {
            StartActivityUtils.isLogin();
            return;
        }
        ShortAuthorRep shortAuthorRep = new ShortAuthorRep(StringUtils.emptyString(data.getHeadImgPath()), data.getObjId(), StringUtils.emptyString(data.getObjName()));
        // Relation is 1 when data.isLike() is true and 0 otherwise. The flag flips only after
        // success, so the next request sends the confirmed state; the empty onFail keeps the
        // button as it was.
        shortAuthorRep.setRelation(data.isLike() ? 1 : 0);
        lVideoModelService.subscribeUpUser(composeNoLoading(), shortAuthorRep, new NetModelCallback<ShortAuthorRep>() {
            @Override
            public void onSuccess(ShortAuthorRep rep) {
                data.setLike(!data.isLike());
                showCollectStatus(data.isLike());
            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    /**
     * 关注或取消关注
     */
    public void setCollectionOnClick() {
        collectActress();
    }

    public void startUpInfo() {
        Bundle bundle = new Bundle();
        // Builds the author record from pActress's head image, id and name, so init must have
        // loaded it.
        ShortAuthorRep bean = new ShortAuthorRep(StringUtils.emptyString(pActress.getHeadImg()), pActress.getId(), StringUtils.emptyString(pActress.getName()));
        bundle.putParcelable("DATA", bean);
        bundle.putInt("type", 1);

        StartActivityUtils.upInfo(bundle);
    }

    /**
     * 显示收藏状态
     */
    public void showCollectStatus(boolean collect) {
        // Text comes from getCollectText, so mode 2 shows collect wording and other modes show
        // follow wording.
        if (collect) {
            mRootView.collected(getCollectText(true));
        } else {
            mRootView.cancelCollect(getCollectText(false));
        }
    }

    public String getTitle() {
        switch (moduleType) {
            case 2:
                return mRootView.getHActivity().getString(R.string.actress_infp);
            case 8:
                return mRootView.getHActivity().getString(R.string.actress_mcn_know);
            case 9:
                return mRootView.getHActivity().getString(R.string.actress_up_know);
            default:
                // Modes outside 2, 8 and 9 get an empty title.
                return "";
        }
    }

    public String getCollectText(boolean isCollect) {
        switch (moduleType) {
            case 2:
                return isCollect ? mRootView.getHActivity().getString(R.string.common_collected) : mRootView.getHActivity().getString(R.string.common_collect);
            default:
                return isCollect ? mRootView.getHActivity().getString(R.string.common_followed) : mRootView.getHActivity().getString(R.string.common_attention);
        }
    }

    public void startMcn() {
        int type;
        int id;
        // Maps mode 8 to search type 0, mode 9 to 1 and anything else to 2; every branch takes the
        // id from pActress.
        switch (moduleType) {
            case 8:
                type = 0;
                id = pActress.getId();
                break;
            case 9:
                type = 1;
                id = pActress.getId();
                break;
            default:
                type = 2;
                id = pActress.getId();
                break;
        }
        StartActivityUtils.startSearchMcn(type, id);
    }

    /**
     * Called through EventBus for the "attention_change" tag. It is ignored until data is loaded
     * and for any other author id, and it only redraws the button.
     */
    @Subscriber(tag = "attention_change")
    public void attentionChange(ShortAuthorRep rep) {
        if (data == null) return;
        if (rep.getUpUid() == data.getObjId()) {
            showCollectStatus(rep.isNotice());
        }
    }

    public void negateShowType() {
        // Flips the stored setting for this mode's key without touching the icon; refreshShowType
        // reads the setting again to redraw it.
        SessionManager.getDefault().negateShowType(cusModuleType);
    }

    public void refreshShowType() {
        mRootView.showIcon(SessionManager.getDefault().getShowType(cusModuleType));
    }
}
