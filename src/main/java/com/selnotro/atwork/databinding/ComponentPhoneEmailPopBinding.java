/*
 * Binds a pop-up layout rooted at a RelativeLayout, giving direct access to a LinearLayout
 * container and four TextViews. bind checks the children by id and hands them to the private
 * constructor. The root itself is exposed twice, through getRoot and through the public rlRoot
 * field. Instances come only from inflate or bind, never from a public constructor.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentPhoneEmailPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPop;

  /**
   * Same object as rootView: bind casts the root into this field instead of looking it up, so it
   * can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvJump;

  private ComponentPhoneEmailPopBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPop, @NonNull RelativeLayout rlRoot, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvCopy, @NonNull TextView tvJump) {
    this.rootView = rootView;
    this.llPop = llPop;
    this.rlRoot = rlRoot;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvCopy = tvCopy;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPhoneEmailPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPhoneEmailPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below and only when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.component_phone_email_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPhoneEmailPopBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.llPop;
      LinearLayout llPop = ViewBindings.findChildViewById(rootView, id);
      if (llPop == null) {
        break missingId;
      }

      // No id lookup happens here, so id still holds llPop's id; the cast throws
      // ClassCastException, not the missing-view error, if the root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvJump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      return new ComponentPhoneEmailPopBinding((RelativeLayout) rootView, llPop, rlRoot, tvCancel,
          tvContent, tvCopy, tvJump);
    }
    // Reached only through a break, so id is the first of llPop, tvCancel, tvContent, tvCopy and
    // tvJump that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
