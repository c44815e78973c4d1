/*
 * Binds a selectable pop-up list layout: an item container, plus the root exposed again as llRoot.
 * inflate inflates the layout and passes the root to bind. bind resolves ll_item_list and reuses
 * the root for llRoot.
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

public final class FragmentCommonPopSelectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemList;

  /**
   * Refers to the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  private FragmentCommonPopSelectListBinding(@NonNull LinearLayout rootView,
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
  public static FragmentCommonPopSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonPopSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, so the root here is the inflated layout root;
    // attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_common_pop_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonPopSelectListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up for the error message.
    int id;
    missingId: {
      id = R.id.ll_item_list;
      LinearLayout llItemList = ViewBindings.findChildViewById(rootView, id);
      if (llItemList == null) {
        break missingId;
      }

      // The root cast is reused, so this reference needs no lookup and no null check.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new FragmentCommonPopSelectListBinding((LinearLayout) rootView, llItemList, llRoot);
    }
    // The one lookup that can fail is ll_item_list, so that is the only id this path can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
