/*
 * Holds typed references to the views of the fragment_workbench_admin_admin layout so callers can
 * reach them without their own lookups. Callers get an instance from one of the inflate methods,
 * or from bind on a view that is already inflated. The inflate methods always end in bind, which
 * looks up every required child by ID before the constructor runs. The title bar is exposed as its
 * own TitleBarCommonBinding rather than as a plain view. A missing child stops construction with
 * an exception that names the missing ID.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.component.pullToRefresh.smartRefreshLayout.CustomHeader;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentWorkbenchAdminAdminBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; every public field below refers to
   * a view found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final MediumBoldTextView tvAddCard;

  @NonNull
  public final MediumBoldTextView tvSetScope;

  @NonNull
  public final MediumBoldTextView tvSort;

  @NonNull
  public final CustomHeader vCustomHeader;

  /**
   * A nested binding rather than a view, so the title bar's own children are reached through this
   * object.
   */
  @NonNull
  public final TitleBarCommonBinding vTitleBarCommon;

  private FragmentWorkbenchAdminAdminBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCards, @NonNull SmartRefreshLayout swipeLayout,
      @NonNull MediumBoldTextView tvAddCard, @NonNull MediumBoldTextView tvSetScope,
      @NonNull MediumBoldTextView tvSort, @NonNull CustomHeader vCustomHeader,
      @NonNull TitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.rvCards = rvCards;
    this.swipeLayout = swipeLayout;
    this.tvAddCard = tvAddCard;
    this.tvSetScope = tvSetScope;
    this.tvSort = tvSort;
    this.vCustomHeader = vCustomHeader;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkbenchAdminAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkbenchAdminAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself; the parent is still used to
    // build the root's layout params, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_workbench_admin_admin, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkbenchAdminAdminBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID before its lookup, so a break leaves id holding the first ID that
    // was not found; for example, if rvCards is found but swipeLayout is not, id is
    // R.id.swipeLayout and the exception names that view.
    missingId: {
      id = R.id.rvCards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SmartRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvAddCard;
      MediumBoldTextView tvAddCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCard == null) {
        break missingId;
      }

      id = R.id.tvSetScope;
      MediumBoldTextView tvSetScope = ViewBindings.findChildViewById(rootView, id);
      if (tvSetScope == null) {
        break missingId;
      }

      id = R.id.tvSort;
      MediumBoldTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.vCustomHeader;
      CustomHeader vCustomHeader = ViewBindings.findChildViewById(rootView, id);
      if (vCustomHeader == null) {
        break missingId;
      }

      // The resource ID is v_title_bar_common, while the field is vTitleBarCommon.
      id = R.id.v_title_bar_common;
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      // Binds the title bar's own children; that bind can throw on its own if one of them is
      // missing.
      TitleBarCommonBinding binding_vTitleBarCommon = TitleBarCommonBinding.bind(vTitleBarCommon);

      // The cast requires the layout root to be a LinearLayout, otherwise a ClassCastException is
      // thrown here.
      return new FragmentWorkbenchAdminAdminBinding((LinearLayout) rootView, rvCards, swipeLayout,
          tvAddCard, tvSetScope, tvSort, vCustomHeader, binding_vTitleBarCommon);
    }
    // Turns the numeric ID left by the failed step into its resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
