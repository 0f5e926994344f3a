// Stand-in for BaseRecyclerViewAdapterHelper 2.x (MultipleItemRvAdapter), not served: an adapter that hands each
// row to the BaseItemProvider registered for the row's view type.
package com.chad.library.adapter.base;

import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    protected ProviderDelegate mProviderDelegate = new ProviderDelegate();
    private int bindingPosition;

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    /** The view type of a row; it picks the provider whose viewType() matches. */
    protected abstract int getViewType(T t);

    /** Registers the providers on mProviderDelegate; run by finishInitialize. */
    public abstract void registerItemProvider();

    /** Registers the providers anew. */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseItemProvider provider = mProviderDelegate.getItemProviders().get(viewType);
        if (provider == null) {
            throw new IllegalStateException("no item provider for view type " + viewType);
        }
        return createBaseViewHolder(parent, provider.layout());
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        bindingPosition = position - getHeaderLayoutCount();
        super.onBindViewHolder(holder, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(V helper, T item) {
        BaseItemProvider<T, V> provider = mProviderDelegate.getItemProviders().get(helper.getItemViewType());
        if (provider == null) {
            return;
        }
        provider.mContext = helper.itemView.getContext();
        provider.mData = mData;
        provider.convert(helper, item, bindingPosition);
    }
}
