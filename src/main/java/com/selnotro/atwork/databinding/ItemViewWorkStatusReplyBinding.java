/*
 * Binds the item_view_work_status_reply layout's tick icon, reply text and divider to typed
 * fields. inflate adds the layout's views into the caller's parent and then binds that parent, so
 * the binding's root is the parent itself. bind then requires all three IDs to be present beneath
 * it.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class ItemViewWorkStatusReplyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final W6sIconicImageView ivTick;

  @NonNull
  public final MediumBoldTextView tvWorkStatusReply;

  @NonNull
  public final View vDivider;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private ItemViewWorkStatusReplyBinding(@NonNull View rootView,
      @NonNull W6sIconicImageView ivTick, @NonNull MediumBoldTextView tvWorkStatusReply,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivTick = ivTick;
    this.tvWorkStatusReply = tvWorkStatusReply;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewWorkStatusReplyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since the parent serves as the root of the binding.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_view_work_status_reply, parent);
    // bind receives parent because the inflated views are now its children.
    return bind(parent);
  }

  @NonNull
  public static ItemViewWorkStatusReplyBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the exception names the absent view. For example, if
    // only the divider is missing, the message carries the name of R.id.v_divider.
    missingId: {
      id = R.id.iv_tick;
      W6sIconicImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.tv_work_status_reply;
      MediumBoldTextView tvWorkStatusReply = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkStatusReply == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemViewWorkStatusReplyBinding(rootView, ivTick, tvWorkStatusReply, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
