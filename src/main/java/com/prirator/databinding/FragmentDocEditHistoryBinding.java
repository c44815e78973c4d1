/*
 * Binds the fragment_doc_edit_history layout, whose RelativeLayout root holds a list, a title bar
 * included as a sub-layout, two text views and a plain View named diver. Both inflate overloads
 * reach bind. bind finds each child by id, wraps the title bar root in TitleBarCommonBinding and
 * fills the public final fields, so a returned instance has every field non-null.
 */
package com.prirator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.prirator.R;

public final class FragmentDocEditHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this id and callers get only View
   * methods.
   */
  @NonNull
  public final View diver;

  @NonNull
  public final RecyclerView rvDocEditHistory;

  @NonNull
  public final TitleBarCommonBinding titleBar;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvNoDocs;

  private FragmentDocEditHistoryBinding(@NonNull RelativeLayout rootView, @NonNull View diver,
      @NonNull RecyclerView rvDocEditHistory, @NonNull TitleBarCommonBinding titleBar,
      @NonNull TextView tvFileInfo, @NonNull TextView tvNoDocs) {
    this.rootView = rootView;
    this.diver = diver;
    this.rvDocEditHistory = rvDocEditHistory;
    this.titleBar = titleBar;
    this.tvFileInfo = tvFileInfo;
    this.tvNoDocs = tvNoDocs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocEditHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocEditHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the addView below attaches instead. That
    // keeps root as the layout root, and addView throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_doc_edit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocEditHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Checks start with diver, so if diver and tv_no_docs were both missing, only diver would
    // appear in the message.
    missingId: {
      id = R.id.diver;
      View diver = ViewBindings.findChildViewById(rootView, id);
      if (diver == null) {
        break missingId;
      }

      id = R.id.rv_doc_edit_history;
      RecyclerView rvDocEditHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvDocEditHistory == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is kept as a binding, so callers reach its inner views through titleBar
      // rather than through another lookup.
      TitleBarCommonBinding binding_titleBar = TitleBarCommonBinding.bind(titleBar);

      id = R.id.tv_file_info;
      TextView tvFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileInfo == null) {
        break missingId;
      }

      id = R.id.tv_no_docs;
      TextView tvNoDocs = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDocs == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; any other root type fails here with ClassCastException.
      return new FragmentDocEditHistoryBinding((RelativeLayout) rootView, diver, rvDocEditHistory,
          binding_titleBar, tvFileInfo, tvNoDocs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
