package com.pelvitec.movie.commonservice.comment.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Comments (looked up by route).
 */
public interface CommentModelService extends IProvider {
}
