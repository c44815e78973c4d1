/*
 * Gives typed access to the five required children of item_view_federation_switch_pop: a loading
 * ProgressBar, two TextViews, an ImageView and a NewMessageView, all under a ConstraintLayout
 * root. Either inflate overload creates the tree and delegates to bind. bind can also adopt a tree
 * inflated elsewhere, and it checks children in a fixed order so that any failure names exactly
 * one missing id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.NewMessageView;
import com.selnotro.atwork.R;

public final class ItemViewFederationSwitchPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under pb_federation_status_loading. Like every public field it is non-null once
   * construction succeeds, because bind returns only after all five lookups pass.
   */
  @NonNull
  public final ProgressBar pbFederationStatusLoading;

  @NonNull
  public final TextView tvFederationInfo;

  @NonNull
  public final TextView tvFederationName;

  @NonNull
  public final ImageView tvSwitch;

  /**
   * vUnread must be found as a NewMessageView; the lookup returns it already typed, so callers
   * need no cast.
   */
  @NonNull
  public final NewMessageView vUnread;

  private ItemViewFederationSwitchPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbFederationStatusLoading, @NonNull TextView tvFederationInfo,
      @NonNull TextView tvFederationName, @NonNull ImageView tvSwitch,
      @NonNull NewMessageView vUnread) {
    this.rootView = rootView;
    this.pbFederationStatusLoading = pbFederationStatusLoading;
    this.tvFederationInfo = tvFederationInfo;
    this.tvFederationName = tvFederationName;
    this.tvSwitch = tvSwitch;
    this.vUnread = vUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFederationSwitchPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFederationSwitchPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens only through the addView below. A
    // null parent with attachToParent true would fail on that call.
    View root = inflater.inflate(R.layout.item_view_federation_switch_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFederationSwitchPopBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, and id is reassigned before each one. The id in effect when a
      // lookup returns null is the one reported.
      id = R.id.pb_federation_status_loading;
      ProgressBar pbFederationStatusLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbFederationStatusLoading == null) {
        break missingId;
      }

      id = R.id.tv_federation_info;
      TextView tvFederationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFederationInfo == null) {
        break missingId;
      }

      id = R.id.tv_federation_name;
      TextView tvFederationName = ViewBindings.findChildViewById(rootView, id);
      if (tvFederationName == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      ImageView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.v_unread;
      NewMessageView vUnread = ViewBindings.findChildViewById(rootView, id);
      if (vUnread == null) {
        break missingId;
      }

      // The root cast is unchecked until here; a non-ConstraintLayout root throws
      // ClassCastException even when all five children exist.
      return new ItemViewFederationSwitchPopBinding((ConstraintLayout) rootView,
          pbFederationStatusLoading, tvFederationInfo, tvFederationName, tvSwitch, vUnread);
    }
    // getResourceName turns the numeric id back into its resource name. For example, a missing
    // v_unread after four successful lookups yields a message ending in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
