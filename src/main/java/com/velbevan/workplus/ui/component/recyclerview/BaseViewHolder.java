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
}
