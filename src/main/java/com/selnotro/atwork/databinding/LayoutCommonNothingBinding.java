/*
 * Exposes the views of R.layout.layout_common_nothing: an image, a no-data TextView, a
 * RelativeLayout rl_content below the root, and the root RelativeLayout under both getRoot() and
 * rlRoot. inflate produces the tree and delegates to bind. bind verifies each child id in turn and
 * only then constructs the binding, so no partly filled instance can exist.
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

public final class LayoutCommonNothingBinding implements ViewBinding {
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

  private LayoutCommonNothingBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutCommonNothingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonNothingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root because attaching is off here. attachToParent true
    // relies on parent being non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_common_nothing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonNothingBinding bind(@NonNull View rootView) {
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

      // The root is reused as rlRoot because ViewBindings.findChildViewById only walks the root's
      // children and cannot return the root itself. rlRoot therefore always equals getRoot().
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new LayoutCommonNothingBinding((RelativeLayout) rootView, nothingImg, rlContent,
          rlRoot, tvNoData);
    }
    // Reached only through a break, so id is the first of nothing_img, rl_content and tv_no_data
    // that was not found. For example, if only tv_no_data is absent, the message names tv_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
