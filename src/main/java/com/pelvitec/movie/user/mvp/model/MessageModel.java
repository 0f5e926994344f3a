/*
 * Activity-scoped model that adds no calls of its own. It only passes the repository manager to
 * HBaseModel.
 */
package com.pelvitec.movie.user.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.user.mvp.contract.MessageContract;

@ActivityScope
public class MessageModel extends HBaseModel implements MessageContract.Model {
    public MessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
