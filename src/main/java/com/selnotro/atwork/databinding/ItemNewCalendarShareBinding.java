/*
 * Gives typed access to a calendar-share row whose root is a RelativeLayout holding an avatar, a
 * jump icon, a divider, a right-hand container and two text views. inflate builds the tree from
 * item_new_calendar_share and passes it to bind. bind resolves six children by ID, using the root
 * itself as rlItem, and throws on the first child it cannot find.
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

public final class ItemNewCalendarShareBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout. bind fails if the layout's top element is any other
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivJump;

  /**
   * Declared as a plain View, so the lineShare lookup accepts any view class.
   */
  @NonNull
  public final View lineShare;

  /**
   * Any LinearLayout or subclass under llRight satisfies this field.
   */
  @NonNull
  public final LinearLayout llRight;

  /**
   * This is the same object as rootView, assigned from the root rather than looked up by ID.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvCanShow;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private ItemNewCalendarShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivJump, @NonNull View lineShare, @NonNull LinearLayout llRight,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvCanShow, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivJump = ivJump;
    this.lineShare = lineShare;
    this.llRight = llRight;
    this.rlItem = rlItem;
    this.tvCanShow = tvCanShow;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewCalendarShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params for the root and no attaching; the caller adds getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCalendarShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the row root; parent only shapes its layout params.
    View root = inflater.inflate(R.layout.item_new_calendar_share, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewCalendarShareBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivJump;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.lineShare;
      View lineShare = ViewBindings.findChildViewById(rootView, id);
      if (lineShare == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      // The cast runs after the first four lookups but before tvCanShow and tvUsername. A root
      // that is not a RelativeLayout fails here with ClassCastException, and id is left unchanged
      // because no lookup happens.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tvCanShow;
      TextView tvCanShow = ViewBindings.findChildViewById(rootView, id);
      if (tvCanShow == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root is passed twice, so rootView and rlItem refer to one view.
      return new ItemNewCalendarShareBinding((RelativeLayout) rootView, ivAvatar, ivJump, lineShare,
          llRight, rlItem, tvCanShow, tvUsername);
    }
    // Example: if only tvUsername is missing, the four lookups before the root cast and tvCanShow
    // pass, and id ends at tvUsername, which the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
