/*
 * Stand-in for the flowlayout library's TagFlowLayout (com.zhy.view.flowlayout, not served by a
 * registry): a FlowLayout filled from a TagAdapter, each tag laid out with its own margins (a small gap
 * around a tag that brings none). A tap on a tag toggles its selection (shown
 * through the view's selected state), tells the select listener the selected positions, then
 * the tag click listener. Only the members the app calls.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter tagAdapter;
    private final Set<Integer> selectedView = new HashSet<>();
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setOnDataChangedListener(this);
        selectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedView);
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        selectedView.clear();
        Set<Integer> preChecked = tagAdapter.getPreCheckedList();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            final int position = i;
            if (!(tagView.getLayoutParams() instanceof MarginLayoutParams)) {
                // a tag that brings no margins of its own stands apart from the next by a small gap
                int gap = Math.round(5 * getResources().getDisplayMetrics().density);
                MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.setMargins(gap, gap, gap, gap);
                tagView.setLayoutParams(params);
            }
            addView(tagView);
            if (preChecked.contains(i)) {
                tagView.setSelected(true);
                selectedView.add(i);
                tagAdapter.onSelected(i, tagView);
            }
            tagView.setOnClickListener(v -> {
                doSelect(v, position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
        }
    }

    private void doSelect(View tagView, int position) {
        boolean select = !tagView.isSelected();
        tagView.setSelected(select);
        if (select) {
            selectedView.add(position);
            tagAdapter.onSelected(position, tagView);
        } else {
            selectedView.remove(position);
            tagAdapter.unSelected(position, tagView);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selectedView));
        }
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }
}
