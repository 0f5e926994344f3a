// Stand-in for BaseRecyclerViewAdapterHelper 2.x (util.ProviderDelegate), not served: the providers of a
// MultipleItemRvAdapter by view type.
package com.chad.library.adapter.base.util;

import android.util.SparseArray;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class ProviderDelegate {
    private final SparseArray<BaseItemProvider> mItemProviders = new SparseArray<>();

    /** Registers a provider under its viewType, replacing one registered before; null is ignored. */
    public void registerProvider(BaseItemProvider provider) {
        if (provider != null) {
            mItemProviders.put(provider.viewType(), provider);
        }
    }

    public SparseArray<BaseItemProvider> getItemProviders() {
        return mItemProviders;
    }
}
