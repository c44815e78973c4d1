/*
 * Binds the recent-use layout. inflate builds the tree, then bind finds the document list, the
 * included title bar, the empty-state text and two included function sections under the root.
 * Included sections are wrapped in their own nested bindings, and everything is stored with the
 * root in one object with final fields. The root is kept twice, as the private rootView_ for
 * getRoot and as the public rootView, and both are the same RelativeLayout.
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

public final class FragmentRecentUseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvMyDoc;

  @NonNull
  public final TitleBarCommonBinding titleBarRecentUse;

  @NonNull
  public final TextView tvNoDocs;

  @NonNull
  public final ViewDocsFunctionItemBinding viewDocSort;

  @NonNull
  public final ViewDocDeleteItemBinding viewMoreFunction;

  private FragmentRecentUseBinding(@NonNull RelativeLayout rootView_,
      @NonNull RelativeLayout rootView, @NonNull RecyclerView rvMyDoc,
      @NonNull TitleBarCommonBinding titleBarRecentUse, @NonNull TextView tvNoDocs,
      @NonNull ViewDocsFunctionItemBinding viewDocSort,
      @NonNull ViewDocDeleteItemBinding viewMoreFunction) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.rvMyDoc = rvMyDoc;
    this.titleBarRecentUse = titleBarRecentUse;
    this.tvNoDocs = tvNoDocs;
    this.viewDocSort = viewDocSort;
    this.viewMoreFunction = viewMoreFunction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentRecentUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call so the parent only shapes layout parameters. Adding to the
    // parent happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recent_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentUseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view error below.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.rv_my_doc;
      RecyclerView rvMyDoc = ViewBindings.findChildViewById(rootView, id);
      if (rvMyDoc == null) {
        break missingId;
      }

      id = R.id.title_bar_recent_use;
      // The title bar is found as a plain View and bound by TitleBarCommonBinding, whose own
      // lookups inside it may throw for views missing there.
      View titleBarRecentUse = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRecentUse == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_titleBarRecentUse = TitleBarCommonBinding.bind(titleBarRecentUse);

      // The search covers only views beneath this root, so the same id name in other layouts does
      // not interfere.
      id = R.id.tv_no_docs;
      TextView tvNoDocs = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDocs == null) {
        break missingId;
      }

      id = R.id.view_doc_sort;
      View viewDocSort = ViewBindings.findChildViewById(rootView, id);
      if (viewDocSort == null) {
        break missingId;
      }
      ViewDocsFunctionItemBinding binding_viewDocSort = ViewDocsFunctionItemBinding.bind(viewDocSort);

      id = R.id.view_more_function;
      View viewMoreFunction = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreFunction == null) {
        break missingId;
      }
      ViewDocDeleteItemBinding binding_viewMoreFunction = ViewDocDeleteItemBinding.bind(viewMoreFunction);

      return new FragmentRecentUseBinding(rootView_, (RelativeLayout) rootView, rvMyDoc,
          binding_titleBarRecentUse, tvNoDocs, binding_viewDocSort, binding_viewMoreFunction);
    }
    // Reached only through a break, so the message names the first absent view in order: list,
    // title bar, text, sort section, then more-function section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
