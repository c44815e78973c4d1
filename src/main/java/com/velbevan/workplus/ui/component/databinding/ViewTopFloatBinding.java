/*
 * Binds the views of the view_top_float layout to typed fields. The inflate methods create the
 * layout and hand its root to bind, which looks up every required child by ID and only then builds
 * the holder through the private constructor. All fields are final and set once, so a binding
 * always refers to one inflated tree; callers read the public fields and place getRoot() wherever
 * the layout is shown.
 */
package com.velbevan.workplus.ui.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.R;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

public final class ViewTopFloatBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot(); it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFloatIcon;

  @NonNull
  public final RoundImageView ivUserAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFloatLeftBtn;

  @NonNull
  public final TextView tvFloatRightBtn;

  @NonNull
  public final TextView tvSummary1;

  @NonNull
  public final TextView tvSummary2;

  @NonNull
  public final TextView tvTitleLabel;

  @NonNull
  public final TextView tvUsername;

  private ViewTopFloatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFloatIcon,
      @NonNull RoundImageView ivUserAvatar, @NonNull TextView tvContent,
      @NonNull TextView tvFloatLeftBtn, @NonNull TextView tvFloatRightBtn,
      @NonNull TextView tvSummary1, @NonNull TextView tvSummary2, @NonNull TextView tvTitleLabel,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivFloatIcon = ivFloatIcon;
    this.ivUserAvatar = ivUserAvatar;
    this.tvContent = tvContent;
    this.tvFloatLeftBtn = tvFloatLeftBtn;
    this.tvFloatRightBtn = tvFloatRightBtn;
    this.tvSummary1 = tvSummary1;
    this.tvSummary2 = tvSummary2;
    this.tvTitleLabel = tvTitleLabel;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here
    // and the attaching is done below; when attachToParent is true, parent must not be null or
    // addView fails.
    View root = inflater.inflate(R.layout.view_top_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopFloatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was missing; lookups stop at the first miss.
    missingId: {
      id = R.id.ivFloatIcon;
      // findChildViewById searches below rootView, not rootView itself, so each of these IDs must
      // belong to a descendant of the root.
      ImageView ivFloatIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatIcon == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      RoundImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvFloatLeftBtn;
      TextView tvFloatLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatLeftBtn == null) {
        break missingId;
      }

      id = R.id.tvFloatRightBtn;
      TextView tvFloatRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatRightBtn == null) {
        break missingId;
      }

      id = R.id.tvSummary1;
      TextView tvSummary1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary1 == null) {
        break missingId;
      }

      id = R.id.tvSummary2;
      TextView tvSummary2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary2 == null) {
        break missingId;
      }

      id = R.id.tvTitleLabel;
      TextView tvTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabel == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new ViewTopFloatBinding((ConstraintLayout) rootView, ivFloatIcon, ivUserAvatar,
          tvContent, tvFloatLeftBtn, tvFloatRightBtn, tvSummary1, tvSummary2, tvTitleLabel,
          tvUsername);
    }
    // For example, if tvSummary2 is absent, id still holds R.id.tvSummary2 and getResourceName
    // returns a full name ending in ':id/tvSummary2', which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
