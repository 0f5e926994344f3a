/*
 * Fragment-scoped model that adds nothing to HBaseModel beyond passing the repository manager up
 * and implementing MyNewContract.Model.
 */
package com.pelvitec.movie.user.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.user.mvp.contract.MyNewContract;

@FragmentScope
public class MyNewModel extends HBaseModel implements MyNewContract.Model {
    public MyNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
