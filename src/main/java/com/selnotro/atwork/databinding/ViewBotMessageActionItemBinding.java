/*
 * Binds a layout whose views are inflated straight into a container supplied by the caller,
 * exposing an icon view and a bold text view. There is no standalone inflate: the parent is
 * required, and the layout's views become its children. bind runs on the parent itself, so getRoot
 * returns that container and not a new view.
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

public final class ViewBotMessageActionItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final W6sIconicImageView ivActionUrl;

  @NonNull
  public final MediumBoldTextView tvActionContent;

  private ViewBotMessageActionItemBinding(@NonNull View rootView,
      @NonNull W6sIconicImageView ivActionUrl, @NonNull MediumBoldTextView tvActionContent) {
    this.rootView = rootView;
    this.ivActionUrl = ivActionUrl;
    this.tvActionContent = tvActionContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBotMessageActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a caller from passing null. This check fails early with the
    // name "parent" instead of failing deep inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why searching under
    // parent in bind finds them.
    inflater.inflate(R.layout.view_bot_message_action_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBotMessageActionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_action_url;
      W6sIconicImageView ivActionUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivActionUrl == null) {
        break missingId;
      }

      id = R.id.tv_action_content;
      MediumBoldTextView tvActionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActionContent == null) {
        break missingId;
      }

      // No cast is needed here because rootView is kept as a plain View.
      return new ViewBotMessageActionItemBinding(rootView, ivActionUrl, tvActionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
