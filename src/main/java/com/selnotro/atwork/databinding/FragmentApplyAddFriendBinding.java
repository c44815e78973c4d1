/*
 * Holds typed references to the views of the fragment_apply_add_friend layout, so callers do not
 * have to look up IDs again and again. Either inflate creates the layout and passes its root to
 * bind, or a caller that already has an inflated root calls bind directly. bind finds every
 * required child by ID and wraps the v_title_bar child in its own TitleBarCommonBinding. It stops
 * at the first ID it cannot find. Once built, an instance does not change.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentApplyAddFriendBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reached only through getRoot, which returns it
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etIntroInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final RelativeLayout vInputLayout;

  /**
   * A nested binding rather than a raw view: bind passes the v_title_bar view to
   * TitleBarCommonBinding.bind, so that view's own children are reached through this object.
   */
  @NonNull
  public final TitleBarCommonBinding vTitleBar;

  private FragmentApplyAddFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etIntroInput, @NonNull ImageView ivClear, @NonNull TextView tvTip,
      @NonNull RelativeLayout vInputLayout, @NonNull TitleBarCommonBinding vTitleBar) {
    this.rootView = rootView;
    this.etIntroInput = etIntroInput;
    this.ivClear = ivClear;
    this.tvTip = tvTip;
    this.vInputLayout = vInputLayout;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the inflater uses parent only for layout
    // params and returns the layout root. Attaching is done separately below, so bind still
    // receives that root and not the parent. If attachToParent is true while parent is null,
    // addView is called on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_apply_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyAddFriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before it searches. When a lookup returns null, the break
    // therefore leaves id naming exactly that view for the message below. Because the order is
    // fixed, only the first missing view is reported.
    missingId: {
      id = R.id.etIntroInput;
      EditText etIntroInput = ViewBindings.findChildViewById(rootView, id);
      if (etIntroInput == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.vInputLayout;
      RelativeLayout vInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (vInputLayout == null) {
        break missingId;
      }

      id = R.id.v_title_bar;
      View vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_vTitleBar = TitleBarCommonBinding.bind(vTitleBar);

      return new FragmentApplyAddFriendBinding((ConstraintLayout) rootView, etIntroInput, ivClear,
          tvTip, vInputLayout, binding_vTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
