/*
 * Binds a pop-up list layout: a LinearLayout holding the items, plus the root itself exposed a
 * second time as llRoot. inflate inflates the layout and calls bind. bind looks up only
 * ll_item_list and takes llRoot directly from the root it is given.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentCommonPopMainOrSubListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemList;

  /**
   * Always the same object as rootView, since bind assigns both from the same cast.
   */
  @NonNull
  public final LinearLayout llRoot;

  private FragmentCommonPopMainOrSubListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemList, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.llItemList = llItemList;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonPopMainOrSubListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonPopMainOrSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout root; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_common_pop_main_or_sub_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonPopMainOrSubListBinding bind(@NonNull View rootView) {
    // Set before the lookup so that a failure reports ll_item_list by name.
    int id;
    missingId: {
      id = R.id.ll_item_list;
      LinearLayout llItemList = ViewBindings.findChildViewById(rootView, id);
      if (llItemList == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up by id, so it cannot be missing.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new FragmentCommonPopMainOrSubListBinding((LinearLayout) rootView, llItemList, llRoot);
    }
    // Only a missing ll_item_list can lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
