/*
 * Gives typed access to the views of the fragment_my_avatar_portrait layout, so callers use final
 * fields instead of looking children up by id. Both inflate overloads build the layout tree and
 * pass its root to bind. bind looks up each of the nineteen required children in a fixed order and
 * calls the private constructor only when all of them are found. If any child is absent, bind
 * stops at that child and throws a NullPointerException naming its resource id, so a partly filled
 * binding is never returned. After construction the binding only holds references and does no
 * further work.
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

public final class FragmentMyAvatarPortraitBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the root it receives to ConstraintLayout, so a root of any
   * other type fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivEmblemFetch;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final LinearLayout llEmblemTotal;

  @NonNull
  public final LinearLayout llPortraitOps;

  @NonNull
  public final ImageView myAvatar;

  /**
   * Declared as LinearLayout, unlike the RelativeLayout fields next to it. The generic lookup in
   * bind assigns to this type, so the layout element must really be a LinearLayout or the
   * assignment throws at runtime.
   */
  @NonNull
  public final LinearLayout rlBackToEmblemWall;

  @NonNull
  public final RelativeLayout rlEmblemBanner;

  @NonNull
  public final RelativeLayout rlEmblemEmpty;

  @NonNull
  public final RecyclerView rvMyPortrait;

  @NonNull
  public final TextView tvEmblemDetail;

  @NonNull
  public final TextView tvEmblemOps;

  @NonNull
  public final TextView tvEmblemTotal;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvPortraitFetch1;

  @NonNull
  public final TextView tvPortraitFetch2;

  @NonNull
  public final TextView tvPortraitStatement;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor just stores them.
   */
  private FragmentMyAvatarPortraitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivEmblem, @NonNull ImageView ivEmblemFetch, @NonNull ImageView ivPortrait,
      @NonNull LinearLayout llEmblemTotal, @NonNull LinearLayout llPortraitOps,
      @NonNull ImageView myAvatar, @NonNull LinearLayout rlBackToEmblemWall,
      @NonNull RelativeLayout rlEmblemBanner, @NonNull RelativeLayout rlEmblemEmpty,
      @NonNull RecyclerView rvMyPortrait, @NonNull TextView tvEmblemDetail,
      @NonNull TextView tvEmblemOps, @NonNull TextView tvEmblemTotal, @NonNull TextView tvMyName,
      @NonNull TextView tvPortraitFetch1, @NonNull TextView tvPortraitFetch2,
      @NonNull TextView tvPortraitStatement, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEmblem = ivEmblem;
    this.ivEmblemFetch = ivEmblemFetch;
    this.ivPortrait = ivPortrait;
    this.llEmblemTotal = llEmblemTotal;
    this.llPortraitOps = llPortraitOps;
    this.myAvatar = myAvatar;
    this.rlBackToEmblemWall = rlBackToEmblemWall;
    this.rlEmblemBanner = rlEmblemBanner;
    this.rlEmblemEmpty = rlEmblemEmpty;
    this.rvMyPortrait = rvMyPortrait;
    this.tvEmblemDetail = tvEmblemDetail;
    this.tvEmblemOps = tvEmblemOps;
    this.tvEmblemTotal = tvEmblemTotal;
    this.tvMyName = tvMyName;
    this.tvPortraitFetch1 = tvPortraitFetch1;
    this.tvPortraitFetch2 = tvPortraitFetch2;
    this.tvPortraitStatement = tvPortraitStatement;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view that bind received, not a new one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentMyAvatarPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentMyAvatarPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the inflater returns this layout's root rather than
    // the parent, and the parent only supplies layout params. The manual addView below does any
    // attaching, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_my_avatar_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as that view is the root of this layout.
   * Lookups run in the same order as the fields, so the first absent child decides which id the
   * error names.
   */
  @NonNull
  public static FragmentMyAvatarPortraitBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id held in "id" for the error message.
    int id;
    // Example: if ivBack and ivEmblem are found but ivEmblemFetch is not, id still holds
    // R.id.ivEmblemFetch at the break, and the thrown message names that id; the views already
    // found are dropped.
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

      id = R.id.ivEmblemFetch;
      ImageView ivEmblemFetch = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblemFetch == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.llEmblemTotal;
      LinearLayout llEmblemTotal = ViewBindings.findChildViewById(rootView, id);
      if (llEmblemTotal == null) {
        break missingId;
      }

      id = R.id.llPortraitOps;
      LinearLayout llPortraitOps = ViewBindings.findChildViewById(rootView, id);
      if (llPortraitOps == null) {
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

      id = R.id.rvMyPortrait;
      RecyclerView rvMyPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rvMyPortrait == null) {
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
      TextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tvPortraitFetch1;
      TextView tvPortraitFetch1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPortraitFetch1 == null) {
        break missingId;
      }

      id = R.id.tvPortraitFetch2;
      TextView tvPortraitFetch2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPortraitFetch2 == null) {
        break missingId;
      }

      id = R.id.tvPortraitStatement;
      TextView tvPortraitStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvPortraitStatement == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null.
      return new FragmentMyAvatarPortraitBinding((ConstraintLayout) rootView, ivBack, ivEmblem,
          ivEmblemFetch, ivPortrait, llEmblemTotal, llPortraitOps, myAvatar, rlBackToEmblemWall,
          rlEmblemBanner, rlEmblemEmpty, rvMyPortrait, tvEmblemDetail, tvEmblemOps, tvEmblemTotal,
          tvMyName, tvPortraitFetch1, tvPortraitFetch2, tvPortraitStatement, tvTitle);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message is
    // readable. This runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so its @NonNull promise holds for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
