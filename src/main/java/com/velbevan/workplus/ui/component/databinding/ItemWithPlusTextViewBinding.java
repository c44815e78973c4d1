/*
 * Gives typed access to the five children of the item_with_plus_text_view layout under a
 * RelativeLayout root: a LinearLayout, two TextViews, an ImageView and a plain View. inflate
 * creates the view tree and delegates to bind, which resolves every child by id and only then
 * builds the holder. Because the only constructor is private and called from bind, all public
 * fields are final and non-null for the object's whole lifetime.
 */
package com.velbevan.workplus.ui.component.databinding;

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

import com.velbevan.workplus.ui.component.R;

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
    return rootView;
  }

  @NonNull
  public static ItemWithPlusTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have nothing to resolve against and are
    // dropped, so use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithPlusTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_with_plus_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithPlusTextViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.item_message_item_background;
      // findChildViewById searches the views below rootView, not rootView itself. Its result is
      // cast to the declared type, so a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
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

      // The root is cast only here, after all five lookups have passed, so a root that is not a
      // RelativeLayout fails with ClassCastException only when every child exists.
      return new ItemWithPlusTextViewBinding((RelativeLayout) rootView, itemMessageItemBackground,
          itemMessageItemPlus, itemMessageItemUnreadNum, ivCustom, vUnreadDot);
    }
    // The lookup order decides which view is reported: if both iv_custom and v_unread_dot are
    // absent, the break happens while id is R.id.iv_custom, so that one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
