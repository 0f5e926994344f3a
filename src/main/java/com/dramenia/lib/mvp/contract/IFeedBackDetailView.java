/*
 * The presenter reads the typed text, the attachment cells and a container view from the feedback
 * form. It then pushes back the title, the description, the pick limits, the example header and
 * whether submit is enabled.
 */
package com.dramenia.lib.mvp.contract;

import android.widget.FrameLayout;

import com.dramenia.lib.base.mvp.IFBView;
import com.dramenia.lib.net.entity.biz.PhoneMedia;
import com.dramenia.lib.net.entity.biz.PostFile;

import java.util.List;

/** The feedback form of one question type. */
public interface IFeedBackDetailView extends IFBView {
    String getEtUserFeedBackText();

    FrameLayout getFrameLayout();

    List<PostFile> getPostfile();

    void refreshBtn(boolean enable);

    void setExampleHeaderView();

    void setFeedbackDescription(String description);

    void setPhoneMedia(PhoneMedia phoneMedia);

    void setTitle(String title);
}
