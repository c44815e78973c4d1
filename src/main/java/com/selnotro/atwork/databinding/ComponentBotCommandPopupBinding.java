/*
 * Binds the views of the bot command popup layout to typed, final fields, so callers reach each
 * child without repeated lookups. Either inflate overload builds a view tree and hands it to bind,
 * which checks that every required child exists and then builds one immutable holder. bind can
 * also be called directly on a tree inflated elsewhere. The root must be a ConstraintLayout, and
 * clRoot and getRoot both return that same root object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentBotCommandPopupBinding implements ViewBinding {
  /**
   * Same object as clRoot; it is stored separately so getRoot can meet the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBot;

  @NonNull
  public final LinearLayout llBotSelected;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvBot;

  @NonNull
  public final RecyclerView rvCommandList;

  @NonNull
  public final TextView tvBotName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ComponentBotCommandPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivBack, @NonNull ImageView ivBot,
      @NonNull LinearLayout llBotSelected, @NonNull LinearLayout llTop,
      @NonNull RecyclerView rvBot, @NonNull RecyclerView rvCommandList,
      @NonNull TextView tvBotName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBack = ivBack;
    this.ivBot = ivBot;
    this.llBotSelected = llBotSelected;
    this.llTop = llTop;
    this.rvBot = rvBot;
    this.rvCommandList = rvCommandList;
    this.tvBotName = tvBotName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBotCommandPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's LayoutParams come from the XML alone and the
    // caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBotCommandPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attaching is requested, so parent only
    // supplies LayoutParams and the returned root is the inflated view. Passing attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.component_bot_command_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBotCommandPopupBinding bind(@NonNull View rootView) {
    // The root itself is clRoot. This cast runs before any child lookup, so a root that is not a
    // ConstraintLayout throws ClassCastException instead of the missing-view error.
    ConstraintLayout clRoot = (ConstraintLayout)rootView;
    // id always holds the id looked up most recently, so after a failed lookup the error below
    // names exactly that first missing view.
    int id;
    // Each lookup leaves this labeled block on null, so reaching the return means all eight
    // children exist. For example, if iv_back is found but iv_bot is not, control jumps out with
    // id equal to R.id.iv_bot and the later ids are never queried.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bot;
      ImageView ivBot = ViewBindings.findChildViewById(rootView, id);
      if (ivBot == null) {
        break missingId;
      }

      id = R.id.ll_bot_selected;
      LinearLayout llBotSelected = ViewBindings.findChildViewById(rootView, id);
      if (llBotSelected == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rvBot;
      RecyclerView rvBot = ViewBindings.findChildViewById(rootView, id);
      if (rvBot == null) {
        break missingId;
      }

      id = R.id.rv_command_list;
      RecyclerView rvCommandList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommandList == null) {
        break missingId;
      }

      id = R.id.tv_bot_name;
      TextView tvBotName = ViewBindings.findChildViewById(rootView, id);
      if (tvBotName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ComponentBotCommandPopupBinding((ConstraintLayout) rootView, clRoot, ivBack, ivBot,
          llBotSelected, llTop, rvBot, rvCommandList, tvBotName, tvTitle);
    }
    // Reached only through a break; it turns the numeric id into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
