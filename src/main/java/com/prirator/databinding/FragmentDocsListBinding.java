/*
 * Binds the document list layout. inflate builds the tree from the layout resource, then bind
 * finds the list, the empty-state text and three included sections, wrapping each section in its
 * own nested binding. All results are kept in one object with final fields, so a caller binds once
 * and then reads views and sub-bindings directly. The root appears twice, as the private rootView_
 * returned by getRoot and as the public rootView field, and both always hold the same
 * RelativeLayout.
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

import com.prirator.R;

public final class FragmentDocsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvMyDoc;

  @NonNull
  public final TextView tvNoDocs;

  @NonNull
  public final ViewDocsFunctionItemBinding viewDocSort;

  @NonNull
  public final ViewDocDeleteItemBinding viewMoreFunction;

  @NonNull
  public final ViewProjectSwitchItemBinding viewSwitchLayout;

  private FragmentDocsListBinding(@NonNull RelativeLayout rootView_,
      @NonNull RelativeLayout rootView, @NonNull RecyclerView rvMyDoc, @NonNull TextView tvNoDocs,
      @NonNull ViewDocsFunctionItemBinding viewDocSort,
      @NonNull ViewDocDeleteItemBinding viewMoreFunction,
      @NonNull ViewProjectSwitchItemBinding viewSwitchLayout) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.rvMyDoc = rvMyDoc;
    this.tvNoDocs = tvNoDocs;
    this.viewDocSort = viewDocSort;
    this.viewMoreFunction = viewMoreFunction;
    this.viewSwitchLayout = viewSwitchLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentDocsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root is added to it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_docs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocsListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when every child is present. The same object later fills both root
      // fields.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.rv_my_doc;
      RecyclerView rvMyDoc = ViewBindings.findChildViewById(rootView, id);
      if (rvMyDoc == null) {
        break missingId;
      }

      id = R.id.tv_no_docs;
      TextView tvNoDocs = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDocs == null) {
        break missingId;
      }

      id = R.id.view_doc_sort;
      // Each included section is looked up as a plain View and then bound by its own binding
      // class. That class checks the views inside the section and may throw its own missing-view
      // error.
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

      id = R.id.view_switch_layout;
      View viewSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchLayout == null) {
        break missingId;
      }
      ViewProjectSwitchItemBinding binding_viewSwitchLayout = ViewProjectSwitchItemBinding.bind(viewSwitchLayout);

      return new FragmentDocsListBinding(rootView_, (RelativeLayout) rootView, rvMyDoc, tvNoDocs,
          binding_viewDocSort, binding_viewMoreFunction, binding_viewSwitchLayout);
    }
    // Only reached by a break, so id is the first absent view in lookup order: list, text, sort
    // section, more-function section, then switch section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
