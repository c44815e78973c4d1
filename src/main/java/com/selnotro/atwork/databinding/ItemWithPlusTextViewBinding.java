/*
 * Wraps the view tree of R.layout.item_with_plus_text_view in an object whose final fields point
 * straight at five named descendants, so callers can read them without repeated lookups. Both
 * inflate overloads inflate the layout and pass its root to bind. Callers that inflated the layout
 * themselves can call bind directly. bind checks every id before it calls the private constructor,
 * so a binding only exists when all five views were found and the root is a RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemWithPlusTextViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemMessageItemBackground;

  @NonNull
  public final TextView itemMessageItemPlus;

  @NonNull
  public final TextView itemMessageItemUnreadNum;

  @NonNull
  public final ImageView ivCustom;

  @NonNull
  public final View vUnreadDot;

  private ItemWithPlusTextViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemMessageItemBackground, @NonNull TextView itemMessageItemPlus,
      @NonNull TextView itemMessageItemUnreadNum, @NonNull ImageView ivCustom,
      @NonNull View vUnreadDot) {
    this.rootView = rootView;
    this.itemMessageItemBackground = itemMessageItemBackground;
    this.itemMessageItemPlus = itemMessageItemPlus;
    this.itemMessageItemUnreadNum = itemMessageItemUnreadNum;
    this.ivCustom = ivCustom;
    this.vUnreadDot = vUnreadDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout rather than View because bind casts the root to that type before
    // storing it.
    return rootView;
  }

  @NonNull
  public static ItemWithPlusTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithPlusTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, which is what bind needs. parent still lets the root's layout params be resolved,
    // and any attaching is done afterwards through addView. attachToParent true therefore requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_with_plus_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithPlusTextViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the first missing
    // view. For example, if the background is found but item_message_item_plus is not, id is
    // item_message_item_plus when control reaches the throw.
    missingId: {
      id = R.id.item_message_item_background;
      LinearLayout itemMessageItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageItemBackground == null) {
        break missingId;
      }

      id = R.id.item_message_item_plus;
      TextView itemMessageItemPlus = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageItemPlus == null) {
        break missingId;
      }

      id = R.id.item_message_item_unread_num;
      TextView itemMessageItemUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageItemUnreadNum == null) {
        break missingId;
      }

      id = R.id.iv_custom;
      ImageView ivCustom = ViewBindings.findChildViewById(rootView, id);
      if (ivCustom == null) {
        break missingId;
      }

      id = R.id.v_unread_dot;
      View vUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (vUnreadDot == null) {
        break missingId;
      }

      return new ItemWithPlusTextViewBinding((RelativeLayout) rootView, itemMessageItemBackground,
          itemMessageItemPlus, itemMessageItemUnreadNum, ivCustom, vUnreadDot);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
