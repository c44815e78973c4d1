/*
 * Typed access to the view_note_func_line layout. Its LinearLayout root holds ImageViews,
 * LinearLayout and RelativeLayout containers, a RecyclerView, a TextView and a ViewPager. bind
 * looks up twelve children in a fixed order, stops at the first one that is missing, and reuses
 * the root itself as llRoot. The resulting binding exposes every view as a final non-null field,
 * and getRoot and llRoot refer to the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selnotro.atwork.R;

public final class ViewNoteFuncLineBinding implements ViewBinding {
  /**
   * This is the same object as llRoot; the two differ only in visibility.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Unlike the neighbouring iv fields this is a LinearLayout, and bind casts the view it finds to
   * that class.
   */
  @NonNull
  public final LinearLayout ivClose;

  @NonNull
  public final ImageView ivDisorder;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ImageView ivPainting;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final LinearLayout llDot;

  /**
   * Not looked up by ID: bind sets it to the root view, so it is the object getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlVpBottom;

  @NonNull
  public final RecyclerView rvItemSecondary;

  @NonNull
  public final TextView tvBackLastPage;

  @NonNull
  public final ViewPager vpFunc;

  /**
   * Parameter order mirrors field order. bind passes the root twice, once as rootView and once as
   * llRoot.
   */
  private ViewNoteFuncLineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull LinearLayout ivClose, @NonNull ImageView ivDisorder, @NonNull ImageView ivMore,
      @NonNull ImageView ivOrder, @NonNull ImageView ivPainting, @NonNull ImageView ivTask,
      @NonNull LinearLayout llDot, @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlVpBottom,
      @NonNull RecyclerView rvItemSecondary, @NonNull TextView tvBackLastPage,
      @NonNull ViewPager vpFunc) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.ivDisorder = ivDisorder;
    this.ivMore = ivMore;
    this.ivOrder = ivOrder;
    this.ivPainting = ivPainting;
    this.ivTask = ivTask;
    this.llDot = llDot;
    this.llRoot = llRoot;
    this.rlVpBottom = rlVpBottom;
    this.rvItemSecondary = rvItemSecondary;
    this.tvBackLastPage = tvBackLastPage;
    this.vpFunc = vpFunc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoteFuncLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoteFuncLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. Attaching follows when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_note_func_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoteFuncLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from iv_add through vp_func, and id keeps the ID of the current one, so a break
    // reports the first absent view by name.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      LinearLayout ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_disorder;
      ImageView ivDisorder = ViewBindings.findChildViewById(rootView, id);
      if (ivDisorder == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.iv_painting;
      ImageView ivPainting = ViewBindings.findChildViewById(rootView, id);
      if (ivPainting == null) {
        break missingId;
      }

      id = R.id.iv_task;
      ImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.ll_dot;
      LinearLayout llDot = ViewBindings.findChildViewById(rootView, id);
      if (llDot == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so id is left unchanged. A root that is
      // not a LinearLayout fails here with a ClassCastException before the remaining lookups run.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rl_vp_bottom;
      RelativeLayout rlVpBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlVpBottom == null) {
        break missingId;
      }

      id = R.id.rv_item_secondary;
      RecyclerView rvItemSecondary = ViewBindings.findChildViewById(rootView, id);
      if (rvItemSecondary == null) {
        break missingId;
      }

      id = R.id.tv_back_last_page;
      TextView tvBackLastPage = ViewBindings.findChildViewById(rootView, id);
      if (tvBackLastPage == null) {
        break missingId;
      }

      id = R.id.vp_func;
      // The view with this ID must be an androidx ViewPager for this assignment's cast to succeed.
      ViewPager vpFunc = ViewBindings.findChildViewById(rootView, id);
      if (vpFunc == null) {
        break missingId;
      }

      return new ViewNoteFuncLineBinding((LinearLayout) rootView, ivAdd, ivClose, ivDisorder, ivMore,
          ivOrder, ivPainting, ivTask, llDot, llRoot, rlVpBottom, rvItemSecondary, tvBackLastPage,
          vpFunc);
    }
    // Reached only through a break; id then names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
