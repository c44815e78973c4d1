/*
 * Binds view_tag_expand, a LinearLayout root holding a W6sIconicImageView and a ListView. The two
 * inflate overloads share one path that inflates the layout and hands the root to bind. bind
 * resolves collapse_iv and then message_tag_list, returns a binding only when both exist, and
 * otherwise throws naming the first absent id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class ViewTagExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found under collapse_iv is assigned to this declared type, so it must be a
   * W6sIconicImageView or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final W6sIconicImageView collapseIv;

  @NonNull
  public final ListView messageTagList;

  private ViewTagExpandBinding(@NonNull LinearLayout rootView,
      @NonNull W6sIconicImageView collapseIv, @NonNull ListView messageTagList) {
    this.rootView = rootView;
    this.collapseIv = collapseIv;
    this.messageTagList = messageTagList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the root gets no parent
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tag_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagExpandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collapse_iv;
      W6sIconicImageView collapseIv = ViewBindings.findChildViewById(rootView, id);
      if (collapseIv == null) {
        break missingId;
      }

      id = R.id.message_tag_list;
      ListView messageTagList = ViewBindings.findChildViewById(rootView, id);
      if (messageTagList == null) {
        break missingId;
      }

      return new ViewTagExpandBinding((LinearLayout) rootView, collapseIv, messageTagList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
