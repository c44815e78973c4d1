/*
 * Binds R.layout.layout_fab_bottom_pop to five typed views below a RelativeLayout root: a
 * FrameLayout, an ImageView, a RecyclerView, a RelativeLayout and a MediumBoldTextView. inflate
 * builds the tree and hands the root to bind. bind looks each id up in a fixed order, stops at the
 * first absent one and throws naming it, and otherwise stores every reference through the private
 * constructor. None of the public fields is the root, so each must be a descendant of it.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class LayoutFabBottomPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flFabBg;

  @NonNull
  public final ImageView ivSlideFinger;

  /**
   * Declared as RecyclerView. The generic result of findChildViewById is cast to this type at
   * assignment, so a view with rl_fab_content of another class fails with ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final RecyclerView rlFabContent;

  @NonNull
  public final RelativeLayout rlFabSlideNotice;

  @NonNull
  public final MediumBoldTextView tvFabSlideNotice;

  private LayoutFabBottomPopBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flFabBg, @NonNull ImageView ivSlideFinger,
      @NonNull RecyclerView rlFabContent, @NonNull RelativeLayout rlFabSlideNotice,
      @NonNull MediumBoldTextView tvFabSlideNotice) {
    this.rootView = rootView;
    this.flFabBg = flFabBg;
    this.ivSlideFinger = ivSlideFinger;
    this.rlFabContent = rlFabContent;
    this.rlFabSlideNotice = rlFabSlideNotice;
    this.tvFabSlideNotice = tvFabSlideNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFabBottomPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFabBottomPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's top view, and parent only supplies
    // layout params. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_fab_bottom_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFabBottomPopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_fab_bg;
      FrameLayout flFabBg = ViewBindings.findChildViewById(rootView, id);
      if (flFabBg == null) {
        break missingId;
      }

      id = R.id.iv_slide_finger;
      ImageView ivSlideFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivSlideFinger == null) {
        break missingId;
      }

      id = R.id.rl_fab_content;
      RecyclerView rlFabContent = ViewBindings.findChildViewById(rootView, id);
      if (rlFabContent == null) {
        break missingId;
      }

      // rl_fab_slide_notice is looked up before tv_fab_slide_notice, so if both are absent the
      // exception names rl_fab_slide_notice.
      id = R.id.rl_fab_slide_notice;
      RelativeLayout rlFabSlideNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlFabSlideNotice == null) {
        break missingId;
      }

      id = R.id.tv_fab_slide_notice;
      MediumBoldTextView tvFabSlideNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvFabSlideNotice == null) {
        break missingId;
      }

      return new LayoutFabBottomPopBinding((RelativeLayout) rootView, flFabBg, ivSlideFinger,
          rlFabContent, rlFabSlideNotice, tvFabSlideNotice);
    }
    // id holds the id being searched when the break happened. For example, if fl_fab_bg and
    // iv_slide_finger were found but rl_fab_content was not, the message names rl_fab_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
