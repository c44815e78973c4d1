/*
 * Binds the item_bing_reply_v2 layout, whose root is a ConstraintLayout, to typed references for
 * four required children, including a CustomRoundImageView and a LinearLayout container. The
 * inflate overloads inflate the layout and always delegate to bind. bind resolves each child by ID
 * in turn and constructs the holder only when all four are present; otherwise it throws, naming
 * the first missing ID.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.CustomRoundImageView;

public final class ItemBingReplyV2Binding implements ViewBinding {
  /**
   * Same object as the view passed to bind, typed as ConstraintLayout so getRoot needs no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRoundImageView ivReplyAvatar;

  @NonNull
  public final TextView tvReplyTime;

  @NonNull
  public final TextView tvReplyTitle;

  @NonNull
  public final LinearLayout vReplyContent;

  private ItemBingReplyV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRoundImageView ivReplyAvatar, @NonNull TextView tvReplyTime,
      @NonNull TextView tvReplyTitle, @NonNull LinearLayout vReplyContent) {
    this.rootView = rootView;
    this.ivReplyAvatar = ivReplyAvatar;
    this.tvReplyTime = tvReplyTime;
    this.tvReplyTitle = tvReplyTitle;
    this.vReplyContent = vReplyContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBingReplyV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBingReplyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.item_bing_reply_v2, parent, false);
    // Requires a non-null parent when true; with a null parent this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBingReplyV2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching, so breaking out of this block leaves id
    // set to the missing view's ID.
    missingId: {
      id = R.id.ivReplyAvatar;
      CustomRoundImageView ivReplyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyAvatar == null) {
        break missingId;
      }

      id = R.id.tvReplyTime;
      TextView tvReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.tvReplyTitle;
      TextView tvReplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTitle == null) {
        break missingId;
      }

      id = R.id.vReplyContent;
      // The lookup result is cast to LinearLayout on assignment, so a view of another type with
      // this ID fails with ClassCastException rather than the missing-view error.
      LinearLayout vReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (vReplyContent == null) {
        break missingId;
      }

      // This cast fails if the layout root is not a ConstraintLayout.
      return new ItemBingReplyV2Binding((ConstraintLayout) rootView, ivReplyAvatar, tvReplyTime,
          tvReplyTitle, vReplyContent);
    }
    // Only reached after a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
