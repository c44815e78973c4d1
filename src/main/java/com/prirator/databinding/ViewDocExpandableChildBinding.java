/*
 * Binds the view_doc_expandable_child layout: a RelativeLayout root with a type ImageView, a more
 * ImageView and a name TextView. The inflate overloads inflate and optionally attach the root,
 * then call bind. bind checks the three ids in order and either returns a fully set holder or
 * throws, naming the first missing id.
 */
package com.prirator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirator.R;

public final class ViewDocExpandableChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDocExpandType;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvChildName;

  private ViewDocExpandableChildBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDocExpandType, @NonNull ImageView ivMore, @NonNull TextView tvChildName) {
    this.rootView = rootView;
    this.ivDocExpandType = ivDocExpandType;
    this.ivMore = ivMore;
    this.tvChildName = tvChildName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDocExpandableChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root, so its XML width and
    // height apply only after a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDocExpandableChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens separately, so the binding
    // returned is always on the item root.
    View root = inflater.inflate(R.layout.view_doc_expandable_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDocExpandableChildBinding bind(@NonNull View rootView) {
    int id;
    // The order is iv_doc_expand_type, iv_more, tv_child_name. If both iv_more and tv_child_name
    // are absent, id holds iv_more when the block breaks, and only that id is reported.
    missingId: {
      id = R.id.iv_doc_expand_type;
      ImageView ivDocExpandType = ViewBindings.findChildViewById(rootView, id);
      if (ivDocExpandType == null) {
        break missingId;
      }
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }
      id = R.id.tv_child_name;
      TextView tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }
      return new ViewDocExpandableChildBinding((RelativeLayout) rootView, ivDocExpandType, ivMore,
          tvChildName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
