/*
 * Holds typed references to the views of the fragment_doc_search layout, so callers never look
 * them up by id. inflate creates the layout and hands its root to bind, or a caller passes an
 * existing root to bind directly. bind checks every required child, wraps the included search
 * title bar in its own binding and builds one instance whose fields never change.
 */
package com.prirator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitlebarCommonSearchBinding;
import com.prirator.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentDocSearchBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeleteSearchedHistories;

  @NonNull
  public final RecyclerView rvDocSearchHistory;

  @NonNull
  public final TagFlowLayout tflSearchHistoryTags;

  /**
   * Not a view but the binding of the included search title bar, built by
   * TitlebarCommonSearchBinding.bind over the view found under title_bar_search.
   */
  @NonNull
  public final TitlebarCommonSearchBinding titleBarSearch;

  @NonNull
  public final TextView tvNoDocs;

  @NonNull
  public final TextView tvSearchHistoryLabel;

  private FragmentDocSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeleteSearchedHistories, @NonNull RecyclerView rvDocSearchHistory,
      @NonNull TagFlowLayout tflSearchHistoryTags,
      @NonNull TitlebarCommonSearchBinding titleBarSearch, @NonNull TextView tvNoDocs,
      @NonNull TextView tvSearchHistoryLabel) {
    this.rootView = rootView;
    this.ivDeleteSearchedHistories = ivDeleteSearchedHistories;
    this.rvDocSearchHistory = rvDocSearchHistory;
    this.tflSearchHistoryTags = tflSearchHistoryTags;
    this.titleBarSearch = titleBarSearch;
    this.tvNoDocs = tvNoDocs;
    this.tvSearchHistoryLabel = tvSearchHistoryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root has no container and no layout parameters
    // resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added by hand below, so the parent only supplies
    // layout parameters; attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_doc_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_delete_searched_histories;
      // Each lookup sets id before testing the result, so a break leaves id naming that view; with
      // both tv_no_docs and tv_search_history_label absent, only tv_no_docs is reported because it
      // is checked first.
      ImageView ivDeleteSearchedHistories = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteSearchedHistories == null) {
        break missingId;
      }

      id = R.id.rv_doc_search_history;
      RecyclerView rvDocSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvDocSearchHistory == null) {
        break missingId;
      }

      id = R.id.tfl_search_history_tags;
      TagFlowLayout tflSearchHistoryTags = ViewBindings.findChildViewById(rootView, id);
      if (tflSearchHistoryTags == null) {
        break missingId;
      }

      id = R.id.title_bar_search;
      View titleBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (titleBarSearch == null) {
        break missingId;
      }
      // Binding the include can itself throw for a view missing inside the title bar, before the
      // remaining ids here are checked.
      TitlebarCommonSearchBinding binding_titleBarSearch = TitlebarCommonSearchBinding.bind(titleBarSearch);

      id = R.id.tv_no_docs;
      TextView tvNoDocs = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDocs == null) {
        break missingId;
      }

      id = R.id.tv_search_history_label;
      TextView tvSearchHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistoryLabel == null) {
        break missingId;
      }

      return new FragmentDocSearchBinding((ConstraintLayout) rootView, ivDeleteSearchedHistories,
          rvDocSearchHistory, tflSearchHistoryTags, binding_titleBarSearch, tvNoDocs,
          tvSearchHistoryLabel);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/entry
    // name, so the message ends with id/ and the missing view's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
