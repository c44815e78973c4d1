/*
 * Binds R.layout.layout_common_no_message to an ImageView, a TextView and a RelativeLayout
 * rl_content found below the root, plus the root itself, exposed both as getRoot() and as rlRoot.
 * Construction runs inflate, then bind, then the private constructor. bind rejects a tree that
 * lacks a child with a NullPointerException naming that id, and a root that is not a
 * RelativeLayout fails the cast.
 */
package com.selnotro.atwork.databinding;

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

import com.selnotro.atwork.R;

public final class LayoutCommonNoMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView nothingImg;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvNoData;

  private LayoutCommonNoMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView nothingImg, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.nothingImg = nothingImg;
    this.rlContent = rlContent;
    this.rlRoot = rlRoot;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonNoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonNoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind expects. When attachToParent
    // is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_common_no_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonNoMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.nothing_img;
      ImageView nothingImg = ViewBindings.findChildViewById(rootView, id);
      if (nothingImg == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // rlRoot comes from the root by cast, because child lookup cannot see the root. So rlRoot
      // and rootView are one object, and a change made through either shows through both.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new LayoutCommonNoMessageBinding((RelativeLayout) rootView, nothingImg, rlContent,
          rlRoot, tvNoData);
    }
    // Checks run in the order nothing_img, rl_content, tv_no_data. A layout lacking both of the
    // last two therefore reports rl_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
