/*
 * Binds the history image row from item_message_hsitory_image_view: a RoundImageView and a time
 * label under a LinearLayout root. inflate passes the inflated root to bind, which requires
 * ivImage and then tvTime beneath it and throws with the first missing id's name. It then takes
 * vRoot from the root itself, so vRoot and getRoot() are the same view.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

public final class ItemMessageHsitoryImageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed RoundImageView, so the layout must declare that class or a subclass under ivImage. A
   * plain ImageView there passes the null check and then fails with ClassCastException on
   * assignment.
   */
  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout vRoot;

  private ItemMessageHsitoryImageViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivImage, @NonNull TextView tvTime, @NonNull LinearLayout vRoot) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvTime = tvTime;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageHsitoryImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageHsitoryImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is separate so bind receives the root, and
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_hsitory_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageHsitoryImageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      LinearLayout vRoot = (LinearLayout) rootView;

      return new ItemMessageHsitoryImageViewBinding((LinearLayout) rootView, ivImage, tvTime, vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
