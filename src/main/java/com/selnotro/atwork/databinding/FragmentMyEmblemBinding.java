/*
 * Binds the fragment_my_emblem layout to typed references. inflate builds the view tree from the
 * layout resource, and bind walks it once, looking up sixteen child views by id and handing them,
 * with the ConstraintLayout root, to the private constructor. Every public field is therefore set
 * once and is non-null for the life of the binding. Callers either inflate a fresh tree or bind
 * one inflated elsewhere. In both cases a missing id stops construction with an exception naming
 * that id, so a half-filled binding is never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentMyEmblemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete ConstraintLayout type. bind casts
   * the passed view to this type, so a layout whose root is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final LinearLayout llAvatarPortraitTotal;

  @NonNull
  public final LinearLayout llEmblemOps;

  @NonNull
  public final ImageView myAvatar;

  /**
   * Declared as LinearLayout, so the view with this id in the layout must be a LinearLayout or a
   * subclass. The generic lookup in bind is cast on assignment, and any other type fails with
   * ClassCastException before the binding exists.
   */
  @NonNull
  public final LinearLayout rlBackToEmblemWall;

  @NonNull
  public final RelativeLayout rlEmblemBanner;

  @NonNull
  public final RelativeLayout rlEmblemEmpty;

  @NonNull
  public final RecyclerView rvMyEmblem;

  @NonNull
  public final TextView tvAvatarPortraitTotal;

  @NonNull
  public final TextView tvEmblemDetail;

  @NonNull
  public final TextView tvEmblemOps;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvTaPortrait;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It only stores the
   * references and does no checking of its own.
   */
  private FragmentMyEmblemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivEmblem, @NonNull ImageView ivPortrait,
      @NonNull LinearLayout llAvatarPortraitTotal, @NonNull LinearLayout llEmblemOps,
      @NonNull ImageView myAvatar, @NonNull LinearLayout rlBackToEmblemWall,
      @NonNull RelativeLayout rlEmblemBanner, @NonNull RelativeLayout rlEmblemEmpty,
      @NonNull RecyclerView rvMyEmblem, @NonNull TextView tvAvatarPortraitTotal,
      @NonNull TextView tvEmblemDetail, @NonNull TextView tvEmblemOps, @NonNull TextView tvMyName,
      @NonNull TextView tvTaPortrait, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.llAvatarPortraitTotal = llAvatarPortraitTotal;
    this.llEmblemOps = llEmblemOps;
    this.myAvatar = myAvatar;
    this.rlBackToEmblemWall = rlBackToEmblemWall;
    this.rlEmblemBanner = rlEmblemBanner;
    this.rlEmblemEmpty = rlEmblemEmpty;
    this.rvMyEmblem = rvMyEmblem;
    this.tvAvatarPortraitTotal = tvAvatarPortraitTotal;
    this.tvEmblemDetail = tvEmblemDetail;
    this.tvEmblemOps = tvEmblemOps;
    this.tvMyName = tvMyName;
    this.tvTaPortrait = tvTaPortrait;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyEmblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyEmblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs for its cast, while parent still supplies layout params. When attachToParent is true,
    // parent must be non-null, since addView is called on it before binding.
    View root = inflater.inflate(R.layout.fragment_my_emblem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyEmblemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in id before the lookup, so breaking out of this block leaves id
    // holding the first missing view's id in lookup order. For example, if ivBack is found but
    // ivEmblem is not, control leaves at the second step, the message names ivEmblem, and the
    // later fourteen lookups never run.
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

      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.llAvatarPortraitTotal;
      LinearLayout llAvatarPortraitTotal = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarPortraitTotal == null) {
        break missingId;
      }

      id = R.id.llEmblemOps;
      LinearLayout llEmblemOps = ViewBindings.findChildViewById(rootView, id);
      if (llEmblemOps == null) {
        break missingId;
      }

      id = R.id.myAvatar;
      ImageView myAvatar = ViewBindings.findChildViewById(rootView, id);
      if (myAvatar == null) {
        break missingId;
      }

      id = R.id.rlBackToEmblemWall;
      LinearLayout rlBackToEmblemWall = ViewBindings.findChildViewById(rootView, id);
      if (rlBackToEmblemWall == null) {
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

      id = R.id.rvMyEmblem;
      RecyclerView rvMyEmblem = ViewBindings.findChildViewById(rootView, id);
      if (rvMyEmblem == null) {
        break missingId;
      }

      id = R.id.tvAvatarPortraitTotal;
      TextView tvAvatarPortraitTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarPortraitTotal == null) {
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

      id = R.id.tvMyName;
      TextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tvTaPortrait;
      TextView tvTaPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvTaPortrait == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentMyEmblemBinding((ConstraintLayout) rootView, ivBack, ivEmblem, ivPortrait,
          llAvatarPortraitTotal, llEmblemOps, myAvatar, rlBackToEmblemWall, rlEmblemBanner,
          rlEmblemEmpty, rvMyEmblem, tvAvatarPortraitTotal, tvEmblemDetail, tvEmblemOps, tvMyName,
          tvTaPortrait, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message identifies the view, and an exception is thrown
    // rather than a partial binding returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
