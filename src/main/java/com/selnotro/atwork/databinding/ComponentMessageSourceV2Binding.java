/*
 * Holds typed references for the second message-source layout, a source icon and one flag text
 * under a LinearLayout root that is also exposed as llRoot. inflate creates the tree from the
 * layout resource and gives it to bind. bind fetches the two children, throwing with the missing
 * view's name if either is absent, and reuses the root for llRoot without a lookup.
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

public final class ComponentMessageSourceV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconSource;

  /**
   * Refers to the same view as rootView; there is no separate container.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvSourceFlag;

  private ComponentMessageSourceV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconSource, @NonNull LinearLayout llRoot,
      @NonNull TextView tvSourceFlag) {
    this.rootView = rootView;
    this.ivIconSource = ivIconSource;
    this.llRoot = llRoot;
    this.tvSourceFlag = tvSourceFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMessageSourceV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout parameters are not applied until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMessageSourceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand below rather than here, so bind always gets the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.component_message_source_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMessageSourceV2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.iv_icon_source;
      ImageView ivIconSource = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSource == null) {
        break missingId;
      }

      // Cast from the root instead of found by id, so it cannot take the missing-id exit; a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_source_flag;
      TextView tvSourceFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceFlag == null) {
        break missingId;
      }

      return new ComponentMessageSourceV2Binding((LinearLayout) rootView, ivIconSource, llRoot,
          tvSourceFlag);
    }
    // Only iv_icon_source or tv_source_flag can be named here, whichever was checked and absent
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
