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
     * The holder's position among its adapter's data: the layout position less the header row.
     */
    public int getRealPosition() {
        int position = getLayoutPosition();
        RecyclerView.Adapter<?> adapter = getBindingAdapter();
        if (adapter instanceof BaseQuickAdapter) {
            position -= ((BaseQuickAdapter<?, ?>) adapter).getHeaderLayoutCount();
        }
        return position;
    }
}
