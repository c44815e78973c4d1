/*
 * Gives fragment code typed access to the views of the fragment_emblem_wall layout, so it does not
 * repeat view lookups. An instance is created by inflate, which builds the view tree and passes
 * its root to bind, or by calling bind directly on a view that is already inflated. bind looks up
 * twenty-one child ids in a fixed order and calls the private constructor only when every one is
 * found. After that the binding holds the same references for its whole life, and getRoot returns
 * the ConstraintLayout root.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.CustomViewPager;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.CustomRoundImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * The constructor is private, so instances exist only through bind. Every field is final and set
 * once, so an instance stays tied to the single view tree it was built from.
 */
public final class FragmentEmblemWallBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to ConstraintLayout, so the layout's
   * top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivOrgSwitcher;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final LinearLayout llEmblemDisplayer;

  @NonNull
  public final LinearLayout llEmblemOps;

  @NonNull
  public final CustomRoundImageView myAvatar;

  /**
   * Declared as LinearLayout, the same type bind assigns it from, so RelativeLayout-specific calls
   * do not apply to it.
   */
  @NonNull
  public final LinearLayout rlAvatarPortraitTotal;

  @NonNull
  public final RelativeLayout rlEmblemBanner;

  @NonNull
  public final RelativeLayout rlEmblemEmpty;

  @NonNull
  public final LinearLayout rlEmblemTotal;

  /**
   * Filled from R.id.rl_title_bar. The field name differs from the snake_case id, so search for
   * the id when editing the layout.
   */
  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TabLayout tlEmblem;

  @NonNull
  public final TextView tvAvatarPortraitTotal;

  @NonNull
  public final TextView tvCurrentOrgName;

  @NonNull
  public final TextView tvEmblemDetail;

  @NonNull
  public final TextView tvEmblemOps;

  @NonNull
  public final TextView tvEmblemTotal;

  @NonNull
  public final MediumBoldTextView tvMyName;

  /**
   * Filled from R.id.v_fake_statusbar and typed as plain View, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View vFakeStatusbar;

  @NonNull
  public final CustomViewPager vpEmblem;

  /**
   * Reached only from bind, which has already checked every argument for null, so no field here
   * can be null.
   */
  private FragmentEmblemWallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivEmblem, @NonNull ImageView ivOrgSwitcher, @NonNull ImageView ivPortrait,
      @NonNull LinearLayout llEmblemDisplayer, @NonNull LinearLayout llEmblemOps,
      @NonNull CustomRoundImageView myAvatar, @NonNull LinearLayout rlAvatarPortraitTotal,
      @NonNull RelativeLayout rlEmblemBanner, @NonNull RelativeLayout rlEmblemEmpty,
      @NonNull LinearLayout rlEmblemTotal, @NonNull RelativeLayout rlTitleBar,
      @NonNull TabLayout tlEmblem, @NonNull TextView tvAvatarPortraitTotal,
      @NonNull TextView tvCurrentOrgName, @NonNull TextView tvEmblemDetail,
      @NonNull TextView tvEmblemOps, @NonNull TextView tvEmblemTotal,
      @NonNull MediumBoldTextView tvMyName, @NonNull View vFakeStatusbar,
      @NonNull CustomViewPager vpEmblem) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEmblem = ivEmblem;
    this.ivOrgSwitcher = ivOrgSwitcher;
    this.ivPortrait = ivPortrait;
    this.llEmblemDisplayer = llEmblemDisplayer;
    this.llEmblemOps = llEmblemOps;
    this.myAvatar = myAvatar;
    this.rlAvatarPortraitTotal = rlAvatarPortraitTotal;
    this.rlEmblemBanner = rlEmblemBanner;
    this.rlEmblemEmpty = rlEmblemEmpty;
    this.rlEmblemTotal = rlEmblemTotal;
    this.rlTitleBar = rlTitleBar;
    this.tlEmblem = tlEmblem;
    this.tvAvatarPortraitTotal = tvAvatarPortraitTotal;
    this.tvCurrentOrgName = tvCurrentOrgName;
    this.tvEmblemDetail = tvEmblemDetail;
    this.tvEmblemOps = tvEmblemOps;
    this.tvEmblemTotal = tvEmblemTotal;
    this.tvMyName = tvMyName;
    this.vFakeStatusbar = vFakeStatusbar;
    this.vpEmblem = vpEmblem;
  }

  /**
   * Returns the same view that was passed to bind, already typed as ConstraintLayout.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes produce no LayoutParams and the view is not
   * attached anywhere; the caller must add it.
   */
  @NonNull
  public static FragmentEmblemWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmblemWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the View returned is the layout's own root rather than the
    // parent; a non-null parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_emblem_wall, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all twenty-one ids, whether or not it came from inflate. The
   * root must be a ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentEmblemWallBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block past the return, with id still set to the view
    // that was not found. For example, if ivBack exists but ivEmblem does not, id stays
    // R.id.ivEmblem, and no later id is ever checked, so only the first absence is reported.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEmblem;
      ImageView ivEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem == null) {
        break missingId;
      }

      id = R.id.ivOrgSwitcher;
      ImageView ivOrgSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (ivOrgSwitcher == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.llEmblemDisplayer;
      LinearLayout llEmblemDisplayer = ViewBindings.findChildViewById(rootView, id);
      if (llEmblemDisplayer == null) {
        break missingId;
      }

      id = R.id.llEmblemOps;
      LinearLayout llEmblemOps = ViewBindings.findChildViewById(rootView, id);
      if (llEmblemOps == null) {
        break missingId;
      }

      id = R.id.myAvatar;
      CustomRoundImageView myAvatar = ViewBindings.findChildViewById(rootView, id);
      if (myAvatar == null) {
        break missingId;
      }

      id = R.id.rlAvatarPortraitTotal;
      LinearLayout rlAvatarPortraitTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatarPortraitTotal == null) {
        break missingId;
      }

      id = R.id.rlEmblemBanner;
      RelativeLayout rlEmblemBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlEmblemBanner == null) {
        break missingId;
      }

      id = R.id.rlEmblemEmpty;
      RelativeLayout rlEmblemEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmblemEmpty == null) {
        break missingId;
      }

      id = R.id.rlEmblemTotal;
      LinearLayout rlEmblemTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlEmblemTotal == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tlEmblem;
      TabLayout tlEmblem = ViewBindings.findChildViewById(rootView, id);
      if (tlEmblem == null) {
        break missingId;
      }

      id = R.id.tvAvatarPortraitTotal;
      TextView tvAvatarPortraitTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarPortraitTotal == null) {
        break missingId;
      }

      id = R.id.tvCurrentOrgName;
      TextView tvCurrentOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentOrgName == null) {
        break missingId;
      }

      id = R.id.tvEmblemDetail;
      TextView tvEmblemDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmblemDetail == null) {
        break missingId;
      }

      id = R.id.tvEmblemOps;
      TextView tvEmblemOps = ViewBindings.findChildViewById(rootView, id);
      if (tvEmblemOps == null) {
        break missingId;
      }

      id = R.id.tvEmblemTotal;
      TextView tvEmblemTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvEmblemTotal == null) {
        break missingId;
      }

      id = R.id.tvMyName;
      MediumBoldTextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.v_fake_statusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      id = R.id.vpEmblem;
      CustomViewPager vpEmblem = ViewBindings.findChildViewById(rootView, id);
      if (vpEmblem == null) {
        break missingId;
      }

      // Reached only when every lookup found a view.
      return new FragmentEmblemWallBinding((ConstraintLayout) rootView, ivBack, ivEmblem,
          ivOrgSwitcher, ivPortrait, llEmblemDisplayer, llEmblemOps, myAvatar,
          rlAvatarPortraitTotal, rlEmblemBanner, rlEmblemEmpty, rlEmblemTotal, rlTitleBar, tlEmblem,
          tvAvatarPortraitTotal, tvCurrentOrgName, tvEmblemDetail, tvEmblemOps, tvEmblemTotal,
          tvMyName, vFakeStatusbar, vpEmblem);
    }
    // getResourceName turns the numeric id into package:type/entry form, ending for example in
    // id/ivEmblem, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partly filled binding, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
