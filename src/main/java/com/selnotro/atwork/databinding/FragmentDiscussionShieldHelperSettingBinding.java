/*
 * Wraps the fragment_discussion_shield_helper_setting layout in typed, final fields so callers can
 * reach its views without repeated lookups. Both inflate overloads build the view tree and pass
 * its root to bind, and a caller holding an already inflated root can call bind directly. bind
 * finds every required child by id, binds the included title bar through TitleBarCommonBinding,
 * and only then calls the private constructor. If any view is missing, the whole bind fails with
 * an exception naming that id.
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

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class FragmentDiscussionShieldHelperSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final W6sIconicImageView ivCloseDiscussionShieldHelper;

  @NonNull
  public final W6sIconicImageView ivOpenDiscussionShieldHelper;

  @NonNull
  public final RelativeLayout llCloseDiscussionShieldHelper;

  @NonNull
  public final RelativeLayout llOpenDiscussionShieldHelper;

  @NonNull
  public final TextView tvCloseDiscussionShieldHelper;

  @NonNull
  public final TextView tvOpenDiscussionShieldHelper;

  /**
   * A nested binding rather than a raw View, so the title bar's own children are reached through
   * this object's fields.
   */
  @NonNull
  public final TitleBarCommonBinding vTitleBar;

  private FragmentDiscussionShieldHelperSettingBinding(@NonNull LinearLayout rootView,
      @NonNull W6sIconicImageView ivCloseDiscussionShieldHelper,
      @NonNull W6sIconicImageView ivOpenDiscussionShieldHelper,
      @NonNull RelativeLayout llCloseDiscussionShieldHelper,
      @NonNull RelativeLayout llOpenDiscussionShieldHelper,
      @NonNull TextView tvCloseDiscussionShieldHelper,
      @NonNull TextView tvOpenDiscussionShieldHelper, @NonNull TitleBarCommonBinding vTitleBar) {
    this.rootView = rootView;
    this.ivCloseDiscussionShieldHelper = ivCloseDiscussionShieldHelper;
    this.ivOpenDiscussionShieldHelper = ivOpenDiscussionShieldHelper;
    this.llCloseDiscussionShieldHelper = llCloseDiscussionShieldHelper;
    this.llOpenDiscussionShieldHelper = llOpenDiscussionShieldHelper;
    this.tvCloseDiscussionShieldHelper = tvCloseDiscussionShieldHelper;
    this.tvOpenDiscussionShieldHelper = tvOpenDiscussionShieldHelper;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionShieldHelperSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionShieldHelperSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attaching
    // is always false here. Attaching happens on the next line through addView, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discussion_shield_helper_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionShieldHelperSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw below with id still set to the failing view's id. Reaching
    // the return means all seven views were found. Lookups run in the listed order, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.ivCloseDiscussionShieldHelper;
      W6sIconicImageView ivCloseDiscussionShieldHelper = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDiscussionShieldHelper == null) {
        break missingId;
      }

      id = R.id.ivOpenDiscussionShieldHelper;
      W6sIconicImageView ivOpenDiscussionShieldHelper = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenDiscussionShieldHelper == null) {
        break missingId;
      }

      id = R.id.llCloseDiscussionShieldHelper;
      RelativeLayout llCloseDiscussionShieldHelper = ViewBindings.findChildViewById(rootView, id);
      if (llCloseDiscussionShieldHelper == null) {
        break missingId;
      }

      id = R.id.llOpenDiscussionShieldHelper;
      RelativeLayout llOpenDiscussionShieldHelper = ViewBindings.findChildViewById(rootView, id);
      if (llOpenDiscussionShieldHelper == null) {
        break missingId;
      }

      id = R.id.tvCloseDiscussionShieldHelper;
      TextView tvCloseDiscussionShieldHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDiscussionShieldHelper == null) {
        break missingId;
      }

      id = R.id.tvOpenDiscussionShieldHelper;
      TextView tvOpenDiscussionShieldHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDiscussionShieldHelper == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      View vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }
      // TitleBarCommonBinding.bind checks the included layout's own views and can throw for an id
      // inside it.
      TitleBarCommonBinding binding_vTitleBar = TitleBarCommonBinding.bind(vTitleBar);

      return new FragmentDiscussionShieldHelperSettingBinding((LinearLayout) rootView,
          ivCloseDiscussionShieldHelper, ivOpenDiscussionShieldHelper, llCloseDiscussionShieldHelper,
          llOpenDiscussionShieldHelper, tvCloseDiscussionShieldHelper,
          tvOpenDiscussionShieldHelper, binding_vTitleBar);
    }
    // getResourceName gives the full name in the form package:id/entry. For example, a missing
    // vTitleBar ends the message with ":id/vTitleBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
