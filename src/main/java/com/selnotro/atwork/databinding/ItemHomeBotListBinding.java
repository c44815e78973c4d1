/*
 * Binds one inflated item_home_bot_list row to its six required children: two images, a
 * LinearLayout and three text views. inflate creates the view tree and hands it to bind. bind
 * checks each id in order and throws a NullPointerException naming the first one that is missing.
 * Otherwise it builds the binding around a ConstraintLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemHomeBotListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBot;

  @NonNull
  public final LinearLayout llBotName;

  @NonNull
  public final TextView tvBotName;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvTag;

  /**
   * Called only from bind, after all six lookups returned non-null views.
   */
  private ItemHomeBotListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBot, @NonNull LinearLayout llBotName, @NonNull TextView tvBotName,
      @NonNull TextView tvOrgName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivBot = ivBot;
    this.llBotName = llBotName;
    this.tvBotName = tvBotName;
    this.tvOrgName = tvOrgName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root that bind expects.
    // The parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_home_bot_list, parent, false);
    // This requires a non-null parent. Attaching happens before bind, so a missing child throws
    // after the row is already added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBotListBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // The label lets any failed lookup jump past the return to the error path, with id still
    // holding the id that failed. For example, if tv_org_name is absent, the first four lookups
    // succeed and the message names tv_org_name.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_bot;
      ImageView ivBot = ViewBindings.findChildViewById(rootView, id);
      if (ivBot == null) {
        break missingId;
      }

      id = R.id.ll_bot_name;
      LinearLayout llBotName = ViewBindings.findChildViewById(rootView, id);
      if (llBotName == null) {
        break missingId;
      }

      id = R.id.tv_bot_name;
      TextView tvBotName = ViewBindings.findChildViewById(rootView, id);
      if (tvBotName == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the given root is not a ConstraintLayout.
      return new ItemHomeBotListBinding((ConstraintLayout) rootView, ivArrow, ivBot, llBotName,
          tvBotName, tvOrgName, tvTag);
    }
    // This runs only after a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
