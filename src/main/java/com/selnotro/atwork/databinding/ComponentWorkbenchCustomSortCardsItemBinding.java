/*
 * Binds one row of the workbench card-sorting list: a RelativeLayout root with a handle ImageView,
 * a sort ImageView and a MediumBoldTextView card name. The three-argument inflate lets a caller
 * pass the list container for layout params while leaving attachment false, and bind then resolves
 * the children. Every field is final, so a binding keeps the same three child views and root for
 * as long as it is held.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class ComponentWorkbenchCustomSortCardsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHandleIcon;

  @NonNull
  public final ImageView ivSort;

  /**
   * Filled by casting the root, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final MediumBoldTextView tvCardName;

  private ComponentWorkbenchCustomSortCardsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHandleIcon, @NonNull ImageView ivSort, @NonNull RelativeLayout rlRoot,
      @NonNull MediumBoldTextView tvCardName) {
    this.rootView = rootView;
    this.ivHandleIcon = ivHandleIcon;
    this.ivSort = ivSort;
    this.rlRoot = rlRoot;
    this.tvCardName = tvCardName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchCustomSortCardsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchCustomSortCardsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_workbench_custom_sort_cards_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchCustomSortCardsItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go iv_handle_icon, then iv_sort, then the root cast, then tv_card_name. The first
    // null lookup breaks out with id still set to it; for example, a missing iv_sort yields a
    // message naming iv_sort.
    missingId: {
      id = R.id.iv_handle_icon;
      ImageView ivHandleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHandleIcon == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_card_name;
      MediumBoldTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      return new ComponentWorkbenchCustomSortCardsItemBinding((RelativeLayout) rootView, ivHandleIcon,
          ivSort, rlRoot, tvCardName);
    }
    // Runs only after a break, converting the saved id into its resource name so the thrown
    // message identifies the layout child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
