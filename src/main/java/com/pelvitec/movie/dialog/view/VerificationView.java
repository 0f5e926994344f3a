/*
 * A centered captcha popup. On init it looks up NetModelService through ARouterUtils, fetches a
 * captcha image and shows it, and it enables confirm once the input is non-empty. Confirm sends
 * the typed text through startup: success notifies the listener, dismisses and posts a
 * verification_success event on EventBus, while failure fetches a fresh captcha. Both requests go
 * through composeNoLoading.
 */
package com.pelvitec.movie.dialog.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.jess.arms.integration.AppManager;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.dialog.service.NormalListener;
import com.pelvitec.movie.commonservice.net.bean.CaptchaCodep;
import com.pelvitec.movie.commonservice.net.service.NetModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.dialog.R;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

public class VerificationView extends CenterPopupView {
    private ImageView imgVerification;
    private TextView tvConfirm, tvTitle, tvOneBtn;
    private EditText edtVerification;
    private RelativeLayout rlRefresh;
    private NetModelService mNetModelService;
    private NormalListener normalListener;
    private LinearLayout llTwoBtn;

    public VerificationView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.m_verification;
    }

    @Override
    protected void init() {
        super.init();
        // The service must be looked up before initView, because initView immediately calls
        // refreshCode.
        mNetModelService = (NetModelService) ARouterUtils.convertServiceForUri("/net/service/NetModelService");
        initView();
    }


    public void initView() {
        tvTitle = findViewById(com.pelvitec.movie.commonres.R.id.tv_title);
        imgVerification = findViewById(com.pelvitec.movie.commonres.R.id.img_verification);
        tvConfirm = findViewById(com.pelvitec.movie.commonres.R.id.tv_confirm);
        llTwoBtn = findViewById(com.pelvitec.movie.commonres.R.id.ll_two_btn);
        tvOneBtn = findViewById(com.pelvitec.movie.commonres.R.id.tv_one_btn);
        edtVerification = findViewById(com.pelvitec.movie.commonres.R.id.edt_verification);
        rlRefresh = findViewById(com.pelvitec.movie.commonres.R.id.rl_refresh);

        refreshCode();

        rlRefresh.setOnClickListener(view -> refreshCode());

        tvConfirm.setOnClickListener(view -> startUp());

        edtVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Confirm is enabled for any non-empty input, including whitespace only, although
                // getText trims.
                if (editable.toString().length() > 0) {
                    setSelectBtn(true);
                } else {
                    setSelectBtn(false);
                }
            }
        });
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getWindowWidth(getContext());
    }

    /**
     * Enabled state and background change together, so the look always matches whether taps are
     * accepted.
     */
    public void setSelectBtn(boolean isSelect) {
        if (isSelect) {
            tvConfirm.setEnabled(true);
            tvConfirm.setBackgroundResource(R.drawable.btn_white_nomal);
        } else {
            tvConfirm.setEnabled(false);
            tvConfirm.setBackgroundResource(R.drawable.btn_white_enable_nomal);
        }
    }

    public void setImageView(Bitmap bitmap, byte[] bytes, int format) {
        // Format 1 shows the decoded bitmap, format 2 loads the raw bytes as a GIF through Glide
        // on the top activity, and any other format leaves the image unchanged.
        if (format == 1) {
            imgVerification.setImageBitmap(bitmap);
        } else if (format == 2) {
            try {
                Glide.with(AppManager.getAppManager().getTopActivity()).asGif().load(bytes).into(imgVerification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getText() {
        return edtVerification.getText().toString().trim();
    }

    public void refreshCode() {
        mNetModelService.getCaptchaCode(composeNoLoading(), new NetModelCallback<CaptchaCodep>() {
            @Override
            public void onSuccess(CaptchaCodep captchaCodep) {
                // The image arrives as Base64 and is decoded to bytes. A bitmap is built from them
                // even though the GIF path uses only the bytes.
                byte[] imageByteArray = Base64.decode(captchaCodep.getValidCodeImage(), Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length);
                setImageView(bitmap, imageByteArray, captchaCodep.getFormat());
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    public void startUp() {
        // Confirm is disabled while the request runs and re-enabled on both success and failure.
        setSelectBtn(false);
        // Sends the untrimmed text, unlike getText.
        mNetModelService.startup(edtVerification.getText().toString(), composeNoLoading(), new NetModelCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                setSelectBtn(true);
                if (normalListener != null) {
                    normalListener.onClick();
                }
                dismiss();
                // The event is posted with the tag verification_success after the popup is
                // dismissed.
                EventBus.getDefault().post(Boolean.TRUE, "verification_success");
            }

            @Override
            public void onFail(String error) {
                setSelectBtn(true);
                // A failed check replaces the captcha, so the user must read a new image.
                refreshCode();
            }
        });
    }

    public void setCloseListener(NormalListener normalListener) {
        this.normalListener = normalListener;
    }

    /**
     * 不带动画的切换异步到主线程
     */
    public ObservableTransformer composeNoLoading() {
        // Retries a failed request through RetryWithDelay(2, 2) and delivers results on the main
        // thread, where the callbacks touch views.
        return (observable) -> observable
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> {
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
