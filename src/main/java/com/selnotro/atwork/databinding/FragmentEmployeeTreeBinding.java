/*
 * Gives typed access to the fragment_employee_tree layout: a search field with two icon views, a
 * search hint, a no-data text, four RecyclerViews, two RelativeLayouts and an included title bar.
 * inflate builds the tree and passes its root to bind. bind checks fourteen ids in a fixed order.
 * The included title bar is found as a plain View and wrapped in its own TitleBarCommonBinding, so
 * that field holds a nested binding rather than a view. If any id is absent, bind throws a
 * NullPointerException naming the first one missing.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

/**
 * Instances come only from bind; all fields are final and refer to one view tree.
 */
public final class FragmentEmployeeTreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchEmployee;

  @NonNull
  public final W6sIconicImageView ivClear;

  /**
   * Filled from R.id.iv_icon_search; the id uses snake_case unlike the field.
   */
  @NonNull
  public final W6sIconicImageView ivIconSearch;

  /**
   * Typed as TextView, the same type bind looks it up as, so ImageView calls do not apply to it.
   */
  @NonNull
  public final TextView ivSelectAll;

  @NonNull
  public final ImageView ivSelectedIndicator;

  /**
   * Filled from R.id.no_data_view.
   */
  @NonNull
  public final TextView noDataView;

  @NonNull
  public final RelativeLayout rlSearchView;

  @NonNull
  public final RelativeLayout rlSelectedContact;

  @NonNull
  public final RecyclerView rvEmployeeNodeInfo;

  @NonNull
  public final RecyclerView rvEmployeeTree;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final RecyclerView rvSelectContacts;

  /**
   * A nested binding, not a View. The title bar's children are reached through it, for example
   * titleBarEmployeeTree followed by that binding's own fields.
   */
  @NonNull
  public final TitleBarCommonBinding titleBarEmployeeTree;

  @NonNull
  public final TextView tvSearchHint;

  private FragmentEmployeeTreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchEmployee, @NonNull W6sIconicImageView ivClear,
      @NonNull W6sIconicImageView ivIconSearch, @NonNull TextView ivSelectAll,
      @NonNull ImageView ivSelectedIndicator, @NonNull TextView noDataView,
      @NonNull RelativeLayout rlSearchView, @NonNull RelativeLayout rlSelectedContact,
      @NonNull RecyclerView rvEmployeeNodeInfo, @NonNull RecyclerView rvEmployeeTree,
      @NonNull RecyclerView rvSearchResult, @NonNull RecyclerView rvSelectContacts,
      @NonNull TitleBarCommonBinding titleBarEmployeeTree, @NonNull TextView tvSearchHint) {
    this.rootView = rootView;
    this.etSearchEmployee = etSearchEmployee;
    this.ivClear = ivClear;
    this.ivIconSearch = ivIconSearch;
    this.ivSelectAll = ivSelectAll;
    this.ivSelectedIndicator = ivSelectedIndicator;
    this.noDataView = noDataView;
    this.rlSearchView = rlSearchView;
    this.rlSelectedContact = rlSelectedContact;
    this.rvEmployeeNodeInfo = rvEmployeeNodeInfo;
    this.rvEmployeeTree = rvEmployeeTree;
    this.rvSearchResult = rvSearchResult;
    this.rvSelectContacts = rvSelectContacts;
    this.titleBarEmployeeTree = titleBarEmployeeTree;
    this.tvSearchHint = tvSearchHint;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout, which the cast in bind requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; a given parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_employee_tree, parent, false);
    // parent must be non-null on this path, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeTreeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A failed lookup breaks out here with id still naming that view, skipping the return. For
    // example, a missing rvSearchResult leaves id at R.id.rvSearchResult, and the remaining three
    // ids are never checked.
    missingId: {
      id = R.id.etSearchEmployee;
      EditText etSearchEmployee = ViewBindings.findChildViewById(rootView, id);
      if (etSearchEmployee == null) {
        break missingId;
      }

      id = R.id.ivClear;
      W6sIconicImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_icon_search;
      W6sIconicImageView ivIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSearch == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      TextView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ivSelectedIndicator;
      ImageView ivSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedIndicator == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      TextView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.rlSearchView;
      RelativeLayout rlSearchView = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchView == null) {
        break missingId;
      }

      id = R.id.rlSelectedContact;
      RelativeLayout rlSelectedContact = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedContact == null) {
        break missingId;
      }

      id = R.id.rvEmployeeNodeInfo;
      RecyclerView rvEmployeeNodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvEmployeeNodeInfo == null) {
        break missingId;
      }

      id = R.id.rvEmployeeTree;
      RecyclerView rvEmployeeTree = ViewBindings.findChildViewById(rootView, id);
      if (rvEmployeeTree == null) {
        break missingId;
      }

      id = R.id.rvSearchResult;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.rvSelectContacts;
      RecyclerView rvSelectContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectContacts == null) {
        break missingId;
      }

      id = R.id.titleBarEmployeeTree;
      // Looked up as a plain View because only the include's root is needed here; typed access to
      // its children comes from the nested binding built next.
      View titleBarEmployeeTree = ViewBindings.findChildViewById(rootView, id);
      if (titleBarEmployeeTree == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, before tvSearchHint is looked
      // up.
      TitleBarCommonBinding binding_titleBarEmployeeTree = TitleBarCommonBinding.bind(titleBarEmployeeTree);

      id = R.id.tvSearchHint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The nested binding, not the raw include
      // view, is passed for the title bar.
      return new FragmentEmployeeTreeBinding((ConstraintLayout) rootView, etSearchEmployee, ivClear,
          ivIconSearch, ivSelectAll, ivSelectedIndicator, noDataView, rlSearchView,
          rlSelectedContact, rvEmployeeNodeInfo, rvEmployeeTree, rvSearchResult, rvSelectContacts,
          binding_titleBarEmployeeTree, tvSearchHint);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
