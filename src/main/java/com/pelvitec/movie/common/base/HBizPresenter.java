/*
 * Abstract presenter typed by a BizService, a model and a view, holding an injected
 * IRepositoryManager. init only defers to the parent. onDestroy runs the parent's teardown first
 * and then drops the repository reference, so subclasses must not use it after destruction.
 */
package com.pelvitec.movie.common.base;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commonservice.common.BizService;

import javax.inject.Inject;

/**
 * Presenter基类
 * 使用service接口进行业务数据操作
 * 使用IRepositoryManager统一管理对象
 */
public abstract class HBizPresenter<B extends BizService, M extends IModel, V extends IView> extends HLWBasePresenter<M, V> {

    @Inject
    protected IRepositoryManager mRepositoryManager;


    @Override
    public void init() {
        super.init();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消掉
        mRepositoryManager = null;
    }
}
