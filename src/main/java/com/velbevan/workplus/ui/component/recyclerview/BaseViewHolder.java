package com.velbevan.workplus.ui.component.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view holder of BaseQuickAdapter; adapters subclass it to keep their item's views.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    /**
     * The position of its item in the adapter's data: the layout position less the adapter's headers.
     */
    public int getRealPosition() {
        RecyclerView.Adapter<?> adapter = getBindingAdapter();
        int headerCount = adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getHeaderLayoutCount() : 0;
        return getLayoutPosition() - headerCount;
    }
}
