/*
 * Binds the select-app popup layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_select_app_popup and passes its root to bind, which looks up each required
 * child by id and hands them to the private constructor. bind checks the ids in a fixed order and
 * stops at the first one that is absent, throwing a NullPointerException that names that id, so a
 * binding object exists only when every view was found. The two included layouts, vNotData and
 * vSearchApp, are exposed through their own binding classes rather than as raw views.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.recyclerview.MaxHeightRecyclerView;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class FragmentSelectAppPopupBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot. bind stores the same object in rlRoot too,
   * so the two fields always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivOrgSwitcher;

  @NonNull
  public final LinearLayout llContentRoot;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * MaxHeightRecyclerView is a custom type. The lookup result is assigned to it without a check,
   * so the view under rvEntries must be of that class or bind throws ClassCastException.
   */
  @NonNull
  public final MaxHeightRecyclerView rvEntries;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final MediumBoldTextView tvSelectAppLabel;

  @NonNull
  public final TextView tvSure;

  /**
   * Binding of the included layout found under id vNotData, built by
   * LayoutCommonNothingBinding.bind so that its inner views are typed as well.
   */
  @NonNull
  public final LayoutCommonNothingBinding vNotData;

  @NonNull
  public final ComponentSearchBinding vSearchApp;

  @NonNull
  public final RelativeLayout vSwitchOrg;

  private FragmentSelectAppPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivOrgSwitcher,
      @NonNull LinearLayout llContentRoot, @NonNull ProgressBar pbLoading,
      @NonNull RelativeLayout rlRoot, @NonNull MaxHeightRecyclerView rvEntries,
      @NonNull TextView tvCancel, @NonNull TextView tvOrgName,
      @NonNull MediumBoldTextView tvSelectAppLabel, @NonNull TextView tvSure,
      @NonNull LayoutCommonNothingBinding vNotData, @NonNull ComponentSearchBinding vSearchApp,
      @NonNull RelativeLayout vSwitchOrg) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivOrgSwitcher = ivOrgSwitcher;
    this.llContentRoot = llContentRoot;
    this.pbLoading = pbLoading;
    this.rlRoot = rlRoot;
    this.rvEntries = rvEntries;
    this.tvCancel = tvCancel;
    this.tvOrgName = tvOrgName;
    this.tvSelectAppLabel = tvSelectAppLabel;
    this.tvSure = tvSure;
    this.vNotData = vNotData;
    this.vSearchApp = vSearchApp;
    this.vSwitchOrg = vSwitchOrg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentSelectAppPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectAppPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches (the third argument is false), and attaching is done separately by
    // addView, so bind always receives the layout's own root. When attachToParent is true, parent
    // must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_select_app_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAppPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id it is about to look up into id before searching. A miss breaks out
    // of this block with id still holding the failing one. Because the checks run in a fixed
    // order, if both tvCancel and tvSure were absent the exception would name tvCancel.
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivOrgSwitcher;
      ImageView ivOrgSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (ivOrgSwitcher == null) {
        break missingId;
      }

      id = R.id.llContentRoot;
      LinearLayout llContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (llContentRoot == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // Not a lookup: rlRoot is the root itself, cast to RelativeLayout, so a root of any other
      // type throws ClassCastException here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rvEntries;
      MaxHeightRecyclerView rvEntries = ViewBindings.findChildViewById(rootView, id);
      if (rvEntries == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tvSelectAppLabel;
      MediumBoldTextView tvSelectAppLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAppLabel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.vNotData;
      View vNotData = ViewBindings.findChildViewById(rootView, id);
      if (vNotData == null) {
        break missingId;
      }
      // Reached only after the included root was found, so the nested bind never receives null.
      LayoutCommonNothingBinding binding_vNotData = LayoutCommonNothingBinding.bind(vNotData);

      id = R.id.vSearchApp;
      View vSearchApp = ViewBindings.findChildViewById(rootView, id);
      if (vSearchApp == null) {
        break missingId;
      }
      ComponentSearchBinding binding_vSearchApp = ComponentSearchBinding.bind(vSearchApp);

      id = R.id.vSwitchOrg;
      RelativeLayout vSwitchOrg = ViewBindings.findChildViewById(rootView, id);
      if (vSwitchOrg == null) {
        break missingId;
      }

      return new FragmentSelectAppPopupBinding((RelativeLayout) rootView, flContent, ivOrgSwitcher,
          llContentRoot, pbLoading, rlRoot, rvEntries, tvCancel, tvOrgName, tvSelectAppLabel,
          tvSure, binding_vNotData, binding_vSearchApp, vSwitchOrg);
    }
    // Reached only through a break. It turns the last id tried into its resource name, so the
    // message shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
