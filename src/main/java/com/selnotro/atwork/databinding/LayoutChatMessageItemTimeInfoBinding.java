/*
 * Holds typed references into R.layout.layout_chat_message_item_time_info: an ImageView, a
 * TextView and the LinearLayout root, which is exposed twice. inflate builds the tree and hands
 * its root to bind. bind looks up the two children, fails with the name of the first absent one,
 * and otherwise builds the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class LayoutChatMessageItemTimeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSomeStatus;

  @NonNull
  public final LinearLayout llSomeStatusInfo;

  @NonNull
  public final TextView tvTime;

  private LayoutChatMessageItemTimeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSomeStatus, @NonNull LinearLayout llSomeStatusInfo,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSomeStatus = ivSomeStatus;
    this.llSomeStatusInfo = llSomeStatusInfo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMessageItemTimeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMessageItemTimeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout root itself. Attaching happens only through
    // addView, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chat_message_item_time_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatMessageItemTimeInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_some_status;
      ImageView ivSomeStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSomeStatus == null) {
        break missingId;
      }

      // llSomeStatusInfo is taken by casting the root rather than by lookup, because
      // ViewBindings.findChildViewById searches only below rootView and would never return it.
      // llSomeStatusInfo and getRoot() are therefore the same object.
      LinearLayout llSomeStatusInfo = (LinearLayout) rootView;

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutChatMessageItemTimeInfoBinding((LinearLayout) rootView, ivSomeStatus,
          llSomeStatusInfo, tvTime);
    }
    // id still holds the id that was checked last, iv_some_status or tv_time, which is the one
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
