/*
 * Collects feedback about the current video: one or more problem types picked from a two-column
 * grid, plus a free-text note of up to 25 characters. The problem types come from two string
 * arrays paired by index, one for labels and one for ids. setVideoInfo stores the video, episode
 * and playback details, which are read only when confirm is pressed, so it may be called any time
 * before then. Confirm requires at least one selected type. It then builds a Feedbackq from the
 * inputs and posts it under the "submit_feedback" tag.
 */
package com.pelvitec.movie.player.mvp.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.use.util.KeyboardUtils;
import com.common.use.util.StringUtils;
import com.pelvitec.movie.commonres.view.HDialog;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.ad.bean.PVideoDetail;
import com.pelvitec.movie.commonservice.user.bean.Feedbackq;
import com.pelvitec.movie.player.R;
import com.pelvitec.movie.player.mvp.model.FeedBackModel;
import com.pelvitec.movie.player.mvp.ui.adapter.FeedBackAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;

public class FeedBackDialog extends HDialog implements DialogInterface.OnShowListener {
    @Override
    public int contentResId() {
        return R.layout.dialog_player_feedback;
    }
    private RecyclerView rvProblem;
    private TextView tvTitle, tvCancel, tvConfirm;
    private EditText etQuestion;
    private FeedBackAdapter feedBackAdapter;
    private PVideoDetail videoDetail;
    /**
     * Episode id from setVideoInfo; it is widened to long when the request is built.
     */
    private int id_2;
    private String address;
    private Integer sortNum;
    private String videoRes;
    private String videoSize;

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tv_title);
        rvProblem = findViewById(R.id.rv_problem);
        etQuestion = findViewById(R.id.et_question);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        etQuestion.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Copies focus into the selected state, which selected-state drawables on the
                // field can react to.
                etQuestion.setSelected(hasFocus);
            }
        });
        setupView();
        getWindow().setWindowAnimations(com.pelvitec.movie.commonres.R.style.dialogWindowAnim);
        // onShow clears the field's focus each time the dialog appears, so the field does not
        // start focused.
        setOnShowListener(this);
    }

    private void setupView() {
        tvCancel.setOnClickListener(view -> dismiss());
        tvConfirm.setOnClickListener(view -> {
            // With no type selected, a toast is shown and the dialog stays open.
            if (feedBackAdapter.getSelect().size() == 0) {
                ToastUtils.showShort(getContext().getString(R.string.player_select));
                return;
            }
            KeyboardUtils.hideSoftInput(etQuestion);
            dismiss();
            // initRequest runs after dismiss. It still reads the text and the selections from the
            // views this dialog holds.
            EventBus.getDefault().post(initRequest(), "submit_feedback");
        });
        etQuestion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        rvProblem.setLayoutManager(new GridLayoutManager(getContext(),2));
        feedBackAdapter = new FeedBackAdapter(R.layout.item_player_download_resolution);
        rvProblem.setAdapter(feedBackAdapter);
        // Labels and ids are paired by index, and the loop runs over the label count, so the ids
        // array needs at least as many entries. With 4 labels, for example, ids 0 to 3 are read.
        List<String> title = Arrays.asList(getContext().getResources().getStringArray(R.array.feedback_string));
        List<String> value = Arrays.asList(getContext().getResources().getStringArray(R.array.feedback_ids));
        List<FeedBackModel> feedBackModels = new ArrayList<>();
        for (int i = 0; i < title.size(); i++) {
            FeedBackModel feedBackModel = new FeedBackModel(title.get(i),value.get(i));
            feedBackModels.add(feedBackModel);
        }
        feedBackAdapter.refreshData(feedBackModels, 0);
    }

    private Feedbackq initRequest() {
        Feedbackq feedback = new Feedbackq();
        feedback.setContent(etQuestion.getText().toString().trim());
        feedback.setTypeList(feedBackAdapter.getSelectList());
        feedback.setEpisodeId((long) id_2);
        // Without a video detail, the video name and id stay unset in the request. The other
        // fields are copied as given, nulls included.
        if (videoDetail != null) {
            feedback.setVideoName(StringUtils.emptyString(videoDetail.getName()));
            feedback.setVideoId(videoDetail.getId());
        }

        feedback.setPlayUrl(address);
        feedback.setVideoRes(videoRes);
        feedback.setVideoSize(videoSize);
        feedback.setSortNum(sortNum);
        return feedback;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The null check covers a show that happens before initView has set the field.
        if (etQuestion != null) etQuestion.clearFocus();
    }

    public FeedBackDialog(Context context) {
        super(context);
    }

    /**
     * The video, episode and playback details that the submitted feedback carries.
     */
    public void setVideoInfo(PVideoDetail videoDetail, int episodeId, String address, Integer sortNum, String videoRes, String videoSize) {
        this.videoDetail = videoDetail;
        this.id_2 = episodeId;
        this.address = address;
        this.sortNum = sortNum;
        this.videoRes = videoRes;
        this.videoSize = videoSize;
    }
}
