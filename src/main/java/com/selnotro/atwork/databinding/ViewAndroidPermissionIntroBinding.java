/*
 * Binds the view_android_permission_intro layout, whose views are added straight into a parent the
 * caller supplies instead of sitting under a root of their own. inflate therefore needs a parent,
 * inflates into it and binds the parent itself, so getRoot returns that parent. bind then finds
 * the card root and both texts below it.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewAndroidPermissionIntroBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because it is whatever parent the views were inflated
   * into.
   */
  private final View rootView;

  public final LinearLayout llCardRoot;

  public final TextView tvContent;

  public final TextView tvTitle;

  private ViewAndroidPermissionIntroBinding(View rootView, LinearLayout llCardRoot,
      TextView tvContent, TextView tvTitle) {
    this.rootView = rootView;
    this.llCardRoot = llCardRoot;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewAndroidPermissionIntroBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Checked up front because the views are attached into parent and parent becomes the root;
    // null fails with a NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_android_permission_intro, parent);
    return bind(parent);
  }

  public static ViewAndroidPermissionIntroBinding bind(View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.ll_card_root;
      LinearLayout llCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCardRoot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast here, so any view that holds the three ids can be bound.
      return new ViewAndroidPermissionIntroBinding(rootView, llCardRoot, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
