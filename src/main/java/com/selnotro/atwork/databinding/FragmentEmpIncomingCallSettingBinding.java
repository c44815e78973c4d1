/*
 * Gives typed access to the fragment_emp_incoming_call_setting layout: a LinearLayout root and six
 * child views, namely two ImageViews, two LinearLayouts and two TextViews. inflate builds the view
 * tree and hands its root to bind. bind looks up each id in a fixed order and constructs the
 * binding only if all six are present; otherwise it throws, naming the first id it could not find.
 * The fields never change after construction.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentEmpIncomingCallSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseEmpIncoming;

  @NonNull
  public final ImageView ivOpenEmpIncoming;

  @NonNull
  public final LinearLayout llCloseEmpIncomingCallLayout;

  @NonNull
  public final LinearLayout llOpenEmpIncomingCallLayout;

  @NonNull
  public final TextView tvCloseEmpIncoming;

  @NonNull
  public final TextView tvOpenEmpIncoming;

  private FragmentEmpIncomingCallSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseEmpIncoming, @NonNull ImageView ivOpenEmpIncoming,
      @NonNull LinearLayout llCloseEmpIncomingCallLayout,
      @NonNull LinearLayout llOpenEmpIncomingCallLayout, @NonNull TextView tvCloseEmpIncoming,
      @NonNull TextView tvOpenEmpIncoming) {
    this.rootView = rootView;
    this.ivCloseEmpIncoming = ivCloseEmpIncoming;
    this.ivOpenEmpIncoming = ivOpenEmpIncoming;
    this.llCloseEmpIncomingCallLayout = llCloseEmpIncomingCallLayout;
    this.llOpenEmpIncomingCallLayout = llOpenEmpIncomingCallLayout;
    this.tvCloseEmpIncoming = tvCloseEmpIncoming;
    this.tvOpenEmpIncoming = tvOpenEmpIncoming;
  }

  /**
   * Returns the bound root as LinearLayout; the cast in bind requires the layout's top element to
   * be one.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmpIncomingCallSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmpIncomingCallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root itself; a given parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_emp_incoming_call_setting, parent, false);
    // parent must be non-null on this path, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmpIncomingCallSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A failed lookup breaks out here with id still holding that view's id, skipping the return.
    // For example, a missing llCloseEmpIncomingCallLayout leaves id at
    // R.id.llCloseEmpIncomingCallLayout, and the two text views are never looked up.
    missingId: {
      id = R.id.ivCloseEmpIncoming;
      ImageView ivCloseEmpIncoming = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseEmpIncoming == null) {
        break missingId;
      }

      id = R.id.ivOpenEmpIncoming;
      ImageView ivOpenEmpIncoming = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenEmpIncoming == null) {
        break missingId;
      }

      id = R.id.llCloseEmpIncomingCallLayout;
      LinearLayout llCloseEmpIncomingCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCloseEmpIncomingCallLayout == null) {
        break missingId;
      }

      id = R.id.llOpenEmpIncomingCallLayout;
      LinearLayout llOpenEmpIncomingCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOpenEmpIncomingCallLayout == null) {
        break missingId;
      }

      id = R.id.tvCloseEmpIncoming;
      TextView tvCloseEmpIncoming = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseEmpIncoming == null) {
        break missingId;
      }

      id = R.id.tvOpenEmpIncoming;
      TextView tvOpenEmpIncoming = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenEmpIncoming == null) {
        break missingId;
      }

      // Reached only once all six lookups have succeeded, so every argument is non-null.
      return new FragmentEmpIncomingCallSettingBinding((LinearLayout) rootView,
          ivCloseEmpIncoming, ivOpenEmpIncoming, llCloseEmpIncomingCallLayout,
          llOpenEmpIncomingCallLayout, tvCloseEmpIncoming, tvOpenEmpIncoming);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
